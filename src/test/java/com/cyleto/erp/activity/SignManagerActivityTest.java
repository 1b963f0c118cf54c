package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.cyleto.erp.AppStart;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J42: browsing my signing records and opening one. */
@RunWith(RobolectricTestRunner.class)
public class SignManagerActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void mySigningsListShowsMyProcessesAndOpensOne() throws Exception {
        JsonObject process = new JsonParser().parse("{startUserId:'5d41402abc4b2a76b9719d911017c592', house:{sourceName:'阳光花园5-505', sn:'S5'},"
                + " dealTypeLabel:'买卖', businessType:'1', statusLabel:'审批中', processInstanceId:'p5'}").getAsJsonObject();
        String id = server.store().save("act/task", process, "").get("id").getAsString();
        Activity screen = Robolectric.buildActivity(SignManagerActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园5-505")));
        assertTrue(AppStart.texts(root).contains("S5"));
        assertTrue(AppStart.clickRow(root, "阳光花园5-505"));
        Intent next = AppStart.nextScreen();
        assertEquals(SignDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, ((com.cyleto.erp.bean.ViewSignDetailBundleBean) next.getSerializableExtra("serializableExtra")).getItemId());
        AppStart.open(next);
    }
}
