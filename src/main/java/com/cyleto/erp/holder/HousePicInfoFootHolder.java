/*
 * Footer view for a house's picture list. It switches the list between viewing and editing,
 * collects edited pictures and uploads them, lets users report photos, change the photo owner and
 * book a site survey. Each request goes through a BusinessDao that calls back into this holder,
 * and onApiSuccess dispatches on the request URL. currentId records which button started a flow,
 * so the shared responses and saveOrEditPic know which branch to take. bindAdapter must run before
 * onClick or setUser, because both use the adapter and wrapper without checks.
 */
package com.cyleto.erp.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ChangeHousePicUploadHelper;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserPermissionUtils;
import com.cyleto.erp.activity.HouseDetailActivity;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.HousePicInfoAdapter;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestShHouseAddPhoneBean;
import com.cyleto.erp.bean.ResultReservationFieldSurveyInitData;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.bean.ShHouseBean;
import com.cyleto.erp.bean.ShHouseDetailBean;
import com.cyleto.erp.bean.StringDataBean;
import com.cyleto.erp.bean.ViewHousePicInfoBean;
import com.cyleto.erp.bean.ViewUpLoadMapBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.inter.OfficeDataAttribute;
import com.cyleto.erp.view.ConfirmDialog;
import com.cyleto.erp.view.fyView.DialogEditView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HousePicInfoFootHolder extends BaseHolder {

    /**
     * Outer wrapper that adds header and footer to the adapter; it is notified together with the
     * adapter so this footer is redrawn too.
     */
    private HeaderAndFooterWrapper wrapper;

    @BindView(R.id.tvEditPic)
    TextView tvEditPic;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserNameTitle)
    TextView tvUserNameTitle;
    @BindView(R.id.tvFieldSurveyUserTitle)
    TextView tvFieldSurveyUserTitle;
    @BindView(R.id.tvFieldSurveyUser)
    TextView tvFieldSurveyUser;
    @BindView(R.id.tvReport)
    TextView tvReport;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvReservationFieldSurvey)
    TextView tvReservationFieldSurvey;

    /**
     * Set by bindAdapter; holds the edit and add flags plus the picture map and description list
     * that the upload reads.
     */
    private HousePicInfoAdapter adapter;


    /**
     * Preselected nodes passed to the user picker; it only ever holds the last selected user.
     */
    private ArrayList<SelectUserBean> dataBeans;
    private BusinessDao dao;

    /**
     * Set from the picker event, then read when the checkAddShHousePhoto and changePhotoUser
     * responses arrive.
     */
    private SelectUserBean selectUser;

    /**
     * Read from the hosting activity's "itemId" intent extra; it is sent with every request this
     * holder makes.
     */
    private String houseId;
    /**
     * View id of the button that started the current flow; cancel, owner and survey clicks leave
     * it unchanged.
     */
    private int currentId;
    /**
     * Kept after the upload so the retry dialog in onApiFailure can resend the same payload.
     */
    private RequestShHouseAddPhoneBean requestBean;

    /**
     * Stored by setUser; decides the "add" flag of the photo request and fills the survey data.
     */
    private ShHouseDetailBean shHouseDetailBean;


    public HousePicInfoFootHolder(Context context) {
        super(context);
    }

    /**
     * Footer fills the list width and wraps its content height.
     */
    @Override
    protected ViewGroup.LayoutParams onGetLayoutParams() {
        return new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public HousePicInfoFootHolder(Context context, ViewGroup parent) {
        super(context, parent);
    }


    @Override
    public int onLayoutId() {
        return R.layout.view_house_pic_info_foot;
    }

    /**
     * Registers this holder as the DAO callback, so all responses arrive in the onApi methods
     * below. The cast requires the host to be a SubBaseActivity.
     */
    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        houseId = ((SubBaseActivity) _activity).getIntentStr("itemId");
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
    }

    /**
     * The observer fires only on notifyDataSetChanged. It toggles the buttons only when adding is
     * allowed and the label still reads "编辑图片"; in the "保存" mode used for houses without photos it
     * leaves them alone.
     */
    public void bindAdapter(final HousePicInfoAdapter adapter, HeaderAndFooterWrapper wrapper) {
        this.adapter = adapter;
        this.wrapper = wrapper;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (adapter.isHasAdd()) {
                    if (adapter.isEdit()) {
                        // In edit mode, swap the single edit button for the cancel and save pair.
                        if ("编辑图片".equals(tvEditPic.getText().toString().trim())) {
                            UIUtils.setVisibility(View.GONE, tvEditPic);
                            UIUtils.setVisibility(View.VISIBLE, tvCancel, tvSave);
                        }
                    } else {
                        // Outside edit mode, show the edit button again and hide cancel and save.
                        if ("编辑图片".equals(tvEditPic.getText().toString().trim())) {
                            UIUtils.setVisibility(View.VISIBLE, tvEditPic);
                            UIUtils.setVisibility(View.GONE, tvCancel, tvSave);
                        }
                    }
                }
            }
        });
    }

    @OnClick({R.id.tvEditPic, R.id.tvCancel, R.id.tvReservationFieldSurvey, R.id.tvReport, R.id.tvSave, R.id.tvUserName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvEditPic:
                // Recorded so saveOrEditPic and the checkShHouse response treat this as the edit
                // flow.
                currentId = view.getId();
                // In save mode the map is rebuilt before any permission check. Example: with three
                // items where item 1 is required and has no URL, a toast shows and nothing is
                // sent. With URLs only at items 0 and 2, strMap becomes {0:url0, 2:url2} and
                // descList becomes [desc0, desc2]. The map keeps adapter positions while the list
                // is compacted.
                if ("保存".equals(tvEditPic.getText().toString())) {
                    adapter.getStrMap().clear();
                    adapter.getDescList().clear();
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ViewHousePicInfoBean infoBean = adapter.getData().get(i);
                        if (infoBean.isHaveTo()) {
                            if (TextUtils.isEmpty(infoBean.getPicEditUrl())) {
                                ToastUtil.showToast("需要上传全部必传图片才可以保存");
                                return;
                            }
                        }
                        if (!TextUtils.isEmpty(infoBean.getPicEditUrl())) {
                            adapter.getStrMap().put(i, infoBean.getPicEditUrl());
                            adapter.getDescList().add(infoBean.getDesc());
                        }
                    }
                }
                // With the editPhoto permission the flow proceeds at once. Otherwise the server
                // decides: checkShHouse in edit mode, isEditorPhoto in save mode. Both responses
                // lead back to saveOrEditPic.
                if (UserPermissionUtils.getInstance().checkPermission("work:house:editPhoto")) {
                    saveOrEditPic();
                } else {
                    if ("编辑图片".equals(tvEditPic.getText().toString())) {
                        dao.shHouseReportPhotoCheckShHouse(houseId);
                    } else {
                        dao.shHouseReportPhotoIsEditorPhoto(houseId);
                    }
                }
                break;
            case R.id.tvCancel:
                // Cancel only clears the edit flag; the observer registered in bindAdapter then
                // restores the buttons.
                adapter.setEdit(false);
                adapter.notifyDataSetChanged();
                wrapper.notifyDataSetChanged();
                break;
            case R.id.tvSave:
                currentId = view.getId();
                // Same required-picture check and map rebuild as the save label above, because
                // this button always uploads.
                adapter.getStrMap().clear();
                adapter.getDescList().clear();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ViewHousePicInfoBean infoBean = adapter.getData().get(i);
                    if (infoBean.isHaveTo()) {
                        if (TextUtils.isEmpty(infoBean.getPicEditUrl())) {
                            ToastUtil.showToast("需要上传全部必传图片才可以保存");
                            return;
                        }
                    }
                    if (!TextUtils.isEmpty(infoBean.getPicEditUrl())) {
                        adapter.getStrMap().put(i, infoBean.getPicEditUrl());
                        adapter.getDescList().add(infoBean.getDesc());
                    }
                }
                if (UserPermissionUtils.getInstance().checkPermission("work:house:editPhoto")) {
                    saveOrEditPic();
                } else {
                    dao.shHouseReportPhotoIsEditorPhoto(houseId);
                }
                break;
            case R.id.tvUserName:
                // Preselects the current choice in the picker. The picker answers with a
                // NewSelectDepartmentUserEvent tagged with this class name.
                if (selectUser != null) {
                    if (dataBeans == null) {
                        dataBeans = new ArrayList<>();
                    }
                    dataBeans.clear();
                    dataBeans.add(selectUser);
                }
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>()
                        .setTag(getClass().getSimpleName()).setTitle("更换照片归属人").setAttribute(OfficeDataAttribute.OFFICE_TYPE_SH).setNodes(dataBeans).setImitateSearchNativeData(true).setIsAccurate("true"));
                break;
            case R.id.tvReport:
                // Marks the report flow, so the checkShHouse response opens the report dialog
                // instead of editing.
                currentId = view.getId();
                dao.shHouseReportPhotoCheckShHouse(houseId);
                break;

            case R.id.tvReservationFieldSurvey:
                dao.siteSurveyAppointmentGetData(houseId);
                break;
        }
    }

    /**
     * Skips the parent's start handling while the activity already shows its own loading
     * indicator, so a second one is not stacked.
     */
    @Override
    public void onApiStart(String url) {
        if (!((SubBaseActivity) _activity).isShowLoading()) {
            super.onApiStart(url);
        }
    }

    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        // Only the photo submission gets special handling. Error code "8" with a tip shows that
        // tip. "refresh" shows a dialog that reloads the house. Any other failure runs the default
        // handling, then offers to resend requestBean.
        if ("/m/oa/shHouse/addPhone".equals(url)) {
            if ("8".equals(errorCode) && !TextUtils.isEmpty(tip)) {
                ((SubBaseActivity) _activity).hideLoading();
                new ConfirmDialog(_activity).render(tip, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).setSingleBtn().show();
            } else if ("refresh".equals(errorCode)) {
                ((SubBaseActivity) _activity).hideLoading();
                new ConfirmDialog(_activity).render(tip, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((HouseDetailActivity) _activity).requestData();
                    }
                }).setSingleBtn().show();
            } else {
                super.onApiFailure(url, errorCode, tip, e);
                new ConfirmDialog(_activity).render("提交房源照片失败，是否重新提交", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dao.shHouseAddPhone(requestBean);
                    }
                }).show();
            }

        } else {
            super.onApiFailure(url, errorCode, tip, e);
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // A successful isEditorPhoto call means editing is allowed, so the pending save or edit
        // goes ahead.
        if ("/m/om/shHouseReportPhoto/isEditorPhoto".equals(url)) {
            saveOrEditPic();
        } else if ("/m/om/shHouseReportPhoto/checkShHouse".equals(url)) {
            StringDataBean dataBean = GsonUtil.toBean(data, StringDataBean.class);
            if (currentId == tvEditPic.getId()) {
                if (dataBean != null) {
                    // In the edit flow, flag "1" still needs the local editPhoto permission,
                    // otherwise the server tip or a fallback text is shown. Any other flag asks
                    // isEditorPhoto, and a missing body falls back to the local permission alone.
                    if ("1".equals(dataBean.getFlag())) {
                        if (UserPermissionUtils.getInstance().checkPermission("work:house:editPhoto")) {
                            saveOrEditPic();
                        } else {
                            ToastUtil.showToast(StrOperateUtils.handleEmptyData(dataBean.getTip(), "您没有权限!"));
                        }
                    } else {
                        dao.shHouseReportPhotoIsEditorPhoto(houseId);
                    }
                } else {
                    if (UserPermissionUtils.getInstance().checkPermission("work:house:editPhoto")) {
                        saveOrEditPic();
                    } else {
                        ToastUtil.showToast("您没有权限!");
                    }
                }
            } else {
                // In the report flow, only flag "0" opens the reason dialog, and an empty reason
                // is rejected before saving.
                if (dataBean == null) {
                    ToastUtil.showToast("您没有权限!");
                } else {
                    if ("0".equals(dataBean.getFlag())) {
                        DialogEditView.shownewdialog(_activity, "举报理由", "举报理由...", new DialogEditView.OnDialogSubmitClick() {
                            @Override
                            public void onSubmitClick(String edit) {
                                if ("".equals(edit)) {
                                    ToastUtil.showToast("请输入举报理由");
                                } else {
                                    dao.shHouseReportPhotoSave(houseId, edit);
                                }

                            }
                        });

                    } else {
                        ToastUtil.showToast(StrOperateUtils.handleEmptyData(dataBean.getTip(), "您没有权限!"));
                    }
                }
            }
        } else if ("/m/om/shHouseReportPhoto/save".equals(url)) {
            // After a saved report the server tip is shown and the house detail is reloaded.
            StringDataBean dataBean = GsonUtil.toBean(data, StringDataBean.class);
            if (dataBean == null) {
                ToastUtil.showToast("请求失败");
            } else {
                ToastUtil.showToast(dataBean.getTip());
                ((HouseDetailActivity) _activity).requestData();
            }
        } else if ("/m/file/upload".equals(url)) {
            super.onApiSuccess(url, data);
            // Upload results come back here because saveOrEditPic passes this holder as callback.
            // The house flag is "add" only when the house had no photo before.
            ViewUpLoadMapBean upLoadMapBean = GsonUtil.toBean(data, ViewUpLoadMapBean.class);
            if (upLoadMapBean != null) {
                requestBean = RequestShHouseAddPhoneBean.create();
                if (shHouseDetailBean == null || shHouseDetailBean.getData() == null || shHouseDetailBean.getData().getShHouse() == null
                        || TextUtils.isEmpty(shHouseDetailBean.getData().getShHouse().getPhoto())) {
                    requestBean.setHouseFlag("add");
                } else {
                    requestBean.setHouseFlag(null);
                }
                requestBean.setId(houseId);
                for (ViewUpLoadMapBean.ViewUpLoadMapData loadMapData : upLoadMapBean.getData()) {
                    // Each result index picks a photo slot: 0 to 6 fill photo1 to photo7 and any
                    // other value fills photo8. For example, index "3" fills photo4.
                    switch (Func.toInt(loadMapData.getIndex())) {
                        case 0:
                            requestBean.setPhoto1(loadMapData.getUrl());
                            break;
                        case 1:
                            requestBean.setPhoto2(loadMapData.getUrl());
                            break;
                        case 2:
                            requestBean.setPhoto3(loadMapData.getUrl());
                            break;
                        case 3:
                            requestBean.setPhoto4(loadMapData.getUrl());
                            break;
                        case 4:
                            requestBean.setPhoto5(loadMapData.getUrl());
                            break;
                        case 5:
                            requestBean.setPhoto6(loadMapData.getUrl());
                            break;
                        case 6:
                            requestBean.setPhoto7(loadMapData.getUrl());
                            break;
                        default:
                            requestBean.setPhoto8(loadMapData.getUrl());
                            break;
                    }
                }
                // Sends the collected photos; a failure is handled by the addPhone branch in
                // onApiFailure.
                dao.shHouseAddPhone(requestBean);
            }
        } else if ("/m/oa/shHouse/addPhone".equals(url)) {
            super.onApiSuccess(url, data);
            ToastUtil.showToast("提交房源照片成功");
            ((HouseDetailActivity) _activity).requestData();
        } else if ("/m/om/shHouseReportPhoto/checkAddShHousePhoto".equals(url)) {
            // The tag of tvUserName holds the current owner id. Choosing the same user is refused;
            // otherwise the new owner id and name are posted.
            new ConfirmDialog(_activity).render("是否更换照片归属人为".concat(selectUser.getUserName()),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (StrOperateUtils.handleEmptyData((String) tvUserName.getTag(), "")
                                    .equals(selectUser.getUserId())) {
                                ToastUtil.showToast("照片归属人修改前后不能相同！");
                            } else {
                                Map<String, Object> map = new HashMap<>();
                                map.put("id", houseId);
                                map.put("photoOwner", selectUser.getUserId());
                                map.put("photoOwnerName", selectUser.getUserName());
                                dao.post("/m/oa/shHouse/changePhotoUser", GsonUtil.toGsonString(map));
                            }
                        }
                    }).show();
        } else if ("/m/oa/shHouse/changePhotoUser".equals(url)) {
            ToastUtil.showToast("修改成功");
            // Updates both the text and the tag, so the next comparison uses the new owner.
            tvUserName.setText(selectUser.getUserName());
            tvUserName.setTag(selectUser.getUserId());
        } else if ("/m/oa/SiteSurveyAppointment/getData".equals(url)) {//获取现场踏勘预约初始化数据
            // The survey form is prefilled from the stored house detail before it opens.
            ResultReservationFieldSurveyInitData initData = GsonUtil.toBean(data, ResultReservationFieldSurveyInitData.class);
            if (initData != null && initData.getData() != null) {
                initData.getData().setHouseId(houseId);
                if (shHouseDetailBean != null && shHouseDetailBean.getData().getShHouse() != null) {
                    ShHouseBean shHouse = shHouseDetailBean.getData().getShHouse();
                    // When propertyValue is "0" the house number is masked. Otherwise the
                    // non-empty parts are joined without separators; for example building "A",
                    // unit "2" and number "301" give "A2301".
                    if ("0".equals(shHouseDetailBean.getData().getPropertyValue())) {
                        initData.getData().setHouseNum("********");
                    } else {
                        StringBuilder builder = new StringBuilder();
                        if (shHouse.getBuilding() != null && !TextUtils.isEmpty(shHouse.getBuilding().getName())) {
                            builder.append(shHouse.getBuilding().getName());
                        }
                        if (!TextUtils.isEmpty(shHouse.getUnitName())) {
                            builder.append(shHouse.getUnitName());
                        }
                        if (!TextUtils.isEmpty(shHouse.getHouseNo())) {
                            builder.append(shHouse.getHouseNo());
                        }
                        initData.getData().setHouseNum(builder.toString());
                    }
                    initData.getData().setHouseName(shHouse.getEstateName());
                    initData.getData().setHouseSn(shHouse.getSn());
                    // Counts as a true house only when both isVerify and ownerStatus are "1".
                    initData.getData().setIsTrueHouse("1".equals(shHouse.getIsVerify()) && "1".equals(shHouse.getOwnerStatus()));
                }
                UIHelper.showReservationFieldSurvey(_activity, initData.getData());
            } else {
                ToastUtil.showToast("获取初始化数据失败，请稍后重试");
            }
        }
    }

    /**
     * Called either from onClick or from a permission response. For the edit button it uploads in
     * save mode and otherwise enters edit mode; for the save button it always uploads. Any other
     * currentId does nothing.
     */
    private void saveOrEditPic() {
        switch (currentId) {
            case R.id.tvEditPic:
                if ("保存".equals(tvEditPic.getText().toString().trim())) {
                    ChangeHousePicUploadHelper.getInstance().upLoad(((SubBaseActivity) _activity),
                            adapter.getStrMap(), adapter.getDescList(), this);
                } else {
                    adapter.setEdit(true);
                    adapter.notifyDataSetChanged();
                    wrapper.notifyDataSetChanged();
                }
                break;
            case R.id.tvSave:
                ChangeHousePicUploadHelper.getInstance().upLoad(((SubBaseActivity) _activity),
                        adapter.getStrMap(),
                        adapter.getDescList(), this);
                break;
        }
    }


    /**
     * Resets the footer for fresh house data. It first sets the edit label and turns editing off,
     * then branches on whether the house already has photos. A final hasOperate check can hide
     * every action.
     */
    public void setUser(ShHouseDetailBean data) {
        String mUserId = SpUtil.getProperty(SpHelper.getUser(), "user_id", "");
        ShHouseBean mShHouseBean = data.getData().getShHouse();
        shHouseDetailBean = data;
        tvEditPic.setText("编辑图片");
        adapter.setEdit(false);
        // House with photos: show the owner and hide the survey button. The owner can be changed
        // only with the editPhotoOwner permission.
        if (mShHouseBean != null && !TextUtils.isEmpty(mShHouseBean.getPhoto())) {
            UIUtils.setVisibility(View.GONE, tvReservationFieldSurvey, llContent);
            UIUtils.setVisibility(View.VISIBLE, tvUserName, tvUserNameTitle);
            tvUserName.setEnabled(false);
            tvUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            tvUserName.setText(mShHouseBean.getPhotoOwnerName());
            tvUserName.setTag(mShHouseBean.getPhotoOwner());
            UIUtils.setVisibility(!TextUtils.isEmpty(mShHouseBean.getFieldSurveyUserName()) ? View.VISIBLE : View.GONE,
                    tvFieldSurveyUserTitle, tvFieldSurveyUser);
            tvFieldSurveyUser.setText(mShHouseBean.getFieldSurveyUserName());
            if (UserPermissionUtils.getInstance().checkPermission("work:house:editPhotoOwner")) {
                tvUserName.setEnabled(true);
            } else {
                tvUserName.setEnabled(false);
            }

            // Editing and reporting are offered only when houseLook is not "omList", no record is
            // set and isVerify is not "2".
            if (!"omList".equals(data.getData().getHouseLook()) && TextUtils.isEmpty(mShHouseBean.getRecord())
                    && !"2".equals(mShHouseBean.getIsVerify())) {
                // The conditions are checked in order. An estate manager may always edit. A user
                // who is not the photo owner and not above the owner may edit only outside the
                // oversight function and with editPhoto. In the oversight function editing is off.
                // Everyone else, owners and their superiors, may edit.
                if ("true".equals(data.getData().getIsEstateManage())) {//如果是楼盘管理者
                    adapter.setHasAdd(true);
                    UIUtils.setVisibility(View.VISIBLE, llContent, tvEditPic);
                    UIUtils.setVisibility(View.GONE, tvReservationFieldSurvey);
                } else if (!"true".equals(data.getData().getIsEstateManage()) && !mUserId.equals(mShHouseBean.getPhotoOwner()) && !data.getData().isIsPhotoOwnerAbove()) {
                    //若当前登录人无所属楼盘管理权限，并且非照片归属人、非照片归属人的上级，则仅在有编辑照片权限且非督办功能时可编辑
                    adapter.setHasAdd(false);
                    if ("1".equals(data.getData().getIsOversightFunction())) {
                        UIUtils.setVisibility(View.GONE, llContent);
                    } else {
                        if (UserPermissionUtils.getInstance().checkPermission("work:house:editPhoto")) {
                            adapter.setHasAdd(true);
                            UIUtils.setVisibility(View.VISIBLE, llContent, tvEditPic);
                            UIUtils.setVisibility(View.GONE, tvReservationFieldSurvey);
                        } else {
                            UIUtils.setVisibility(View.GONE, llContent);
                        }
                    }
                } else if ("1".equals(data.getData().getIsOversightFunction()) && !"true".equals(data.getData().getIsEstateManage())) {//督办功能中，无所属楼盘管理者权限
                    adapter.setHasAdd(false);
                    UIUtils.setVisibility(View.GONE, llContent);
                } else {
                    adapter.setHasAdd(true);
                    UIUtils.setVisibility(View.VISIBLE, llContent, tvEditPic);
                    UIUtils.setVisibility(View.GONE, tvReservationFieldSurvey);
                }

                // The report button shows outside the oversight function. If the action row was
                // hidden, it is shown again with every other TextView child hidden, so only the
                // report button appears.
                if ("1".equals(data.getData().getIsOversightFunction())) {
                    UIUtils.setVisibility(View.GONE, tvReport);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, tvReport);
                    if (llContent.getVisibility() == View.GONE){
                        UIUtils.setVisibility(View.VISIBLE, llContent);
                        for (int i = 0; i < llContent.getChildCount(); i++) {
                            View childAt = llContent.getChildAt(i);
                            if (childAt instanceof TextView && !childAt.equals(tvReport)){
                                childAt.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        } else {
            // 房源暂无照片
            UIUtils.setVisibility(View.GONE, tvUserName, tvUserNameTitle, llContent);
            adapter.setHasAdd(false);
            if (mShHouseBean != null && !"omList".equals(data.getData().getHouseLook())
                    && TextUtils.isEmpty(mShHouseBean.getRecord())
                    && !"2".equals(mShHouseBean.getIsVerify())) {
                // When editing is allowed, the list opens directly in edit mode with the label
                // "保存". Cancel, save and report are hidden, because the label alone drives the
                // upload.
                adapter.setHasAdd(true);
                adapter.setEdit(true);
                tvEditPic.setText("保存");
                UIUtils.setVisibility(View.VISIBLE, tvEditPic, llContent);
                UIUtils.setVisibility(View.GONE, tvCancel, tvSave, tvReport);
                // In the oversight function the survey button appears, and users who are not
                // estate managers lose editing again.
                if ("1".equals(data.getData().getIsOversightFunction())) {
                    UIUtils.setVisibility(View.VISIBLE, tvReservationFieldSurvey);
                    if (!"true".equals(data.getData().getIsEstateManage())) {
                        adapter.setHasAdd(false);
                        adapter.setEdit(false);
                        tvEditPic.setText("编辑图片");
                        UIUtils.setVisibility(View.GONE, tvEditPic);
                    }
                }
            }
        }
        // A house without operate rights overrides every branch above: the action row is hidden
        // and the owner cannot be changed.
        if (!shHouseDetailBean.getData().getHasOperate()) {
            UIUtils.setVisibility(View.GONE, llContent);
            tvUserName.setEnabled(false);
            tvUserName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        if (getClass().getSimpleName().equals(event.getTag())) {
            selectUser = event.getDataBeans().get(0);
            dao.shHouseReportPhotoCheckAddShHousePhoto(houseId);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        EventBusUtil.register(this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
        EventBusUtil.unregister(this);
    }
}
