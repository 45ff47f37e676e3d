/*
 * Holds one store group: its id, its name, the number of stores it holds and a selection flag.
 */
package com.mibetra.xinaomanager.model.bean;

/**
 * 巡检门店组
 */
public class XunjianStoreGroupInfo {
    private String groupID;//分组id
    private String groupName;//分组名称
    /**
     * The store count is kept as text, so it must be parsed before any arithmetic.
     */
    private String groupCount;//门店数量
    /**
     * Defaults to false. It is read through isSelect and written through setSelect.
     */
    private boolean isSelect;//是否选中

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(String groupCount) {
        this.groupCount = groupCount;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
