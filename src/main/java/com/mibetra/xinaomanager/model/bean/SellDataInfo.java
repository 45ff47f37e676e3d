/*
 * Holds one sales-data report row: store, floor and type names, period strings for day, month,
 * quarter and year, amounts, report and audit states, plus two boolean flags. Every accessor only
 * stores or returns its field; nothing is derived or kept in sync. Several fields are declared
 * below their own accessors, which Java allows without any effect on behaviour. It implements
 * Serializable without a serialVersionUID, so the id follows the class shape.
 */
package com.mibetra.xinaomanager.model.bean;

import java.io.Serializable;

public class SellDataInfo implements Serializable{
    /**
     * isSelect and isDay default to false. Their setters are setSelect and setDay, so
     * accessor-based mapping sees select and day rather than the field names.
     */
    private boolean isSelect;
    private String storeName;
    private String floorName;
    private String typeName;
    private boolean isDay;//是否是当前日期提交
    /**
     * The period is spread over separate strings (dayStr, monthStr, quarterStr, yearStr) plus
     * date. Setting one leaves the others as they were, so a caller switching a row from monthly
     * to quarterly must clear the stale values itself.
     */
    private String monthStr;
    private String date;
    /**
     * Amounts such as fee and reportAmount are text. Arithmetic on them needs parsing and a plan
     * for null or non-numeric values.
     */
    private String fee;// 可缴纳费用
    private String reportImg;
    private String submitTime;

    private String auditAdminName;//审批人
    /**
     * auditState and auditStateStr are set independently; nothing here keeps the raw state and its
     * text in step.
     */
    private String auditState;
    private String auditStateStr;//审核状态
    private String auditTime;//审核时间
    private String auditRemark;//审核说明

    private String quarterStr;//季度

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getFloorName() {
        return floorName;
    }

    public void setFloorName(String floorName) {
        this.floorName = floorName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isDay() {
        return isDay;
    }

    public void setDay(boolean day) {
        isDay = day;
    }

    public String getReportImg() {
        return reportImg;
    }

    public void setReportImg(String reportImg) {
        this.reportImg = reportImg;
    }

    public String getAuditAdminName() {
        return auditAdminName;
    }

    public void setAuditAdminName(String auditAdminName) {
        this.auditAdminName = auditAdminName;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public String getAuditStateStr() {
        return auditStateStr;
    }

    public void setAuditStateStr(String auditStateStr) {
        this.auditStateStr = auditStateStr;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditRemark() {
        return auditRemark;
    }

    public void setAuditRemark(String auditRemark) {
        this.auditRemark = auditRemark;
    }

    public String getQuarterStr() {
        return quarterStr;
    }

    public void setQuarterStr(String quarterStr) {
        this.quarterStr = quarterStr;
    }

    public String getDayStr() {
        return dayStr;
    }

    public void setDayStr(String dayStr) {
        this.dayStr = dayStr;
    }

    private String dayStr;//日

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    private String brandID;//品牌ID

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    private String reportId;//上报ID

    public String getYearStr() {
        return yearStr;
    }

    public void setYearStr(String yearStr) {
        this.yearStr = yearStr;
    }

    private String yearStr;

    public String getReportAmount() {
        return reportAmount;
    }

    public void setReportAmount(String reportAmount) {
        this.reportAmount = reportAmount;
    }

    private String reportAmount;

    public String getReportState() {
        return reportState;
    }

    public void setReportState(String reportState) {
        this.reportState = reportState;
    }

    /**
     * Like the audit pair, reportState and reportStateStr are independent fields.
     */
    private String reportState;

    public String getReportStateStr() {
        return reportStateStr;
    }

    public void setReportStateStr(String reportStateStr) {
        this.reportStateStr = reportStateStr;
    }

    private String reportStateStr;

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Separate from submitTime and auditTime. Each timestamp is its own string, and none is filled
     * from another.
     */
    private String reportTime;
    public String getMonthStr() {
        return monthStr;
    }

    public void setMonthStr(String monthStr) {
        this.monthStr = monthStr;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }
}
