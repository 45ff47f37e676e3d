/*
 * Holds a province with its cities, and each city's list of area names. It implements the picker
 * library's IPickerViewData, so a picker lists provinces by their name.
 */
package com.mibetra.xinaomanager.model.bean;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 省份, 及其城市和地区 (assets/province.json, 由 Gson 读取)
 */
public class JsonBean implements IPickerViewData {
    private String name;//省份名称
    /**
     * Gson fills this field from the key "city", but it is read through getCityList.
     */
    private List<CityBean> city;//城市列表

    public List<CityBean> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Static nested class, so Gson can create it without an enclosing province instance.
     */
    public static class CityBean {
        private String name;//城市名称
        private List<String> area;//地区列表

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
