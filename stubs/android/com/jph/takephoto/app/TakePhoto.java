/*
 * Stand-in for the TakePhoto library (com.jph.takephoto), which no registry here serves. It picks a
 * picture through the usual intents (the album's ACTION_GET_CONTENT, the camera's ACTION_IMAGE_CAPTURE:
 * the camera is a device, its intent is the stand-in), crops it to the asked aspect, saves it as a JPEG
 * file and hands its path back in a TResult.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Crops the picture to the centre on its own instead of opening a crop screen, and writes the JPEG
 * to the app's cache folder rather than to a Uri the caller gives.
 */
public class TakePhoto {

    public interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }

    public static final int PICK_FROM_ALBUM = 0x2001;
    public static final int PICK_FROM_CAMERA = 0x2002;

    private final Activity activity;
    private final TakeResultListener listener;
    private CropOptions cropOptions;

    public TakePhoto(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void onPickFromGallery(CropOptions cropOptions) {
        this.cropOptions = cropOptions;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, PICK_FROM_ALBUM);
    }

    public void onPickFromCapture(CropOptions cropOptions) {
        this.cropOptions = cropOptions;
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PICK_FROM_CAMERA);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK_FROM_ALBUM && requestCode != PICK_FROM_CAMERA) return;
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.takeCancel();
            return;
        }
        TResult result = new TResult(new ArrayList<TImage>());
        try {
            Bitmap picture;
            if (requestCode == PICK_FROM_CAMERA) {
                // Without EXTRA_OUTPUT the camera app returns only a small thumbnail in the "data"
                // extra, so camera pictures come back much smaller than a full-size capture.
                picture = (Bitmap) data.getExtras().get("data");
            } else {
                Uri uri = data.getData();
                InputStream in = activity.getContentResolver().openInputStream(uri);
                picture = BitmapFactory.decodeStream(in);
                in.close();
            }
            if (picture == null) {
                listener.takeFail(result, "no picture");
                return;
            }
            File dir = new File(activity.getCacheDir(), "takephoto");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            FileOutputStream out = new FileOutputStream(file);
            crop(picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            result.getImages().add(new TImage(file.getAbsolutePath()));
            listener.takeSuccess(result);
        } catch (Exception e) {
            listener.takeFail(result, e.toString());
        }
    }

    /** The largest centred part of the picture with the asked aspect. */
    private Bitmap crop(Bitmap picture) {
        if (cropOptions == null || cropOptions.getAspectX() <= 0 || cropOptions.getAspectY() <= 0) return picture;
        int w = picture.getWidth();
        int h = picture.getHeight();
        int cropW = Math.min(w, h * cropOptions.getAspectX() / cropOptions.getAspectY());
        int cropH = Math.min(h, cropW * cropOptions.getAspectY() / cropOptions.getAspectX());
        if (cropW <= 0 || cropH <= 0) return picture;
        return Bitmap.createBitmap(picture, (w - cropW) / 2, (h - cropH) / 2, cropW, cropH);
    }
}
