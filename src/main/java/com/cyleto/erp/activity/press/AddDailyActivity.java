/*
 * A form for writing and submitting a daily report. It prefills the name and date, and lets the
 * user pick a template, a date and one or more recipients. The picker screens answer through
 * EventBus events tagged with this class's simple name. Submitting checks four required fields,
 * copies the form into one request bean, and then runs a chain: upload the images if any, then the
 * files if any, then save. Each upload holder's success callback starts the next step. A save
 * response for the daily-paper URL shows a toast, sends a refresh event and closes the screen.
 */
package com.cyleto.erp.activity.press;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.CommonUtils;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.activity.WebViewActivity;
import com.cyleto.erp.bean.DailyDetailBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.bean.RequestDailyPaperSaveBean;
import com.cyleto.erp.bean.SelectUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.RefreshAdapterEvent;
import com.cyleto.erp.event.SelectDailySampleEvent;
import com.cyleto.erp.event.SubmitImageEvent;
import com.cyleto.erp.holder.AddFileHolder;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.inter.UpLoadFileSuccessListener;
import com.cyleto.erp.view.CustomTextView;
import com.cyleto.erp.view.RichEditorView;
import com.cyleto.erp.view.TitleView;
import com.quick.core.util.common.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The two listener interfaces are how AddImageHolder and AddFileHolder report finished uploads,
 * which moves the submit chain to its next step.
 */
