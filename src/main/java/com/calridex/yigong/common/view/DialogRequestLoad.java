/*
 * Builds a modal loading dialog from a fixed layout and style. Callers get one through
 * getInstance, which sets the message, whether back can cancel it and the cancel callback;
 * setMessage can change the text later.
 */
package com.calridex.yigong.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.calridex.yigong.common.R;

/**
 * Small modal "please wait" dialog with a spinner and a message, shown while a request runs.
 */
public class DialogRequestLoad extends Dialog {

    private final TextView messageView;

    private DialogRequestLoad(@NonNull Context context) {
        super(context, R.style.CommonLoadingDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.common_dialog_request_load, null);
        messageView = view.findViewById(R.id.loadingMessage);
        setContentView(view);
        // Touches outside never dismiss it, whatever cancelable is set to, so only back can cancel
        // it, and only when cancelable.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Each call makes a new dialog, which stays hidden until the caller calls show().
     */
    public static DialogRequestLoad getInstance(Context context, String message, boolean cancelable,
                                                DialogInterface.OnCancelListener cancelListener) {
        DialogRequestLoad dialog = new DialogRequestLoad(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}
