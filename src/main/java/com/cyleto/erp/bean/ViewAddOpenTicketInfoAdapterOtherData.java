/*
 * Keeps a list of Label items and a size int; size is set on its own, so setLabels with three
 * labels still leaves size at 0 until setSize is called.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

public class ViewAddOpenTicketInfoAdapterOtherData {

    private ArrayList<Label> labels;
    private int size;

    public ArrayList<Label> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<Label> labels) {
        this.labels = labels;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
