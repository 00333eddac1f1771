/*
 * Shows one of six rideshare help articles, picked by an integer intent extra, as a heading plus a
 * scrolling list of titled sections, and may show a full-screen interstitial ad over it. setView
 * reads the extras and binds the views. When LCAppcation.isShowAd(2) is true, it also builds a
 * manually loaded interstitial, registers the same placement for auto-loading, and schedules a
 * show two seconds later. setData then builds the section list for the chosen type and hands it to
 * KnowledgeAdapter. The handler, the interstitial and the placement-id map are shared between that
 * setup and onDestroy, which cancels the pending show, unregisters the placements and detaches the
 * listeners.
 */
package com.talvalix.ridesharehelper.fragment.knowledge;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.hfd.common.base.BaseActivity;
import com.talvalix.ridesharehelper.LCAppcation;
import com.talvalix.ridesharehelper.MainActivity;
import com.talvalix.ridesharehelper.R;
import com.talvalix.ridesharehelper.ad.util.SDKUtil;
import com.talvalix.ridesharehelper.bean.TutorialBean;
import com.talvalix.ridesharehelper.fragment.Adapter.KnowledgeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen for a single article; its layout comes from setLayout, and the BaseActivity hooks
 * setView, setData and setClick fill it in.
 */
public class KnowledgeActivity extends BaseActivity {

    private static final String TAG = "KnowledgeActivity";

    private ImageView ivBack;
    private TextView tvTitle, tvKnowledgeName, tvKnowledgeDes, tvKnowledgeMatter;
    private RecyclerView rvKnowledge;
    /**
     * Selects the article in setData; 0 is both the field default and the fallback when the intent
     * carries no "type" extra, so a bare launch shows the first article.
     */
    private int type = 0;
    /**
     * Taken as-is from the "title" extra for the toolbar text; it stays null when the extra is
     * missing.
     */
    private String title;

    private KnowledgeAdapter adapter;
    /**
     * Sections of the current article, built fresh in setData and owned by the adapter from then
     * on.
     */
    private List<TutorialBean> list;

    @Override
    protected void setView() {
        // Any value outside 0 to 5 matches no case in setData, which leaves the list empty and the
        // heading views untouched.
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        ivBack = fvbi(R.id.iv_back);
        tvTitle = fvbi(R.id.tv_title);
        tvKnowledgeName = fvbi(R.id.tv_knowledge_title);
        tvKnowledgeDes = fvbi(R.id.tv_knowledge_des);
        tvKnowledgeMatter = fvbi(R.id.tv_knowledge_matter);
        rvKnowledge = fvbi(R.id.rv_knowledge);

        // Sets only the toolbar text; the article heading is filled later in setData from the
        // chosen type.
        tvTitle.setText(title);

        // All ad work is gated here, so when the check is false, no interstitial is created, no
        // placement is registered and nothing is posted to mHandler.
        if (LCAppcation.getInstance().isShowAd(2)) {
            // Must run before loadCpAd and before the delayed task, because both dereference
            // mInterstitialAd, which is only assigned here.
            initCpInterstitialAd();
            loadCpAd();
            initCpAutoLoad();
            isCpAdReady();
            // Show the interstitial shortly after the page opens
            mHandler.postDelayed(() -> {
                // Records entry into the show scenario under the same scenario id that
                // getCpATShowConfig passes at show time, so the two share the scenario key.
                ATInterstitial.entryAdScenario(LCAppcation.interstitialAdId, "interstitial_ad_show_1");
                // Readiness comes from the manually loaded instance, but the display itself goes
                // through the auto-load path in showCpAd; if nothing has loaded within the 2000 ms
                // delay, the ad is simply not shown.
                if (mInterstitialAd.isAdReady()) {
                    showCpAd();
                }
            }, 2000);
        }
    }

