/*
 * Callback run when the detail screen's third bottom button is tapped.
 */
package com.cyleto.erp.activity.apply;

public interface OnAgainSubmitListener {
	void submit();
}
