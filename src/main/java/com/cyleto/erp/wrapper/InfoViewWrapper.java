/*
 * Builds the read-only detail screen for one deal by appending label-and-value rows, section
 * headers and image holders to a single container. The public show method calls each section
 * builder in a fixed order, and each builder appends directly to the end of the container, so that
 * call order is the on-screen order. Every builder first checks that the parts of the bean it
 * reads are non-null and otherwise adds nothing, so any section can be missing. Most value rows go
 * through one shared helper that puts a dash in place of empty text. Nothing here removes existing
 * children, so calling show twice on the same container appends a second copy of every section.
 */
package com.cyleto.erp.wrapper;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.Util.TvUtils;
import com.cyleto.erp.bean.AllocationListBean;
import com.cyleto.erp.bean.ResultBackEarnest;
import com.cyleto.erp.bean.ResultBackReceiptBean;
import com.cyleto.erp.bean.ResultSignDetailBean;
import com.cyleto.erp.holder.RecyclerViewShowImgHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fills a container with the sections of a deal's detail view.
 */
public class InfoViewWrapper {
    /**
     * Context used to build every TextView, inflated row and image holder that this class adds.
     */
    private Context context;
    /**
     * Container that receives every view built here, in call order; nothing in this class clears
     * it first.
     */
    private ViewGroup mainview;
    // Dashed separator appended to every section header
    private StringBuilder line=new StringBuilder();
    /**
     * Scratch field for the header or role label being built; each builder assigns it before use,
     * and the two refund builders shadow it with a local variable instead.
     */
    private TextView textView;
     /**
      * Builds the 50-dash separator once, so every section header shares the same trailing dashes.
      */
     public  InfoViewWrapper(Context context, ViewGroup mainview) {
        this.context = context;
        this.mainview = mainview;
        // Fifty dashes is more than a single-line header normally needs, so the dashes run past
        // the right edge instead of wrapping.
        for (int i=0;i<50;i++)
            line.append("-");

    }
    /**
     * The order of these calls sets the screen order, so the commission-status row appears after
     * both payment sections and before the cancellation and refund sections. Each builder guards
     * its own nulls, so the caller only needs a non-null bean.
     */
    public void show(ResultSignDetailBean detailBean){
        setDealInfo(detailBean);
        setSaleInfo(detailBean);
        setBuyInfo(detailBean);
        setAchievementSpliInfo(detailBean);
        setSalePayMonneyInfo(detailBean);
        setBuyPayMonneyInfo( detailBean);
        setReceiptStatusLabel(detailBean);
        setCancellationContract(detailBean);
        setBackEarnesInfo(detailBean);
        setBackIntentInfo(detailBean);


    }

    /**
     * Adds a single status row with no header of its own, so on screen it sits under whichever
     * payment section was appended last.
     */
    private void setReceiptStatusLabel(ResultSignDetailBean detailBean) {
        // Shown when either receipt exists, even one whose payer is null. The payment sections
        // additionally require a payer, so this row can appear without any payment section above
        // it.
        if (detailBean.getData()!=null&&detailBean.getData().getShDealReport()!=null&&(detailBean.getData().getShDealReport().getLaReceipt()!=null||detailBean.getData().getShDealReport().getBuReceipt()!=null)) {
            createAndAddTextView("收佣状态:  ", detailBean.getData().getShDealReport().getReceiptStatusLabel());
        }
    }

