/*
 * Callback that receives a clicked tree Node together with its position.
 */
package com.cyleto.erp.base.tree;

public interface OnTreeNodeClickListener {
    void onClick(Node node,int position);
}
