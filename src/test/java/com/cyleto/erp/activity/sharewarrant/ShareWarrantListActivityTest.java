/*
 * Drives the warrant-process screens against a backend started for each test. A three-party
 * signing is carried on the server to its chosen warrant, the 权证流程 list is opened from the work
 * tab, and the house's row opens the warrant detail. The tests check the list's condition and
 * filter controls, the detail reached from the list and from a finished signing, saving a progress
 * step with status, remark and file, and assigning the warrant. Each test reads the server's
 * record store to see what the screens sent, so setUp must start the backend and log in before any
 * screen opens.
 */
package com.cyleto.erp.activity.sharewarrant;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J54: following the warrant process: the list opens a warrant. */
@RunWith(RobolectricTestRunner.class)
public class ShareWarrantListActivityTest {
    /**
     * The backend started in setUp; tests read its record store to check what the screens sent,
     * and tearDown stops it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Started before logIn, which comes next, so the login and every screen a test opens work
        // against this server.
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Stopped after each test, so the next test's setUp starts its own server.
        server.stop();
    }

    /** Takes a three-party signing made in the app on to its warrant chosen, and taps that warrant's row in 权证流程; gives its id. */
    private String openWarrantOfADeal() throws Exception {
        AppStart.thirdPartyTo(server, "done");
        Activity list = AppStart.open(AppStart.fromWork("权证流程"));
        View root = list.getWindow().getDecorView();
        // The list loads after it opens, so the tap is retried until the row is there; the tap
        // leaves the started screen for callers to take with nextScreen.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(root, "阳光花园3栋1单元101")));
        // get(0) takes the first record of om/warrants, the one the deal made above is expected to
        // have created; with none, get throws and the test fails here.
        return server.store().all("om/warrants").get(0).get("id").getAsString();
    }

