/*
 * Holds the profile of one store staff member: ids, name, role, phone numbers, audit status, sex,
 * birthday, brand and image references. Every value is a string with a getter and a setter, and
 * nothing here checks or converts a value. It is Serializable, so a whole record can be handed to
 * another screen. Several images have two fields each, a path and a URL, and these are never kept
 * in step by this class.
 */
package com.mibetra.xinaomanager.model.bean;

import java.io.Serializable;

/**
 * 门店人员
 */
public class StorePersonnelInfo implements Serializable {
    private String id;//人员id
    private String name;//姓名
    private String role;//角色名
    private String roleID;//角色id
    private String phoneNumber;//联系电话
    private String workPhone;//工作电话
    /**
     * Independent of headImgURL, so setting one leaves the other unchanged.
     */
    private String portraitPath;//头像
    /**
     * Compared as text. Only "1" is documented, and auditStateStr carries the wording to show for
     * any state.
     */
    private String auditState;//审核状态 "1" 已通过
    private String auditStateStr;//审核状态文字
    /**
     * Stored as the strings "1" and "0". A null or any other value matches neither.
     */
    private String sex;//性别 "1" 男 "0" 女
    private String birthday;//出生日期
    private String brandName;//品牌名称
    /**
     * Independent of idfImgAURL. The same holds for id_cardFan and idfImgBURL, so callers must set
     * both fields of each pair.
     */
    private String id_cardZheng;//身份证正面
    private String id_cardFan;//身份证反面
    private String headImgURL;//头像路径
    private String idfImgAURL;//身份证正面路径
    private String idfImgBURL;//身份证反面路径

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getWorkPhone() {
        return workPhone;
    }

    public void setWorkPhone(String workPhone) {
        this.workPhone = workPhone;
    }

    public String getPortraitPath() {
        return portraitPath;
    }

    public void setPortraitPath(String portraitPath) {
        this.portraitPath = portraitPath;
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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getId_cardZheng() {
        return id_cardZheng;
    }

    public void setId_cardZheng(String id_cardZheng) {
        this.id_cardZheng = id_cardZheng;
    }

    public String getId_cardFan() {
        return id_cardFan;
    }

    public void setId_cardFan(String id_cardFan) {
        this.id_cardFan = id_cardFan;
    }

    public String getHeadImgURL() {
        return headImgURL;
    }

    public void setHeadImgURL(String headImgURL) {
        this.headImgURL = headImgURL;
    }

    public String getIdfImgAURL() {
        return idfImgAURL;
    }

    public void setIdfImgAURL(String idfImgAURL) {
        this.idfImgAURL = idfImgAURL;
    }

    public String getIdfImgBURL() {
        return idfImgBURL;
    }

    public void setIdfImgBURL(String idfImgBURL) {
        this.idfImgBURL = idfImgBURL;
    }
}
