/*
 * Collects feedback text and a contact entry, checks that both are non-empty, and posts them as a
 * JSON body with a fixed app id and the app_name string resource. A progress dialog is shown
 * before the request and dismissed in both the error and the response callbacks. The screen closes
 * only when the server's reply code is 200; otherwise the form stays open with the server message
 * shown.
 */
package com.talvalix.ridesharehelper.fragment.wode;

import android.view.View;
import android.widget.EditText;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.ToastUtil;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.utils.OnMultiClickListener;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class FeedBackActivity extends BaseActivity {
    private EditText edFeedBack;
    private EditText edPhone;
    @Override
    protected int setLayout() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void setView() {
        edFeedBack=fvbi(R.id.et_feedback);
        edPhone=fvbi(R.id.et_phone);
    }

    @Override
    protected void setClick() {
        fvbi(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        fvbi(R.id.btn_submit).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // The checks run in order, so with both fields empty only the feedback prompt
                // appears. isEmpty does not trim, so text made only of spaces passes both checks.
                if (edFeedBack.getText().toString().isEmpty()){
                    ToastUtil.showShortToast("请先输入反馈内容~");
                }else if (edPhone.getText().toString().isEmpty()){
                    ToastUtil.showShortToast("请输入联系方式");
                }else {
                    setFeedBackInfo(edFeedBack.getText().toString(),edPhone.getText().toString());
                }
            }
        });

    }
    /**
     * The map keys become the JSON field names sent to the server, so renaming any of them changes
     * the request body. The whole map is serialised once through JsonUtil before the call.
     */
    private void setFeedBackInfo(String content,String phone){
        Map<String, Object> map=new HashMap<>();
        map.put("suggestion",content);
        map.put("contactInfo",phone);
        map.put("appId","com.talvalix.ridesharehelper");
        map.put("appName",getString(R.string.app_name));
        showDialog();
        HttpBuiler.postString("https://test.service.example/prod-api/vendor/system/feedback/submit")
                .content(JsonUtil.toJson(map))
                .build()
                .execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dissmiss();
                        ToastUtil.showShortToast(e.getMessage());

                    }

                    @Override
                    public void onResponse(PublicData response, int id) {
                        dissmiss();
                        ToastUtil.showShortToast(response.getMsg());
                        // The message toast appears for every reply, success or not. Any code
                        // other than 200, such as 500, leaves the form and its text in place for
                        // another try.
                        if (response.getCode()==200)finish();
                    }
                });
    }

    @Override
    protected void setData() {

    }
}
