/*
 * Settings-style screen with four rows. Three of them give WebActivity a bundle holding a page
 * address under "url" and a heading under "title". The fourth goes to SharingInformationActivity
 * with no extras. The rows are looked up in setView and given listeners in setClick, so setView
 * must run first or the fields are still null when listeners are attached. The back control only
 * finishes this screen.
 */
package com.talvalix.ridesharehelper.fragment.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseActivity;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.utils.OnMultiClickListener;

public class AgreementActivity extends BaseActivity {
    private LinearLayout line_yfxy;
    private LinearLayout line_ysxy;
    private LinearLayout line_gxqd;
    private LinearLayout line_sjgrxx;
    @Override
    protected int setLayout() {
        return R.layout.activity_ysgl;
    }

    @Override
    protected void setView() {
        line_yfxy= fvbi(R.id.line_yfxy);
        line_ysxy= fvbi(R.id.line_ysxy);
        line_gxqd= fvbi(R.id.line_gxqd);
        line_sjgrxx= fvbi(R.id.line_sjgrxx);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each web row builds a fresh Bundle on every tap, so no extras carry over from one row or
        // tap to the next. The "url" and "title" key names are the only link to WebActivity shown
        // here.
        line_yfxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url","http://203.0.113.10/shunfengcheyhxy.html");
                bundle.putString("title","用户协议");
                toClass(WebActivity.class,bundle);
            }
        });
        line_ysxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url","http://203.0.113.10/shunfengcheyszc.html");
                bundle.putString("title","隐私政策");
                toClass(WebActivity.class,bundle);
            }
        });
        line_gxqd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                bundle.putString("url","http://203.0.113.10/shunfengchesdk.html");
                bundle.putString("title","SDK共享清单");
                toClass(WebActivity.class,bundle);
            }
        });
        // Unlike the other three rows, this one is wired through OnMultiClickListener and its
        // onMultiClick, and it passes no bundle to toClass.
        line_sjgrxx.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                toClass(SharingInformationActivity.class);
            }
        });
    }

    @Override
    protected void setData() {

    }

}
