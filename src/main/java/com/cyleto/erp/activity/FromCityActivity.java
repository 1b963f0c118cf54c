/*
 * Reuses the area picker unchanged and only replaces its title after the parent's layout step.
 */
package com.cyleto.erp.activity;

/**
 * 选择客户来自的城市：城市列表同SelectAreaActivity，选中后按参数tag发出SelectAreaEvent
 */
public class FromCityActivity extends SelectAreaActivity {

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        titleView.setTitle("来自城市", true, false);
    }
}
