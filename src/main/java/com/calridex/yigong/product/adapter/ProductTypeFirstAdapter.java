/*
 * Shows product types as cards in a RecyclerView, one card per ProductTypeInfo in dataList, each
 * with an icon, a name and a nested list of child types drawn by ProductTypeFraItemAdapter. A card
 * with more than four children starts collapsed to four and gets a toggle button. The expanded
 * state lives in each ProductTypeInfo as its showFlag, so it survives rebinding. Data only grows
 * through addAll, and every change redraws the whole list.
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

import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.product.ProductTypeInfo;
import com.calridex.yigong.product.R;
import com.calridex.yigong.product.R2;

import java.util.ArrayList;
import java.util.List;

public class ProductTypeFirstAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int state = 1;

    /**
     * Starts empty and is never reassigned; addAll appends to it and getDataList hands out this
     * same list.
     */
    private List<ProductTypeInfo> dataList = new ArrayList<>();

    private Context context;

    public ProductTypeFirstAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(context).inflate(R.layout.product_type_fra_item_layout, parent, false);

        return new ItemViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ProductTypeInfo typeInfo = dataList.get(position);

        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.name.setText(typeInfo.getName());
        // A new layout manager and child adapter are made on each bind, so the nested list always
        // matches the current children and showFlag.
        viewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ProductTypeFraItemAdapter adapter = new ProductTypeFraItemAdapter(context);
        viewHolder.recyclerView.setAdapter(adapter);

        // A type without children is shown as its own single child
        if (typeInfo.getChildren() == null || typeInfo.getChildren().size() <= 0) {
            // The type is put into its own children list and marked with sameFlag; this edits the
            // shared ProductTypeInfo, so later binds find a one-element list and skip this block.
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
                // Example: with 7 children and showFlag false, only indices 0 to 3 reach the
                // nested adapter; with showFlag true all 7 do.
                adapter.addAll(typeInfo.getChildren().subList(0, 4));
            } else {
                adapter.addAll(typeInfo.getChildren());
            }
        }

        PicUtil.showPic(typeInfo.getIcon(), viewHolder.pic);
        // The toggle appears only when collapsing hides something, that is above 4 children; a
        // type shown as its own child never gets it.
        if (typeInfo.getChildren() != null && typeInfo.getChildren().size() > 4) {
            viewHolder.btnShow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnShow.setVisibility(View.GONE);
        }

        viewHolder.btnShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the flag on the shared model and redrawing everything lets the next
                // bind choose the full or shortened list.
                typeInfo.setShowFlag(!typeInfo.isShowFlag());
                notifyDataSetChanged();
            }
        });

        // Label and arrow follow showFlag: the first text with class_close when expanded, the
        // second text with class_open when collapsed.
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

                // Passes each touch on the nested list to the card's own onTouchEvent and reports
                // that result back to the nested list.
                return viewHolder.itemView.onTouchEvent(motionEvent);
            }
        });


    }

    @Override
    public int getItemCount() {

        return dataList == null ? 0 : dataList.size();
    }

    public void addAll(List<ProductTypeInfo> dataList) {

        // Null or empty input is ignored without a redraw; otherwise items are appended after
        // those already present.
        if (dataList != null && dataList.size() > 0) {
            this.dataList.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the live list, so changes made through it appear only after the adapter is notified.
     */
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
}
