/*
 * Template for screens: onCreate sets the layout from setLayout, then calls setView, setData and
 * setClick in that order, so views looked up in setView are ready for the other two. It also
 * offers intent navigation and one reusable loading dialog.
 */
package com.hfd.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Dialog loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(setLayout());
        setView();
        setData();
        setClick();
    }

    protected abstract int setLayout();

    protected abstract void setView();

    protected abstract void setData();

    protected abstract void setClick();

    protected <T extends View> T fvbi(int id) {
        return findViewById(id);
    }

    public void toClass(Class<?> cls) {
        toClass(cls, null);
    }

    public void toClass(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * The dialog is built on first use and reused after that. It is not cancelable, so only
     * dissmiss hides it.
     */
    public void showDialog() {
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
            loading.setCancelable(false);
        }
        loading.show();
    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void dissmiss() {
        if (loading != null && loading.isShowing()) loading.dismiss();
    }
}
