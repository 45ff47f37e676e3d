/*
 * Lets a user file a repairs request with a title, an address, a cause and pictures, or shows an
 * existing request read-only when one is passed in. Each network call goes through OkHttpManager
 * with an action code. onSucceed and onError turn the reply into a Message, and handler switches
 * on that code, so all reply handling runs in one place. Picked pictures are added to imgList for
 * the grid and uploaded one at a time, and only server paths from successful uploads land in
 * imgPathList. Submitting needs two requests in order: getNextHandle finds the next handler, and
 * its first entry feeds submitForServer, whose startActiviti reply opens RepairListActivity.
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
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.HandleManagerInfo;
import com.mibetra.xinaomanager.model.bean.ImgPathInfo;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import com.mibetra.xinaomanager.ui.adapter.RepairsSubmitGvAdapter;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.ui.view.MyGridView;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RepairsSubmitActivity extends TakePhotoBaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.gv_repairs_img)
    MyGridView gvRepairsImg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_repair_address)
    EditText etRepairAddress;
    @BindView(R.id.et_repair_title)
    EditText etRepairTitle;
    @BindView(R.id.et_repair_cause)
    EditText etRepairCause;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Feeds the picture grid from imgList, so after imgList changes notifyDataSetChanged is what
     * makes the change show.
     */
    private RepairsSubmitGvAdapter repairsSubmitGvAdapter;
    /**
     * what carries the action code, and obj is the raw JSON String for server replies or a
     * List<TImage> for GET_IMG_SUCCESS. A no-argument Handler uses the looper of the thread that
     * builds the activity, and every branch runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String repairsCode = "";
            switch (msg.what) {
                case Config.ConfigAction.MSG_FAILED: // request failed
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                case Config.ConfigAction.SUBMIT_REPAIRS_INFO_SUCCESS: // repairs request submitted
                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        // getString throws JSONException when statu is missing, which the catch
                        // below absorbs. Only "0" leads on to the list screen, and any other value
                        // ends the case with no toast.
                        repairsCode = jsonObject.getString("statu");
                        if (repairsCode.equals("0")) {
                            ToastUtil.showToast(getBaseContext(), "申请成功!");
                            Intent intent = new Intent(RepairsSubmitActivity.this, RepairListActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case Config.ConfigAction.UPLOAD_IMG_SUCCESS: // image uploaded
                    Map<String, Object> imgPathMap = JsonParser.getImgPathList((String) msg.obj);
                    String imgCode = (String) imgPathMap.get("ret_code");
                    if (!imgCode.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), (String) imgPathMap.get("ret_info"));
                    } else {
                        // The grid shows imgList, which GET_IMG_SUCCESS already filled with local
                        // paths. The server paths from this reply go to imgPathList, which
                        // submitRepairsInfo checks and submitForServer sends.
                        repairsSubmitGvAdapter.notifyDataSetChanged();
                        List<ImgPathInfo> imgPathInfoList = (List<ImgPathInfo>) imgPathMap.get("img_path_list");
                        if (imgPathInfoList != null && imgPathInfoList.size() > 0) {
                            imgPathList.addAll(imgPathInfoList);
                        }
                    }
                    break;
                case Config.ConfigAction.GET_REPAIRS_DETAILS_SUCCESS: // repairs details loaded
                    String repairsDetailsCode = "";
                    Map<String, Object> repairsDetalisMap = JsonParser.getRepairsDetalisInfo((String) msg.obj);
                    repairsDetailsCode = (String) repairsDetalisMap.get("ret_code");
                    if (!repairsDetailsCode.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), (String) repairsDetalisMap.get("ret_info"));
                    } else {
                        RepairsDisposeInfo repairsInfo = (RepairsDisposeInfo) repairsDetalisMap.get("repairs_details");
                        // In view mode the stored paths replace imgList entirely, including the
                        // ADD_INDEX_IMG entry, so the grid loses its add cell. This only happens
                        // when the list is non-empty.
                        List<String> storedImgList = (List<String>) repairsDetalisMap.get("img_path_list");
                        if (repairsInfo != null) {
                            upDateRepairsInfo(repairsInfo);
                        }
                        if (storedImgList != null && storedImgList.size() > 0) {
                            imgList.clear();
                            imgList.addAll(storedImgList);
                            repairsSubmitGvAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                // New paths go after ADD_INDEX_IMG, which stays at index 0. Each image gets its
                // own upload request under UPLOAD_IMG_SUCCESS, so each reply arrives as a separate
                // message.
                case GET_IMG_SUCCESS:
                    List<TImage> images = (List<TImage>) msg.obj;
                    Log.e("imageSize", "imgs = " + images.size());
                    // Every picked image is added to the grid and uploaded.
                    for(int i = 0; i < images.size(); i++) {
                        imgList.add(images.get(i).getOriginalPath());
                        upLoadImg(images.get(i).getOriginalPath(), Config.ConfigAction.UPLOAD_IMG_SUCCESS);
                    }
                    break;
                case Config.ConfigAction.GET_NEXT_HANDLE_SUCCESS: // next handler loaded
                    Map<String, Object> managerMap = JsonParser.getHandleManagerInfos((String) msg.obj);
                    String managerCode = (String) managerMap.get("ret_code");
                    if (!managerCode.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), (String) managerMap.get("ret_info"));
                    } else {
                        List<HandleManagerInfo> managerInfoList = (List<HandleManagerInfo>) managerMap.get("handle_manager_info");
                        if (managerInfoList != null && managerInfoList.size() > 0) {
                            // Only the first handler in the list is used. An empty list ends here
                            // and sends no submit request.
                            HandleManagerInfo handleManagerInfo = managerInfoList.get(0);
                            submitForServer(handleManagerInfo.getUser_exp(), handleManagerInfo.getId());
                        }
                    }
                    break;
            }
        }
    };
    /**
     * A marker entry in imgList that stands for the add-picture cell rather than a file path. The
     * grid click handler compares against it.
     */
    public static final String ADD_INDEX_IMG = "add_index_button";
    /**
     * These are local message codes that share handler's switch with the Config.ConfigAction
     * codes. A clash with any value already used as a case label would not compile.
     */
    private static final int GET_IMG_SUCCESS = 0X101;
    private static final int GET_IMG_CANCEL = 0X102;
    private static final int GET_IMG_FAIL = 0X103;
    public static final int REPAIRS_RESULT_CODE = 10001;
    /**
     * Holds the ADD_INDEX_IMG entry plus the local paths of picked pictures, or the stored paths
     * in view mode.
     */
    private List<String> imgList;
    private String repairsTitle, repairsAddress, repairsCause;
    private OkHttpManager okHttpManager;
    /**
     * Used as the content type of the uploaded file part.
     */
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Server-side paths returned by successful uploads. Its size, not imgList's, decides whether a
     * submit may go ahead.
     */
    private List<ImgPathInfo> imgPathList;
    /**
     * Set from the repairs_type extra. "0" and "1" select the actvitiid and the group key, and any
     * other value, including the default "", adds neither.
     */
    private String reparisType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairs_submit);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.repairs));
        okHttpManager = OkHttpManager.getInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            RepairsDisposeInfo repairsInfo = (RepairsDisposeInfo) bundle.getSerializable("repairs_details_info");
            // A non-empty id switches the screen to view mode: the submit button is hidden and the
            // stored request is fetched, and upDateRepairsInfo locks the fields when the reply
            // arrives.
            if (repairsInfo != null && !repairsInfo.getId().equals("")) {
                rlSubmit.setVisibility(View.GONE);
                getRepairsDetailsInfo(repairsInfo.getId());
            }
            String repairsType = bundle.getString("repairs_type");
            if(repairsType != null) {
                reparisType = repairsType;
            }
        }
        Log.e("repairType",reparisType);
        imgPathList = new ArrayList<ImgPathInfo>();
        initGridView();
        setScaleXY(1,1);
    }

    /**
     * Sends the id as instanceId, and the reply comes back to handler as
     * GET_REPAIRS_DETAILS_SUCCESS.
     */
    private void getRepairsDetailsInfo(String id) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("instanceId", id);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/getInstanceTasks.do",
                params, Config.ConfigAction.GET_REPAIRS_DETAILS_SUCCESS, this);
    }

    /**
     * Starts imgList with only the add marker, so a fresh form shows a single add cell.
     */
    private void initGridView() {
        imgList = new ArrayList<String>();
        imgList.add(ADD_INDEX_IMG);
        repairsSubmitGvAdapter = new RepairsSubmitGvAdapter(this, imgList);
        gvRepairsImg.setAdapter(repairsSubmitGvAdapter);
        gvRepairsImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add cell reacts to a click, and clicks on picture cells do nothing.
                if (imgList.get(position).equals(ADD_INDEX_IMG)) {
                    // The size counts the marker too. For example, the marker plus three pictures
                    // gives 4, which shows the limit toast instead of opening the picker.
                    if (imgList.size() >= 4) {
                        ToastUtil.showToast(getBaseContext(), "最多可上传三张图片!");
                    } else {
                        showTakephotoPopupWindows(RepairsSubmitActivity.this);
                    }
                }
            }
        });
    }


    /**
     * Writes the bytes from getBitmapByte to a file of their own in the cache (the file at
     * imgPath stays as it is), then sends that file as the multipart part "file". The reply
     * comes back to handler under action.
     */
    private void upLoadImg(String imgPath, int action) {
        // decodeFile returns null for a file it cannot read, and then nothing is uploaded. The
        // path is already in imgList, but no entry reaches imgPathList.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            return;
        }
        byte[] bitmapByte = getBitmapByte(bitmap);

        MultipartBody.Builder params = new MultipartBody.Builder();
        // Cache names come from the source file name only, so two picks with the same file name
        // share one cache file.
        File file = new File(getCacheDir(), "upload_" + new File(imgPath).getName());
        // A failure of createNewFile is only printed. FileOutputStream below creates the file
        // itself or throws, and that throw returns before any upload.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // try-with-resources closes the stream, so all bytes are written before the request body
        // reads the file.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(bitmapByte);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The part's file name is the full original imgPath, not the cache file's name.
        params.addFormDataPart("file", imgPath, RequestBody
                .create(MEDIA_TYPE_OCTET_STREAM, file));
        okHttpManager.postImg("http://203.0.113.10:8081/XinaoPlatform/api/v1/upload.do",
                params, action, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> images = result.getImages();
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

    /**
     * Locks the form for view mode. Unfocusable fields and a hidden keyboard stop edits, and
     * removing the item listener stops the grid from opening the picker.
     */
    private void upDateRepairsInfo(RepairsDisposeInfo repairsInfo) {
        etRepairTitle.setFocusable(false);
        etRepairAddress.setFocusable(false);
        etRepairCause.setFocusable(false);
        hideKeyboard(etRepairTitle);
        hideKeyboard(etRepairAddress);
        hideKeyboard(etRepairCause);
        etRepairTitle.setText(repairsInfo.getRepairsTitle());
        etRepairAddress.setText(repairsInfo.getRepairsAddress());
        etRepairCause.setText(repairsInfo.getRepairsCause());
        gvRepairsImg.setOnItemClickListener(null);
        gvRepairsImg.setClickable(false);
    }

    @OnClick({R.id.iv_back, R.id.rl_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                submitRepairsInfo();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Checks the fields in order, and the first empty one gets an error and focus. The trimmed
     * values are kept in fields because submitForServer reads them later, when the getNextHandle
     * reply arrives.
     */
    private void submitRepairsInfo() {
        repairsTitle = etRepairTitle.getText().toString().trim();
        repairsAddress = etRepairAddress.getText().toString().trim();
        repairsCause = etRepairCause.getText().toString().trim();
        if (repairsTitle.equals("")) {
            etRepairTitle.setError("请填写报修标题");
            etRepairTitle.requestFocus();
        } else if (repairsAddress.equals("")) {
            etRepairAddress.setError("请填写故障地点");
            etRepairAddress.requestFocus();
        } else if (repairsCause.equals("")) {
            etRepairCause.setError("请填写故障内容");
            etRepairCause.requestFocus();
        } else if (imgPathList.size() <= 0) {// 只算上传成功的图片
            ToastUtil.showToast(getBaseContext(), "请上传现场图片");
        } else {
            FormBody.Builder params = new FormBody.Builder();
            params.add("processDefinitionkey", "baoxiupro");
            // An unrecognised type sends the request without any actvitiid.
            if(reparisType.equals("0")){//无偿
                params.add("actvitiid","baoxiu_gl_wy");
            }else if(reparisType.equals("1")){//有偿
                params.add("actvitiid","baoxiu_gl_lw");
            }

            okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/getNextHandle.do",
                    params, Config.ConfigAction.GET_NEXT_HANDLE_SUCCESS, this);
        }
    }

    /**
     * Sends one imgPathN parameter per upload, numbered from 0. For example, two uploads give
     * imgPath0 and imgPath1. id goes under group_4_user or group_3_user depending on reparisType.
     */
    private void submitForServer(String user_exp, String id) {
        FormBody.Builder params = new FormBody.Builder();
        for (int i = 0; i < imgPathList.size(); i++) {
            ImgPathInfo imgPathInfo = imgPathList.get(i);
            params.add("imgPath" + i, imgPathInfo.getViewPath());
        }
        params.add("title", repairsTitle);
        params.add("site", repairsAddress);
        params.add("descript", repairsCause);
        params.add("businessKey", "baoxiustart");
        Log.e("repairType",reparisType);
        if(reparisType.equals("0")){//无偿传group_4_user
            params.add("group_4_user", id);
        }else if(reparisType.equals("1")){//有偿传group_3_user
            params.add("group_3_user", id);
        }
        params.add("processDefinitionkey", "baoxiupro");
        // getString is called with "" as its default, and ismoney sends reparisType unchanged.
        params.add("applyUserId", getString("user_name", ""));
        params.add("ismoney",reparisType);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/startActiviti.do",
                params, Config.ConfigAction.SUBMIT_REPAIRS_INFO_SUCCESS, this);
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("repairs", result + action);
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error", errorStr);
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }

}
