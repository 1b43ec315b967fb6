/*
 * Provides a single-item section for a vlayout DelegateAdapter, showing one MacInfo: its price,
 * name, and the machinery category, model type, brand and model. The caller supplies the
 * LayoutHelper, which onCreateLayoutHelper hands back to position the section. onCreateViewHolder
 * inflates the item view and onBindViewHolder fills it from the MacInfo given to the constructor.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.calridex.yigong.middleware.entity.product.MacInfo;
import com.calridex.yigong.product.R;

public class MacDetailLayoutInfoAdapter extends DelegateAdapter.Adapter<MacDetailLayoutInfoAdapter.ProductViewHold> {

    /**
     * Returned unchanged by onCreateLayoutHelper, so the caller decides how this section is laid
     * out.
     */
    private LayoutHelper helper;
    private Context context;

    private MacInfo detailResponse;
    public MacDetailLayoutInfoAdapter(Context context, LayoutHelper helper,MacInfo detailResponse){
        this.context = context;
        this.helper = helper;
        this.detailResponse = detailResponse;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return helper;
    }

    @NonNull
    @Override
    public ProductViewHold onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.mac_detail_item_info_layout, parent, false);
        return new ProductViewHold(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHold holder, int position) {
        // An empty or null price hides the whole price block.
        if (TextUtils.isEmpty(detailResponse.getPrice())) {
            holder.priceLayout.setVisibility(View.GONE);
        } else {
            holder.priceLayout.setVisibility(View.VISIBLE);
        }
        holder.price.setText(detailResponse.getPrice());
        // The unit label is hidden for an empty price and for the two negotiable-price strings,
        // because a unit makes no sense after them. Any other price text keeps the unit visible.
        if (TextUtils.isEmpty(detailResponse.getPrice())||"面议".equals(detailResponse.getPrice())||"价格面议".equals(detailResponse.getPrice())){
            holder.priceUnit.setVisibility(View.GONE);
        }else{
            holder.priceUnit.setVisibility(View.VISIBLE);
        }

        // A null name shows as blank, while the four machinery fields below fall back to "-".
        holder.productName.setText(detailResponse.getName() == null ? "" : detailResponse.getName());

        holder.macType.setText(detailResponse.getMachineryCategoryName() == null ? "-" : detailResponse.getMachineryCategoryName());
        holder.modelType.setText(detailResponse.getMachineryModelTypeName() == null ? "-" : detailResponse.getMachineryModelTypeName());
        holder.macBrand.setText(detailResponse.getMachineryBrandName() == null ? "-" : detailResponse.getMachineryBrandName());
        holder.macModel.setText(detailResponse.getMachineryModelName() == null ? "-" : detailResponse.getMachineryModelName());
    }

    @Override
    public int getItemCount() {
        // Always one item, so onBindViewHolder runs only for position 0 and ignores the position
        // argument.
        return 1;
    }


    class ProductViewHold extends RecyclerView.ViewHolder {

        @BindView(R.id.priceLayout)
        ConstraintLayout priceLayout;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.priceUnit)
        TextView priceUnit;
        @BindView(R.id.productName)
        TextView productName;
        @BindView(R.id.macType)
        TextView macType;
        @BindView(R.id.modelType)
        TextView modelType;
        @BindView(R.id.macBrand)
        TextView macBrand;
        @BindView(R.id.macModel)
        TextView macModel;

        public ProductViewHold(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
