/*
 * Holds one menu permission of a person: the menu id, the menu name, a string flag for whether it
 * is granted and a record time.
 */
package com.mibetra.xinaomanager.model.bean;

/**
 * 人员的菜单权限
 */
public class MenuAuthorityInfo {
    private String menuID;//菜单id
    private String menuName;//菜单名称
    /**
     * This is a string, not a boolean, so test it with "1".equals(check). A null or any other
     * value counts as neither granted nor documented.
     */
    private String check;//"1" 已拥有 "0" 没有
    private String logdate;//记录时间

    public String getMenuID() {
        return menuID;
    }

    public void setMenuID(String menuID) {
        this.menuID = menuID;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getLogdate() {
        return logdate;
    }

    public void setLogdate(String logdate) {
        this.logdate = logdate;
    }
}
