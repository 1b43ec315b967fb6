/*
 * Shows a clear icon in the right drawable slot while the field has focus and text, and empties
 * the field when a touch is released over that icon. It registers itself as its own focus listener
 * and text watcher. The focus state it records gates the watcher, and callers receive focus
 * changes through the custom listener.
 */
package com.calridex.yigong.common.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.calridex.yigong.common.R;

/**
 * EditText with a clear button at its end, shown while it has focus and text. Callers can follow
 * the focus through {@link OnFocusChangeListener}.
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    public interface OnFocusChangeListener {
        void onFocusChange(boolean hasFocus);
    }

    private Drawable clearDrawable;
    private boolean hasFocus;
    private OnFocusChangeListener focusListener;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A drawable already set in the end slot by the layout becomes the icon; otherwise the
        // default clear drawable is used.
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(context, R.drawable.common_edit_clear);
        }
        // The icon is sized to 16 dp square, for example 48 px at density 3.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        clearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
        // Registers itself as the platform focus listener; the overload below only stores the
        // caller's callback.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(this);
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        this.focusListener = listener;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        setClearIconVisible(hasFocus && length() > 0);
        if (focusListener != null) {
            focusListener.onFocusChange(hasFocus);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a release while the icon is showing in the right slot is checked.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            // The hit area runs from the icon's left edge to the view's right edge, padding
            // included. For example, width 300, right padding 20 and a 48 px icon give x from 232
            // to 300.
            if (event.getX() >= right - clearDrawable.getBounds().width() && event.getX() <= getWidth()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] d = getCompoundDrawables();
        // Keeps the other three drawables and swaps only the right slot.
        setCompoundDrawables(d[0], d[1], visible ? clearDrawable : null, d[3]);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Text set while the field is unfocused leaves the icon hidden.
        if (hasFocus) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
