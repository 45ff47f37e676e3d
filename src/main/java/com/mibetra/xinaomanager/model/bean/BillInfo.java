/*
 * Holds one bill record: its date, its month, its amount and a flag for whether it belongs to the
 * current year. It is Serializable, so a whole record can be written with Java serialization, for
 * example as an Intent extra.
 */
package com.mibetra.xinaomanager.model.bean;

import java.io.Serializable;

/**
 * 缴费账单
 */
public class BillInfo implements Serializable {
    private String date;//账单日期 yyyy-MM-dd
    private String month;//账单月份
    /**
     * The amount is kept as text, so any sum or comparison must parse it first.
     */
    private String fee;//金额
    private boolean isCurrentYear;//是否本年度

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public boolean isCurrentYear() {
        return isCurrentYear;
    }

    public void setCurrentYear(boolean currentYear) {
        isCurrentYear = currentYear;
    }
}
