package com.cyleto.erp.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewSendDaikanActivity;
import com.cyleto.erp.activity.cusmtor.newcustomer.NewShCustomerDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackendServer;
import backend.RecordStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J29: starting a second-hand viewing from the customer's detail, with its house and price. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NewSendDaikanActivityTest {
    private static final String ME = "5d41402abc4b2a76b9719d911017c592";
    private BackendServer server;
    private JsonObject customer;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        customer = AppStart.seed(server, "oa/shCustomer", "{name:'吴看房',sn:'SH0009',status:'1',phone:'13911113333',"
                + "mainTypeLabel:'符合',owner:{id:'" + ME + "',name:'王经理'}}");
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    /** The viewing form as the customer's 带看 button opens it. */
    private Activity viewingForm() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewShCustomerDetailActivity.class);
        intent.putExtra("customerId", RecordStore.str(customer, "id"));
        intent.putExtra("customerType", 3);
        intent.putExtra("name", "吴看房");
        Activity detail = Robolectric.buildActivity(NewShCustomerDetailActivity.class, intent).setup().get();
        assertTrue(AppStart.shows(detail, "吴看房"));
        detail.findViewById(R.id.faqidaikan).performClick();
        Intent next = AppStart.nextScreen();
        assertEquals(NewSendDaikanActivity.class.getName(), next.getComponent().getClassName());
        Activity form = AppStart.open(next);
        assertTrue(AppStart.shows(form, "编号：SH0009"));
        return form;
    }

    @Test
    public void viewingWithAHouseIsSaved() throws Exception {
        Activity form = viewingForm();
        ListView houses = form.findViewById(R.id.fangyuan_list);
        houses.findViewById(R.id.tvHouseName).performClick();
        Activity search = AppStart.open(AppStart.nextScreen());
        EditText key = search.findViewById(R.id.etSearch);
        key.setText("翠湖");
        key.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final RecyclerView found = search.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> AppStart.clickRow(found, "翠湖苑8栋2单元1202")));
        assertTrue(AppStart.shows(form, "SH0002"));
        houses.findViewById(R.id.tvB).performClick();
        ShadowLooper.idleMainLooper();
        ((TextView) houses.findViewById(R.id.jiagequjian)).setText("500-560");
        form.findViewById(R.id.queren).performClick();
        assertTrue(AppStart.idleUntil(() -> "添加带看成功".equals(ShadowToast.getTextOfLatestToast())));
        List<JsonObject> looks = server.store().all("oa/houseLook");
        assertEquals(1, looks.size());
        assertEquals(RecordStore.str(customer, "id"), RecordStore.str(looks.get(0).getAsJsonObject("shCustomer"), "id"));
        JsonObject house = looks.get(0).getAsJsonArray("intentionList").get(0).getAsJsonObject();
        assertEquals("500.00", RecordStore.str(house, "minSalePrice"));
        assertEquals("SH0002", RecordStore.str(house.getAsJsonObject("house"), "sn"));
    }

    @Test
    public void houseRowsStopAtFiveAndEachNeedsAHouse() throws Exception {
        Activity form = viewingForm();
        final ListView houses = form.findViewById(R.id.fangyuan_list);
        for (int rows = 1; rows < 5; rows++) {
            houses.setSelection(houses.getCount() - 2);
            ShadowLooper.idleMainLooper();
            TextView last = AppStart.findText(houses, "房源" + rows);
            ((android.view.View) last.getParent()).findViewById(R.id.itemadd).performClick();
            ShadowLooper.idleMainLooper();
        }
        assertEquals(5, houses.getCount() - houses.getHeaderViewsCount() - houses.getFooterViewsCount());
        houses.setSelection(houses.getCount() - 2);
        ShadowLooper.idleMainLooper();
        TextView fifth = AppStart.findText(houses, "房源5");
        assertEquals(android.view.View.INVISIBLE, ((android.view.View) fifth.getParent()).findViewById(R.id.itemadd).getVisibility());
        form.findViewById(R.id.queren).performClick();
        assertEquals("请选择一个房源", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        assertTrue(server.store().all("oa/houseLook").isEmpty());
    }
}
