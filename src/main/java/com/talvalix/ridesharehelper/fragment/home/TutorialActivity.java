/*
 * Shows a step-by-step driver guide in a vertical list. setView reads the type extra and finds the
 * views, then setData picks the title and builds the steps: two steps when type is 1, four
 * otherwise. Each step's requirement text comes from matter, and TutorialAdapter renders the list.
 */
package com.talvalix.ridesharehelper.fragment.home;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hfd.common.base.BaseActivity;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.bean.TutorialBean;
import com.talvalix.ridesharehelper.fragment.Adapter.TutorialAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Driver guide chosen by the "type" extra: 1 ride-hailing platforms, otherwise car-pooling platforms.
 */
public class TutorialActivity extends BaseActivity {
    /**
     * Read once in setView and used by setData, which runs after it in BaseActivity.onCreate.
     */
    private int type;
    private TextView tvTitle;
    private RecyclerView rvTutorial;

    @Override
    protected int setLayout() {
        return R.layout.activity_tutorial;
    }

    @Override
    protected void setView() {
        // A missing extra gives 0, which falls into the four-step car-pooling guide.
        type = getIntent().getIntExtra("type", 0);
        tvTitle = fvbi(R.id.tv_title);
        rvTutorial = fvbi(R.id.rv_tutorial);
    }

    @Override
    protected void setData() {
        List<TutorialBean> list = new ArrayList<>();
        // Only the value 1 selects this branch; 0, 2 or any other value gets the else branch.
        if (type == 1) {
            tvTitle.setText("网约车平台车主入门");
            list.add(new TutorialBean("第一步：了解准入条件", "网约车属于经营性客运，驾驶员和车辆都要符合当地交通运输主管部门的规定。", R.mipmap.img_gd_1,
                    matter("年满18周岁，上限以当地规定为准", "持有相应准驾车型的驾驶证，具有3年以上驾驶经历",
                            "7座及以下乘用车，安装具有行驶记录功能的卫星定位装置和应急报警装置，车况符合运营安全标准",
                            "无交通肇事、危险驾驶、暴力犯罪记录，无吸毒和饮酒后驾驶记录，最近连续3个记分周期内没有记满12分")));
            list.add(new TutorialBean("第二步：注册与取证", "在平台应用中提交证件资料，审核通过后按当地要求办理从业证件，再开始接单。", R.mipmap.img_gd_2,
                    matter("以身份证信息核验，须在准入年龄范围内", "上传驾驶证，证件须在有效期内",
                            "上传行驶证，车辆按时年检，按规定投保营运车辆保险",
                            "取得网络预约出租汽车驾驶员证和车辆运输证后方可运营")));
        } else {
            tvTitle.setText("顺风车平台车主入门");
            list.add(new TutorialBean("第一步：实名注册", "下载平台应用，用本人手机号注册，完成实名认证和人脸识别。", R.mipmap.img_dd_1,
                    matter("一般为18至60周岁，以平台规定为准", "持有有效的机动车驾驶证", "本人或家人名下的非营运私家车", "注册信息须真实，本人驾驶")));
            list.add(new TutorialBean("第二步：提交证件审核", "上传驾驶证、行驶证和车辆照片，等待平台审核。", R.mipmap.img_dd_2,
                    matter("与身份证信息一致", "准驾车型与车辆相符，驾龄以平台规定为准", "7座及以下小客车，按时年检并投保交强险", "无犯罪记录和严重交通违法记录")));
            list.add(new TutorialBean("第三步：发布行程并接单", "审核通过后发布自己的顺路行程，选择同路乘客，并与乘客确认上车地点和时间。", R.mipmap.img_dd_3,
                    matter("审核通过后方可接单", "驾驶证须在有效期内", "车内不得超载", "每日接单次数以当地规定为准")));
            list.add(new TutorialBean("第四步：安全出行与费用", "顺风车是合乘出行，费用按平台规则分摊出行成本，不以盈利为目的；到达后在平台确认行程并互评。", R.mipmap.img_dd_4,
                    matter("身体健康，不疲劳驾驶", "遵守交通规则，不酒后驾驶", "车况良好，定期保养", "不私自加价，不绕路")));
        }
        // A LinearLayoutManager built this way lays items out vertically.
        rvTutorial.setLayoutManager(new LinearLayoutManager(mContext));
        rvTutorial.setAdapter(new TutorialAdapter(list));
    }

    /**
     * Joins four requirement texts, each after a fixed label, with newlines between them.
     * matter("a", "b", "c", "d") yields four lines: 年龄限制：a, 驾照要求：b, 车辆条件：c and 其他要求：d.
     */
    private static String matter(String age, String licence, String car, String other) {
        return "年龄限制：" + age + "\n驾照要求：" + licence + "\n车辆条件：" + car + "\n其他要求：" + other;
    }

    @Override
    protected void setClick() {
        // The back icon closes this screen and returns to whatever opened it.
        fvbi(R.id.iv_back).setOnClickListener(v -> finish());
    }
}
