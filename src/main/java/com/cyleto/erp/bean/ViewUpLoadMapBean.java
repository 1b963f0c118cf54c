/*
 * Holds a list of index and URL pairs, one ViewUpLoadMapData for each entry, with the index kept
 * as a String rather than a number.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ViewUpLoadMapBean {

    private List<ViewUpLoadMapData> data;

    public List<ViewUpLoadMapData> getData() {
        return data;
    }

    public void setData(List<ViewUpLoadMapData> data) {
        this.data = data;
    }

    /**
     * One entry of the list: an index string paired with a URL string, both stored as given by the
     * setters.
     */
    public static class ViewUpLoadMapData {

        private String index;
        private String url;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
