/*
 * Describes how a deal's performance is split among roles: a display name and an id for each role,
 * plus a list of cooperating participants.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * @desc 业绩拆分
 */
public class YeJiChaiFenBean {
    public String type; //1=销售，2=租赁
    public String title;
    public String roleId;
    public String weituoName;
    public String chengjiaorenName;
    public String fangyuanName;
    public String yaoshiName;
    public String zhaopianName;
    public String weituoId;
    public String chengjiaorenId;
    public String fangyuanId;
    public String yaoshiId;
    public String zhaopianId;
    /**
     * Has no initializer and stays null until it is set.
     */
    public List<HeZuoZhe> heZuoZhe;


    public class HeZuoZhe {
        public String hezuozheName;
        public String hezuozheId;
    }
}