    /**
     * Deal section: contract, house and price rows, then rows specific to a sale or a lease, then
     * people and dates. Which rows appear is decided by isSale.
     */
    public void setDealInfo(ResultSignDetailBean detailBean) {
        // This guard also covers every later isSale call in this method, because isSale
        // dereferences the deal report without checking it.
        if (detailBean.getData()!=null&&detailBean.getData().getShDealReport()!=null) {
            // Header pattern repeated in every section: header style, title plus the dash
            // separator, kept on one line, padding in pixels, appended before its rows.
            textView = new TextView(context);
            textView.setTextAppearance(context, R.style.businessinfotxthead);
            textView.setText("成交信息".concat(line.toString()));
            textView.setSingleLine(true);
            textView.setPadding(15,15,15,0);
            mainview.addView(textView);
            createAndAddTextView("合同编号:  ", detailBean.getData().getShDealReport().getContractSn());
            createAndAddTextView("房源编号:  ", detailBean.getData().getShDealReport().getHouseSn());
            createAndAddTextView("交易房产:  ", detailBean.getData().getShDealReport().getHouseName());
            createAndAddTextView("房产证号:  ", detailBean.getData().getShDealReport().getHouseIdNumber());
            createAndAddTextView("交易类型:  ", detailBean.getData().getShDealReport().getDealTypeLabel());
            createAndAddTextView("合同签署日期:  ", TvUtils.dateSpliHMS(detailBean.getData().getShDealReport().getDealDate(), "-"));
            // The same price field is labelled as the deal amount for a sale and as the monthly
            // rent otherwise, and is passed through TvUtils.numberStrHandle with true.
            createAndAddTextView(isSale(detailBean) ? "成交金额（元）:  " : "月租金（元）:  ", TvUtils.numberStrHandle(detailBean.getData().getShDealReport().getDealPrice(), true));
            TextView areaView = createAndAddTextView("面积（平）:  ", detailBean.getData().getShDealReport().getArea());
            // Adds a right-hand drawable only when the authentication flag is exactly the string
            // "true". A resource id of 0 means no drawable, so any other value, including null,
            // leaves the area row plain.
            areaView.setCompoundDrawablesWithIntrinsicBounds(0, 0,"true".equals(detailBean.getData().getIsAuthentication())?R.drawable.img_house_size_auth:0,0);
            // Leases get a lease-period row here and an expiry-date row after the payment method.
            // Sales get the tax, mortgage and redemption rows instead, so the two branches put
            // rows in different positions.
            if (!isSale(detailBean)) {
                createAndAddTextView("租赁周期:  ", detailBean.getData().getShDealReport().getLeasingPeriodLabel());
            } else {
                createAndAddTextView("税费缴交:  ", detailBean.getData().getShDealReport().getAdjustTaxesLabel());
                createAndAddTextView("是否按揭:  ", detailBean.getData().getShDealReport().getIsMortgageLabel());
                createAndAddTextView("是否赎楼:  ", detailBean.getData().getShDealReport().getIsNotarizationLabel());
            }
            createAndAddTextView("付款方式:  ", detailBean.getData().getShDealReport().getPayTypeLabel());
            if (!isSale(detailBean)) {
                createAndAddTextView("租期到期日:  ", detailBean.getData().getShDealReport().getRentExpireDate());
            }
            createAndAddTextView("状  态:  ", detailBean.getData().getShDealReport().getStatusLabel());
            createAndAddTextView("详细地址:  ", detailBean.getData().getShDealReport().getAddress());
            createAndAddTextView("应收双方佣金（元）:  ", TvUtils.numberStrHandle(detailBean.getData().getShDealReport().getShoutBrokerage(), true));
            createAndAddTextView("预计双方佣金（元）:  ", TvUtils.numberStrHandle(detailBean.getData().getShDealReport().getExpectBrokerage(), true));
            // The dealer and signer rows are left out entirely when the user object is null. If
            // only the name is empty, the row still appears with a dash.
            if (detailBean.getData().getShDealReport().getDealUser() != null)
                createAndAddTextView("成交人员:  ", detailBean.getData().getShDealReport().getDealUser().getUserName());

            if (detailBean.getData().getShDealReport().getSignUser() != null)
                createAndAddTextView("签约确认人:  ", detailBean.getData().getShDealReport().getSignUser().getUserName());
            createAndAddTextView("录入时间:  ", detailBean.getData().getShDealReport().getCreateDate());
        }
    }

