/*
 * Creates or edits a pricing rule on the server: city, a day or night period, start price, start
 * mileage, mileage price, waiting time and waiting price. The intent's "type" extra picks the
 * mode. With 0 a save adds a new rule; any other value edits the rule named by the "id" extra, and
 * exactly 1 also preloads that rule into the form through getIDData. Saving needs all six text
 * fields non-empty, then posts an add or puts an edit, and the screen closes only on code 200.
 */
package com.talvalix.ridesharehelper.fragment.valuation;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.model.PublicData;
import com.hfd.common.net.GenericsCallback;
import com.hfd.common.net.HttpBuiler;
import com.hfd.common.net.JsonGenericsSerializator;
import com.hfd.common.net.JsonUtil;
import com.hfd.common.util.LogUtils;
import com.hfd.common.util.ToastUtil;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.bean.ValuationEditBean;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.FormBody;

public class ValuationEditActivity extends BaseActivity {
    /**
     * 返回
     */
    private ImageView ivBack;

    /**
     * 主题
     */
    private RadioGroup rgTheme;

    /**
     * 白天
     */
    private RadioButton rbDay;

    /**
     * 夜晚
     */
    private RadioButton rbNight;

    /**
     * 保存
     */
    private TextView tvSave;

    /**
     * 城市
     */
    private EditText edCity;

    /**
     * 起步价
     */
    private EditText edStartingPrice;

    /**
     * 起步里程
     */
    private EditText edStartingMileage;

    /**
     * 里程价
     */
    private EditText edMileagePrice;

    /**
     * 等候时间
     */
    private EditText edWaitingTime;

    /**
     * 等候费
     */
    private EditText edWaitingPrice;

    /**
     * Both come from intent extras that default to 0. A type other than 0 or 1 still saves through
     * postEdit but never preloads the form.
     */
    private int type, id;

    /**
     * The period sent as the "time" field; it starts as the day value, so a save without touching
     * the radio group sends day.
     */
    private String theme = "白天";

    @Override
    protected int setLayout() {
        return R.layout.activity_valuation_edit;
    }

    @Override
    protected void setView() {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);

        ivBack = fvbi(R.id.iv_back);

        rgTheme = findViewById(R.id.rg_theme);
        rbDay = findViewById(R.id.rb_day);
        rbNight = findViewById(R.id.rb_night);

        edCity = fvbi(R.id.ed_valuation_city);
        edStartingPrice = fvbi(R.id.ed_valuation_starting_price);
        edStartingMileage = fvbi(R.id.ed_valuation_starting_mileage);
        edMileagePrice = fvbi(R.id.ed_valuation_mileage_price);
        edWaitingTime = fvbi(R.id.ed_valuation_waiting_time);
        edWaitingPrice = fvbi(R.id.ed_valuation_waiting_price);

