/*
 * Shows a deal report's seller and buyer details, photos and remark, and lets the user submit a
 * remark with one of three outcomes. Launch arguments are read before layout and decide which
 * action buttons appear and how they are labelled. The report comes from the shared
 * DealReportViewEvent instance at layout time, and again whenever that event is posted. Submitting
 * sends the trimmed remark and a true, false or null outcome through SHDealReportSubmitEvent.
 * HasDealSuccessOtherChangeEvent pushes remark text into the input field from elsewhere.
 */
package com.cyleto.erp.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.event.DealReportViewEvent;
import com.cyleto.erp.event.HasDealSuccessOtherChangeEvent;
import com.cyleto.erp.event.SHDealReportSubmitEvent;
import com.cyleto.erp.holder.ShowImageViewHolder;
import com.cyleto.erp.view.CustomTextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment stays registered with the event bus from onCreate to onDestroy, so both subscriber
 * methods can fire while the views are not bound.
 */
public class ShApprovalOwnerOrUserFragment extends BaseFragment {
    /**
     * Seller block: these views sit under llSellerDetail, which a tap on tvSellerDetail shows or
     * hides.
     */
    @BindView(R.id.tvSellerDetail)
    TextView tvSellerDetail;
    @BindView(R.id.tvSellerName)
    TextView tvSellerName;
    @BindView(R.id.tvSellerPhone)
    TextView tvSellerPhone;
    @BindView(R.id.tvSellerPaperworkType)
    TextView tvSellerPaperworkType;
    @BindView(R.id.tvSellerId)
    TextView tvSellerId;
    @BindView(R.id.tvSellerAddress)
    TextView tvSellerAddress;
    @BindView(R.id.tvSellerIdAddress)
    TextView tvSellerIdAddress;
    @BindView(R.id.tvSellerCommission)
    TextView tvSellerCommission;
    @BindView(R.id.llSellerDetail)
    LinearLayout llSellerDetail;

