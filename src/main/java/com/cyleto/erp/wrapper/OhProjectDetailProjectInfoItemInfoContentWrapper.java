/*
 * Renders the basic-information block of a project detail page in one of two modes, chosen once
 * per wrapper in onLayoutAfter from the adapter's other data. When that value is "1", the
 * label/value list svL2 shows contact, remarks and report rows. Otherwise svL shows expansion,
 * contract and commission rows, and picture and file viewers for contract attachments and
 * submitted materials are added to llContent. bindData does not read the mode again: it fills
 * whichever list is visible, and fills the viewers only if they were created. Both lists take
 * values by position, so each setItemValues call must keep the order and count of its addItemNames
 * call.
 */
package com.cyleto.erp.wrapper;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.BaseRecyclerViewWrapper;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.SameViewsStyleBean;
import com.cyleto.erp.bean.ViewOhProjectDetailProjectInfoItemInfoContentBean;
import com.cyleto.erp.holder.ShowFileHolder;
import com.cyleto.erp.holder.ShowPicHolder;
import com.cyleto.erp.view.SameViewsLayout;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

public class OhProjectDetailProjectInfoItemInfoContentWrapper extends BaseRecyclerViewWrapper<ViewOhProjectDetailProjectInfoItemInfoContentBean>{

    @BindView(R.id.svL)
    SameViewsLayout svL;
    @BindView(R.id.svL2)
    SameViewsLayout svL2;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    private ShowPicHolder picHolder;
    private ShowFileHolder fileHolder;
    private ShowPicHolder picHolder2;
    private ShowFileHolder fileHolder2;
    /**
     * Read from adapter.getOtherData() and cast to String; only "1" selects the svL2 mode.
     */
    private String viewType;

    public OhProjectDetailProjectInfoItemInfoContentWrapper(SubBaseActivity activity){
        super(activity);
    }
    public OhProjectDetailProjectInfoItemInfoContentWrapper(SubBaseActivity activity, ViewGroup convertView){
        super(activity, convertView);
    }

