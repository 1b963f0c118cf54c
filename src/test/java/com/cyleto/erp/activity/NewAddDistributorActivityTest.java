/*
 * Robolectric tests of the distributor form, run against a backend that each test starts and logs
 * into. openAdd goes from the Work tab to 分销管理, taps its add button and returns the form once its
 * dictionary options show. fill sets the name and the two status tabs that most tests need, and
 * named looks up the records saved under a given name. The tests then save, submit, pick an area
 * or a map address, or edit from the detail. Each one checks both how the screens respond and
 * which fields the stored record holds.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.UIHelper;
import com.cyleto.erp.bean.ViewDistributorDetailBundleBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J35: adding a distributor from the distributor list, and editing one from its detail. */
@RunWith(RobolectricTestRunner.class)
public class NewAddDistributorActivityTest {
    /**
     * Read by named and by the tests to check what the form saved.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own backend before logging in, and stops it in tearDown.
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Work tab → 分销管理 → 新增, once the form's dictionaries show. */
    public static Activity openAdd(Activity[] list) throws Exception {
        // The list screen goes back to the caller through the one-slot array, because the return
        // value is the form; one test checks that the new distributor appears on that list.
        list[0] = AppStart.open(AppStart.fromWork("分销管理"));
        AppStart.tap(list[0].findViewById(R.id.ivAddSignData));
        Intent next = AppStart.nextScreen();
        assertEquals(NewAddDistributorActivity.class.getName(), next.getComponent().getClassName());
        Activity add = AppStart.open(next);
        // Waits for the sign-status option 未签约 to show, so the dictionaries are loaded before fill
        // clicks them.
        assertTrue(AppStart.shows(add, "未签约"));
        return add;
    }

    /**
     * Returns the stored distributors whose distributorName matches the given name; an empty list
     * means nothing was saved under it.
     */
    private List<JsonObject> named(String name) {
        JsonObject probe = new JsonObject();
        probe.addProperty("distributorName", name);
        return RecordStore.filter(server.store().all(DistributorDetailActivityTest.DISTRIBUTORS), probe, true);
    }

    /**
     * Each option is clicked by its text inside its own tab strip, so a click cannot land on the
     * same words elsewhere on the form.
     */
    public static void fill(Activity add, String name) {
        ((EditText) add.findViewById(R.id.etDistributorName)).setText(name);
        assertTrue(AppStart.clickText(add.findViewById(R.id.stlDistributorStatus), "合作中"));
        assertTrue(AppStart.clickText(add.findViewById(R.id.stlSignStatus), "未签约"));
    }

