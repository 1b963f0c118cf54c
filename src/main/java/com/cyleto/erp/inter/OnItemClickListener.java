/*
 * Click callback passing the item's index together with the clicked View.
 */
package com.cyleto.erp.inter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(int index, View view);
}
