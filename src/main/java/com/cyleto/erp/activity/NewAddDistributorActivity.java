/*
 * Collects a distributor record, uploads its certificate images and contract attachments, and
 * posts the record to the server as a plain save or as save-and-submit. onLayoutAfter builds the
 * image holders and starts a request chain for four dictionaries, plus the existing record when an
 * id was passed. renderUI fills the form once that chain completes. A save button runs
 * checkCondition, which copies the form into requestBean, then submitPic, which uploads the
 * selected holders one after another in request-code order and ends in submit. Pickers and dialogs
 * report back through EventBus events filtered by this class's simple name, and the area picker
 * reports through onActivityResult.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.RequestChainUtil;
import com.cyleto.erp.Util.RxLocationTool;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.cusmtor.FromeArea;
import com.cyleto.erp.adapter.SimpleOnSelectTypeItemListener;
import com.cyleto.erp.bean.DictTypeBean;
import com.cyleto.erp.bean.Gps;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestAddDistributorBean;
import com.cyleto.erp.bean.ResultDistributorDetailBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.event.SelectMapAddressEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.SelectTypeBean;
import com.cyleto.erp.inter.UpLoadFileFailureListener;
import com.cyleto.erp.inter.UpLoadFileStartListener;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.comm.SelectTypeLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen for adding or editing a distributor. It is its own request-chain callback and
 * image-upload listener, so the dictionary loads, the detail load and each certificate holder's
 * upload success all come back into this class.
 */
