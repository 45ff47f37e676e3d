/*
 * Describes one selectable person entry: an id, a name, an icon string and a selection flag, all
 * set and read through accessors without checks.
 */
package com.mibetra.xinaomanager.model.bean;

import java.io.Serializable;

/**
 * 巡店人员
 */
public class XunjianPersonInfo implements Serializable {
    private String personId;//人员id
    /**
     * Starts as false until setSelect is called. The isSelect/setSelect accessor names expose it
     * as a bean property called select.
     */
    private boolean isSelect;//是否选中
    private String xunjianName;//巡店人员
    private String xunjianIcon;//巡店头像

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getXunjianName() {
        return xunjianName;
    }

    public void setXunjianName(String xunjianName) {
        this.xunjianName = xunjianName;
    }

    public String getXunjianIcon() {
        return xunjianIcon;
    }

    public void setXunjianIcon(String xunjianIcon) {
        this.xunjianIcon = xunjianIcon;
    }
}
