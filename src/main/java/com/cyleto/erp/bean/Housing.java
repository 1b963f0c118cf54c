/*
 * Serializable data holder for one housing listing, extending Bean, whose public fields are filled
 * directly and read through getters. Many getters reshape raw strings for display: null or empty
 * values become "", "--", "-" or "0", and some add a leading or trailing space so results can be
 * concatenated. Getters for nested objects such as owner, key user, entrust and commission return
 * a fresh empty instance when the field is null, leaving the field itself unchanged.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.NumberFormat;

public class Housing extends Bean implements Serializable{
	
	/**
	 * 楼盘名称
	 */
	public String estateName;
	/**
	 * 楼盘幢号
	 */
	public String unitName;
	/**
	 * 业主姓名
	 */
	public String ownerName;
	public String ownerName1;
	public String ownerSex;
	/**
	 * 业主电话
	 */
	public String ownerPhone;
	/**
	 * 楼盘室号
	 */
	public String houseNo;
	/**
	 * 编号
	 */
	public String houseSn;
	/**
	 * 室
	 */
	public String room;
	/**
	 * 厅
	 */
	public String livingRoom;
	/**
	 * 卫
	 */
	public String toilet;
	/**
	 * 台
	 */
	public String veranda;
	/**
	 * 厨
	 */
	public String kitchen;
	/**
	 * 面积
	 */
	public String acreage;
	
	/**
	 * 朝向
	 */
	public String directionLabel;
	/**
	 * 房源用途
	 */
	public String usageLabel;
	/**
	 * 装修标准
	 */
	public String decorateModelLabel;
	/**
	 * 销售价格
	 */
	public String salePrice;
	/**
	 * 出租价格
	 */
	public String rentPrice;
	/**
	 * 出租期限
	 */
	public String leasingPeriod;
	/**
	 * 保护等级
	 */
	public String protectLevel;
	/**
	 * 委托编号
	 */
	public String sn;
	/**
	 * 重点跟进标记
	 */
	public String focusDate;
	/**
	 * 最后跟进日期
	 */
	public String lastFollowDate;
	/**
	 * 更新时间
	 */
	public String updateDate;
	/**
	 * 锁盘时间
	 */
	public String createDate;
	
	/**
	 * 继续跟进
	 */
	public String isFocus;
	/**
	 *签发审核
	 */
	public String isSend;
	/**
	 * 房源招募意向
	 */
	public String classification;
	
	public String classificationLabel;
    /**
     * 离职跟进
     */
    public String isLeave;

	public Owner owner;
	public KeyUser keyUser;
	public BuildingBean building;
	public String houseName;
	/**
	 * 楼盘ID
	 */
	public String houseId;
	
	/**
	 * 是否验真
	 */
	public String isVerify;
	
	public String houseCollectId;
	
	//业主状态
	public int ownerStatus;
		public String ownerStatusLabel;
	//出售类型
	public String saleTypeLabel;
	public String sourceName;
	
	public String photo;

	public String photoUrl;//大图片
	public String photoMini;//小图片
	
	public HouseEntrust houseEntrust;
	
	/**
	 * Inner, non-static class, so each instance holds a reference to its enclosing Housing, which
	 * is also Serializable.
	 */
	public class HouseEntrust implements Serializable{
		public String sellEntrustType;
	}

	/**
	 * When houseEntrust is null a new empty HouseEntrust is returned but not stored, so values set
	 * on it are lost on the next call.
	 */
	public HouseEntrust getHouseEntrust() {
		return houseEntrust != null?houseEntrust : new HouseEntrust();
	}

	public int hasEarnest;//是否有誠意金
	public int hasKeyUser;//是否有鑰匙委托
	
	public String isEntrust;
	public int isFocusStatus;
	public String sellPriceChange;
	public String rentPriceChange;
	public ResultIdBean companyId;
	
	/**
	 * id is not declared in this class, so it comes from Bean.
	 */
	public String getId() {
		return id;
	}

	public String getEstateName() {
		return estateName;
	}

	/**
	 * Prefixes a space so the result can follow the estate name directly, e.g. unitName "3" gives
	 * " 3"; null or empty gives "".
	 */
	public String getUnitName() {
		return TextUtils.isEmpty(unitName)?"":" "+unitName;
	}

	/**
	 * Null or empty shows as "--", the same placeholder used by getLastFollowDate, getCreateDate,
	 * getOwnerStatusLabel and getSaleTypeLabel.
	 */
	public String getOwnerName() {
		return TextUtils.isEmpty(ownerName)?"--":ownerName;
	}
	public String getOwnerName1() {
		return ownerName1;
	}
	public String getOwnerSex() {
		return ownerSex;
	}
	public String getOwnerPhone() {
		return ownerPhone;
	}

	public String getHouseNo() {
		return TextUtils.isEmpty(houseNo)?"":" "+houseNo;
	}

	public String getHouseSn() {
		return houseSn;
	}

	public String getRoom() {
		return room;
	}

	public String getLivingRoom() {
		return livingRoom;
	}

	public String getToilet() {
		return toilet;
	}

	public String getVeranda() {
		return veranda;
	}

	public String getKitchen() {
		return kitchen;
	}

	/**
	 * A non-empty acreage must parse as a double, or parseDouble throws NumberFormatException.
	 * Formatting uses the default locale with at most two decimals, so "88.456" becomes "88.46㎡ ".
	 */
	public String getAcreage() {
		NumberFormat nf = NumberFormat.getNumberInstance();
		nf.setMaximumFractionDigits(2);
		String dd;
		if(!TextUtils.isEmpty(acreage)){
			double price = Double.parseDouble(acreage);
			dd = nf.format(price)+"㎡ ";
		}else{
			dd = "-";
		}

		return dd;
	}

	public String getDirectionLabel() {
		return directionLabel;
	}

	public String getUsageLabel() {
		return usageLabel;
	}

	public String getDecorateModelLabel() {
		return TextUtils.isEmpty(decorateModelLabel)?"":decorateModelLabel+"  ";
	}

	/**
	 * Null or empty becomes "0"; any other value is returned as is, with no numeric check.
	 */
	public String getSalePrice() {
		return TextUtils.isEmpty(salePrice)?"0":salePrice;
	}

	public String getRentPrice() {
		return TextUtils.isEmpty(rentPrice)?"0":rentPrice;
	}

	public String getLeasingPeriod() {
		return leasingPeriod;
	}

	public String getLastFollowDate() {
		return TextUtils.isEmpty(lastFollowDate)?"--":lastFollowDate;
	}

	public String getUpdateDate() {
		return  TextUtils.isEmpty(updateDate)?"":updateDate;
	}

	public String getCreateDate() {
		return TextUtils.isEmpty(createDate)?"--":createDate;
	}
	
	public String getIsLeave() {
		return isLeave;
	}

	public int getIsFocusStatus() {
		return isFocusStatus;
	}
	public int getHasEarnest() {
		return hasEarnest;
	}
	public int getHasKeyUser() {
		return hasKeyUser;
	}
	public String getPhoto() {
		return photo;
	}
	/**
	 * Same null fallback as getHouseEntrust: the new HouseCommission is not assigned to
	 * houseCommission.
	 */
	public HouseCommission getHouseCommission() {
		return houseCommission != null?houseCommission:new HouseCommission();
	}
	public String getOwnerStatusLabel() {
		return TextUtils.isEmpty(ownerStatusLabel)?"--":ownerStatusLabel;
	}

	public String getSaleTypeLabel() {
		return TextUtils.isEmpty(saleTypeLabel)?"--":saleTypeLabel;
	}
	
	public String getSourceName() {
		// Keeps only the text after the first ">", so "A>B>C" gives "B>C"; without ">", indexOf
		// returns -1 and substring(0) returns the whole name.
		return TextUtils.isEmpty(sourceName)?"--":sourceName.substring(sourceName.indexOf(">")+1);
	}
	public String getIsEntrust() {
		return isEntrust;
	}


	/**
	 * 佣金
	 */
	public HouseCommission houseCommission;

	public String getSn() {
		return sn;
	}
	
	/**
	 * Never returns null, unlike getKeyUser, which returns the raw field.
	 */
	public KeyUser getKeyuser() {
		return keyUser != null? keyUser : new KeyUser();
	}

	public Owner getOwner() {
		return owner != null ? owner :new Owner();
	}

	public int getOwnerStatus() {
		return ownerStatus;
	}

	/**
	 * Can return null; getKeyuser gives a non-null default instead.
	 */
	public KeyUser getKeyUser() {
		return keyUser;
	}

	public BuildingBean getBuilding() {
		return building;
	}

	public String getIsFocus() {
		return isFocus;
	}

	public String getHouseName() {
		return houseName;
	}

	public String getHouseId() {
		return houseId;
	}

	/**
	 * A non-empty label becomes "朝" plus the label plus two spaces, e.g. "南" gives "朝南  ", so this
	 * and getUsage can be joined without extra separators.
	 */
	public String getDirection(){
		return TextUtils.isEmpty(directionLabel) ? "" : "朝"+directionLabel+"  ";
	}
	public String getUsage(){
		return TextUtils.isEmpty(usageLabel) ? "" : usageLabel+"  ";
	}

}
