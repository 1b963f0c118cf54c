/*
 * Runs a five-page entry form for a ChengJiaoBaoGaoBean, with one fragment per page, and sends the
 * report to the server. Tag holds the current page. The next button checks the shown fragment with
 * checkRequired, calls its dataToJson, then hides it and shows the following page; the back key
 * walks the other way. chengJiaoBaoGaoBean is public and is the object smbit serializes for
 * saveTemp. In edit mode (isUpData) the pages are added only after the view reply replaces the
 * bean.
 */
package com.cyleto.erp.activity.fyActivity;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Utils;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.ChengJiaoBaoGaoBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.event.ActivityResultEvent;
import com.cyleto.erp.event.RefreshBusinessEvent;
import com.cyleto.erp.fragment.fyFragment.ChengJiaoBaoGaoFirstFragment;
import com.cyleto.erp.fragment.fyFragment.ChengJiaoBaoGaoLastFragment;
import com.cyleto.erp.fragment.fyFragment.ChengJiaoBaoGaoTow1Fragment;
import com.cyleto.erp.fragment.fyFragment.ChengJiaoBaoGaoTow2Fragment;
import com.cyleto.erp.fragment.fyFragment.ChengJiaoBaoGaoTow3Fragment;
import com.cyleto.erp.view.MyDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChengJiaoBaoGaoSetActivity extends SubBaseActivity implements BusinessResponse {

    private FragmentManager manager;
    /**
     * Holds the latest transaction. In edit mode, the one begun in onLayoutAfter stays uncommitted
     * until the view reply adds the pages to it.
     */
    private FragmentTransaction transaction;
    private ChengJiaoBaoGaoFirstFragment firstFragment;
    private ChengJiaoBaoGaoTow1Fragment tow1Fragment;
    private ChengJiaoBaoGaoTow2Fragment tow2Fragment;
    private ChengJiaoBaoGaoTow3Fragment tow3Fragment;
    public ChengJiaoBaoGaoLastFragment lastFragment;
    private TextView last, next;
    /**
     * Current page, from 1 to 5. It goes up only when the shown page passes checkRequired, and
     * goes down only through the back key.
     */
    private int Tag = 1;
    /**
     * Set from the intent; when true, an existing report is first loaded from the server before
     * any page is added.
     */
    private boolean isUpData;
    /**
     * Owner details copied from the loaded report in edit mode; for a new report they stay null.
     */
    public String yezhuName, yezhuPid, yezhuPhone;

    @Override
    protected int onLayoutId() {
        return R.layout.activity_add_house_info;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        Intent intent = getIntent();
        hasShowMyProcess = intent.getBooleanExtra(BUNDLE_KEY_HAS_SHOW_MY_PROCESS, false);
        // These intent values live in the current bean object and are lost if the view reply later
        // swaps in a new bean.
        chengJiaoBaoGaoBean.id = intent.getStringExtra("id");
        chengJiaoBaoGaoBean.status = intent.getStringExtra("status");
        chengJiaoBaoGaoBean.processInstanceId = intent.getStringExtra("processInstanceId");
        dao = new Dao(this);
        dao.addResponseListener(this);
        last = (TextView) findViewById(R.id.last);
        next = (TextView) findViewById(R.id.next);
        last.setOnClickListener(this);
        next.setOnClickListener(this);
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        firstFragment = new ChengJiaoBaoGaoFirstFragment();
        tow1Fragment = new ChengJiaoBaoGaoTow1Fragment();
        tow2Fragment = new ChengJiaoBaoGaoTow2Fragment();
        tow3Fragment = new ChengJiaoBaoGaoTow3Fragment();
        lastFragment = new ChengJiaoBaoGaoLastFragment();
        isUpData = intent.getBooleanExtra("isUpData", false);
        // The same Bundle instance is handed to all five fragments as their arguments.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isUpData", isUpData);
        firstFragment.setArguments(bundle);
        tow1Fragment.setArguments(bundle);
        tow2Fragment.setArguments(bundle);
        tow3Fragment.setArguments(bundle);
        lastFragment.setArguments(bundle);
        if (isUpData) {
            map.clear();
            map.put("id", chengJiaoBaoGaoBean.id);
            // map1 is never cleared, so it keeps procInsId and is nested under act in the request.
            map1.put("procInsId", chengJiaoBaoGaoBean.processInstanceId);
            map.put("act", map1);
            // Only this request is posted with Utils.SERVER_PRODUCTION in front of the path, and
            // its reply is matched with endsWith in OnMessageResponse.
            dao.post(Utils.SERVER_PRODUCTION + "/m/oa/shDealReport/view", map);
        } else {
            // Only firstFragment, the first step, is shown. Next and back only hide and show
            // fragments, so all five stay added.
            transaction.add(R.id.fragment_layout, lastFragment, "house");
            transaction.add(R.id.fragment_layout, tow3Fragment, "house");
            transaction.add(R.id.fragment_layout, tow2Fragment, "house");
            transaction.add(R.id.fragment_layout, tow1Fragment, "house");
            transaction.add(R.id.fragment_layout, firstFragment, "house");
            transaction.hide(lastFragment).hide(tow3Fragment).hide(tow2Fragment).hide(tow1Fragment);
            last.setVisibility(View.GONE);
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        title.setText("成交报告录入");
        right_tv.setText("保存");
        // The save button gets its text and listener here but is set GONE on every resume.
        right_tv.setVisibility(View.GONE);
        right_tv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.last:
                if (Tag > 1) {
                    // Simulate a back key press so onKeyDown steps back one page
                    new Thread() {
                        public void run() {
                            Instrumentation mInst = new Instrumentation();
                            mInst.sendKeyDownUpSync(KeyEvent.KEYCODE_BACK);
                        }
                    }.start();
                }
                break;
            case R.id.next:
                // Each forward step validates the shown page first; if checkRequired fails, Tag
                // and the visible page stay unchanged.
                if (Tag == 1) {
                    if (firstFragment.checkRequired()) {
                        transaction = manager.beginTransaction();
                        transaction.hide(firstFragment);
                        transaction.show(tow1Fragment);
                        transaction.commit();
                        firstFragment.dataToJson();
                        // Leaving page 1 is what makes the back button visible.
                        last.setVisibility(View.VISIBLE);
                        next.setText("下一步");
                        Tag++;
                    }
                } else if (Tag == 2) {
                    if (tow1Fragment.checkRequired()) {
                        transaction = manager.beginTransaction();
                        transaction.hide(tow1Fragment);
                        transaction.show(tow2Fragment);
                        transaction.commit();
                        tow1Fragment.dataToJson();
                        Tag++;
                    }
                } else if (Tag == 3) {
                    if (tow2Fragment.checkRequired()) {
                        transaction = manager.beginTransaction();
                        transaction.hide(tow2Fragment);
                        transaction.show(tow3Fragment);
                        transaction.commit();
                        tow2Fragment.dataToJson();
                        Tag++;
                    }
                } else if (Tag == 4) {
                    if (tow3Fragment.checkRequired()) {
                        transaction = manager.beginTransaction();
                        transaction.hide(tow3Fragment);
                        transaction.show(lastFragment);
                        transaction.commit();
                        tow3Fragment.dataToJson();
                        // From here the next button shows the finish label, and its next press
                        // submits instead of moving pages.
                        next.setText("完 成");
                        Tag++;
                    }
                } else if (Tag == 5) {
                    // On page 5 next stays on the page: it marks the report for submission and
                    // starts the image upload of tow3Fragment.
                    if (lastFragment.checkRequired()) {
                        lastFragment.dataToJson();
//                apply   "true":提交；"":暂存
                        chengJiaoBaoGaoBean.apply = "true";
                        tow3Fragment.uploadImage();
                    }
                }
                break;
            case R.id.right_tv:
                // A draft save rechecks all five pages and stops at the first failure, because &&
                // short-circuits; only lastFragment's dataToJson runs again here.
                if (firstFragment.checkRequired() && tow1Fragment.checkRequired() && tow2Fragment.checkRequired() && tow3Fragment.checkRequired() && lastFragment.checkRequired()) {
                    lastFragment.dataToJson();
                    chengJiaoBaoGaoBean.apply = "";
                    tow3Fragment.uploadImage();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from pages 2 to 5 undoes one next step. For example, at Tag 5 it shows
            // tow3Fragment, puts the next label back in place of the finish label and leaves Tag
            // at 4.
            if (Tag > 1) {
                transaction = manager.beginTransaction();
                if (Tag == 5) {
                    transaction.hide(lastFragment);
                    transaction.show(tow3Fragment);
                } else if (Tag == 4) {
                    transaction.hide(tow3Fragment);
                    transaction.show(tow2Fragment);
                } else if (Tag == 3) {
                    transaction.hide(tow2Fragment);
                    transaction.show(tow1Fragment);
                } else if (Tag == 2) {
                    transaction.hide(tow1Fragment);
                    transaction.show(firstFragment);
                    // Returning to page 1 hides the back button again.
                    last.setVisibility(View.GONE);
                }
                transaction.commit();
                next.setText("下一步");
                Tag--;
            } else {
                // On page 1 the back key asks before closing; the negative button only dismisses
                // the dialog.
                final MyDialog dialog = new MyDialog(this, "提示", "       是否退出？       ");
                dialog.show();
                dialog.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_alert));
                dialog.positive.setText("确定");
                dialog.negative.setTextColor(0xff000000);
                dialog.negative.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        dialog.dismiss();
                    }
                });
                dialog.positive.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View arg0) {
                        ChengJiaoBaoGaoSetActivity.this.finish();
                        dialog.dismiss();
                    }
                });
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Returning true consumes every back key, so the default back handling never closes the
        // activity.
        return true;
    }

    /**
     * Intent extra key whose value is read into hasShowMyProcess.
     */
    public static final String BUNDLE_KEY_HAS_SHOW_MY_PROCESS = "HAS_SHOW_MY_PROCESS";
    private boolean hasShowMyProcess;
    public ChengJiaoBaoGaoBean chengJiaoBaoGaoBean = new ChengJiaoBaoGaoBean();
    private Gson gson = new Gson();
    private Dao dao;
    /**
     * Request parameters shared by the requests; they are cleared before the view and
     * checkContractSn posts.
     */
    private Map<String, Object> map = new HashMap<>();
    private Map<String, Object> map1 = new HashMap<>();

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        if (url.equals("/m/oa/shDealReport/saveTemp")) {
            // The toast depends on apply, which is set just before the upload. In both cases a
            // RefreshBusinessEvent is sent and the activity closes.
            if ("".equals(chengJiaoBaoGaoBean.apply)) {
                Utils.showToastView(ChengJiaoBaoGaoSetActivity.this, "保存成功");
            } else {
                Utils.showToastView(ChengJiaoBaoGaoSetActivity.this, "提交成功");
            }
            RefreshBusinessEvent.getInstance().send();
            finish();
            return;
        } else if (url.equals("/m/oa/shEarnest/checkContractSn")) {
            // The result is stored on firstFragment.isPass because the check completes
            // asynchronously after checkContractSn posts.
            if (jo.optString("succeed").equals("1")) {
                firstFragment.isPass = true;
            } else {
                Utils.showToastView(ChengJiaoBaoGaoSetActivity.this, jo.optString("error_desc"));
                firstFragment.isPass = false;
            }

        } else if (url.endsWith("/m/oa/shDealReport/view")) {
            JSONObject returndata0 = jo.optJSONObject("data").optJSONObject("shDealReport");
            JSONArray jsonArray = jo.optJSONObject("data").optJSONArray("allocationList");
            // The whole bean is replaced by the server copy, so values set from the intent survive
            // only if the reply carries them. allocationList is parsed separately as a typed list
            // through TypeToken.
            chengJiaoBaoGaoBean = gson.fromJson(returndata0.toString(), ChengJiaoBaoGaoBean.class);
            chengJiaoBaoGaoBean.allocationList = gson.fromJson(jsonArray.toString(), new TypeToken<List<ChengJiaoBaoGaoBean.AllocationList>>() {
            }.getType());
            yezhuName = chengJiaoBaoGaoBean.laName;
            yezhuPid = chengJiaoBaoGaoBean.laIdNumber;
            yezhuPhone = chengJiaoBaoGaoBean.laPhone;
            // In edit mode the pages are added here, on the transaction begun in onLayoutAfter, so
            // they are added only after the bean is loaded.
            transaction.add(R.id.fragment_layout, lastFragment, "house");
            transaction.add(R.id.fragment_layout, tow3Fragment, "house");
            transaction.add(R.id.fragment_layout, tow2Fragment, "house");
            transaction.add(R.id.fragment_layout, tow1Fragment, "house");
            transaction.add(R.id.fragment_layout, firstFragment, "house");
            transaction.hide(lastFragment).hide(tow3Fragment).hide(tow2Fragment).hide(tow1Fragment);
            last.setVisibility(View.GONE);
            transaction.commit();
        }
    }

    /**
     * Posts the contract number check. The answer is not returned here: it arrives in
     * OnMessageResponse and sets firstFragment.isPass.
     */
    public void checkContractSn(String dealType, String sn) {

        map.clear();
        map.put("dealType", dealType);
        map.put("contractSn", sn);

        dao.post("/m/oa/shEarnest/checkContractSn", map);

    }

    /**
     * Sends the whole bean as one JSON string to saveTemp. apply must already be set, since the
     * toast in the reply depends on it.
     */
    public void smbit() {
        Gson gson = new Gson();
        String ss = gson.toJson(chengJiaoBaoGaoBean);
        dao.post("/m/oa/shDealReport/saveTemp", ss);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every result through ActivityResultEvent so that code outside this activity
        // can receive it.
        ActivityResultEvent.getInstance().send(requestCode, resultCode, data);
    }

}
