/*
 * Serializable holder of a store role's name and id, both kept as strings, so a role can travel as
 * an Intent extra.
 */
package com.mibetra.xinaomanager.model.bean;

import java.io.Serializable;

/**
 * 门店角色
 */
public class RoleInfo implements Serializable {
    private String roleName;//角色名
    private String roleID;//角色id

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }
}
