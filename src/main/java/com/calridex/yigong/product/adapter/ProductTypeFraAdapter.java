/*
 * Shows the product-type screen as one RecyclerView: position 0 is always a top view, followed by
 * the type cards from dataList, a single error row or a single no-data row. Which one appears
 * depends on state and the list size; getItemViewType and getItemCount read both, and addAll and
 * setState change them before redrawing. Type cards work like those in ProductTypeFirstAdapter,
 * with a nested ProductTypeFraItemAdapter and an expand toggle stored in each ProductTypeInfo.
 * Tapping the error row posts a ProductTypeEvent on the default EventBus.
 */
package com.calridex.yigong.product.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;
import com.calridex.yigong.product.event.ProductTypeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeFraAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // View types: 0 error, 1 top, 2 data item, 3 no data
    private int state = 1;

    /**
     * Owned by the adapter: addAll replaces its contents instead of swapping the reference, and
     * getDataList exposes this same list.
     */
    private List<ProductTypeInfo> dataList = new ArrayList<>();

    private Context context;

    public ProductTypeFraAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // These numbers must match getItemViewType; any other type, including 2, falls through to
        // the card layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.product_type_fra_error_layout, parent, false);
            return new ErrorViewHolder(view);
        }

        if (viewType == 1) {
            View topView = LayoutInflater.from(context).inflate(R.layout.product_type_fra_top_layout, parent, false);
            return new TopViewHolder(topView);
        }

        if (viewType == 3) {
            View nodataView = LayoutInflater.from(context).inflate(R.layout.product_type_fra_no_data_layout, parent, false);
            return new NodataViewHolder(nodataView);
        }

        View itemView = LayoutInflater.from(context).inflate(R.layout.product_type_fra_item_layout, parent, false);

        return new ItemViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {

        // Error, top and no-data rows carry no data, so only type 2 binds anything.
        if (getItemViewType(i) == 0) {

        } else if (getItemViewType(i) == 1) {

        } else if (getItemViewType(i) == 2) {
            // Position 0 is the top view
            ProductTypeInfo typeInfo = dataList.get(i - 1);

            // So with three types loaded, positions 1, 2 and 3 read dataList indices 0, 1 and 2.
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.name.setText(typeInfo.getName());
            // A fresh layout manager and child adapter on each bind make the nested list match the
            // current children and showFlag.
            viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ProductTypeFraItemAdapter adapter = new ProductTypeFraItemAdapter(context);
            viewHolder.recyclerView.setAdapter(adapter);

            // A type without children is shown as its own single child
            if (typeInfo.getChildren() == null || typeInfo.getChildren().size() <= 0) {
                // Writes back into the shared ProductTypeInfo: the type becomes its own only child
                // with sameFlag set, so later binds find a one-element list.
                List<ProductTypeInfo> children = new ArrayList<>();
                typeInfo.setSameFlag(true);
                children.add(typeInfo);
                typeInfo.setChildren(children);
            }

            // Collapsed types show at most 4 children
            if (typeInfo.isShowFlag()) {
                adapter.addAll(typeInfo.getChildren());
            } else {
                if (typeInfo.getChildren() != null && typeInfo.getChildren().size() > 4) {
                    // Example: 9 children while collapsed give subList(0, 4), the first four;
                    // expanded, all 9 are shown.
                    adapter.addAll(typeInfo.getChildren().subList(0, 4));
                } else {
                    adapter.addAll(typeInfo.getChildren());
                }
            }

            PicUtil.showPic(typeInfo.getIcon(), viewHolder.pic);
            // The toggle is shown only above 4 children, exactly when collapsing hides something.
            if (typeInfo.getChildren() != null && typeInfo.getChildren().size() > 4) {
                viewHolder.btnShow.setVisibility(View.VISIBLE);
            } else {
                viewHolder.btnShow.setVisibility(View.GONE);
            }

            viewHolder.btnShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag lives on the model, so after the full redraw this card is rebound
                    // with the other list length and label.
                    typeInfo.setShowFlag(!typeInfo.isShowFlag());
                    notifyDataSetChanged();
                }
            });

            // Expanded cards show the first label with class_close, collapsed ones the second
            // label with class_open.
            if (typeInfo.isShowFlag()) {
                viewHolder.btnShowText.setText("收起");
                viewHolder.btnShowPic.setImageResource(R.mipmap.class_close);
            } else {
                viewHolder.btnShowText.setText("展开");
                viewHolder.btnShowPic.setImageResource(R.mipmap.class_open);
            }

            // Touches on the nested list are handled by the item view
            viewHolder.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    // Sends each touch on the nested list to the card view's onTouchEvent and
                    // returns its result to the nested list.
                    return viewHolder.itemView.onTouchEvent(motionEvent);
                }
            });

        }


    }

    @Override
    public int getItemViewType(int position) {

        // Checked before state, so the top view stays at position 0 in the error and empty cases
        // too.
        if (position == 0) {
            return 1;
        }

        // In the error state every later position is an error row; getItemCount limits this to
        // position 1.
        if (state == 0) {
            return 0;
        }
        // With no data, position 1 becomes the no-data row.
        if (dataList == null || dataList.size() == 0) {
            return 3;
        } else {

            return 2;
        }
    }

    @Override
    public int getItemCount() {

        // Error and empty states both give two rows: the top view plus one status row.
        if (state == 0) {
            return 2;
        }
        if (dataList == null || dataList.size() == 0) {
            return 2;
        }

        // One extra row for the top view; for example, 5 types give 6 rows.
        return dataList.size() + 1;
    }

    public void addAll(List<ProductTypeInfo> dataList) {
        // Clearing the list and resetting state to 1 means each load leaves the error state, and
        // null or empty input ends in the no-data row.
        this.dataList.clear();
        this.state = 1;
        if (dataList != null && dataList.size() > 0) {
            this.dataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Only 0 is treated specially by getItemViewType and getItemCount; any other value shows the
     * cards or the no-data row. The list is kept, so leaving the error state brings the old cards
     * back.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    public List<ProductTypeInfo> getDataList() {
        return dataList;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.contentLayout)
        ConstraintLayout contentLayout;
        @BindView(R2.id.pic)
        ImageView pic;
        @BindView(R2.id.name)
        TextView name;
        @BindView(R2.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R2.id.btnShow)
        ConstraintLayout btnShow;
        @BindView(R2.id.btnShowText)
        TextView btnShowText;
        @BindView(R2.id.btnShowPic)
        ImageView btnShowPic;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Its click handler is wired by ButterKnife.bind, so the constructor call is needed for taps
     * to reach errorData.
     */
    class ErrorViewHolder extends RecyclerView.ViewHolder {

        public ErrorViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.errorData)
        public void errorData(View view) {
            // Posts a new ProductTypeEvent to subscribers of the default EventBus; the adapter's
            // own state is not changed here.
            EventBus.getDefault().post(new ProductTypeEvent());
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {

        public TopViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * Binds nothing, since this holder has no view fields or click handlers.
     */
    class NodataViewHolder extends RecyclerView.ViewHolder {

        public NodataViewHolder(@NonNull View itemView) {
            super(itemView);

        }
    }
}
