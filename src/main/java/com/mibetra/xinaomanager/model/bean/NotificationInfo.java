/*
 * Holds one notification record as strings plus a single boolean, with a plain getter and setter
 * for each field and no logic. It implements Serializable without declaring serialVersionUID, so
 * the JVM derives the id from the class shape. Adding, removing or renaming fields or methods
 * changes that id, and serialized copies made before such a change fail to read back. Some fields
 * are declared after their accessors, which Java allows and which has no effect on behaviour.
 */
package com.mibetra.xinaomanager.model.bean;

import java.io.Serializable;

public class NotificationInfo implements Serializable {
    /**
     * Three fixed image slots rather than a list, so at most three paths fit. Each starts null,
     * unlike the empty-string defaults in RepairsDisposeInfo.
     */
    private String imaPaht0;
    private String imaPaht1;
    private String imaPaht2;

    public String getApplyContent() {
        return applyContent;
    }

    public void setApplyContent(String applyContent) {
        this.applyContent = applyContent;
    }

    private String applyContent;
    private String id;
    private String bohuiTime;
    private String year;
    private String date;
    /**
     * The field is named isDayReport, but its accessors are isDayReport and setDayReport.
     * Accessor-based tools therefore see a property named dayReport, while field-based ones see
     * isDayReport.
     */
    private boolean isDayReport;
    private String reportId;
    /**
     * meetingBrandID, noticeBrandID and brandID are three independent strings; no setter copies
     * one into another.
     */
    private String meetingBrandID;
    private String noticeBrandID;
    private String brandID;
    private String msgType;
    /**
     * The state fields are free text. Nothing limits them to a fixed set, so callers that branch
     * on them must compare strings and allow for null.
     */
    private String notiStatus;
    private String readState;
    private String collectState;
    private String signinState;
    private String notiTitle;
    private String sender;
    private String notiTime;
    private String content;
    /**
     * Kept as an opaque string; the class does not parse it.
     */
    private String extras;

    public String getImaPaht0() {
        return imaPaht0;
    }

    public void setImaPaht0(String imaPaht0) {
        this.imaPaht0 = imaPaht0;
    }

    public String getImaPaht1() {
        return imaPaht1;
    }

    public void setImaPaht1(String imaPaht1) {
        this.imaPaht1 = imaPaht1;
    }

    public String getImaPaht2() {
        return imaPaht2;
    }

    public void setImaPaht2(String imaPaht2) {
        this.imaPaht2 = imaPaht2;
    }

    public String getBohuiTime() {
        return bohuiTime;
    }

    public void setBohuiTime(String bohuiTime) {
        this.bohuiTime = bohuiTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isDayReport() {
        return isDayReport;
    }

    public void setDayReport(boolean dayReport) {
        isDayReport = dayReport;
    }

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getMeetingBrandID() {
        return meetingBrandID;
    }

    public void setMeetingBrandID(String meetingBrandID) {
        this.meetingBrandID = meetingBrandID;
    }

    public String getNoticeBrandID() {
        return noticeBrandID;
    }

    public void setNoticeBrandID(String noticeBrandID) {
        this.noticeBrandID = noticeBrandID;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getNotiStatus() {
        return notiStatus;
    }

    public String getExtras() {
        return extras;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public String getReadState() {
        return readState;
    }

    public void setReadState(String readState) {
        this.readState = readState;
    }

    /**
     * setNotiStatus sits apart from getNotiStatus but works on the same field.
     */
    public void setNotiStatus(String notiStatus) {
        this.notiStatus = notiStatus;
    }

    public String getCollectState() {
        return collectState;
    }

    public void setCollectState(String collectState) {
        this.collectState = collectState;
    }

    public String getSigninState() {
        return signinState;
    }

    public void setSigninState(String signinState) {
        this.signinState = signinState;
    }

    public String getNotiTitle() {
        return notiTitle;
    }

    public void setNotiTitle(String notiTitle) {
        this.notiTitle = notiTitle;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getNotiTime() {
        return notiTime;
    }

    public void setNotiTime(String notiTime) {
        this.notiTime = notiTime;
    }
}
