/*
 * Shows one message in a dialog pinned to the top of the screen over a transparent background. The
 * constructor builds the window and sets the text, and the caller then uses show and dismiss to
 * control when it appears.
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

import com.talvalix.ridesharehelper.R;

public class PermissionDialog {

    private Dialog dialog;

    Context context;


    private OnDialogClickListener onDialogClickListener;




    public PermissionDialog(@NonNull Context context, String content){
        this.context = context;
        dialog = new Dialog(context);


        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // WRAP_CONTENT, because the parentless inflate drops the root's size.
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // The gravity takes effect only once setAttributes below writes lp back to the window.
            lp.gravity = Gravity.TOP;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialogWindow.setAttributes(lp);
        }

        @SuppressLint("InflateParams") final View view = LayoutInflater.from(context).inflate(R.layout.dialog_permission, null);
        dialog.setContentView(view);


        // Found on the dialog after setContentView; dialog_permission must contain tv_content, or
        // the setText call throws a NullPointerException.
        final TextView mTvContent = dialog.findViewById(R.id.tv_content);

        mTvContent.setText(content);



    }


    /**
     * The constructor always assigns dialog, so in practice show forwards straight to Dialog.show.
     */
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
