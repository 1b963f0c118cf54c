/*
 * Activity that names its layout resource and adds nothing to the base onCreate, with no views
 * bound here.
 */
package com.cyleto.erp.activity.cfd.dengjifangkuan;

import android.os.Bundle;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;

public class CheckInTicketActivity extends SubBaseActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected int onLayoutId() {
    return R.layout.checkin_ticket_activity;
  }
}
