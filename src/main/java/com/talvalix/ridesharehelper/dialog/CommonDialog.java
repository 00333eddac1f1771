/*
 * Wraps a centered, transparent-backed dialog with two buttons, a title and a message. The
 * constructor builds the window, inflates the layout and wires three click targets. Cancel and the
 * close text both report onQuitClickListener, and confirm reports onSureClickListener. No click
 * dismisses the dialog by itself, so the listener given to setOnDialogClickListener decides when
 * to call dismiss.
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
import com.talvalix.ridesharehelper.utils.OnMultiClickListener;

public class CommonDialog {

    private Dialog dialog;


    /**
     * Read at click time, not at construction, so it may be set any time after the constructor;
     * while it is null, clicks do nothing.
     */
    private OnDialogClickListener onDialogClickListener;




    public CommonDialog(@NonNull Context context, String title, String content){
        dialog = new Dialog(context);


        Window dialogWindow = dialog.getWindow();
        // getWindow can return null, in which case the dialog keeps the default window size,
        // gravity and background.
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // The layout is inflated without a parent, so its root size is lost and the window
            // sizes to its content instead.
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog background.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Applies the CENTER gravity set on lp; without this call the gravity change would not
            // reach the window.
            dialogWindow.setAttributes(lp);
        }

        @SuppressLint("InflateParams") final View view = LayoutInflater.from(context).inflate(R.layout.dialog_double, null);
        dialog.setContentView(view);

        // findViewById on the dialog works only after setContentView above; the ids must exist in
        // dialog_double, or the setText and listener calls below throw.
        final QMUIRoundButton mBtnCancel = dialog.findViewById(R.id.btn_cancel);
        final QMUIRoundButton mBtnConfirm = dialog.findViewById(R.id.btn_confirm);


        final TextView mTvTitle = dialog.findViewById(R.id.tv_dialog_title);
        final TextView mTvContent = dialog.findViewById(R.id.tv_dialog_des);
        final TextView mTvClose = dialog.findViewById(R.id.tv_close);


        mTvTitle.setText(title);
        mTvContent.setText(content);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDialogClickListener!=null){
                    onDialogClickListener.onQuitClickListener();
                }
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onDialogClickListener!=null){
                    onDialogClickListener.onSureClickListener();
                }
            }
        });

        // The close text routes to the same quit callback as the cancel button, so the listener
        // cannot tell them apart.
        mTvClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(onDialogClickListener!=null){
                    onDialogClickListener.onQuitClickListener();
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
        public void onQuitClickListener();
        public void onSureClickListener();
    }
}