    /**
     * Seller or landlord section, using the fields with the La prefix. It mirrors setBuyInfo,
     * which reads the Bu fields.
     */
    public void setSaleInfo(ResultSignDetailBean detailBean) {
        if (detailBean.getData()!=null&&detailBean.getData().getShDealReport()!=null) {
            textView = new TextView(context);
            textView.setTextAppearance(context, R.style.businessinfotxthead);
            // The title is chosen by isSale: the seller heading for a sale, the landlord heading
            // otherwise.
            textView.setText((isSale(detailBean) ? "卖方信息" : "房东信息").concat(line.toString()));
            textView.setSingleLine(true);
            textView.setPadding(15,15,15,0);
            mainview.addView(textView);
            createAndAddTextView("姓名:  ", detailBean.getData().getShDealReport().getLaName());
            createAndAddTextView("手机号码:  ", detailBean.getData().getShDealReport().getLaPhone());
            createAndAddTextView("证件类型:  ", detailBean.getData().getShDealReport().getLaDocumentTypeLabel());

            // The identity row depends on the document type code. "1" shows the passport field,
            // "2" shows the ID-number field, and any other value, including null, falls through to
            // the business-licence field.
            if ("1".equals(detailBean.getData().getShDealReport().getLaDocumentType())){
                createAndAddTextView("护照编号:  ",detailBean.getData().getShDealReport().getLaPassport());
            }else if ("2".equals(detailBean.getData().getShDealReport().getLaDocumentType())){
                createAndAddTextView("身份证号:  ",detailBean.getData().getShDealReport().getLaIdNumber());
            }else {
                createAndAddTextView("营业执照:  ",detailBean.getData().getShDealReport().getLaBusinessLicense());
            }

            createAndAddTextView("通讯地址:  ", detailBean.getData().getShDealReport().getLaAddress());
            // The label is built from the document-type label text followed by the address suffix,
            // so it changes with the type chosen.
            createAndAddTextView( (detailBean.getData().getShDealReport().getLaDocumentTypeLabel()+"地址:  "), detailBean.getData().getShDealReport().getLaIdAddress());
        }

    }

    /**
     * Buyer or tenant section: identity rows like setSaleInfo, then every image group of the deal,
     * then the remarks. The contract, property and both identity photos are therefore all listed
     * under the buyer header.
     */
    public void setBuyInfo(ResultSignDetailBean detailBean) {
        if (detailBean.getData()!=null&&detailBean.getData().getShDealReport()!=null) {
            textView = new TextView(context);
            textView.setTextAppearance(context, R.style.businessinfotxthead);
            textView.setText((isSale(detailBean) ? "买方信息" : "租方信息").concat(line.toString()));
            textView.setSingleLine(true);
            textView.setPadding(15,15,15,0);
            mainview.addView(textView);
            createAndAddTextView("姓名:  ", detailBean.getData().getShDealReport().getBuName());
            createAndAddTextView("手机号码:  ", detailBean.getData().getShDealReport().getBuPhone());
            createAndAddTextView("证件类型:  ", detailBean.getData().getShDealReport().getBuDocumentTypeLabel());
            if ("1".equals(detailBean.getData().getShDealReport().getBuDocumentType())){
                createAndAddTextView("护照编号:  ",detailBean.getData().getShDealReport().getBuPassport());
            }else if ("2".equals(detailBean.getData().getShDealReport().getBuDocumentType())){
                createAndAddTextView("身份证号:  ",detailBean.getData().getShDealReport().getBuIdNumber());
            }else {
                createAndAddTextView("营业执照:  ",detailBean.getData().getShDealReport().getBuBusinessLicense());
            }
            createAndAddTextView("通讯地址:  ", detailBean.getData().getShDealReport().getBuAddress());
            createAndAddTextView( (detailBean.getData().getShDealReport().getBuDocumentTypeLabel()+"地址:  "), detailBean.getData().getShDealReport().getBuIdAddress());
            // Each image group gets its own holder attached to mainview, with the same title
            // padding. showImage adds the title and images at the current end of the container.
            RecyclerViewShowImgHolder contractHolder=new RecyclerViewShowImgHolder(context,mainview).setTitlePadding(15,15,0,10);
            contractHolder.showImage("成交合同:",detailBean.getData().getShDealReport().getContractPhoto());

            RecyclerViewShowImgHolder propertyHolder=new RecyclerViewShowImgHolder(context,mainview).setTitlePadding(15, 15, 0, 10);
            // The property-photo title and the certificate-photo title further down both change
            // with isSale, while the photo fields they read stay the same.
            propertyHolder.showImage(isSale(detailBean) ? "房产证:" : "房产证(购房合同/业务证明):",detailBean.getData().getShDealReport().getPropertyPhoto());

            RecyclerViewShowImgHolder buyerIdHolder=new RecyclerViewShowImgHolder(context,mainview).setTitlePadding(15, 15, 0, 10);
            buyerIdHolder.showImage("客户身份证:",detailBean.getData().getShDealReport().getBuIdentityPhoto());
            RecyclerViewShowImgHolder ownerIdHolder=new RecyclerViewShowImgHolder(context,mainview).setTitlePadding(15, 15, 0, 10);
            ownerIdHolder.showImage("业主身份证:",detailBean.getData().getShDealReport().getLaIdentityPhoto());
            RecyclerViewShowImgHolder certifyHolder=new RecyclerViewShowImgHolder(context,mainview).setTitlePadding(15, 15, 0, 10);
            certifyHolder.showImage(isSale(detailBean) ? "查档证明:" : "物品清单:", detailBean.getData().getShDealReport().getCertifyDetailPhoto());
            createAndAddTextView("备注:  ", detailBean.getData().getShDealReport().getRemarks());
        }

    }

