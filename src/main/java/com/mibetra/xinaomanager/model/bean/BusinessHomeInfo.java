/*
 * Holds a company record of twenty-four string fields, with a plain getter and setter for each.
 * Nothing is validated or derived: every setter stores its argument as given, including null, and
 * every getter returns the stored reference. Every field starts null, so a getter returns null
 * until its setter runs. Unlike several sibling beans, the class does not implement Serializable,
 * so Java serialization cannot carry it as it stands.
 */
package com.mibetra.xinaomanager.model.bean;

public class BusinessHomeInfo {
    private String companyName;
    private String prev;
    private String city;
    private String area;
    private String address;
    private String purpose;
    private String useYear;
    private String useArea;
    private String companyUser;
    private String companyTel;
    private String remark;
    /**
     * The odd spelling carries through to getDataPecent and setDataPecent, so anything that
     * matches keys to this field or its accessors needs that exact spelling.
     */
    private String dataPecent;
    private String token;
    private String logo;
    /**
     * Counts are kept as text, not numbers: a value of 3 arrives as the string "3". A caller that
     * adds or compares counts must parse them first and handle null or non-numeric text.
     */
    private String backlogCount;
    private String applyCount;
    private String brandName;
    private String contact;
    /**
     * This is a String, not a boolean, so its accessors are getIsManager and setIsManager and the
     * property seen through them is isManager. Constants.IS_MANAGER holds the same text.
     */
    private String isManager;
    /**
     * Kept separate from louwuName and louwuTel below. Each setter updates only its own field, and
     * nothing ties the three together.
     */
    private String louwu;
    /**
     * contactsName and contactsTel sit beside the single contact field. Each is set on its own,
     * and none is filled from another.
     */
    private String contactsName;
    private String contactsTel;
    private String louwuName;
    private String louwuTel;

    public String getContactsName() {
        return contactsName;
    }

    public void setContactsName(String contactsName) {
        this.contactsName = contactsName;
    }

    public String getContactsTel() {
        return contactsTel;
    }

    public void setContactsTel(String contactsTel) {
        this.contactsTel = contactsTel;
    }

    public String getLouwuName() {
        return louwuName;
    }

    public void setLouwuName(String louwuName) {
        this.louwuName = louwuName;
    }

    public String getLouwuTel() {
        return louwuTel;
    }

    public void setLouwuTel(String louwuTel) {
        this.louwuTel = louwuTel;
    }

    public String getIsManager() {
        return isManager;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public String getLouwu() {
        return louwu;
    }

    public void setLouwu(String louwu) {
        this.louwu = louwu;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getApplyCount() {
        return applyCount;
    }

    public void setApplyCount(String applyCount) {
        this.applyCount = applyCount;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getBacklogCount() {
        return backlogCount;
    }

    public void setBacklogCount(String backlogCount) {
        this.backlogCount = backlogCount;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getPrev() {
        return prev;
    }

    public void setPrev(String prev) {
        this.prev = prev;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public String getUseYear() {
        return useYear;
    }

    public void setUseYear(String useYear) {
        this.useYear = useYear;
    }

    public String getUseArea() {
        return useArea;
    }

    public void setUseArea(String useArea) {
        this.useArea = useArea;
    }

    public String getCompanyUser() {
        return companyUser;
    }

    public void setCompanyUser(String companyUser) {
        this.companyUser = companyUser;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getDataPecent() {
        return dataPecent;
    }

    public void setDataPecent(String dataPecent) {
        this.dataPecent = dataPecent;
    }
}
