/*
 * Gives subclasses a bottom popup for taking a photo or picking one from the gallery, with both
 * routed through a TakePhoto instance built in onCreate. Crop options come from setScaleXY.
 * onActivityResult forwards every result to TakePhoto, which then calls takeSuccess, takeFail or
 * takeCancel on this same activity. The base versions of those callbacks only log, so subclasses
 * override takeSuccess to use the images. If setScaleXY has not run before the popup, both pick
 * calls receive a null cropOptions.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;
import com.mibetra.xinaomanager.R;

/**
 * 需要拍照或从相册选图的界面的基类: 选好的图片经 takeSuccess 回到子类
 */
public class TakePhotoBaseActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    /**
     * Created in onCreate with this activity as both the host and the result listener, so any use
     * before onCreate finds null.
     */
    private TakePhoto takePhoto;
    /**
     * Null until setScaleXY runs; both the capture path and the gallery path read it, so they crop
     * to the same ratio.
     */
    private CropOptions cropOptions;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before any onActivityResult arrives, because that callback dereferences it.
        takePhoto = new TakePhoto(this, this);
    }

    // 裁剪的宽高比: 头像 1:1, 身份证 3:2
    public void setScaleXY(int x, int y) {
        // Each call replaces the previous options for later picks; for example, setScaleXY(1, 1)
        // gives square crops.
        cropOptions = new CropOptions(x, y);
    }

    // 选择拍照或从相册选择
    public void showTakephotoPopupWindows(Activity activity) {
        // Inflated with no parent, so the PopupWindow constructor below supplies its width and
        // height.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_take_photo, null);
        // Full width and content height; the true flag makes the popup focusable so it can take
        // touches and keys.
        final PopupWindow popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        // Lets a tap outside the popup close it.
        popupWindow.setOutsideTouchable(true);
        contentView.findViewById(R.id.tv_take_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each choice dismisses the popup first, so it is not still showing over the
                // screen when the camera or gallery returns.
                popupWindow.dismiss();
                takePhoto.onPickFromCapture(cropOptions);
            }
        });
        contentView.findViewById(R.id.tv_pick_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                takePhoto.onPickFromGallery(cropOptions);
            }
        });
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Shown at the bottom edge of the window with zero x and y offset.
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after the superclass so TakePhoto can handle its own requests and report
        // through the three callbacks below.
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Only logs the image count; subclasses call super and then read result.getImages().
        Log.i("takePhoto", "takeSuccess: " + result.getImages().size());
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("takePhoto", "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
        Log.i("takePhoto", "takeCancel");
    }
}
