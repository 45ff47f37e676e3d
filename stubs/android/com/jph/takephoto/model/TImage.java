/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no registry here serves: one picked
 * picture, saved as a file.
 */
package com.jph.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
