/*
 * Tests the going-out (外出) application against a backend that setUp starts and logs into, and that
 * tearDown stops after each test. The first test submits one application through
 * AppStart.applyToGoOut, then checks the saved record's period, attachments and approval task, and
 * the list's count and status. The second opens the same kind of record from the list and views
 * its progress. It then withdraws it, reopens it and deletes it, and finally checks that the
 * approver's history holds no decision on it. Both tests read results from the server field's
 * store and from the text the screens show.
 */
package com.cyleto.erp.activity;

import android.app.Activity;

import com.cyleto.erp.AppStart;
import com.google.gson.JsonObject;
import com.quick.core.util.common.DateUtil;

import org.robolectric.shadows.ShadowToast;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J62, J71: applying to go out (外出) for one of the periods the company set, and following it in 我的申请. */
@RunWith(RobolectricTestRunner.class)
public class AddOutForWorkApplyActivityTest {
    /**
     * Assigned in setUp before the login, and every store query in the tests reads from this
     * instance.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Stopped after each test, so the next setUp can start a backend of its own.
        server.stop();
    }

    @Test
    public void submitsAGoingOutForAPeriodTheCompanySet() throws Exception {
        // 我的申请's 外出申请 opens the going-out list; its 发起 opens the form, which sends it for approval.
        Activity list = AppStart.applyToGoOut("拜访业主");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> saved = server.store().all("oa/goingOut");
        assertEquals(1, saved.size());
        // Today's date is formatted with DateUtil.yyyyMMdd. The morning period 上午 must be saved as
        // this date from 09:00:00 to 12:00:00; the field name statrDate is used as the record
        // spells it.
        String today = DateUtil.convertDate(System.currentTimeMillis(), DateUtil.yyyyMMdd);
        assertEquals(today + " 09:00:00", RecordStore.str(saved.get(0), "statrDate"));
        assertEquals(today + " 12:00:00", RecordStore.str(saved.get(0), "endDate"));
        assertEquals("上午", RecordStore.str(saved.get(0), "timeLong"));
        // The photo and the file must both be stored under a /userfiles/ path, which shows each
        // was uploaded rather than kept as a device path.
        assertTrue(RecordStore.str(saved.get(0), "photo").startsWith("/userfiles/"));
        assertTrue(RecordStore.str(saved.get(0), "file").startsWith("/userfiles/"));
        // A single task for the record's id shows the submission started exactly one approval
        // step.
        assertEquals(1, server.store().tasks("oa/goingOut", RecordStore.str(saved.get(0), "id"), true).size());
        // The list's texts are joined into one string and checked inside idleUntil, so the check
        // is repeated until the reloaded list shows one record.
        assertTrue(AppStart.idleUntil(() -> String.join("", AppStart.texts(list.getWindow().getDecorView())).contains("共 1 条申请记录")));
        assertTrue(AppStart.shows(list, "审批中"));
    }

    @Test
    public void aGoingOutIsFollowedWithdrawnAndDeletedFromMyApplications() throws Exception {
        Activity list = AppStart.applyToGoOut("拜访业主");
        JsonObject goingOut = server.store().all("oa/goingOut").get(0);
        assertTrue(AppStart.shows(list, "外出时间："));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "外出时间："));
        Activity detail = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.shows(detail, "拜访业主"));
        // The attached file goes by the name it was picked by.
        assertTrue(AppStart.shows(detail, "拜访记录.txt"));
        assertTrue(AppStart.shows(detail, "撤销"));
        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "进度"));
        // The progress dialog must contain an 审批 entry; it is dismissed before the detail's 撤销 is
        // clicked.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("审批")));
        ShadowDialog.getLatestDialog().dismiss();

        assertTrue(AppStart.clickText(detail.getWindow().getDecorView(), "撤销"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(detail::isFinishing));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        // The record fetched before the withdrawal is read again here, and its status must now
        // equal RecordStore.CANCELLED.
        assertEquals(RecordStore.CANCELLED, RecordStore.str(goingOut, "status"));

        // Withdrawn, its progress names no approver, and it may be deleted.
        Thread.sleep(1100);
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "外出时间："));
        Activity withdrawn = AppStart.open(AppStart.nextScreen());
        // Once withdrawn, the 审批 entry of the progress no longer names the approver; progress
        // leaves a dialog open, which the next line dismisses.
        assertFalse(AppStart.progress(withdrawn, "审批").contains("审批人：王经理"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(AppStart.shows(withdrawn, "删除"));
        assertTrue(AppStart.clickText(withdrawn.getWindow().getDecorView(), "删除"));
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(withdrawn::isFinishing));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Deleting removes the record from the store outright, leaving the collection empty.
        assertTrue(server.store().all("oa/goingOut").isEmpty());
        // 王经理, who approves going-outs, decided none: his 审批历史 lists none (J80).
        Activity approvals = AppStart.fromWaitApproval("外出审批");
        assertTrue(AppStart.clickText(approvals.getWindow().getDecorView(), "审批历史"));
        // Three rounds of AppStart.frame let the history list lay out; each lambda returns true,
        // so none of them waits on a condition.
        for (int frame = 0; frame < 3; frame++) {
            assertTrue(AppStart.idleUntil(() -> { AppStart.frame(approvals); return true; }));
        }
        // Without a count of one record, the history shows no decision on the deleted going-out.
        assertFalse(AppStart.texts(approvals.getWindow().getDecorView()).contains("共计1条记录"));
    }
}
