/*
 * Holds the pair of paths for an uploaded image: one used to show it and one used to store it.
 */
package com.mibetra.xinaomanager.model.bean;

/**
 * 上传后的图片地址
 */
public class ImgPathInfo {
    private String viewPath;//用于显示的地址
    private String path;//保存用的路径

    public String getViewPath() {
        return viewPath;
    }

    public void setViewPath(String viewPath) {
        this.viewPath = viewPath;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
