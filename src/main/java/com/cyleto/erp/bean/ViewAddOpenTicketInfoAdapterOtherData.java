package com.cyleto.erp.bean;

import com.cyleto.erp.inter.SelectTypeBean;
import java.util.List;

public class ViewAddOpenTicketInfoAdapterOtherData {

    private List<SelectTypeBean> labels;
    private int size;

    public List<SelectTypeBean> getLabels() {
        return labels;
    }

    public void setLabels(List<SelectTypeBean> labels) {
        this.labels = labels;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
