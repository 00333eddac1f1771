/*
 * Static information screen whose content comes entirely from its layout. The only behaviour wired
 * in code is the back control, which finishes the activity; setView and setData are empty.
 */
package com.talvalix.ridesharehelper.fragment.wode;

import android.view.View;

import com.hfd.common.base.BaseActivity;
import com.talvalix.ridesharehelper.R;

public class SharingInformationActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_gxqd;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void setData() {

    }
}
