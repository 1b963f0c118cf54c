// Stand-in for FrmBaseActivity of the hybrid framework com.quick.core, a local module that no
// registry serves. Its users need only an activity to extend.
package com.quick.core.baseapp.baseactivity;

import android.support.v7.app.AppCompatActivity;

/**
 * Base activity of the framework's screens.
 */
public class FrmBaseActivity extends AppCompatActivity {
}
