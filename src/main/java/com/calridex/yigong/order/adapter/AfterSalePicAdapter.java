/*
 * Shows picked pictures as rounded thumbnails plus an add tile while fewer than three are present.
 * getItemCount and onBindViewHolder share one rule: with n pictures, n below 3 gives n + 1 items
 * whose last position shows the add icon, and n of 3 or more gives n items, all of them pictures.
 * Every tile, picture or add, posts an AddPicEvent on the default EventBus when tapped, with no
 * position. refresh swaps in new contents in place and redraws everything.
 */
package com.calridex.yigong.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calridex.yigong.common.util.PicUtil;
import com.calridex.yigong.middleware.entity.repairman.PicInfo;
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.R2;
import com.calridex.yigong.order.event.AddPicEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AfterSalePicAdapter extends RecyclerView.Adapter<AfterSalePicAdapter.CustomViewHolder> {

    private Context context;
    private List<PicInfo> dataList;

    public AfterSalePicAdapter(Context context, List<PicInfo> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.after_sale_pic_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AfterSalePicAdapter.CustomViewHolder holder, int position) {

        // With no pictures the only position is 0, and it shows the add icon. Every branch sets an
        // image, so recycled tiles never keep an old picture.
        if (dataList == null || dataList.size() == 0) {
            holder.pic.setImageResource(R.mipmap.userinfo_add);
        } else {
            if (dataList.size() < 3) {
                // For example, two pictures give three items: positions 0 and 1 load URLs, and
                // position 2, equal to the size, is the add tile.
                if (position == dataList.size()) {
                    holder.pic.setImageResource(R.mipmap.userinfo_add);
                } else {
                    PicUtil.showCornerPic(dataList.get(position).getUrl(), holder.pic, 10);
                }
            } else {
                PicUtil.showCornerPic(dataList.get(position).getUrl(), holder.pic, 10);
            }

        }
    }

    @Override
    public int getItemCount() {
        if (dataList == null || dataList.size() == 0) {
            // One item is returned here, so a null or empty list still shows the add tile.
            return 1;
        } else {

            if (dataList.size() < 3) {
                return dataList.size() + 1;
            }

            return dataList.size();

        }

    }

    /**
     * 刷新数据
     */
    public void refresh(List<PicInfo> data) {
        if (dataList != null) {
            dataList.clear();
        } else {
            dataList = new ArrayList<>();
        }
        if (data != null && data.size() > 0) {
            dataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.pic)
        ImageView pic;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R2.id.pic)
        public void btnGo(View view) {
            EventBus.getDefault().post(new AddPicEvent());
        }


    }

}