    /**
     * Performance-split section: groups allocations by role and shows one coloured role label
     * followed by one inflated row per allocation.
     */
    public void setAchievementSpliInfo(ResultSignDetailBean detailBean) {
        // All three lists must be present, and no header is added otherwise. An empty role list
        // with allocations still groups those allocations by their own role ids.
        if (detailBean.getData()!=null&&detailBean.getData().getAllocationList()!=null&&detailBean.getData().getRoleList()!=null) {
            // Group allocations by role id, keeping the order of the role list first
            Map<String, ArrayList<AllocationListBean>> map = new LinkedHashMap<>();
            // Pre-seeding the keys from the role list fixes the display order. A LinkedHashMap
            // keeps insertion order, and a repeated role id keeps its first position while its
            // value is replaced by a fresh empty list.
            for (int i = 0; i < detailBean.getData().getRoleList().size(); i++) {
                if (detailBean.getData().getRoleList().get(i) != null) {
                    map.put(detailBean.getData().getRoleList().get(i).getId(), new ArrayList<AllocationListBean>());
                }
            }

            // Example: role list [A, B] and allocations with roles B, C, A give the order A, B, C.
            // C is appended after the listed roles because it is added when first met.
            for (AllocationListBean listBean : detailBean.getData().getAllocationList()) {
                // Allocations with a null role, or a role with an empty id or empty name, are
                // dropped. That is why reading the name from the first item later cannot get an
                // empty name.
                if (listBean.getRole() != null && !TextUtils.isEmpty(listBean.getRole().getId()) && !TextUtils.isEmpty(listBean.getRole().getName())) {
                    ArrayList<AllocationListBean> listBeen = map.get(listBean.getRole().getId());
                    if (listBeen == null) {
                        listBeen = new ArrayList<AllocationListBean>();
                        map.put(listBean.getRole().getId(), listBeen);
                    }
                    listBeen.add(listBean);
                }
            }
            // The size counts seeded roles even when their lists are empty. The header therefore
            // appears whenever the role list has a non-null entry, even if no allocation matched.
            if (map.size()>0) {
                textView = new TextView(context);
                textView.setTextAppearance(context, R.style.businessinfotxthead);
                textView.setText("业绩拆分".concat(line.toString()));
                textView.setSingleLine(true);
                textView.setPadding(15,15,15,0);
                mainview.addView(textView);
            }
            // Roles with an empty list are skipped here, so only roles with at least one
            // allocation get a label.
            for (ArrayList<AllocationListBean> item : map.values()) {
                if (item.size() != 0) {
                    textView = new TextView(context);
                    textView.setTextColor(0xff3093fe);
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.setMargins(OkUtils.dip2px(context, 15), OkUtils.dip2px(context, 10), 0, 0);
                    textView.setLayoutParams(p);
                    // Every allocation in a group shares the same role id, so the first one's role
                    // name labels the whole group.
                    textView.setText(item.get(0).getRole().getName());
                    textView.setTextSize(13);
                    mainview.addView(textView);

                    for (int j = 0; j < item.size(); j++) {
                        AllocationListBean listBean = item.get(j);
                        // Each allocation gets a fresh row inflated from text_text_item with no
                        // parent, and it is appended after its four text views are filled.
                        LinearLayout linearLayout = (LinearLayout) View.inflate(context, R.layout.text_text_item, null);
                        // The row and its li_item child both take the container's drawing-cache
                        // background color, so they do not show the layout's own background.
                        linearLayout.setBackgroundColor(mainview.getDrawingCacheBackgroundColor());
                        linearLayout.findViewById(R.id.li_item).setBackgroundColor(mainview.getDrawingCacheBackgroundColor());
                        TextView typeView = (TextView) linearLayout.findViewById(R.id.tv_left);
                        TextView userView = (TextView) linearLayout.findViewById(R.id.tv_left2);
                        TextView officeView = (TextView) linearLayout.findViewById(R.id.tv_right);
                        TextView ratioView = (TextView) linearLayout.findViewById(R.id.tv_right2);

                        // An empty type label shows "无" without a colon. A non-empty one gets a
                        // trailing colon, for example "经纪人" becomes "经纪人:".
                        typeView.setText(TextUtils.isEmpty(listBean.getTypeLabel()) ? "无" : listBean.getTypeLabel().concat(":"));
                        userView.setText(listBean.getUser() != null && !TextUtils.isEmpty(listBean.getUser().getUserName()) ? listBean.getUser().getUserName() : "无");
                        officeView.setText(listBean.getOffice() != null && !TextUtils.isEmpty(listBean.getOffice().getName()) ? listBean.getOffice().getName() : "无");
                        // An empty ratio shows as "0%". Otherwise the string is cut to its first
                        // five characters with no rounding, so "33.333333" becomes "33.33%" and
                        // "12.5" stays "12.5%".
                        String ratio = listBean.getRatio();
                        if (TextUtils.isEmpty(ratio)){
                            ratio="0";
                        }else{
                            if (ratio.length()>5)
                                ratio=ratio.substring(0,5);
                        }

                        ratioView.setText(ratio.concat("%"));
                        mainview.addView(linearLayout);
                    }
                }
            }

        }

    }

