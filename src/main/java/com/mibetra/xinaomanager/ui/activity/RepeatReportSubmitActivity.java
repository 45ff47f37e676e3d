/*
 * Lets the user redo a day or month sales report. The report kind comes from a NotificationInfo
 * extra, and the user supplies a date, a receipt photo and an amount, which are posted as a form.
 * A picked photo goes from takeSuccess through the handler to uploadImg, which re-encodes and
 * uploads it. The server's stored path returns through onSucceed and the handler into
 * currentImgPath, and submission is refused until that path is set, so the upload must finish
 * first. Every network reply, success or error, becomes a Message whose code picks the handler
 * branch.
 */
package com.mibetra.xinaomanager.ui.activity;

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
import com.mibetra.xinaomanager.model.bean.NotificationInfo;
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

public class RepeatReportSubmitActivity extends TakePhotoBaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_upload_time)
    TextView tvUploadTime;
    @BindView(R.id.rl_upload_time)
    RelativeLayout rlUploadTime;
    @BindView(R.id.tv_xiaoshouer)
    TextView tvXiaoshouer;
    @BindView(R.id.et_sell_fee)
    EditText etSellFee;
    @BindView(R.id.iv_upload_photo)
    ImageView ivUploadPhoto;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    /**
     * Set in onCreate from the extras; its isDayReport flag picks day or month in every later
     * branch: the hint, the date format, the picker columns and the submit endpoint.
     */
    private NotificationInfo notificationInfo;
    private OkHttpManager okHttpManager;
    /**
     * Tags handler messages that carry the local path of a freshly picked photo.
     */
    private static final int IMG_PATH = 0x111;
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Four-digit year sent as the year form field; it is cut from the first four characters of the
     * date text last shown, so it follows both the default date and the picker.
     */
    private String currentYear = "";
    /**
     * Server-side path of the uploaded receipt; it stays empty until an upload reply with ret_code
     * "0" and at least one path arrives, and while empty both submit methods refuse to post.
     */
    private String currentImgPath = "";
    /**
     * Created without a Looper argument, so messages are handled on the thread that constructed
     * the activity; network callbacks post here so that toasts, view updates and finish run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMG_PATH:
                    String imgPath = (String) msg.obj;
                    uploadImg(imgPath);
                    break;
                case Config.ConfigAction.UPLOAD_IMG_SUCCESS:
                    // A non-"0" ret_code shows the server's ret_info text; on success only the
                    // first returned path is kept, and a missing or empty list leaves any earlier
                    // path in place.
                    Map<String, Object> imgPathMap = JsonParser.getImgPathList((String) msg.obj);
                    String ret_code = (String) imgPathMap.get("ret_code");
                    if (!ret_code.equals("0")) {
                        String retData = (String) imgPathMap.get("ret_info");
                        ToastUtil.showToast(getBaseContext(), retData);

                    } else {
                        List<ImgPathInfo> imgPathInfoList = (List<ImgPathInfo>) imgPathMap.get("img_path_list");
                        if (imgPathInfoList != null) {
                            if (imgPathInfoList.size() > 0) {
                                currentImgPath = imgPathInfoList.get(0).getPath();
                            }
                        }
                    }
                    break;
                // Day and month resubmission share one branch because both replies are judged only
                // by ret_code; on "0" the activity closes, otherwise it stays open so the user can
                // retry.
                case Config.ConfigAction.RESET_DAY_REPORT_SUCCESS:
                case Config.ConfigAction.RESET_MONTH_REPORT_SUCCESS:
                    String ret_code_status = (String) JsonParser.commonParse((String) msg.obj).get("ret_code");
                    if (!ret_code_status.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.submit_fail));
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.submit_success));
                        finish();
                    }
                    break;
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
            }
        }
    };

    /**
     * Decodes the file first so an unreadable image stops here, before any preview or request; the
     * bitmap is re-encoded by getBitmapByte and written to a cache copy, which is what gets
     * uploaded, while the preview loads from the original path.
     */
    private void uploadImg(String imgPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            return;
        }
        byte[] bitmapByte = getBitmapByte(bitmap);

        Log.e("imgpath", imgPath);
        Glide.with(getBaseContext()).load(imgPath).crossFade().into(ivUploadPhoto);
        MultipartBody.Builder params = new MultipartBody.Builder();
        // The copy is named after the source file, so a picked a.jpg becomes upload_a.jpg in the
        // cache directory, and picking another file with the same name overwrites that copy.
        File file = new File(getCacheDir(), "upload_" + new File(imgPath).getName());
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Write the re-encoded bitmap to a file of its own before uploading it
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(bitmapByte);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // The part is named file and carries the full original path as its filename, but its bytes
        // come from the re-encoded cache copy.
        params.addFormDataPart("file", imgPath, RequestBody.create(MEDIA_TYPE_OCTET_STREAM,
                file));
        // The reply comes back through onSucceed tagged UPLOAD_IMG_SUCCESS, which lands in the
        // handler branch that stores currentImgPath.
        okHttpManager.postImg("http://203.0.113.10:8081/XinaoPlatform/api/v1/upload.do", params, Config.ConfigAction.UPLOAD_IMG_SUCCESS, this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_report);
        ButterKnife.bind(this);
        tvTitle.setText("重新填报");
        okHttpManager = OkHttpManager.getInstance();
        Bundle bundle = getIntent().getExtras();
        // Without extras, notificationInfo stays null and the date text keeps its layout value.
        if (bundle != null) {
            NotificationInfo notificationInfo = (NotificationInfo) bundle.getSerializable("notification_info");
            this.notificationInfo = notificationInfo;
            // Day reports show today as yyyy-MM-dd and month reports show the current month as
            // yyyy-MM; in both formats characters 0 to 3 are the year, which seeds currentYear.
            if (notificationInfo.isDayReport()) {
                etSellFee.setHint("请输入当日销售金额");
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                tvUploadTime.setText("" + formatter.format(curDate));
                currentYear = formatter.format(curDate).substring(0, 4);
            } else {
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM");
                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                tvUploadTime.setText("" + formatter.format(curDate));
                etSellFee.setHint("请输入当月销售金额");
                currentYear = formatter.format(curDate).substring(0, 4);
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_upload_time, R.id.iv_upload_photo, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                if (notificationInfo.isDayReport()) {
                    reSubmitDayReport();
                } else {
                    reSubmitMonthReport();
                }
                break;
            case R.id.rl_upload_time:
                if (notificationInfo.isDayReport()) {
                    // The picker shows only the year, month and day columns; the chosen date
                    // overwrites both the shown text and currentYear, keeping the two in step.
                    TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                            String dateStr = dataFormat.format(date);
                            tvUploadTime.setText("" + dateStr);
                            currentYear = dateStr.substring(0, 4);
                        }
                    })
                            .setType(new boolean[]{true, true, true, false, false, false})
                            .build();
                    pvTime.show();
                } else {
                    // Month mode shows only the year and month columns and formats the choice as
                    // yyyy-MM.
                    TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                        @Override
                        public void onTimeSelect(Date date, View v) {//选中事件回调
                            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM");
                            String dateStr = dataFormat.format(date);
                            tvUploadTime.setText("" + dateStr);
                            currentYear = dateStr.substring(0, 4);
                        }
                    })
                            .setType(new boolean[]{true, true, false, false, false, false})
                            .build();
                    pvTime.show();
                }
                break;
            case R.id.iv_upload_photo:
                showTakephotoPopupWindows(this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Checks a non-empty amount, then an uploaded receipt path, then a date, and reports only the
     * first one missing. When all three are present it posts year, monthStr, reportAmount and
     * reportImg; the reply returns as RESET_MONTH_REPORT_SUCCESS.
     */
    private void reSubmitMonthReport() {
        String fee = etSellFee.getText().toString().trim();
        if (fee.equals("")) {
            etSellFee.setError("请输入销售金额");
            etSellFee.requestFocus();
        } else {
            if (currentImgPath.equals("")) {
                ToastUtil.showToast(getBaseContext(), "请上传当月销售小票!");
            } else {
                String date = tvUploadTime.getText().toString().trim();
                if (date.equals("")) {
                    ToastUtil.showToast(getBaseContext(), "请选择时间!");
                } else {
                    FormBody.Builder params = new FormBody.Builder();
                    params.add("year", currentYear);
                    params.add("monthStr", date);
                    params.add("reportAmount", fee);
                    params.add("reportImg", currentImgPath);
                    okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/resubmitmonthreport.do", params, Config.ConfigAction.RESET_MONTH_REPORT_SUCCESS, this);
                }
            }
        }
    }

    /**
     * Same checks in the same order as the month version, but the date is sent as dayStr and the
     * reply is tagged RESET_DAY_REPORT_SUCCESS.
     */
    private void reSubmitDayReport() {
        String fee = etSellFee.getText().toString().trim();
        if (fee.equals("")) {
            etSellFee.setError("请输入销售金额");
            etSellFee.requestFocus();
        } else {
            if (currentImgPath.equals("")) {
                ToastUtil.showToast(getBaseContext(), "请上传当日销售小票!");
            } else {
                String date = tvUploadTime.getText().toString().trim();
                if (date.equals("")) {
                    ToastUtil.showToast(getBaseContext(), "请选择时间!");
                } else {
                    FormBody.Builder params = new FormBody.Builder();
                    params.add("year", currentYear);
                    params.add("dayStr", date);
                    params.add("reportAmount", fee);
                    params.add("reportImg", currentImgPath);
                    okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/resubmitdayreport.do", params, Config.ConfigAction.RESET_DAY_REPORT_SUCCESS, this);
                }
            }
        }
    }

    /**
     * Hands the original path to the handler instead of uploading here, so decoding and the
     * request start on the handler's thread; a result without an image is ignored.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        if (image != null) {
            String originalPath = image.getOriginalPath();
            Message message = handler.obtainMessage(IMG_PATH, originalPath);
            handler.sendMessage(message);
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }


    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }


    /**
     * The action code given to post becomes msg.what, so the handler's switch knows which request
     * this reply answers.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("reset", result + action);
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    /**
     * Errors carry no action code, so any failed request, upload or submit, ends in the same
     * server error toast.
     */
    @Override
    public void onError(String errorStr) {
        Log.e("Error", errorStr);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }
}
