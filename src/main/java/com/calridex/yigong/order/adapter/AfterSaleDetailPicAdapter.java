/*
 * Shows a list of image URLs as rounded thumbnails and reports which one was tapped. Each bind
 * loads the URL at its position and stores that position in the image view's tag. A tap reads the
 * tag back and posts a ShowPicEvent with it on the default EventBus, leaving subscribers to act on
 * the picture. refresh replaces the contents and redraws the whole list.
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
import com.calridex.yigong.order.R;
import com.calridex.yigong.order.R2;
import com.calridex.yigong.order.event.ShowPicEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AfterSaleDetailPicAdapter extends RecyclerView.Adapter<AfterSaleDetailPicAdapter.CustomViewHolder> {

    private Context context;
    private List<String> dataList;

    public AfterSaleDetailPicAdapter(Context context, List<String> dataList) {
        this.context = context;
        // The list is kept by reference, not copied, so refresh later clears and refills the
        // caller's own list.
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.after_sale_pic_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AfterSaleDetailPicAdapter.CustomViewHolder holder, int position) {
        PicUtil.showCornerPic(dataList.get(position), holder.pic, 10);
        // The position is stored as a boxed Integer that btnGo unboxes, so the tag must be set
        // before any tap can arrive.
        holder.pic.setTag(position);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public List<String> getDataList() {
        return dataList;
    }

    /**
     * 刷新数据
     */
    public void refresh(List<String> data) {
        if (dataList != null) {
            dataList.clear();
        } else {
            // A null list is replaced only here; until then getItemCount treats null as zero rows.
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
            int position = (int) view.getTag();
            EventBus.getDefault().post(new ShowPicEvent(position));
        }


    }

}
