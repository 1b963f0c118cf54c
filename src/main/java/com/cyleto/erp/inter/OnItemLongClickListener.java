/*
 * Long-press callback passing the item's index together with the pressed View.
 */
package com.cyleto.erp.inter;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(int index,View view);
}
