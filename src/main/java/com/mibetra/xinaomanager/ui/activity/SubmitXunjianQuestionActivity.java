/*
 * Runs the screen for reporting a problem found during an inspection tour: the user picks a store
 * through a separate activity, an area from a one-row grid loaded at start, a problem type from a
 * popup fetched on each tap, free text, up to three photos and an optional rectification deadline,
 * then submits one form. Every network call goes through OkHttpManager with an action code.
 * Results come back through onSucceed or onError, which forward them to the handler. The handler
 * parses the JSON by action code and fills the current* fields and the views. submitQuestion later
 * reads those fields. Each photo is uploaded as soon as it is picked, and only its returned server
 * path is sent on submit.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.ImgPathInfo;
import com.mibetra.xinaomanager.model.bean.XunjianInfo;
import com.mibetra.xinaomanager.model.bean.XunjianLocationInfo;
import com.mibetra.xinaomanager.ui.adapter.XunjianSubmitQuestionWhereAdapter;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements HttpPostCallBack so that every post below reports back through onSucceed or onError,
 * along with the action code the post was given. Picker callbacks such as takeSuccess, and members
 * such as showTakephotoPopupWindows, getBitmapByte, screenWidth and screenHeight, are not declared
 * in this class, so they come from TakePhotoBaseActivity.
 */
