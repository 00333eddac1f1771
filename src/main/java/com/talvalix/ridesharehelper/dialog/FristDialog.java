/*
 * Builds the centered consent dialog, which has a title text of plain words and two tappable
 * links, an agree button and a quit text. The constructor inflates dialog_first and hands the
 * title view to initPrivacyTv, which assembles the text. generateSpan turns each link into a
 * ClickableSpan that opens WebActivity with a title and url. Confirm and quit report to the
 * listener without dismissing, so the listener decides when to close.
 */
package com.talvalix.ridesharehelper.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.talvalix.ridesharehelper.R;

public class FristDialog {

    private Dialog dialog;

    /**
     * Kept for the link clicks, which cast it to BaseActivity to start WebActivity; a Context that
     * is not a BaseActivity makes those clicks throw ClassCastException.
     */
    Context context;


    private OnDialogClickListener onDialogClickListener;




    public FristDialog(@NonNull Context context){
        this.context = context;
        dialog = new Dialog(context);


        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // WRAP_CONTENT, because the parentless inflate drops the layout's root size.
            dialogWindow.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            dialogWindow.setAttributes(lp);
        }

        @SuppressLint("InflateParams") final View view = LayoutInflater.from(context).inflate(R.layout.dialog_first, null);
        dialog.setContentView(view);

        final QMUIRoundButton mBtnConfirm = dialog.findViewById(R.id.btn_confirm);

        final TextView mTvQuit = dialog.findViewById(R.id.tv_quit);
        final TextView mTvTitle = dialog.findViewById(R.id.tv_title);


        // Runs during construction, before any listener is set; the link clicks do not go through
        // onDialogClickListener at all.
        initPrivacyTv(mTvTitle);

        mTvQuit.setOnClickListener(new View.OnClickListener() {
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

    private void initPrivacyTv(TextView dialog_privacy_tv) {
        dialog_privacy_tv.setLineSpacing(8f, 1f);
        // LinkMovementMethod is what makes the ClickableSpan pieces respond to taps; without it
        // the links render but tapping them does nothing.
        dialog_privacy_tv.setMovementMethod(LinkMovementMethod.getInstance());
        // setText resets the view first, and the appends that follow build the rest in display
        // order: opening text, first link, joining word, second link, closing text.
        dialog_privacy_tv.setText("您点击“同意“即表示您已阅读并同意");
        dialog_privacy_tv.append(generateSpan("《用户协议》","http://203.0.113.10/user-agreement.html"));
        dialog_privacy_tv.append("以及");
        dialog_privacy_tv.append(generateSpan("《隐私政策》","http://203.0.113.10/privacy-policy.html"));
        dialog_privacy_tv.append("我们依据最新的法律，向您说明本软件的隐私政策，特向您推送本提示。请您阅读并充分理解相关条款我们承诺:我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息");
    }

    /**
     * Wraps the whole name in one span, from 0 to name.length(), with SPAN_EXCLUSIVE_EXCLUSIVE so
     * text inserted at either edge does not join the link.
     */
    private SpannableString generateSpan(String name, String url) {
        SpannableString spannableString = new SpannableString(name);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                // The page title is chosen from the link text: a name containing the
                // privacy-policy label gets that title, and every other name, here the
                // user-agreement link, falls to the else branch.
                if(name.contains("《隐私政策》")){
                    bundle.putString("title", "隐私政策");
                }else{
                    bundle.putString("title", "用户协议");
                }

                bundle.putString("url", url);
                ((BaseActivity)context).toClass(WebActivity.class,bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //重写此方法可改变Span样式。
                try {
                    // Runs each time the span is drawn: it sets a fixed link color and turns off
                    // the underline that the base ClickableSpan would otherwise draw.
                    ds.setColor(0xFF3973FF);
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

            }
        }, 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
