/*
 * A SubBaseActivity screen that only supplies the memo_reminder layout.
 */
package com.cyleto.erp.view;

import com.cyleto.erp.R;
import com.cyleto.erp.activity.SubBaseActivity;

/*
* 备忘录-提醒
* */
public class MemoReminder extends SubBaseActivity {
	@Override
	protected int onLayoutId() {
		return R.layout.memo_reminder;
	}
}
