/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no registry here serves. The app only
 * declares a field of this type; the pictures are compressed by the app itself (getBitmapByte).
 */
package com.jph.takephoto.compress;

public class CompressConfig {
}
