/*
 * Shows a dialog whose options are loaded from a server. show() posts the map as JSON to the url
 * through a shared BusinessDao. The reply returns in onApiSuccess, which rebuilds the list and its
 * adapter. Tapping a row copies the dialog's tag onto that item, hands it to the listener and
 * hides the dialog. Callers set url, map, name, tag and the listener before show(). A reply fills
 * the list only for the two stamp endpoints; for any other url the list stays empty.
 */
package com.cyleto.erp.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.SelectDatabean;
import com.cyleto.erp.dao.ApiCallBack;
import com.cyleto.erp.dao.BusinessDao;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectDialogFromUrl  extends Dialog implements ApiCallBack {
    private CommonAdapter adapter;
    /**
     * Cleared on each successful reply and filled again; the adapter built in setData reads from
     * it.
     */
    private List<SelectDatabean> list = new ArrayList<>();

    /**
     * May be null; a tap then only recolours the row and hides the dialog.
     */
    private SelectDialogFromUrlinteface selectDialogFromUrlinteface;
    public interface SelectDialogFromUrlinteface{
        void setData(SelectDatabean selectDatabean);
    }

    public SelectDialogFromUrlinteface getSelectDialogFromUrlinteface() {
        return selectDialogFromUrlinteface;
    }

    public void setSelectDialogFromUrlinteface(SelectDialogFromUrlinteface selectDialogFromUrlinteface) {
        this.selectDialogFromUrlinteface = selectDialogFromUrlinteface;
    }

    /**
     * Label drawn in the highlight colour, marking the current choice.
     */
    private String name;

    /**
     * Copied onto the tapped item's tag field before it goes to the listener.
     */
    private  String tag;
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @BindView(R.id.llUserContent)
    LinearLayout llUserContent;
    @BindView(R.id.recyclerView)
    XListView recyclerView;

    @BindView(R.id.llBottomContent)
    LinearLayout llBottomContent;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.tvSelectAll)
    TextView tvSelectAll;
    @BindView(R.id.tvLabelTitle)
    TextView tvLabelTitle;

    /**
     * Each construction makes a new BusinessDao with this dialog as callback and stores it in the
     * static dao, replacing the one used before.
     */
    public SelectDialogFromUrl(@NonNull Context context) {
        super(context);
        init(context);
        _context = context;
        dao = new BusinessDao(context);
        dao.addApiCallBack(this);
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    private static SelectDialogFromUrl dialog;

    private static Context _context;

    /**
     * Static, so every instance sends and receives through whichever dao was created last.
     */
    private static BusinessDao dao;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Raw map turned into the JSON request body by GsonUtil in show().
     */
    private Map map;

    public Map getMap() {
        return map;
    }

    public void setMap(Map map) {
        this.map = map;
    }

    /**
     * After a new dialog is built, the dao made in the constructor is replaced by another one
     * registered to that dialog; the cached dialog is reused for an equal context.
     */
    public static SelectDialogFromUrl getInstance(Context mContext) {
        if (dialog == null || (_context == null || !_context.equals(mContext))) {
            dialog = new SelectDialogFromUrl(mContext);
            dao = new BusinessDao(_context);
            dao.addApiCallBack(dialog);
        }
        _context = mContext;
        return dialog;
    }



    /**
     * Unlike the window setup elsewhere, the window layout is not widened after setContentView, so
     * width depends on the content params below.
     */
    private void init(Context context) {
        Window w = getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        w.setWindowAnimations(R.style.DialogAnimation);
        lp.gravity = Gravity.CENTER;
        lp.width = lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        w.setAttributes(lp);

        ViewGroup contentView = (ViewGroup) View.inflate(context, R.layout.select_dialog_from_url, null);
        setContentView(contentView);

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.leftMargin = TDevice.dpToPixel(30);
        params.rightMargin = TDevice.dpToPixel(30);
        contentView.setLayoutParams(params);

        ButterKnife.bind(this, contentView);
    }


    @Override
    public void onApiStart(String url) {

    }

    /**
     * If parsing throws, setData is skipped, the list may be partly filled, and the view keeps its
     * previous adapter.
     */
    @Override
    public void onApiSuccess(String url, String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            list.clear();
            // Each element of the "data" array becomes one SelectDatabean through fromJson; a
            // missing or empty array leaves the list empty.
            if("/m/oa/stamp/ajaxGetStampType".equals(url)|| "/m/oa/stamp/ajaxGetStampFile".equals(url)){
                JSONArray jsonArray = jsonObject.optJSONArray("data");
                if(jsonArray != null && jsonArray.length() >0){
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        SelectDatabean selectDatabean = SelectDatabean.fromJson(object);
                        list.add(selectDatabean);
                    }
                }
            }
            setData();
        }catch (Exception e){

        }

    }

    /**
     * Builds a new adapter over the shared list for every reply instead of refreshing an old one.
     */
    private void setData() {
        adapter = new CommonAdapter<SelectDatabean>(_context,list,R.layout.item_select_label) {
            @Override
            public void convert(ViewHolder holder,final SelectDatabean databean, int position) {
                super.convert(holder, databean, position);
                holder.setText(R.id.tvLabel,databean.label);
                // The label matching name is drawn in 0xffc78f20 and every other label in
                // 0xff253747; rows are reused, so both branches must set a colour.
                if(databean.label.equals(SelectDialogFromUrl.this.name)){
                    holder.setTextColor(R.id.tvLabel,0xffc78f20);
                }else{
                    holder.setTextColor(R.id.tvLabel,0xff253747);
                }
                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Order matters: the row is recoloured, the tag stamped, the listener
                        // told, and only then the dialog hidden.
                        holder.setTextColor(R.id.tvLabel,0xffc78f20);
                        databean.tag = SelectDialogFromUrl.this.tag;
                        if(selectDialogFromUrlinteface!=null){
                            selectDialogFromUrlinteface.setData(databean);
                        }
                        SelectDialogFromUrl.this.hide();
                    }
                });
            }
        };

        recyclerView.setAdapter(adapter);
    }

    /**
     * A failed request shows a toast and closes the dialog, so no stale list stays open.
     */
    @Override
    public void onApiFailure(String url, String errorCode, String tip, Exception e) {
        Utils.showToast("数据请求失败");
        hide();
    }

    @Override
    public void show() {

        // The dao is static and is normally already set by the constructor; this only covers the
        // case where none exists.
        if(dao == null) {
            dao = new BusinessDao(_context);
            dao.addApiCallBack(this);
        }

        // Each show sends a new request before the dialog appears, so url and map must already be
        // set; the rows arrive later through onApiSuccess.
        dao.post(url, GsonUtil.toGsonString(map));
        super.show();
    }

    @Override
    public void hide() {
       super.hide();
    }

    /**
     * Shows or hides the bottom bar that holds the cancel, confirm and select-all views.
     */
    public void setButoomShow(boolean isShow){
        if(isShow){
            llBottomContent.setVisibility(View.VISIBLE);
        }else{
            llBottomContent.setVisibility(View.GONE);
        }
    }


    /**
     * A String overload separate from Dialog's setTitle(CharSequence); it sets the label text in
     * the layout, not the window title.
     */
    public void setTitle(String title){
        tvLabelTitle.setText(title);
    }
}
