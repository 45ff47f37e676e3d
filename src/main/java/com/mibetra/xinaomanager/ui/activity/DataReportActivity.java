/*
 * Lets a user report a sales amount for one day or one month, attach a photo of the receipt, and
 * send both to the server. onCreate reads the "date_format" extra to choose day or month mode,
 * which fixes the title, the hint, the date format and which submit method runs. A photo taken
 * through the inherited take-photo flow is uploaded first, and the server's returned path is
 * stored in currentImgPath, which both submit methods require. The photo path and every network
 * callback become Messages handled in one Handler switch, keyed by the action code passed with
 * each request.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.ImgPathInfo;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 数据上报界面：日销售额或者月销售额信息
 */

public class DataReportActivity extends TakePhotoBaseActivity implements OkHttpManager.HttpPostCallBack {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_upload_time)
    TextView tvUploadTime;
    @BindView(R.id.rl_upload_time)
    RelativeLayout rlUploadTime;
    @BindView(R.id.et_sell_fee)
    EditText etSellFee;
    @BindView(R.id.iv_upload_photo)
    ImageView ivUploadPhoto;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    private String currentFormat = "";
    /**
     * Four-digit year cut from the shown date; it is sent as the "year" form field and is updated
     * each time the picker sets a new date.
     */
    private String currentYear = "";
    /**
     * Chosen once in onCreate; it is true only when the extra equals "day", so a missing bundle
     * leaves month mode.
     */
    private boolean isDayReport = false;
    private OkHttpManager okHttpManager;
    /**
     * Server-side path of the last successfully uploaded receipt; it stays empty until an upload
     * reply has ret_code "0", and a later failed upload keeps the earlier path.
     */
    private String currentImgPath = "";
    /**
     * What code for the local photo path; it shares the handler switch with the Config action
     * codes, so it must differ from them.
     */
    private static final int IMG_PATH = 0x1111;
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Created while the activity is constructed on the main thread, so it runs on the main looper;
     * routing callbacks here makes toasts, view updates and finish() happen on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMG_PATH://拍照返回的本地图片路径
                    String imgPath = (String) msg.obj;
                    uploadImg(imgPath);
                    break;
                case Config.ConfigAction.SUBMIT_DAY_REPORT_SUCCESS://按天上报销售额
                    String daySubmitData = (String) msg.obj;
                    // Success means ret_code "0"; any other code shows the server's ret_info text
                    // and leaves the screen open so the user can retry.
                    Map<String, Object> dayMap = JsonParser.commonParse(daySubmitData);
                    String dayCode = (String) dayMap.get("ret_code");
                    if (!dayCode.equals("0")) {
                        String dayInfo = (String) dayMap.get("ret_info");
                        ToastUtil.showToast(getBaseContext(), dayInfo);
                    } else {
                        //按天上报成功
                        ToastUtil.showToast(getBaseContext(), "提交成功!");
                        DataReportActivity.this.finish();
                    }
                    break;
                case Config.ConfigAction.SUBMIT_MONTH_REPORT_SUCCESS://按月上报销售额
                    String monthSubmitData = (String) msg.obj;
                    Map<String, Object> monthMap = JsonParser.commonParse(monthSubmitData);
                    String monthCode = (String) monthMap.get("ret_code");
                    if (!monthCode.equals("0")) {
                        String monthInfo = (String) monthMap.get("ret_info");
                        ToastUtil.showToast(getBaseContext(), monthInfo);
                    } else {
                        //按月上报成功
                        ToastUtil.showToast(getBaseContext(), "提交成功!");
                        // Unlike the daily path, a monthly success opens the sales list before
                        // closing this screen.
                        Intent intent = new Intent(DataReportActivity.this, SellDataListActivity.class);
                        startActivity(intent);
                        DataReportActivity.this.finish();
                    }
                    break;
                // Sent by onError for any request, so this message does not say which request
                // failed.
                case Config.ConfigAction.MSG_FAILED://服务器异常
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.UPLOAD_IMG_SUCCESS://上传图片至服务器获取地址
                    String imgPathData = (String) msg.obj;
                    Map<String, Object> imgPathMap = JsonParser.getImgPathList(imgPathData);
                    String imgPathCode = (String) imgPathMap.get("ret_code");
                    if (!imgPathCode.equals("0")) {
                        String retData = (String) imgPathMap.get("ret_info");
                        ToastUtil.showToast(getBaseContext(), retData);
                    } else {
                        // Only the first returned path is kept; an empty or missing list leaves
                        // the previous path unchanged.
                        List<ImgPathInfo> imgPathInfoList = (List<ImgPathInfo>) imgPathMap.get("img_path_list");
                        if (imgPathInfoList != null && imgPathInfoList.size() > 0) {
                            currentImgPath = imgPathInfoList.get(0).getPath();
                        }
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_report);
        ButterKnife.bind(this);
        // With no extras the mode stays monthly and the time label stays empty until the picker is
        // used, so submitting first asks for a time.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String dataFormat = bundle.getString("date_format");
            currentFormat = dataFormat;
            // Any value other than "day" selects month mode.
            if (dataFormat.equals("day")) {
                isDayReport = true;
                tvTitle.setText("当日销售额填报");
                etSellFee.setHint("请输入当日销售金额");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                tvUploadTime.setText("" + formatter.format(curDate));
                // Both formats begin with yyyy, so the first four characters are the year whether
                // the string is ten characters (yyyy-MM-dd) or seven (yyyy-MM).
                currentYear = formatter.format(curDate).substring(0, 4);
            } else {
                isDayReport = false;
                tvTitle.setText("当月销售额填报");
                etSellFee.setHint("请输入当月销售金额");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                tvUploadTime.setText("" + formatter.format(curDate));
                currentYear = formatter.format(curDate).substring(0, 4);
            }
        }
        okHttpManager = OkHttpManager.getInstance();
    }

    @OnClick({R.id.iv_back, R.id.rl_upload_time, R.id.iv_upload_photo, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.rl_upload_time: //点击选择上传时间
                // The picker's format must match the mode so the label keeps the shape set in
                // onCreate and substring(0, 4) still yields the year.
                if (isDayReport) {
                    // setType shows only the year, month and day columns; a selection rewrites
                    // both the label and currentYear.
                    TimePickerView pvCustomLunar = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                            String formatDate = formatter.format(date);
                            tvUploadTime.setText("" + formatDate);
                            currentYear = formatDate.substring(0, 4);
                        }
                    }).setType(new boolean[]{true, true, true, false, false, false})
                            .build();
                    pvCustomLunar.show();
                } else {
                    // Month mode shows only the year and month columns.
                    TimePickerView pvCustomLunar = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {
                            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                            String formatDate = formatter.format(date);
                            tvUploadTime.setText("" + formatDate);
                            currentYear = formatDate.substring(0, 4);
                        }
                    }).setType(new boolean[]{true, true, false, false, false, false})
                            .build();
                    pvCustomLunar.show();
                }
                break;
            case R.id.iv_upload_photo://点击上传图片
                // Opens the inherited photo chooser; its result arrives in takeSuccess.
                showTakephotoPopupWindows(this);
                break;
            case R.id.rl_submit://提交
                if (isDayReport) {
                    submitDayReport();
                } else {
                    submitMonthReport();
                }

                break;
        }
    }

    /**
     * 按月上报销售额
     */
    private void submitMonthReport() {
        // Checks run in order and stop at the first failure: amount, uploaded receipt path, then
        // time label; only when all pass is the form posted, with the reply delivered to onSucceed
        // under SUBMIT_MONTH_REPORT_SUCCESS.
        String sellPrice = etSellFee.getText().toString().trim();
        if (sellPrice.equals("")) {
            etSellFee.setError("请输入销售金额");
            etSellFee.requestFocus();
        } else {
            if (currentImgPath.equals("")) {
                ToastUtil.showToast(getBaseContext(), "请上传当月销售小票!");
            } else {
                String uploadTime = tvUploadTime.getText().toString().trim();
                if (uploadTime.equals("")) {
                    ToastUtil.showToast(getBaseContext(), "请选择时间!");
                } else {
                    FormBody.Builder monthSellParams = new FormBody.Builder();
                    monthSellParams.add("year", currentYear);
                    // monthStr is the label text in yyyy-MM form; the amount is sent as typed,
                    // with no check beyond being non-empty.
                    monthSellParams.add("monthStr", uploadTime);
                    monthSellParams.add("reportAmount", sellPrice);
                    monthSellParams.add("reportImg", currentImgPath);
                    okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/submitmonthreport.do", monthSellParams, Config.ConfigAction.SUBMIT_MONTH_REPORT_SUCCESS, this);
                }
            }
        }
    }

    /**
     * 按天上报销售额
     */
    private void submitDayReport() {
        // Same check order as submitMonthReport, but it posts dayStr in yyyy-MM-dd form to the
        // daily endpoint with SUBMIT_DAY_REPORT_SUCCESS as the action.
        String sellPrice = etSellFee.getText().toString().trim();
        if (sellPrice.equals("")) {
            etSellFee.setError("请输入销售金额");
            etSellFee.requestFocus();
        } else {
            if (currentImgPath.equals("")) {
                ToastUtil.showToast(getBaseContext(), "请上传当日销售小票!");
            } else {
                String uploadTime = tvUploadTime.getText().toString().trim();
                if (uploadTime.equals("")) {
                    ToastUtil.showToast(getBaseContext(), "请选择时间!");
                } else {
                    FormBody.Builder dayFormBody = new FormBody.Builder();
                    dayFormBody.add("year", currentYear);
                    dayFormBody.add("dayStr", uploadTime);
                    dayFormBody.add("reportAmount", sellPrice);
                    dayFormBody.add("reportImg", currentImgPath);
                    okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/submitdayreport.do", dayFormBody, Config.ConfigAction.SUBMIT_DAY_REPORT_SUCCESS, this);
                }
            }
        }
    }

    /**
     * 上传图片
     *
     * @param imgPath
     */
    private void uploadImg(String imgPath) {
        // decodeFile returns null for a missing or undecodable file; then nothing is previewed or
        // uploaded.
        Bitmap bt = BitmapFactory.decodeFile(imgPath);//用图片的存放路径(拍照后返回路径)将拍照的图片转化为Bitmap类型数据
        if (bt == null) {
            return;
        }
        // getBitmapByte comes from the base class; its bytes, not the original file, are what gets
        // uploaded.
        byte[] bts = getBitmapByte(bt);//转化成二进制数据
        Log.e("imgpath", imgPath);
        // The preview is shown before the upload finishes, so it can show a photo whose upload
        // later fails.
        Glide.with(getBaseContext()).load(imgPath).crossFade().into(ivUploadPhoto);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
        // The copy lives in the app cache; a file left by an earlier photo with the same name is
        // overwritten, because FileOutputStream truncates it.
        File file = new File(getCacheDir(), "upload_" + new File(imgPath).getName());
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // If writing fails the method returns, so no request is sent and currentImgPath keeps its
        // old value.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bts);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The part is named "file" and carries the full local path as its filename.
        multipartBuilder.addFormDataPart("file", imgPath,
                RequestBody.create(MEDIA_TYPE_OCTET_STREAM, file));
        okHttpManager.postImg("http://203.0.113.10:8081/XinaoPlatform/api/v1/upload.do", multipartBuilder, Config.ConfigAction.UPLOAD_IMG_SUCCESS, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The path from getOriginalPath is posted to the handler, so uploadImg runs on the main
        // looper.
        TImage tImage = result.getImage();
        if (tImage != null) {
            String originalPath = tImage.getOriginalPath();
            Message message = handler.obtainMessage(IMG_PATH, originalPath);
            handler.sendMessage(message);
        }
    }

    /**
     * Cancel and failure only defer to the base class; currentImgPath and the preview stay as they
     * were.
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void onSucceed(int action, String data) {
        // The action passed with each request becomes msg.what, which selects the branch in the
        // handler.
        Log.e("onsuccess", data + action);
        Message message = handler.obtainMessage(action, data);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }
}
