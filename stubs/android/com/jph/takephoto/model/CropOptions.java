/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no registry here serves: the aspect the
 * picked picture is cropped to (the centre of the picture is kept).
 */
package com.jph.takephoto.model;

public class CropOptions {
    private final int aspectX;
    private final int aspectY;

    public CropOptions(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }
}
