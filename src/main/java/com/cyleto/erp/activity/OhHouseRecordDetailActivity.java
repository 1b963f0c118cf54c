/*
 * Shows one customer filing record and lets the user act on it. The record id and a list-type
 * number come in through the intent, and the detail request goes out through BusinessDao.
 * onApiSuccess then fills the detail tab, adds a second tab when the record carries a linked
 * show-look entry, and picks the bottom buttons from the record status together with the list
 * type. The text placed on tvAgree is the state that onClick later reads to choose an action.
 * Reject, receive and pass are sent from InputDialog confirmations, and any RefreshAdapterEvent
 * delivered to this screen closes it.
 */
package com.cyleto.erp.activity;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.adapter.SimpleMyFragmentPagerAdapter;
import com.cyleto.erp.bean.CustomerShowLookBean;
import com.cyleto.erp.bean.ResultOhHouseRecordDetailBean;
import com.cyleto.erp.bean.ViewAddOhHouseRecordShowLookBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.fragment.BaseFragment;
import com.cyleto.erp.fragment.OhHouseRecordDetailFrag;
import com.cyleto.erp.fragment.OhHouseRecordDetailShowLookFrag;
import com.cyleto.erp.view.BoldColorFlipPagerTitleView;
import com.cyleto.erp.view.InputDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OhHouseRecordDetailActivity extends SubBaseActivity implements InputDialog.OnInputConfirmListener {


    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llStatusContent)
    LinearLayout llStatusContent;
    @BindView(R.id.tvStatusTitle)
    TextView tvStatusTitle;
    @BindView(R.id.tvStatusLabel)
    TextView tvStatusLabel;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvDesignate)
    TextView tvDesignate;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.tvAgree)
    TextView tvAgree;
    /**
     * Titles and fragments are parallel lists, so index i of one always matches index i of the
     * other. Both are filled before initViewPager builds the adapter from them.
     */
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private OhHouseRecordDetailFrag detailFrag;
    private BusinessDao dao;
    private String id;
    private OhHouseRecordDetailShowLookFrag showLookFrag;
    private SpannableString inputHintSpannableString;
    private SpannableString inputHintSpannableString2;
    /**
     * Role selector taken from the intent. The status branches only react to 1 and 3; any other
     * value falls through to the status-only or hidden layouts.
     */
    private int listType;
    /**
     * Last loaded record, kept so the show-look action in onClick can read its unit, customer and
     * phone fields. It stays null until a detail response with a filing arrives.
     */
    private ResultOhHouseRecordDetailBean.SaleCustomerFilingBean filing;

    /**
     * The lists are created here rather than in onCreate because onLayoutAfter appends to them,
     * and they must exist by then.
     */
    public OhHouseRecordDetailActivity() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with the unregister in onDestroy, so the subscriber below only
        // receives events while this activity is alive.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Both extras are read before the layout is built, because requestData and the status
        // branches depend on them.
        id = getIntentStr("id");
        listType = getIntentInt("intExtra");
        dao = new BusinessDao(_activity);
        // Routes every DAO response for this activity into onApiSuccess and onApiFailure below,
        // which tell requests apart by URL.
        dao.addApiCallBack(this);
    }
    @Override
    protected int onLayoutId() {
        return R.layout.activity_oh_house_record_detail;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        setCommActivity(true);
        titleView.setTitle("报备详情", true, false);
        // Both fragments are created up front, but only the detail tab is added now. The show-look
        // tab is appended in onApiSuccess only if the response links a show-look record.
        detailFrag = BaseFragment.newInstance(OhHouseRecordDetailFrag.class);
        showLookFrag = BaseFragment.newInstance(OhHouseRecordDetailShowLookFrag.class);
        fragments.add(detailFrag);
        titles.add("报备详情");
        requestData();
    }

    private void requestData() {
        dao.saleCustomerFilingView(id);
    }

    /**
     * The null-adapter check makes this set-up run at most once, even if the detail response is
     * handled again.
     */
    private void initViewPager() {
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new SimpleMyFragmentPagerAdapter(fm, titles, fragments));
            viewPager.setScrollable(false);
            // With two tabs this keeps one extra page alive, so both fragments stay in memory.
            // With a single tab the value is 0, which ViewPager raises to its default of 1.
            viewPager.setOffscreenPageLimit(titles.size() - 1);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                }
            });
            // Keeps the tab strip in step with later adapter changes. It is hidden while there is
            // only one page, since a single tab has nothing to switch to.
            viewPager.getAdapter().registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    UIUtils.setVisibility(viewPager.getAdapter().getCount() >= 2 ? View.VISIBLE : View.GONE,
                            magicIndicator);
                }
            });
            UIUtils.setVisibility(fragments.size() >= 2 ? View.VISIBLE : View.GONE,
                    magicIndicator);
            initMagicIndicator1();
        }
    }

    /**
     * Builds the tab strip from the titles list and binds it to the pager, so taps on a title
     * change the page and page scrolls move the indicator.
     */
    private void initMagicIndicator1() {
        CommonNavigator commonNavigator = new CommonNavigator(_activity);
        // This pivot controls where the selected title settles when the strip scrolls. In adjust
        // mode the titles share the full width, so it only matters if scrolling ever happens.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new BoldColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(0xFF253747);
                simplePagerTitleView.setSelectedColor(OhHouseRecordDetailActivity.this.getResources().getColor(R.color.theme_color));
                simplePagerTitleView.setTextSize(16f);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The captured index is the tab position, which matches the fragment
                        // position because both lists are filled in the same order.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY gives the underline the fixed 30dp width set below, rather than the
                // width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(TDevice.dpToPixel(2));
                indicator.setLineWidth(TDevice.dpToPixel(30));
                indicator.setRoundRadius(TDevice.dpToPixel(3));
                indicator.setYOffset(TDevice.dpToPixel(12));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(OhHouseRecordDetailActivity.this.getResources().getColor(R.color.theme_color));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Only a failed detail request gets a retry dialog; confirming it calls requestData again.
     * Failures of the action URLs are left to the superclass.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        if ("/m/oa/saleCustomerFiling/view".equals(url)) {
            //详情
            UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData();
                }
            });

        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // The URL string decides which request this response belongs to. The detail view builds
        // the page, while reject, receive and pass only confirm and broadcast.
        if ("/m/oa/saleCustomerFiling/view".equals(url)) {
            //详情
            ResultOhHouseRecordDetailBean resultBean = GsonUtil.toBean(data, ResultOhHouseRecordDetailBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                ResultOhHouseRecordDetailBean.SaleCustomerFilingBean filing = resultBean.getData().getSaleCustomerFiling();
                if (filing != null) {
                    // Fields that arrive beside the filing in the response are copied onto it, so
                    // the detail fragment receives everything in one object.
                    filing.setPersonal(resultBean.getData().getPersonal());
                    filing.setDepartment(resultBean.getData().getDepartment());
                    filing.setCustomerType(resultBean.getData().getCustomerType());
                    filing.setListType(listType);
                    this.filing = filing;
                    CustomerShowLookBean look = filing.getCustomerLook();
                    // A show-look tab is added only when the record has a show-look entry with a
                    // non-empty id. It is appended before initViewPager so the adapter is built
                    // with both pages.
                    if (look != null && !TextUtils.isEmpty(look.getId())) {
                        showLookFrag.setId(look.getId());   //带看入口
                        showLookFrag.setListType(listType);
                        fragments.add(showLookFrag);
                        titles.add("带看详情");
                    }
                    detailFrag.bindData(filing);

                    // The status is tested together with listType 3 for the pending and received
                    // branches and listType 1 for the invalid and valid branches. For example, a
                    // pending record opened with listType 3 shows reject plus a receive button,
                    // while the same record opened with listType 1 drops to the status-only
                    // branch.
                    if ("pending".equals(filing.getStatus()) && 3 == listType) {
                        tvAgree.setText("接收");
                        UIUtils.setVisibility(View.VISIBLE, llStatusContent, llBottom,
                                tvReject, tvAgree);
                        UIUtils.setVisibility(View.GONE, tvDesignate);
                    } else if ("invalid".equals(filing.getStatus()) && 1 == listType) {
                        tvAgree.setText("重新发起报备");
                        // Only this branch changes the background. Because tvAgree keeps that
                        // color after being set, it relies on each record being shown in a fresh
                        // activity.
                        tvAgree.setBackgroundColor(0xFFFD5B29);
                        UIUtils.setVisibility(View.VISIBLE, llStatusContent, llBottom,
                                tvAgree);
                        UIUtils.setVisibility(View.GONE, tvDesignate, tvReject);
                    } else if ("received".equals(filing.getStatus()) && 3 == listType) {
                        tvAgree.setText("同意");
                        UIUtils.setVisibility(View.VISIBLE, llStatusContent, llBottom,
                                tvReject, tvAgree);
                        UIUtils.setVisibility(View.GONE, tvDesignate);
                    } else if ("valid".equals(filing.getStatus()) && 1 == listType) {
                        tvAgree.setText("发起带看");
                        UIUtils.setVisibility(View.VISIBLE, llStatusContent, llBottom,
                                tvAgree);
                        UIUtils.setVisibility(View.GONE, tvDesignate, tvReject);
                    } else if ("pending".equals(filing.getStatus()) ||
                            "invalid".equals(filing.getStatus()) ||
                            "received".equals(filing.getStatus()) ||
                            "valid".equals(filing.getStatus())) {
                        UIUtils.setVisibility(View.VISIBLE, llStatusContent);
                        UIUtils.setVisibility(View.GONE, llBottom);
                    } else {
                        UIUtils.setVisibility(View.GONE, llStatusContent, llBottom);
                    }

                    // The label is set even when the status strip is hidden in the last branch, so
                    // it is ready if the layout changes.
                    tvStatusLabel.setText(filing.getStatusLabel());
                    initViewPager();
                }
            } else {
                // A response with no data is handled like a failure: a dialog offers to request
                // the detail again.
                UIUtils.showConfirmDialog(_activity, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        } else if ("/m/oa/saleCustomerFiling/reject".equals(url)) {
            ToastUtil.showToast("驳回成功");
            // Each successful action sends a refresh event named after this class. The subscriber
            // at the end of this class closes the screen whenever such an event reaches it.
            RefreshAdapterEvent.getInstance().send(getClass().getSimpleName());// 刷新列表页
        } else if ("/m/oa/saleCustomerFiling/receive".equals(url)) {
            ToastUtil.showToast("接收成功");
            RefreshAdapterEvent.getInstance().send(getClass().getSimpleName());// 刷新列表页
        } else if ("/m/oa/saleCustomerFiling/pass".equals(url)) {
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(getClass().getSimpleName());// 刷新列表页
        }
    }

    @Override
    @OnClick({R.id.tvDesignate, R.id.tvReject, R.id.tvAgree})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAgree: {
                // The action is chosen from the button's current text, which onApiSuccess set from
                // the status branch. The receive and agree texts both open the remark dialog, with
                // the text passed on as its form tag.
                if ("接收".equals(tvAgree.getText().toString().trim()) || "同意".equals(tvAgree.getText().toString().trim())) {
                    actionAgree(tvAgree.getText().toString().trim());
                } else if ("重新发起报备".equals(tvAgree.getText().toString().trim())) {
                    // The record id is handed to the report screen so a new filing can be started
                    // from this one.
                    UIHelper.showAddOhHouseReport(_activity, null, null, id);
                } else if ("发起带看".equals(tvAgree.getText().toString().trim()) && filing != null) {
                    // Joins the non-empty phone numbers with commas and starts a new line before
                    // every number after the second. For example, "a,,b,c,d" becomes
                    // "a,b,\nc,\nd": b is added after a plain comma, and c and d each come after a
                    // comma and a line break because the text already holds a comma.
                    String[] split = filing.getCustomerTel().split(",");
                    StringBuilder tel = new StringBuilder();
                    for (String s : split) {
                        if (!TextUtils.isEmpty(s)) {
                            if (tel.length() > 0) {
                                boolean isContains = false;
                                // isContains is checked before the comma is appended, so the first
                                // separator never gets a line break and every later one does.
                                if (tel.toString().contains(",")) {
                                    isContains = true;
                                }
                                tel.append(",");
                                if (isContains) {
                                    tel.append("\n");
                                }
                            }
                            tel.append(s);
                        }

                    }
                    UIHelper.showAddOhHouseRecordShowLook(_activity, new ViewAddOhHouseRecordShowLookBundleBean()
                            .setItemId(id)
                            .setProjectName(filing.getUnitName())
                            .setProjectId(filing.getUnitId())
                            .setCustomerName(filing.getCustomerName())
                            .setCustomerId(filing.getCustomerId())
                            .setCustomerPhone(tel.toString())
                            .setPersonal(filing.getPersonal()));
                }
                break;
            }
            case R.id.tvReject:
                actionReject();
                break;
        }
    }

    /**
     * The hint is built once and reused. The dialog's form tag "actionReject" is what
     * onInputConfirm matches to send the reject request.
     */
    private void actionReject() {
        if (inputHintSpannableString2 == null) {
            inputHintSpannableString2 = createInputHint2();
        }

        // InputDialog.getInstance is configured fully on every call, so settings left over from an
        // agree dialog, such as the title, tag and hint, are replaced before it is shown.
        InputDialog.getInstance(_activity)
                .setTitle("驳回理由")
                .setFormTag("actionReject")
                .setMaxLength(100)
                .setInputHint(inputHintSpannableString2)
                .setTip("")
                .setHasMustInputTip(true)
                .setConfirmListener("驳回", this)
                .show();
    }

    /**
     * Builds the reject hint as the prefix text followed by the prompt. Only the prefix range is
     * colored orange and left without an underline.
     */
    private SpannableString createInputHint2() {
        String inputHint = "";
        SpannableString hintSpannableString =
                new SpannableString(inputHint.concat("请输入驳回理由"));
        ClickableSpan downloadNoSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        // The span covers exactly the prefix characters. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge outside the styled range.
        hintSpannableString.setSpan(downloadNoSpan, 0, inputHint.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        inputHintSpannableString2 = hintSpannableString;
        return inputHintSpannableString2;
    }

    /**
     * action is the button text (receive or agree). Using it as the form tag lets onInputConfirm
     * tell the two requests apart, even though the confirm button reads 同意 in both cases.
     */
    private void actionAgree(String action) {
        if (inputHintSpannableString == null) {
            inputHintSpannableString = createInputHint();
        }

        InputDialog.getInstance(_activity)
                .setTitle(action.concat("备注"))
                .setFormTag(action)
                .setMaxLength(100)
                .setHasMustInputTip(true)
                .setInputHint(inputHintSpannableString)
                .setTip("")
                .setConfirmListener("同意", this)
                .show();
    }

    private SpannableString createInputHint() {
        // The prefix marks the remark as optional. Its length sets the end of the colored span
        // below, so changing this text moves the styled range with it.
        String inputHint = "(非必填)";
        SpannableString hintSpannableString =
                new SpannableString(inputHint.concat("请输入备注内容"));
        // ClickableSpan is used here only for its draw-state hook, which colors the prefix. Its
        // onClick does nothing.
        ClickableSpan downloadNoSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xFFFE5B29);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        };
        hintSpannableString.setSpan(downloadNoSpan, 0, inputHint.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        // The result is stored in the field and also returned, so the caller's assignment and this
        // one both keep the same instance.
        inputHintSpannableString = hintSpannableString;
        return inputHintSpannableString;
    }

    /**
     * Routes a confirmed dialog by form tag to one of three DAO calls, all keyed by the current
     * record id. Their responses come back to onApiSuccess under the reject, receive and pass
     * URLs.
     */
    @Override
    public void onInputConfirm(String fromTag, String input) {
        if ("actionReject".equals(fromTag)) {
            dao.saleCustomerFilingReject(id, input);
        } else if ("接收".equals(fromTag)) {
            dao.saleCustomerFilingReceive(id, input);
        } else if ("同意".equals(fromTag)) {
            dao.saleCustomerFilingPass(id, input);
        }
    }

    /**
     * Any RefreshAdapterEvent delivered here finishes the activity, whatever the event carries.
     * Once an action succeeds, the screen closes after the list is asked to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshAdapterEvent event) {
        finish();
    }
}
