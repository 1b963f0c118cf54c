/*
 * Detail screen for one warrant record, looked up by the "id" intent extra. `onLayoutBefore`
 * creates a `Dao` with this activity as its response listener, and `onLayoutAfter` posts the id to
 * the viewSimple endpoint. `OnMessageResponse` parses the `data.warrants` object into a `Warrant`
 * and calls `setData`. `setData` fills the text fields, shows the status row only for one type
 * label, and builds a history list whose rows hold nested photo grids and file-name lists. The
 * history adapter and the image preview dialog are fields created on first use.
 */
package com.cyleto.erp.activity.sharewarrant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyleto.erp.R;
import com.cyleto.erp.Util.ImageLoadUtil;
import com.cyleto.erp.Util.OkUtils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.adapter.commonAdapt.CommonAdapter;
import com.cyleto.erp.adapter.commonAdapt.ViewHolder;
import com.cyleto.erp.bean.Warrant;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.view.ExpandListView;
import com.cyleto.erp.view.ImagePreviewDialog;
import com.cyleto.erp.view.calendarView.MyGridView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing `BusinessResponse` is what lets `dao` deliver replies to `OnMessageResponse`.
 */
public class ShareWarrantDetailActivity extends SubBaseActivity implements BusinessResponse {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.fangyuanmingcheng)
    TextView fangyuanmingcheng;
    @BindView(R.id.jindu)
    TextView jindu;
    @BindView(R.id.leixing)
    TextView leixing;
    @BindView(R.id.anjieleixing)
    TextView anjieleixing;
    @BindView(R.id.anjieleixingtxt)
    TextView anjieleixingtxt;
    @BindView(R.id.anjie)
    TextView anjie;
    @BindView(R.id.typeview)
    LinearLayout typeview;
    @BindView(R.id.shuloufangshi)
    TextView shuloufangshi;
    @BindView(R.id.shuloufangshitxt)
    TextView shuloufangshitxt;
    @BindView(R.id.shulou)
    TextView shulou;
    @BindView(R.id.shulouview)
    LinearLayout shulouview;
    @BindView(R.id.guohuview)
    LinearLayout guohuview;
    @BindView(R.id.dangqianchuliren)
    TextView dangqianchuliren;
    @BindView(R.id.maifanglianxidianhuas)
    TextView maifanglianxidianhuas;
    @BindView(R.id.maifanglianxidianhuab)
    TextView maifanglianxidianhuab;
    @BindView(R.id.chooseview)
    LinearLayout chooseview;
    @BindView(R.id.dangqianzhuangtau)
    TextView dangqianzhuangtau;
    @BindView(R.id.statusview)
    LinearLayout statusview;
    @BindView(R.id.photoview)
    MyGridView photoview;
    @BindView(R.id.fileList)
    ExpandListView fileList;
    @BindView(R.id.addfile)
    TextView addfile;
    @BindView(R.id.addview)
    LinearLayout addview;
    @BindView(R.id.editview)
    LinearLayout editview;
    @BindView(R.id.historyList)
    ExpandListView historyList;//申请明细
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.top_bottom)
    View topBottom;
    @BindView(R.id.history_view)
    LinearLayout historyView;

    private Dao dao;
    private String id;
    /**
     * Null until the viewSimple response is parsed; `setData` reads it only after that point.
     */
    private Warrant warrant;

    @Override
    protected int onLayoutId() {
        return R.layout.share_warrant_detail_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onLayoutBefore() {
        super.onLayoutBefore();
        dao = new Dao(this);
        // Registering this activity as listener routes the post made in `onLayoutAfter` back to
        // `OnMessageResponse`.
        dao.addResponseListener(this);
        // Posted as-is, even if the extra is missing.
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        // The only request the screen makes; the views stay empty until its response arrives.
        dao.post("/m/om/warrants/viewSimple", map);
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        super.OnMessageResponse(url, jo);

        // Only responses whose URL ends with the viewSimple path are handled here; any other URL
        // passes through after the `super` call.
        if (url.endsWith("/m/om/warrants/viewSimple")) {
            // The record sits two levels deep, under "data" and then "warrants".
            JSONObject object = jo.optJSONObject("data")
                    .optJSONObject("warrants");
            warrant = Warrant.fromJson(object);
            setData();
        }
    }

    private void setData() {

        fangyuanmingcheng.setText(warrant.houseName);
        jindu.setText(warrant.statusLabel);

        // When a type label exists, the status row is shown only if it equals "过户" and hidden
        // otherwise; an empty type label leaves the row's visibility as laid out.
        if (!TextUtils.isEmpty(warrant.typeLabel)) {
            leixing.setText(warrant.typeLabel);
            if (!"过户".equals(warrant.typeLabel)) {
                statusview.setVisibility(View.GONE);
            } else {
                statusview.setVisibility(View.VISIBLE);
            }
        }

        // The handler text is set only when the name is non-empty, so the layout's default text
        // remains otherwise.
        if (!TextUtils.isEmpty(warrant.warrantsStaffname)) {
            dangqianchuliren.setText(warrant.warrantsStaffname);
        }
        dangqianzhuangtau.setText(warrant.statusLabel);
        maifanglianxidianhuab.setText(warrant.buyerPhone);
        maifanglianxidianhuas.setText(warrant.seelerPhone);

        //历史审批记录
        if (warrant.itemList.size() > 0) {
            editview.setVisibility(View.VISIBLE);
            // The adapter is built only on the first call with history items; a later call keeps
            // the adapter already set on `historyList`.
            if (commonAdapter == null) {
                commonAdapter = new CommonAdapter<Warrant.Item>(this, warrant.itemList, R.layout.warrant_history_item) {
                    @Override
                    public void convert(ViewHolder holder, final Warrant.Item item, final int position) {
                        super.convert(holder, item, position);
                        // The first row (newest position 0) is highlighted with a distinct status
                        // colour and dark text, shows `biaoqian` and hides `biaoqian2` and
                        // `view1`. All other rows use grey text and the opposite visibility.
                        if (position == 0) {
                            holder.setTextColor(R.id.status, 0xffc78f20);
                            holder.setTextColor(R.id.dealpeople, 0xff253747);
                            holder.setTextColor(R.id.remarks, 0xff253747);
                            holder.setVisibility(R.id.biaoqian, View.VISIBLE);
                            holder.setVisibility(R.id.biaoqian2, View.GONE);
                            holder.setVisibility(R.id.view1, View.GONE);
                        } else {
                            holder.setVisibility(R.id.biaoqian, View.GONE);
                            holder.setVisibility(R.id.biaoqian2, View.VISIBLE);
                            holder.setVisibility(R.id.view1, View.VISIBLE);
                            holder.setTextColor(R.id.status, 0xff899097);
                            holder.setTextColor(R.id.dealpeople, 0xff899097);
                            holder.setTextColor(R.id.remarks, 0xff899097);
                        }
                        holder.setText(R.id.status, item.status);
                        holder.setText(R.id.dealpeople, "操作人：" + item.name);
                        holder.setText(R.id.remarks, "备注：" + item.remarks);
                        holder.setText(R.id.createTime, item.createDate);

                        // The nested photo grid gets an adapter only when the item has photos.
                        if (item.photoList.size() > 0) {
                            MyGridView myGridView = holder.getConvertView()
                                    .findViewById(R.id.img);
                            CommonAdapter<String> adapter = new CommonAdapter<String>(ShareWarrantDetailActivity.this, item.photoList, R.layout.img_item) {
                                @Override
                                public void convert(ViewHolder holder, String o, final int position) {
                                    super.convert(holder, o, position);
                                    ImageView imageView = holder.getConvertView()
                                            .findViewById(R.id.imgview);
                                    ImageLoadUtil.displayCorner(ShareWarrantDetailActivity.this, o, imageView, 3);
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // One preview dialog is shared by every image in every
                                            // row; each tap reloads it with that item's photos and
                                            // the tapped index, so it opens on the chosen image.
                                            // Its dismiss listener does nothing.
                                            if (dialog == null) {
                                                dialog = new ImagePreviewDialog(_activity, false);
                                                dialog.setListener(new ImagePreviewDialog.OnImagePreviewDialogDismissListener() {
                                                    @Override
                                                    public void onDismiss(List<String> images) {

                                                    }
                                                });
                                            }
                                            dialog.setData(item.photoList, position);
                                            dialog.show();
                                        }
                                    });
                                }
                            };
                            myGridView.setAdapter(adapter);
                        }
                        // The nested file list gets an adapter only when the item has files.
                        if (item.fileList.size() > 0) {
                            ExpandListView expandListView = holder.getConvertView()
                                    .findViewById(R.id.file);
                            CommonAdapter<String> adapter = new CommonAdapter<String>(ShareWarrantDetailActivity.this, item.fileList, R.layout.message_url_item) {
                                @Override
                                public void convert(ViewHolder holder, String o, int position) {
                                    super.convert(holder, o, position);
                                    // Only the last path segment is shown, so "a/b/report.pdf"
                                    // displays "report.pdf"; a string without "/" is shown whole.
                                    String[] name = o.split("/");
                                    holder.setText(R.id.url, name[name.length - 1]);
                                }
                            };
                            expandListView.setAdapter(adapter);
                            OkUtils.setListViewHeight(ShareWarrantDetailActivity.this, expandListView, 0);
                        }
                    }
                };
                historyList.setAdapter(commonAdapter);
                OkUtils.setListViewHeight(this, historyList, 0);
            }
        } else {
            // With no history items, a non-empty type label other than "已完成" combined with an
            // empty status label replaces the progress text with "待填写权限进度". The same type-label
            // test also hides the history section.
            if (
                    !TextUtils.isEmpty(warrant.typeLabel) && !"已完成".equals(warrant.typeLabel) && TextUtils.isEmpty(warrant.statusLabel)) {
                jindu.setText("待填写权限进度");
            }

            if (
                    !TextUtils.isEmpty(warrant.typeLabel) && !"已完成".equals(warrant.typeLabel)) {
                historyView.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Set in `setData` on the first response with history; the preview dialog below is created on
     * the first image tap and reused after that.
     */
    private CommonAdapter commonAdapter;
    ImagePreviewDialog dialog;

}