    /**
     * Buyer block, shown and hidden the same way through tvBuyerDetail and llBuyerDetail.
     */
    @BindView(R.id.tvBuyerDetail)
    TextView tvBuyerDetail;
    @BindView(R.id.tvBuyerName)
    TextView tvBuyerName;
    @BindView(R.id.tvBuyerPhone)
    TextView tvBuyerPhone;
    @BindView(R.id.tvBuyerPaperworkType)
    TextView tvBuyerPaperworkType;
    @BindView(R.id.tvBuyerId)
    TextView tvBuyerId;
    @BindView(R.id.tvBuyerAddress)
    TextView tvBuyerAddress;
    @BindView(R.id.tvSellerPaperworkTitle)
    TextView tvSellerPaperworkTitle;
    @BindView(R.id.tvBuyerPaperworkTitle)
    TextView tvBuyerPaperworkTitle;
    @BindView(R.id.tvBuyerIdAddress)
    TextView tvBuyerIdAddress;
    @BindView(R.id.tvBuyerCommission)
    TextView tvBuyerCommission;
    @BindView(R.id.llBuyerDetail)
    LinearLayout llBuyerDetail;
    @BindView(R.id.tvRemark)
    CustomTextView tvRemark;
    @BindView(R.id.tvOther)
    TextView tvOther;
    /**
     * Remark input: submit reads it trimmed, getOtherStr reads it as typed, and the change event
     * overwrites it.
     */
    @BindView(R.id.etOther)
    EditText etOther;
    @BindView(R.id.tvSuccess)
    TextView tvSuccess;
    @BindView(R.id.tvFailure)
    TextView tvFailure;
    @BindView(R.id.tvReject)
    TextView tvReject;
    @BindView(R.id.llPhotoContent)
    LinearLayout llPhotoContent;
    @BindView(R.id.llOther)
    LinearLayout llOther;
    @BindView(R.id.llBuyerIdAddress)
    LinearLayout llBuyerIdAddress;
    @BindView(R.id.llSellerIdAddress)
    LinearLayout llSellerIdAddress;
    /**
     * Status code from the launch arguments. renderUI compares it against fixed strings, and any
     * other value, null included, leaves the buttons as laid out.
     */
    private String type;
    /**
     * When false, the remark row and the success and failure buttons are hidden; this flag does
     * not affect tvReject.
     */
    private boolean hasEdit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in a view callback means events can arrive before the views
        // are bound or after they are cleared.
        EventBusUtil.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBusUtil.unregister(this);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // Both values are read before the layout exists because onLayoutAfter uses them to set
        // visibility and labels.
        type = getIntentStr("type");
        hasEdit = getIntentBoolean("hasEdit", true);
    }

    @Override
    protected int onLayoutId() {
        return R.layout.frag_sh_approval_owner_or_user;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        llOther.setVisibility(hasEdit ? View.VISIBLE : View.GONE);
        tvSuccess.setVisibility(hasEdit ? View.VISIBLE : View.GONE);
        tvFailure.setVisibility(hasEdit ? View.VISIBLE : View.GONE);

        UIUtils.setEtFilters(etOther, 200);

        renderUI(type);
        // A report already stored in the shared event is bound at once, so a fragment created
        // after the event was posted still shows data. With no stored bean, the views keep their
        // layout defaults until the event arrives.
        if (DealReportViewEvent.getInstance().getBean() != null) {
            bindData(DealReportViewEvent.getInstance().getBean());
        }
    }

    /**
     * Three status codes relabel the success and failure buttons as agree and reject. The
     * deal-success code reveals tvReject instead. The branches are exclusive, so no code does
     * both.
     */
    private void renderUI(String type) {
        if ("oa_status_deal_areaManager".equals(type)||"oa_status_areaManager".equals(type)||"oa_status_deal_sign_pass".equals(type)) {
            tvSuccess.setText("同意");
            tvFailure.setText("驳回");
        } else if ("oa_status_deal_whether_succ".equals(type)) {
            tvReject.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tvSuccess, R.id.tvFailure, R.id.tvSellerDetail, R.id.tvBuyerDetail, R.id.tvReject})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvBuyerDetail:
                // A tap flips the block. Collapsing shows img_arrow_up and expanding shows
                // img_arrow_down, so the arrow tracks the state set here.
                if (llBuyerDetail.getVisibility() == View.VISIBLE) {
                    llBuyerDetail.setVisibility(View.GONE);
                    tvBuyerDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_arrow_up, 0);
                } else {
                    llBuyerDetail.setVisibility(View.VISIBLE);
                    tvBuyerDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_arrow_down, 0);
                }
                break;
            case R.id.tvSellerDetail:
                if (llSellerDetail.getVisibility() == View.VISIBLE) {
                    llSellerDetail.setVisibility(View.GONE);
                    tvSellerDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_arrow_up, 0);
                } else {
                    llSellerDetail.setVisibility(View.VISIBLE);
                    tvSellerDetail.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.img_arrow_down, 0);
                }
                break;
            // Each action button maps to one outcome: tvSuccess to true, tvFailure to false and
            // tvReject to null, which the receiver can tell apart from both.
            case R.id.tvFailure:
                submit(false);
                break;
            case R.id.tvSuccess:
                submit(true);
                break;
            case R.id.tvReject:
                submit(null);
                break;
            default:
                break;
        }
    }

    /**
     * Takes a boxed Boolean so that null can carry the third outcome from tvReject.
     */
    private void submit(Boolean hasSuccess) {
        String other = etOther.getText().toString().trim();
        // Whitespace-only input trims to empty, so only a toast is shown and nothing is sent. For
        // example, "  " stops here, while " ok " is sent as "ok".
        if (TextUtils.isEmpty(other)) {
            Utils.showToast("请输入备注");
        } else {
            SHDealReportSubmitEvent.getInstance().send(other, hasSuccess);
        }
    }

    /**
     * Fills every field from the report's ShDealReport, writing "-" for each empty or null text,
     * and rebuilds the photo list. Calling it again overwrites the same views, so repeated events
     * do not stack content. bean and bean.getData() are dereferenced without checks, so callers
     * must pass a bean that has data.
     */
    private void bindData(ResultSignDetailBean bean) {
        // With no report the method leaves the views untouched, so values from an earlier bind
        // stay on screen.
        if(bean.getData().getShDealReport()!=null) {
            // 卖家
            // 姓名
            tvSellerName.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLaName())?"-":bean.getData().getShDealReport().getLaName());
            // 手机
            tvSellerPhone.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLaPhone())?"-":bean.getData().getShDealReport().getLaPhone());
            //类型
            if ("1".equals(bean.getData().getShDealReport().getLaDocumentType())) {
                // Document type "1" shows LaPassport and hides the ID-address row. "2" shows
                // LaIdNumber and shows that row. Any other value shows LaBusinessLicense. The
                // constant is on the left of equals, so a null type falls safely to the last
                // branch.
                llSellerIdAddress.setVisibility(View.GONE);
                tvSellerId.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLaPassport())?"-":bean.getData().getShDealReport().getLaPassport());
            } else if ("2".equals(bean.getData().getShDealReport().getLaDocumentType())) {
                // For example, type "2" with an empty LaIdNumber makes the ID-address row visible
                // and sets tvSellerId to "-".
                llSellerIdAddress.setVisibility(View.VISIBLE);
                tvSellerId.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLaIdNumber())?"-":bean.getData().getShDealReport().getLaIdNumber());
            } else {
                llSellerIdAddress.setVisibility(View.GONE);
                tvSellerId.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLaBusinessLicense())?"-":bean.getData().getShDealReport().getLaBusinessLicense());
            }
            // 姓名
            tvSellerName.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLaName())?"-":bean.getData().getShDealReport().getLaName());
            // 联系地址
            tvSellerAddress.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLaAddress())?"-":bean.getData().getShDealReport().getLaAddress());
            // 证件地址
            tvSellerIdAddress.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLaIdAddress())?"-":bean.getData().getShDealReport().getLaIdAddress());
            // 成交佣金
            tvSellerCommission.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLaBrokerage())?"-":bean.getData().getShDealReport().getLaBrokerage());
            // 证件类型
            tvSellerPaperworkType.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getLaDocumentTypeLabel())?"-": bean.getData().getShDealReport().getLaDocumentTypeLabel());
            // The title becomes the label plus a colon, so "X" gives "X:". An empty label leaves
            // the title as laid out, while the value view above shows "-".
            if(!TextUtils.isEmpty(bean.getData().getShDealReport().getLaDocumentTypeLabel())) {
                tvSellerPaperworkTitle.setText(bean.getData().getShDealReport().getLaDocumentTypeLabel().concat(":"));
            }

            //买家
            // 姓名
            tvBuyerName.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getBuName())?"-":bean.getData().getShDealReport().getBuName());
            // 手机
            tvBuyerPhone.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getBuPhone())?"-":bean.getData().getShDealReport().getBuPhone());

            //类型
            if ("1".equals(bean.getData().getShDealReport().getBuDocumentType())) {
                // Same three-way choice as on the seller side, driven by BuDocumentType and the Bu
                // fields.
                llBuyerIdAddress.setVisibility(View.GONE);
                tvBuyerId.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getBuPassport())?"-":bean.getData().getShDealReport().getBuPassport());
            } else if ("2".equals(bean.getData().getShDealReport().getBuDocumentType())) {
                llBuyerIdAddress.setVisibility(View.VISIBLE);
                tvBuyerId.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getBuIdNumber())?"-":bean.getData().getShDealReport().getBuIdNumber());
            } else {
                llBuyerIdAddress.setVisibility(View.GONE);
                tvBuyerId.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getBuBusinessLicense())?"-":bean.getData().getShDealReport().getBuBusinessLicense());
            }
            // 姓名
            tvBuyerName.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getBuName())?"-":bean.getData().getShDealReport().getBuName());
            // 联系地址
            tvBuyerAddress.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getBuAddress())?"-":bean.getData().getShDealReport().getBuAddress());
            // 证件地址
            tvBuyerIdAddress.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getBuIdAddress())?"-":bean.getData().getShDealReport().getBuIdAddress());
            // 成交佣金
            tvBuyerCommission.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getBuBrokerage())?"-":bean.getData().getShDealReport().getBuBrokerage());
            // 证件类型
            tvBuyerPaperworkType.setText(TextUtils.isEmpty(bean.getData().getShDealReport().getBuDocumentTypeLabel())?"-": bean.getData().getShDealReport().getBuDocumentTypeLabel());
            if(!TextUtils.isEmpty(bean.getData().getShDealReport().getBuDocumentTypeLabel())) {
                tvBuyerPaperworkTitle.setText(bean.getData().getShDealReport().getBuDocumentTypeLabel().concat(":"));
            }

            //图片
            llPhotoContent.removeAllViews();
            // The container is emptied just before this, so rebinding does not duplicate photos.
            // Five holders each add their labelled section to llPhotoContent, in this order:
            // ContractPhoto, PropertyPhoto, BuIdentityPhoto, LaIdentityPhoto, then Photo.
            new ShowImageViewHolder(_activity, llPhotoContent).showImage("成交合同", bean.getData().getShDealReport().getContractPhoto());
            new ShowImageViewHolder(_activity, llPhotoContent).showImage("房产证(购房合同/物业证明)", bean.getData().getShDealReport().getPropertyPhoto());
            new ShowImageViewHolder(_activity, llPhotoContent).showImage("客户身份证", bean.getData().getShDealReport().getBuIdentityPhoto());
            new ShowImageViewHolder(_activity, llPhotoContent).showImage("业主身份证", bean.getData().getShDealReport().getLaIdentityPhoto());
            new ShowImageViewHolder(_activity, llPhotoContent).showImage("物品清单", bean.getData().getShDealReport().getPhoto());
            // 备注
            tvRemark.setConcatText(TextUtils.isEmpty(bean.getData().getShDealReport().getRemarks())?"无":bean.getData().getShDealReport().getRemarks());
        }
    }
    /**
     * Returns the remark as typed, untrimmed, unlike submit. It reads etOther directly, so it
     * fails once the views are unbound.
     */
    public String getOtherStr(){
        return etOther.getText().toString();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasDealSuccessOtherChangeEvent event) {
        // Text is replaced only when it differs, so an event that echoes the current text leaves
        // the cursor alone. A null value never equals the current string, so the field is cleared
        // and the cursor move is skipped.
        if (!etOther.getText().toString().equals(event.getOther())) {
            etOther.setText(event.getOther());
            if (event.getOther() != null) {
                // Puts the cursor after the new text; for "abc" it goes to index 3.
                etOther.setSelection(event.getOther().length());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DealReportViewEvent event) {
        // The bus can deliver this event while the views are unbound. A null tvSellerName is
        // checked as the sign of that state, and the bind is skipped.
        if (tvSellerName == null) {
            return;
        }
        bindData(event.getBean());
    }
}
