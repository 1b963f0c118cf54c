/*
 * Holds the header of a house follow-up form: room name, house number, sequence number, house type
 * and status labels, and rent end time. Three boolean flags decide whether the house type, the
 * house status and the rent end time are displayed. The flags default to false, so those parts
 * stay hidden until a caller sets them. The header reports item view type 5.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSubmitFollowHouseHeaderBean implements SimpleBaseListBean {

    private String name;//房间名称
    private String houseNum;//房源编号
    private String num;//序号
    private Label houseType;//房间类型
    private Label houseStatus;//房源状态
    /**
     * Stored as an unparsed string, and nothing here checks its format.
     */
    private String rentEndTime;

    private boolean isHouseTypeVisible;//房间类型是否显示
    private boolean isHouseStatusVisible;//房源状态是否显示
    /**
     * Setting this flag leaves rentEndTime unchanged, so the value is kept whether or not it is
     * shown.
     */
    private boolean isRentEndTimeVisible;

    /**
     * Constant 5, distinct from ViewSubmitFollowHouseBean, which returns 6.
     */
    @Override
    public int getItemViewType() {
        return 5;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public void setHouseNum(String houseNum) {
        this.houseNum = houseNum;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setIsHouseStatusVisible(boolean isHouseStatusVisible) {
        this.isHouseStatusVisible = isHouseStatusVisible;
    }

    public boolean getIsHouseStatusVisible() {
        return isHouseStatusVisible;
    }

    public void setIsHouseTypeVisible(boolean isHouseTypeVisible) {
        this.isHouseTypeVisible = isHouseTypeVisible;
    }

    public boolean getIsHouseTypeVisible() {
        return isHouseTypeVisible;
    }

    public void setHouseType(Label houseType) {
        this.houseType = houseType;
    }

    public Label getHouseType() {
        return houseType;
    }

    public void setHouseStatus(Label houseStatus) {
        this.houseStatus = houseStatus;
    }

    public Label getHouseStatus() {
        return houseStatus;
    }

    public String getRentEndTime() {
        return rentEndTime;
    }

    public void setRentEndTime(String rentEndTime) {
        this.rentEndTime = rentEndTime;
    }

    public void setIsRentEndTimeVisible(boolean isRentEndTimeVisible) {
        this.isRentEndTimeVisible = isRentEndTimeVisible;
    }

    public boolean getIsRentEndTimeVisible() {
        return isRentEndTimeVisible;
    }
}