public class AddDailyActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener, UpLoadFileSuccessListener {
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.tvDailySample)
    TextView tvDailySample;
    @BindView(R.id.tvDailyNameTitle)
    CustomTextView tvDailyNameTitle;
    @BindView(R.id.etDailyName)
    EditText etDailyName;
    @BindView(R.id.tvDailyDateTitle)
    CustomTextView tvDailyDateTitle;
    @BindView(R.id.tvDailyDate)
    TextView tvDailyDate;
    @BindView(R.id.tvDailyContentTitle)
    CustomTextView tvDailyContentTitle;
    @BindView(R.id.rev)
    RichEditorView rev;
    @BindView(R.id.tvDailyContentSize)
    TextView tvDailyContentSize;
    @BindView(R.id.flPicContent)
    FrameLayout flPicContent;
    @BindView(R.id.tvDailyAcceptUserTitle)
    CustomTextView tvDailyAcceptUserTitle;
    @BindView(R.id.tvDailyAcceptUser)
    TextView tvDailyAcceptUser;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.flAddFileContent)
    FrameLayout flAddFileContent;
    /**
     * Created in onLayoutBefore and registered with this activity, so its responses arrive in
     * onApiSuccess.
     */
    private BusinessDao dao;
    /**
     * Built on the first date tap and reused after that, so its starting date is whatever the date
     * label held at that first tap.
     */
    private TimePickerView timePickerWithClear;
    private AddImageHolder holder;
    private String currentDate;
    private AddFileHolder addFileHolder;
    /**
     * Created once before layout; each submit attempt overwrites its name, date, content and
     * receiver before sending.
     */
    private RequestDailyPaperSaveBean requestBean;
    private DailyDetailBean detailBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy keeps the two @Subscribe handlers below
        // live for as long as the screen exists.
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
        // Every activity result is rebroadcast as an ActivityResultEvent instead of being handled
        // here.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new BusinessDao(_activity);
        dao.addApiCallBack(this);
        requestBean = RequestDailyPaperSaveBean.create();
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_daily;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("写日报", true, false);
        holder = new AddImageHolder(_activity, flPicContent);
        // Caps the photo picker at 10, matching the limit given in the description text.
        holder.setTitle("照片").setDesc2("(最多能上传10张)").setMaxImageCount(10);
        holder.setListener(this);
        // The four required titles get the same red-marked asterisk, matching the four checks made
        // on submit.
        tvDailyNameTitle.setConcatText("*", 0xFFFE5B29);
        tvDailyDateTitle.setConcatText("*", 0xFFFE5B29);
        tvDailyContentTitle.setConcatText("*", 0xFFFE5B29);
        tvDailyAcceptUserTitle.setConcatText("*", 0xFFFE5B29);
        addFileHolder = new AddFileHolder(_activity, flAddFileContent);
        addFileHolder.setTitle("文件").setDesc2("(最多能上传10个)").setMaxFileCount(10).setUpLoadFileSuccessListener(this);
        //设置默认时间和默认标题
        String currentDate = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMdd);
        // The default title is the date, a space, the stored userName and a suffix. For example,
        // date D and user U give "D U的日报"; "" is the fallback passed for a missing userName.
        etDailyName.setText(StrOperateUtils.handleEmptyData(currentDate, "").concat(" ").concat(SpUtil.getProperty(SpHelper.getUser(), "userName", "")).concat("的日报"));
        tvDailyDate.setText(currentDate);
    }
    @OnClick({R.id.tvDailySample, R.id.tvDailyDate, R.id.tvDailyAcceptUser, R.id.tvSubmit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvDailySample:
                // The simple class name is sent as the tag, and the SelectDailySampleEvent handler
                // only accepts replies carrying that same tag.
                UIHelper.showSelectDailySample(_activity, getClass().getSimpleName());
                break;
            case R.id.tvDailyDate:
                // The six flags turn on only the first three fields, which in this picker
                // library's order are year, month and day.
                if (timePickerWithClear == null) {
                    timePickerWithClear = UIUtils.createTimePicker(_activity, "日报日期", tvDailyDate.getText().toString().trim(), DateUtil.yyyyMMdd, new OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            tvDailyDate.setText(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                        }
                    }, new boolean[]{true, true, true, false, false, false});
                }
                timePickerWithClear.show();
                break;
            case R.id.tvDailyAcceptUser:
                // Multi-select recipient search limited to the stored companyId. The result comes
                // back as a NewSelectDepartmentUserEvent tagged with this class's name.
                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>()
                        .setTag(getClass().getSimpleName())
                        .setType(OfficeDataType.user)
                        .setCompanyIds(SpUtil.getProperty(SpHelper.getUser(), "companyId", ""))
                        .setIsShowParentsChildrens("true")
                        .setIsAccurate("true")
                        .setFilterDesignatedOrgType("1")
                        .setImitateSearchNativeData(true)
                        .setHasMultiSelect(true)
                        .setHasOnlyUseCompanyIdsToSearch(true)
                );
                break;
            case R.id.tvSubmit:
                //根据图片选取的界面的requestCode提交数据
                //先校验
                String dailyName = etDailyName.getText().toString().trim();
                // Checks run in field order and stop at the first failure, so only one toast shows
                // per tap.
                if (TextUtils.isEmpty(dailyName)) {
                    ToastUtil.showToast("请输入".concat("日报名称"));
                    return;
                }
                String dailyDate = tvDailyDate.getText().toString().trim();
                if (TextUtils.isEmpty(dailyDate)) {
                    ToastUtil.showToast("请选择日报日期");
                    return;
                }
                String dailyContent = rev.getHtml();
                if (TextUtils.isEmpty(dailyContent)) {
                    ToastUtil.showToast("请输入日报内容");
                    return;
                }
                // Content is rejected if either the UIUtils.emoji pattern or
                // CommonUtils.containsEmoji finds a match.
                Matcher matcher = UIUtils.emoji.matcher(dailyContent);

                if (matcher.find() || CommonUtils.containsEmoji(dailyContent)) {
                    ToastUtil.showToast("输入了不支持的字符");
                    return;
                }
                String dailyAcceptUser = tvDailyAcceptUser.getText().toString().trim();
                if (TextUtils.isEmpty(dailyAcceptUser)) {
                    ToastUtil.showToast("请选择日报接收人");
                    return;
                }
                //提交

                String dailySample = tvDailySample.getText().toString().trim();
                // The template id is sent only when a template label is present; its tag is set by
                // the SelectDailySampleEvent handler.
                if (!TextUtils.isEmpty(dailySample)) {
                    requestBean.setTempId((String) tvDailySample.getTag());
                }
                requestBean.setName(etDailyName.getText().toString().trim());
                // The date label holds only the day, so a midnight time is appended; label D is
                // sent as "D 00:00:00".
                requestBean.setDate(tvDailyDate.getText().toString().trim()+" 00:00:00");
                requestBean.setContent(rev.getHtml());
                // The tag holds the comma-joined user ids built in the
                // NewSelectDepartmentUserEvent handler, such as "1,2".
                requestBean.setReceiverId((String) tvDailyAcceptUser.getTag());
                // Images go first and files second, and submitData runs directly only when neither
                // was selected. Otherwise the last upload callback calls it.
                if (holder.getSelectPath().size() > 0) {
                    //有选择图片的时候 上传图片
                    SubmitImageEvent.getInstance().send(holder.getRequestCode());
                }else {
                    if (addFileHolder.getSelectFile().size() > 0) {
                        //上传文件
                        addFileHolder.submitFile();
                    }else {
                        submitData();
                    }
                }
                break;
        }
    }

    /**
     * Sends the bean that has been filled in; the reply arrives in onApiSuccess.
     */
    private void submitData() {
        //提交数据
        dao.dailyPaperSave(
                requestBean
        );
    }

    //文件上传成功后提交数据
    @Override
    public void upLoadFileSuccess(String paths) {
        // The file step is always the last upload, so saving follows straight after, whether or
        // not images were uploaded before it.
        requestBean.setOtherFile(paths);
        submitData();
    }
    /**
     * Image URLs are joined with "|", so ["a","b"] becomes "a|b". The chain then goes on to files
     * or straight to saving.
     */
    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        //上传图片 成功后提交数据
        requestBean.setImage(TextUtils.join("|",imgUrls));
        if (addFileHolder.getSelectFile().size() > 0) {
            //上传文件
            addFileHolder.submitFile();
        }else {
            submitData();
        }
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the save URL is handled here; responses for every other URL go only to the super
        // call.
        if ("/m/oa/dailyPaper/save".equals(url)) {
            ToastUtil.showToast("提交成功");
            // The refresh event is tagged with WebViewActivity's simple name, so it targets that
            // screen's listeners.
            RefreshAdapterEvent.getInstance().send(WebViewActivity.class.getSimpleName());
            finish();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent event) {
        // Builds parallel comma lists: users A (id 1) and B (id 2) give the text "A,B" and the tag
        // "1,2". An empty list leaves the text empty, so the submit check then asks for a
        // recipient.
        if (getClass().getSimpleName().equals(event.getTag())) {
            StringBuilder name = new StringBuilder();
            StringBuilder value = new StringBuilder();
            for (int i = 0; i < event.getDataBeans().size(); i++) {
                SelectUserBean userBean = event.getDataBeans().get(i);
                name.append(userBean.getUserName());
                value.append(userBean.getUserId());
                if (i != event.getDataBeans().size() - 1) {
                    name.append(",");
                    value.append(",");
                }
            }
            tvDailyAcceptUser.setText(name.toString());
            tvDailyAcceptUser.setTag(value.toString());
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDailySampleEvent event) {
        // Picking a template replaces any typed content with the template's HTML. The template id
        // is kept in the label's tag for submit.
        if (getClass().getSimpleName().equals(event.getTagFrom())) {
            tvDailySample.setText(event.getSelectItem().getName());
            rev.setHtml(event.getSelectItem().getContent());
            tvDailySample.setTag(event.getSelectItem().getId());
        }
    }
}
