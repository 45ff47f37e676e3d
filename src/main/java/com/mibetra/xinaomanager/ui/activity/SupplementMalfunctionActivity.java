/*
 * Lets a user add a text description and photos to an existing task and submit them to the server.
 * Photos picked through takeSuccess go to the handler, which adds them to the grid's list and
 * uploads each one, and every upload reply adds server-side paths to imgPathList. The submit
 * button then posts the task id, the text and those paths as a form. Every network reply and error
 * enters the same handler as a Message whose what is the action code, so all of these steps run on
 * the activity's thread, and the code picks the branch.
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

public class SupplementMalfunctionActivity extends TakePhotoBaseActivity implements OkHttpManager.HttpPostCallBack {
    public static final String ADD_INDEX_IMG = "add_index_button";

    /**
     * Message codes for picker results. They share the handler's switch with the network action
     * codes, so they must differ from every action posted through onSucceed.
     */
    private final static int GET_IMG_SUCCESS = 257;
    private final static int GET_IMG_CANCEL = 258;
    private final static int GET_IMG_FAIL = 259;

    public static final int REPAIRS_RESULT_CODE = 10001;

    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
    private OkHttpManager okHttpManager;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_malfunction_details)
    EditText etMalfunctionDetails;
    @BindView(R.id.gv_supplement)
    MyGridView gvSupplement;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    private RepairsSubmitGvAdapter repairsSubmitGvAdapter;

    /**
     * Holds the ADD_INDEX_IMG marker at index 0, put there by initGridView, followed by the
     * original paths of picked photos. The grid click listener reads it by position.
     */
    private List<String> imgList;

    /**
     * Server-side path records from successful upload replies, kept in the order the replies
     * arrive. onCreate creates it before any upload can start, and supplementMalfunction turns
     * each record into an imgPathN form field.
     */
    private List<ImgPathInfo> imgPathList;

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // msg.what is either a GET_IMG_ code or the action passed with the request. msg.obj is
            // the picked image list or the raw reply string.
            switch (msg.what) {
                case GET_IMG_SUCCESS:
                    List<TImage> imgs = (List<TImage>) msg.obj;
                    Log.e("imageSize", "imgs = " + imgs.size());
                    // Each path goes into the grid list before its upload starts, so it stays
                    // listed even when the upload is skipped or the server rejects it.
                    for (int i = 0; i < imgs.size(); i++) {
                        imgList.add(imgs.get(i).getOriginalPath());
                        // Uploads each picked image. Its reply comes back as action 11111.
                        upLoadImg(imgs.get(i).getOriginalPath(), Config.ConfigAction.UPLOAD_IMG_SUCCESS);
                    }
                    break;
                // image upload result
                case Config.ConfigAction.UPLOAD_IMG_SUCCESS:
                    Map<String, Object> imgPathMap = JsonParser.getImgPathList((String) msg.obj);
                    String img_ret_code = (String) imgPathMap.get("ret_code");
                    if (!img_ret_code.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), (String) imgPathMap.get("ret_info"));
                        return;
                    }
                    // The grid is told to refresh only here, after a reply whose ret_code is "0".
                    // A rejected reply returns before this line.
                    repairsSubmitGvAdapter.notifyDataSetChanged();
                    List<ImgPathInfo> tempImgInfoList = (List<ImgPathInfo>) imgPathMap.get("img_path_list");
                    if (tempImgInfoList == null || tempImgInfoList.size() <= 0) {
                        return;
                    }
                    imgPathList.addAll(tempImgInfoList);
                    break;
                // supplement submitted
                case Config.ConfigAction.SUBMIT_SUPPLEMENT_MALFUNCTION_SUCCESS:
                    // Any ret_code other than "0" shows the generic server error and keeps the
                    // screen open. "0" shows a confirmation and finishes the activity.
                    String ret_code = (String) JsonParser.commonStatuParse((String) msg.obj).get("ret_code");
                    if (!ret_code.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                        break;
                    }
                    ToastUtil.showToast(getBaseContext(), "\u8865\u5145\u5b8c\u6210");
                    finish();
                    break;
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
            }
        }
    };

    /**
     * Task id taken from the launching intent's "task_id" extra. It stays empty when the intent
     * has no extras at all.
     */
    private String currentTaskId = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplement_malfunction);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.supplement_malfunction));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentTaskId = bundle.getString("task_id");
        }
        okHttpManager = OkHttpManager.getInstance();
        imgPathList = new ArrayList<>();
        setScaleXY(1, 1);
        initGridView();

    }

    /**
     * 上传图片
     */
    private void upLoadImg(String path, int action) {
        // getBitmapByte's output is written to a file of its own in the cache, so the upload sends
        // those bytes and the file as picked stays as it is.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        // BitmapFactory returns null for a path it cannot decode, so that photo is never uploaded
        // and no reply arrives for it.
        if (bitmap == null) {
            return;
        }
        byte[] bitmapByte = getBitmapByte(bitmap);

        MultipartBody.Builder params = new MultipartBody.Builder();
        // The cache file is named upload_ plus the picked file's name, e.g. /x/IMG_7.jpg becomes
        // upload_IMG_7.jpg. An existing file of that name is overwritten by the stream below.
        File file = new File(getCacheDir(), "upload_" + new File(path).getName());
        if (!file.exists()) {
            try {
                // A failure here is only printed. The FileOutputStream below then tries to create
                // the file itself, and the method returns if that also fails.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        //将bitmap存储为file
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(bitmapByte);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The part's filename is the full picked path, while its bytes come from the cache file.
        params.addFormDataPart("file", path, RequestBody.create(MEDIA_TYPE_OCTET_STREAM, file));
        // The reply reaches onSucceed or onError together with the given action, and both of those
        // route it back into the handler.
        okHttpManager.postImg("http://203.0.113.10:8081/XinaoPlatform/api/v1/upload.do", params, action, this);
    }


    private void initGridView() {
        imgList = new ArrayList<>();
        imgList.add(ADD_INDEX_IMG);
        repairsSubmitGvAdapter = new RepairsSubmitGvAdapter(this, imgList);
        gvSupplement.setAdapter(repairsSubmitGvAdapter);
        gvSupplement.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the marker cell reacts to a tap. Counting the marker, a size of 4 means
                // three photos are already listed, so the picker opens only while fewer than three
                // photos are shown.
                if (imgList.get(position).equals(ADD_INDEX_IMG)) {
                    if (imgList.size() >= 4) {
                        ToastUtil.showToast(getBaseContext(), "\u6700\u591a\u53ef\u4e0a\u4f20\u4e09\u5f20\u56fe\u7247!");
                        return;
                    }
                    showTakephotoPopupWindows(SupplementMalfunctionActivity.this);
                    return;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_submit})
    public void onViewClicked(View view) {
        // The back and submit buttons are both bound to this method, so the view id chooses the
        // action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_submit:
                supplementMalfunction();
                break;
        }
    }

    private void supplementMalfunction() {
        // The text is trimmed first, so input made only of spaces counts as empty and shows a
        // prompt instead of being sent.
        String malfunctionDetails = etMalfunctionDetails.getText().toString().trim();
        if (null == malfunctionDetails || malfunctionDetails.equals("")) {
            ToastUtil.showToast(getBaseContext(), "\u8bf7\u8865\u5145\u6545\u969c\u5185\u5bb9");
        } else {
            FormBody.Builder params = new FormBody.Builder();
            params.add("taskid", currentTaskId);
            params.add("errorContent", malfunctionDetails);
            // Field names follow the list order: two stored uploads give imgPath0 and imgPath1,
            // and each carries that record's view path.
            for (int i = 0; i < imgPathList.size(); i++) {
                ImgPathInfo imgPathInfo = imgPathList.get(i);
                params.add("imgPath" + i, imgPathInfo.getViewPath());
            }
            // The reply comes back as SUBMIT_SUPPLEMENT_MALFUNCTION_SUCCESS and is handled in the
            // handler's submit branch.
            okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/act/setTaskVars.do", params, Config.ConfigAction.SUBMIT_SUPPLEMENT_MALFUNCTION_SUCCESS, this);
        }

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> imgs = result.getImages();
        // A result with no images posts nothing. Otherwise the whole list goes to the handler,
        // which adds and uploads each image.
        if (imgs != null && imgs.size() > 0) {
            Log.e("result", result.getImage().getOriginalPath());
            Message message = handler.obtainMessage(GET_IMG_SUCCESS, imgs);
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

    @Override
    public void onSucceed(int action, String result) {
        Log.e("repairs", result + action);
        // The action code becomes msg.what, so each request's action selects its handler branch.
        // The reply string travels as msg.obj.
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String error) {
        Log.e("error", error);
        // Errors are posted as action 10000, which the handler shows as a server error.
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, error);
        handler.sendMessage(message);
    }
}
