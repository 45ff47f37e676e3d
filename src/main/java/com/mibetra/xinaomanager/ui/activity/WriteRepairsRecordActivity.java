/*
 * Collects a repairer, a repair time picked from a date-time dialog, a description and up to three
 * photos. Photos arrive from the take-photo base class through takeSuccess, which posts them to a
 * handler. The handler adds each path to imgList and uploads it, and its UPLOAD_IMG_SUCCESS branch
 * reads an upload response, stores the returned paths in imgPathList and redraws the grid.
 * initGridView has to run after ButterKnife.bind because it uses gvRepairs, and it also creates
 * imgList, which the handler writes to. submitRecord validates the form fields one after another.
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 功能描述：填对设备的报修记录
 */

public class WriteRepairsRecordActivity extends TakePhotoBaseActivity implements OkHttpManager.HttpPostCallBack {

    /**
     * Marker entry kept in imgList. A grid tap on it opens the photo picker, and because it is
     * present, imgList.size() is always one more than the number of photos.
     */
    public static final String ADD_INDEX_IMG = "add_index_button";

    /**
     * Content type given to each uploaded image part.
     */
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType
            .parse("application/octet-stream");

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_repairs_person)
    TextView tvRepairsPerson;
    @BindView(R.id.rl_repairs_person)
    RelativeLayout rlRepairsPerson;
    @BindView(R.id.tv_repairs_time)
    TextView tvRepairsTime;
    @BindView(R.id.rl_repairs_time)
    RelativeLayout rlRepairsTime;
    @BindView(R.id.et_repair_desc)
    EditText etRepairDesc;
    @BindView(R.id.gv_repairs)
    MyGridView gvRepairs;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;

    /**
     * Shared instance from OkHttpManager.getInstance, used by upLoadImg to post images with this
     * activity as the callback.
     */
    private OkHttpManager okHttpManager;

    // 存放照片的路径, 包含“add_index_button”
    private List<String> imgList;

    // 存放照片路径对象的集合
    private List<ImgPathInfo> imgPathList;

    /**
     * GET_IMG_SUCCESS shares one switch with Config.ConfigAction.UPLOAD_IMG_SUCCESS, so their
     * values must differ or the switch will not compile.
     */
    private static final int GET_IMG_SUCCESS = 257;
    private static final int GET_IMG_CANCEL = 258;
    private static final int GET_IMG_FAIL = 259;
    private RepairsSubmitGvAdapter repairsSubmitGvAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.write_repairs_record);
        // Binding must come before any use of the annotated views, such as tvTitle just below and
        // gvRepairs in initGridView.
        ButterKnife.bind(this);

        //set title
        tvTitle.setText(getResources().getString(R.string.write_repairs_record));

        okHttpManager = OkHttpManager.getInstance();
        // 存放照片路径对象的集合初始化
        imgPathList = new ArrayList<ImgPathInfo>();

        setScaleXY(1, 1);
        // Called last because it needs gvRepairs bound; it also creates imgList, which must exist
        // before the handler receives any photo message.
        initGridView();
    }

    /**
     * Created along with the activity, so messages from takeSuccess are handled on that thread's
     * queue. msg.what picks the branch, and msg.obj carries either a List<TImage> or a JSON
     * string.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            // 处理消息
            switch (msg.what) {
                case GET_IMG_SUCCESS:
                    // takeSuccess only posts a non-empty list.
                    List<TImage> images = (List<TImage>) msg.obj;
                    Log.e("imageSize", "imgs = " + images.size());
                    for (int i = 0; i < images.size(); i++) {
                        // Each path goes into imgList at once, with one upload per image, while
                        // the grid is only redrawn when an upload response arrives. Example:
                        // picking two photos when only the marker is present gives an imgList of
                        // size 3 and two upLoadImg calls.
                        imgList.add(images.get(i).getOriginalPath());
                        upLoadImg(images.get(i).getOriginalPath(), Config.ConfigAction.UPLOAD_IMG_SUCCESS);
                    }
                    break;
                case Config.ConfigAction.UPLOAD_IMG_SUCCESS:
                    // 解析得到的json
                    Map<String, Object> imgPathMap = JsonParser.getImgPathList((String) msg.obj);
                    // A ret_code of "0" means success; any other code shows ret_info and leaves
                    // both the grid and imgPathList untouched.
                    String ret_code = (String) imgPathMap.get("ret_code");
                    if (!ret_code.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), (String) imgPathMap.get("ret_info"));
                        break;
                    }
                    // 刷新界面
                    repairsSubmitGvAdapter.notifyDataSetChanged();
                    // 赋值照片路径到集合中
                    List<ImgPathInfo> imgPathInfoList = (List<ImgPathInfo>) imgPathMap.get("img_path_list");
                    // A null or empty path list from the server leaves imgPathList as it is.
                    if (null != imgPathInfoList && imgPathInfoList.size() > 0) {
                        imgPathList.addAll(imgPathInfoList);
                    }
                    break;
            }
        }
    };

    @OnClick({R.id.iv_back, R.id.rl_repairs_person, R.id.rl_repairs_time, R.id.rl_submit})
    public void onViewClicked(View view) {
        // Dispatches by view id; rl_repairs_person is registered in @OnClick but has no case here,
        // so tapping it does nothing.
        switch (view.getId()) {
            case R.id.rl_submit:
                submitRecord();//提交
                break;
            case R.id.rl_repairs_time:
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is shown to the minute, matching the picker columns set
                        // below, and submitRecord later reads this text as the repair time.
                        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        tvRepairsTime.setText("" + dataFormat.format(date));
                    }
                })
                        .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                        .build();
                pvTime.show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * description：上传照片
     */
    private void upLoadImg(String picPath, int action) {
        //压缩文件
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        // decodeFile returns null for a file it cannot read as an image, and then nothing is
        // uploaded.
        if (bitmap == null) {
            return;
        }
        // These bytes are written to a file of their own in the cache, so the picked image on disk
        // stays as it is.
        byte[] bitmapByte = getBitmapByte(bitmap);

        MultipartBody.Builder params = new MultipartBody.Builder();
        // The cache file is named after the picked file, so picking a file with the same name
        // again overwrites the earlier copy, because FileOutputStream truncates it.
        File file = new File(getCacheDir(), "upload_" + new File(picPath).getName());
        if (!file.exists()) {
            // A failure here is only logged; the FileOutputStream below opens or creates the file
            // on its own and returns if writing fails.
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(bitmapByte);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The form part is named "file" and gives picPath as its filename, while its body is the
        // compressed copy from the cache.
        params.addFormDataPart("file", picPath, RequestBody.create(MEDIA_TYPE_OCTET_STREAM, file));
        // action is passed through to postImg; the handler's UPLOAD_IMG_SUCCESS branch expects the
        // response JSON as a string in msg.obj.
        okHttpManager.postImg("http://203.0.113.10:8081/XinaoPlatform/api/v1/upload.do", params, action, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
        // Only a non-empty result is posted, which the handler's GET_IMG_SUCCESS branch relies on
        // when it reads the list.
        if (null != images && images.size() > 0) {
            Log.e("result", result.getImage().getOriginalPath());
            Message message = handler.obtainMessage(GET_IMG_SUCCESS, images);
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
     * description：设置报修对象的gridView
     */
    private void initGridView() {
        // 存放选择的照片路径
        imgList = new ArrayList<String>();
        imgList.add(ADD_INDEX_IMG);
        repairsSubmitGvAdapter = new RepairsSubmitGvAdapter(
                WriteRepairsRecordActivity.this, imgList);
        gvRepairs.setAdapter(repairsSubmitGvAdapter);
        gvRepairs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Only a tap on the marker entry does anything; taps on photo entries fall through
                // with no effect.
                String imgPath = imgList.get(position);
                if(imgPath.equals(ADD_INDEX_IMG)){
                    // The marker counts toward the size, so 4 entries means three photos are
                    // already chosen. The marker plus three paths gives size 4 and a toast, while
                    // the marker plus two gives size 3 and opens the picker.
                    if (imgList.size() >= 4) {
                        ToastUtil.showToast(getBaseContext(), "最多可上传三张图片!");
                    } else {
                        showTakephotoPopupWindows(WriteRepairsRecordActivity.this);
                    }
                }

            }
        });
    }

    /**
     * Both HttpPostCallBack methods have empty bodies, so nothing reacts to these callbacks here.
     */
    @Override
    public void onSucceed(int action, String result) {

    }

    @Override
    public void onError(String error) {

    }

    private void submitRecord() {

        // Fields are checked in the order person, time, description, each after trim, so input of
        // only whitespace counts as empty. An empty person returns without any toast.
        String repairsPerson = tvRepairsPerson.getText().toString().trim();
        if (null == repairsPerson || repairsPerson.equals("")) return;
        String repairsTime = tvRepairsTime.getText().toString().trim();
        if (null == repairsTime || repairsTime.equals("")) {
            ToastUtil.showToast(getBaseContext(), "请填写维修时间");
            return;
        }
        String desc = etRepairDesc.getText().toString().trim();
        if(desc.equals("")){
            ToastUtil.showToast(getBaseContext(), "请填写维修描述");
        }

    }
}
