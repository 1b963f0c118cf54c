/*
 * Drives a distributor's detail screen under Robolectric against a backend that is started fresh
 * for each test, so no record carries over from one test to the next. Each check looks both at the
 * screen (toasts, whether it finishes) and at the records the backend store holds afterwards.
 * setUp logs in and adds one distributor, and every openDetail call opens that record. The
 * approval tests reach later states in one of two ways: they run submit first, or they change the
 * stored record directly. They then reopen the detail with the matching status, source and origin.
 */
package com.cyleto.erp.activity;

import android.app.Activity;
import android.app.Dialog;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * J35 (a distributor taken through approval from its detail: submit, withdraw, approve, release, delete) and J36 (recording
 * distributor maintenance from the detail's 维护 button).
 */
@RunWith(RobolectricTestRunner.class)
public class DistributorDetailActivityTest {
    /**
     * The store path of distributor records, passed to the store's get and tasks calls.
     */
    static final String DISTRIBUTORS = "oa/distributor";
    private BackendServer server;
    /**
     * The distributor every openDetail call shows; the delete test reassigns it so that its last
     * openDetail opens the newly added record.
     */
    private String id;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        id = AppStart.addDistributor(server, "示范分销公司", null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Activity openDetail() throws Exception {
        // Status "1" with source "newAdd", opened from the user's own list: the draft state that
        // the maintain, submit and delete tests begin from (withdrawing returns a record to "1").
        return openDetail("1", "newAdd", true);
    }

    /** The detail as the my-distributors list (fromMy) or the company's distributor data opens it. */
    private Activity openDetail(String approvalStatus, String source, boolean fromMy) throws Exception {
        // A bare host activity only starts the detail; the intent it fires is taken with
        // nextScreen and opened as a real screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // fromData is always the negation of fromMy, so the bean names exactly one of the two
        // origins.
        UIHelper.showDistributorDetail(host, new ViewDistributorDetailBundleBean().setItemId(id).setApprovalStatus(approvalStatus)
                .setSource(source).setCompanyId("a1b2c3d4e5f60718293a4b5c6d7e8f90").setIsFromMy(fromMy).setFromData(!fromMy));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "示范分销公司"));
        // Its address, filled or "-", stands after its caption.
        assertNotNull(AppStart.after(detail.getWindow().getDecorView(), "分销商公司地址"));
        return detail;
    }

    private static void confirm() {
        // The button that opened the dialog holds ButterKnife's clicks off until the looper runs.
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns the most recently shown dialog, so confirm must follow the tap
        // that opens it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        AppStart.tap(dialog.findViewById(R.id.tvConfirm));
    }

    @Test
    public void maintenanceIsRecordedForTheDistributor() throws Exception {
        Activity detail = openDetail();
        // Its actions stand in one bar under the page, 修改 first and 维护 last.
        assertTrue(AppStart.sideBySide(detail.findViewById(R.id.tv0), detail.findViewById(R.id.tv3)));
        // The certificate type the form kept is named on the page.
        assertEquals("三证合一营业执照", AppStart.after(detail.getWindow().getDecorView(), "证件类型"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "维护"));
        Intent next = AppStart.nextScreen();
        assertEquals(AddDistributorFollowActivity.class.getName(), next.getComponent().getClassName());
        Activity follow = AppStart.open(next);
        // Its box says what it takes.
        assertEquals("请输入维护内容", String.valueOf(((EditText) follow.findViewById(R.id.etOther)).getHint()));
        ((EditText) follow.findViewById(R.id.etOther)).setText("约了下周签约");
        AppStart.tap(follow.findViewById(R.id.tvSubmit));
        // The form finishes only after its save comes back, so waiting for isFinishing orders the
        // toast and store checks after the request.
        assertTrue(AppStart.idleUntil(follow::isFinishing));
        assertEquals("维护成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> follows = server.store().all("oa/distributorFollow");
        // Exactly one record shows that a single tap saved once.
        assertEquals(1, follows.size());
        assertEquals("约了下周签约", RecordStore.str(follows.get(0), "details"));
        // The follow-up points to its distributor through a nested object's id, not a flat field.
        assertEquals(id, RecordStore.str(follows.get(0).getAsJsonObject("distributor"), "id"));
        // The detail's follow-ups name who wrote them.
        Activity again = openDetail();
        assertTrue(AppStart.clickText(again.getWindow().getDecorView(), "维护记录"));
        assertTrue(AppStart.shows(again, "维护人：王经理"));
    }

    @Test
    public void blankMaintenanceIsRefused() throws Exception {
        Activity detail = openDetail();
        AppStart.clickText(detail.getWindow().getDecorView(), "维护");
        Activity follow = AppStart.open(AppStart.nextScreen());
        ((EditText) follow.findViewById(R.id.etOther)).setText("   ");
        AppStart.tap(follow.findViewById(R.id.tvSubmit));
        assertEquals("请输入维护内容", ShadowToast.getTextOfLatestToast());
        assertFalse(follow.isFinishing());
        assertTrue(server.store().all("oa/distributorFollow").isEmpty());
    }

    /** Submits the draft from its detail. */
    private void submit() throws Exception {
        Activity detail = openDetail();
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "提交"));
        confirm();
        // The detail closes itself after a successful submit; callers then open a new detail for
        // the next step.
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittingOpensAnApproval() throws Exception {
        submit();
        // Submitting creates exactly one task on the record in the store.
        assertEquals(1, server.store().tasks(DISTRIBUTORS, id, true).size());
        assertEquals("2", RecordStore.str(server.store().get(DISTRIBUTORS, id), "approvalStatus"));
    }

    @Test
    public void aSubmittedDistributorIsWithdrawnToDraft() throws Exception {
        submit();
        // The status passed in matches the "2" the submit left in the store.
        Activity detail = openDetail("2", "newAdd", true);
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤回"));
        confirm();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤回成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", RecordStore.str(server.store().get(DISTRIBUTORS, id), "approvalStatus"));
    }

    @Test
    public void theCompanyApprovesASubmittedDistributor() throws Exception {
        submit();
        // Opened as the company's data rather than from the user's list, which is the origin the
        // approval is made from.
        Activity detail = openDetail("2", "newAdd", false);
        AppStart.approve(detail, "通过", "资料齐全");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        JsonObject approved = server.store().get(DISTRIBUTORS, id);
        assertEquals("3", RecordStore.str(approved, "approvalStatus"));
        assertEquals("已通过", RecordStore.str(approved, "approvalStatusLabel"));
        assertEquals("资料齐全", RecordStore.str(approved, "remarks"));
    }

    @Test
    public void aGroupDistributorIsReleasedWithItsReason() throws Exception {
        // The source is changed on the stored record itself before opening, and status "3" is
        // passed without going through approval.
        server.store().get(DISTRIBUTORS, id).addProperty("source", "groupPool");
        Activity detail = openDetail("3", "groupPool", true);
        AppStart.approve(detail, "释放", "长期无合作");
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("释放成功", ShadowToast.getTextOfLatestToast());
        JsonObject released = server.store().get(DISTRIBUTORS, id);
        // A release empties the owner field rather than removing it.
        assertEquals("", RecordStore.str(released, "distributorOwner"));
        assertEquals("长期无合作", RecordStore.str(released, "releaseReason"));
    }

    @Test
    public void aReleaseWithoutReasonIsRefused() throws Exception {
        server.store().get(DISTRIBUTORS, id).addProperty("source", "groupPool");
        Activity detail = openDetail("3", "groupPool", true);
        // An empty reason is refused on the screen: the screen stays open and no release is saved.
        AppStart.approve(detail, "释放", "");
        assertEquals("请输入释放原因", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
        // The owner is still the value the backend started with.
        assertEquals("5d41402abc4b2a76b9719d911017c592", RecordStore.str(server.store().get(DISTRIBUTORS, id), "distributorOwner"));
    }

    @Test
    public void deletingRemovesTheDistributorAndTheNextKeepsANumberOfItsOwn() throws Exception {
        // A second distributor is added before the delete. After the delete one record remains, so
        // a number taken from the record count plus one would repeat FX002; the test expects
        // FX003.
        AppStart.addDistributor(server, "宏达分销", null);
        Activity detail = openDetail();
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "删除"));
        confirm();
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().get(DISTRIBUTORS, id));
        // The one added next follows 宏达分销's FX002.
        id = AppStart.addDistributor(server, "示范分销公司", null);
        assertTrue(AppStart.texts(openDetail().getWindow().getDecorView()).contains("FX003"));
    }
}
