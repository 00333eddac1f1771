/*
 * Shows a bottom sheet with a title, a scrolling wheel of string items, and cancel and confirm
 * texts. The constructor fills the wheel from the given list. Confirm reads the wheel's current
 * item at click time and passes it as a String to onSureClickListener, and cancel calls
 * onCancelClickListener. Neither click closes the sheet, so the listener calls dismiss.
 */
package com.talvalix.ridesharehelper.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.utils.OnMultiClickListener;

import java.util.List;

public class WheelViewDialog {

    private Dialog dialog;


    private OnDialogClickListener onDialogClickListener;




    public WheelViewDialog(@NonNull Context context, List<String> wheelItemL, String title){
        // BottomSheetDialog presents the content from the bottom edge, so unlike the other dialogs
        // no window gravity or size is set here.
        dialog = new BottomSheetDialog(context);

        @SuppressLint("InflateParams") final View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheelview, null);
        dialog.setContentView(view);

        final TextView mTvCancel = dialog.findViewById(R.id.tv_cancel);
        final TextView mTvConfirm = dialog.findViewById(R.id.tv_confirm);
        final TextView mTvTitle = dialog.findViewById(R.id.tv_title);
        final WheelView wheelView = dialog.findViewById(R.id.wheel_view);

        mTvTitle.setText(title);
        // The items become the wheel entries in list order.
        wheelView.setData(wheelItemL);
        mTvCancel.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if(onDialogClickListener!=null){
                    onDialogClickListener.onCancelClickListener();
                }

            }
        });

        mTvConfirm.setOnClickListener(new OnMultiClickListener() {

            @Override
            public void onMultiClick(View v) {
                if(onDialogClickListener!=null){
                    // The cast to String holds because the wheel was filled from a List<String>;
                    // the value is whatever item is selected when confirm is tapped, not one saved
                    // earlier.
                    onDialogClickListener.onSureClickListener((String) wheelView.getCurrentItem());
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
        public void onCancelClickListener();
        public void onSureClickListener(String text);
    }
}
