package com.cyleto.erp.greendao.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DbUnitAccountBean {
    @Id(autoincrement = true)
    private Long id;
    private String userId;
    private String unitName;
    private String unitBank;
    private String unitBankNo;
    private String unitBankSubBranch;
    private String weChatNo;
    private String aliPayNo;
    private long saveTime;//记录保存的时间

    @Generated(hash = 1702938047)
    public DbUnitAccountBean(Long id, String userId, String unitName,
            String unitBank, String unitBankNo, String unitBankSubBranch,
            String weChatNo, String aliPayNo, long saveTime) {
        this.id = id;
        this.userId = userId;
        this.unitName = unitName;
        this.unitBank = unitBank;
        this.unitBankNo = unitBankNo;
        this.unitBankSubBranch = unitBankSubBranch;
        this.weChatNo = weChatNo;
        this.aliPayNo = aliPayNo;
        this.saveTime = saveTime;
    }

    @Generated(hash = 913752724)
    public DbUnitAccountBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitBank() {
        return unitBank;
    }

    public void setUnitBank(String unitBank) {
        this.unitBank = unitBank;
    }

    public String getUnitBankNo() {
        return unitBankNo;
    }

    public void setUnitBankNo(String unitBankNo) {
        this.unitBankNo = unitBankNo;
    }

    public String getUnitBankSubBranch() {
        return unitBankSubBranch;
    }

    public void setUnitBankSubBranch(String unitBankSubBranch) {
        this.unitBankSubBranch = unitBankSubBranch;
    }

    public String getWeChatNo() {
        return weChatNo;
    }

    public void setWeChatNo(String weChatNo) {
        this.weChatNo = weChatNo;
    }

    public String getAliPayNo() {
        return aliPayNo;
    }

    public void setAliPayNo(String aliPayNo) {
        this.aliPayNo = aliPayNo;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }


}
