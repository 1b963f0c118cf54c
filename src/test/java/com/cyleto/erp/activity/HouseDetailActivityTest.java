package com.cyleto.erp.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J10: a house in detail and its follow-up tab, and J9's claim (抢占) of a public house from its detail. */
@RunWith(RobolectricTestRunner.class)
public class HouseDetailActivityTest {
    static final String HOUSE = "2c3d4e5f60718293a4b5c6d7e8f90123";
    static final String COMPANY = "a1b2c3d4e5f60718293a4b5c6d7e8f90";
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        // Runs the re-enable that a bound view's click posts, which a dropped looper would lose.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** Opens the detail as a house list row does (UIHelper.showHouseDetail) and waits for the header. */
    public static HouseDetailActivity openDetail(String listType) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HouseDetailActivity.class);
        intent.putExtra("itemId", HOUSE);
        intent.putExtra("type", listType);
        intent.putExtra("strExtra2", COMPANY);
        HouseDetailActivity screen = Robolectric.buildActivity(HouseDetailActivity.class, intent).setup().get();
        final TextView name = screen.findViewById(R.id.tvHouseName);
        assertTrue(AppStart.idleUntil(() -> "阳光花园".equals(name.getText().toString())));
        return screen;
    }

    @Test
    public void showsTheHouseHeaderAndPrices() throws Exception {
        HouseDetailActivity screen = openDetail("0");
        assertEquals("3栋1单元101", ((TextView) screen.findViewById(R.id.tvHouseNum)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.tvSalePrice)).getText().toString().startsWith("320万元"));
        assertTrue(AppStart.texts(screen.getWindow().getDecorView()).contains("房源概况"));
    }

    @Test
    public void claimingAPublicHouseAsksAndThenClaimsIt() throws Exception {
        HouseDetailActivity screen = openDetail("1");
        screen.findViewById(R.id.flSeize).performClick();
        ShadowLooper.idleMainLooper();
        Dialog ask = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && AppStart.texts(d.getWindow().getDecorView()).contains("是否抢占该房源？")) {
                ask = d;
            }
        }
        ask.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppStart.idleUntil(() -> "抢占成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void followUpTabListsTheHousesFollowUpsAndDeletesOne() throws Exception {
        JsonObject follow = AppStart.seed(server, "om/demandFollow", "{flag:'0',house:{id:'" + HOUSE + "'},details:'业主下周可看房',createByName:'李经纪'}");
        AppStart.seed(server, "om/demandFollow", "{flag:'0',house:{id:'3d4e5f60718293a4b5c6d7e8f9012345'},details:'另一套房的维护'}");
        HouseDetailActivity screen = openDetail("0");
        assertTrue(AppStart.clickText(screen.getWindow().getDecorView(), "维护记录"));
        final View rows = screen.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(rows).contains("业主下周可看房")));
        assertFalse(AppStart.texts(rows).contains("另一套房的维护"));

        ShadowLooper.idleMainLooper();
        rows.findViewById(R.id.tvDelete).performClick();
        assertTrue(AppStart.clickInDialog("确定"));
        assertTrue(AppStart.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(server.store().get("om/demandFollow", RecordStore.str(follow, "id")));
    }
}
