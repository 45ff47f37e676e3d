/*
 * Holds one progress entry as five strings with plain accessors. Every field is null until set,
 * and nothing is validated.
 */
package com.mibetra.xinaomanager.model.bean;

public class TrackProgressInfo {

    private String progressName;
    private String progressType;
    private String progressStatus;
    private String applyTime;
    /**
     * Even two objects holding the same id compare unequal, since equals and hashCode are not
     * overridden and comparison falls back to identity.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProgressName() {
        return progressName;
    }

    public void setProgressName(String progressName) {
        this.progressName = progressName;
    }

    public String getProgressType() {
        return progressType;
    }

    public void setProgressType(String progressType) {
        this.progressType = progressType;
    }

    public String getProgressStatus() {
        return progressStatus;
    }

    public void setProgressStatus(String progressStatus) {
        this.progressStatus = progressStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }
}
