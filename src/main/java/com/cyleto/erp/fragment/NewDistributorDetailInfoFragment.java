/*
 * Shows a distributor's basic details: approval status, a company address that can open a map, two
 * label/value lists, and a set of picture and file holders that all sit in one container.
 * onLayoutAfter builds the row names and holders. bindData then either renders at once, if the
 * fragment is visible, or caches the bean until onFragmentVisibleChange reports it visible.
 * renderUI fills the views only once per isInit cycle, and reset() reopens that cycle. A click on
 * the address parses the stored coordinates, converts them and opens a map.
 */
package com.cyleto.erp.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.RxLocationTool;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.bean.Gps;
import com.cyleto.erp.bean.ResultDistributorDetailBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;

import java.util.ArrayList;

/**
 * 分销商-基本信息 -新版
 */
public class NewDistributorDetailInfoFragment extends BaseFragment<ResultDistributorDetailBean> {

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llPicContent)
    LinearLayout llPicContent;
    @BindView(R.id.tvDistributorCompanyAddress)
    TextView tvDistributorCompanyAddress;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * All of these are created in onLayoutAfter with llPicContent as parent. The numbers are not
     * in creation order: holder6 and holder7 are made right after holder3.
     */
    private ShowPicHolder holder1, holder2, holder3, holder4, holder5, holder6, holder7, picHolder;
    private ShowFileHolder fileHolder;

    /**
     * Set by the first renderUI call so the views are filled only once. reset() clears it.
     */
    private boolean isInit;
    /**
     * The last visibility passed to onFragmentVisibleChange. bindData uses it to choose between
     * rendering now and caching.
     */
    private boolean isVisible;
    /**
     * Assigned only when bindData runs while hidden. If data arrives while visible, this stays
     * null.
     */
    private ResultDistributorDetailBean data;
    /**
     * Kept as a field because onClick reads the address and coordinates after rendering.
     */
    private ResultDistributorDetailBean.ViewBean view;

    @Override
    protected int onLayoutId() {
        return R.layout.frag_new_distributor_detail_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Eleven row names. svL.setItemValues in renderUI must pass its values in the same order
        // and count, or the values land on the wrong labels.
        svL
                .setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(Color.parseColor("#ff899097"))
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.parseColor("#ff253747"))
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "分销商名称",
                        "分销商编码",
                        "营业执照编号",
                        "分销商状态",
                        "纳税类型",
                        "签约状态",
                        "签约期限",
                        "拓客类型",
                        "法人姓名",
                        "法人联系电话",
                        "法人身份证号")
                .create();
        // Nine row names, matched one for one by svL2.setItemValues in renderUI.
        svL2.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(Color.parseColor("#ff899097"))
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(Color.parseColor("#ff253747"))
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create())
                .addItemNames(
                        "分销商对接人",
                        "对接人联系电话",
                        "分销商账户银行",
                        "银行卡号",
                        "开户支行",
                        "证件类型",
                        "分销归属人",
                        "归属区域",
                        "备注")
                .create();
        holder1 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("开户许可证")
                .setHasShowTipWithEmptyData(true);
        holder2 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("法人身份证")
                .setHasShowTipWithEmptyData(true);
        holder3 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("工商营业执照（三证合一）")
                .setHasShowTipWithEmptyData(true);
        holder6 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("组织机构代码证")
                .setHasShowTipWithEmptyData(true);
        holder7 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("税务登记证")
                .setHasShowTipWithEmptyData(true);
        holder4 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("机构备案证")
                .setHasShowTipWithEmptyData(true);
        holder5 = new ShowPicHolder(_activity, llPicContent)
                .setTitle("其他文件")
                .setHasShowTipWithEmptyData(true);
        // Unlike the holders above, this one does not enable the empty-data tip. renderUI sets its
        // right-hand tip by hand, based on both pictures and files.
        picHolder = new ShowPicHolder(_activity, llPicContent)
                .setTitle("合同附件");
        // Shares llPicContent with the picture holders and hides its own header.
        fileHolder = new ShowFileHolder(_activity, llPicContent)
                .hideHeaderContent()
                .setRootPadding(0, TDevice.dpToPixel(2), 0, 0);
        // The organization-code and tax certificates start hidden. renderUI shows them only when
        // the certificate type is not "0".
        UIUtils.setVisibility(View.GONE, holder6.getRoot(), holder7.getRoot());
    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        this.isVisible = isVisible;
        // Re-renders the cached bean when the fragment becomes visible. Nothing is cached when
        // bindData ran while visible, so this branch does nothing then.
        if (isVisible && data != null) {
            renderUI(data);
        }
    }

    @Override
    public void bindData(ResultDistributorDetailBean data) {
        super.bindData(data);
        // While visible, render at once without caching.
        if (isVisible) {
            renderUI(data);
        } else {
            this.data = data;
        }
    }

    private void renderUI(ResultDistributorDetailBean data) {
        // Later calls do nothing until reset(), so a new bean given to bindData after the first
        // render is ignored. The flag is set before the null check, so a null view also uses up
        // the render.
        if (!isInit) {
            isInit = true;
            // Only view is null-checked, so getData() must be non-null here.
            view = data.getData().getView();
            if(view != null) {
                tvStatus.setText(view.getApprovalStatusLabel());
                // The address is clickable only when both the address and the coordinates are
                // present. The selected state is what onClick checks before opening the map.
                if (!TextUtils.isEmpty(view.getAddress()) && !TextUtils.isEmpty(view.getLngLat())) {
                    UIUtils.setVisibility(View.VISIBLE, iv);
                    tvDistributorCompanyAddress.setText(view.getAddress());
                    tvDistributorCompanyAddress.setSelected(true);
                } else {
                    UIUtils.setVisibility(View.GONE, iv);
                    tvDistributorCompanyAddress.setText(StrOperateUtils.handleEmptyData(view.getAddress(), "-"));
                    tvDistributorCompanyAddress.setSelected(false);
                }
                // The sign period is min + "至" + max, and each empty side becomes "-". For
                // example, empty min and max give "-至-", while only min "A" gives "A至-".
                svL.setItemValues(
                        view.getDistributorName(),
                        view.getDistributorCode(),
                        view.getBusinessLicense(),
                        view.getStatusLabel(),
                        view.getRatepayingTypeLabel(),
                        view.getSignStatusLabel(),
                        StrOperateUtils.handleEmptyData(view.getSignMinDate(), "-")
                                .concat("至")
                                .concat(StrOperateUtils.handleEmptyData(view.getSignMaxDate(), "-")),
                        view.getExpandCustomerTypeLabel(),
                        view.getArtificialPersonName(),
                        view.getArtificialPersonPhone(),
                        view.getArtificialPersonNo());
                svL2.setItemValues(
                        view.getBrokern(),
                        view.getBrokernPhone(),
                        view.getBank(),
                        view.getBankNo(),
                        view.getBranch(),
                        view.getCertificateTypeLabel(),
                        view.getDistributorOwnerName(),
                        view.getAscriptionArea(),
                        view.getRemarks()
                );
                // "0".equals is null-tolerant, so a null certificate type takes the else branch.
                // Type "0" shows the three-in-one license and hides the separate certificates. Any
                // other value shows the business license and reveals holder6 and holder7.
                if("0".equals(view.getCertificateType())) {//三证合一
                    holder3.setTitle("工商营业执照（三证合一）");
                    holder3.setPic(view.getThreeIntoOnePath());
                    UIUtils.setVisibility(View.GONE, holder6.getRoot(), holder7.getRoot());
                } else {
                    holder3.setTitle("工商营业执照");
                    holder3.setPic(view.getBusinessLicensePath());
                    UIUtils.setVisibility(View.VISIBLE, holder6.getRoot(), holder7.getRoot());
                }
                // holder6 and holder7 get their pictures even while hidden, so toggling their
                // visibility later needs no reload.
                holder1.setPic(view.getOpeningPermitPath());
                holder2.setPic(view.getArtificialPersonPath());
                holder6.setPic(view.getOrganizationCertificatePath());
                holder7.setPic(view.getTaxRegistCertificatePath());
                holder4.setPic(view.getOrgRecordCertificatePath());
                holder5.setPic(view.getOtherFile());
                {
                    String path = view.getContractFile();
                    // Index 0 of the result is used as the pictures and index 1 as the files. Each
                    // is joined with "|" before being passed to its holder.
                    ArrayList<ArrayList<String>> list = StrOperateUtils.splitPicAndFile(path);
                    String picPath = TextUtils.join("|", list.get(0));
                    String filePath = TextUtils.join("|", list.get(1));
                    picHolder.setPic(picPath);
                    fileHolder.setFile(filePath);
                    // "暂无" appears only when the contract has neither pictures nor files.
                    // Otherwise the tip is cleared, so a re-render after reset() does not leave a
                    // stale tip.
                    if(TextUtils.isEmpty(picPath) && TextUtils.isEmpty(filePath)) {
                        picHolder.setRightTip(Color.parseColor("#ff253747"),"暂无");
                    }else {
                        picHolder.setRightTip(Color.parseColor("#ff253747"),"");
                    }
                }
            }
        }
    }

    /**
     * Only clears the flag and does not redraw. The next redraw happens on bindData while visible,
     * or on becoming visible with cached data.
     */
    public void reset() {
        isInit = false;
    }

    @OnClick({R.id.tvDistributorCompanyAddress})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDistributorCompanyAddress:
                // isSelected is true only when renderUI found both an address and coordinates, and
                // view is null until a render has run.
                if(v.isSelected() && view != null) {
                    String strArr[] = StrOperateUtils.handleEmptyData(view.getLngLat(),"").split(",");
                    String lng = strArr[0];
                    String lat = "";
                    if(strArr.length >= 2 && !TextUtils.isEmpty(strArr[1])) {
                        lat = strArr[1];
                    }
                    // Converts from the GCJ-02 system to BD-09. goToMap takes latitude before
                    // longitude, which is the reverse of the stored string.
                    Gps gps = RxLocationTool.GCJ02ToBD09(Func.toDouble(lng), Func.toDouble(lat));
                    UIHelper.goToMap(_activity, gps.getLatitude(), gps.getLongitude(),
                            "分销商公司地址", view.getAddress());
                }
                break;
        }
    }
}
