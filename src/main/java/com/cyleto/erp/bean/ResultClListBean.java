/*
 * Holds one transfer-out record directly on the bean rather than under a data field. It carries
 * outgoing bank details, time, photo, certificate and amount, plus a nested AllotMoneyApplyBean
 * and BeneficiaryBankBean. The outer class and AllotMoneyApplyBean both declare certificate and
 * the three outBank fields. The two copies are separate fields, and no getter here falls back from
 * one to the other.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultClListBean extends BaseBean implements Serializable {

    /**
     * Null when the record has no nested apply object. The outer out-bank getters still return
     * their own fields regardless.
     */
    private AllotMoneyApplyBean allotMoneyApply;
    private BeneficiaryBankBean beneficiaryBank;
    private String certificate;
    private String outBankBranch;
    private String outBankCard;
    private String outBankName;
    private String outTime;
    private String photo;
    /**
     * The amount is kept as a string, so parse it before arithmetic.
     */
    private String putOutMoney;

    public AllotMoneyApplyBean getAllotMoneyApply() {
        return allotMoneyApply;
    }

    public BeneficiaryBankBean getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getOutBankBranch() {
        return outBankBranch;
    }

    public String getOutBankCard() {
        return outBankCard;
    }

    public String getOutBankName() {
        return outBankName;
    }

    public String getOutTime() {
        return outTime;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPutOutMoney() {
        return putOutMoney;
    }

    public static class AllotMoneyApplyBean implements Serializable {

        private String certificate;
        private String outBankBranch;
        private String outBankCard;
        private String outBankName;

        public String getCertificate() {
            return certificate;
        }

        public String getOutBankBranch() {
            return outBankBranch;
        }

        public String getOutBankCard() {
            return outBankCard;
        }

        public String getOutBankName() {
            return outBankName;
        }
    }

    /**
     * The receiving account's branch, card and name, read as received.
     */
    public static class BeneficiaryBankBean implements Serializable {

        private String branch;
        private String card;
        private String name;

        public String getBranch() {
            return branch;
        }

        public String getCard() {
            return card;
        }

        public String getName() {
            return name;
        }
    }
}