    @Override
    protected int onItemLayoutId() {
        return R.layout.item_oh_project_detail_project_info_item_info_content;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        viewType = (String) adapter.getOtherData();

        // Thirteen rows in one common style, with names on the left in 0xff899097, values on the
        // right in 0xff253747, and - passed as the default value.
        svL.setDefaultValue("-")
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth( ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
                )
        .addItemNames("拓展类型","驻场与否","开发商联系人","开发商联系人电话",
                "合同开始时间","合同结束时间","签约日期","项目负责人","项目拓展人",
                "回佣周期","录入人","最后编辑人","备注")
        .create();

        // Eleven rows; index 6 gets the special style, with a bold name, a top-line background,
        // extra top padding and value color 0x00ffffff, whose zero alpha makes its value
        // invisible.
        svL2.setDefaultValue("-")
                .setSpecialStyle(new SameViewsStyleBean.Builder()
                        .setItemBg(R.drawable.base_bg_with_top_line_dcdee0)
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(20))
                        .setItemMargins(0, TDevice.dpToPixel(12),0,0)
                        .setItemNameSize(15)
                        .setItemNameColor(0xff253747)
                        .setItemNameIsBOLD(true)
                        .setItemNameWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0x00ffffff)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create(),new int[]{6}
                )
                .setCommonStyle(new SameViewsStyleBean.Builder()
                        .setPaddingBottom(TDevice.dpToPixel(12))
                        .setPaddingTop(TDevice.dpToPixel(12))
                        .setItemNameSize(15)
                        .setItemNameColor(0xff899097)
                        .setItemNameWidth( ViewGroup.LayoutParams.WRAP_CONTENT)
                        .setItemNamePaddingRight(TDevice.dpToPixel(30))
                        .setItemNameGravity(Gravity.LEFT)
                        .setItemValueSize(15)
                        .setItemValueColor(0xff253747)
                        .setItemValueWeight(1)
                        .setItemValueGravity(Gravity.RIGHT)
                        .create()
                )
                .addItemNames(
                    "项目负责人","项目联系人","项目联系人电话","录入人","最后编辑人","备注",
                        "报备信息","是否允许报备","报备处理人员","合作渠道","关联项目")
        .create();
        // Rows at indices 6 to 10, in the same indexing as the special style above, are hidden in
        // both modes; bindData still passes values for them, which keeps the positions aligned.
        svL2.setVisibility(View.GONE,6,7,8,9,10);

        if("1".equals(viewType)){
            svL2.setVisibility(View.VISIBLE);
            svL.setVisibility(View.GONE);
        }else{
            // Two picture/file pairs are added to llContent in order, contract attachments first
            // and then submitted materials; the file viewers hide their header, so each pair is
            // titled only by its picture viewer.
            picHolder=new ShowPicHolder(_activity,llContent)
                    .setTitle("合同附件");
            picHolder.getRecyclerView().setFocusableInTouchMode(false);
            picHolder.getRecyclerView().requestFocus();
            fileHolder=new ShowFileHolder(_activity,llContent)
                    .hideHeaderContent()
                    .setRootPadding(0, TDevice.dpToPixel(2),0,0);
            fileHolder.getRecyclerView().setFocusableInTouchMode(false);
            fileHolder.getRecyclerView().requestFocus();

            picHolder2=new ShowPicHolder(_activity,llContent)
                    .setTitle("提报材料");
            picHolder2.getRecyclerView().setFocusableInTouchMode(false);
            picHolder2.getRecyclerView().requestFocus();
            fileHolder2=new ShowFileHolder(_activity,llContent)
                    .hideHeaderContent()
                    .setRootPadding(0, TDevice.dpToPixel(2),0,0);
            fileHolder2.getRecyclerView().setFocusableInTouchMode(false);
            fileHolder2.getRecyclerView().requestFocus();

            svL.setVisibility(View.VISIBLE);
            svL2.setVisibility(View.GONE);
        }

    }

    @Override
    public void bindData(int position) {
        ViewOhProjectDetailProjectInfoItemInfoContentBean bean = getItem(position);
        SaleUnitInfoBean saleUnitInfo = bean.getSaleUnitInfo();

        // The visibility set in onLayoutAfter is the mode test here.
        if(svL.getVisibility() == View.VISIBLE){
            // Values follow svL's thirteen names in order. IsInField maps empty to "", "0" to 是
            // and anything else to 否. The back time falls back to 0 and gets 个月 appended, so 6
            // becomes 6个月, and a null contact or expand user gives an empty name.
            svL.setItemValues(saleUnitInfo.getExpandTypeLabel(),
                    TextUtils.isEmpty(saleUnitInfo.getIsInField()) ? "" :
                    "0".equals(saleUnitInfo.getIsInField() )? "是" : "否",
                    saleUnitInfo.getDeveloperContact(),
                    saleUnitInfo.getDeveloperContactTel(),
                    DateUtil.convertDate(saleUnitInfo.getCooperationStart(),DateUtil.yyyyMMdd),
                    DateUtil.convertDate(saleUnitInfo.getCooperationEnd(),DateUtil.yyyyMMdd),
                    DateUtil.convertDate(saleUnitInfo.getSignDate(),DateUtil.yyyyMMdd),
                    saleUnitInfo.getContact() == null ? "" : saleUnitInfo.getContact().getName(),
                    saleUnitInfo.getExpand() == null ? "" : saleUnitInfo.getExpand().getName(),
                    StrOperateUtils.handleEmptyData(saleUnitInfo.getBackTime(),"0").concat("个月"),
                    getSpannableString(
                            saleUnitInfo.getCreateBy() == null ? "" : saleUnitInfo.getCreateBy().getName(),
                            saleUnitInfo.getCreateDate()),
                    getSpannableString(
                            saleUnitInfo.getUpdateBy() == null ? "" : saleUnitInfo.getUpdateBy().getName(),
                            saleUnitInfo.getUpdateDate()),
                    saleUnitInfo.getRemarks()
            );
        }
        // The viewers exist only outside mode "1", so these null checks act as the mode test.
        if(picHolder != null && fileHolder!=null){
            //先handle合同附件
            String path =  saleUnitInfo.getEnclosure();
            // Index 0 of the split is used for image paths and index 1 for file paths; each is
            // joined with |, so [a.jpg, b.jpg] becomes a.jpg|b.jpg.
            ArrayList<ArrayList<String>> pathList = StrOperateUtils.splitPicAndFile(path);
            String picUrls = TextUtils.join("|",pathList.get(0));
            String fileUrls = TextUtils.join("|",pathList.get(1));
            picHolder.setPic(picUrls);
            fileHolder.setFile(fileUrls);
            // When both strings are empty the right tip reads 暂无; otherwise it is cleared, so a
            // tip from an earlier bind does not stay.
            if(TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)){
                picHolder.setRightTip(0xff253747,"暂无");
            }else{
                picHolder.setRightTip(0xff253747,"");
            }
        }

        // Same steps for the submitted materials field.
        if(picHolder2 != null && fileHolder2!=null){
            //再handle提报材料
            String path =  saleUnitInfo.getMaterial();
            ArrayList<ArrayList<String>> pathList = StrOperateUtils.splitPicAndFile(path);
            String picUrls = TextUtils.join("|",pathList.get(0));
            String fileUrls = TextUtils.join("|",pathList.get(1));
            picHolder2.setPic(picUrls);
            fileHolder2.setFile(fileUrls);
            if(TextUtils.isEmpty(picUrls) && TextUtils.isEmpty(fileUrls)){
                picHolder2.setRightTip(0xff253747,"暂无");
            }else{
                picHolder2.setRightTip(0xff253747,"");
            }
        }

        if(svL2.getVisibility() == View.VISIBLE){
            // Eleven values in svL2's name order, with an empty string in the index 6 slot. Here
            // "1" maps to 是, unlike IsInField above where "0" does; other non-empty values give 否
            // and empty gives "".
            svL2.setItemValues(
                    saleUnitInfo.getContact() == null ? "" : saleUnitInfo.getContact().getName(),
                    saleUnitInfo.getDeveloperContact(),
                    saleUnitInfo.getDeveloperContactTel(),
                    getSpannableString(
                            saleUnitInfo.getCreateBy() == null ? "" : saleUnitInfo.getCreateBy().getName(),
                            saleUnitInfo.getCreateDate()),
                    getSpannableString(
                            saleUnitInfo.getUpdateBy() == null ? "" : saleUnitInfo.getUpdateBy().getName(),
                            saleUnitInfo.getUpdateDate()),
                    saleUnitInfo.getRemarks(),
                    "",//报备信息为空
                    TextUtils.isEmpty(saleUnitInfo.getIsReportRepared()) ? "" :
                            "1".equals(saleUnitInfo.getIsReportRepared() )? "是" : "否",
                    saleUnitInfo.getShowRRDealdUserName(),
                    saleUnitInfo.getCooperateChannelTypeLabel(),
                    saleUnitInfo.getShowAssociationSaleUnitName()
            );

        }

    }

    /**
     * An empty date returns the name as it is. Otherwise the date is wrapped in full-width
     * parentheses and put before the name, and that prefix is colored 0xff899097 from 0 to its
     * length. A 10-character date, for example, gives a 12-character prefix spanned 0 to 12,
     * followed by the name or "".
     */
    private CharSequence getSpannableString(String name, String createDate) {

        if(TextUtils.isEmpty(createDate)){
            return name;
        }
        createDate = "（".concat(createDate).concat("）");
        return UIUtils.getSpannableString(createDate.concat(StrOperateUtils.handleEmptyData(name,"")),
                0xff899097,0,createDate.length());
    }
}
