/*
 * Builds and checks a scrolling project-report form inside the hosting activity. onLayoutBefore
 * reads a ViewAddOhMyProjectBundleBean from the launch intent, and onLayoutAfter sets up a
 * RecyclerView adapter with four row wrappers. bindData then fills the adapter with row beans. For
 * the distribution type these are the project row and a distributor row; for every other type they
 * are the project row, one or more project-type rows and a contract row, prefilled from a
 * SaleUnitInfoBean when one is given. checkCondition walks those rows in order and copies the
 * values into the RequestAddOhMyProjectBean handed over by bindRequestData. It stops at the first
 * invalid field, and afterwards rejects project-type rows whose date ranges overlap. Calls must
 * run in this order: onLayoutBefore, then onLayoutAfter, then bindData, with bindRequestData
 * before checkCondition.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.RegexUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestAddOhMyProjectBean;
import com.cyleto.erp.bean.RequestSaleUnitTypeBean;
import com.cyleto.erp.bean.SaleUnitInfoBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectBundleBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectContractInfoBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectDistributorInfoBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoAdapterOtherData;
import com.cyleto.erp.bean.ViewAddOhMyProjectInfoBean;
import com.cyleto.erp.bean.ViewAddOhMyProjectTypeBean;
import com.cyleto.erp.inter.OhHouseBusinessType;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.wrapper.AddOhMyProjectContractInfoWrapper;
import com.cyleto.erp.wrapper.AddOhMyProjectDistributorInfoWrapper;
import com.cyleto.erp.wrapper.AddOhMyProjectInfoWrapper;
import com.cyleto.erp.wrapper.AddOhMyProjectTypeWrapper;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;

/**
 * Form holder whose rows live in the adapter's data list; the bean fields below are the rows'
 * shared model, so edits in the wrappers show up here when checkCondition runs.
 */
public class AddOhMyProjectInfoHolder extends BaseCycleHolder {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created in onLayoutAfter; its other-data object carries the init label lists, the add type
     * and the project-name EditText to the row wrappers.
     */
    private SimpleBaseRecyclerAdapter adapter;

    /**
     * Read from the launch intent in onLayoutBefore; it supplies the add type, the prefill values
     * for the project row and the two "unselect" flags.
     */
    private ViewAddOhMyProjectBundleBean bundleBean;

    /**
     * Contract-attachment file and picture strings, captured by checkCondition from the contract
     * row; the "2" pair holds the submission materials. They stay null when there is no contract
     * row (distribution type).
     */
    private String waitUpLoadFiles, waitUpLoadFiles2;

    private String waitUpLoadPics, waitUpLoadPics2;

    /**
     * Set by bindRequestData; checkCondition reads and writes it without a null check, so it must
     * be bound first.
     */
    private RequestAddOhMyProjectBean requestData;

    private ViewAddOhMyProjectInfoBean projectInfoBean;

    /**
     * Copied from bundleBean in onLayoutAfter; bindData compares it with
     * OhHouseBusinessType.distribution to choose which rows to build.
     */
    private int type;

    private boolean isUnSelectProjectManager; //是否不需要选择项目负责人


    public AddOhMyProjectInfoHolder(Context context) {
        super(context);
    }

    public AddOhMyProjectInfoHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }

    /**
     * Runs before the layout is inflated; the intent must carry the "serializableExtra" bean,
     * otherwise bundleBean is null and reading the flag throws.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();

        bundleBean = (ViewAddOhMyProjectBundleBean) _activity.getIntent().getSerializableExtra("serializableExtra");
        isUnSelectProjectManager = bundleBean.isUnSelectProjectManager();
    }


    @Override
    public int onLayoutId() {
        return R.layout.view_add_oh_my_project_info;
    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();

        // bindData reads this field later, so onLayoutAfter has to finish before the form is
        // filled.
        type = bundleBean.getAddViewType();

        // View-type ids 0 to 3 are passed alongside the four wrapper classes, listed in the same
        // order: project info, project type, contract info, distributor info.
        adapter = new SimpleBaseRecyclerAdapter((SubBaseActivity) _activity, new int[]{0, 1, 2, 3}
                , AddOhMyProjectInfoWrapper.class, AddOhMyProjectTypeWrapper.class
                , AddOhMyProjectContractInfoWrapper.class
                , AddOhMyProjectDistributorInfoWrapper.class);
        // This shared object is what bindData and getProjectNameEditText later cast and use, so it
        // must be set before either is called.
        adapter.setOtherData(new ViewAddOhMyProjectInfoAdapterOtherData());


        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
    }

    /**
     * Fills a blank form with no existing sale unit to prefill from.
     */
    public void bindData(ArrayMap<String, ArrayList<Label>> initData) {
        bindData(initData, null);
    }

    /**
     * Builds the row list from scratch on each call and replaces the adapter's data. A non-null
     * infoBean prefills the rows and locks the project row, for editing an existing sale unit.
     */
    public void bindData(ArrayMap<String, ArrayList<Label>> initData, SaleUnitInfoBean infoBean) {
        ((ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData()).setInitData(initData);

        ((ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData()).setAddType(type);

        final ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();

        // A fresh project bean on every call, so values typed on an earlier bind are not carried
        // over.
        projectInfoBean = new ViewAddOhMyProjectInfoBean();
        projectInfoBean.setAddViewType(bundleBean.getAddViewType());

        // Bundle values prefill the project row first; a non-null infoBean later overwrites the
        // same fields.
        if (bundleBean.isAddProjectInfoForData()) {
            projectInfoBean.setAddProjectInfoForData(true);
            projectInfoBean.setProjectName(bundleBean.getSaleUnitName());
            projectInfoBean.setProjectId(bundleBean.getSaleUnitId());

            projectInfoBean.setProjectArea(bundleBean.getProjectArea());
            projectInfoBean.setProjectStatus(bundleBean.getProjectStatus());

            projectInfoBean.setDeveloper(bundleBean.getDeveloper());
            projectInfoBean.setProjectAddress(bundleBean.getProjectAddress());
            projectInfoBean.setProjectAddressLatLng(bundleBean.getProjectAddressLatLng());

            projectInfoBean.setProjectStatusLabel(bundleBean.getProjectStatusLabel());
        }

        // Distribution type: exactly two rows, the project row followed by the distributor row.
        if (OhHouseBusinessType.distribution == type) {
            //专案报备补充渠道联系信息

            ViewAddOhMyProjectDistributorInfoBean distributorInfoBean = new ViewAddOhMyProjectDistributorInfoBean();
            distributorInfoBean.setAddViewType(bundleBean.getAddViewType());


            listBeans.add(projectInfoBean);
            listBeans.add(distributorInfoBean);

            // Prefill from the existing sale unit and disable editing of the project row.
            if (null != infoBean) {
                projectInfoBean.setInputEnable(false);
                projectInfoBean.setProjectName(infoBean.getSaleUnitName());
                projectInfoBean.setProjectId(infoBean.getSaleUnitId());
                projectInfoBean.setProjectArea(infoBean.getSaleUnitAscriptionArea());
                projectInfoBean.setProjectStatus(infoBean.getSaleUnitInitiateStatus());
                projectInfoBean.setDeveloper(infoBean.getSaleUnitDeveloper());
                projectInfoBean.setProjectAddress(infoBean.getSaleUnitLocation());
                // The address lat/lng field gets the same location string as the address itself.
                projectInfoBean.setProjectAddressLatLng(infoBean.getSaleUnitLocation());
                projectInfoBean.setProjectStatusLabel(infoBean.getSaleUnitInitiateStatusLabel());

                if (null != infoBean.getContact()) {
                    distributorInfoBean.setContactId(infoBean.getContact().getId());
                    distributorInfoBean.setContactName(infoBean.getContact().getName());
                }
                distributorInfoBean.setDeveloperContact(infoBean.getDeveloperContact());
                distributorInfoBean.setDeveloperContactTel(infoBean.getDeveloperContactTel());
                distributorInfoBean.setRemarks(infoBean.getRemarks());


                // Only the value "1" shows as 是; any other non-empty value, such as "0", shows as
                // 否. An empty value leaves the field unset.
                if (!TextUtils.isEmpty(infoBean.getIsReportRepared())) {
                    distributorInfoBean.setIsReportRepared(new Label().setLabel("1".equals(infoBean.getIsReportRepared()) ? "是" : "否").setValue(infoBean.getIsReportRepared()));
                }
                distributorInfoBean.setrRDealdUserId(infoBean.getrRDealdUserId());
                distributorInfoBean.setShowRRDealdUserName(infoBean.getShowRRDealdUserName());
                distributorInfoBean.setCooperateChannelType(new Label().setValue(infoBean.getCooperateChannelType()).setLabel(infoBean.getCooperateChannelTypeLabel()));
                distributorInfoBean.setAssociationSaleUnitIdId(infoBean.getAssociationSaleUnitIdId());
                distributorInfoBean.setShowAssociationSaleUnitName(infoBean.getShowAssociationSaleUnitName());


            }

            // When no manager has to be chosen, the contact falls back to the logged-in user
            // stored in shared preferences, unless a prefilled contact id already exists.
            if (isUnSelectProjectManager) {
                distributorInfoBean.setIsUnSelectContact(true);

                if (TextUtils.isEmpty(distributorInfoBean.getContactId())) {
                    distributorInfoBean.setContactId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
                    distributorInfoBean.setContactName(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
                }
            }

        } else {
            //专案报备补充合同信息

            ViewAddOhMyProjectContractInfoBean contractInfoBean = new ViewAddOhMyProjectContractInfoBean();


            // Contract type: the project row comes first, then the type rows, and the contract row
            // is appended last at the end of this branch.
            listBeans.add(projectInfoBean);

            if (null != infoBean) {

                projectInfoBean.setInputEnable(false);
                projectInfoBean.setProjectName(infoBean.getSaleUnitName());
                projectInfoBean.setProjectId(infoBean.getSaleUnitId());
                projectInfoBean.setProjectArea(infoBean.getSaleUnitAscriptionArea());
                projectInfoBean.setProjectStatus(infoBean.getSaleUnitInitiateStatus());
                projectInfoBean.setDeveloper(infoBean.getSaleUnitDeveloper());
                projectInfoBean.setProjectAddress(infoBean.getSaleUnitLocation());
                projectInfoBean.setProjectAddressLatLng(infoBean.getSaleUnitLocation());

                projectInfoBean.setProjectStatusLabel(infoBean.getSaleUnitInitiateStatusLabel());

                // One editable type row per bound sale-unit type, keeping its id for the update.
                // With no bound types, one empty row is added so the form always shows at least
                // one type row.
                if (null != infoBean.getBindSaleUnitTypeList() && infoBean.getBindSaleUnitTypeList().size() > 0) {
                    for (SaleUnitInfoBean.BindSaleUnitTypeListBean typeListBean : infoBean.getBindSaleUnitTypeList()) {

                        ViewAddOhMyProjectTypeBean projectTypeBean = new ViewAddOhMyProjectTypeBean();

                        projectTypeBean.setType(new Label().setLabel(typeListBean.getTypeLabel()).setValue(typeListBean.getType()));
                        // Server dates are reformatted to the yyyyMMdd pattern used by the date
                        // pickers and by checkCondition's comparisons.
                        projectTypeBean.setStartTime(DateUtil.convertDate(typeListBean.getStart(), DateUtil.yyyyMMdd));
                        projectTypeBean.setEndTime(DateUtil.convertDate(typeListBean.getEnd(), DateUtil.yyyyMMdd));
                        projectTypeBean.setId(typeListBean.getId());

                        listBeans.add(projectTypeBean);
                    }
                } else {
                    ViewAddOhMyProjectTypeBean projectTypeBean = new ViewAddOhMyProjectTypeBean();
                    listBeans.add(projectTypeBean);
                }


                contractInfoBean.setSignDate(DateUtil.convertDate(infoBean.getSignDate(), DateUtil.yyyyMMdd));
                if (!TextUtils.isEmpty(infoBean.getIsInField())) {
                    // The mapping is the reverse of isReportRepared above: here "0" shows as 是 and
                    // any other value shows as 否.
                    contractInfoBean.setIsInField(new Label().setValue(infoBean.getIsInField()).setLabel("0".equals(infoBean.getIsInField()) ? "是" : "否"));
                }
                contractInfoBean.setDeveloperContact(infoBean.getDeveloperContact());
                contractInfoBean.setDeveloperContactTel(infoBean.getDeveloperContactTel());

                contractInfoBean.setCooperationStart(DateUtil.convertDate(infoBean.getCooperationStart(), DateUtil.yyyyMMdd));
                contractInfoBean.setCooperationEnd(DateUtil.convertDate(infoBean.getCooperationEnd(), DateUtil.yyyyMMdd));
                if (null != infoBean.getContact()) {
                    contractInfoBean.setContactId(infoBean.getContact().getId());
                    contractInfoBean.setContactName(infoBean.getContact().getName());
                }

                if (null != infoBean.getExpand()) {
                    contractInfoBean.setExpandId(infoBean.getExpand().getId());
                    contractInfoBean.setExpandName(infoBean.getExpand().getName());
                }

                if (!TextUtils.isEmpty(infoBean.getExpandType())) {
                    contractInfoBean.setExpandType(new Label().setValue(infoBean.getExpandType()).setLabel(infoBean.getExpandTypeLabel()));
                }


                contractInfoBean.setBackTime(infoBean.getBackTime());

                // The enclosure string is split into picture and file lists (index 0 and 1), and
                // each list is re-joined with "|" for the contract row's attachment fields.
                String enclosure = infoBean.getEnclosure();
                ArrayList<ArrayList<String>> lists = StrOperateUtils.splitPicAndFile(enclosure);

                String picUrls = TextUtils.join("|", lists.get(0));
                String fileUrls = TextUtils.join("|", lists.get(1));

                contractInfoBean.setPics(picUrls);
                contractInfoBean.setFiles(fileUrls);


                // Same split for the submission materials, stored in the "2" fields.
                String material = infoBean.getMaterial();
                ArrayList<ArrayList<String>> lists2 = StrOperateUtils.splitPicAndFile(material);

                String picUrls2 = TextUtils.join("|", lists2.get(0));
                String fileUrls2 = TextUtils.join("|", lists2.get(1));

                contractInfoBean.setPics2(picUrls2);
                contractInfoBean.setFiles2(fileUrls2);

                contractInfoBean.setRemarks(infoBean.getRemarks());

            } else {
                // New report: the on-site field defaults to "0"/是, and a single empty type row is
                // added.
                contractInfoBean.setIsInField(new Label().setValue("0").setLabel("是"));

                ViewAddOhMyProjectTypeBean projectTypeBean = new ViewAddOhMyProjectTypeBean();
                listBeans.add(projectTypeBean);
            }

            // Same logged-in-user fallback for the contract contact as in the distribution branch.
            if (isUnSelectProjectManager) {
                contractInfoBean.setIsUnSelectContact(true);

                if (TextUtils.isEmpty(contractInfoBean.getContactId())) {
                    contractInfoBean.setContactId(SpUtil.getProperty(SpHelper.getUser(), "user_id", ""));
                    contractInfoBean.setContactName(SpUtil.getProperty(SpHelper.getUser(), "userName", ""));
                }

            }

            if (bundleBean.getUnSelectProjectExpandUser()) {
                contractInfoBean.setUnSelectProjectExpandUser(true);
            }

            listBeans.add(contractInfoBean);
        }


        // Replaces the adapter data and redraws, so a second bindData call discards any edits made
        // in the rows.
        adapter.setDataAndRefresh(listBeans);

    }

    /**
     * Validates the rows in display order and copies valid values into requestData. On the first
     * failure it shows a toast or dialog and returns false, leaving requestData partly filled. It
     * then runs the pairwise overlap check on the type rows.
     */
    @Override
    public boolean checkCondition() {
        ArrayList<ViewAddOhMyProjectTypeBean> typeBeans = new ArrayList<>();
        // The bound type list is emptied on every call, so a repeated check after a failure does
        // not append duplicate entries.
        ArrayList<RequestSaleUnitTypeBean> unitTypeList = requestData.getBindSaleUnitTypeList();
        if (unitTypeList.size() > 0) {
            unitTypeList.clear();
        }
        for (Object object : adapter.getData()) {

            if (object instanceof ViewAddOhMyProjectInfoBean) {
                ViewAddOhMyProjectInfoBean bean = (ViewAddOhMyProjectInfoBean) object;

                if (!TextUtils.isEmpty(bean.getProjectName())) {
                    requestData.setSaleUnitId(bean.getProjectId());
                    requestData.setSaleUnitName(bean.getProjectName());
                } else {
                    ToastUtil.showToast("请选择项目名称");
                    return false;
                }

            } else if (object instanceof ViewAddOhMyProjectTypeBean) {
                ViewAddOhMyProjectTypeBean bean = (ViewAddOhMyProjectTypeBean) object;
                // The bean is added before its checks, so the list size is the 1-based number of
                // this type row; a missing type on the second row reports "第2个".
                typeBeans.add(bean);

                if (null == bean.getType()) {
                    new ConfirmDialog(_activity)
                            .render("请选择第".concat(String.valueOf(typeBeans.size())).concat("个项目类型的渠道类型"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                    return false;
                }

                if (TextUtils.isEmpty(bean.getStartTime())) {
                    new ConfirmDialog(_activity)
                            .render("请选择第".concat(String.valueOf(typeBeans.size())).concat("个项目类型的有效期限开始时间"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                    return false;
                }

                if (TextUtils.isEmpty(bean.getEndTime())) {
                    new ConfirmDialog(_activity)
                            .render("请选择第".concat(String.valueOf(typeBeans.size())).concat("个项目类型的有效期限结束时间"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                    return false;
                }

                // Only a start later than the end is rejected; equal start and end dates pass this
                // check.
                if (DateUtil.convertTimeToLong(bean.getStartTime(), DateUtil.yyyyMMdd) > DateUtil.convertTimeToLong(bean.getEndTime(), DateUtil.yyyyMMdd)) {
                    new ConfirmDialog(_activity)
                            .render("请选择第".concat(String.valueOf(typeBeans.size())).concat("个项目类型的开始时间不能大于结束时间"), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .show();
                    return false;
                }


                // The request entry is added to the list first and then filled, so the list holds
                // this same object.
                RequestSaleUnitTypeBean typeBean = RequestSaleUnitTypeBean.create();
                unitTypeList.add(typeBean);
                typeBean.setId(bean.getId());
                typeBean.setType(bean.getType().value);
                typeBean.setStart(bean.getStartTime());
                typeBean.setEnd(bean.getEndTime());

            } else if (object instanceof ViewAddOhMyProjectContractInfoBean) {
                ViewAddOhMyProjectContractInfoBean bean = (ViewAddOhMyProjectContractInfoBean) object;

                if (TextUtils.isEmpty(bean.getSignDate())) {
                    ToastUtil.showToast("请选择合同签署日期");
                    return false;
                }

                if (null == bean.getIsInField()) {
                    ToastUtil.showToast("请选择是否驻场");
                    return false;
                }

                if (TextUtils.isEmpty(bean.getDeveloperContactTel())) {
                    ToastUtil.showToast("请输入开发商联系电话");
                    return false;
                } else {
                    if (!RegexUtils.checkPhoneLength(bean.getDeveloperContactTel())) {
                        ToastUtil.showToast("请输入正确的开发商联系电话");
                        return false;
                    }
                }

                if (TextUtils.isEmpty(bean.getCooperationStart())) {
                    ToastUtil.showToast("请输入合作开始时间");
                    return false;
                }

                if (TextUtils.isEmpty(bean.getCooperationEnd())) {
                    ToastUtil.showToast("请输入合作结束时间");
                    return false;
                }


                if (TextUtils.isEmpty(bean.getContactId())) {
                    ToastUtil.showToast("请选择项目负责人");
                    return false;
                }

                if (null == bean.getExpandType()) {
                    ToastUtil.showToast("请选择拓展类型");
                    return false;
                }


                // The attachment strings are stored before the checks, so the getters return them
                // even if a later check fails.
                waitUpLoadFiles = bean.getFiles();
                waitUpLoadPics = bean.getPics();
                if (TextUtils.isEmpty(waitUpLoadFiles) && TextUtils.isEmpty(waitUpLoadPics)) {
                    ToastUtil.showToast("请选择合同附件");
                    return false;
                }

                // The count spans both strings: for example, 6 files plus 5 pictures gives 11 and
                // is rejected, while 10 in total is allowed.
                int size = StrOperateUtils.checkAndAddPhoto(waitUpLoadFiles).size() + StrOperateUtils.checkAndAddPhoto(waitUpLoadPics).size();
                if (size > 10) {
                    ToastUtil.showToast("合同附件不能超过10个");
                    return false;
                }


                waitUpLoadFiles2 = bean.getFiles2();
                waitUpLoadPics2 = bean.getPics2();

                if (TextUtils.isEmpty(waitUpLoadFiles2) && TextUtils.isEmpty(waitUpLoadPics2)) {
                    ToastUtil.showToast("请选择提报材料");
                    return false;
                }

                int size2 = StrOperateUtils.checkAndAddPhoto(waitUpLoadFiles2).size() + StrOperateUtils.checkAndAddPhoto(waitUpLoadPics2).size();
                if (size2 > 10) {
                    ToastUtil.showToast("提报材料不能超过10个");
                    return false;
                }


                requestData.setSignDate(bean.getSignDate());

                // getIsInField cannot be null here because of the check above; the same holds for
                // getExpandType below.
                requestData.setIsInField(bean.getIsInField().value);


                requestData.setDeveloperContact(bean.getDeveloperContact());
                requestData.setDeveloperContactTel(bean.getDeveloperContactTel());

                requestData.setCooperationStart(bean.getCooperationStart());
                requestData.setCooperationEnd(bean.getCooperationEnd());

                requestData.setBackTime(bean.getBackTime());

                requestData.getExpand().setId(bean.getExpandId());
                requestData.getExpand().setName(bean.getExpandName());

                requestData.getContact().setId(bean.getContactId());
                requestData.getContact().setName(bean.getContactName());

                requestData.setExpandType(bean.getExpandType().value);

                requestData.setRemarks(bean.getRemarks());

            } else if (object instanceof ViewAddOhMyProjectDistributorInfoBean) {
                // The distributor row requires only a contact and a valid phone number; the
                // remaining fields are copied as they are, and the label-based ones only when set.
                ViewAddOhMyProjectDistributorInfoBean bean = (ViewAddOhMyProjectDistributorInfoBean) object;


                if (TextUtils.isEmpty(bean.getContactId())) {
                    ToastUtil.showToast("请选择项目负责人");
                    return false;
                }

                if (TextUtils.isEmpty(bean.getDeveloperContactTel())) {
                    ToastUtil.showToast("请输入联系人电话");
                    return false;
                } else {
                    if (!RegexUtils.checkPhoneLength(bean.getDeveloperContactTel())) {
                        ToastUtil.showToast("请输入正确的联系人电话");
                        return false;
                    }
                }

                requestData.getContact().setId(bean.getContactId());
                requestData.getContact().setName(bean.getContactName());

                requestData.setDeveloperContact(bean.getDeveloperContact());
                requestData.setDeveloperContactTel(bean.getDeveloperContactTel());

                requestData.setRemarks(bean.getRemarks());

                // Label fields are optional here, so a null label leaves the request's existing
                // value in place.
                if (null != bean.getIsReportRepared()) {
                    requestData.setIsReportRepared(bean.getIsReportRepared().value);
                }
                requestData.setrRDealdUserId(bean.getrRDealdUserId());
                requestData.setShowRRDealdUserName(bean.getShowRRDealdUserName());

                if (null != bean.getCooperateChannelType()) {
                    requestData.setCooperateChannelType(bean.getCooperateChannelType().value);
                }
                requestData.setAssociationSaleUnitId(bean.getAssociationSaleUnitIdId());
                requestData.setShowAssociationSaleUnitName(bean.getShowAssociationSaleUnitName());


            }
        }

        // Reject project types whose validity periods overlap
        if (typeBeans.size() >= 2) {
            // Compares every ordered pair (pos, pos1), so each pair is checked twice. With n rows
            // that makes n × (n − 1) comparisons, and the first conflict found ends the check.
            for (int pos = 0; pos < typeBeans.size(); pos++) {
                ViewAddOhMyProjectTypeBean bean = typeBeans.get(pos);
                {
                    // Millisecond values are cached on the bean, with 0 meaning "not computed
                    // yet", so each date string is parsed at most once per bean.
                    if (0 == bean.getStartTimeMillis()) {
                        bean.setStartTimeMillis(DateUtil.convertTimeToLong(bean.getStartTime(), DateUtil.yyyyMMdd));
                    }
                    if (0 == bean.getEndTimeMillis()) {
                        bean.setEndTimeMillis(DateUtil.convertTimeToLong(bean.getEndTime(), DateUtil.yyyyMMdd));
                    }
                }
                for (int pos1 = 0; pos1 < typeBeans.size(); pos1++) {
                    if (pos != pos1) {
                        ViewAddOhMyProjectTypeBean bean1 = typeBeans.get(pos1);


                        if (0 == bean1.getStartTimeMillis()) {
                            bean1.setStartTimeMillis(DateUtil.convertTimeToLong(bean1.getStartTime(), DateUtil.yyyyMMdd));
                        }
                        if (0 == bean1.getEndTimeMillis()) {
                            bean1.setEndTimeMillis(DateUtil.convertTimeToLong(bean1.getEndTime(), DateUtil.yyyyMMdd));
                        }

                        // Two ranges conflict when they share a start, or when the later start
                        // falls on or before the other range's end. For example, A=[100,200] and
                        // B=[150,300] give 150 ≤ 200, a conflict; B starting at 200 also
                        // conflicts, because the comparison is ≤.
                        if (bean.getStartTimeMillis() == bean1.getStartTimeMillis()) {
                            showTip(bean.getStartTime(), bean.getEndTime(), bean1.getStartTime(), bean1.getEndTime());
                            return false;
                        } else if (bean.getStartTimeMillis() > bean1.getStartTimeMillis()) {
                            if (bean.getStartTimeMillis() <= bean1.getEndTimeMillis()) {
                                showTip(bean.getStartTime(), bean.getEndTime(), bean1.getStartTime(), bean1.getEndTime());
                                return false;
                            }
                        } else {
                            if (bean1.getStartTimeMillis() <= bean.getEndTimeMillis()) {
                                showTip(bean.getStartTime(), bean.getEndTime(), bean1.getStartTime(), bean1.getEndTime());
                                return false;
                            }
                        }


                    }
                }
            }
        }


        // Reached only when every row passed its checks and no type ranges overlap; requestData is
        // then fully filled for the current rows.
        return true;
    }

    /**
     * Meaningful only after checkCondition has reached the contract row; the four attachment
     * getters return null for the distribution type.
     */
    public String getWaitUpLoadFiles() {
        return waitUpLoadFiles;
    }

    public String getWaitUpLoadFiles2() {
        return waitUpLoadFiles2;
    }

    /**
     * The EditText is fetched through the adapter's shared object, so this works only after the
     * project-info wrapper has stored it there.
     */
    public EditText getProjectNameEditText() {
        return ((ViewAddOhMyProjectInfoAdapterOtherData) adapter.getOtherData()).getProjectNameEditText();
    }

    public String getWaitUpLoadPics() {
        return waitUpLoadPics;
    }

    public String getWaitUpLoadPics2() {
        return waitUpLoadPics2;
    }

    /**
     * Shows both conflicting ranges in their original yyyyMMdd strings, so the user can see which
     * two type rows overlap.
     */
    private void showTip(String startTime, String endTime, String startTime1, String endTime1) {
        new ConfirmDialog(_activity)
                .render("项目类型使用期限存在冲突：".concat(startTime).concat("至").concat(endTime).concat("与").concat(startTime1).concat("至").concat(endTime1)
                        , new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        })
                .show();
    }

    /**
     * Must be called before checkCondition, which fills this object in place rather than building
     * a new one.
     */
    public void bindRequestData(RequestAddOhMyProjectBean requestData) {
        this.requestData = requestData;
    }


}
