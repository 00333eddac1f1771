/*
 * Single-button form of the same centered, transparent-backed dialog: it shows one message and
 * reports the confirm button through onSureClickListener. There is no cancel or close target, and
 * the confirm click does not dismiss, so the listener must call dismiss to close it.
 */
package com.talvalix.ridesharehelper.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.ridesharehelper.R;

public class ConfirmDialog {

    private Dialog dialog;


    /**
     * Looked up on each click, so setting it after construction still takes effect; while it is
     * null, confirm does nothing.
     */
    private OnDialogClickListener onDialogClickListener;




    public ConfirmDialog(@NonNull Context context, String content){
        dialog = new Dialog(context);


        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // WRAP_CONTENT is needed because the parentless inflate drops the root's layout size.
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialogWindow.setAttributes(lp);
        }

        // Inflated with a null parent and then set as content; the views below are found on the
        // dialog, so this must come first.
        @SuppressLint("InflateParams") final View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        dialog.setContentView(view);

        final QMUIRoundButton mBtnConfirm = dialog.findViewById(R.id.btn_confirm);


        final TextView mTvContent = dialog.findViewById(R.id.tv_dialog_des);

        // content goes straight to setText, so a null content shows an empty text view.
        mTvContent.setText(content);

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDialogClickListener!=null){
                    onDialogClickListener.onSureClickListener();
                }
            }
        });

    }


    public void show(){
        if(dialog!=null){
            dialog.show();
        }
    }
    public void dismiss(){
        if(dialog!=null){
            dialog.dismiss();
        }
    }




    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface  OnDialogClickListener{
        public void onSureClickListener();
    }
}