public class NewAddDistributorActivity extends SubBaseActivity implements RequestChainUtil.ApiChainCallBack, AddImageHolder.UpLoadImageSuccessListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.etDistributorName)
    EditText etDistributorName;
    @BindView(R.id.stlDistributorStatus)
    SelectTypeLayout stlDistributorStatus;
    @BindView(R.id.stlSignStatus)
    SelectTypeLayout stlSignStatus;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.tvDistributorOwner)
    TextView tvDistributorOwner;
    @BindView(R.id.etDistributorLicense)
    EditText etDistributorLicense;
    @BindView(R.id.tvTaxType)
    TextView tvTaxType;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.etLegalPerson)
    EditText etLegalPerson;
    @BindView(R.id.etLegalPersonPhone)
    EditText etLegalPersonPhone;
    @BindView(R.id.etLegalPersonIdCard)
    EditText etLegalPersonIdCard;
    @BindView(R.id.tvDistributorCompanyAddress)
    TextView tvDistributorCompanyAddress;
    @BindView(R.id.etDistributorDockingUser)
    EditText etDistributorDockingUser;
    @BindView(R.id.etDockingUserPhone)
    EditText etDockingUserPhone;
    @BindView(R.id.etBank)
    EditText etBank;
    @BindView(R.id.etCardNumber)
    EditText etCardNumber;
    @BindView(R.id.etOpenAccountAddress)
    EditText etOpenAccountAddress;
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.stlCertificateType)
    SelectTypeLayout stlCertificateType;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.stlExpandType)
    SelectTypeLayout stlExpandType;

    /**
     * Certificate image holders whose request codes are 101 plus their index (addImage0 is 101,
     * addImage7 is 108). addImage7 is the three-in-one licence, shown instead of addImage0,
     * addImage1 and addImage4 when certificate type "0" is selected.
     */
    private AddImageHolder addImage0;
    private AddImageHolder addImage1;
    private AddImageHolder addImage2;
    private AddImageHolder addImage3;
    private AddImageHolder addImage4;
    private AddImageHolder addImage5;
    private AddImageHolder addImage6;
    private AddImageHolder addImage7;
    /**
     * Contract-attachment holder with image code 301, file code 302 and at most five items. Unlike
     * the certificate holders it accepts files as well as images, and it advances the upload queue
     * through its own UpLoadFileSuccessListener rather than through onUpLoadImageSuccess.
     */
    private AddImageHolder holder;

    private BusinessDao dao;
    /**
     * Reused buffer for the label preselected in SelectLabelDialog; showSelectDialog clears it on
     * every call, so it never holds more than one label.
     */
    private ArrayList<Label> selectLabels;
    /**
     * Read from the "booleanKey" extra. When true, the owner starts blank and editable, the
     * save-and-submit button is hidden, and a plain save also derives the approval status from the
     * sign status.
     */
    private boolean isFromData;
    /**
     * Request body created in onLayoutBefore. Its id is set once in onLayoutAfter, checkCondition
     * refills the form fields on every save attempt, and submit refills the image path fields.
     */
    private RequestAddDistributorBean requestBean;
    /**
     * Record id from the "id" extra. An empty value means a new distributor; otherwise the title
     * switches to editing, the id goes into requestBean and the detail request joins the chain.
     */
    private String itemId;
    /**
     * The button that started the current save, tv2 or tvSubmit. submit reads it after the
     * asynchronous uploads finish, to choose between a plain save and save-and-submit.
     */
    private View actionView;
    /**
     * Dictionary label lists keyed by dictionary type. onApiSuccessChain fills them and renderUI
     * reads them with the same type strings that the requests use.
     */
    private ArrayMap<String, ArrayList<Label>> initData = new ArrayMap<>();
    /**
     * Detail response for the record being edited. It stays null for a new distributor, and then
     * renderUI only loads the dictionaries.
     */
    private ResultDistributorDetailBean resultBean;
    private String approvalStatus;
    /**
     * Holders still waiting to upload, keyed by request code. ArrayMap keeps its keys sorted by
     * hash code, and an Integer's hash is its value, so valueAt(0) is always the smallest code
     * still queued.
     */
    private ArrayMap<Integer, AddImageHolder> holderMap;
    /**
     * Date picker created on first use and then reused for both the start and the end field.
     */
    private TimePickerView pickerView;
    /**
     * The field that last opened the picker. The picker's callback writes into whatever this
     * points to, which lets one shared picker serve both date fields.
     */
    private TextView tvTime;

    @Override
    protected void onCreate(Bundle arg0) {
        // Registers with EventBus so the @Subscribe handlers below receive picker and dialog
        // results; onDestroy unregisters.
        super.onCreate(arg0);
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on through ActivityResultEvent before this method handles the
        // area result. Code 200 is the request started from tvArea.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
        if (requestCode == 200 && data != null) {
            String fullName = data.getStringExtra("fullName");
            String areaName = data.getStringExtra("areaName");
            // The tag joins fullName and areaName with a dash when both are present: "A" and "B"
            // give "A-B", only "B" gives "B", and neither gives an empty string. The text shows
            // the separate "quyu" extra. checkCondition passes the tag first and the shown text
            // second to StrOperateUtils.handleEmptyData.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(fullName)) {
                builder.append(fullName);
            }
            if (!TextUtils.isEmpty(areaName)) {
                if (builder.length() > 0) {
                    builder.append("-");
                }
                builder.append(areaName);
            }

            tvArea.setTag(builder.toString());
            tvArea.setText(data.getStringExtra("quyu"));
        }
    }

    @Override
    protected void onLayoutBefore() {
        // Creates the state that onLayoutAfter and the callbacks depend on. The dao registers this
        // activity as its callback, so save results arrive in onApiSuccess and onApiFailure.
        super.onLayoutBefore();
        requestBean = RequestAddDistributorBean.create();
        itemId = getIntentStr("id");
        isFromData = getIntentBoolean("booleanKey");
        selectLabels = new ArrayList<>();
        holderMap = new ArrayMap<>();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_new_add_distributor;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        // An empty itemId selects the "add" title and any other value selects the "edit" title.
        titleView.setTitle(TextUtils.isEmpty(itemId) ? "添加分销商" : "修改分销商", true, false);

        // 10 dp converted to pixels, used as the top padding of every certificate holder.
        final int verSize = TDevice.dpToPixel(10);

        // The holders are built with llPicContent as their parent. addImage7 is constructed
        // between addImage4 and addImage5 but has code 108, so its place in the upload order (by
        // code) differs from its construction position.
        addImage0 = new AddImageHolder(_activity, llPicContent).setTitle("组织机构代码证", 101, this, 0xff253747);
        addImage0.setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, verSize, 0, 0);
        addImage1 = new AddImageHolder(_activity, llPicContent).setTitle("税务登记证", 102, this, 0xff253747);
        addImage1.setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, verSize, 0, 0);
        addImage2 = new AddImageHolder(_activity, llPicContent).setTitle("开户许可证", 103, this, 0xff253747);
        addImage2.setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, verSize, 0, 0);
        addImage3 = new AddImageHolder(_activity, llPicContent).setTitle("法人身份证", 104, this, 0xff253747);
        addImage3.setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, verSize, 0, 0);
        addImage4 = new AddImageHolder(_activity, llPicContent).setTitle("工商营业执照", 105, this, 0xff253747);
        addImage4.setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, verSize, 0, 0);
        addImage7 = new AddImageHolder(_activity, llPicContent).setTitle("工商营业执照（三证合一）", 108, this, 0xff253747);
        addImage7.setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, verSize, 0, 0);
        addImage5 = new AddImageHolder(_activity, llPicContent).setTitle("机构备案证", 106, this, 0xff253747);
        addImage5.setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, verSize, 0, 0);
        addImage6 = new AddImageHolder(_activity, llPicContent).setTitle("其他", 107, this, 0xff253747);
        addImage6.setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setRootPadding(0, verSize, 0, 0);

        // The contract holder has no top padding, shows a title and a size hint, and takes both
        // images (code 301) and files (code 302).
        holder = new AddImageHolder(_activity, llPicContent);
        holder.setRootPadding(0, 0, 0, 0);
        holder.setTitle("合同附件")
                .setRootBg(R.drawable.base_bg_with_top_line_dcdee0)
                .setTitleStyle(0xff253747, 16)
                .setDesc2("(最多能上传5个)")
                .setMaxImageCount(5)
                .setRequestCode(301)
                .showFile()
                .setFileRequestCode(302)
                .setUpLoadFileSuccessListener(new UpLoadFileSuccessListener() {
                    @Override
                    public void upLoadFileSuccess(String paths) {
                        // Runs when the contract attachments finish uploading. It stores their
                        // joined paths as contractFile, drops code 301 from the queue, and either
                        // starts the next queued holder or calls submit. Because 301 is above
                        // every certificate code, this holder is normally last and the queue is
                        // normally empty here.
                        requestBean.setContractFile(paths);
                        holderMap.remove(holder.getRequestCode());
                        if (holderMap.size() > 0)
                            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
                        else
                            submit();
                    }
                });
        // Every holder, the contract holder included, marks tvSubmit selected when an upload
        // starts and unselected when one fails. A selected tvSubmit makes onClick ignore save
        // clicks, so a failure re-enables saving.
        setListener(addImage0, addImage1, addImage2, addImage3, addImage4, addImage7, addImage5, addImage6, holder);

        UIUtils.addTextListener(tvStartTime, tvEndTime, "签约期限");
        // The owner defaults to the logged-in user, with the user id as the tag and the name as
        // the text. checkCondition sends the id only when both are non-empty.
        tvDistributorOwner.setTag(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
        tvDistributorOwner.setText(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));

        // In this mode the owner must be chosen by hand and only tv2, the plain save, stays
        // available.
        if (isFromData) {
            tvDistributorOwner.setEnabled(true);
            tvDistributorOwner.setTag("");
            tvDistributorOwner.setText("");
            UIUtils.setVisibility(View.GONE, tvSubmit);
        }

        // Changing the certificate type only toggles which holders are visible. submitPic skips
        // hidden holders when it queues uploads, but submit still reads the stored URLs of all
        // eight.
        stlCertificateType.setOnSelectTypeItemListener(new SimpleOnSelectTypeItemListener() {
            @Override
            public void onSingleSelect(SelectTypeBean selectBean) {
                super.onSingleSelect(selectBean);
                Label label = (Label) selectBean;

                // "0" means the three-in-one business licence, which replaces three separate certificates
                if ("0".equals(label.value)) {
                    UIUtils.setVisibility(View.VISIBLE, addImage7.getRoot());
                    UIUtils.setVisibility(View.GONE, addImage0.getRoot(), addImage1.getRoot(), addImage4.getRoot());
                } else {
                    UIUtils.setVisibility(View.GONE, addImage7.getRoot());
                    UIUtils.setVisibility(View.VISIBLE, addImage0.getRoot(), addImage1.getRoot(), addImage4.getRoot());
                }
            }
        });

        // Each dictionary request may be answered from a cache named after its type. Each response
        // reaches onApiSuccessChain, and renderUI runs from the chain's completion listener.
        RequestChainUtil chainUtil = new RequestChainUtil(_activity);
        chainUtil.setApiChainCallBack(this);

        chainUtil.put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "sys_distributor_status")
                .setHasReadCache(true, "sys_distributor_status"))
                .put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "sys_distributor_sign_status")
                        .setHasReadCache(true, "sys_distributor_sign_status"))
                .put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "expand_customer_type")
                        .setHasReadCache(true, "expand_customer_type"))
                .put(new RequestChainUtil.RequestChainBean().setUrl("/m/common/dict/getDictList").putGetMap("type", "om_certificate_type")
                        .setHasReadCache(true, "om_certificate_type"));

        if (!TextUtils.isEmpty(itemId)) {
            requestBean.setId(itemId);
            // The detail body is a JSON object built by string concatenation; for example, id 42
            // gives {"id": "42"}.
            chainUtil.put("/m/oa/distributor/view", "{\"id\": \"".concat(itemId).concat("\"}"));
        }

        chainUtil.setListener(new RequestChainUtil.OnRequestCompleteListener() {
            @Override
            public void onRequestComplete(String tag) {
                renderUI();
            }
        });
        chainUtil.start();
    }

    /**
     * Attaches the same start and failure listeners to each given holder, so tvSubmit's selected
     * state follows every upload.
     */
    public void setListener(AddImageHolder ...listeners) {
        for (AddImageHolder addImageHolder : listeners) {
            addImageHolder.setUpLoadFileListener(new UpLoadFileFailureListener() {
                @Override
                public void upLoadFileFailure(String tip) {
                    if (tvSubmit != null)
                        tvSubmit.setSelected(false);
                }
            });
            addImageHolder.setUpLoadFileStartListener(new UpLoadFileStartListener() {
                @Override
                public void upLoadFileStart() {
                    if (tvSubmit != null)
                        tvSubmit.setSelected(true);
                }
            });
        }
    }

    /**
     * Fills the four selectors from initData, then, when a detail record was loaded, copies each
     * of its fields into the matching view and tag and hands the saved URLs back to the holders. A
     * dictionary that did not load gives null from initData.get. Tags are restored for the owner,
     * tax type and address, but tvArea gets only text, so the area tag stays unset unless the area
     * is picked again.
     */
    private void renderUI() {
        stlCertificateType.setData(initData.get("om_certificate_type"));
        // Certificate type "0" is the default; a saved certificate type later in this method
        // replaces it.
        stlCertificateType.setSelectData(new Label().setValue("0"));
        stlDistributorStatus.setData(initData.get("sys_distributor_status"));
        stlExpandType.setData(initData.get("expand_customer_type"));
        stlSignStatus.setData(initData.get("sys_distributor_sign_status"));
        if (resultBean != null) {
            ResultDistributorDetailBean.ViewBean view = resultBean.getData().getView();
            if (view != null) {
                approvalStatus = view.getApprovalStatus();
                etDistributorName.setText(view.getDistributorName());
                if (!TextUtils.isEmpty(view.getStatus()))
                    stlDistributorStatus.setSelectData(new Label().setValue(view.getStatus()));
                if (!TextUtils.isEmpty(view.getSignStatus()))
                    stlSignStatus.setSelectData(new Label().setValue(view.getSignStatus()));
                tvArea.setText(view.getAscriptionArea());
                tvStartTime.setText(view.getSignMinDate());
                tvEndTime.setText(view.getSignMaxDate());
                tvDistributorOwner.setText(view.getDistributorOwnerName());
                tvDistributorOwner.setTag(view.getDistributorOwner());
                etDistributorLicense.setText(view.getBusinessLicense());
                // The tax type is restored only when both the value and the label exist, because
                // the tag Label is what checkCondition sends and what showSelectDialog preselects.
                if (!TextUtils.isEmpty(view.getRatepayingTypeLabel()) && !TextUtils.isEmpty(view.getRatepayingType())) {
                    tvTaxType.setText(view.getRatepayingTypeLabel());
                    tvTaxType.setTag(new Label().setValue(view.getRatepayingType()).setLabel(view.getRatepayingTypeLabel()));
                }
                if (!TextUtils.isEmpty(view.getExpandCustomerType()))
                    stlExpandType.setSelectData(new Label().setValue(view.getExpandCustomerType()));
                etLegalPerson.setText(view.getArtificialPersonName());
                etLegalPersonPhone.setText(view.getArtificialPersonPhone());
                etLegalPersonIdCard.setText(view.getArtificialPersonNo());
                tvDistributorCompanyAddress.setText(view.getAddress());
                // The coordinate string goes into the tag; checkCondition sends the address only
                // when both the text and this tag are non-empty.
                tvDistributorCompanyAddress.setTag(view.getLngLat());
                etDistributorDockingUser.setText(view.getBrokern());
                etDockingUserPhone.setText(view.getBrokernPhone());
                etBank.setText(view.getBank());
                etCardNumber.setText(view.getBankNo());
                etOpenAccountAddress.setText(view.getBranch());
                if (!TextUtils.isEmpty(view.getCertificateType()))
                    stlCertificateType.setSelectData(new Label().setValue(view.getCertificateType()));
                etOther.setText(view.getRemarks());

                addImage0.setReViewImages(view.getOrganizationCertificatePath(), true);
                addImage1.setReViewImages(view.getTaxRegistCertificatePath(), true);
                addImage2.setReViewImages(view.getOpeningPermitPath(), true);
                addImage3.setReViewImages(view.getArtificialPersonPath(), true);
                addImage4.setReViewImages(view.getBusinessLicensePath(), true);
                addImage5.setReViewImages(view.getOrgRecordCertificatePath(), true);
                addImage6.setReViewImages(view.getOtherFile(), true);

                addImage7.setReViewImages(view.getThreeIntoOnePath(), true);

                holder.setReView(view.getContractFile(), true);
            }
        }
    }

    @Override
    @OnClick({R.id.tv2,R.id.tvSubmit,R.id.tvDistributorOwner,R.id.tvStartTime, R.id.tvEndTime,R.id.tvTaxType,R.id.tvDistributorCompanyAddress,R.id.tvArea})
    public void onClick(View view) {
        // Each branch either opens a picker whose result returns through an event or activity
        // result, or starts a save.
        switch (view.getId()) {
            case R.id.tvDistributorOwner:
                // Opens the user search. Its result returns as a NewSelectDepartmentUserEvent
                // tagged with this class's simple name.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setCompanyIds(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""))
                        .setIsAccurate("true")
                        .setFilterDesignatedOrgType("1")
                        .setImitateSearchNativeData(true)
                        .setHasOnlyUseCompanyIdsToSearch(true));
                break;
            case R.id.tvTaxType:
                // The title passed here must match the title that the SelectDictTypeEvent handler
                // checks.
                showSelectDialog(tvTaxType, "om_ratepaying_type", "纳税类型");
                break;
            case R.id.tvStartTime:
            case R.id.tvEndTime:
                // Remembers which field was tapped; the shared picker's callback writes the chosen
                // date into it.
                tvTime = (TextView) view;
                String currentDate = tvTime.getText().toString().trim();
                if (pickerView == null) {
                    pickerView = UIUtils.createTimePicker(_activity, "签约期限", currentDate, DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvTime.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    });
                } else {
                    Calendar currentCalendar = Calendar.getInstance();
                    if (!TextUtils.isEmpty(currentDate)) {
                        // A parse result of 0 is skipped, which leaves the calendar at the current
                        // time.
                        long currentMillis = DateUtil.convertTimeToLong(currentDate, DateUtil.yyyyMMdd);
                        if (currentMillis != 0) {
                            currentCalendar.setTimeInMillis(currentMillis);
                        }
                    }
                    pickerView.setDate(currentCalendar);
                }
                pickerView.show();
                break;
            case R.id.tvDistributorCompanyAddress:
                // The chosen address returns as a SelectMapAddressEvent tagged with this class's
                // simple name.
                UIHelper.showSelectMapAddress(_activity, getClass().getSimpleName());
                break;
            case R.id.tvArea:
                Intent intent = new Intent(_activity, FromeArea.class);
                intent.putExtra("Title", "归属区域");
                // Request code 200 is the one onActivityResult checks.
                startActivityForResult(intent, 200);
                break;
            case R.id.tv2:
            case R.id.tvSubmit:
                // Both buttons share this path. checkCondition must run before the sign-status
                // check because it is what copies the chosen sign status into requestBean. With
                // sign status "1", tvSubmit proceeds; with any other status, tvSubmit shows a
                // dialog whose button does nothing, while tv2 saves regardless.
                actionView = view;
                if (checkCondition()) {
                    // a selected submit button means an upload or request is already running
                    if (!tvSubmit.isSelected()) {
                        if (actionView.equals(tvSubmit)
                                && !"1".equals(requestBean.getSignStatus())) {
                            ConfirmDialog.getInstance(_activity).render("不能保存并提交未签约的分销商", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        } else {
                            // Selecting tvSubmit before the uploads start blocks repeat clicks.
                            // Only an upload failure or a failed save clears it, because a
                            // successful save finishes the activity.
                            tvSubmit.setSelected(true);
                            submitPic();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Queues each visible certificate holder that has at least one selected path, plus the
     * contract holder, whatever its visibility, when it has any paths or files. Example: with
     * selections in addImage0 and addImage3 and one contract file, the queue is 101, 104, 301; 101
     * uploads first, onUpLoadImageSuccess moves on to 104, then 301, and the contract listener
     * finds the queue empty and calls submit.
     */
    private void submitPic() {
        holderMap.clear();
        if (addImage0.getRoot().getVisibility() == View.VISIBLE && addImage0.getSelectPath().size() > 0) holderMap.put(addImage0.getRequestCode(), addImage0);
        if (addImage1.getRoot().getVisibility() == View.VISIBLE && addImage1.getSelectPath().size() > 0) holderMap.put(addImage1.getRequestCode(), addImage1);
        if (addImage2.getRoot().getVisibility() == View.VISIBLE && addImage2.getSelectPath().size() > 0) holderMap.put(addImage2.getRequestCode(), addImage2);
        if (addImage3.getRoot().getVisibility() == View.VISIBLE && addImage3.getSelectPath().size() > 0) holderMap.put(addImage3.getRequestCode(), addImage3);
        if (addImage4.getRoot().getVisibility() == View.VISIBLE && addImage4.getSelectPath().size() > 0) holderMap.put(addImage4.getRequestCode(), addImage4);
        if (addImage5.getRoot().getVisibility() == View.VISIBLE && addImage5.getSelectPath().size() > 0) holderMap.put(addImage5.getRequestCode(), addImage5);
        if (addImage6.getRoot().getVisibility() == View.VISIBLE && addImage6.getSelectPath().size() > 0) holderMap.put(addImage6.getRequestCode(), addImage6);
        if (addImage7.getRoot().getVisibility() == View.VISIBLE && addImage7.getSelectPath().size() > 0) holderMap.put(addImage7.getRequestCode(), addImage7);
        if (holder.getSelectPath().size() + holder.getSelectFile().size() > 0) holderMap.put(holder.getRequestCode(), holder);

        // The second pass removes queued holders whose selection counts are zero and clears their
        // imgUrls. The contract holder counts paths plus files; the others count only paths.
        Iterator<AddImageHolder> holders = holderMap.values().iterator();
        while (holders.hasNext()) {
            AddImageHolder next = holders.next();
            if (next.equals(holder)) {
                if (holder.getSelectPath().size() + holder.getSelectFile().size() == 0) {
                    next.getImgUrls().clear();
                    holders.remove();
                }
            } else {
                if (next.getSelectPath().size() == 0) {
                    next.getImgUrls().clear();
                    holders.remove();
                }
            }
        }
        // uploads run one after another; each success callback triggers the next one, the last calls submit()
        if (holderMap.size() > 0)
            SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
        else
            submit();
    }

    private void submit() {
        // Each certificate field gets that holder's imgUrls joined with "|", so ["a.png", "b.png"]
        // becomes "a.png|b.png", and an empty list becomes null. contractFile is not set here: it
        // comes from the contract holder's listener, or stays null as checkCondition left it.
        requestBean.setOpeningPermitPath(addImage2.getImgUrls().size() == 0 ? null : TextUtils.join("|", addImage2.getImgUrls()));
        requestBean.setArtificialPersonPath(addImage3.getImgUrls().size() == 0 ? null : TextUtils.join("|", addImage3.getImgUrls()));
        requestBean.setThreeIntoOnePath(addImage7.getImgUrls().size() == 0 ? null : TextUtils.join("|", addImage7.getImgUrls()));
        requestBean.setBusinessLicensePath(addImage4.getImgUrls().size() == 0 ? null : TextUtils.join("|", addImage4.getImgUrls()));
        requestBean.setOrganizationCertificatePath(addImage0.getImgUrls().size() == 0 ? null : TextUtils.join("|", addImage0.getImgUrls()));
        requestBean.setTaxRegistCertificatePath(addImage1.getImgUrls().size() == 0 ? null : TextUtils.join("|", addImage1.getImgUrls()));
        requestBean.setOrgRecordCertificatePath(addImage5.getImgUrls().size() == 0 ? null : TextUtils.join("|", addImage5.getImgUrls()));
        requestBean.setOtherFile(addImage6.getImgUrls().size() == 0 ? null : TextUtils.join("|", addImage6.getImgUrls()));

        // tv2 performs a plain save and tvSubmit performs save-and-submit.
        if (actionView.equals(tv2)) {
            if (isFromData) {
                // checkCondition has already rejected an empty sign-status selection, so get(0)
                // has an element. Sign status "0" gives approval status "1"; any other value gives
                // "3".
                Label label = (Label) stlSignStatus.getSelectData().get(0);
                requestBean.setApprovalStatus("0".equals(label.value) ? "1" : "3");
            }
            // The result returns through onApiSuccess or onApiFailure, matched by URL.
            dao.distributorSave(requestBean);
        } else
            dao.distributorSaveAndSubmit(requestBean);
    }

    /**
     * Reads every field and, in a fixed order, shows a toast for the first rule that fails and
     * returns false. Only when every rule passes does it copy the form into requestBean and return
     * true. Blank values are sent as null rather than as empty strings.
     */
    private boolean checkCondition() {
        String distributorName = etDistributorName.getText().toString().trim();
        String area = tvArea.getText().toString().trim();
        String realArea = (String) tvArea.getTag();
        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        String distributorOwner = tvDistributorOwner.getText().toString().trim();
        String distributorLicense = etDistributorLicense.getText().toString().trim();
        String taxType = tvTaxType.getText().toString().trim();
        String legalPerson = etLegalPerson.getText().toString().trim();
        String legalPersonPhone = etLegalPersonPhone.getText().toString().trim();
        String legalPersonIdCard = etLegalPersonIdCard.getText().toString().trim();
        String distributorCompanyAddress = tvDistributorCompanyAddress.getText().toString().trim();
        String distributorDockingUser = etDistributorDockingUser.getText().toString().trim();
        String dockingUserPhone = etDockingUserPhone.getText().toString().trim();
        String bank = etBank.getText().toString().trim();
        String cardNumber = etCardNumber.getText().toString().trim();
        String openAccountAddress = etOpenAccountAddress.getText().toString().trim();
        String other = etOther.getText().toString().trim();
        String distributorOwnerId = (String) tvDistributorOwner.getTag();
        Label taxTypeLabel = (Label) tvTaxType.getTag();
        String location = (String) tvDistributorCompanyAddress.getTag();

        List<SelectTypeBean> distributorStatuses = stlDistributorStatus.getSelectData();
        List<SelectTypeBean> signStatuses = stlSignStatus.getSelectData();
        List<SelectTypeBean> expandTypes = stlExpandType.getSelectData();
        List<SelectTypeBean> certificateTypes = stlCertificateType.getSelectData();

        if (TextUtils.isEmpty(distributorName)) {
            ToastUtil.showToast("请输入分销商名称");
        } else if (distributorStatuses.size() == 0) {
            ToastUtil.showToast("请选择分销商状态");
        } else if (signStatuses.size() == 0) {
            ToastUtil.showToast("请选择签约状态");
        } else if (TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("请选择签约开始时间");
        } else if (!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            ToastUtil.showToast("请选择签约结束时间");
        } else if (!UIUtils.checkTimeAndTip(tvStartTime, tvEndTime, "签约期限")) {
            // checkTimeAndTip shows its own tip
        } else if (TextUtils.isEmpty(distributorOwner)) {
            ToastUtil.showToast("请选择分销商归属人");
        } else if (!TextUtils.isEmpty(legalPersonPhone) && !RegexUtils.checkPhoneLength(legalPersonPhone)) {
            ToastUtil.showToast("请输入正确的法人联系电话");
        } else if (!TextUtils.isEmpty(legalPersonIdCard) && !RegexUtils.checkIDCard(legalPersonIdCard)) {
            ToastUtil.showToast("请输入正确的法人身份证");
        } else if (!TextUtils.isEmpty(dockingUserPhone) && !RegexUtils.checkPhoneLength(dockingUserPhone)) {
            ToastUtil.showToast("请输入正确的对接人联系电话");
        } else if ("1".equals(((Label) signStatuses.get(0)).value) && holder.getSelectPath().size() + holder.getSelectFile().size() == 0) {
            ToastUtil.showToast("请上传合同附件");
        } else {
            // Reset on every attempt, so contractFile is set only when the contract holder uploads
            // during this attempt.
            requestBean.setContractFile(null);
            requestBean.setStatus(distributorStatuses.size() > 0 ? ((Label) distributorStatuses.get(0)).value : null);
            requestBean.setDistributorName(TextUtils.isEmpty(distributorName) ? null : distributorName);
            requestBean.setBusinessLicense(TextUtils.isEmpty(distributorLicense) ? null : distributorLicense);
            requestBean.setRatepayingType(TextUtils.isEmpty(taxType) || taxTypeLabel == null ? null : taxTypeLabel.value);
            requestBean.setSignStatus(signStatuses.size() > 0 ? ((Label) signStatuses.get(0)).value : null);
            requestBean.setSignMinDate(TextUtils.isEmpty(startTime) ? null : startTime);
            requestBean.setSignMaxDate(TextUtils.isEmpty(endTime) ? null : endTime);
            requestBean.setArtificialPersonName(TextUtils.isEmpty(legalPerson) ? null : legalPerson);
            requestBean.setArtificialPersonPhone(TextUtils.isEmpty(legalPersonPhone) ? null : legalPersonPhone);
            requestBean.setArtificialPersonNo(TextUtils.isEmpty(legalPersonIdCard) ? null : legalPersonIdCard);
            // The address and coordinate are sent together or not at all; text without a
            // coordinate tag sends null for both.
            requestBean.setAddress(TextUtils.isEmpty(distributorCompanyAddress) || TextUtils.isEmpty(location) ? null : distributorCompanyAddress);
            requestBean.setLngLat(TextUtils.isEmpty(distributorCompanyAddress) || TextUtils.isEmpty(location) ? null : location);
            requestBean.setBrokern(TextUtils.isEmpty(distributorDockingUser) ? null : distributorDockingUser);
            requestBean.setBrokernPhone(TextUtils.isEmpty(dockingUserPhone) ? null : dockingUserPhone);
            requestBean.setBank(TextUtils.isEmpty(bank) ? null : bank);
            requestBean.setBankNo(TextUtils.isEmpty(cardNumber) ? null : cardNumber);
            requestBean.setBranch(TextUtils.isEmpty(openAccountAddress) ? null : openAccountAddress);
            requestBean.setCertificateType(certificateTypes.size() > 0 ? ((Label) certificateTypes.get(0)).value : null);
            // The owner id is sent only when both the shown name and the stored id are present.
            requestBean.setDistributorOwner(TextUtils.isEmpty(distributorOwner) || TextUtils.isEmpty(distributorOwnerId) ? null : distributorOwnerId);
            requestBean.setAscriptionArea(StrOperateUtils.handleEmptyData(realArea, StrOperateUtils.handleEmptyData(area, null)));
            requestBean.setExpandCustomerType(expandTypes.size() > 0 ? ((Label) expandTypes.get(0)).value : null);
            requestBean.setRemarks(TextUtils.isEmpty(other) ? null : other);
            return true;
        }
        return false;
    }

    /**
     * Preselects the label stored in the view's tag and allows a single choice. The class name and
     * title passed here come back in SelectDictTypeEvent, which is how the handler recognises its
     * own request.
     */
    private void showSelectDialog(TextView tv, String dictType, String title) {
        selectLabels.clear();
        if (tv.getTag() != null) selectLabels.add((Label) tv.getTag());
        SelectLabelDialog.getInstance(_activity).setCurrentLabelType(dictType, title, getClass().getSimpleName()).setMulti(false).setSelectData(selectLabels).show();
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        super.onApiFailure(url, errorCode, tip, e);
        // Only failures of the two save URLs clear tvSubmit's selected state, so a save button can
        // be pressed again.
        if (("/m/oa/distributor/saveAndSubmit".equals(url) || "/m/oa/distributor/save".equals(url)) && tvSubmit != null) {
            tvSubmit.setSelected(false);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // After a successful save the screen closes, and a RefreshAdapterEvent tagged with this
        // class's simple name is sent so that listeners can reload.
        if ("/m/oa/distributor/saveAndSubmit".equals(url) || "/m/oa/distributor/save".equals(url)) {
            ToastUtil.showToast("保存成功");
            finish();
            RefreshAdapterEvent.getInstance().send(NewAddDistributorActivity.class.getSimpleName());
        }
    }

    @Override
    public void onApiStartChain(String url, RequestChainUtil.RequestChainBean requestChainBean) {

    }

    @Override
    public boolean onApiSuccessChain(String url, String data, RequestChainUtil.RequestChainBean requestChainBean) {
        boolean isSuccess = false;
        if ("/m/common/dict/getDictList".equals(url)) {
            DictTypeBean dictTypesBean = GsonUtil.toBean(data, DictTypeBean.class);
            if (dictTypesBean != null && dictTypesBean.getData() != null && dictTypesBean.getData().size() > 0) {
                String dictType = dictTypesBean.getData().get(0).type;
                SpUtil.setPropertyWithDeadline(SpHelper.getDictType(), dictType, data);
                initData.put(dictType, dictTypesBean.getData());
                isSuccess = true;
            }
        } else if ("/m/oa/distributor/view".equals(url)) {
            ResultDistributorDetailBean resultBean = GsonUtil.toBean(data, ResultDistributorDetailBean.class);
            if (resultBean != null && resultBean.getData() != null) {
                this.resultBean = resultBean;
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    @Override
    public boolean onApiFailureChain(String url, String errorCode, String tip, Exception e, RequestChainUtil.RequestChainBean requestChainBean) {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        if (getClass().getSimpleName().equals(event.getTag()) && "纳税类型".equals(event.getTitle())) {
            tvTaxType.setText(StrOperateUtils.getLabelTxt(event.getLabels()));
            tvTaxType.setTag(StrOperateUtils.getLabel(event.getLabels()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectMapAddressEvent event) {
        // The map returns Baidu BD09 coordinates. They are converted to GCJ-02 before
        // gps.toString() is stored as the tag that checkCondition sends as lngLat.
        if (getClass().getSimpleName().equals(event.getFromTag())) {
            LatLng location = event.getSelectItem().getLocation();
            Gps gps = RxLocationTool.BD09ToGCJ02(location.longitude, location.latitude);
            tvDistributorCompanyAddress.setTag(gps.toString());
            tvDistributorCompanyAddress.setText(event.getSelectItem().getAddress());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            // Only the first selected user is used; an empty selection keeps the current owner.
            if (event.getDataBeans().size() > 0) {
                SelectUserBean userBean = event.getDataBeans().get(0);
                tvDistributorOwner.setTag(userBean.getUserId());
                tvDistributorOwner.setText(userBean.getUserName());
            }
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        if (requestCode != holder.getRequestCode()) {
            holderMap.remove(requestCode);
            if (holderMap.size() > 0)
                SubmitImageEvent.getInstance().send(holderMap.valueAt(0).getRequestCode());
            else
                submit();
        }
    }
}
