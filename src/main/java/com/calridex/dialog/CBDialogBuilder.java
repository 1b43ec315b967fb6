package com.calridex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.calridex.yigong.common.R;

/**
 * Builds a plain Dialog around a content view: centred (location 10) or as a bottom sheet
 * (location 11), with a slide animation from the top or the bottom, and whether a touch outside
 * closes it. The float of the constructor is the window's opacity (1 = opaque).
 */
public class CBDialogBuilder {

    /** Slides in from the top. */
    public static final int DIALOG_ANIM_SLID_TOP = 1;
    /** Slides in from the bottom. */
    public static final int DIALOG_ANIM_SLID_BOTTOM = 2;

    /** Centred on the screen. */
    private static final int DIALOG_LOCATION_CENTER = 10;
    /** At the bottom of the screen, full width. */
    private static final int DIALOG_LOCATION_BOTTOM = 11;

    private final Context context;
    private final float alpha;
    private int animation = DIALOG_ANIM_SLID_TOP;
    private boolean touchOutSideCancelable = true;
    private int location = DIALOG_LOCATION_CENTER;
    private View view;

    public CBDialogBuilder(Context context, float alpha) {
        this.context = context;
        this.alpha = alpha;
    }

    public CBDialogBuilder setDialogAnimation(int animation) {
        this.animation = animation;
        return this;
    }

    public CBDialogBuilder setTouchOutSideCancelable(boolean cancelable) {
        this.touchOutSideCancelable = cancelable;
        return this;
    }

    public CBDialogBuilder setDialoglocation(int location) {
        this.location = location;
        return this;
    }

    public CBDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public Dialog create() {
        Dialog dialog = new Dialog(context, R.style.CommonDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            dialog.setContentView(view);
        }
        dialog.setCanceledOnTouchOutside(touchOutSideCancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            if (location == DIALOG_LOCATION_BOTTOM) {
                lp.gravity = Gravity.BOTTOM;
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            } else {
                lp.gravity = Gravity.CENTER;
                lp.width = (int) (screenWidth * 0.85f);
            }
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.alpha = alpha;
            window.setAttributes(lp);
            window.setWindowAnimations(animation == DIALOG_ANIM_SLID_BOTTOM
                    ? R.style.CommonDialogAnimBottom : R.style.CommonDialogAnimTop);
        }
        return dialog;
    }
}