    @Test
    public void aNewDistributorIsSavedAsTheUsersDraftAndListed() throws Exception {
        Activity[] list = new Activity[1];
        Activity add = openAdd(list);
        fill(add, "新星分销公司");
        ((EditText) add.findViewById(R.id.etDockingUserPhone)).setText("13900003333");
        assertTrue(AppStart.clickText(add.getWindow().getDecorView(), "保存"));
        // Saving finishes the form; waiting for that before reading the store makes sure the
        // record has been written.
        assertTrue(AppStart.idleUntil(add::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = named("新星分销公司");
        assertEquals(1, saved.size());
        // The 合作中 and 未签约 chosen in fill are stored as status 1 and signStatus 0, and a plain save
        // leaves the record 待提交.
        assertEquals("1", RecordStore.str(saved.get(0), "status"));
        assertEquals("0", RecordStore.str(saved.get(0), "signStatus"));
        assertEquals("13900003333", RecordStore.str(saved.get(0), "brokernPhone"));
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(saved.get(0), "distributorOwner"));
        assertEquals("待提交", RecordStore.str(saved.get(0), "approvalStatusLabel"));
        // The list that openAdd returned through the array now shows the new record too.
        assertTrue(AppStart.shows(list[0], "新星分销公司"));
    }

    @Test
    public void theAreaPickedForADistributorIsSavedWithIt() throws Exception {
        Activity add = openAdd(new Activity[1]);
        // The pickers under their captions say what they take before one is picked.
        assertEquals("请选择归属区域", String.valueOf(((android.widget.TextView) add.findViewById(R.id.tvArea)).getHint()));
        assertEquals("请选择签约开始时间", String.valueOf(((android.widget.TextView) add.findViewById(R.id.tvStartTime)).getHint()));
        fill(add, "新星分销公司");
        // Runs pending main-thread work so the form has settled before the area picker is tapped.
        ShadowLooper.idleMainLooper();
        AppStart.tap(add.findViewById(R.id.tvArea));
        // The picker's Intent is kept so its result can be delivered to the form as the answer to
        // that same request.
        Intent request = AppStart.nextScreen();
        Activity areas = AppStart.open(request);
        assertTrue(AppStart.shows(areas, "海淀区"));
        assertTrue(AppStart.clickRow(areas.getWindow().getDecorView(), "海淀区"));
        assertTrue(areas.isFinishing());
        // The picker's result code and Intent are handed to the form as the reply to its request,
        // which runs the form's result handling.
        org.robolectric.Shadows.shadowOf(add).receiveResult(request, org.robolectric.Shadows.shadowOf(areas).getResultCode(),
                org.robolectric.Shadows.shadowOf(areas).getResultIntent());
        // The pick is shown as (北京市)海淀区 but stored as 北京市-海淀区, as the last assertion checks.
        assertEquals("(北京市)海淀区", ((android.widget.TextView) add.findViewById(R.id.tvArea)).getText().toString());
        AppStart.tap(add.findViewById(R.id.tv2));
        assertTrue(AppStart.idleUntil(add::isFinishing));
        assertEquals("北京市-海淀区", RecordStore.str(named("新星分销公司").get(0), "ascriptionArea"));
    }

    @Test
    public void anUnsignedDistributorIsNotSubmitted() throws Exception {
        Activity add = openAdd(new Activity[1]);
        fill(add, "新星分销公司");
        AppStart.tap(add.findViewById(R.id.tvSubmit));
        // Submitting an unsigned distributor is refused with a dialog, and nothing reaches the
        // store.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("不能保存并提交未签约的分销商")));
        assertTrue(named("新星分销公司").isEmpty());
    }

    @Test
    public void aSignedDistributorIsSubmittedOnlyWithItsContractAndGoesToReview() throws Exception {
        Activity add = openAdd(new Activity[1]);
        ((EditText) add.findViewById(R.id.etDistributorName)).setText("金牌分销公司");
        assertTrue(AppStart.clickText(add.findViewById(R.id.stlDistributorStatus), "合作中"));
        assertTrue(AppStart.clickText(add.findViewById(R.id.stlSignStatus), "已签约"));
        AppStart.tap(add.findViewById(R.id.tvSubmit));
        // Without a contract attachment, submitting stops at a toast and stores nothing.
        assertEquals("请上传合同附件", ShadowToast.getTextOfLatestToast());
        assertTrue(named("金牌分销公司").isEmpty());
        // The three-in-one business licence, shown by default, and the contract, the last group.
        ShadowLooper.idleMainLooper();
        // Picture groups are addressed by position: group 2 fills threeIntoOnePath and group 5
        // fills contractFile, as the assertions below check.
        AppStart.addPicture(add, 2);
        AppStart.addPicture(add, 5);
        // 保存 and 提交 follow the certificates and the contract they ask for.
        assertTrue(AppStart.above(add.findViewById(R.id.llPicContent), add.findViewById(R.id.tvSubmit)));
        AppStart.tap(add.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(add::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = named("金牌分销公司").get(0);
        // Unlike a plain save, which leaves the record 待提交, submitting stores approvalStatus 2 and
        // opens one approval task for the record.
        assertEquals("2", RecordStore.str(saved, "approvalStatus"));
        assertEquals(1, server.store().tasks(DistributorDetailActivityTest.DISTRIBUTORS, RecordStore.str(saved, "id"), true).size());
        // One photo each, under the group it was picked for alone.
        assertTrue(RecordStore.str(saved, "threeIntoOnePath").matches("/userfiles/[^|]+"));
        assertTrue(RecordStore.str(saved, "contractFile").matches("/userfiles/[^|]+"));
        assertEquals("", RecordStore.str(saved, "organizationCertificatePath"));
    }

    @Test
    public void editingFromTheDetailUpdatesTheDistributor() throws Exception {
        String id = AppStart.addDistributor(server, "示范分销公司", null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The bundle marks the record as the user's own with approval status 1, and with that the
        // detail offers 修改.
        UIHelper.showDistributorDetail(host, new ViewDistributorDetailBundleBean().setItemId(id).setApprovalStatus("1")
                .setSource("newAdd").setCompanyId("a1b2c3d4e5f60718293a4b5c6d7e8f90").setIsFromMy(true).setFromData(false));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "修改"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "修改"));
        Activity edit = AppStart.open(AppStart.nextScreen());
        EditText name = edit.findViewById(R.id.etDistributorName);
        // The name is replaced only after the loaded value shows, or the load could overwrite the
        // edit.
        assertTrue(AppStart.idleUntil(() -> "示范分销公司".equals(name.getText().toString())));
        name.setText("示范分销有限公司");
        AppStart.tap(edit.findViewById(R.id.tv2));
        assertTrue(AppStart.idleUntil(edit::isFinishing));
        // Saving the edit closes the detail as well as the edit form.
        assertTrue(detail.isFinishing());
        assertEquals("示范分销有限公司", RecordStore.str(server.store().get(DistributorDetailActivityTest.DISTRIBUTORS, id), "distributorName"));
    }
    @Test
    public void theAddressSearchedOnTheMapAndPickedIsSavedWithItsPlace() throws Exception {
        // Location permission is granted and the GPS provider enabled first, so the map can find
        // the user's position and list the places around it.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.location);
        org.robolectric.Shadows.shadowOf((android.location.LocationManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.LOCATION_SERVICE)).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Activity add = openAdd(new Activity[1]);
        fill(add, "新星分销公司");
        ShadowLooper.idleMainLooper();
        AppStart.tap(add.findViewById(R.id.tvDistributorCompanyAddress));
        Activity map = AppStart.open(AppStart.nextScreen());
        // The places around the user's position, then those the typed words name.
        assertTrue(AppStart.shows(map, "中国国家博物馆"));
        EditText search = map.findViewById(R.id.etSearch);
        search.setText("北京饭店");
        // Fires the keyboard's search action, as pressing search on the keyboard would.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.shows(map, "北京市东城区东长安街33号"));
        assertTrue(AppStart.clickRow(map.findViewById(R.id.recyclerView), "北京饭店"));
        // Picking a row finishes the map, and the picked address then shows on the form.
        assertTrue(map.isFinishing());
        assertTrue(AppStart.shows(add, "北京市东城区东长安街33号"));
        AppStart.tap(add.findViewById(R.id.tv2));
        assertTrue(AppStart.idleUntil(add::isFinishing));
        JsonObject saved = named("新星分销公司").get(0);
        assertEquals("北京市东城区东长安街33号", RecordStore.str(saved, "address"));
        // As the server keeps a place: longitude,latitude (GCJ-02).
        assertTrue(RecordStore.str(saved, "lngLat").matches("116\\.41\\d+,39\\.90\\d+"));
    }
}
