/*
 * Lists the owner phone slots passed in the intent and, on request, fetches a virtual number for
 * one slot through BusinessDao so the user can dial it. requestData cancels both timers, resets
 * every row and records currentPhoneContent before calling the API. On a successful reply, that
 * row gets the virtual number, its button switches to dialing, and myTimer1 counts down how long
 * the number is shown. Every reply for the endpoint, success or failure, then starts myTimer2,
 * which keeps the other rows' buttons disabled for requestInterval seconds. Rows are tracked in
 * callPhoneContent, and both countdown listeners share their target view through setTv.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.IntentUtil;
import com.cyleto.erp.Util.MyCountDownTimer;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.OwnerSecrecyPhoneBean;
import com.cyleto.erp.bean.RequestCallBindRecordCheckSecrecyPhoneBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.LoginEvent;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 这个类已被废弃
 */
@Deprecated
public class ConnectOwnerWithBusinessActivity extends SubBaseActivity {
    @BindView(R.id.tvPhoneTitle)
    TextView tvPhoneTitle;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.llPhoneContent)
    LinearLayout llPhoneContent;
    @BindView(R.id.tvTip)
    TextView tvTip;
    @BindView(R.id.tvUserPhone)
    CustomTextView tvUserPhone;
    @BindView(R.id.titleView)
    TitleView titleView;

    /**
     * Each entry becomes one row, and the string is stored as that row's tag.
     */
    private ArrayList<String> phones;
    private String houseId;

    /**
     * These pixel sizes are computed once from dp values and reused for the padding and margins of
     * every generated row.
     */
    private int dp20;
    private int dp15;
    private int dp10;
    private int dp5;

    private BusinessDao dao;

    /**
     * The onApiSuccess handler picks its views through this field, so requestData must set it
     * before the DAO call goes out.
     */
    private RelativeLayout currentPhoneContent;
    private LinearLayout.LayoutParams rlParams;
    /**
     * Each value always holds three views, in the order title, button and date, and the code reads
     * them by index 0, 1 and 2.
     */
    private ArrayMap<RelativeLayout, ArrayList<TextView>> callPhoneContent = new ArrayMap<>();

    private RequestCallBindRecordCheckSecrecyPhoneBean requestBean;

    private MyCountDownTimer myTimer1;
    private MyCountDownTimer myTimer2;
    /**
     * This is used when the server's effectiveTime converts to 0, giving a 60 × 1000 = 60000 ms
     * display.
     */
    private int defaultSecond = 60;     //默认展示时长
    /**
     * This is the cooldown in seconds; myTimer2 gets 5 × 1000 = 5000 ms.
     */
    private int requestInterval = 5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Cancelling the timers stops later ticks from touching views after the activity is
        // destroyed.
        myTimer1.cancel();
        myTimer2.cancel();
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        phones = getIntent().getStringArrayListExtra("StringArrayListExtra");
        houseId = getIntentStr("strExtra");

        if (phones == null || TextUtils.isEmpty(houseId)) {
            ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            finish();
        }

        dp20 = TDevice.dpToPixel(20);
        dp15 = TDevice.dpToPixel(15);
        dp10 = TDevice.dpToPixel(10);
        dp5 = TDevice.dpToPixel(5);

        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);

        // A single request object is reused for every lookup. Its key, type and type name stay
        // fixed, and only the index changes in requestData.
        requestBean = RequestCallBindRecordCheckSecrecyPhoneBean.create();
        requestBean.setKey(houseId);
        requestBean.setType("1");
        requestBean.setTypeName("业主");

        // No total time is set here, because onApiSuccess sets it for each reply from the server's
        // effectiveTime.
        myTimer1 = MyCountDownTimer.newInstance()
                .setTimeInterval(1000)
                .setCountDownListener(countDownListener1);

        myTimer2 = MyCountDownTimer.newInstance()
                .setSumTime(requestInterval * 1000)
                .setTimeInterval(1000)
                .setCountDownListener(countDownListener2);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_connect_owner_with_business;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("查看业主号码", true, false);
        String phone = SpUtil.getProperty(SpHelper.getUser(), "mobile", "");
        tvUserPhone.setConcatText(phone, "-", 0xFF3093FE);
        initLlPhoneContent(phones);

        //默认请求第一条数据
        if (llPhoneContent.getChildCount() > 0) requestData(0);
    }

    /**
     * The timers are cancelled first, so a pending onFinish cannot reset rows in the middle of a
     * new lookup. reset(null) then returns every row to "查看" before the new index and current row
     * are recorded.
     */
    private void requestData(int index) {
        if (myTimer1.isRunning()) myTimer1.cancel();
        if (myTimer2.isRunning()) myTimer2.cancel();
        reset(null);

        requestBean.setIndex(String.valueOf(index));
        // The child position matches the index that createBtn received, because rows are added in
        // list order.
        currentPhoneContent = (RelativeLayout) llPhoneContent.getChildAt(index);
        dao.callBindRecordCheckSecrecyPhone(requestBean);
    }

    private void initLlPhoneContent(ArrayList<String> phones) {
        if (phones == null) return;
        for (String phone : phones) {
            llPhoneContent.addView(createItems(phone));
        }
    }

    private RelativeLayout createItems(String phone) {
        RelativeLayout rl = new RelativeLayout(_activity);

        if ( rlParams == null ) rlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        rl.setLayoutParams(rlParams);
        rl.setPadding(dp15, dp10, dp15, dp10);
        rl.setBackgroundResource(R.drawable.base_bg_with_bottom_line);

        // The count is read before this row is added. For the third phone it is 2, giving the
        // title "被叫号码3：" with id 3 and button index "2".
        int num = llPhoneContent.getChildCount();

        TextView title = createTitle(num + 1);
        TextView tvBtn = createBtn(String.valueOf(num), title);
        TextView tvDate = createData(title);

        rl.addView(title);
        rl.addView(tvBtn);
        rl.addView(tvDate);

        ArrayList<TextView> views = new ArrayList<>();
        views.add(title);
        views.add(tvBtn);
        views.add(tvDate);
        callPhoneContent.put(rl, views);

        rl.setTag(phone);

        return rl;
    }

    private TextView createData(TextView title) {
        TextView tv = new TextView(_activity);
        RelativeLayout.LayoutParams tvDateParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The date line is placed below the title by the title's id, which createTitle sets before
        // this runs.
        tvDateParams.addRule(RelativeLayout.BELOW, title.getId());
        tvDateParams.setMargins(0, dp5, 0, 0);
        tv.setLayoutParams(tvDateParams);
        tv.setTextSize(13);
        tv.setTextColor(0xFFA4A4A4);
        tv.setVisibility(View.GONE);
        return tv;
    }

    private TextView createTitle(int id) {
        CustomTextView tv = new CustomTextView(_activity);
        RelativeLayout.LayoutParams tvTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, TDevice.dpToPixel(35));
        tv.setLayoutParams(tvTitleParams);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        tv.setTextColor(0xFF444444);
        tv.setTextSize(15);
        tv.setText("被叫号码".concat(String.valueOf(id)).concat("："));
        tv.setConcatText("业主电话");
        // The button and date layout rules anchor to this id, so it must be set before createBtn
        // and createData are called.
        tv.setId(id);

        return tv;
    }

    private TextView createBtn(final String num, final TextView title) {
        final TextView tv = new TextView(_activity);
        RelativeLayout.LayoutParams tvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvParams.setMargins(dp20, 0, 0, 0);
        tvParams.addRule(RelativeLayout.ALIGN_BOTTOM, title.getId());
        tvParams.addRule(RelativeLayout.ALIGN_TOP, title.getId());
        tvParams.addRule(RelativeLayout.RIGHT_OF, title.getId());
        tv.setLayoutParams(tvParams);
        tv.setBackgroundResource(R.drawable.bg_btn_distribution_loan_comm_warn);
        tv.setPadding(dp20, 0, dp20, 0);
        tv.setText("查看");
        tv.setTextColor(0xFFFFffff);
        tv.setTextSize(15);
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text doubles as its state. "查看" starts a lookup and "拨打" dials the
                // virtual number stored in the button's tag. Countdown text such as "4秒后可查看"
                // matches neither branch.
                if ("查看".equals(tv.getText().toString().trim())) {
                    requestData(Func.toInt(num));
                } else if ("拨打".equals(tv.getText().toString().trim())) {
                    IntentUtil.callPhoneNumber(_activity, (String) tv.getTag());
                }
            }
        });

        return tv;
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // On a failed lookup, the tip is shown and the cooldown starts with no exempt button, so
        // every row's button is disabled.
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            hideLoading();
            showTipDialog(tip);
            countDownListener2.setTv(null);

            myTimer2.start();
        } else super.onApiFailure(url, errorCode, tip, e);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        if ("/m/om/callBindRecord/checkSecrecyPhone".equals(url)) {
            OwnerSecrecyPhoneBean dataBean = GsonUtil.toBean(data, OwnerSecrecyPhoneBean.class);
            // The exemption is cleared first, and only a reply with a virtual number sets it
            // again.
            countDownListener2.setTv(null);
            if (dataBean != null && dataBean.getData() != null ) {
                if (!TextUtils.isEmpty(dataBean.getData().getVirtualMobile())) {
                    //successful process
                    ArrayList<TextView> views = callPhoneContent.get(currentPhoneContent);
                    TextView title = views.get(0);
                    TextView btn = views.get(1);
                    TextView date = views.get(2);


                    // effectiveTime is in seconds, so "120" gives a 120000 ms countdown, and 0
                    // falls back to defaultSecond.
                    int effectiveTime = Func.toInt(dataBean.getData().getEffectiveTime()); // second
                    if (effectiveTime == 0) effectiveTime = defaultSecond;

                    //修改UI
                    btn.setTag(dataBean.getData().getVirtualMobile());
                    btn.setText("拨打");

                    ((CustomTextView) title).setConcatText(dataBean.getData().getVirtualMobile(), "-", 0xFFff0000);

                    //启动第一个倒计时：控制虚拟手机号展示时间
                    countDownListener1.setTv(date);
                    // The button that just received a number is exempt from the cooldown, so the
                    // user can still tap it to dial.
                    countDownListener2.setTv(btn);
                    myTimer1.setSumTime(effectiveTime * 1000);
                    myTimer1.start();
                } else {
                    showTipDialog("未知错误，请联系管理员或稍后重新查看！");
                }
            } else {
                showTipDialog("数据解析异常，请联系管理员或稍后重新查看！");
            }

            //启动第二个倒计时：控制重新获取虚拟手机号时间
            myTimer2.start();
        }
    }

    private void showTipDialog(String tip) {
        ConfirmDialog render = ConfirmDialog.getInstance(_activity).render(tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The dialog shows one button, and its listener adds no action of its own.
        render.setSingleBtn();
        render.show();
    }

    /**
     * This base class lets each timer listener redirect its updates to a different TextView
     * through setTv.
     */
    private abstract class OnCountDownListener implements  MyCountDownTimer.OnCountDownListener {
        protected TextView tv;

        public void setTv(TextView tv) {
            this.tv = tv;
        }
    }

    private void reset(RelativeLayout rl) {
        // Rows are left untouched while the activity is finishing.
        if (isFinishing()) return;

        for ( Map.Entry<RelativeLayout, ArrayList<TextView>> entry : callPhoneContent.entrySet()) {
            // Passing null resets every row, while passing a row skips that row and keeps its
            // current state.
            if ( rl == null || !rl.equals(entry.getKey())) {//去除当前
                ArrayList<TextView> views = entry.getValue();
                TextView title = views.get(0);
                TextView btn = views.get(1);
                TextView date = views.get(2);
                ((CustomTextView)title).setConcatText("业主电话");
                btn.setText("查看");
                if ( !btn.isEnabled()) btn.setEnabled(true);
                UIUtils.setVisibility(View.GONE, date);
            }
        }
    }

    //控制虚拟号码展示时长
    private OnCountDownListener countDownListener1 = new OnCountDownListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tv != null) {
                UIUtils.setVisibility(View.VISIBLE, tv);
                // Integer division turns 59999 ms into 59. At 0 the text is not updated, leaving
                // the previous value on screen.
                long second = millisUntilFinished / 1000;

                if (second != 0) {
                    String secondStr = String.valueOf(second);
                    tv.setText(secondStr.concat("秒后失效"));
                }
            }
        }

        @Override
        public void onFinish() {
            // When the display time ends, the countdown line is hidden and every row is reset,
            // including the current one, so the virtual number disappears.
            if (tv != null) {
                tv.setVisibility(View.GONE);
                reset(null);
            }
        }
    };

    //控制全局重新查看间隔
    private OnCountDownListener countDownListener2 = new OnCountDownListener() {
        @Override
        public void onTick(long millisUntilFinished) {
            long second = millisUntilFinished / 1000;

            if (second != 0) {
                String secondStr = String.valueOf(second);
                if (callPhoneContent != null) {
                    for (Map.Entry<RelativeLayout, ArrayList<TextView>> entry : callPhoneContent.entrySet()) {
                        if (entry.getValue().size() >= 2) {
                            TextView btn = entry.getValue().get(1);
                            // The exempt button keeps its "拨打" text and stays enabled during the
                            // cooldown.
                            if (tv != null && tv.equals(btn)) continue;

                            if (btn.isEnabled())
                                btn.setEnabled(false);
                            // With 4000 ms left, each other button reads "4秒后可查看".
                            btn.setText(secondStr.concat("秒后可查看"));
                        }
                    }
                }
            }
        }

        @Override
        public void onFinish() {
            // After a successful lookup, the current row is kept and only the other rows are
            // restored. After a failure, all rows are restored.
            if (tv != null) {
                reset(currentPhoneContent);
            } else {
                reset(null);
            }

            // Clearing the target means the next cooldown has no exempt button unless a new
            // success sets one.
            tv = null;
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEvent event) {
        hideLoading();
        reset(null);
    }
}
