/*
 * Shows an application form whose fields come from the server, collects a value for each field and
 * posts the answers back. The form response fills a CommonApplyBean, and its details list drives
 * one RecyclerView row per field. Each row is drawn by its mode string, "0" to "11": text input,
 * time or date picker, single or multiple choice, department, person or document chooser, image
 * grid or file list. Every change is written onto the field bean and mirrored by addData into
 * arrayMap, keyed by field key; the submit button checks required fields and sends that map as
 * parameterJson. Choosers in other screens report back through EventBus events that carry the
 * field index as a tag, while images and files are uploaded first and then kept in the field value
 * as "|"-joined strings.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.PermissionsUtils;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;
import com.cyleto.erp.Util.StrOperateUtils;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UploadFileHelper;
import com.cyleto.erp.adapter.CommonApplyAdapter;
import com.cyleto.erp.adapter.CommonApplyAddFileAdapter;
import com.cyleto.erp.adapter.CommonApplyAddImgAdapter;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.adapter.recyclerviewAdaper.RecyclerViewHolder;
import com.cyleto.erp.base.SimpleBaseListBean;
import com.cyleto.erp.bean.CommonApplyBean;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.NewSearchDeptBean;
import com.cyleto.erp.bean.NewSearchDeptUserBean;
import com.cyleto.erp.dao.BusinessDao;
import com.cyleto.erp.event.NewSelectDepartmentUserEvent;
import com.cyleto.erp.event.NewSelectDeptEvent;
import com.cyleto.erp.event.SelectDocumentsEvent;
import com.cyleto.erp.event.SelectFileEvent;
import com.cyleto.erp.holder.AddImageHolder;
import com.cyleto.erp.inter.OfficeDataType;
import com.cyleto.erp.model.Photomodle;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.view.XRecyclerView;
import com.lzy.imagepicker.bean.ImageItem;
import com.quick.core.util.common.DateUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds all form state for one application. It is also the listener that submit hands to
 * AddImageHolder, so finished image uploads come back through onUpLoadImageSuccess.
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class CommonApplyActivity extends SubBaseActivity implements AddImageHolder.UpLoadImageSuccessListener {
    @BindView(R.id.recycler)
    XRecyclerView recycler;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.titleView)
    TitleView titleView;
    private BusinessDao dao;
    /**
     * Created once, on the first setData call, and reused afterwards. Its items are the same bean
     * objects held in commonApplyBean, so the event handlers change a bean and then only ask the
     * adapter to redraw that row.
     */
    private CommonApplyAdapter commonApplyAdapter;
    /**
     * Stays null until the form response is parsed in onApiSuccess. The submit click checks for
     * null, so taps made before the form loads do nothing.
     */
    private CommonApplyBean commonApplyBean;
    /**
     * A fixed two-entry choice list with values "0" and "1". It is built once in onLayoutAfter and
     * offered by every mode "5" field.
     */
    private ArrayList<Label> labels = new ArrayList<>();
    ArrayList<SimpleBaseListBean> listBeans = new ArrayList<>();


    @Override
    protected int onLayoutId() {
        return R.layout.common_apply_activity;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("申请", true, false);
        // The labels are added here rather than at first use, so every mode "5" row shares the
        // same list instance.
        labels.add(new Label().setLabel("否").setValue("0").setType("0"));
        labels.add(new Label().setLabel("是").setValue("1").setType("1"));
        // This activity registers as the callback, so every response from this dao, including the
        // form, save and upload results, is handled in onApiSuccess and told apart by URL.
        dao = new BusinessDao(this);
        dao.addApiCallBack(this);
        // The form is requested by the "id" extra of the launching intent, and the reply arrives
        // under the same URL string in onApiSuccess.
        Map map = new HashMap();
        map.put("id", getIntentStr("id"));
        dao.post("/m/sys/stateMachineData/form", GsonUtil.toGsonString(map));
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a loaded form there is no commonProId or content id to send, so the
                // click is ignored.
                if (commonApplyBean == null) {
                    return;
                }
                // The request map is built before validation. If a required field is empty, the
                // map is simply discarded and nothing is posted.
                Map map = new HashMap();
                map.put("selectId", commonApplyBean.getData().getCommonProId());
                map.put("stateMachineContentId", commonApplyBean.getData().getId());
                // This is a snapshot of arrayMap at click time. Only values that went through
                // addData are sent, not the raw bean values.
                map.put("parameterJson", GsonUtil.toGsonString(arrayMap));
                // Validation reads the bean values, not arrayMap. A field is blocked only when
                // isRequired is exactly "1" and its value is null or empty; the first such field
                // stops the loop.
                for (int i = 0; i < commonApplyBean.getData().getDetailsList().size(); i++) {
                    if ("1".equals(commonApplyBean.getData().getDetailsList().get(i).getIsRequired())
                            && TextUtils.isEmpty(commonApplyBean.getData().getDetailsList().get(i).getValue())) {
                        // The toast names the offending field by its content text followed by a
                        // fixed suffix. Only one field is reported per tap.
                        ToastUtil.showToast(commonApplyBean.getData().getDetailsList().get(i).getContent().concat("不能为空!"));
                        return;
                    }
                }
                // The save response is handled in onApiSuccess, which shows a toast and closes the
                // screen.
                dao.post("/m/sys/stateMachineData/save", GsonUtil.toGsonString(map));
            }
        });
        // One AddImageHolder is kept for the lifetime of the screen. submit reconfigures it with
        // new paths before each upload.
        addImageHolder = new AddImageHolder(this);
        // The initial empty Photomodle is the "add" slot of the image grid. A slot with a null
        // value is drawn as the add button instead of a picture.
        arraylist.add(new Photomodle());
    }

    @Override
    public void onApiSuccess(String url, String data) {
        super.onApiSuccess(url, data);
        // Only the form branch builds the adapter and the per-field file lists. The upload branch
        // depends on both already existing.
        if (url.equals("/m/sys/stateMachineData/form")) {
            commonApplyBean = GsonUtil.toBean(data, CommonApplyBean.class);
            // setData runs before the values are reset below. Adapter binding happens later on
            // layout, so the rows still see the emptied values.
            setData();
            for (int i = 0; i < commonApplyBean.getData().getDetailsList().size(); i++) {
                // One fresh list is appended per field, so fileArrayList.get(i) always belongs to
                // details entry i, even for fields that are not file fields.
                fileList = new ArrayList<>();
                fileArrayList.add(fileList);
                // Every value is reset to "" and then passed to addData. As a result,
                // parameterJson holds an entry for every field key even if the user never touches
                // it.
                commonApplyBean.getData().getDetailsList().get(i).setValue("");
                addData(commonApplyBean.getData().getDetailsList().get(i), i);
            }
        } else if (url.equals("/m/sys/stateMachineData/save")) {
            ToastUtil.showToast("提交成功");
            finish();
        } else if (url.equals("/m/file/upload")) {
            // The response body is stored as one file reference in the list of the field that last
            // opened the file chooser. filepostion is set by the add-file click before the chooser
            // opens.
            fileArrayList.get(filepostion).add(data);
            // Adapter positions are the field index plus one. Every notifyItemChanged in this
            // class uses the same offset.
            commonApplyAdapter.notifyItemChanged(filepostion + 1);
            String fileValue = "";
            if (fileArrayList.get(filepostion) != null || fileArrayList.get(filepostion).size() != 0) {
                // The field's file references are joined with "|" and no trailing separator. For
                // example, ["a.pdf", "b.doc"] becomes "a.pdf|b.doc", and a single entry has no
                // separator at all.
                for (int i = 0; i < fileArrayList.get(filepostion).size(); i++) {
                    if (i != fileArrayList.get(filepostion).size() - 1) {
                        fileValue = fileValue + fileArrayList.get(filepostion).get(i) + "|";
                    } else {
                        fileValue = fileValue + fileArrayList.get(filepostion).get(i);
                    }
                }
            }
            // The joined string replaces the whole value of that field, so the bean value always
            // lists every file currently in its list.
            commonApplyBean.getData().getDetailsList().get(filepostion).setValue(fileValue);
            addData(commonApplyBean.getData().getDetailsList().get(filepostion), filepostion);
        }
    }

    /**
     * Sets up the main list and creates the adapter once. Later calls leave the existing adapter
     * in place, and only the layout manager and refresh flags are set again.
     */
    private void setData() {
        recycler.setLayoutManager(new LinearLayoutManager(_activity));
        // The form is a fixed list, so paging and pull-to-refresh are turned off.
        recycler.setLoadingMoreEnable(false);
        recycler.setPullRefreshEnabled(false);
        if (commonApplyAdapter == null) {
            // The adapter wraps the details list itself, not a copy. Changes made through the
            // beans show up on the next bind.
            commonApplyAdapter = new CommonApplyAdapter<CommonApplyBean.DataBean.DetailsListBean>(this, commonApplyBean.getData().getDetailsList()) {
                @Override
                public void convert(RecyclerViewHolder holder, CommonApplyBean.DataBean.DetailsListBean o, int position) {
                    holder.setText(R.id.name, o.getContent());
                    // Required fields get a star drawable on API 21 and above. The else branch
                    // clears it again, because a recycled row may still carry the star from
                    // another field.
                    if (o.getIsRequired() != null && "1".equals(o.getIsRequired())) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            holder.setTextDrawable(R.id.name, 0, 0, R.drawable.img_top_star_fe5b29, 0);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            holder.setTextDrawable(R.id.name, 0, 0, 0, 0);
                    }
                    // Mode "0" is a single-line text field. Its limit of 50 is passed to
                    // setEtFilters.
                    if ("0".equals(o.getMode())) {
                        final EditText editText = holder.getView(R.id.edit);
                        UIUtils.setEtFilters(editText, 50);
                        // The text is set before any watcher is attached, so showing the stored
                        // value does not write it back.
                        if (TextUtils.isEmpty(o.getValue())) {
                            editText.setText("");
                        } else {
                            editText.setText(o.getValue());
                        }
                        // The watcher copies the text into the bean and into the submit map only
                        // while the EditText is focused. Text set while binding a row is therefore
                        // ignored.
                        final TextWatcherAdapter textWatcherAdapter = new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                super.afterTextChanged(s);

                                if (editText.hasFocus()) {
                                    o.setValue(s.toString());
                                    addData(o, position);
                                }
                            }
                        };
                        // The watcher is attached on focus and removed on blur. A recycled
                        // EditText therefore does not keep writing into the bean of the field it
                        // showed before.
                        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    editText.addTextChangedListener(textWatcherAdapter);
                                } else {
                                    editText.removeTextChangedListener(textWatcherAdapter);
                                }
                            }
                        });

                    } else if ("1".equals(o.getMode())) {
                        // Mode "1" is a date and time field. An empty value shows a grey hint
                        // (0xFFC4C9CC), and a set value shows in dark text (0xFF253747), the same
                        // colour pair used by all picker modes.
                        if (TextUtils.isEmpty(o.getValue())) {
                            holder.setText(R.id.value, "请选择时间");
                            holder.setTextColor(R.id.value, 0xFFC4C9CC);
                        } else {
                            holder.setText(R.id.value, o.getValue());
                            holder.setTextColor(R.id.value, 0xFF253747);
                        }
                        holder.setOnClickListener(R.id.value, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The chosen moment is formatted with DateUtil.yyyyMMddHHmm. The
                                // same string is shown in the row and stored as the field value.
                                UIUtils.createTimePicker(_activity, "时间", holder.getTextView(R.id.value), new OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        holder.setText(R.id.value, DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                                        holder.setTextColor(R.id.value, 0xFF253747);
                                        o.setValue(DateUtil.convertDate(date, DateUtil.yyyyMMddHHmm));
                                        addData(o, position);
                                    }
                                }, null, true).show();
                            }
                        });
                    } else if ("2".equals(o.getMode())) {
                        // Mode "2" works like mode "1", but its picker is created without the
                        // extra arguments and its result is formatted with DateUtil.yyyyMMdd,
                        // without the time part.
                        if (TextUtils.isEmpty(o.getValue())) {
                            holder.setText(R.id.value, "请选择日期");
                            holder.setTextColor(R.id.value, 0xFFC4C9CC);
                        } else {
                            holder.setText(R.id.value, o.getValue());
                            holder.setTextColor(R.id.value, 0xFF253747);
                        }
                        holder.setOnClickListener(R.id.value, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UIUtils.createTimePicker(_activity, "时间", holder.getTextView(R.id.value), new OnTimeSelectListener() {
                                    @Override
                                    public void onTimeSelect(Date date, View v) {
                                        holder.setText(R.id.value, DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                        holder.setTextColor(R.id.value, 0xFF253747);
                                        o.setValue(DateUtil.convertDate(date, DateUtil.yyyyMMdd));
                                        addData(o, position);
                                    }
                                }).show();
                            }
                        });
                    } else if ("3".equals(o.getMode())) {
                        // Mode "3" is a single choice whose options come from the field's
                        // comma-separated select string.
                        if (TextUtils.isEmpty(o.getValue())) {
                            holder.setText(R.id.value, "请选择");
                            holder.setTextColor(R.id.value, 0xFFC4C9CC);
                        } else {
                            holder.setText(R.id.value, o.getValue());
                            holder.setTextColor(R.id.value, 0xFF253747);
                        }
                        // Options are numbered by position: select "A,B,C" becomes labels A/"0",
                        // B/"1" and C/"2". The list is rebuilt on every bind.
                        final ArrayList<Label> values = new ArrayList<>();
                        String[] s = o.getSelect().split(",");
                        for (int i = 0; i < s.length; i++) {
                            values.add(new Label().setLabel(s[i]).setValue(String.valueOf(i)).setType(String.valueOf(i)));
                        }

                        holder.setOnClickListener(R.id.value, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is obtained through getInstance and shown with this
                                // field's key and content as its label type. The options are
                                // registered under the same key.
                                SelectLabelDialog.getInstance(_activity).setCurrentLabelType(o.getKey(), o.getContent(), getClass().getSimpleName())
                                        .putLabels(o.getKey(), values)
                                        .setMulti(false)
                                        .setOnSetItemSelectValueListener(new SelectLabelDialog.OnSetItemSelectValueListener() {
                                            @Override
                                            public void onSelectValue(String labelKey, String value) {
                                                // Only a callback whose labelKey matches this
                                                // field's key is applied. The value string passed
                                                // back is shown in the row and stored unchanged in
                                                // the bean.
                                                if (o.getKey().equals(labelKey)) {
                                                    holder.setText(R.id.value, value);
                                                    holder.setTextColor(R.id.value, 0xFF253747);
                                                    o.setValue(value);
                                                    addData(o, position);
                                                }
                                            }
                                        }).show();
                            }
                        });
                    } else if ("4".equals(o.getMode())) {
                        // Mode "4" is a multi-line text field. It keeps the focus-gated watcher of
                        // mode "0", but its limit is 700 and a counter is shown.
                        final EditText editText = holder.getView(R.id.edit);
                        UIUtils.setEtFilters(editText, 700);
                        if (TextUtils.isEmpty(o.getValue())) {
                            editText.setText("");
                        } else {
                            editText.setText(o.getValue());
                        }
                        final TextWatcherAdapter textWatcherAdapter1 = new TextWatcherAdapter() {
                            @Override
                            public void afterTextChanged(Editable s) {
                                super.afterTextChanged(s);

                                if (editText.hasFocus()) {
                                    o.setValue(s.toString());
                                    // The counter is refreshed only from the watcher, so it
                                    // changes only after focused typing, for example "12/700"
                                    // after twelve characters.
                                    holder.setText(R.id.number, editText.getText().length() + "/700");
                                    addData(o, position);
                                }
                            }
                        };
                        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    editText.addTextChangedListener(textWatcherAdapter1);
                                } else {
                                    editText.removeTextChangedListener(textWatcherAdapter1);
                                }
                            }
                        });
                    } else if ("5".equals(o.getMode())) {
                        // Mode "5" is a single choice from the fixed two-entry labels list built
                        // in onLayoutAfter.
                        if (TextUtils.isEmpty(o.getValue())) {
                            holder.setText(R.id.value, "请选择");
                            holder.setTextColor(R.id.value, 0xFFC4C9CC);
                        } else {
                            holder.setText(R.id.value, o.getValue());
                            holder.setTextColor(R.id.value, 0xFF253747);
                        }
                        holder.setOnClickListener(R.id.value, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SelectLabelDialog.getInstance(_activity).setCurrentLabelType(o.getKey(), o.getContent(), getClass().getSimpleName())
                                        .putLabels(o.getKey(), labels)
                                        .setMulti(false)
                                        .setOnSetItemSelectValueListener(new SelectLabelDialog.OnSetItemSelectValueListener() {
                                            @Override
                                            public void onSelectValue(String labelKey, String value) {
                                                if (o.getKey().equals(labelKey)) {
                                                    holder.setText(R.id.value, value);
                                                    holder.setTextColor(R.id.value, 0xFF253747);
                                                    o.setValue(value);
                                                    addData(o, position);
                                                }
                                            }
                                        }).show();
                            }
                        });
                    } else if ("6".equals(o.getMode())) {
                        // Mode "6" parses its options like mode "3", but the dialog is set to
                        // allow several selections. The returned value string is stored unchanged.
                        if (TextUtils.isEmpty(o.getValue())) {
                            holder.setText(R.id.value, "请选择");
                            holder.setTextColor(R.id.value, 0xFFC4C9CC);
                        } else {
                            holder.setText(R.id.value, o.getValue());
                            holder.setTextColor(R.id.value, 0xFF253747);
                        }
                        ArrayList<Label> values = new ArrayList<>();
                        String[] s = o.getSelect().split(",");
                        for (int i = 0; i < s.length; i++) {
                            values.add(new Label().setLabel(s[i]).setValue(String.valueOf(i)).setType(String.valueOf(i)));
                        }

                        holder.setOnClickListener(R.id.value, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                SelectLabelDialog.getInstance(_activity).setCurrentLabelType(o.getKey(), o.getContent(), getClass().getSimpleName())
                                        .putLabels(o.getKey(), values)
                                        .setMulti(true)
                                        .setOnSetItemSelectValueListener(new SelectLabelDialog.OnSetItemSelectValueListener() {
                                            @Override
                                            public void onSelectValue(String labelKey, String value) {
                                                if (o.getKey().equals(labelKey)) {
                                                    holder.setText(R.id.value, value);
                                                    holder.setTextColor(R.id.value, 0xFF253747);
                                                    o.setValue(value);
                                                    addData(o, position);
                                                }
                                            }
                                        }).show();
                            }
                        });
                    } else if ("7".equals(o.getMode())) {
                        // Any watcher left on this recycled TextView is removed before its text is
                        // set. Otherwise the placeholder or another field's value would fire
                        // addData for the wrong row.
                        setValueWatcher(holder.getTextView(R.id.value), null);
                        if (TextUtils.isEmpty(o.getValue())) {
                            holder.setText(R.id.value, "请选择部门");
                            holder.setTextColor(R.id.value, 0xFFC4C9CC);
                        } else {
                            holder.setText(R.id.value, o.getValue());
                            holder.setTextColor(R.id.value, 0xFF253747);
                            final TextView textView = holder.getTextView(R.id.value);
                            // A watcher is attached only when the field already has a value. It
                            // ignores the placeholder text and re-sends the bean through addData
                            // whenever the shown text changes.
                            setValueWatcher(textView, new TextWatcherAdapter() {
                                @Override
                                public void afterTextChanged(Editable s) {
                                    super.afterTextChanged(s);
                                    if (!"请选择部门".equals(textView.getText().toString())) {
                                        addData(o, position);
                                    }
                                }
                            });

                        }
                        holder.setOnClickListener(R.id.value, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The department chooser is opened with the field index as a
                                // string tag. NewSelectDeptEvent parses that tag back to locate
                                // the bean.
                                UIHelper.showNewSearchDept(_activity, new NewSearchDeptBean<>().setTag(String.valueOf(position)).setTitle("选择部门").setType(OfficeDataType.office).setIsOnlyShowChildrens("true").setOrgId(SpUtil.getProperty(SpHelper.getUser(), "companyId", "")).setHasMultiSelect(false));
                            }
                        });
                    } else if ("8".equals(o.getMode())) {
                        // Mode "8" repeats the mode "7" pattern for picking a person. Its result
                        // comes back through NewSelectDepartmentUserEvent.
                        setValueWatcher(holder.getTextView(R.id.value), null);
                        if (TextUtils.isEmpty(o.getValue())) {
                            holder.setText(R.id.value, "请选择人员");
                            holder.setTextColor(R.id.value, 0xFFC4C9CC);
                        } else {
                            holder.setText(R.id.value, o.getValue());
                            holder.setTextColor(R.id.value, 0xFF253747);
                            final TextView textView = holder.getTextView(R.id.value);
                            setValueWatcher(textView, new TextWatcherAdapter() {
                                @Override
                                public void afterTextChanged(Editable s) {
                                    super.afterTextChanged(s);
                                    if (!"请选择人员".equals(textView.getText().toString())) {
                                        addData(o, position);
                                    }
                                }
                            });
                        }
                        holder.setOnClickListener(R.id.value, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Here the tag is the int position, not a string. The user event
                                // handler converts it with toString before parsing.
                                UIHelper.showNewSearchDeptUser(_activity, new NewSearchDeptUserBean<>().setTag(position).setIsAll("true").setIsAccurate("true").setIsShowStaff("true").setImitateSearchNativeData(true).setHasSelectDept(false).setHasMultiSelect(false));
                            }
                        });
                    } else if ("9".equals(o.getMode())) {
                        // Mode "9" picks a document. Its value, id, href and spot are filled from
                        // SelectDocumentsEvent.
                        setValueWatcher(holder.getTextView(R.id.value), null);
                        if (TextUtils.isEmpty(o.getValue())) {
                            holder.setText(R.id.value, "请选择单据");
                            holder.setTextColor(R.id.value, 0xFFC4C9CC);
                        } else {
                            holder.setText(R.id.value, o.getValue());
                            holder.setTextColor(R.id.value, 0xFF253747);
                            final TextView textView = holder.getTextView(R.id.value);
                            setValueWatcher(textView, new TextWatcherAdapter() {
                                @Override
                                public void afterTextChanged(Editable s) {
                                    super.afterTextChanged(s);
                                    if (!"请选择单据".equals(textView.getText().toString())) {
                                        addData(o, position);
                                    }
                                }
                            });
                        }
                        holder.setOnClickListener(R.id.value, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The document screen receives the field's documentsType and the
                                // field index as the string extra "position". It returns that
                                // index in SelectDocumentsEvent.
                                Intent intent = new Intent(_activity, SelectDocumentsActivity.class);
                                intent.putExtra("type", o.getDocumentsType());
                                intent.putExtra("position", String.valueOf(position));
                                startActivity(intent);
                            }
                        });
                    } else if ("10".equals(o.getMode())) {
                        // Mode "10" is an image grid of four columns. The add-file button used by
                        // mode "11" is hidden in this row.
                        holder.setVisibility(R.id.addFile, View.GONE);
                        final XRecyclerView xRecyclerView = holder.getView(R.id.recycler);
                        final GridLayoutManager gridLayoutManager = new GridLayoutManager(CommonApplyActivity.this, 4);
                        xRecyclerView.setLayoutManager(gridLayoutManager);
                        xRecyclerView.setPullRefreshEnabled(false);
                        xRecyclerView.setLoadingMoreEnable(false);
                        // The grid adapter is recreated on every bind, but it always wraps the
                        // single shared arraylist. Every mode "10" field therefore shows and edits
                        // the same set of images.
                        commonApplyAddImgAdapter = new CommonApplyAddImgAdapter<Photomodle>(CommonApplyActivity.this, arraylist) {
                            @Override
                            public void convert(RecyclerViewHolder holder, final Photomodle o, final int positions) {
                                // A slot with a value shows the picture and a remove button. A
                                // slot with a null value is the add slot.
                                if (o.getValue() != null) {
                                    holder.setImageUrl(R.id.ivPic, o.getValue());
                                    holder.setVisibility(R.id.tvdefault, View.GONE);
                                    holder.setVisibility(R.id.ivRemove, View.VISIBLE);
                                    holder.setVisibility(R.id.ivPic, View.VISIBLE);
                                } else {
                                    holder.setVisibility(R.id.tvdefault, View.VISIBLE);
                                    holder.setVisibility(R.id.ivRemove, View.GONE);
                                    holder.setVisibility(R.id.ivPic, View.GONE);
                                }
                                holder.setOnClickListener(R.id.flAdd, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping an empty slot records the form field index in
                                        // imgpostion, so the later upload result is stored in the
                                        // right field, and then opens the picker.
                                        if (TextUtils.isEmpty(o.getValue())) {
                                            imgpostion = position;
                                            openImage();
                                        } else {
                                            // The preview dialog is created once and reused. It is
                                            // fed imgList, whose entries line up with the filled
                                            // slots of arraylist.
                                            if (dialog == null) {
                                                dialog = new ImagePreviewDialog(_activity, false);
                                                dialog.setListener(new ImagePreviewDialog.OnImagePreviewDialogDismissListener() {
                                                    @Override
                                                    public void onDismiss(List<String> pics) {

                                                    }
                                                });
                                            }
                                            dialog.setData(imgList, positions);
                                            dialog.show();
                                        }
                                    }
                                });
                                holder.setOnClickListener(R.id.ivRemove, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The same index is removed from arraylist, imgList,
                                        // localPath and the "|"-joined field value. This keeps the
                                        // four in step: the nth picture matches the nth path and
                                        // the nth uploaded URL.
                                        arraylist.remove(positions);
                                        imgList.remove(positions);
                                        localPath.remove(positions);
                                        removeJoinedValue(position, positions);
                                        // A full grid of ten pictures has no add slot. After one
                                        // is removed, nine filled slots remain and the last is
                                        // filled, so an empty add slot is appended again.
                                        if (arraylist.size() == 9 && arraylist.get(8).getValue() != null) {
                                            arraylist.add(new Photomodle());
                                        }
                                        commonApplyAddImgAdapter.notifyDataSetChanged();
                                    }
                                });
                            }
                        };
                        xRecyclerView.setAdapter(commonApplyAddImgAdapter);
                    } else if ("11".equals(o.getMode())) {
                        // Mode "11" is a file list. It shows the add-file button and lists this
                        // field's own entry of fileArrayList.
                        holder.setVisibility(R.id.addFile, View.VISIBLE);
                        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_activity);
                        XRecyclerView recyclerView = holder.getView(R.id.recycler);
                        recyclerView.setLayoutManager(linearLayoutManager);
                        recyclerView.setLoadingMoreEnable(false);
                        recyclerView.setPullRefreshEnabled(false);
                        recyclerView.setFocusableInTouchMode(false);
                        recyclerView.requestFocus();
                        // Unlike the image grid, each file field has its own list, indexed by the
                        // field position.
                        commonApplyAddFileAdapter = new CommonApplyAddFileAdapter<String>(_activity, fileArrayList.get(position)) {
                            @Override
                            public void convert(RecyclerViewHolder holder, final String o, final int positions) {

                                TextView tvFileName = holder.getTextView(R.id.tvFileName);
                                // The file type is read from the text after the last "/". For
                                // example, "dir/report.pdf" is checked as "report.pdf", and any
                                // type the four branches do not match gets the unknown icon.
                                if ("txt".equals(FileUtils.getFileType(o.substring(o.lastIndexOf("/") + 1)))) {
                                    tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_txt, 0, 0, 0);
                                } else if ("word".equals(FileUtils.getFileType(o.substring(o.lastIndexOf("/") + 1)))) {
                                    tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_word, 0, 0, 0);
                                } else if ("pdf".equals(FileUtils.getFileType(o.substring(o.lastIndexOf("/") + 1)))) {
                                    tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_pdf, 0, 0, 0);
                                } else if ("form".equals(FileUtils.getFileType(o.substring(o.lastIndexOf("/") + 1)))) {
                                    tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_form, 0, 0, 0);
                                } else {
                                    tvFileName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_file_type_unknow, 0, 0, 0);
                                }
                                // Percent-escapes are decoded for display. A name that does
                                // not decode is shown as it is.
                                try {
                                    name = URLDecoder.decode(o, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                } catch (IllegalArgumentException e) {
                                    name = o;
                                }
                                // Only the last path segment of the decoded string is shown. The
                                // shared name field is overwritten on every bind.
                                holder.setText(R.id.tvFileName, name.substring(name.lastIndexOf("/") + 1));
                                holder.getItemView().setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Tapping a file opens the reference after it passes
                                        // through StrOperateUtils.handleUrl, not the decoded
                                        // display name.
                                        UIHelper.showFileDisplay(_activity, StrOperateUtils.handleUrl(o));
                                    }
                                });
                                holder.setOnClickListener(R.id.ivRemove, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The entry is removed from the field's list and from the
                                        // same index of the joined value. The row is then redrawn
                                        // at field index plus one.
                                        fileArrayList.get(position).remove(positions);
                                        removeJoinedValue(position, positions);
                                        commonApplyAdapter.notifyItemChanged(position + 1);
                                    }
                                });
                            }
                        };
                        recyclerView.setAdapter(commonApplyAddFileAdapter);
                        holder.setOnClickListener(R.id.addFile, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // filepostion is recorded before the permission request. The
                                // upload branch of onApiSuccess relies on it to know which field's
                                // list receives the uploaded file.
                                filepostion = position;
                                PermissionsUtils.request(_activity, "该功能需读写权限来读取文件", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // At most 10 files are allowed per field. The eleventh
                                        // attempt only shows a toast and does not open the
                                        // chooser.
                                        if (fileArrayList.get(position) != null) {
                                            if (fileArrayList.get(position).size() >= 10) {
                                                ToastUtil.showToast(String.format("最多只能添加%s个文件", String.valueOf(10)));
                                            } else {
                                                // The chooser receives the field index as a string
                                                // tag. SelectFileEvent then starts the upload.
                                                UIHelper.showSelectFile(_activity, String.valueOf(position));
                                            }
                                        } else {
                                            UIHelper.showSelectFile(_activity, String.valueOf(position));

                                        }
                                    }
                                }, PermissionsUtils.readAndWrite);
                            }
                        });
                    }
                }
            };
            recycler.setAdapter(commonApplyAdapter);
        }
    }

    /**
     * The entry map of the field last written by addData. It is reused while consecutive calls
     * target the same field.
     */
    private Map map1;
    /**
     * The field index that map1 belongs to. It starts at -1 so that the first call always creates
     * a new entry map.
     */
    private int positions = -1;
    /**
     * Collects one entry per field key. Its contents are copied into arrayMap after each change.
     */
    private ArrayMap map = new ArrayMap();

    /**
     * Stores the field's current value in the parameter map submitted as "parameterJson", keyed by the field key.
     */
    private void addData(CommonApplyBean.DataBean.DetailsListBean o, int position) {
        // A new entry map is made whenever the field changes. Sharing one map object between two
        // keys would make both keys show the same field's data.
        if (positions != position) {
            positions = position;
            map1 = new HashMap();
        }
        // Each entry carries content, value, type (the mode), sort and documentsType. For example,
        // a mode "7" field with key "k1" becomes "k1" mapped to those five plus "id".
        map1.put("content", o.getContent());
        map1.put("value", o.getValue());
        map1.put("type", o.getMode());
        map1.put("sort", o.getSort());
        map1.put("documentsType", o.getDocumentsType());
        // Only the chooser modes "7", "8" and "9" send the chosen record's id, taken from
        // selectId.
        if ("7".equals(o.getMode()) || "8".equals(o.getMode()) || "9".equals(o.getMode())) {
            map1.put("id", o.getSelectId());
        }
        // Document fields also send the href and spot taken from SelectDocumentsEvent.
        if ("9".equals(o.getMode())) {
            map1.put("href", o.getHref());
            map1.put("spot", o.getSpot());
        }
        // Putting an entry under an existing key replaces the previous one, so each field appears
        // once in the submitted JSON.
        map.put(o.getKey(), map1);
        // arrayMap is what the submit button serializes. Copying all of map keeps it current after
        // every change.
        arrayMap.putAll(map);
    }

    /**
     * Keeps at most one watcher on a TextView by storing it in the view tag under R.id.value.
     * Passing null only removes the current watcher.
     */
    private void setValueWatcher(TextView textView, TextWatcher watcher) {
        // Recycled rows reuse their TextViews. Without this lookup, watchers from earlier binds
        // would pile up and keep calling addData for fields the row no longer shows.
        Object old = textView.getTag(R.id.value);
        if (old instanceof TextWatcher) {
            textView.removeTextChangedListener((TextWatcher) old);
        }
        textView.setTag(R.id.value, watcher);
        if (watcher != null) {
            textView.addTextChangedListener(watcher);
        }
    }

    /**
     * Removes entry index from the "|"-joined value of field field. For example, "a|b|c" with
     * index 1 becomes "a|c", and the result is passed to addData.
     */
    private void removeJoinedValue(int field, int index) {
        CommonApplyBean.DataBean.DetailsListBean bean = commonApplyBean.getData().getDetailsList().get(field);
        // An empty value has nothing to remove. An index past the end of the split list is also
        // ignored.
        if (!TextUtils.isEmpty(bean.getValue())) {
            // The separator is escaped because split takes a regular expression, and a bare "|"
            // would split between every character.
            List<String> values = new ArrayList<>(Arrays.asList(bean.getValue().split("\\|")));
            if (index < values.size()) {
                values.remove(index);
                bean.setValue(TextUtils.join("|", values));
                addData(bean, field);
            }
        }
    }

    /**
     * The form field index that the next image upload result is written to. It is set when an
     * empty grid slot is tapped.
     */
    private int imgpostion = -1;
    private ArrayList<ImageItem> imageItems = new ArrayList<>();
    /**
     * Grid items in order: filled slots first, then at most one empty add slot.
     */
    private ArrayList<Photomodle> arraylist = new ArrayList<>();
    private ImagePreviewDialog dialog;
    private CommonApplyAddImgAdapter commonApplyAddImgAdapter;
    /**
     * Local paths shown in the preview dialog. Their indexes match the filled slots of arraylist.
     */
    private List<String> imgList = new ArrayList<>();
    /**
     * Local file paths of the current selection. openImage uses them to preselect pictures and
     * submit uploads them.
     */
    private List<String> localPath = new ArrayList<>();
    /**
     * The per-field parameter map that the submit button turns into parameterJson.
     */
    private ArrayMap arrayMap = new ArrayMap();

    private void openImage() {
        // The picker is reopened with the current selection. onActivityResult replaces the whole
        // list with whatever is then returned.
        imageItems.clear();
        for (int i = 0; i < localPath.size(); i++) {
            ImageItem im = new ImageItem();
            im.path = localPath.get(i);
            imageItems.add(im);
        }
        // The current selection is passed to UIHelper.showImageGrid along with the values 1001 and
        // 10.
        UIHelper.showImageGrid(this, imageItems, 1001, 10);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound here, after super.onCreate. Fields such as titleView and recycler are
        // used in onLayoutAfter.
        ButterKnife.bind(this);
        // Registration makes the @Subscribe methods below receive chooser results. onDestroy
        // unregisters so the destroyed screen no longer gets them.
        EventBusUtil.register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDeptEvent deptEvent) {
        // Only the first checked node is used. The value is shown as "name(companyName)", for
        // example "Sales(HQ)", or as the name alone when the node has no company name, as the
        // picker shows it. The office id becomes selectId, which addData sends as "id".
        commonApplyBean.getData().getDetailsList().get(Integer.valueOf(deptEvent.getTag().toString())).setValue(deptEvent.getCheckNodes().get(0).getName().concat(TextUtils.isEmpty(deptEvent.getCheckNodes().get(0).getCompanyName()) ? "" : "(".concat(deptEvent.getCheckNodes().get(0).getCompanyName()).concat(")")));
        commonApplyBean.getData().getDetailsList().get(Integer.valueOf(deptEvent.getTag().toString())).setSelectId(deptEvent.getCheckNodes().get(0).getOfficeId());
        // The row at field index plus one is redrawn, so it shows the new value and attaches the
        // value watcher of mode "7".
        commonApplyAdapter.notifyItemChanged(Integer.valueOf(deptEvent.getTag().toString()) + 1);
        addData(commonApplyBean.getData().getDetailsList().get(Integer.valueOf(deptEvent.getTag().toString())), Integer.valueOf(deptEvent.getTag().toString()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewSelectDepartmentUserEvent deptUserEvent) {
        // Only the first selected user is used. Their name becomes the shown value and their user
        // id becomes selectId, which addData sends as "id".
        commonApplyBean.getData().getDetailsList().get(Integer.valueOf(deptUserEvent.getTag().toString())).setValue(deptUserEvent.getDataBeans().get(0).getUserName());
        commonApplyBean.getData().getDetailsList().get(Integer.valueOf(deptUserEvent.getTag().toString())).setSelectId(deptUserEvent.getDataBeans().get(0).getUserId());
        commonApplyAdapter.notifyItemChanged(Integer.valueOf(deptUserEvent.getTag().toString()) + 1);
        addData(commonApplyBean.getData().getDetailsList().get(Integer.valueOf(deptUserEvent.getTag().toString())), Integer.valueOf(deptUserEvent.getTag().toString()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectFileEvent fileEvent) {
        // The selected file is uploaded as a single-path list, with this activity as the callback.
        // The upload branch of onApiSuccess expects filepostion to be set already.
        ArrayList<String> path = new ArrayList<>();
        File file = fileEvent.getSelectFile();
        path.add(file.getAbsolutePath());
        UploadFileHelper.getInstance().upLoadFile2(path, CommonApplyActivity.this, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDocumentsEvent selectDocumentsEvent) {
        // The position extra comes back as a string and is parsed again on each line. The name is
        // shown, while id, href and spot are what addData sends for mode "9".
        commonApplyBean.getData().getDetailsList().get(Integer.valueOf(selectDocumentsEvent.getPosition())).setValue(selectDocumentsEvent.getName());
        commonApplyBean.getData().getDetailsList().get(Integer.valueOf(selectDocumentsEvent.getPosition())).setSelectId(selectDocumentsEvent.getId());
        commonApplyBean.getData().getDetailsList().get(Integer.valueOf(selectDocumentsEvent.getPosition())).setHref(selectDocumentsEvent.getHref());
        commonApplyBean.getData().getDetailsList().get(Integer.valueOf(selectDocumentsEvent.getPosition())).setSpot(selectDocumentsEvent.getSpot());
        commonApplyAdapter.notifyItemChanged(Integer.valueOf(selectDocumentsEvent.getPosition()) + 1);
        addData(commonApplyBean.getData().getDetailsList().get(Integer.valueOf(selectDocumentsEvent.getPosition())), Integer.valueOf(selectDocumentsEvent.getPosition()));
    }

    /**
     * The decoded name of the file row bound last. It is overwritten on every bind of a file item.
     */
    private String name = "";

    /**
     * One list of file references per form field, in field order. The lists are created when the
     * form loads.
     */
    private ArrayList<ArrayList> fileArrayList = new ArrayList<>();
    private CommonApplyAddFileAdapter commonApplyAddFileAdapter;
    /**
     * The field index of the last add-file click. The upload branch of onApiSuccess appends to and
     * rebuilds this field's value.
     */
    private int filepostion = -1;
    private ArrayList<String> fileList;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data is read as picker output, whatever the request or result code.
        if (data != null) {
            // The returned items replace the whole selection. localPath, imgList and arraylist are
            // then rebuilt from scratch, in the same order.
            imageItems = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            localPath.clear();
            for (int i = 0; i < imageItems.size(); i++) {
                localPath.add(imageItems.get(i).path);
            }
            imgList.clear();
            arraylist.clear();
            for (int i = 0; i < localPath.size(); i++) {
                arraylist.add(new Photomodle());
                arraylist.get(i).setValue(localPath.get(i));
                imgList.add(arraylist.get(i).getValue());
            }
            // An add slot is appended only while fewer than ten pictures are selected. For
            // example, 3 picked images give 4 grid items, and 10 give 10.
            if (arraylist.size() < 10) {
                arraylist.add(new Photomodle());
            }
            // All selected paths are uploaded again, not only new ones. The result then replaces
            // the field value as a whole in onUpLoadImageSuccess.
            submit(localPath);
            commonApplyAddImgAdapter.notifyDataSetChanged();
        }
    }

    private AddImageHolder addImageHolder;

    /**
     * Starts an upload of the given local paths through the shared AddImageHolder, with this
     * activity as the listener. An empty or null list only shows a toast.
     */
    public void submit(List<String> list) {
        if (list != null && list.size() != 0) {
            addImageHolder.setListener(this);
            addImageHolder.setmData(list);
            addImageHolder.submitImage();
        } else {
            ToastUtil.showToast("图片不存在");
        }
    }

    @Override
    public void onUpLoadImageSuccess(ArrayList<String> imgUrls, int requestCode) {
        // Uploaded URLs replace the local paths in the first grid slots in order. They are then
        // joined with "|": for example, ["u1", "u2"] becomes "u1|u2".
        String imgValue = "";
        if (imgUrls != null && imgUrls.size() != 0) {
            for (int i = 0; i < imgUrls.size(); i++) {
                arraylist.get(i).setValue(imgUrls.get(i));
                if (i != imgUrls.size() - 1) {
                    imgValue = imgValue + arraylist.get(i).getValue() + "|";
                } else {
                    imgValue = imgValue + arraylist.get(i).getValue();
                }
            }
        }
        // The joined string replaces the value of the field recorded in imgpostion. An empty or
        // null URL list leaves that value as "".
        commonApplyBean.getData().getDetailsList().get(imgpostion).setValue(imgValue);
        addData(commonApplyBean.getData().getDetailsList().get(imgpostion), imgpostion);
    }
}