public class SubmitXunjianQuestionActivity extends TakePhotoBaseActivity implements OkHttpManager.HttpPostCallBack{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_where)
    TextView tvSelectWhere;
    @BindView(R.id.gv_question)
    GridView gvQuestion;
    @BindView(R.id.rl_select_where)
    RelativeLayout rlSelectWhere;
    @BindView(R.id.tv_question_type)
    TextView tvQuestionType;
    @BindView(R.id.rl_question_type)
    RelativeLayout rlQuestionType;
    @BindView(R.id.et_question_content)
    EditText etQuestionContent;
    @BindView(R.id.tv_question_content)
    TextView tvQuestionContent;
    @BindView(R.id.rl_question_content)
    RelativeLayout rlQuestionContent;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(R.id.iv_question1)
    ImageView ivQuestion1;
    @BindView(R.id.iv_question2)
    ImageView ivQuestion2;
    @BindView(R.id.rl_select_zhenggai)
    RelativeLayout rlSelectZhenggai;
    @BindView(R.id.rl_zhenggai_date)
    RelativeLayout rlZhenggaiDate;
    @BindView(R.id.tv_zhenggai_date)
    TextView tvZhenggaiDate;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    private OkHttpManager okHttpManager;
    /**
     * Request code for the store picker, matched in onActivityResult.
     */
    private static final int SELECT_XUNJIAN_STORE_REQUEST_CODE = 10001;
    /**
     * Action codes for the three uploads. OkHttpManager hands each one back with its response, so
     * a response lands in the handler case that writes its own slot's path, even when several
     * uploads are in flight at once.
     */
    private static final int UPLOAD_IMG0_SUCCESS = 0x1100;
    private static final int UPLOAD_IMG1_SUCCESS = 0x1101;
    private static final int UPLOAD_IMG2_SUCCESS = 0x1102;
    /**
     * These action codes reuse Config values and serve as case labels in the handler's switch,
     * alongside the upload and GET_IMG codes.
     */
    private static final int REQUEST_ERROR = Config.ConfigAction.MSG_FAILED;
    private static final int GET_XUNJIAN_QUESTION_WHERE_SUCCESS = Config.ConfigAction.GET_QUESTION_WHERE_LIST_SUCCESS;
    private static final int GET_XUNJIAN_QUESTION_TYPE_SUCCESS = Config.ConfigAction.GET_XUNJIAN_QUESTION_TYPE_LIST_SUCCESS;
    private static final int ADD_TOUR_BRAND_INFO_ID_SUCCESS = Config.ConfigAction.SUBMIT_XUNJIAN_QUESTION_SUCCESS;
    // result code returned by SelectXunjianStoreListActivity when a store was chosen
    private static final int SELECT_STORE_RESULT_CODE = SelectXunjianStoreListActivity.XUNJIAN_QUESTION_STORE_RESULT_CODE;

    /**
     * Backs the area grid. It is created in initData and filled once by the
     * GET_XUNJIAN_QUESTION_WHERE_SUCCESS case.
     */
    private List<XunjianLocationInfo> questionWhereList;
    private XunjianSubmitQuestionWhereAdapter questionWhereAdapter;
    /**
     * Server-side paths returned by the uploads for slots 0 to 2. Each stays empty until its
     * upload succeeds, and submitQuestion sends it as it is, so a slot never picked or never
     * uploaded is posted as an empty string.
     */
    private String currentImg0Path = "";
    private String currentImg1Path = "";
    private String currentImg2Path = "";
    /**
     * Built during construction on the main thread, so the no-argument Handler posts to the main
     * looper and every case below may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            String result;
            switch (message.what) {
                case REQUEST_ERROR:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
                // Shows the local picture at once, clears the slot flag and starts the upload. The
                // preview stays even if the upload later fails or never starts.
                case GET_IMG0_SUCCESS:
                    TImage timage0 = (TImage) message.obj;
                    Glide.with(getBaseContext()).load(timage0.getOriginalPath()).crossFade().into(ivQuestion);
                    is_question_img0 = false;
                    upLoadImg(timage0.getOriginalPath(), UPLOAD_IMG0_SUCCESS);
                    break;
                // The upload counts only when ret_code is "0". Otherwise ret_info is shown and the
                // return leaves currentImg0Path at its previous value. Only the first entry of
                // img_path_list is used.
                case UPLOAD_IMG0_SUCCESS:
                    result = (String) message.obj;
                    Map<String, Object> imgPath0Map = JsonParser.getImgPathList(result);
                    String img0Code = (String) imgPath0Map.get("ret_code");
                    if (!img0Code.equals("0")) {
                        String img0Data = (String) imgPath0Map.get("ret_info");
                        ToastUtil.showToast(getBaseContext(), img0Data);
                        return;
                    }
                    List<ImgPathInfo> imgPath0InfoList = (List<ImgPathInfo>) imgPath0Map.get("img_path_list");
                    currentImg0Path = imgPath0InfoList.get(0).getPath();
                    break;
                // Same flow as slot 0, for the second image view and currentImg1Path.
                case GET_IMG1_SUCCESS:
                    TImage timage1 = (TImage) message.obj;
                    Glide.with(getBaseContext()).load(timage1.getOriginalPath()).crossFade().into(ivQuestion1);
                    is_question_img1 = false;
                    upLoadImg(timage1.getOriginalPath(), UPLOAD_IMG1_SUCCESS);
                    break;
                case UPLOAD_IMG1_SUCCESS:
                    result = (String) message.obj;
                    Map<String, Object> imgPath1Map = JsonParser.getImgPathList(result);
                    String img1Code = (String) imgPath1Map.get("ret_code");
                    if (!img1Code.equals("0")) {
                        String imgData = (String) imgPath1Map.get("ret_info");
                        ToastUtil.showToast(getBaseContext(), imgData);
                        return;
                    }
                    List<ImgPathInfo> imgPath1InfoList = (List<ImgPathInfo>) imgPath1Map.get("img_path_list");
                    currentImg1Path = imgPath1InfoList.get(0).getPath();
                    break;
                // Same flow as slot 0, for the third image view and currentImg2Path.
                case GET_IMG2_SUCCESS:
                    TImage timage2 = (TImage) message.obj;
                    Glide.with(getBaseContext()).load(timage2.getOriginalPath()).crossFade().into(ivQuestion2);
                    is_question_img2 = false;
                    upLoadImg(timage2.getOriginalPath(), UPLOAD_IMG2_SUCCESS);
                    break;
                case UPLOAD_IMG2_SUCCESS:
                    result = (String) message.obj;
                    Map<String, Object> imgPath2Map = JsonParser.getImgPathList(result);
                    String img2Code = (String) imgPath2Map.get("ret_code");
                    if (!img2Code.equals("0")) {
                        String imgData = (String) imgPath2Map.get("ret_info");
                        ToastUtil.showToast(getBaseContext(), imgData);
                        return;
                    }
                    List<ImgPathInfo> imgPath2InfoList = (List<ImgPathInfo>) imgPath2Map.get("img_path_list");
                    currentImg2Path = imgPath2InfoList.get(0).getPath();
                    break;
                // Area list response. On a non-zero ret_code the grid stays empty and
                // currentAreaId stays "", which submitQuestion then sends unchecked.
                case GET_XUNJIAN_QUESTION_WHERE_SUCCESS:
                    String questionWhereRes = (String) message.obj;
                    Map<String, Object> xunjianQuestionWhereMap = JsonParser.getXunjianTypeList(questionWhereRes);
                    String questionWhereCode = (String) xunjianQuestionWhereMap.get("ret_code");
                    if (!questionWhereCode.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                        return;
                    }
                    List<XunjianLocationInfo> questionWhereInfos = (List<XunjianLocationInfo>) xunjianQuestionWhereMap.get("xunjian_type_list");
                    // The area list is filled only once, from onCreate. The first area, if there
                    // is one, is preselected so currentAreaId and currentAreaName are set even if
                    // the user never taps the grid.
                    questionWhereList.addAll(questionWhereInfos);
                    if (questionWhereList.size() > 0) {
                        questionWhereList.get(0).setSelect(true);
                        currentAreaName = questionWhereList.get(0).getLocationName();
                        currentAreaId = questionWhereList.get(0).getLocationId();
                    }

                    // Sizes the grid to one row with a fixed column per area. For example, with
                    // screenWidth 1080 and 5 areas, each column is 270 and the grid is 1350 wide,
                    // which is wider than the screen.
                    int listSize = questionWhereList.size();
                    Log.e("whereSize", listSize + "-----------");
                    ViewGroup.LayoutParams params_jieduan = gvQuestion.getLayoutParams();
                    int itemWidth_jieduan = screenWidth / 4;// 一个Item宽度
                    params_jieduan.width = itemWidth_jieduan * listSize ;// 重新计算GridView的宽度
                    gvQuestion.setStretchMode(GridView.NO_STRETCH);
                    gvQuestion.setNumColumns(listSize); // 重新计算列数
                    gvQuestion.setColumnWidth(itemWidth_jieduan);// 调整列宽
                    gvQuestion.setLayoutParams(params_jieduan); // 重新设置GridView的宽
                    questionWhereAdapter = new XunjianSubmitQuestionWhereAdapter(SubmitXunjianQuestionActivity.this, questionWhereList);
                    gvQuestion.setAdapter(questionWhereAdapter);
                    questionWhereAdapter.notifyDataSetChanged();
                    break;
                // On success the activity closes. On failure a toast is shown and the form keeps
                // its input, so the user can submit again.
                case ADD_TOUR_BRAND_INFO_ID_SUCCESS:
                    String submitR = (String) message.obj;
                    Map<String,Object> commonParseMap = JsonParser.commonParse(submitR);
                    String commonCode = (String) commonParseMap.get("ret_code");
                    if(!commonCode.equals("0")){
                        ToastUtil.showToast(getBaseContext(),"提交失败!");
                        return;
                    }
                    ToastUtil.showToast(getBaseContext(), "提交成功!");
                    finish();
                    break;
                // Types are fetched again on every tap of the type row. The list is cleared before
                // refilling so repeated taps don't stack duplicates, and the popup opens only once
                // the response is in.
                case GET_XUNJIAN_QUESTION_TYPE_SUCCESS:
                    String typeRes = (String) message.obj;
                    Map<String, Object> xunjianTypeMap = JsonParser.getXunjianTypeList(typeRes);
                    String typeCode = (String) xunjianTypeMap.get("ret_code");
                    if (!typeCode.equals("0")) {
                        ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                        return;
                    }
                    if (xunjianTypeList.size() > 0) {
                        xunjianTypeList.clear();
                    }
                    List<XunjianLocationInfo> xunjianTypeInfos = (List<XunjianLocationInfo>) xunjianTypeMap.get("xunjian_type_list");
                    xunjianTypeList.addAll(xunjianTypeInfos);
                    showSelectItemPopupWindow();
                    break;
            }
        }
    };
    /**
     * Tour id from the launching intent's extras. It stays "" when there are no extras, and then
     * the store picker refuses to open.
     */
    private String currentTourId = "";
    /**
     * Tell takeSuccess which image slot the next picked photo belongs to. A tap on an image view
     * sets one of them.
     */
    private boolean is_question_img0 = false;
    private boolean is_question_img1 = false;
    private boolean is_question_img2 = false;
    /**
     * Message codes for a freshly picked image in each slot. They are handled separately from the
     * UPLOAD codes, which carry the server's reply.
     */
    private final int GET_IMG0_SUCCESS = 0x100;
    private final int GET_IMG1_SUCCESS = 0x101;
    private final int GET_IMG2_SUCCESS = 0x102;
    /**
     * Backs the problem-type popup. It is reloaded on each tap of the type row.
     */
    private List<XunjianLocationInfo> xunjianTypeList;
    /**
     * Id of the chosen problem type, set from the popup. submitQuestion requires it to be
     * non-empty.
     */
    private String currentQuestionTypeId = "";
    private String currentAreaName = "";
    private String currentAreaId = "";
    /**
     * Content type for the uploaded image part.
     */
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Brand and tour-brand ids of the store chosen in SelectXunjianStoreListActivity. They stay ""
     * until a store comes back, but submitQuestion checks only the store label.
     */
    private String currentbrandID = "";
    private String currentTourBrandID = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before any view is used. initData must create the lists before
        // getQuestionWhere, because the area response calls addAll on questionWhereList.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_xunjian_question);
        ButterKnife.bind(this);
        tvTitle.setText("发现问题");
        okHttpManager = OkHttpManager.getInstance();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            currentTourId = bundle.getString("xunjian_tour_id");
        }
        setScaleXY(1, 1);
        initData();
        getQuestionWhere();
    }

    /**
     * Decodes the picked image and writes getBitmapByte's output to a file of its own in the cache
     * before uploading it, so the picked file stays as it is. The response is delivered under
     * uploadAction, which decides which image slot it fills.
     */
    private void upLoadImg(String imgPath, int uploadAction) {
        // decodeFile returns null for a file it can't read or decode. The method then returns
        // without uploading, and the slot keeps its preview but no server path.
        Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
        if (bitmap == null) {
            return;
        }
        byte[] bitmapByte = getBitmapByte(bitmap);
        MultipartBody.Builder params = new MultipartBody.Builder();

        // The cache file is named after the picked file, so picking the same file again overwrites
        // the same cache copy.
        File file = new File(getCacheDir(), "upload_" + new File(imgPath).getName());

        // A failure in createNewFile is only logged. The FileOutputStream below opens or creates
        // the file itself, and its failure is what aborts the upload.
        if (!file.exists()) {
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
        // Sent as form field "file", with the picked file's original path as the part's file name
        // and the re-encoded cache file as the body.
        params.addFormDataPart("file", imgPath, RequestBody.create(MEDIA_TYPE_OCTET_STREAM, file));
        // The reply arrives in onSucceed carrying uploadAction, which routes it to the matching
        // UPLOAD case.
        okHttpManager.postImg("http://203.0.113.10:8081/XinaoPlatform/api/v1/upload.do", params, uploadAction, this);
    }

    /**
     * Posts an empty form. It is called once, from onCreate.
     */
    private void getQuestionWhere() {
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/arealist.do", params, GET_XUNJIAN_QUESTION_WHERE_SUCCESS, this);
    }

    private void initData() {
        questionWhereList = new ArrayList<>();
        xunjianTypeList = new ArrayList<>();
        // Keeps exactly one area selected. The tapped entry is marked and every other entry is
        // cleared, then the grid is redrawn. For example, tapping index 2 of 4 unmarks entries 0,
        // 1 and 3 and stores entry 2's id and name.
        gvQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                XunjianLocationInfo xunjianLocationInfo = questionWhereList.get(i);
                xunjianLocationInfo.setSelect(true);
                currentAreaId = xunjianLocationInfo.getLocationId();
                currentAreaName = xunjianLocationInfo.getLocationName();
                for (int j = 0; j < questionWhereList.size(); j++) {
                    if (j == i) {
                        continue;
                    } else {
                        questionWhereList.get(j).setSelect(false);
                    }
                }
                questionWhereAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * One click handler for every interactive view. ButterKnife wires each listed id to it.
     */
    @OnClick({R.id.rl_submit,R.id.iv_question, R.id.iv_question1, R.id.iv_question2, R.id.iv_back, R.id.rl_select_where, R.id.rl_question_type, R.id.rl_question_content, R.id.rl_select_zhenggai, R.id.rl_zhenggai_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                submitQuestion();
                break;
            case R.id.iv_question:
                // The slot flag must be set before the picker opens, because takeSuccess reads it
                // to decide where the image goes. The other slots' flags are cleared, so a slot
                // tapped earlier and then cancelled gets nothing.
                is_question_img0 = true;
                is_question_img1 = is_question_img2 = false;
                showTakephotoPopupWindows(this);
                break;
            case R.id.iv_question1:
                is_question_img1 = true;
                is_question_img0 = is_question_img2 = false;
                showTakephotoPopupWindows(this);
                break;
            case R.id.iv_question2:
                is_question_img2 = true;
                is_question_img0 = is_question_img1 = false;
                showTakephotoPopupWindows(this);
                break;
            case R.id.iv_back:
                finish();
                break;
            // The store picker is scoped to the current tour, so it needs the tour id. Its result
            // returns through onActivityResult.
            case R.id.rl_select_where:
                if(currentTourId.equals("")){
                    ToastUtil.showToast(getBaseContext(),getResources().getString(R.string.server_error));
                    return;
                }
                Intent intent = new Intent(this, SelectXunjianStoreListActivity.class);
                intent.putExtra("xunjian_tour_id",currentTourId);
                startActivityForResult(intent, SELECT_XUNJIAN_STORE_REQUEST_CODE);
                break;
            // Starts the type request. The popup is shown later from the handler, not here.
            case R.id.rl_question_type:
                getXunjianQuestionType();
                break;
            // Toggles whether a rectification deadline is needed. submitQuestion reads this
            // selected state. Hiding the date row keeps any chosen date, but the date is only sent
            // while the row is selected.
            case R.id.rl_select_zhenggai:
                if (rlSelectZhenggai.isSelected()) {
                    rlSelectZhenggai.setSelected(false);
                    rlZhenggaiDate.setVisibility(View.GONE);
                } else {
                    rlSelectZhenggai.setSelected(true);
                    rlZhenggaiDate.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rl_zhenggai_date:
                // The boolean array turns on only the year, month and day columns. The chosen date
                // is written as a four-digit year, two-digit month and two-digit day, joined by
                // hyphens.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr = dataFormat.format(date);
                        tvZhenggaiDate.setText("" + dateStr);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.show();
                break;
        }
    }

    /**
     * Checks run in order: store label, problem type, then content. The first that fails shows its
     * message and stops the submit. The area is not checked because the first area is preselected
     * when the list loads.
     */
    private void submitQuestion() {
        FormBody.Builder params = new FormBody.Builder();
        String storeName = tvSelectWhere.getText().toString().trim();
        if (storeName == null || storeName.equals("")) {
            ToastUtil.showToast(getBaseContext(), "请选择问题店铺!");
            return;
        }
        if (currentQuestionTypeId.equals("")) {
            ToastUtil.showToast(getBaseContext(), "请选择巡检问题类型!");
            return;
        }
        String questionContent = etQuestionContent.getText().toString().trim();
        if (questionContent == null || questionContent.equals("")) {
            etQuestionContent.setError("请输入巡检问题内容!");
            etQuestionContent.requestFocus();
            return;
        }
        // Ids come from the store result, the area grid and the type popup. The problem name is
        // the label the popup wrote into tvQuestionType.
        params.add("tourID",currentTourId);
        params.add("brandID",currentbrandID);
        params.add("tourBrandID",currentTourBrandID);
        params.add("tourInfo",questionContent);
        params.add("areaID",currentAreaId);
        params.add("areaName",currentAreaName);
        params.add("problemID",currentQuestionTypeId);
        params.add("problemName",tvQuestionType.getText().toString().trim());

        // A deadline is required only when rectification is selected. needReform is then "1" and
        // reformEndDate is the picked date; otherwise only needReform "0" is sent.
        if(rlSelectZhenggai.isSelected()){
            String zhenggaiDate = tvZhenggaiDate.getText().toString().trim();
            Log.e("submitdate",zhenggaiDate);
            if(zhenggaiDate.equals("")){
                ToastUtil.showToast(getBaseContext(),"请选择整改截止日期!");
                return;
            }
            params.add("needReform", "1");
            params.add("reformEndDate", zhenggaiDate);
        }else{
            params.add("needReform", "0");
        }
        // Slots 0, 1 and 2 map to fields img1, img2 and img3. Each value is the server path saved
        // by its upload case, or "".
        params.add("img1",currentImg0Path);
        Log.e("currentimg",currentImg0Path);
        params.add("img2",currentImg1Path);
        params.add("img3",currentImg2Path);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/addtourbrandinfo.do",params,ADD_TOUR_BRAND_INFO_ID_SUCCESS,this);
    }

    private void getXunjianQuestionType() {
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/admin/v1/problemlist.do", params, GET_XUNJIAN_QUESTION_TYPE_SUCCESS, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_XUNJIAN_STORE_REQUEST_CODE:
                switch (resultCode) {
                    case SELECT_STORE_RESULT_CODE:
                        if (data != null) {
                            XunjianInfo xunjianInfo = (XunjianInfo) data.getSerializableExtra("selected_question_store");
                            tvSelectWhere.setText(xunjianInfo.getStoreName());
                            currentbrandID = xunjianInfo.getBrandID();
                            currentTourBrandID = xunjianInfo.getTourBrandID();
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Turns the callback into a Message whose what is the action code, so the main-thread handler
     * parses it and updates the UI.
     */
    @Override
    public void onSucceed(int action, String result) {
        Log.e("questionxunjian",result+action);
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        Log.e("error",errorStr);
        Message message = handler.obtainMessage(REQUEST_ERROR, errorStr);
        handler.sendMessage(message);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        if (image == null || image.getOriginalPath() == null || image.getOriginalPath().equals("")) {
            return;
        }
        Log.e("result",image.getOriginalPath());
        // Only the slot tapped last has its flag set (a tap clears the others), so this image goes
        // to that slot alone. A flag is cleared once its GET_IMG message is handled.
        if (is_question_img0) {
            Message message = handler.obtainMessage(GET_IMG0_SUCCESS, image);
            handler.sendMessage(message);
        }
        if (is_question_img1) {
            Message message = handler.obtainMessage(GET_IMG1_SUCCESS, image);
            handler.sendMessage(message);
        }
        if (is_question_img2) {
            Message message = handler.obtainMessage(GET_IMG2_SUCCESS, image);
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
     * Builds a fresh list popup on each call, sized to 4/5 of the screen width and half its
     * height. For example, 1080 by 1920 gives 864 by 960. The popup is focusable, so it takes
     * touches and closes on an outside tap. The window is dimmed to alpha 0.5 while it shows, and
     * the dismiss listener sets alpha back to 1.
     */
    private void showSelectItemPopupWindow() {
        ListView lvType = new ListView(this);
        lvType.setDivider(null);
        PopTypeAdapter popTypeAdapter = new PopTypeAdapter();
        lvType.setAdapter(popTypeAdapter);
        final PopupWindow popupWindow = new PopupWindow(lvType, screenWidth * 4 / 5, screenHeight / 2, true);
        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position indexes xunjianTypeList directly, because the adapter shows that
                // list in the same order.
                XunjianLocationInfo xunjianLocationInfo = xunjianTypeList.get(i);
                tvQuestionType.setText(xunjianLocationInfo.getLocationName());
                currentQuestionTypeId = xunjianLocationInfo.getLocationId();
                popupWindow.dismiss();
                Log.e("popType", xunjianLocationInfo.getLocationName() + "---" + xunjianLocationInfo.getLocationId());
            }
        });
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        // 设置window的透明度
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(lvType, Gravity.CENTER, 0, 0);

    }

    /**
     * Reads xunjianTypeList live, so it reflects the list as refilled just before the popup opens.
     * getView reuses recycled rows through the ViewHolder tag and only inflates a row when none is
     * given.
     */
    class PopTypeAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return xunjianTypeList.size();
        }

        @Override
        public Object getItem(int i) {
            return xunjianTypeList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = View.inflate(getBaseContext(), R.layout.item_popup_xunjian_type, null);
                viewHolder = new ViewHolder();
                viewHolder.tvType = (TextView) view.findViewById(R.id.tv_xunjian_type);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            XunjianLocationInfo xunjianLocationInfo = xunjianTypeList.get(i);
            viewHolder.tvType.setText(xunjianLocationInfo.getLocationName());
            return view;
        }

        class ViewHolder {
            TextView tvType;
        }
    }
}
