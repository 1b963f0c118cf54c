package com.cyleto.erp.activity.cusmtor.dealcustomer;

import android.widget.ListView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

import static org.junit.Assert.assertTrue;

/** J19: the dealt customers' list. */
@RunWith(RobolectricTestRunner.class)
public class DealCustomerListActivityTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppStart.startBackend();
        AppStart.logIn("13800000001", "123456");
    }

    @After
    public void tearDown() {
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    @Test
    public void listsMyDealtCustomers() throws Exception {
        // A customer of the user's whose deal was closed earlier (label 1).
        AppStart.seed(server, "oa/shCustomer", "{name:'卫先生',sex:'1',label:'1',accordConditionLabels:'',officeId:'11223344556677889900aabbccddeeff',"
                + "owner:{id:'5d41402abc4b2a76b9719d911017c592',name:'王经理'}}");
        DealCustomerListActivity screen = Robolectric.buildActivity(DealCustomerListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.XListView);
        assertTrue(AppStart.idleUntil(() -> AppStart.texts(list).contains("卫先生")));
    }
}
