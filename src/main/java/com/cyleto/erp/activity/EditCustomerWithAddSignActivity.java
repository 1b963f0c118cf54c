package com.cyleto.erp.activity;

import com.cyleto.erp.activity.cusmtor.newcustomer.NewShAddCustomerActivity;

/**
 * 签约时编辑客户资料，参数id是客户id，编辑页面同NewShAddCustomerActivity
 */
public class EditCustomerWithAddSignActivity extends NewShAddCustomerActivity {
}