    /**
     * Commission receipt from the seller or landlord side. It is shown only when that receipt and
     * its payer are both non-null.
     */
    public void setSalePayMonneyInfo(ResultSignDetailBean detailBean) {
        // Returns before the first isSale call when any link is null, so isSale always sees a
        // non-null deal report here.
        if (detailBean.getData()!=null&&detailBean.getData().getShDealReport()!=null&&detailBean.getData().getShDealReport().getLaReceipt()!=null&&detailBean.getData().getShDealReport().getLaReceipt().getPayer()!=null) {
            String title = isSale(detailBean) ? "收佣信息（卖方）" : "收佣信息（房东）";
            textView = new TextView(context);
            textView.setTextAppearance(context, R.style.businessinfotxthead);
            textView.setText(title.concat(line.toString()));
            textView.setSingleLine(true);
            textView.setPadding(15,15,15,0);
            mainview.addView(textView);
            createAndAddTextView("付款人:  ", detailBean.getData().getShDealReport().getLaReceipt().getPayer());
            createAndAddTextView("付款方式:  ", detailBean.getData().getShDealReport().getLaReceipt().getPayMethodLabel());
            createAndAddTextView("付款金额（元）:  ", TvUtils.numberStrHandle(detailBean.getData().getShDealReport().getLaReceipt().getPayMoney(), true));
            createAndAddTextView("付款日期:  ", TvUtils.dateSpliHMS(detailBean.getData().getShDealReport().getLaReceipt().getPayDate(), "-"));
            createAndAddTextView("收款银行:  ", detailBean.getData().getShDealReport().getLaReceipt().getBeneficiaryBank());
            createAndAddTextView("卡号:  ", detailBean.getData().getShDealReport().getLaReceipt().getCard());
            createAndAddTextView("收款银行开户名:  ", detailBean.getData().getShDealReport().getLaReceipt().getAccountName());

            RecyclerViewShowImgHolder holder = new RecyclerViewShowImgHolder(context, mainview).setTitlePadding(15, 15, 0, 10);
            holder.showImage("收据：", detailBean.getData().getShDealReport().getLaReceipt().getPhoto());

            RecyclerViewShowImgHolder discountHolder = new RecyclerViewShowImgHolder(context, mainview).setTitlePadding(15, 15, 0, 10);
            discountHolder.showImage("佣金折扣单：", detailBean.getData().getShDealReport().getLaReceipt().getBrokerageDiscountPhoto());

            // The collected-earnest receipt image is added only for sales, and it comes before the
            // remarks row.
            if (isSale(detailBean)) {
                RecyclerViewShowImgHolder earnestHolder = new RecyclerViewShowImgHolder(context, mainview).setTitlePadding(15, 15, 0, 10);
                earnestHolder.showImage("代收定金收据：", detailBean.getData().getShDealReport().getLaReceipt().getCollectEarnestPhoto());
            }

            createAndAddTextView("备注:  ", detailBean.getData().getShDealReport().getLaReceipt().getRemarks());
        }
    }

