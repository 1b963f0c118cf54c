package com.cyleto.erp.activity.sharewarrant;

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

/** J54: following the warrant process: the list opens a warrant. */
@RunWith(RobolectricTestRunner.class)
public class ShareWarrantListActivityTest {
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
    public void warrantListShowsTheWarrantsAndOpensOne() throws Exception {
        JsonObject warrant = new JsonParser().parse("{houseName:'阳光花园6-606', typeLabel:'过户', buyerName:'赵六', seelerName:'钱七',"
                + " warrants:{houseName:'阳光花园6-606', typeLabel:'过户', buyerName:'赵六', seelerName:'钱七'}}").getAsJsonObject();
        String id = server.store().save("om/warrants", warrant, "").get("id").getAsString();
        Activity screen = Robolectric.buildActivity(ShareWarrantListActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(root).contains("阳光花园6-606")));
        assertTrue(AppStart.texts(root).contains("赵六"));
        assertTrue(AppStart.clickRow(root, "阳光花园6-606"));
        Intent next = AppStart.nextScreen();
        assertEquals(ShareWarrantDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
        Activity detail = AppStart.open(next);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(detail.getWindow().getDecorView()).contains("阳光花园6-606")));
    }
}
