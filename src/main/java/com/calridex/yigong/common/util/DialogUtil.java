/*
 * Builds the app's dialogs with CBDialogBuilder: a message with confirm and cancel, an update
 * progress view, version update prompts and a camera-or-album picker. Each method follows the same
 * order: set animation, outside-touch cancelling and location on the builder, inflate a layout and
 * fill its views, create and show the dialog, then attach click listeners that call the caller's
 * callback and dismiss. The methods return nothing, so callers never hold the Dialog and get
 * control back only through the listeners they pass in.
 */
package com.calridex.yigong.common.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calridex.dialog.CBDialogBuilder;
import com.calridex.yigong.common.R;
import com.calridex.yigong.common.entity.VersionInfo;

public class DialogUtil {

    /**
     * 显示消息提示对话框
     */
    public static void showMsgDialog(Context context, String msg, final View.OnClickListener listener) {
        // The same builder setup repeats in every method; only the animation, the location value
        // and the outside-touch flag change between dialogs.
        final CBDialogBuilder builder = new CBDialogBuilder(context, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(10);

        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        TextView tv_message = (TextView) view.findViewById(R.id.message);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btnConfirm);
        // msg is rendered as HTML, so markup such as the font tag from DataUtil.matcherSearchTitle
        // shows as styled text; the overload with confirmBtn shows msg as plain text instead.
        tv_message.setText(Html.fromHtml(msg));
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();

        // The buttons are the views handed to setView, so listeners attached after show still take
        // effect.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener runs while the dialog is already
                // closing; listener must not be null or the confirm tap throws.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
    }

    /**
     * Same dialog as the HTML variant above, with a caller-supplied confirm label and the message
     * set as plain text.
     */
    public static void showMsgDialog(Context context, String msg, String confirmBtn, final View.OnClickListener listener) {
        final CBDialogBuilder builder = new CBDialogBuilder(context, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(10);

        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_layout, null);
        TextView tv_message = (TextView) view.findViewById(R.id.message);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btnCancel);
        TextView btn_confirm = (TextView) view.findViewById(R.id.btnConfirm);
        btn_confirm.setText(confirmBtn);
        tv_message.setText(msg);
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
    }

    /**
     * 显示进度对话框
     *
     * @param context
     */
    public static void showProgressDialog(Context context) {
        // Shows the update progress layout in the same top-sliding style, and a touch outside the
        // dialog can close it.
        final CBDialogBuilder builder = new CBDialogBuilder(context, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(10);

        View view = LayoutInflater.from(context).inflate(R.layout.common_update_progress_dialog_layout, null);
        //进度
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        //进度条提示
        TextView progressText = (TextView) view.findViewById(R.id.progressText);
        //进度百分比
        TextView progressPercent = (TextView) view.findViewById(R.id.progressPercent);

        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 显示更新对话框
     *
     * @param context
     * @param versionInfo
     * @param listener
     */
    public static void showUpdateDialog(Context context, VersionInfo versionInfo, final View.OnClickListener listener) {
        final CBDialogBuilder builder = new CBDialogBuilder(context, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(10);

        View view = LayoutInflater.from(context).inflate(R.layout.common_update_dialog_layout, null);
        TextView tv_versionName = (TextView) view.findViewById(R.id.versionName);
        TextView tv_versionSize = (TextView) view.findViewById(R.id.versionSize);
        TextView tv_update_content = (TextView) view.findViewById(R.id.updateContent);
        TextView btn_update = (TextView) view.findViewById(R.id.btnUpdate);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btnCancel);
        // Null tag or change text becomes an empty string before it is shown.
        tv_versionName.setText(versionInfo.getTag() == null ? "":versionInfo.getTag());
        tv_update_content.setText(versionInfo.getChanges() != null ? versionInfo.getChanges():"");

        //强制更新
        if (versionInfo.isForceUpdateFlag()) {
            // Hiding cancel for a forced update still leaves outside touches able to close this
            // dialog; the four-argument overload also blocks those and the back key.
            btn_cancel.setVisibility(View.GONE);
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
        }
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the message dialog, the callback runs before dismiss.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 显示更新对话框
     *
     * @param context
     * @param versionInfo
     * @param updateListener
     * @param cancelListener
     */
    public static void showUpdateDialog(Context context, VersionInfo versionInfo, final View.OnClickListener updateListener, final View.OnClickListener cancelListener) {
        final CBDialogBuilder builder = new CBDialogBuilder(context, 1.0f);
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_TOP);
        // Outside touches cannot cancel this variant and the key listener below consumes back, so
        // the buttons are the only way to close it from the UI; with a forced update only the
        // update button remains.
        builder.setTouchOutSideCancelable(false);
        builder.setDialoglocation(10);

        View view = LayoutInflater.from(context).inflate(R.layout.common_update_dialog_layout, null);
        TextView tv_versionName = (TextView) view.findViewById(R.id.versionName);
        TextView tv_versionSize = (TextView) view.findViewById(R.id.versionSize);
        TextView tv_update_content = (TextView) view.findViewById(R.id.updateContent);
        TextView btn_update = (TextView) view.findViewById(R.id.btnUpdate);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btnCancel);
        tv_versionName.setText(versionInfo.getTag() == null ? "":versionInfo.getTag());
        tv_update_content.setText(versionInfo.getChanges() != null ? versionInfo.getChanges() : "");

        //强制更新
        if (versionInfo.isForceUpdateFlag()) {
            btn_cancel.setVisibility(View.GONE);
        } else {
            btn_cancel.setVisibility(View.VISIBLE);
        }
        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateListener.onClick(v);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancelListener must not be null; it runs before dismiss, and when the update is
                // forced the button is hidden, so this path is not reached.
                cancelListener.onClick(v);
                dialog.dismiss();
            }
        });
        //屏蔽掉返回按钮事件
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes back key events so the dialog is not cancelled; any
                // other key returns false and gets default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 显示图片选择对话框
     *
     * @param phone
     * @param album
     */
    public static void showPicSelectDialog(Context context, final View.OnClickListener phone, final View.OnClickListener album) {
        final CBDialogBuilder builder = new CBDialogBuilder(context, 1.0f);
        // Slides in from the bottom with location value 11, unlike the top-sliding dialogs above.
        builder.setDialogAnimation(CBDialogBuilder.DIALOG_ANIM_SLID_BOTTOM);
        builder.setTouchOutSideCancelable(true);
        builder.setDialoglocation(11);

        View view = LayoutInflater.from(context).inflate(R.layout.common_pic_select_dialog_layout, null);

        TextView btn_phone = (TextView) view.findViewById(R.id.btnPhone);
        TextView btn_album = (TextView) view.findViewById(R.id.btnAlbum);
        TextView btn_cancel = (TextView) view.findViewById(R.id.btnCancel);

        builder.setView(view);
        final Dialog dialog = builder.create();
        dialog.show();
        btn_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice runs its callback before dismissing the dialog, while cancel only
                // dismisses; phone and album must both be non-null.
                phone.onClick(v);
                dialog.dismiss();
            }
        });
        btn_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                album.onClick(v);
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
