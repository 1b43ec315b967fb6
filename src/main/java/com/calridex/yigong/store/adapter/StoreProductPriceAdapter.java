/*
 * Lists a product's prices, one per customer level, as editable rows and writes each typed amount
 * straight back into the GoodsPrice objects of the list it was given. One shared TextWatcher
 * serves every row. It cannot tell which field fired, so it edits the row recorded in etFocusPos,
 * which the touch and focus listeners set during binding. The watcher is added on bind and on
 * attach and removed on recycle and on detach. Callers read the edited list back through
 * getDataList.
 */
package com.calridex.yigong.store.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calridex.yigong.common.view.CursorEditText;
import com.calridex.yigong.middleware.entity.product.GoodsPrice;
import com.calridex.yigong.store.R;

import java.util.List;

public class StoreProductPriceAdapter extends RecyclerView.Adapter<StoreProductPriceAdapter.CustomViewHolder> {

    private List<GoodsPrice> dataList;
    private LayoutInflater inflater;

    private InputMethodManager inputMethodManager;
    /**
     * Position of the row whose price field the user last touched or focused; it stays -1 until
     * any row has been.
     */
    private int etFocusPos = -1;

    public StoreProductPriceAdapter(Context context, List<GoodsPrice> dataList) {
        this.dataList = dataList;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.store_product_price_edit_item_layout, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onViewRecycled(@NonNull CustomViewHolder holder) {
        super.onViewRecycled(holder);
        holder.name.removeTextChangedListener(textWatcher);
    }

    @Override
    public synchronized void onBindViewHolder(@NonNull CustomViewHolder holder, final int position) {
        GoodsPrice price = dataList.get(position);
        holder.nameText.setText(price.getCustomerLevelName());
        // The price is shown after a "￥" prefix, which the watcher strips before parsing; the next
        // line then puts the cursor at the end.
        holder.name.setText("￥" + price.getPrice());
        holder.name.setSelection(holder.name.length());
        holder.name.addTextChangedListener(textWatcher);
        holder.name.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP){
                    // Recorded on finger-up; returning false lets the field still handle the
                    // touch, so focus and cursor placement work as usual.
                    etFocusPos = position;
                }
                return false;
            }
        });
        holder.name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus){
                    etFocusPos = position;
                }
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Works on whichever row etFocusPos names, not on the field that fired.
            GoodsPrice price = dataList.get(etFocusPos);
            try {
                if (!TextUtils.isEmpty(s.toString())) {
                    String str = s.toString();
                    if (!TextUtils.isEmpty(str.replace("￥", ""))) {
                        // For "￥12.5" the stripped text parses to 12.5, and if that differs from
                        // the stored price it becomes the new price.
                        double value = Double.parseDouble(str.replace("￥", ""));
                        if (value != price.getPrice()) {
                            price.setPrice(value);
                        } else {
                            // Text equal to the stored price but without the "￥", as after the
                            // user deletes the prefix, triggers a rebind that writes the prefix
                            // back.
                            if (!str.contains("￥")) {
                                notifyDataSetChanged();
                            }
                        }
                    } else {
                        // Only the prefix is left, so the price becomes 0 and rebinding refills
                        // the field with the prefix and the zero price.
                        price.setPrice(0);
                        notifyDataSetChanged();
                    }
                } else {
                    // An emptied field is handled the same way as a lone prefix.
                    price.setPrice(0);
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Text that cannot be parsed yet, such as a lone ".", counts as 0 until it does.
                price.setPrice(0);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void onViewDetachedFromWindow(@NonNull CustomViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // The watcher is removed while the row is off screen and added back in
        // onViewAttachedToWindow.
        holder.name.removeTextChangedListener(textWatcher);
        //将焦点清除
        holder.name.clearFocus();
        //如果是当前的EditText,清除焦点的同时也要隐藏键盘
        if (etFocusPos == holder.getAdapterPosition()) {
            inputMethodManager.hideSoftInputFromWindow(holder.name.getWindowToken(), 0);
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull CustomViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.name.addTextChangedListener(textWatcher);
        //如果是当前的EditText,重新获取焦点并把光标移到末尾
        if (etFocusPos == holder.getAdapterPosition()) {
            holder.name.requestFocus();
            holder.name.setSelection(holder.name.getText().length());
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty instead of failing.
        return dataList == null ? 0 : dataList.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nameText)
        TextView nameText;
        @BindView(R.id.name)
        CursorEditText name;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the same list the rows edit, so a caller reads the typed prices from it once editing
     * is done.
     */
    public List<GoodsPrice> getDataList() {
        return dataList;
    }

}
