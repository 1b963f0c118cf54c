package com.cyleto.erp.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyleto.erp.AppStart;
import com.cyleto.erp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11: a purchase plan paid with a commercial loan, its monthly payment worked out before the plan is saved. */
@RunWith(RobolectricTestRunner.class)
public class AddOwnershipPlanActivityTest {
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

    /** Whether the condition holds on the list; if not, the list is swiped up a little. */
    private static boolean swipedTo(Activity screen, RecyclerView rows, Callable<Boolean> condition) throws Exception {
        AppStart.frame(screen);
        if (condition.call()) {
            return true;
        }
        rows.scrollBy(0, 200);
        return false;
    }

    private static void type(RecyclerView rows, int id, String text) {
        ((TextView) rows.findViewById(id)).setText(text);
    }

    @Test
    public void aCommercialLoanIsWorkedOutBeforeThePlanIsSaved() throws Exception {
        // The entrust step opens a new plan without one to edit.
        Activity plan = Robolectric.buildActivity(AddOwnershipPlanActivity.class).setup().get();
        assertTrue(AppStart.shows(plan, "基本信息"));
        RecyclerView rows = plan.findViewById(R.id.recyclerView);
        type(rows, R.id.etChangeFromUser, "赵先生");
        type(rows, R.id.etLandArea, "30");
        type(rows, R.id.etHousesArea, "89");
        type(rows, R.id.etNetPrice, "300");
        type(rows, R.id.etTaxCalculationPrice, "300");
        type(rows, R.id.etContractDealPrice, "320");
        assertTrue(AppStart.idleUntil(() -> swipedTo(plan, rows, () -> AppStart.clickText(rows, "商业贷款"))));
        assertTrue(AppStart.idleUntil(() -> swipedTo(plan, rows, () -> rows.findViewById(R.id.tvCalculation) != null)));
        AppStart.tap(rows.findViewById(R.id.tvFirstPaymentPercent));
        assertTrue(AppStart.idleUntil(() -> AppStart.clickInDialog("30%")));
        AppStart.clickInDialog("确定");
        ShadowLooper.idleMainLooper();
        AppStart.frame(plan);
        // A box left empty is asked for by its name.
        AppStart.tap(rows.findViewById(R.id.tvCalculation));
        assertEquals("请输入商业贷款金额", ShadowToast.getTextOfLatestToast());
        type(rows, R.id.etLoanAmount, "100");
        type(rows, R.id.etMortgageYear, "30");
        type(rows, R.id.etTaxRatio, "4.9");
        // Not saved until the loan is worked out.
        AppStart.tap(plan.findViewById(R.id.tvSave));
        assertEquals("请点击计算商业贷贷款", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper();
        AppStart.tap(rows.findViewById(R.id.tvCalculation));
        ShadowLooper.idleMainLooper();
        // 1,000,000 at 4.9% a year over 360 months, by equal payments at the monthly rate to eight places.
        assertTrue(AppStart.shows(plan, "月供：5307.26元/月"));
        assertTrue(AppStart.shows(plan, "利息：91.06万"));
        // Back up, the taxes' total under its caption: 5.6%, 2% and 3% of the taxed price, the 80 of 产权证本费 and 0.2% of the net price.
        rows.scrollToPosition(3);
        AppStart.frame(plan);
        assertEquals("324080.0", AppStart.after(rows, "合计"));
        assertTrue(AppStart.texts(rows).contains("产权证本费"));
        AppStart.tap(plan.findViewById(R.id.tvSave));
        assertTrue(plan.isFinishing());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRateTypedFromItsPointIsWorkedOut() throws Exception {
        Activity plan = Robolectric.buildActivity(AddOwnershipPlanActivity.class).setup().get();
        assertTrue(AppStart.shows(plan, "基本信息"));
        RecyclerView rows = plan.findViewById(R.id.recyclerView);
        type(rows, R.id.etNetPrice, "300");
        type(rows, R.id.etTaxCalculationPrice, "300");
        assertTrue(AppStart.idleUntil(() -> swipedTo(plan, rows, () -> rows.findViewById(R.id.etTradeTaxesPercent) != null)));
        // 0.5% typed as ".5": the point comes first, alone.
        type(rows, R.id.etTradeTaxesPercent, ".");
        type(rows, R.id.etTradeTaxesPercent, ".5");
        AppStart.frame(plan);
        assertEquals("171080.0", AppStart.after(rows, "合计"));
    }

    @Test
    public void aFirstPaymentTypedFromItsPointIsWorkedOut() throws Exception {
        Activity plan = Robolectric.buildActivity(AddOwnershipPlanActivity.class).setup().get();
        assertTrue(AppStart.shows(plan, "基本信息"));
        RecyclerView rows = plan.findViewById(R.id.recyclerView);
        type(rows, R.id.etContractDealPrice, "320");
        assertTrue(AppStart.idleUntil(() -> swipedTo(plan, rows, () -> AppStart.clickText(rows, "全款"))));
        assertTrue(AppStart.idleUntil(() -> swipedTo(plan, rows, () -> rows.findViewById(R.id.etFirstPayment) != null)));
        // 0.5万 typed as ".5": the point comes first, alone.
        type(rows, R.id.etFirstPayment, ".");
        type(rows, R.id.etFirstPayment, ".5");
        assertTrue(AppStart.shows(plan, "尾款：319.5万元"));
    }

    @Test
    public void aLoanAddedToAPlanThatCameWithoutLoansIsKept() throws Exception {
        // A plan from the server with its basics but no loan entries, opened for editing.
        com.cyleto.erp.bean.ShHouseSchemesBean given = com.cyleto.erp.Util.GsonUtil.toBean("{transferor:'赵先生',landArea:'30',houseArea:'89',"
                + "netSignPrice:'300',taxPrice:'300',contractDealPrice:'320'}", com.cyleto.erp.bean.ShHouseSchemesBean.class);
        Activity plan = Robolectric.buildActivity(AddOwnershipPlanActivity.class,
                new android.content.Intent().putExtra("serializableExtra", given)).setup().get();
        assertTrue(AppStart.shows(plan, "基本信息"));
        RecyclerView rows = plan.findViewById(R.id.recyclerView);
        assertTrue(AppStart.idleUntil(() -> swipedTo(plan, rows, () -> AppStart.clickText(rows, "全款"))));
        assertTrue(AppStart.idleUntil(() -> swipedTo(plan, rows, () -> rows.findViewById(R.id.etFirstPayment) != null)));
        type(rows, R.id.etFirstPayment, "100");
        AppStart.tap(plan.findViewById(R.id.tvSave));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("100", com.cyleto.erp.event.AddOwnershipPlanSuccessEvent.getInstance().getSchemesBean().getListRefund().get(0).getDownPayment());
    }
}
