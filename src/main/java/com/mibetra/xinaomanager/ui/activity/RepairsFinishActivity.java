/*
 * Records a finished repair for the task id passed in the launching intent: the user enters the
 * repairer name, completion time and description, picks up to three site photos, and submits them.
 * Each picked photo is added to the grid list and uploaded on its own, and the server's view path
 * for each successful upload is collected in imgPathList. Network callbacks and picker results are
 * posted as messages to handler, so list changes and toasts run on the UI thread, and the message
 * code selects the branch. A submit needs at least one collected server path, and a zero ret_code
 * opens RepairsDisposeActivity and closes this screen.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.ImgPathInfo;
import com.mibetra.xinaomanager.ui.adapter.RepairsSubmitGvAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.ui.view.MyGridView;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.bigkoo.pickerview.TimePickerView;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 维修完成
 */

public class RepairsFinishActivity extends TakePhotoBaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_repairs_time)
    RelativeLayout rlRepairsTime;
    @BindView(R.id.et_repair_man)
    EditText etRepairMan;
    @BindView(R.id.rl_repairs_man)
    RelativeLayout rlRepairsMan;
    @BindView(R.id.tv_repairs_time)
    TextView tvRepairsTime;
    @BindView(R.id.et_repair_desc)
    EditText etRepairDesc;
    @BindView(R.id.gv_repairs_finish)
    MyGridView gvRepairsFinish;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;

    /**
     * gridview适配器
     */
    private RepairsSubmitGvAdapter repairsSubmitGvAdapter;

    /**
     * Server paths returned by successful uploads; only these are sent on submit, under the keys
     * imgPath0, imgPath1 and so on.
     */
    private List<ImgPathInfo> imgPathList;

    private OkHttpManager okHttpManager;

    /**
     * Local entries shown by the grid adapter; its first entry is the ADD_INDEX_IMG marker, so it
     * holds one more entry than there are picked photos.
     */
    private List<String> imgList;

    /**
     * Marker entry in imgList that the click listener treats as the add-photo button rather than
     * as a file path.
     */
    public static final String ADD_INDEX_IMG = "add_index_button";

    /**
     * Message code posted by takeSuccess, with the picked TImage list as msg.obj.
     */
    private static final int GET_IMG_SUCCESS = 257;

    private static final int GET_IMG_CANCEL = 258;

    private static final int GET_IMG_FAIL = 259;

    /**
     * 上传image
     */
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");


    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

                // Each picked image is added to the grid list and uploaded separately; each upload
                // reply comes back as its own UPLOAD_IMG_SUCCESS message.
                case GET_IMG_SUCCESS:

                    List<TImage> images = (List<TImage>) msg.obj;
                    Log.e("imageSize","imgs = "+images.size());
                    for (int i = 0; i < images.size(); i++) {
                        // The grid is not refreshed here; the new entry appears once a successful
                        // upload reply calls notifyDataSetChanged.
                        imgList.add(images.get(i).getOriginalPath());
                        upLoadImg(images.get(i).getOriginalPath(), Config.ConfigAction.UPLOAD_IMG_SUCCESS);
                    }

                    break;

                // A ret_code of "0" means success, and the returned server paths are appended; any
                // other code shows the server's ret_info text.
                case Config.ConfigAction.UPLOAD_IMG_SUCCESS:

                    Map<String, Object> imgPathMap = JsonParser.getImgPathList((String) msg.obj);
                    String imgRetCode = (String) imgPathMap.get("ret_code");
                    if (imgRetCode.equals("0")) {
                        repairsSubmitGvAdapter.notifyDataSetChanged();

                        List<ImgPathInfo> imgPathInfoList = (List<ImgPathInfo>) imgPathMap.get("img_path_list");
                        if (imgPathInfoList != null && imgPathInfoList.size() > 0) {
                            imgPathList.addAll(imgPathInfoList);
                        }

                    } else {
                        ToastUtil.showToast(getBaseContext(), (String) imgPathMap.get("ret_info"));
                    }

                    break;

                // On success RepairsDisposeActivity is started and finish() removes this screen,
                // so Back does not return to the submitted form.
                case Config.ConfigAction.SUBMIT_FINISH_REPAIRS_RECORD_SUCCESS:
                    Map<String, Object> map = JsonParser.commonStatuParse((String) msg.obj);
                    // 提交维修信息成功
                    String ret_code = (String) map.get("ret_code");
                    if (ret_code.equals("0")) {
                        ToastUtil.showToast(getBaseContext(),"提交成功!");
                        // 跳转至维修界面
                        Intent intent = new Intent(RepairsFinishActivity.this,RepairsDisposeActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    }
                break;

                // Reached from onError for any request, upload or submit alike, so every failure
                // shows the same generic server error.
                case Config.ConfigAction.MSG_FAILED:
                    //  服务器或网络出错
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Task the record belongs to, read from the task_id extra; it stays empty when the intent
     * carries no extras.
     */
    private String currentTaskId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_repairs_finish);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.write_repairs_record));

        // 当前的taskid
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentTaskId = bundle.getString("task_id");
        }


        okHttpManager = OkHttpManager.getInstance();

        // Must exist before any upload reply or submit, because both read it.
        imgPathList = new ArrayList<>();

        initGridView();

        setScaleXY(1,1);

        // 获取当前管理员姓名
        String managerName = getString("manager_wuye_name", "");
        // Prefills the repairer with the stored manager name; the second argument is the fallback,
        // so the field is empty when nothing is stored.
        etRepairMan.setText(managerName);

        etRepairDesc.setFocusable(true);
        etRepairDesc.setFocusableInTouchMode(true);

        // 设置默认当期时间
        getCurrentDate();

    }

    /**
     * 获取当前系统时间
     */
    private void getCurrentDate() {
        // Minute precision on a 24-hour clock; the picker callback uses the same pattern, so the
        // submitted repairsTime always has one format.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(System.currentTimeMillis());
        tvRepairsTime.setText(simpleDateFormat.format(date)+"");
    }

    /**
     * Seeds imgList with the add marker and gives the adapter that same list, so later additions
     * show after notifyDataSetChanged; it also handles taps.
     */
    private void initGridView() {
        imgList = new ArrayList<String>();
        imgList.add(ADD_INDEX_IMG);
        repairsSubmitGvAdapter = new RepairsSubmitGvAdapter(this, imgList);
        gvRepairsFinish.setAdapter(repairsSubmitGvAdapter);
        gvRepairsFinish.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a tap on the add marker does anything; taps on photo entries are ignored.
                String imgPath = imgList.get(position);
                // 点击添加图片按钮
                if (imgPath.equals(ADD_INDEX_IMG)) {
                    // The size counts the marker entry, so 4 means three photos are already
                    // listed: [add, p1, p2, p3] shows the toast instead of opening the picker.
                    if (imgList.size() >= 4) {
                        ToastUtil.showToast(getBaseContext(),"最多可上传三张图片!");
                    } else {
                        // 选择图片
                        showTakephotoPopupWindows(RepairsFinishActivity.this);
                    }
                }
            }
        });

    }

    // 上传图片至服务器
    private void upLoadImg(String imgPath,int action) {
        // The bytes from getBitmapByte are written to a file of their own in the cache, and that
        // file is what gets uploaded. The picked file stays as it is.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);                           // 客户端得到图片产生的bitmap
        // A path that cannot be decoded is skipped, with no upload and no message.
        if (bitmap == null) {
            return;
        }
        byte[] bitmapByte = getBitmapByte(bitmap);                                   // 将bitmap转换为bitmap的字节数组
        MultipartBody.Builder params = new MultipartBody.Builder();               // multipart提交数据格式
        // The name comes from the picked file's name, so picking the same file again reuses the
        // same cache file and overwrites it.
        File file = new File(getCacheDir(), "upload_" + new File(imgPath).getName());
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // try-with-resources closes the stream; if the write fails, nothing is uploaded.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(bitmapByte);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // The part's filename is the full original path, while its body is the bytes of the cache
        // file.
        params.addFormDataPart("file", imgPath, RequestBody.create(MEDIA_TYPE_OCTET_STREAM, file));

        // action is handed back in onSucceed, which routes the reply
        // to the handler case.
        okHttpManager.postImg("http://203.0.113.10:8081/XinaoPlatform/api/v1/upload.do", params, action, this);

    }


    @OnClick({R.id.iv_back, R.id.rl_repairs_man, R.id.rl_repairs_time, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                // 提交维修情况至服务器
                submitFinishForServer();
                break;

            // No action; the repairer is edited directly in etRepairMan.
            case R.id.rl_repairs_man:
                break;

            case R.id.rl_repairs_time:
                // 选择时间
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");// 24h
                        tvRepairsTime.setText(simpleDateFormat.format(date)+"");
                    }
                }).setType(new boolean[]{true, true, true, true, true, false}).build();
                pvTime.show();
                break;

            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }

    // 提交完成情况至服务器
    private void submitFinishForServer() {
        // Checks run in the order name, time, photos; the first one that fails shows its toast and
        // stops the submit.
        String repairMan = etRepairMan.getText().toString();
        if (repairMan == null || repairMan.equals("")) {
            ToastUtil.showToast(getBaseContext(),"填写维修人姓名!");
            return;
        }
        String repairsTime = tvRepairsTime.getText().toString().trim();
        if (repairsTime == null || repairsTime.equals("")) {
            ToastUtil.showToast(getBaseContext(),"请选择维修完成时间!");
            return;
        }
        // At least one picked image must be uploaded: only server paths are sent, so a picture
        // whose upload failed or has not come back yet does not count.
        if (imgPathList.size() <= 0) {
            ToastUtil.showToast(getBaseContext(),"请上传现场图片");
            return;
        }

        // The description is optional and is sent trimmed, so it may be empty.
        String repairsDesc = etRepairDesc.getText().toString().trim();

        FormBody.Builder params = new FormBody.Builder();
        params.add("taskid",currentTaskId);
        // userid is the value stored under "account", or empty when nothing is stored.
        params.add("userid",getString("account", ""));
        params.add("repairMan",repairMan);
        params.add("repairsTime",repairsTime);
        params.add("errorContent",repairsDesc);

        // The index forms the key: with two uploaded photos the form carries imgPath0 and
        // imgPath1, each holding a view path.
        for (int i = 0;i < imgPathList.size();i++) {
            ImgPathInfo imgPathInfo = imgPathList.get(i);
            params.add("imgPath" + i,imgPathInfo.getViewPath());
        }

        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/completeTask.do", params, Config.ConfigAction.SUBMIT_FINISH_REPAIRS_RECORD_SUCCESS, this);

    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("finishsuccess",result + action);
        // Hands the result to the UI thread; action becomes msg.what, so it must match one of the
        // handler's case constants to be acted on.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }

    /**
     * 选择图片成功回调
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        ArrayList<TImage> images = result.getImages();
        // An empty or missing selection posts nothing.
        if (images != null && images.size() > 0) {
            Log.e("result", result.getImage().getOriginalPath());

            Message message = handler.obtainMessage(GET_IMG_SUCCESS, images);
            handler.sendMessage(message);
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }


}