        tvSave = fvbi(R.id.tv_valuation_save);
    }

    @Override
    protected void setData() {
        // Only type 1 loads the stored rule; in other modes the form starts empty.
        if (type == 1) {
            getIDData(id);
        }
    }

    @Override
    protected void setClick() {
        ivBack.setOnClickListener(v -> finish());
        // Any checked id other than the two buttons leaves theme unchanged.
        rgTheme.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_day) {
                theme = "白天";
            } else if (checkedId == R.id.rb_night) {
                theme = "夜晚";
            }
        });
        tvSave.setOnClickListener(v -> {
            // TextUtils.isEmpty checks the raw text, so a field holding only spaces passes this
            // check and is sent as an empty string after trimming.
            if (!TextUtils.isEmpty(edCity.getText()) && !TextUtils.isEmpty(edMileagePrice.getText()) && !TextUtils.isEmpty(edStartingMileage.getText()) && !TextUtils.isEmpty(edStartingPrice.getText()) && !TextUtils.isEmpty(edWaitingTime.getText()) && !TextUtils.isEmpty(edWaitingPrice.getText())) {
                // type 0 adds a new rule; any other value edits the rule with the intent's id.
                if (type == 0) {
                    postAdd();
                } else {
                    postEdit();
                }
            } else {
                ToastUtil.showShortToast("请输入数据");
            }
        });
    }

    /**
     * The screen closes only on code 200. Other codes and failures leave it open without any
     * message to the user; failures are logged.
     */
    private void postAdd() {
        // Builds the JSON body from the trimmed fields and the current theme; unlike postEdit, it
        // sends no id.
        HashMap<String, String> params = new HashMap<>();
        params.put("city", edCity.getText().toString().trim());
        params.put("time", theme);
        params.put("startPrice", edStartingPrice.getText().toString().trim());
        params.put("startRoad", edStartingMileage.getText().toString().trim());
        params.put("price", edMileagePrice.getText().toString().trim());
        params.put("treeWaitingTime", edWaitingTime.getText().toString().trim());
        params.put("waitingPrice", edWaitingPrice.getText().toString().trim());

        HttpBuiler.postString("http://203.0.113.10:8096/shunfengche/system/carPay/add").content(JsonUtil.toJson(params)).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
            @Override
            public void onResponse(PublicData response, int i) {
                if (response.getCode() == 200) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.e("postAdd错误" + e.getMessage());
            }
        });
    }

    private void postEdit() {
        // Sends the same fields plus id with a PUT; they are first built as form fields and then
        // converted to JSON by JsonUtil.convertFormBodyToJson. As in postAdd, only code 200 closes
        // the screen.
        HttpBuiler.putStringBuilder("http://203.0.113.10:8096/shunfengche/system/carPay/edit", JsonUtil.convertFormBodyToJson(new FormBody.Builder().add("id", String.valueOf(id)).add("city", edCity.getText().toString().trim()).add("time", theme).add("startPrice", edStartingPrice.getText().toString().trim()).add("startRoad", edStartingMileage.getText().toString().trim()).add("price", edMileagePrice.getText().toString().trim()).add("treeWaitingTime", edWaitingTime.getText().toString().trim()).add("waitingPrice", edWaitingPrice.getText().toString().trim()).build())).build().execute(new GenericsCallback<PublicData>(new JsonGenericsSerializator()) {
            @Override
            public void onResponse(PublicData response, int i) {
                if (response.getCode() == 200) {
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.e("postEdit错误" + e.getMessage());
            }
        });
    }

    /**
     * Fills the form from the stored rule on code 200 with data; other responses leave the fields
     * as they were, and failures are only logged.
     */
    public void getIDData(int id) {
        HashMap<String, String> params = new HashMap<>();
        HttpBuiler.getInfo("http://203.0.113.10:8096/shunfengche/system/carPay/" + id, params).build().execute(new GenericsCallback<ValuationEditBean>(new JsonGenericsSerializator()) {
            @Override
            public void onResponse(ValuationEditBean response, int i) {
                if (response.getCode() == 200 && response.getData() != null) {
                    ValuationEditBean.DataDTO dataDTO = response.getData();
                    edCity.setText(dataDTO.getCity());
                    edStartingPrice.setText(String.valueOf(dataDTO.getStartPrice()));
                    edStartingMileage.setText(String.valueOf(dataDTO.getStartRoad()));
                    edMileagePrice.setText(String.valueOf(dataDTO.getPrice()));
                    edWaitingTime.setText(String.valueOf(dataDTO.getTreeWaitingTime()));
                    edWaitingPrice.setText(String.valueOf(dataDTO.getWaitingPrice()));
                    // Any period other than the exact day value selects night, and a null time
                    // throws NullPointerException. Checking a button also updates theme through
                    // the group's listener once setClick has registered it.
                    if (dataDTO.getTime().equals("白天")) {
                        rbDay.setChecked(true);
                    } else {
                        rbNight.setChecked(true);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.e("getQuery错误" + e.getMessage());
            }
        });
    }
}