    /**
     * Buyer or tenant counterpart of setSalePayMonneyInfo. It has the same rows in the same order,
     * read from the Bu receipt instead.
     */
    public void setBuyPayMonneyInfo(ResultSignDetailBean detailBean) {
        // Like the seller side, this needs a non-null payer, so a receipt with no payer adds no
        // section here.
        if (detailBean.getData()!=null&&detailBean.getData().getShDealReport()!=null&&detailBean.getData().getShDealReport().getBuReceipt()!=null&&detailBean.getData().getShDealReport().getBuReceipt().getPayer()!=null) {
            String title = isSale(detailBean) ? "收佣信息（买方）" : "收佣信息（租方）";
            textView = new TextView(context);
            textView.setTextAppearance(context, R.style.businessinfotxthead);
            textView.setText(title.concat(line.toString()));
            textView.setSingleLine(true);
            textView.setPadding(15,15,15,0);
            mainview.addView(textView);
            createAndAddTextView("付款人:  ", detailBean.getData().getShDealReport().getBuReceipt().getPayer());
            createAndAddTextView("付款方式:  ", detailBean.getData().getShDealReport().getBuReceipt().getPayMethodLabel());
            createAndAddTextView("付款金额（元）:  ", TvUtils.numberStrHandle(detailBean.getData().getShDealReport().getBuReceipt().getPayMoney(), true));
            createAndAddTextView("付款日期:  ", TvUtils.dateSpliHMS(detailBean.getData().getShDealReport().getBuReceipt().getPayDate(), "-"));
            createAndAddTextView("收款银行:  ", detailBean.getData().getShDealReport().getBuReceipt().getBeneficiaryBank());
            createAndAddTextView("卡号:  ", detailBean.getData().getShDealReport().getBuReceipt().getCard());
            createAndAddTextView("收款银行开户名:  ", detailBean.getData().getShDealReport().getBuReceipt().getAccountName());

            RecyclerViewShowImgHolder holder = new RecyclerViewShowImgHolder(context, mainview).setTitlePadding(15, 15, 0, 10);
            holder.showImage("收据：", detailBean.getData().getShDealReport().getBuReceipt().getPhoto());

            RecyclerViewShowImgHolder discountHolder = new RecyclerViewShowImgHolder(context, mainview).setTitlePadding(15, 15, 0, 10);
            discountHolder.showImage("佣金折扣单：", detailBean.getData().getShDealReport().getBuReceipt().getBrokerageDiscountPhoto());
            if (isSale(detailBean)) {
                RecyclerViewShowImgHolder earnestHolder = new RecyclerViewShowImgHolder(context, mainview).setTitlePadding(15, 15, 0, 10);
                earnestHolder.showImage("代收定金收据：", detailBean.getData().getShDealReport().getBuReceipt().getCollectEarnestPhoto());
            }
            createAndAddTextView("备注:  ", detailBean.getData().getShDealReport().getBuReceipt().getRemarks());
        }
    }


    /**
     * Dereferences getData() and getShDealReport() without null checks, so callers must have
     * checked both first.
     */
    private boolean isSale(ResultSignDetailBean detailBean) {
        // Deal-type codes "1" and "3" take the sale wording and sale-only rows. Any other value,
        // including null, takes the lease wording.
        return "1".equals(detailBean.getData().getShDealReport().getDealType()) || "3".equals(detailBean.getData().getShDealReport().getDealType());
    }

    /**
     * Cancellation-contract images with no section header of their own. The holder's title is
     * coloured instead, and it is skipped when the photo value is null.
     */
    public void setCancellationContract(ResultSignDetailBean detailBean) {
        if (detailBean.getData()!=null&&detailBean.getData().getShDealReport()!=null&&detailBean.getData().getShDealReport().getDissolutionContractPhoto()!=null) {
            // setTextColor and setTitlePadding are chained here, so both return the holder.
            RecyclerViewShowImgHolder holder = new RecyclerViewShowImgHolder(context, mainview).setTextColor(0xff3093fe).setTitlePadding(15, 15, 0, 10);
            holder.showImage("解约合同:", detailBean.getData().getShDealReport().getDissolutionContractPhoto());
        }
    }

