/*
 * Builds the payload for a clock-in record: device id, coordinates, address, device type and name,
 * and a remark. create() fills the device fields from the Android platform and sets a default
 * remark. Coordinates and address are left for the caller to set.
 */
package com.cyleto.erp.bean;

import android.provider.Settings;

import com.cyleto.erp.Util.AppManager;

public class RequestPlayCardPlayBean {
    private String udid; //	设备标识
    private String coordinates; //	坐标
    private String addr; //	地址
    private String deviceType; //	设备类型
    private String deviceName; //	设备名称
    private String others; //	打卡备注

    /**
     * Must run while AppManager has a current activity, because the device id is read through that
     * activity's content resolver.
     */
    public static RequestPlayCardPlayBean create(){
        RequestPlayCardPlayBean bean = new RequestPlayCardPlayBean();
        // Reads the system setting stored under the "android_id" key and keeps whatever the
        // platform returns for it.
        bean.setUdid(Settings.System.getString(AppManager.getAppManager().currentActivity().getContentResolver(),
                "android_id"));
        bean.setDeviceType("Android");
        // Build.MODEL gives the end-user name of the device model.
        bean.setDeviceName(android.os.Build.MODEL);
        bean.setOthers("打卡成功");//默认成功
        return bean;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }
}
