/*
 * Base of every screen, giving shared helpers to subclasses. onCreate records the screen size in
 * pixels, and the popup helpers use that size for their widths. Settings are read and written in
 * one private SharedPreferences file through typed get and put helpers. The two popup helpers both
 * end in showDimmed, which dims the activity window, shows the popup in the centre and restores
 * full brightness when the popup is dismissed. Other helpers build a loading dialog, an error
 * dialog, a transparent status bar, hide the keyboard and compress a bitmap.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.mibetra.xinaomanager.R;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * 所有界面的基类: 配置的读写 (XinaoConfigInfo), 屏幕尺寸, 常用的对话框和弹窗
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Set in onCreate, so they are 0 until super.onCreate has run. Popups built earlier than that
     * would get zero width.
     */
    public int screenWidth;
    public int screenHeight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /**
     * Every get and put helper reads or writes this one file, so all screens share the same keys.
     */
    private SharedPreferences getConfig() {
        return getSharedPreferences("XinaoConfigInfo", Context.MODE_PRIVATE);
    }

    public String getString(String key, String def) {
        return getConfig().getString(key, def);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but the new value can be read back at once in
        // this process.
        getConfig().edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return getConfig().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        getConfig().edit().putBoolean(key, value).apply();
    }

    public ProgressDialog getLoadingDialog(String msg, Context context) {
        ProgressDialog loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(msg);
        // It cannot be cancelled by the back key or an outside tap, so the caller must call
        // dismiss itself.
        loadingDialog.setCancelable(false);
        return loadingDialog;
    }

    // 沉浸式状态栏: 内容延伸到透明的状态栏下面
    public void transparencyBar(Activity activity) {
        // Before Lollipop nothing changes, because setStatusBarColor does not exist there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN draws content under the status bar. Layouts then need top padding,
            // such as getStatusBarHeight, to avoid being covered.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // This flag is required for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public int getStatusBarHeight(Context context) {
        // Looks up the platform's own status bar height dimension by name.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // A resource id of 0 means the lookup found nothing, and the method then returns 0 instead
        // of throwing.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public void showErrorDialog(Context context, String msg) {
        new AlertDialog.Builder(context).setMessage(msg).setPositiveButton("确定", null).create().show();
    }

    // 弹出选择列表, 选中的一项显示在 textView 中
    public void showSelectPopupWindow(Activity activity, final List<String> list, final TextView textView) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_listview_bg, null);
        ListView lvPopup = (ListView) contentView.findViewById(R.id.lv_popup);
        lvPopup.setAdapter(new ArrayAdapter<String>(activity, R.layout.item_popup_xunjian_type, R.id.tv_xunjian_type, list));
        // The popup is four fifths of the screen width, for example 864 pixels on a
        // 1080-pixel-wide screen. The last argument, true, makes it focusable, so the back key and
        // outside taps can close it.
        final PopupWindow popupWindow = new PopupWindow(contentView, screenWidth * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT, true);
        lvPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Writes the tapped string into the given TextView and then closes the popup,
                // which also restores the window brightness.
                textView.setText(list.get(position));
                popupWindow.dismiss();
            }
        });
        showDimmed(activity, popupWindow, contentView);
    }

    // 查看大图
    public void showBigImgWindow(Activity context, String imgPath) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_big_img, null);
        // The popup is a square, screenWidth on each side, so tall images are scaled to fit inside
        // it.
        PopupWindow popupWindow = new PopupWindow(contentView, screenWidth, screenWidth, true);
        PhotoView ivBigImg = (PhotoView) contentView.findViewById(R.id.iv_big_img);
        // PhotoView allows pinch zoom only after enable() is called.
        ivBigImg.enable();
        Glide.with(context).load(imgPath).crossFade().into(ivBigImg);
        showDimmed(context, popupWindow, contentView);
    }

    // 弹窗显示在屏幕中间, 背后变暗, 关闭后恢复
    private void showDimmed(final Activity activity, PopupWindow popupWindow, View contentView) {
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // Lets a tap outside the popup close it, which runs the listener below.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets alpha back to 1 when the popup closes, however it is closed, so the screen
                // is never left dimmed.
                WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                params.alpha = 1.0f;
                activity.getWindow().setAttributes(params);
            }
        });
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Sets the whole activity window to half alpha while the popup is open.
        params.alpha = 0.5f;
        activity.getWindow().setAttributes(params);
        // showAtLocation only uses contentView to find a window token, and Gravity.CENTER places
        // the popup in the middle of the screen.
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    public void hideKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The system service can be null, and then nothing is done.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    // 压缩为 JPEG (质量 60) 的字节
    public byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 60 trades image detail for a smaller upload. The bytes are returned whole
        // in memory.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out);
        return out.toByteArray();
    }
}