    /**
     * Earnest-refund receipt section, shown only when the back-earnest object is present. Its
     * image group comes before the text rows.
     */
    public void setBackEarnesInfo(ResultSignDetailBean detailBean) {
        if (detailBean.getData()!=null&&detailBean.getData().getShDealReport()!=null&&detailBean.getData().getShDealReport().getBackEarnest()!=null) {
            ResultBackEarnest earnest = detailBean.getData().getShDealReport().getBackEarnest();
            // A local variable shadows the field, so building this header leaves the field's last
            // value unchanged.
            TextView textView = new TextView(context);
            textView.setTextAppearance(context, R.style.businessinfotxthead);
            textView.setText("定金退回收款单".concat(line.toString()));
            textView.setSingleLine(true);
            textView.setPadding(15,15,15,0);
            mainview.addView(textView);
            RecyclerViewShowImgHolder holder = new RecyclerViewShowImgHolder(context, mainview).setTitlePadding(15, 15, 0, 10);
            holder.showImage("收款依据:", earnest.getPhoto());

            createAndAddTextView("收款银行：", earnest.getBeneficiaryBank());
            createAndAddTextView("卡号：", earnest.getCard());
            createAndAddTextView("开户名：", earnest.getAccountName());
            createAndAddTextView("付款金额：", earnest.getPayMoney());
            createAndAddTextView("付款方式：", earnest.getPayMethodLabel());
            // The pay date here goes through TvUtils.TimeStrHandle with false, while the
            // commission sections use dateSpliHMS.
            createAndAddTextView("付款日期：", TvUtils.TimeStrHandle(earnest.getPayDate(), false));
            createAndAddTextView("付款人：", earnest.getPayer());

        }

    }

    /**
     * Intention-money refund section, shown only when the back-intention object is present. It has
     * an attachment image group followed by the payout rows.
     */
    public void setBackIntentInfo(ResultSignDetailBean detailBean) {
        if (detailBean.getData()!=null&&detailBean.getData().getShDealReport()!=null&&detailBean.getData().getShDealReport().getBackIntention()!=null) {
            ResultBackReceiptBean backEarnest = detailBean.getData().getShDealReport().getBackIntention();
            // This also shadows the textView field, like setBackEarnesInfo.
            TextView textView = new TextView(context);
            textView.setTextAppearance(context, R.style.businessinfotxthead);
            textView.setText("意向金退款单详情".concat(line.toString()));
            textView.setSingleLine(true);
            textView.setPadding(15,15,15,0);
            mainview.addView(textView);
            RecyclerViewShowImgHolder holder = new RecyclerViewShowImgHolder(context, mainview).setTitlePadding(15, 15, 0, 10);
            holder.showImage("附件:", backEarnest.getPhoto());


            createAndAddTextView("本单暂存公司余额（元）：", backEarnest.getCompanyBalance());
            createAndAddTextView("放款事项：", backEarnest.getMatters());
            createAndAddTextView("放款金额（元）：", backEarnest.getPay());
            createAndAddTextView("放款时间：", TvUtils.TimeStrHandle(backEarnest.getPayDate(), false));
            createAndAddTextView("放款方式：", backEarnest.getPayType());
            createAndAddTextView("收款人名称：", backEarnest.getAccount());
            createAndAddTextView("收款银行开户名：", backEarnest.getBankAccount());
            createAndAddTextView("收款银行：", backEarnest.getBeneficalBank());
            createAndAddTextView("收款银行账号：", backEarnest.getCard());
            createAndAddTextView("备注：", "");

        }
    }

    /**
     * Shared row builder: one body-styled TextView holding the label and value, appended to the
     * container. It is returned so callers such as the area row can add a drawable.
     */
    private TextView createAndAddTextView(String title, String text) {
        TextView textView = new TextView(context);
        textView.setTextAppearance(context, R.style.businessinfotxt);
        textView.setPadding(15,20,15,0);
        // Null or empty text shows a dash, so ("姓名:  ", null) displays "姓名:  -". A title is always
        // required, because concat is called on it.
        textView.setText(title.concat(TextUtils.isEmpty(text)? "-" :text));
        mainview.addView(textView);
        // Must come after addView: the container assigns default layout params at that point, so
        // getLayoutParams is non-null. -2 is WRAP_CONTENT, so the row is only as wide as its text.
        textView.getLayoutParams().width=-2;
        return textView;
    }

}
