/*
 * Shows ArticleInfo items as knowledge rows, each with an image, a title and a brief. The first
 * row gets a top background and every other row a normal one. The overrides supply the row layout
 * and wrap a row view in a holder whose views ButterKnife binds. They then fill that holder for
 * the item at a position.
 */
package com.calridex.yigong.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.yigong.common.base.BaseAdapter;
import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.message.R;
import com.calridex.yigong.message.R2;
import com.calridex.yigong.middleware.entity.message.ArticleInfo;

public class KnowledgeListAdapter extends BaseAdapter<ArticleInfo, KnowledgeListAdapter.CustomViewHolder> {

    public KnowledgeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected int onBindLayout() {
        return R.layout.knowledge_list_fra_item_layout;
    }

    @Override
    protected CustomViewHolder onCreateHolder(View view) {
        return new CustomViewHolder(view);
    }

    @Override
    protected void onBindData(CustomViewHolder holder, ArticleInfo info, int position) {

        //图
        PicUtil.showHeadLinePic(info.getDisplayImageUrl(), holder.pic);
        //标题
        holder.title.setText(info.getTitle() == null ? "" : info.getTitle());
        //副标题
        holder.titleSub.setText(info.getBrief() == null ? "" : info.getBrief());

        // Only position 0 gets the top background, whatever the list size. Both branches set a
        // background, so a reused holder that once showed the first row does not keep the top
        // background at another position.
        if(position == 0){
            holder.contentItem.setBackgroundResource(R.drawable.com_item_top_bg);
        } else {
            holder.contentItem.setBackgroundResource(R.drawable.com_item_normal_bg);
        }

    }

    /**
     * The fields stay package-private so the binding class in this package can assign them.
     * ButterKnife.bind in the constructor fills them from R2 ids that pair with the R ids the
     * binding class looks up.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.contentItem)
        ConstraintLayout contentItem;

        @BindView(R2.id.title)
        TextView title;

        @BindView(R2.id.titleSub)
        TextView titleSub;

        @BindView(R2.id.pic)
        ImageView pic;


        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