    /**
     * Relies on the text views and RecyclerView bound in setView, since every case writes to
     * tvKnowledgeName and the end of the method uses rvKnowledge.
     */
    @Override
    protected void setData() {
        list = new ArrayList<>();
        // Each case sets the heading views and appends sections in display order. Section counts
        // are 2, 1, 2, 6, 6 and 3 for types 0 to 5; for example, type 3 yields the six
        // registration steps.
        switch (type) {
            case 0:
                tvKnowledgeName.setText("如何成为顺风车车主，有什么基本要求？");
                tvKnowledgeDes.setText("");
                list.add(new TutorialBean("一、基本要求",
                        "1、年龄要求一般要求在 18岁至70岁 之间，部分平台可能对年龄上限有更严格的规定（如60岁或65岁）需确保年龄在平台规定的范围内，否则无法注册。\n" +
                                "2、驾驶证要求持有 C2及以上驾照且驾龄需满 1年以上（部分平台可能要求了年以上）驾驶证需在有效期内，且无重大交通违法记录(如酒驾、毒驾、肇事逃逸等)\n" +
                                "3、车辆要求车辆需为7座及以下的非营运私家车，且车龄通常不超过15年（部分平台要求更短，如6年或10年）车辆需按时通过年检，并投保有效的 交强险，部分平台还要求投保第三者责任险或车上人员责任险C\n" +
                                "4、背景审查无犯罪记录，无暴力犯罪、危险驾驶犯罪等不良记录。最近 3个记分周期内无记满12分的记录部分平台会进行 人脸识别或身份验证，确保车主身份真实。\n" +
                                "5、其他要求身体健康，无影响驾驶的疾病（如癫痫、心脏病等）部分平台可能要求车辆安装GPS定位设备或符合其他安全标准。"
                        , 0, ""));
                list.add(new TutorialBean("二、注意事项",
                        "1、合规运营顺风车属于 合乘出行，不得以盈利为目的。需遵守平台规则，不得超载、绕路或违规收费\n" +
                                "2、安全驾驶确保车辆状况良好，定期保养遵守交通规则，避免疲劳驾驶。\n" +
                                "3、乘客安全核实乘客身份避免搭载可疑人员及时联系平台或报警。遇到紧急情况，\n" +
                                "4、费用分摊顺风车费用通常由平台根据里程计算，车主不得私自加价。部分平台会收取一定的服务费，需提前了解。"
                        , 0, ""));
                break;
            case 1:
                tvKnowledgeName.setText("顺风车预约平台的注意事项与使用说明！");
                // Only this case writes tvKnowledgeMatter; the other cases leave it at whatever
                // the layout defines. This case also leaves tvKnowledgeDes unchanged.
                tvKnowledgeMatter.setText("注意事项");
                // The whole article is one section with an empty title, so the adapter shows a
                // single block of numbered lines.
                list.add(new TutorialBean("", "1、提前预约:建议提前1天进行预约，尤其在长途行程中，接单时间可能需要1天左右。避免提前3到5天预约，因为可能带来不确定性。\n" +
                        "2、选择正规平台:选择知名且合规的平台，如滴滴顺风车、哈啰顺风车等，以确保行程的安全性和合法性。\n" +
                        "3、核对车主信息:在预约前，仔细查看车主的评价、信用分、车辆信息等，确保信息真实可靠。确认车辆型号、颜色、车牌号码，并将信息告知亲友。\n" +
                        "4、安全上车地点选择人多、光线明亮且有监控的地方上车，避免偏僻、黑暗的角落。尽量在公共场所如商场、加油站附近等待。\n" +
                        "5、行程中保持警惕:上车后坐在后排座位，系好安全带，不要在车上熟睡，保持警觉，避免与车主发生争执。确认行程路线，若发现路线与预定不符，及时提出疑问。\n" +
                        "6、费用与支付提前与车主确认是否需要分摊过路费等额外费用，避免行程中产生纠纷。优先使用平台支付，避免私下交易，以确保权益和安全。\n" +
                        "7、紧急情况处理保持手机畅通，以便在需要时联系外界，立即向亲友发送定位和求若感觉不安全或遭遇危险助信息，或拨打报警电话。使用说明\n" +
                        "8、下载并注册平台APP从应用商店下载所选顺风车平台的APP，完成注册并登录。\n" +
                        "9、输入行程信息:打开APP，选择“顺风车”功能，输入出发地和目的地，选择出发时间。" +
                        "10、选择乘车人数和类型根据实际需求选择乘车人数（一般不超过了人）选择是否拼车或独享。\n" +
                        "10、发布行程并等待接单确认信息无误后，发布行程。等待车主接单，平台会推荐合适的车主。\n" +
                        "11、与车主沟通:接单后，通过平台与车主确认上车地点和时间，如有特殊需求(如行李较多)，提前与车主沟通。\n" +
                        "12、行程中与结束后行程中保持与车主的良好沟通，确保行程顺利到达目的地后，在平台上确认行程结束，并进行评价和支付。\n" +
                        "13、评价与反馈对车主的服务进行评价，帮助其他用户参考，若遇到问题，及时通过平台反馈或投诉。"
                        , 0, ""));
                break;
            case 2:
                tvKnowledgeName.setText("顺风车相关的法律问题及常见问题解答!");
                tvKnowledgeDes.setText("");
                list.add(new TutorialBean("一、法律问题", "1、顺风车是否属于营运车辆\n" +
                        "2、顺风车不属于网约车，无需办理《网络预约出租汽车运输证》和《网络预约出租汽车驾驶员证》。顺风车本质上是私人小客车合乘，属于驾驶员和合乘者各方自愿的民事行为，不属于经营性客运活动。但需注意，部分地区对顺风车有具体规定，如每日接单次数限制、费用分摊比例等，需遵守当地规定。\n" +
                        "3、顺风车费用分摊的合法性\n" +
                        "4、顺风车司机不得通过顺风车服务谋取经济利益费用分摊应仅限于出行成本的合理分摊。若被认定为以营利为目的，可能被视为非法营运，面临罚款等处罚\n" +
                        "5、交通事故责任划分无偿顺风车:根据《道路交通安全法》，双方按照过错推定原则承担责任。若事故由搭车者故意造成，司机免责;若搭车者存在过失且与司机过失有共同原因力，按过失相抵原则分担损失:若司机尽了注意义务，可减轻责任;若因第三人导致损害，赔偿责任主要由第三人承担。有偿顺风车:司机与搭车者之间形成有偿顺路搭车的法律上的权利义务关系，责任划分需根据具体情况判断。\n" +
                        "6、平台责任\n" +
                        "7、顺风车平台需对车主和乘客的身份信息进行审核，并提供一定的安全保障措施。若平台未尽到审核义务或安全保障义务，可能需承担相应责任",
                        0, ""));
                list.add(new TutorialBean("二、常见问题解答", "1、顺风车是否需要取得相关营运资质顺风车不需要办理营运资质，但需遵守当地关于私人小客车合乘的规定。例如，部分地区规定每辆车每天合乘出行暂限定为两次，同一合乘线路可以多人共同合乘。\n" +
                        "2、顺风车司机被运管拦下如何应对明确表示自己不是营运车，不需要人证或车证。说明车上的是在顺风车平台上接到的合乘人，不是乘客。强调收取的费用是平台按照规则计算出来的出行成本分摊，并非自己决定价格，并非以顺风车的名义从事经营活动。\n" +
                        "3、顺风车乘客逃单或取消订单怎么办若乘客逃单，可向平台投诉，提供相关证据，要求平台协助处理。若乘客临时取消订单，且平台规则允许乘客取消但司机不可取消，可向平台反馈，要求平台优化规则或给予补偿。\n" +
                        "4、顺风车高速费由谁承担不同平台规则不同，一般城际单司机付高速费，同城单乘客付高速费。若乘客不愿意出高速费，司机应提前告知。若乘客要赖，可向平台投诉。\n" +
                        "5、顺风车司乘配合问题顺风车价格较低，需要乘客更高的配合度，如提前到路边等候、下车前提前确认、没有特殊情况一般不进小区等。若乘客不配合，司机可向平台反馈。\n" +
                        "6、顺风车车内文明问题对司机提出不合理要求或部分乘客可能因心态问题，指责司机，导致司乘争吵。司机应保持冷静，若无法沟通，可向平台投诉。\n", 0, ""));
                break;
            case 3:
                tvKnowledgeName.setText("顺风车注册流程!");
                tvKnowledgeDes.setText("顺风车注册流程通常包括以下几个关键步骤，以下以主流平台为例进行说明：");
                list.add(new TutorialBean("一、选择平台并扫码注册", "1、选择平台:目前市场上主流的顺风车平台有滴滴顺风车、高德顺风车、哈啰顺风车等。根据个人喜好和平台服务范围选择合适的平台。\n" +
                        "2、扫码注册:通过平台提供的二维码或官方链接进入注册页面。部分平台会推出注册有奖活动，如高德顺风车注册后完成首单可获得现金奖励。", 0, ""));
                list.add(new TutorialBean("二、填写基本信息并上传资料", "1、填写手机号:在注册页面输入常用手机号，并进行手机验证。\n" +
                        "2、上传证件照片:根据平台要求，上传身份证、驾驶证、行驶证的正反面照片。部分平台可能还要求上传车辆外观照片(如车前45度角的全车照片)\n" +
                        "3、确认信息无误:仔细核对上传的证件信息，确保准确无误。", 0, ""));
                list.add(new TutorialBean("三、等待平台审核", "1、提交资料:确认信息无误后，点击提交按钮将资料提交给平台审核。\n" +
                        "2、等待审核结果:平台会对提交的资料进行审核审核时间通常不会太长，一般在1-3个工作日内完成。审核期间，请保持手机畅通，以便接收平台的审核结果通知。", 0, ""));
                list.add(new TutorialBean("四、审核通过并下载APP", "1、接收审核结果:审核通过后，会收到平台发送的短信或APP通知。\n" +
                        "2、下载APP:根据通知提示，到应用商店下载对应平台的APP", 0, ""));
                list.add(new TutorialBean("五、登录APP并开启顺风车功能", "1、登录APP:使用注册时填写的手机号和密码登录APP。\n" +
                        "2、开启顺风车功能:在APP中找到顺风车功能入口，点击开启。部分平台可能还需要设置常用路线或进行其他相关设置。", 0, ""));
                list.add(new TutorialBean("六、开始接单", "1、发布行程:在APP中发布自己的行程信息，包括出发地、目的地、出发时间等。\n" +
                        "2、等待匹配订单:平台会根据行程信息进行匹配将合适的订单推送给车主。\n" +
                        "3、接单并完成行程:车主接单后，按照约定时间，地点接乘客，并安全送达目的地。完成行程后，根据平台规则收取相应费用。", 0, ""));
                break;
            case 4:
                tvKnowledgeName.setText("拼车出行前必知的五大要点");
                tvKnowledgeDes.setText("拼车出行前必知的五大要点拼车出行既能节省成本，又能减少碳排放，但需提前做好准备以保障安全和顺利。以下是拼车前必须关注的五大要点，涵盖安全、费用、沟通等关键环节。");
                list.add(new TutorialBean("一、确认拼车平台或车主的合法性", "1、选择正规平台使用知名拼车平台（如滴滴顺风车、哈啰顺风车、嘀嗒出行等），这些平台通常会对车主进行身份、车辆和驾驶资质审核，并提供行程保险和紧急求助功能。避免通过非正规渠道（如社交媒体群组）拼车，以防遭遇诈骗或安全隐患。\n" +
                        "2、核实车主信息查看车主的姓名、车牌号、车型等信息，确保与平台显示一致。优先选择信用分高、评价好的车主，降低风险", 0, ""));
                list.add(new TutorialBean("二、明确费用分摊规则", "1、提前沟通费用确认费用是否包含高速费、停车费等额外支出，避免行程中产生纠纷。例如:城际拼车的高速费通常由车主承担，而同城拼车可能由乘客分摊。\n" +
                        "2、避免私下交易通过平台支付费用，确保资金安全，并保留交易记录作为凭证。私下转账可能面临诈骗风险，且无法享受平台提供的保障。", 0, ""));
                list.add(new TutorialBean("三、规划行程细节并确认时间", "1、明确上下车地点与车主协商具体的上下车位置，优先选择安全、易识别的地点（如地铁站、商场门口）避免偏僻或无监控的区域，确保人身安全。\n" +
                        "2、预留充足时间提前到达上车点，避免因迟到影响行程若需临时调整时间，应尽早与车主沟通，尊重对方安排。", 0, ""));
                list.add(new TutorialBean("四、保障个人安全与隐私", "1、分享行程信息将车牌号、车主信息、行程路线告知亲友，并开启平台提供的行程分享功能。例如:滴滴顺风车的“行程分享”功能可实时同步位置给紧急联系人。\n" +
                        "2、注意车内行为规范上车后坐在后排，系好安全带避免与车主过度攀谈或透露敏感信息（如家庭住址、财务情况）若发现车主行为异常(如路线偏离、言语骚扰)，立即联系平台或报警", 0, ""));
                list.add(new TutorialBean("五、准备应急方案", "1、携带必要物品随身携带手机、充电宝、少量现金和紧急药品，以备不时之需。保存当地交通执法部门或平台的客服电话(如滴滴客服)\n" +
                        "2、应对突发情况若行程中发生交通事故或纠纷，优先确保人身安全及时联系平台或报警保留相关证据(如聊天记录、照片、视频)，以便后续维权。安全第一：选择正规平台，核实信息，分享行程。安全第一:提前沟通费用、路线和时间，避免纠纷。明确规则:保持警惕:注意车内行为，随时准备应急。通过以上五点，拼车出行既能享受便利，又能最大限度降低风险。祝您旅途顺利!", 0, ""));
                // Adds a sixth entry with an empty title and empty body after the five titled
                // sections.
                list.add(new TutorialBean("", "", 0, ""));
                break;
            case 5:
                tvKnowledgeName.setText("私家车跑顺风车出事故必须是否可以理赔？");
                tvKnowledgeDes.setText("私家车跑顺风车出事故时，保险是否理赔需结合具体情况判断，核心在于是否改变车辆使用性质且显著增加风险，以下为具体分析:");
                list.add(new TutorialBean("一、理赔条件", "1、未改变车辆使用性质顺风车属于私人小客车合乘行为，车主不以营利为目的，仅收取合理的分摊费用。车主的接单频率较低，行驶路线与日常路线一致，未显著增加驾驶风险:\n\n" +
                        "2、符合保险合同约定车主需确保车辆保险在有效期内，且未违反保险合同中的任何条款。车主在事故发生后应及时通知保险公司，并配合保险公司的调查和理赔流程。", 0, ""));
                list.add(new TutorialBean("二、拒赔情形", "1.改变车辆使用性质若车主频繁接单、行驶路线不固定、以盈利为目的或接单量超出合理范围，可能被认定为改变了车辆使用性质。在此情况下，若车主未通知保险公司，保险公司有权拒绝理赔。\n" +
                        "3、违反保险合同条款:若车主在保险合同中隐瞒了车辆使用性质或存在其他违约行为，保险公司也可能拒绝理赔。", 0, ""));
                list.add(new TutorialBean("三、司法实践与案例分析", "1、支持理赔的案例:法院认为，若车主在不改变用车途经路线的情况下向他人提供合乘服务并收取合理费用，未导致车辆行驶危险程度显著增加，则不应认定为改变车辆使用性质。在此情况下，保险公司应正常赔付。\n" +
                        "2、拒绝理赔的案例:若车主以提供顺风车服务为名进行营利性活动，导致车辆行驶危险程度显著增加，则会被认定为改变了车辆使用性质。在此情况下，保险公司有权拒绝赔偿，", 0, ""));
                break;
        }

        // The adapter is built after the switch, so it receives whatever the chosen case appended,
        // including an empty list for an unknown type.
        adapter = new KnowledgeAdapter(list);
        // Vertical linear layout: sections appear top to bottom in the order they were added.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvKnowledge.setLayoutManager(manager);
        rvKnowledge.setAdapter(adapter);
    }

