/*
 * Shows one recorded API request, loaded by id from the local database, as a header plus two list
 * rows: request data and result. It lets the user pick fields to copy to the clipboard or to save
 * to a file shared through WechatShareTools. Each button opens a multi-select SelectLabelDialog
 * tagged with this class's name and a title. The choice comes back as a SelectDictTypeEvent on the
 * main thread, and the title tells copy from save. Picked label values "0" to "3" pull the api,
 * token, request data or result from the loaded record into a fresh DbApiBean, which is serialized
 * to JSON.
 */
package com.cyleto.erp.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.FileUtils;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.IOUtils;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.Util.WechatShareTools;
import com.cyleto.erp.base.HeaderAndFooterWrapper;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.WechatShareModel;
import com.cyleto.erp.event.SelectDictTypeEvent;
import com.cyleto.erp.greendao.DaoOperate;
import com.cyleto.erp.greendao.db.DbApiBean;
import com.cyleto.erp.holder.RequestApiDetailHeaderHolder;
import com.cyleto.erp.view.SelectLabelDialog;
import com.cyleto.erp.view.TitleView;
import com.cyleto.erp.wrapper.RequestApiDetailWrapper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RequestApiDetailActivity extends SubBaseActivity {

    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv0)
    TextView tv0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so dialog results arrive only while this
        // activity exists.
        EventBusUtil.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * The record on screen; every copied or saved field is read from it.
     */
    private DbApiBean bean;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_request_api_detail;
    }

    /**
     * Save options are labels, which include the result; copy options are labels2, which leave it
     * out.
     */
    private ArrayList<Label> labels, labels2;
    /**
     * Each list holds the last selection for its dialog and is handed back to it, so the dialog
     * reopens with the previous choice ticked.
     */
    private ArrayList<Label> selectData, selectData2;

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        labels = new ArrayList<>();
        labels2 = new ArrayList<>();
        labels.add(new Label().setLabel("接口").setValue("0"));
        labels.add(new Label().setLabel("token").setValue("1"));
        labels.add(new Label().setLabel("请求数据").setValue("2"));
        // Copied before the result label is added, so the copy list ends with three options; both
        // lists share the same Label objects.
        labels2.addAll(labels);
        labels.add(new Label().setLabel("请求结果").setValue("3"));
        selectData = new ArrayList<>();
        selectData2 = new ArrayList<>();
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        WechatShareTools.init(_activity, "YOUR_WECHAT_APP_ID");
        // An id of 0 is used when the extra is missing.
        long id = getIntent().getLongExtra("longExtra", 0);
        titleView.setTitle("请求接口详情", true, false);
        bean = DaoOperate.getInstance().getDbApiBean(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(_activity));
        SimpleBaseRecyclerAdapter adapter = new SimpleBaseRecyclerAdapter(_activity, null, RequestApiDetailWrapper.class);
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(adapter);
        // The header is bound with the whole record; the rows below it are only request data then
        // result, in that order.
        wrapper.addHeaderView(new RequestApiDetailHeaderHolder(_activity).bindData(bean).getRoot());
        recyclerView.setAdapter(wrapper);
        // The data goes to the inner adapter, but the recycler view observes the wrapper, so the
        // wrapper is notified as well.
        adapter.setDataAndRefresh(Arrays.asList(bean.getRequestData(), bean.getResult()));
        wrapper.notifyDataSetChanged();
    }

    @OnClick({R.id.tv, R.id.tv0})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
            case R.id.tv0:
                // Copy dialog, multi-select, preset with selectData2; its title is also the event
                // title checked in onEventMainThread.
                SelectLabelDialog.getInstance(_activity).
                        setCurrentLabelType("请选择复制数据", "请选择复制数据",
                                getClass().getSimpleName()).
                        putLabels("请选择复制数据", labels2).
                        setMulti(true).
                        setSelectData(selectData2).show();
                break;
            case R.id.tv:
                SelectLabelDialog.getInstance(_activity).
                        setCurrentLabelType("请选择保存数据", "请选择保存数据",
                                getClass().getSimpleName()).
                        putLabels("请选择保存数据", labels).
                        setMulti(true).
                        setSelectData(selectData).show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SelectDictTypeEvent event) {
        // Events from dialogs opened by other screens carry another tag and are ignored.
        if (getClass().getSimpleName().equals(event.getTag())) {
            if ("请选择保存数据".equals(event.getTitle())) {
                // The stored selection is replaced, not merged, so it matches exactly what was
                // just picked.
                selectData.clear();
                selectData.addAll(event.getLabelsSafe());
                // A fresh bean gets only the picked fields from bean. For example, picking "0" and
                // "3" fills just api and result, and the other fields keep DbApiBean's defaults.
                DbApiBean bean0 = new DbApiBean();
                for (Label temp : selectData) {
                    if ("0".equals(temp.value)) {
                        bean0.setApi(bean.getApi());
                    } else if ("1".equals(temp.value)) {
                        bean0.setToken(bean.getToken());
                    } else if ("2".equals(temp.value)) {
                        bean0.setRequestData(bean.getRequestData());
                    } else if ("3".equals(temp.value)) {
                        bean0.setResult(bean.getResult());
                    }
                }
                // When FileUtils.getDir() is empty, the save choice ends silently with no file and
                // no message.
                if (!TextUtils.isEmpty(FileUtils.getDir())) {
                    File f = new File(FileUtils.getDir(), "saveData.txt");
                    // saveData replaces any earlier saveData.txt; a failed write leaves no file,
                    // so nothing is shared.
                    saveData(GsonUtil.toGsonString(bean0), f);
                    if (!f.exists()) {
                        ToastUtil.showToast("保存失败");
                        return;
                    }
                    WechatShareModel model = new WechatShareModel();
                    //分享文件
                    model.setUrl(f.getAbsolutePath());
                    model.setDescription(f.getName());
                    model.setTitle(f.getName());
                    WechatShareTools.shareFile(model, WechatShareTools.SharePlace.Friend);
                }
            } else if ("请选择复制数据".equals(event.getTitle())) {
                selectData2.clear();
                selectData2.addAll(event.getLabelsSafe());
                DbApiBean bean0 = new DbApiBean();
                for (Label temp : selectData2) {
                    if ("0".equals(temp.value)) {
                        bean0.setApi(bean.getApi());
                    } else if ("1".equals(temp.value)) {
                        bean0.setToken(bean.getToken());
                    } else if ("2".equals(temp.value)) {
                        bean0.setRequestData(bean.getRequestData());
                    } else if ("3".equals(temp.value)) {
                        bean0.setResult(bean.getResult());
                    }
                }
                String key = GsonUtil.toGsonString(bean0);
                // The clipboard receives the JSON text of the picked fields.
                TDevice.copyInClipboard(key);
                ToastUtil.showToast("复制成功");
            }
        }
    }

    /**
     * Writes data, replacing any existing file. Errors are printed, not thrown, and the file is
     * removed; both writers are closed in finally even when opening fails.
     */
    private void saveData(String data, File file) {
        FileWriter fw = null;
        BufferedWriter bw = null;
        try {
            // A new file is written only if no file exists or the old one could be deleted. If the
            // delete fails, the old file is left untouched.
            if (!file.exists() || file.delete()) {
                fw = new FileWriter(file);
                bw = new BufferedWriter(fw);
                bw.write(data);
                bw.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
            file.delete();
        } finally {
            IOUtils.closeSafe(fw);
            IOUtils.closeSafe(bw);
        }
    }
}
