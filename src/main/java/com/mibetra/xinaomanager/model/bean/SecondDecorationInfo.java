/*
 * Holds three strings for one decoration entry, with plain accessors. Each is null until set,
 * nothing is checked, and unlike several sibling beans it is not Serializable.
 */
package com.mibetra.xinaomanager.model.bean;

public class SecondDecorationInfo {
    private String decorationType;//装修类型
    /**
     * Time is kept as text, so ordering by it needs parsing first.
     */
    private String applyTime;//申请时间
    private String decorationStatus;//装修状态

    public String getDecorationType() {
        return decorationType;
    }

    public void setDecorationType(String decorationType) {
        this.decorationType = decorationType;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public String getDecorationStatus() {
        return decorationStatus;
    }

    public void setDecorationStatus(String decorationStatus) {
        this.decorationStatus = decorationStatus;
    }
}