    @Override
    protected void setClick() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the screen, which in turn runs onDestroy's cleanup of the handler and the
                // ad listeners.
                finish();
            }
        });
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_knowledge;
    }

    /**
     * Tracks every placement id registered for auto-loading, so onDestroy can unregister exactly
     * those; it stays empty when ads were not enabled.
     */
    private final Map<String, Boolean> mCpAutoLoadPlacementIdMap = new HashMap<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the delayed show task, so an ad is never shown for an activity that has already
        // been destroyed, even when the user leaves within the first two seconds.
        mHandler.removeCallbacksAndMessages(null);
        // Unregisters each placement added in initCpAutoLoad; the map's Boolean values are not
        // read.
        for (Map.Entry<String, Boolean> entry : mCpAutoLoadPlacementIdMap.entrySet()) {
            ATInterstitialAutoAd.removePlacementId(entry.getKey());
        }
        // The null check covers the case where ads were disabled and initCpInterstitialAd never
        // ran. Clearing the listeners releases their references to this activity.
        if (mInterstitialAd != null) {
            mInterstitialAd.setAdSourceStatusListener(null);
            mInterstitialAd.setAdDownloadListener(null);
            mInterstitialAd.setAdListener(null);
            mInterstitialAd.setAdMultipleLoadedListener(null);
        }
    }

    // region CP interstitial auto load
    private final ATInterstitialAutoLoadListener autoLoadListener = new ATInterstitialAutoLoadListener() {
        // Receives auto-load results for the placement registered in initCpAutoLoad; both outcomes
        // are only logged.
        @Override
        public void onInterstitialAutoLoaded(String placementId) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
        }

        @Override
        public void onInterstitialAutoLoadFail(String placementId, AdError errorCode) {
            Log.i(TAG, "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + errorCode.getFullErrorInfo());
        }
    };

    /**
     * Passed to ATInterstitialAutoAd.show, so these callbacks fire for ads shown through showCpAd,
     * not through the manually loaded instance.
     */
    private final ATInterstitialAutoEventListener autoCpEventListener = new ATInterstitialAutoEventListener() {
        @Override
        public void onInterstitialAdClicked(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClicked:" + entity.toString());
        }

        @Override
        public void onInterstitialAdShow(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdShow1111111111:" + entity.toString());
            // Only the show event is forwarded to MainActivity.reportInfo; the other events here
            // are logged and nothing more.
            MainActivity.reportInfo(entity);
        }

        @Override
        public void onInterstitialAdClose(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdClose:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoStart(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoStart:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoEnd(ATAdInfo entity) {
            Log.i(TAG, "onInterstitialAdVideoEnd:" + entity.toString());
        }

        @Override
        public void onInterstitialAdVideoError(AdError errorCode) {
            Log.i(TAG, "onInterstitialAdVideoError:" + errorCode.getFullErrorInfo());
        }

        @Override
        public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
            Log.i(TAG, "onDeeplinkCallback:\n" + atAdInfo.toString() + "| isSuccess:" + isSuccess);
        }

        @Override
        public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            Log.i(TAG, "onDownloadConfirm:\n" + atAdInfo.toString());
        }
    };
    // endregion


    // region CP interstitial manual load
    private ATInterstitial mInterstitialAd;
    /**
     * Created on the thread that constructs the activity and used only for the delayed show posted
     * in setView.
     */
    private final Handler mHandler = new Handler();

    /**
     * Creates the manually loaded interstitial for LCAppcation.interstitialAdId and attaches
     * revenue, event and ad-source listeners before any load starts, so no early callback is
     * missed.
     */
    private void initCpInterstitialAd() {
        mInterstitialAd = new ATInterstitial(this, LCAppcation.interstitialAdId);
        mInterstitialAd.setAdRevenueListener(new com.talvalix.ridesharehelper.ad.base.BaseActivity.AdRevenueListenerImpl());
        // Callbacks for this manually loaded instance only log their events; show reporting
        // happens in autoCpEventListener instead.
        mInterstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

                Log.i(TAG, "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
                Log.i(TAG, "onDownloadConfirm: adInfo=" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdLoaded() {
                Log.i(TAG, "onInterstitialAdLoaded");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.i(TAG, "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClicked:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdShow:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdClose:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.i(TAG, "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.i(TAG, "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });
        mInterstitialAd.setAdSourceStatusListener(new com.talvalix.ridesharehelper.ad.base.BaseActivity.ATAdSourceStatusListenerImpl());
    }

    /**
     * Starts a load on the interstitial created by initCpInterstitialAd and returns early, without
     * loading, if that instance is null.
     */
    private void loadCpAd() {
        // SDK initialisation is requested here, before the load call, on every entry into an
        // ad-enabled screen.
        SDKUtil.initSDK(this);

        if (mInterstitialAd == null) {
            return;
        }
        // The local extras map is empty, so the load passes no extra parameters.
        Map<String, Object> extraMap = new HashMap<>();
        // A custom renderer is set before load() so that it is in place when the ad is loaded.
        mInterstitialAd.setNativeAdCustomRender(new com.talvalix.ridesharehelper.ad.base.BaseActivity.NativeAdCustomRender(this));
        mInterstitialAd.setLocalExtra(extraMap);

        mInterstitialAd.load();
    }

    private void initCpAutoLoad() {
        // AutoLoad
        ATInterstitialAutoAd.init(this, null, autoLoadListener);
        // The id is put into the map before it is registered, so onDestroy's removal loop covers
        // it.
        mCpAutoLoadPlacementIdMap.put(LCAppcation.interstitialAdId, true);
        ATInterstitialAutoAd.addPlacementId(LCAppcation.interstitialAdId);
    }

    /**
     * Builds a fresh show config on each call, carrying the same scenario id entered in setView's
     * delayed task.
     */
    private ATShowConfig getCpATShowConfig() {
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        return builder.build();
    }

    /**
     * Queries readiness of the auto-loaded placement; the boolean result is not used, and the
     * decision to show is made on mInterstitialAd.isAdReady() instead.
     */
    private void isCpAdReady() {
        ATInterstitialAutoAd.isAdReady(LCAppcation.interstitialAdId);
    }

    /**
     * Shows through the auto-load API rather than mInterstitialAd.show, using autoCpEventListener
     * for events and a new revenue listener on each call.
     */
    private void showCpAd() {
        //AutoLoad ad
        ATInterstitialAutoAd.show(this,
                LCAppcation.interstitialAdId,
                getCpATShowConfig(),
                autoCpEventListener,
                new com.talvalix.ridesharehelper.ad.base.BaseActivity.AdRevenueListenerImpl());
    }
}
