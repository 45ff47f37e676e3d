/*
 * Holds one record as plain strings: nine text fields and three image path slots, each read and
 * written through its own getter and setter. Nothing is parsed or checked. Every setter stores the
 * given reference as it is, null included, and any field never set reads back as null. Every field
 * is a String, so Java serialization can write the whole object as one value.
 */
package com.mibetra.xinaomanager.model.bean;

import java.io.Serializable;

public class XunjianInfo implements Serializable {
    private String brandID;
    private String tourBrandID;
    private String tourID;
    private String xunjianName;
    private String xunjianLocation;
    /**
     * The time is kept as free text with no format enforced, so any ordering or comparison depends
     * on how callers fill it in.
     */
    private String xunjianTime;
    private String storeName;
    private String questionContent;
    private String storeType;

    /**
     * There are exactly three fixed image slots, numbered 0 to 2, instead of a list. A fourth
     * image would need new fields, and unused slots stay null.
     */
    private String imgPath0;
    private String imgPath1;
    private String imgPath2;


    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getTourBrandID() {
        return tourBrandID;
    }

    public void setTourBrandID(String tourBrandID) {
        this.tourBrandID = tourBrandID;
    }

    public String getTourID() {
        return tourID;
    }

    public void setTourID(String tourID) {
        this.tourID = tourID;
    }

    public String getXunjianName() {
        return xunjianName;
    }

    public void setXunjianName(String xunjianName) {
        this.xunjianName = xunjianName;
    }

    public String getXunjianLocation() {
        return xunjianLocation;
    }

    public void setXunjianLocation(String xunjianLocation) {
        this.xunjianLocation = xunjianLocation;
    }

    public String getXunjianTime() {
        return xunjianTime;
    }

    public void setXunjianTime(String xunjianTime) {
        this.xunjianTime = xunjianTime;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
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
}
