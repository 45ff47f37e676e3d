/*
 * Holds one repair order's handling data as strings and three boolean flags, with a plain getter
 * and setter for each and no logic. It implements Serializable without a serialVersionUID, so the
 * id is derived from the class shape and changes when fields or methods change. equals and
 * hashCode are not overridden, so every equality test falls back to object identity.
 */
package com.mibetra.xinaomanager.model.bean;

import java.io.Serializable;

public class RepairsDisposeInfo implements Serializable{
    /**
     * taskid and id are separate strings. Neither setter touches the other, so a caller that needs
     * both must set both.
     */
    private String taskid;
    private String id;
    private String bohuiDesc;//驳回描述
    private String orderNumber;//工单号
    private String repairsTitle;//标题
    private String repairsAddress;//维修地址
    private String repairsDate;//维修日期
    private String repairsStatus;//维修状态
    private String repairsPerson;//报修人
    private String repairsCause;//报修原因
    private String repairsStoreName;//店铺名称
    private String repairsResult;//维修结果
    /**
     * The three image paths start as empty strings, so their getters return "" rather than null
     * until set. A setter can still store null, so a check for a missing image should test for
     * both empty and null.
     */
    private String imgPath0="";
    private String imgPath1="";
    private String imgPath2="";
    /**
     * Has no default, so it stays null until setRepairsType runs, unlike the image paths above.
     */
    private String repairsType;
    /**
     * The flags default to false. Their setters drop the is prefix (setPaidan, setBohui,
     * setMoney). Accessor-based mapping therefore sees properties paidan, bohui and money, while
     * field-based mapping sees isPaidan, isBohui and isMoney.
     */
    private boolean isPaidan;
    private boolean isBohui;
    private boolean isMoney;

    public boolean isPaidan() {
        return isPaidan;
    }

    public void setPaidan(boolean paidan) {
        isPaidan = paidan;
    }

    public boolean isBohui() {
        return isBohui;
    }

    public void setBohui(boolean bohui) {
        isBohui = bohui;
    }

    public boolean isMoney() {
        return isMoney;
    }

    public void setMoney(boolean money) {
        isMoney = money;
    }

    public String getRepairsResult() {
        return repairsResult;
    }

    public void setRepairsResult(String repairsResult) {
        this.repairsResult = repairsResult;
    }

    public String getBohuiDesc() {
        return bohuiDesc;
    }

    public void setBohuiDesc(String bohuiDesc) {
        this.bohuiDesc = bohuiDesc;
    }

    public String getRepairsType() {
        return repairsType;
    }

    public void setRepairsType(String repairsType) {
        this.repairsType = repairsType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getImgPath0() {
        return imgPath0;
    }

    public void setImgPath0(String imgPath0) {
        this.imgPath0 = imgPath0;
    }

    public String getImgPath1() {
        return imgPath1;
    }

    public void setImgPath1(String imgPath1) {
        this.imgPath1 = imgPath1;
    }

    public String getImgPath2() {
        return imgPath2;
    }

    public void setImgPath2(String imgPath2) {
        this.imgPath2 = imgPath2;
    }

    public String getRepairsStoreName() {
        return repairsStoreName;
    }

    public void setRepairsStoreName(String repairsStoreName) {
        this.repairsStoreName = repairsStoreName;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getRepairsCause() {
        return repairsCause;
    }

    public void setRepairsCause(String repairsCause) {
        this.repairsCause = repairsCause;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    public String getRepairsTitle() {
        return repairsTitle;
    }

    public void setRepairsTitle(String repairsTitle) {
        this.repairsTitle = repairsTitle;
    }

    public String getRepairsAddress() {
        return repairsAddress;
    }

    public void setRepairsAddress(String repairsAddress) {
        this.repairsAddress = repairsAddress;
    }

    public String getRepairsDate() {
        return repairsDate;
    }

    public void setRepairsDate(String repairsDate) {
        this.repairsDate = repairsDate;
    }

    public String getRepairsStatus() {
        return repairsStatus;
    }

    public void setRepairsStatus(String repairsStatus) {
        this.repairsStatus = repairsStatus;
    }

    public String getRepairsPerson() {
        return repairsPerson;
    }

    public void setRepairsPerson(String repairsPerson) {
        this.repairsPerson = repairsPerson;
    }
}
