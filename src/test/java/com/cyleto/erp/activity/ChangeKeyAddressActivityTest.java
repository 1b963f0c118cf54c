/*
 * Drives the screen that moves a house's keys to another storage place. setUp builds it from an
 * intent carrying the house id, name and key type, and waits until the key type label is filled.
 * One test picks a place from the key place list, adds a remark, saves and checks the house record
 * in the backend store. The other submits with no place and expects the refusal toast.
 */
package com.cyleto.erp.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.bean.ViewChangeKeyAddressBundleBean;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J13: moving a house's keys to another key place (修改钥匙存放地). */
@RunWith(RobolectricTestRunner.class)
public class ChangeKeyAddressActivityTest {
    /**
     * Id of the seeded house whose key fields the save writes; it is both sent in the intent and
     * used to read the house back from the store.
     */
    static final String HOUSE = "2c3d4e5f60718293a4b5c6d7e8f90123";
    private BackendServer server;
    private ChangeKeyAddressActivity screen;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
        // What the entrust tab's 修改钥匙存放地 sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeKeyAddressActivity.class);
        // Key type "1" is sent in; the screen is expected to show it as 普通钥匙, and the save is
        // expected to keep "1" on the house.
        intent.putExtra("serializableExtra", new ViewChangeKeyAddressBundleBean()
                .setHouseId(HOUSE).setHouseName("阳光花园3栋1单元101").setKeyType("1"));
        screen = Robolectric.buildActivity(ChangeKeyAddressActivity.class, intent).setup().get();
        final TextView keyType = screen.findViewById(R.id.tvKeyType);
        // Holds setUp until the screen has filled its key type label, so each test starts on a
        // loaded screen.
        assertTrue(AppStart.idleUntil(() -> "普通钥匙".equals(keyType.getText().toString())));
    }

    @After
    public void tearDown() {
        // Runs the re-enable that a bound view's click posts, which a dropped looper would lose.
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void savesThePlacePickedFromTheKeyPlaceList() throws Exception {
        AppStart.tap(screen.findViewById(R.id.tvKeyAddress));
        SelectKeyAddressActivity picker = (SelectKeyAddressActivity) AppStart.open(AppStart.nextScreen());
        final RecyclerView places = picker.findViewById(R.id.recyclerView);
        // The place list may still be loading, so clicking its row is retried until it succeeds;
        // the picked name must then stand under the 钥匙存放地 caption of the first screen.
        assertTrue(AppStart.idleUntil(() -> AppStart.clickText(places, "中关村门店钥匙柜")));
        assertEquals("中关村门店钥匙柜", AppStart.after(screen.getWindow().getDecorView(), "钥匙存放地"));
        ((EditText) screen.findViewById(R.id.etKeyOther)).setText("前台代管");
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertTrue(AppStart.idleUntil(screen::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The store is expected to hold the picked place's name and its id, the key type carried
        // in from the intent, and the typed remark.
        JsonObject house = server.store().get("oa/shHouse", HOUSE);
        assertEquals("中关村门店钥匙柜", house.get("keyManager").getAsString());
        assertEquals("6b5a4c3d2e1f00112233445566778899", house.get("keyManagerId").getAsString());
        assertEquals("1", house.get("keyType").getAsString());
        assertEquals("前台代管", house.get("keyRealRemarks").getAsString());
    }

    @Test
    public void aKeyPlaceIsRequired() throws Exception {
        // Submitting with no place picked is refused with this toast; nothing is checked in the
        // store.
        AppStart.tap(screen.findViewById(R.id.tvSubmit));
        assertEquals("请选择钥匙存放地", ShadowToast.getTextOfLatestToast());
    }
}
