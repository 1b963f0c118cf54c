/*
 * Holds one DataBean with an id, a name, a developer, an ascription area, a location and a lngLat
 * String, all read through getters only. lngLat is a single String, so any split of it happens
 * outside this class, and every field reads null until assigned.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultSaleUnitDictGetDictBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String ascriptionArea;
        private String developer;
        private String id;
        private String lngLat;
        private String location;
        private String name;

        public String getAscriptionArea() {
            return ascriptionArea;
        }

        public String getDeveloper() {
            return developer;
        }

        public String getId() {
            return id;
        }

        public String getLngLat() {
            return lngLat;
        }

        public String getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }
    }
}