    @Test
    public void warrantListAndTheDealsSigningDetailOpenTheWarrantChosenForIt() throws Exception {
        // A three-party signing made in the app, its commission received and its warrant chosen (a transfer, on a combined mortgage).
        AppStart.thirdPartyTo(server, "done");
        // Read before the list opens, so the id sent to the detail can be compared with it twice:
        // once from the list, once from the signing.
        String id = server.store().all("om/warrants").get(0).get("id").getAsString();
        Activity screen = AppStart.open(AppStart.fromWork("权证流程"));
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园3栋1单元101")));
        // The row shows the warrant's type, the deal's people and the status text of a warrant
        // with no progress yet.
        assertTrue(AppStart.texts(root).containsAll(java.util.Arrays.asList("过户", "赵先生", "王业主", "王经理", "待填写权证进度")));
        // Each condition shows its arrow before any tap; 类型 opens its options with its arrow beside the word, and closes them again.
        assertTrue(screen.findViewById(R.id.TypeImg).getBackground() != null && screen.findViewById(R.id.AnJiewImg).getBackground() != null && screen.findViewById(R.id.StatusImg).getBackground() != null);
        // Two taps: the first opens 类型's options and the second closes them, and after each the
        // arrow must still sit beside the word.
        for (int tap = 0; tap < 2; tap++) {
            AppStart.tap(screen.findViewById(R.id.TypeL));
            assertTrue(AppStart.sideBySide(screen.findViewById(R.id.TypeTv), screen.findViewById(R.id.TypeImg)));
        }
        // 筛选's drawer holds 确定 / 重置 side by side at its foot; 确定 with nothing filled shuts it on the same list.
        assertTrue(AppStart.atFoot(AppStart.openFilter(root), "确定", "重置"));
        AppStart.tap(screen.findViewById(R.id.commit));
        AppStart.still(root);
        // Confirming the empty filter reloads the list, so the row is waited for again before it
        // is tapped.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园3栋1单元101")));
        assertTrue(AppStart.clickRow(root, "阳光花园3栋1单元101"));
        Intent next = AppStart.nextScreen();
        // The row must start ShareWarrantDetailsActivity and pass the warrant's id as the "id"
        // extra.
        assertEquals(ShareWarrantDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
        Activity detail = AppStart.open(next);
        // 组合按揭 comes only from the loaded warrant, so seeing it shows the detail fetched the
        // warrant by that id.
        assertTrue(AppStart.shows(detail, "组合按揭"));
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("阳光花园3栋1单元101", "过户")));
        // The title bar's back closes the list.
        AppStart.tap(screen.findViewById(R.id.back));
        assertTrue(screen.isFinishing());
        // The signing, its process over, is among 签约管理's 已完成: its 签约详情's 权证进度 opens the same warrant.
        Activity manager = AppStart.open(AppStart.fromWork("签约管理"));
        View signings = manager.getWindow().getDecorView();
        // 未完成 is tapped first, and only then is 已完成 waited for and tapped.
        assertTrue(AppStart.clickRow(signings, "未完成"));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(signings, "已完成")));
        // 查看详情 is tapped on the first completed signing found, the one made above.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(signings, "查看详情")));
        Activity signing = AppStart.open(AppStart.nextScreen());
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(signing.getWindow().getDecorView(), "权证进度")));
        Intent fromSigning = AppStart.nextScreen();
        assertEquals(ShareWarrantDetailsActivity.class.getName(), fromSigning.getComponent().getClassName());
        assertEquals(id, fromSigning.getStringExtra("id"));
        // The detail opened from the signing must load the same warrant, shown again by its
        // mortgage type.
        assertTrue(AppStart.shows(AppStart.open(fromSigning), "组合按揭"));
    }

    @Test
    public void aProgressStepIsSavedWithItsStatusAndRemark() throws Exception {
        // The helper leaves the detail's intent queued, which nextScreen takes on the next line.
        String id = openWarrantOfADeal();
        Activity detail = AppStart.open(AppStart.nextScreen());
        View screen = detail.getWindow().getDecorView();
        // 保存 showing means the detail's form has been built.
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(screen).contains("保存")));
        ((android.widget.EditText) screen.findViewById(R.id.remarks)).setText("资料已递交");
        AppStart.clickText(screen, "保存");
        // A remark alone is refused: the status must be chosen first.
        assertEquals("请选择权证状态", ShadowToast.getTextOfLatestToast());
        AppStart.tap(screen.findViewById(R.id.quanzhengzhuangtai));
        // The status dialog is the last one shown right after the tap.
        android.app.Dialog statuses = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(statuses.getWindow().getDecorView(), "办理中")));
        // Lets the dialog's choice reach the form before saving.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.clickText(screen, "保存");
        // The step joins the history below the form: the page is swiped down to it.
        assertTrue(AppStart.idleUntil(() -> {
            android.widget.ListView historyPage = screen.findViewById(R.id.fangyuan_list);
            // Each attempt scrolls by the list's own height, so the page moves down until the new
            // history row is laid out, and frame draws it before its texts are read.
            historyPage.scrollListBy(historyPage.getHeight());
            AppStart.frame(detail);
            return AppStart.texts(screen).contains("备注：资料已递交");
        }));
        assertTrue(AppStart.texts(screen).contains("办理中"));
        // The chosen status must also be stored on the server's warrant record, under statusLabel.
        assertEquals("办理中", RecordStore.str(server.store().get("om/warrants", id), "statusLabel"));
    }

    @Test
    public void aProgressStepCarriesAnAttachedFileIntoItsHistory() throws Exception {
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        // The file is put in the public downloads folder so the app's file chooser lists it; its
        // content is only its name's bytes.
        java.nio.file.Files.write(new java.io.File(downloads, "产权证明.docx").toPath(), "产权证明".getBytes());
        openWarrantOfADeal();
        Activity detail = AppStart.open(AppStart.nextScreen());
        View screen = detail.getWindow().getDecorView();
        assertTrue(AppStart.shows(detail, "保存"));
        // Read and write are granted before the tap, so addfile opens the chooser.
        org.robolectric.Shadows.shadowOf(detail.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.readAndWrite);
        AppStart.tap(screen.findViewById(R.id.addfile));
        Intent choose = AppStart.nextScreen();
        Activity chooser = AppStart.open(choose);
        // The chooser's file list is the second child of its content view's first child.
        android.widget.ListView files = (android.widget.ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) chooser
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // Every entry with that name is clicked; with one such file, that is one click.
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if ("产权证明.docx".equals(files.getAdapter().getItem(i))) {
                files.performItemClick(null, i, i);
            }
        }
        // Robolectric does not return the chooser's result by itself, so its code and intent are
        // handed to the detail here.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(choose, org.robolectric.Shadows.shadowOf(chooser).getResultCode(),
                org.robolectric.Shadows.shadowOf(chooser).getResultIntent());
        android.widget.ListView attached = screen.findViewById(R.id.fileList);
        // The chosen file is uploaded, and the test waits until the attached list holds exactly
        // that one entry.
        assertTrue(AppStart.idleUntil(() -> attached.getAdapter() != null && attached.getAdapter().getCount() == 1));
        String url = (String) attached.getAdapter().getItem(0);
        // The stored name is what follows the url's last '/': a url ending in /abc.docx gives
        // abc.docx.
        String stored = url.substring(url.lastIndexOf('/') + 1);
        assertTrue(AppStart.shows(detail, stored));
        // The stored name keeps the chosen file's .docx ending.
        assertTrue(stored.endsWith(".docx"));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.quanzhengzhuangtai));
        // The statuses' dialog, not the loading dialog of a request shown after it.
        assertTrue(AppStart.idleUntil(() -> {
            // Every shown dialog is tried, since the newest may be a request's loading dialog
            // rather than the status list.
            for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && AppStart.clickRow(shown.getWindow().getDecorView(), "办理中")) {
                    return true;
                }
            }
            return false;
        }));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((android.widget.EditText) screen.findViewById(R.id.remarks)).setText("已交产权证明");
        AppStart.clickText(screen, "保存");
        // The step joins the history below the form: the page is swiped down to it.
        assertTrue(AppStart.idleUntil(() -> {
            android.widget.ListView historyList = screen.findViewById(R.id.fangyuan_list);
            historyList.scrollListBy(historyList.getHeight());
            AppStart.frame(detail);
            return AppStart.texts(screen).contains("备注：已交产权证明");
        }));
        View history = AppStart.findText(screen, "备注：已交产权证明");
        // The history row's parent holds that step's own list of files.
        android.widget.ListView historyFiles = ((View) history.getParent()).findViewById(R.id.file);
        // The step's first file must be the one uploaded, matched by the stored name at its url's
        // end.
        assertTrue(((String) historyFiles.getAdapter().getItem(0)).endsWith(stored));
    }

    @Test
    public void aFileTakenOffTheListBeforeSavingIsNotSavedWithTheStep() throws Exception {
        java.io.File downloads = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS);
        downloads.mkdirs();
        java.nio.file.Files.write(new java.io.File(downloads, "购房合同.docx").toPath(), "购房合同".getBytes());
        String id = openWarrantOfADeal();
        Activity detail = AppStart.open(AppStart.nextScreen());
        View screen = detail.getWindow().getDecorView();
        assertTrue(AppStart.shows(detail, "保存"));
        org.robolectric.Shadows.shadowOf(detail.getApplication()).grantPermissions(com.cyleto.erp.Util.PermissionsUtils.readAndWrite);
        AppStart.tap(screen.findViewById(R.id.addfile));
        Intent choose = AppStart.nextScreen();
        Activity chooser = AppStart.open(choose);
        android.widget.ListView files = (android.widget.ListView) ((android.view.ViewGroup) ((android.view.ViewGroup) chooser
                .findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if ("购房合同.docx".equals(files.getAdapter().getItem(i))) {
                files.performItemClick(null, i, i);
            }
        }
        org.robolectric.Shadows.shadowOf(detail).receiveResult(choose, org.robolectric.Shadows.shadowOf(chooser).getResultCode(),
                org.robolectric.Shadows.shadowOf(chooser).getResultIntent());
        android.widget.ListView attached = screen.findViewById(R.id.fileList);
        // As in the test above, the one chosen file is uploaded and waited for.
        assertTrue(AppStart.idleUntil(() -> attached.getAdapter() != null && attached.getAdapter().getCount() == 1));
        String url = (String) attached.getAdapter().getItem(0);
        assertTrue(AppStart.shows(detail, url.substring(url.lastIndexOf('/') + 1)));
        // The file is taken off the list again; the step is saved without it.
        AppStart.tap(((View) AppStart.findText(screen, url.substring(url.lastIndexOf('/') + 1)).getParent()).findViewById(R.id.clear));
        // Checked at once, without waiting: taking the file off changes only the form's list.
        assertEquals(0, attached.getAdapter().getCount());
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        AppStart.tap(screen.findViewById(R.id.quanzhengzhuangtai));
        assertTrue(AppStart.idleUntil(() -> {
            for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (shown.isShowing() && AppStart.clickRow(shown.getWindow().getDecorView(), "办理中")) {
                    return true;
                }
            }
            return false;
        }));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((android.widget.EditText) screen.findViewById(R.id.remarks)).setText("合同待补");
        AppStart.clickText(screen, "保存");
        // The first of the warrant's items is waited for until it holds the remark, which shows
        // the step was saved.
        assertTrue(AppStart.idleUntil(() -> "合同待补".equals(RecordStore.str(server.store().get("om/warrants", id)
                .getAsJsonArray("items").get(0).getAsJsonObject(), "remarks"))));
        // The saved step's photo field must be an empty string, not the removed file's url.
        assertEquals("", RecordStore.str(server.store().get("om/warrants", id).getAsJsonArray("items").get(0).getAsJsonObject(), "photo"));
    }

    @Test
    public void aWarrantIsAssignedToAColleague() throws Exception {
        String id = openWarrantOfADeal();
        Activity detail = AppStart.open(AppStart.nextScreen());
        // The layout shows the button before the warrant has come; it works once the warrant is there.
        assertTrue(AppStart.shows(detail, "阳光花园3栋1单元101"));
        assertTrue(detail.findViewById(R.id.zhipai).isShown());
        AppStart.tap(detail.findViewById(R.id.zhipai));
        com.cyleto.erp.activity.NewSearchDeptUserActivity picker = (com.cyleto.erp.activity.NewSearchDeptUserActivity) AppStart.open(AppStart.nextScreen());
        android.widget.EditText name = picker.findViewById(R.id.et);
        name.setText("李经纪");
        // A search key press on the name field runs the search, as the keyboard's search key
        // would.
        name.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        View people = picker.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(people, "李经纪")));
        // Picking the colleague asks for confirmation in a dialog.
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "指派成功".equals(ShadowToast.getTextOfLatestToast())));
        // After a successful assignment the detail closes itself.
        assertTrue(detail.isFinishing());
        JsonObject stored = server.store().get("om/warrants", id);
        // The server's warrant must name the picked colleague as its staff.
        assertEquals("李经纪", RecordStore.str(stored.getAsJsonObject("warrantsStaff"), "name"));
    }
}
