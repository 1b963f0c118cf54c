package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.TvUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J39: the projects with outstanding commission, a follow-up note on one of them, and a house's commission detail. */
@RunWith(RobolectricTestRunner.class)
public class CommissionManagerActivityTest {
    private BackendServer server;
    private String unitId;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        AppStart.addProject("阳光花园一期", "100");
        unitId = RecordStore.str(server.store().all("om/saleUnit").get(0), "id");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject seedHouse(String fullName, String receiveRatio) {
        JsonObject house = new JsonObject();
        house.addProperty("unitId", unitId);
        house.addProperty("fullName", fullName);
        house.addProperty("houseNo", fullName);
        house.addProperty("receiveRatio", receiveRatio);
        house.addProperty("canCommission", "1");
        return server.store().save("om/saleCommission", house, "");
    }

    /** Opens the project's follow-up from the list, which shows its houses with a commission and how many have reached it. */
    private Activity openFollow(String houses) throws Exception {
        Activity list = Robolectric.buildActivity(CommissionManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(list, houses));
        // Its search row: the box, its clear icon and 取消 in one line.
        assertTrue(AppStart.typedInOneLine(AppStart.openSearch(list).findViewById(R.id.etSearch), "阳光"));
        AppStart.tap(list.findViewById(R.id.tvCancel));
        assertTrue(AppStart.clickRow(list.getWindow().getDecorView(), "阳光花园一期"));
        Intent next = AppStart.nextScreen();
        assertEquals(CommissionFollowActivity.class.getName(), next.getComponent().getClassName());
        Activity follow = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> follow.findViewById(R.id.etOther) != null));
        return follow;
    }

    @Test
    public void aFollowUpNoteIsSavedForTheOutstandingHouses() throws Exception {
        seedHouse("1栋101", "50");
        seedHouse("1栋102", "100").addProperty("canCommission", "0");
        Activity follow = openFollow("2套（已达1套）");
        // Each house's tick stands beside its name.
        android.view.View house = AppStart.findText(follow.getWindow().getDecorView(), "1栋101");
        assertTrue(AppStart.sideBySide(((android.view.View) house.getParent()).findViewById(R.id.iv), house));
        ((EditText) follow.findViewById(R.id.etOther)).setText("开发商承诺月底结佣");
        // 提交 stands under the note it sends.
        assertTrue(AppStart.above(follow.findViewById(R.id.etOther), follow.findViewById(R.id.tvSubmit)));
        AppStart.tap(follow.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(() -> !server.store().all("oa/commissionFllow").isEmpty()));
        assertTrue(AppStart.idleUntil(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> saved = server.store().all("oa/commissionFllow");
        assertEquals(unitId, RecordStore.str(saved.get(0), "saleUnitId"));
        JsonArray houses = new JsonParser().parse(RecordStore.str(saved.get(0), "cfListJson")).getAsJsonArray();
        // The house already paid in full is left out of the follow-up.
        assertEquals(1, houses.size());
        assertEquals("1栋101", RecordStore.str(houses.get(0).getAsJsonObject(), "houseNo"));
        assertEquals("开发商承诺月底结佣", RecordStore.str(houses.get(0).getAsJsonObject(), "defails"));
        // The reloaded history names its writer.
        assertTrue(AppStart.shows(follow, "维护人：王经理"));
        // The project's row then shows the note and when it was written.
        Activity list = Robolectric.buildActivity(CommissionManagerActivity.class).setup().get();
        assertTrue(AppStart.shows(list, "开发商承诺月底结佣"));
        assertTrue(AppStart.texts(list.getWindow().getDecorView()).contains("维护时间：" + RecordStore.str(saved.get(0), "createDate")));
        // The project's name heads its row, above its counts.
        assertTrue(AppStart.above(AppStart.findText(list.getWindow().getDecorView(), "阳光花园一期"), AppStart.findText(list.getWindow().getDecorView(), "成交套数：")));
    }

    @Test
    public void aProjectWithoutOutstandingHousesHasNothingToFollow() throws Exception {
        Activity follow = openFollow("0套（已达0套）");
        AppStart.tap(follow.findViewById(R.id.tvSubmit));
        assertEquals("当前没有可维护的追佣项目", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("oa/commissionFllow").isEmpty());
    }

    @Test
    public void aHousesCommissionDetailShowsItsDeal() throws Exception {
        JsonObject house = seedHouse("1栋101", "50");
        house.add("deal", new JsonParser().parse("{sn:'XF0009',dealDate:'2026-11-20',unit:{name:'阳光花园一期'}}"));
        house.addProperty("shoutReceiveMoney", "1000");
        house.addProperty("dealPremium", "200");
        house.addProperty("preDealPremium", "50");
        Activity follow = openFollow("1套（已达1套）");
        assertTrue(AppStart.shows(follow, "1栋101"));
        assertTrue(AppStart.clickText(follow.getWindow().getDecorView(), "1栋101"));
        Intent next = AppStart.nextScreen();
        assertEquals(CommissionFollowHouseDetailActivity.class.getName(), next.getComponent().getClassName());
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.shows(detail, "XF0009"));
        // Receivable: expected commission plus the developer's premium less the deducted one.
        assertTrue(AppStart.texts(detail.getWindow().getDecorView()).contains("应收  " + TvUtils.numberStrHandle("1150") + "  元"));
        // The 成交信息 band's grey ratio reads on the band (its gold status is the app's accent, left aside here).
        android.widget.TextView band = AppStart.findText(detail.getWindow().getDecorView(), "成交信息");
        android.widget.TextView ratio = (android.widget.TextView) ((android.view.ViewGroup) band.getParent()).getChildAt(1);
        ratio.setText(ratio.getText().toString());
        assertTrue(AppStart.readable(ratio));
    }
}
