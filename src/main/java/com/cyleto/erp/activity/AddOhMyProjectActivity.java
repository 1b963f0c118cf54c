/*
 * Runs a two-page wizard that creates or edits a sale-unit record; the page-one holder and the
 * page-two holder both write into one shared request bean. After layout, a request chain loads
 * five dictionary lists into initData. In edit mode it also loads the existing record. When the
 * chain tagged "init" completes, both holders are bound. On final submit, pending attachment and
 * material uploads run one at a time: each success clears its pending field, stores the returned
 * value in the request bean and re-enters the submit chain. Once nothing is pending, the save call
 * runs, and its success broadcasts a refresh event and closes the screen.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.adapter.SimpleHolderPagerAdapter;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddOhMyProjectBean;
import com.cyleto.erp.bean.ResultOhProjectDetailProjectInfoBean;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectBundleBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.holder.AddOhMyProjectInfoHolder;
import com.cyleto.erp.holder.AddOhMyProjectPointInfoHolder;
import com.cyleto.erp.holder.BaseCycleHolder;
import com.cyleto.erp.inter.OhHouseBusinessType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XViewPager;

import java.util.ArrayList;

public class AddOhMyProjectActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llBottomContent)
    LinearLayout llBottomContent;
    @BindView(R.id.viewPager)
    XViewPager viewPager;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.tvPre)
    TextView tvPre;
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Loads the dictionary lists and, in edit mode, the existing record; it reports to this
     * activity through the chain callbacks.
     */
    private RequestChainUtil chainUtil;
    private RequestAddOhMyProjectBean requestBean;
    private BusinessDao dao;
    /**
     * Options keyed by dictionary type (the type of each list's first entry), plus one local key
     * for the on-site choice; both holders are bound with this same map.
     */
    private ArrayMap<String, ArrayList<Label>> initData;
    /**
     * The list order is the pager's page order, so onClick can use viewPager.getCurrentItem()
     * directly as an index here.
     */
    protected ArrayList<BaseCycleHolder> holders = new ArrayList<>();
    private ViewAddOhMyProjectBundleBean bundleBean;
    private AddOhMyProjectInfoHolder projectInfoHolder;
    private AddOhMyProjectPointInfoHolder pointInfoHolder;
    /**
     * All four fields are filled only on final submit, and each is reset to "" once its upload
     * succeeds; the upload chain relies on this to know what is still pending.
     */
    private String waitUpLoadPics;//待上传的附件
    private String waitUpLoadFiles;//待上传的附件
    private String waitUpLoadPics2;//待上传的素材
    private String waitUpLoadFiles2;//待上传的素材
    private String projectInfoId;
    /**
     * Set only when the view request returns a sale-unit object, with its enclosure string already
     * normalised.
     */
    private SaleUnitInfoBean initBean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is rebroadcast through the singleton event, so listeners outside
        // this activity receive it too.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        // Without this extra the screen cannot start: the else branch shows a toast and finishes.
        bundleBean = (ViewAddOhMyProjectBundleBean) getIntent().getSerializableExtra("serializableExtra");
        if (bundleBean != null) {
            requestBean = RequestAddOhMyProjectBean.create();
            // The module is set to "om" only for this entry mode; otherwise it stays at whatever
            // create() produces.
            if (bundleBean.isAddProjectInfoForData()) {
                requestBean.setModule("om");
            }
            dao = new BusinessDao(_activity);
            dao.addApiCallBack(this);
            initData = new ArrayMap<>();
            projectInfoHolder = new AddOhMyProjectInfoHolder(_activity);
            pointInfoHolder = new AddOhMyProjectPointInfoHolder(_activity);
            // Both holders get the same bean, so fields entered on either page end up in the
            // single object that saveSaleUnitInfo sends.
            projectInfoHolder.bindRequestData(requestBean);
            pointInfoHolder.bindRequestData(requestBean);
            requestBean.setType(String.valueOf(bundleBean.getAddViewType()));
            holders.add(projectInfoHolder);
            holders.add(pointInfoHolder);
            // Local yes/no choice: value "0" is labelled yes and "1" no. It is added before any
            // dictionary data arrives.
            ArrayList<Label> labels = new ArrayList<>();
            initData.put("驻场与否", labels);
            labels.add(new Label().setValue("0").setLabel("是"));
            labels.add(new Label().setValue("1").setLabel("否"));
        } else {
            ToastUtil.showToast("获取初始化数据失败");
            finish();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_oh_my_project;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // bundleBean is null when onLayoutBefore already called finish(); this guard skips all
        // view and request setup in that case.
        if (bundleBean != null) {
            projectInfoId = bundleBean.getProjectInfoId();
            // A non-empty projectInfoId means edit wording, otherwise add wording. Only the
            // my-list entry mode picks channel, proxy or distribution wording from the add view
            // type.
            String title;
            if (bundleBean.isAddProjectInfoForMyList()) {
                int type = bundleBean.getAddViewType();
                if (type == OhHouseBusinessType.channel) {
                    if (!TextUtils.isEmpty(projectInfoId)) {
                        title = "编辑渠道信息";
                    } else {
                        title = "添加渠道信息";
                    }
                } else if (type == OhHouseBusinessType.proxy) {
                    if (!TextUtils.isEmpty(projectInfoId)) {
                        title = "编辑代理信息";
                    } else {
                        title = "添加代理信息";
                    }
                } else if (type == OhHouseBusinessType.distribution) {
                    if (!TextUtils.isEmpty(projectInfoId)) {
                        title = "编辑分销信息";
                    } else {
                        title = "添加分销信息";
                    }
                } else {
                    if (!TextUtils.isEmpty(projectInfoId)) {
                        title = "编辑信息";
                    } else {
                        title = "添加信息";
                    }
                }
            } else {
                if (!TextUtils.isEmpty(projectInfoId)) {
                    title = "编辑信息";
                } else {
                    title = "添加信息";
                }
            }
            // Leaving through the back icon needs confirmation in a dialog; only its confirm
            // action finishes the activity.
            titleView.setTitle(title).setIvLeft(R.mipmap.back_black, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ConfirmDialog(_activity).render("是否退出编辑", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }).show();
                }
            });
            // The bottom button bar is hidden only when the keyboard opens while the project-name
            // field has focus. Any keyboard hide shows the bar again.
            SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void onKeyBoardShow(int keyboardHeight) {
                    EditText et = projectInfoHolder.getProjectNameEditText();
                    if (et != null) {
                        View v = getCurrentFocus();
                        if (et.equals(v)) {
                            UIUtils.setVisibility(View.GONE, llBottomContent);
                        }
                    }
                }

                @Override
                public void onKeyBoardHide(int height) {
                    UIUtils.setVisibility(View.VISIBLE, llBottomContent);
                }
            });
            // Bolds the first three characters (indexes 0 to 3) of each step label.
            UIUtils.setStyleSpan(tvOne, tvOne.getText().toString().trim(), Typeface.BOLD, 0, 3);
            UIUtils.setStyleSpan(tvTwo, tvTwo.getText().toString().trim(), Typeface.BOLD, 0, 3);
            // With two holders the limit is 1, so both pages stay created and the page-one input
            // survives while page two is shown.
            viewPager.setOffscreenPageLimit(holders.size() - 1);
            viewPager.setScrollable(false);
            viewPager.setAdapter(new SimpleHolderPagerAdapter(holders, viewPager));
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    renderUIWithViewPager(position);
                }
            });
            // The page listener fires only on changes, so the initial page is rendered by hand
            // once here.
            renderUIWithViewPager(viewPager.getCurrentItem());
            chainUtil = new RequestChainUtil(_activity);
            chainUtil.setApiChainCallBack(this);
            // Five dictionary requests, each with its dictionary type also used as its cache key.
            chainUtil.put(new RequestChainUtil.RequestChainBean()
                    .setUrl("/m/common/dict/getDictList")
                    .putGetMap("type", "yes_no")
                    .setHasReadCache(true, "yes_no"))
                    .put(new RequestChainUtil.RequestChainBean()
                            .setUrl("/m/common/dict/getDictList")
                            .putGetMap("type", "om_saleUnit_type")
                            .setHasReadCache(true, "om_saleUnit_type"))
                    .put(new RequestChainUtil.RequestChainBean()
                            .setUrl("/m/common/dict/getDictList")
                            .putGetMap("type", "om_saleUnit_expand_type")
                            .setHasReadCache(true, "om_saleUnit_expand_type"))
                    .put(new RequestChainUtil.RequestChainBean()
                            .setUrl("/m/common/dict/getDictList")
                            .putGetMap("type", "om_saUnit_status")
                            .setHasReadCache(true, "om_saUnit_status"))
                    .put(new RequestChainUtil.RequestChainBean()
                            .setUrl("/m/common/dict/getDictList")
                            .putGetMap("type", "cooperate_channel_type")
                            .setHasReadCache(true, "cooperate_channel_type"));
            // Edit mode: the id goes into the request bean, and a view request for that id and
            // type is added as the last link of the chain.
            if (!TextUtils.isEmpty(projectInfoId)) {
                requestBean.setId(projectInfoId);
                ArrayMap<String, String> map = new ArrayMap<>();
                map.put("id", projectInfoId);
                map.put("type", String.valueOf(bundleBean.getAddViewType()));
                chainUtil.put(new RequestChainUtil.RequestChainBean()
                        .setUrl("/m/om/saleUnitInfo/view")
                        .setRequestStr(GsonUtil.toGsonString(map)));
            }
            chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
                @Override
                public void onRequestComplete(String tag) {
                    // Reacts only to the "init" tag passed to start(). In edit mode the holders
                    // also receive initBean, which stays null if the view response had no
                    // sale-unit data.
                    if ("init".equals(tag)) {
                        if (!TextUtils.isEmpty(projectInfoId)) {
                            projectInfoHolder.bindData(initData, initBean);
                            pointInfoHolder.bindData(initData, initBean);
                        } else {
                            projectInfoHolder.bindData(initData);
                            pointInfoHolder.bindData(initData);
                        }
                    }
                }
            });
            chainUtil.setAddRequestFailureUrl(true);
            // The tag given here must match the one checked in onRequestComplete.
            chainUtil.start("init");
        }
    }

    /**
     * Highlights the current step and hides the previous button on page 0. The next button reads
     * "保存并提交" only on the last page; with two pages, position 1 gets that label and position 0
     * gets "下一步".
     */
    private void renderUIWithViewPager(int position) {
        if (tvOne != null) {
            tvOne.setSelected(position == 0);
            ivNext.setSelected(position == 0);
            tvTwo.setSelected(position == 1);
        }
        tvNext.setText(position == viewPager.getAdapter().getCount() - 1 ? "保存并提交" : "下一步");
        UIUtils.setVisibility(position == 0 ? View.GONE : View.VISIBLE, tvPre);
    }

    @Override
    @OnClick({R.id.tvNext, R.id.tvPre})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvPre:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.tvNext:
                // The current page must pass validation first. While the label is "下一步" and this
                // is not the last page, it only advances. This text check depends on the labels
                // set in renderUIWithViewPager.
                if (holders.get(viewPager.getCurrentItem()).checkCondition()) {
                    if ("下一步".equals(tvNext.getText().toString().trim())) {
                        if (viewPager.getCurrentItem() != viewPager.getAdapter().getCount() - 1) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                            break;
                        }
                    }
                    // The pending upload strings are read fresh from the page-one holder on every
                    // final submit, which restarts the upload chain.
                    waitUpLoadPics = projectInfoHolder.getWaitUpLoadPics();
                    waitUpLoadFiles = projectInfoHolder.getWaitUpLoadFiles();
                    waitUpLoadPics2 = projectInfoHolder.getWaitUpLoadPics2();
                    waitUpLoadFiles2 = projectInfoHolder.getWaitUpLoadFiles2();
                    submitPicOrFile();
                }
                break;
        }
    }

    /**
     * Attachments come first: pictures go through upLoadFile and other files through upLoadFile2.
     * Only one upload starts per call; when both are empty, it moves on to materials.
     */
    private void submitPicOrFile() {
        if (!TextUtils.isEmpty(waitUpLoadPics)) {
            ArrayList<String> list = StrOperateUtils.checkAndAddPhoto(waitUpLoadPics);
            UploadFileHelper.getInstance().upLoadFile(list, this);
        } else if (!TextUtils.isEmpty(waitUpLoadFiles)) {
            ArrayList<String> list = StrOperateUtils.checkAndAddPhoto(waitUpLoadFiles);
            UploadFileHelper.getInstance().upLoadFile2(list, this);
        } else {
            submitPicOrFile2();
        }
    }

    /**
     * Materials in the same order as attachments; the save request is sent only when all four
     * pending strings are empty.
     */
    private void submitPicOrFile2() {
        if (!TextUtils.isEmpty(waitUpLoadPics2)) {
            ArrayList<String> list = StrOperateUtils.checkAndAddPhoto(waitUpLoadPics2);
            UploadFileHelper.getInstance().upLoadFile(list, this);
        } else if (!TextUtils.isEmpty(waitUpLoadFiles2)) {
            ArrayList<String> list = StrOperateUtils.checkAndAddPhoto(waitUpLoadFiles2);
            UploadFileHelper.getInstance().upLoadFile2(list, this);
        } else {
            submitData();
        }
    }

    private void submitData() {
        // The result arrives in onApiSuccess under the save URL.
        dao.saleUnitInfoSave(requestBean);
    }

    @Override
    public void onApiSuccess(String url, String data) {
        // The branch taken is the first pending field that is still non-empty, in the same order
        // submitPicOrFile starts uploads, so each result matches the upload just sent.
        if ("/m/file/upload".equals(url)) {
            //上传文件成功
            if (!TextUtils.isEmpty(waitUpLoadPics)) {
                // Clearing the field before re-entering submitPicOrFile is what moves the chain
                // forward; without it the same upload would start again.
                waitUpLoadPics = "";
                // Picture results replace the enclosure value. File results appended after them
                // give "picResult|fileResult" when both were pending.
                requestBean.setEnclosure(data);
                submitPicOrFile();
            } else if (!TextUtils.isEmpty(waitUpLoadFiles)) {
                waitUpLoadFiles = "";
                if (!TextUtils.isEmpty(requestBean.getEnclosure())) {
                    requestBean.setEnclosure(requestBean.getEnclosure().concat("|").concat(data));
                } else {
                    requestBean.setEnclosure(data);
                }
                submitPicOrFile();
            } else if (!TextUtils.isEmpty(waitUpLoadPics2)) {
                waitUpLoadPics2 = "";
                // Material pictures replace the value; material files are then appended with "|",
                // just as for the enclosure.
                requestBean.setMaterial(data);
                submitPicOrFile();
            } else if (!TextUtils.isEmpty(waitUpLoadFiles2)) {
                waitUpLoadFiles2 = "";
                if (!TextUtils.isEmpty(requestBean.getMaterial())) {
                    requestBean.setMaterial(requestBean.getMaterial().concat("|").concat(data));
                } else {
                    requestBean.setMaterial(data);
                }
                submitPicOrFile();
            }
        } else if ("/m/om/saleUnitInfo/save".equals(url)) {
            // Save success: the refresh event carries this class's simple name, then the screen
            // closes.
            super.onApiSuccess(url, data);
            ToastUtil.showToast("提交成功");
            RefreshAdapterEvent.getInstance().send(getClass().getSimpleName());
            finish();
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        // Returns true only when the response parsed and held usable data; an empty dictionary
        // list stores nothing and gives false.
        boolean result = false;
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                result = true;
                String type = dictTypesBean.getData().get(0).type;
                // The raw response is cached with a deadline under the dictionary-type preference,
                // keyed by the type read from the first entry.
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), type, data);
                initData.put(type, dictTypesBean.getData());
            }
        } else if ("/m/om/saleUnitInfo/view".equals(url)) {
            ResultOhProjectDetailProjectInfoBean infoBean = GsonUtil.toBean(data, ResultOhProjectDetailProjectInfoBean.class);
            if (infoBean != null && infoBean.getData() != null && infoBean.getData().getSaleUnitInfo() != null) {
                result = true;
                initBean = infoBean.getData().getSaleUnitInfo();
                // The enclosure is rebuilt from the list that checkAndAddPhoto gives: blank
                // entries are skipped, each entry passes through handlePicUrl, and the results are
                // joined with "|". For example, entries a, "", b become handled(a)|handled(b).
                String enclosure = initBean.getEnclosure();
                if (!TextUtils.isEmpty(enclosure)) {
                    ArrayList<String> list = StrOperateUtils.checkAndAddPhoto(enclosure);
                    StringBuilder builder = new StringBuilder();
                    for (String e : list) {
                        if (!TextUtils.isEmpty(e)) {
                            if (builder.length() > 0) {
                                builder.append("|");
                            }
                            builder.append(StrOperateUtils.handlePicUrl(e));
                        }
                    }
                    initBean.setEnclosure(builder.toString());
                }
            }
        }
        return result;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        // Every chain failure returns true, whatever the URL or error code.
        return true;
    }
}
