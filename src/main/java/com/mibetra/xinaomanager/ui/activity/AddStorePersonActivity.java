/*
 * Screen for submitting a new store staff member, or for viewing an existing one read-only when it
 * is started with a personnel_info extra. A photo picked through the TakePhoto base flow arrives
 * in takeSuccess. It is tagged with currentImg and posted to the handler, which previews the image
 * and uploads it. The upload reply then stores a server path in one of three current*Path fields.
 * Every network reply from OkHttpManager comes back through onSucceed or onError and is re-posted
 * to the same handler, keyed by its action code. addStorePerson checks the form and sends the
 * collected server paths together with the role id.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.ImgPathInfo;
import com.mibetra.xinaomanager.model.bean.RoleInfo;
import com.mibetra.xinaomanager.model.bean.StorePersonnelInfo;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;
import com.mibetra.xinaomanager.utils.Utils;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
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
 * 添加门店人员
 */
public class AddStorePersonActivity extends TakePhotoBaseActivity implements OkHttpManager.HttpPostCallBack{
    /**
     * Request code for the role picker opened from ll_add_juese; onActivityResult only accepts a
     * role when this code comes back together with RoleManageActivity.ADD_ROLE_RESULT_CODE.
     */
    public static final int ADD_ROLE_REQUEST_CODE = 0x1111;
    /**
     * Result code handed back to the launching screen after the server accepts a new member.
     */
    public static final int SUBMIT_RESULT_CODE = 0x1001;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.rl_upload_portrait)
    RelativeLayout rlUploadPortrait;
    @BindView(R.id.ll_add_juese)
    LinearLayout llAddJuese;
    @BindView(R.id.iv_idcard_zhengmian)
    ImageView ivIdcardZhengmian;
    @BindView(R.id.et_input_name)
    EditText etInputName;
    @BindView(R.id.tv_shenqing)
    TextView tvShenqing;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.et_input_life_phone)
    EditText etInputLifePhone;
    @BindView(R.id.et_input_work_phone)
    EditText etInputWorkPhone;
    @BindView(R.id.rl_shenqing)
    RelativeLayout rlShenqing;
    @BindView(R.id.ll_add_name)
    LinearLayout llAddName;
    @BindView(R.id.ll_add_work_phone)
    LinearLayout llAddWorkPhone;
    @BindView(R.id.civ_portrait)
    CircleImageView civPortrait;
    @BindView(R.id.iv_idcard_fanmian)
    ImageView ivIdcardFanmian;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_input_juese)
    TextView tvInputJuese;
    @BindView(R.id.tv_input_sex)
    TextView tvInputSex;
    @BindView(R.id.tv_input_birthday)
    TextView tvInputBirthday;
    @BindView(R.id.ll_add_sex)
    LinearLayout llAddSex;
    @BindView(R.id.ll_add_birthday)
    LinearLayout llAddBirthday;
    @BindView(R.id.rl_person_authority)
    RelativeLayout rlPersonAuthority;
    private TakePhoto takePhoto;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri imageUri;
    /**
     * Shared instance from OkHttpManager.getInstance(), set in onCreate; each request passes this
     * activity as its callback, so replies land in onSucceed or onError.
     */
    private OkHttpManager okHttpManager;
    /**
     * Message codes for the three image slots; currentImg holds one of them while a photo is being
     * picked, so takeSuccess knows which slot the result belongs to.
     */
    private final int PORTRAIT_IMG = 0x0001;
    private final int IDCARD_ZHENGMIAN = 0x0002;
    private final int IDCARD_FANMIAN = 0x0003;
    /**
     * Zero means no slot is pending; takeSuccess sets it back to 0 after posting a result.
     */
    private int currentImg = 0x0000;
    /**
     * Content type given to the raw image file in the multipart upload body.
     */
    private static final MediaType MEDIA_TYPE_OCTET_STREAM = MediaType.parse("application/octet-stream");
    /**
     * Filled in onCreate with the two options, in the order shown by showSelectPopupWindow.
     */
    private List<String> sexList = new ArrayList<>();
    private RoleInfo roleInfo;
    /**
     * Server-side paths returned by the upload endpoint or by the fetched person details; an empty
     * string means not yet uploaded, and addStorePerson refuses to submit in that case.
     */
    private String currentPortraitPath = "";
    private String currentIdZhengmianPath = "";
    private String currentIdFanmianPath = "";
    /**
     * Created on the thread that builds the activity and dispatches on msg.what: the three slot
     * codes carry a local file path, and the Config action codes carry the raw JSON reply text.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            Map<String,Object> imgPathMap;
            String retCode;
            String retInfo;
            switch (msg.what){
                case PORTRAIT_IMG:
                    String imgPath = (String) msg.obj;
                    // The local file is previewed at once, then uploaded; the reply returns as
                    // UPLOAD_PORTRAIT_SUCCESS and sets currentPortraitPath.
                    Glide.with(getBaseContext()).load(imgPath).crossFade()
                            .error(R.drawable.profile_member)
                            .into(civPortrait);
                    upLoadImg(imgPath,Config.ConfigAction.UPLOAD_PORTRAIT_SUCCESS);
                    break;
                case IDCARD_ZHENGMIAN:
                    String zhengmiPath = (String) msg.obj;
                    Glide.with(getBaseContext()).load(zhengmiPath).crossFade()
                            .error(R.drawable.img_zhengmian)
                            .into(ivIdcardZhengmian);
                    upLoadImg(zhengmiPath,Config.ConfigAction.UPLOAD_IDCARD_ZHENGMIAN_SUCCESS);
                    break;
                case IDCARD_FANMIAN:
                    String fanmianPath = (String) msg.obj;
                    Glide.with(getBaseContext()).load(fanmianPath).crossFade()
                            .error(R.drawable.img_fanmian)
                            .into(ivIdcardFanmian);
                    upLoadImg(fanmianPath,Config.ConfigAction.UPLOAD_IDCARD_FANIAN_SUCCESS);
                    break;
                case Config.ConfigAction.MSG_FAILED://数据上传失败
                    // msg.obj here is the error text passed to onError.
                    ToastUtil.showToast(getBaseContext(),(String) msg.obj);
                    break;
                case Config.ConfigAction.UPLOAD_PORTRAIT_SUCCESS://上传门店人员头像成功
                    // Only the first returned path is kept; a ret_code of "0" with an empty or
                    // missing list leaves the previous path unchanged.
                    imgPathMap = JsonParser.getImgPathList((String) msg.obj);
                    retCode = (String) imgPathMap.get("ret_code");
                    if(retCode.equals("0")){
                        List<ImgPathInfo> imgPathInfoList = (List<ImgPathInfo>) imgPathMap.get("img_path_list");
                        if(imgPathInfoList != null && imgPathInfoList.size()>0){
                            currentPortraitPath = imgPathInfoList.get(0).getPath();
                        }
                    }else {
                        retInfo = (String) imgPathMap.get("ret_info");
                        ToastUtil.showToast(getBaseContext(),retInfo);
                    }
                    break;
                case Config.ConfigAction.UPLOAD_IDCARD_ZHENGMIAN_SUCCESS://上传门店人员身份证正面照片成功
                    // Same parsing as the portrait reply, but the result goes into the front ID
                    // path.
                    imgPathMap = JsonParser.getImgPathList((String) msg.obj);
                    retCode = (String) imgPathMap.get("ret_code");
                    if(retCode.equals("0")){
                        List<ImgPathInfo> currentZhengmianList = (List<ImgPathInfo>) imgPathMap.get("img_path_list");
                        if(currentZhengmianList != null && currentZhengmianList.size()>0){
                            currentIdZhengmianPath = currentZhengmianList.get(0).getPath();
                        }
                    }else {
                        retInfo = (String) imgPathMap.get("ret_info");
                        ToastUtil.showToast(getBaseContext(),retInfo);
                    }
                    break;
                case Config.ConfigAction.UPLOAD_IDCARD_FANIAN_SUCCESS://上传门店人员身份证反面照片成功
                    // Same parsing as the portrait reply, but the result goes into the back ID
                    // path.
                    imgPathMap = JsonParser.getImgPathList((String) msg.obj);
                    retCode = (String) imgPathMap.get("ret_code");
                    if(retCode.equals("0")){
                        List<ImgPathInfo> currentFanmianList = (List<ImgPathInfo>) imgPathMap.get("img_path_list");
                        if(currentFanmianList != null && currentFanmianList.size()>0){
                            currentIdFanmianPath = currentFanmianList.get(0).getPath();
                        }
                    }else {
                        retInfo = (String) imgPathMap.get("ret_info");
                        ToastUtil.showToast(getBaseContext(),retInfo);
                    }
                    break;
                case Config.ConfigAction.GET_STORE_PERSON_DETAILS_SUCCESS://获取人员详情
                    // Fills the read-only form from the detail record requested in onCreate; a
                    // null record is ignored.
                    Map<String,Object> personInfoMap = JsonParser.getPersonInfoDetail((String) msg.obj);
                    String personInfoCode = (String) personInfoMap.get("ret_code");
                    if(personInfoCode.equals("0")){
                        StorePersonnelInfo personnelInfo = (StorePersonnelInfo) personInfoMap.get("personnel_info_detail");
                        if(personnelInfo != null){
                            updatePersonInfo(personnelInfo);
                        }
                    }else {
                        ToastUtil.showToast(getBaseContext(),(String) personInfoMap.get("ret_info"));
                    }
                    break;
                case Config.ConfigAction.ADD_STORE_PERSON_SUCCESS://添加门店人员
                    // On ret_code "0" it sets SUBMIT_RESULT_CODE so the launching screen can
                    // react, then closes; any other code shows ret_info in an error dialog and
                    // keeps the form open for another try.
                    Map<String,Object> commonMap = JsonParser.commonParse((String) msg.obj);
                    String commonCode = (String) commonMap.get("ret_code");
                    if(commonCode.equals("0")){
                        Intent intent = new Intent(AddStorePersonActivity.this,StorePersonnelActivity.class);
                        setResult(SUBMIT_RESULT_CODE,intent);
                        ToastUtil.showToast(getBaseContext(),"申请成功!请等待审核");
                        finish();
                    }else{
                        showErrorDialog(AddStorePersonActivity.this,(String) commonMap.get("ret_info"));
                    }
                    break;
            }
        }
    };
    /**
     * Record passed in by the caller in view mode; only its id is used, to fetch the full details.
     */
    private StorePersonnelInfo personnelInfo;
    /**
     * Role id sent as roleID; it is set from the role picker result or from the fetched details.
     */
    private String currentRoleId = "";
    /**
     * Read through the base class getBoolean in onCreate; it decides whether the authority entry
     * is shown in view mode.
     */
    private boolean isManager;
    /**
     * Id of the person being viewed; it stays empty when adding, and it is passed on to
     * SelectPersonAuthorityActivity.
     */
    private String currentId = "";

    /**
     * Decodes the chosen image and re-encodes it through getBitmapByte. The bytes are written to a
     * cache file named after the source, so a/b/c.jpg becomes cacheDir/upload_c.jpg, and that file
     * is posted as the multipart part "file". The flag becomes the action code of the reply.
     */
    private void upLoadImg(String imagePath,int flag) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        // A path that cannot be decoded returns silently, so no request is sent and the slot's
        // server path stays as it was.
        if (bitmap == null) {
            return;
        }
        byte[] bitmapByte = getBitmapByte(bitmap);

        MultipartBody.Builder params = new MultipartBody.Builder();
        File file = new File(getCacheDir(), "upload_" + new File(imagePath).getName());

        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // A failed write ends the upload here, so nothing is posted for this image.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(bitmapByte);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        params.addFormDataPart("file",imagePath, RequestBody.create(MEDIA_TYPE_OCTET_STREAM,file));
        okHttpManager.postImg("http://203.0.113.10:8081/XinaoPlatform/api/v1/upload.do",params,flag,this);
    }

    /**
     * Shows the fetched record, with image loads falling back to placeholder drawables. It copies
     * the three server URLs into the current*Path fields, so the record counts as already
     * uploaded.
     */
    private void updatePersonInfo(StorePersonnelInfo personnelInfo) {
        Glide.with(getBaseContext()).load(personnelInfo.getPortraitPath()).crossFade()
                .error(R.drawable.img_profile_member)
                .into(civPortrait);
        Glide.with(getBaseContext()).load(personnelInfo.getId_cardZheng())
                .error(R.drawable.img_zhengmian)
                .crossFade()
                .into(ivIdcardZhengmian);
        Glide.with(getBaseContext()).load(personnelInfo.getId_cardFan())
                .error(R.drawable.img_fanmian)
                .crossFade()
                .into(ivIdcardFanmian);
        etInputName.setText(personnelInfo.getName());
        tvInputJuese.setText(personnelInfo.getRole());
        currentRoleId = personnelInfo.getRoleID();
        String sex = personnelInfo.getSex();
        // Server sex code "0" shows 女 and "1" shows 男, matching the gender values addStorePerson
        // sends; any other value leaves the field unchanged.
        if(sex.equals("0")){
            tvInputSex.setText("女");
        }else if(sex.equals("1")){
            tvInputSex.setText("男");
        }
        tvInputBirthday.setText(personnelInfo.getBirthday());
        etInputLifePhone.setText(personnelInfo.getPhoneNumber());
        currentPortraitPath = personnelInfo.getHeadImgURL();
        currentIdZhengmianPath = personnelInfo.getIdfImgAURL();
        currentIdFanmianPath = personnelInfo.getIdfImgBURL();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_store_person);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.add_store_person));
        tvTitleRight.setText(getResources().getString(R.string.save));
        // The title-bar save action is hidden; submission goes through rl_shenqing instead.
        tvTitleRight.setVisibility(View.GONE);
        isManager = getBoolean("isManager", false);
        sexList.add("男");
        sexList.add("女");
        okHttpManager = OkHttpManager.getInstance();
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            etInputName.setFocusableInTouchMode(false);
            etInputName.setFocusable(false);
            etInputLifePhone.setFocusableInTouchMode(false);
            etInputLifePhone.setFocusable(false);
            etInputWorkPhone.setFocusableInTouchMode(false);
            etInputWorkPhone.setFocusable(false);
            //不可编辑
            personnelInfo = (StorePersonnelInfo) bundle.getSerializable("personnel_info");
            // The extras are expected to carry personnel_info; its id drives both the detail
            // request and the authority screen.
            currentId = personnelInfo.getId();
            getStorePersonnelInfo(currentId);
            llAddBirthday.setClickable(false);
            llAddSex.setClickable(false);
            llAddWorkPhone.setClickable(false);
            rlUploadPortrait.setClickable(false);
            llAddJuese.setVisibility(View.GONE);
            rlShenqing.setVisibility(View.GONE);
            ivIdcardZhengmian.setClickable(false);
            ivIdcardFanmian.setClickable(false);
            // The authority entry is only offered when isManager is true.
            if(!isManager){
                rlPersonAuthority.setVisibility(View.GONE);
            }else{
                rlPersonAuthority.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts the id as a form field; the reply returns as GET_STORE_PERSON_DETAILS_SUCCESS and is
     * applied by updatePersonInfo.
     */
    private void getStorePersonnelInfo(String id) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("id",id);
        okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/managerinfo.do",params,Config.ConfigAction.GET_STORE_PERSON_DETAILS_SUCCESS,this);
    }

    @OnClick({R.id.rl_person_authority,R.id.rl_shenqing, R.id.iv_back, R.id.rl_upload_portrait, R.id.ll_add_juese, R.id.ll_add_sex, R.id.ll_add_birthday, R.id.ll_add_work_phone, R.id.iv_idcard_zhengmian, R.id.iv_idcard_fanmian})
    public void onViewClicked(View view) {
        // Creates the temp directory on external storage on every click, whichever view was
        // tapped.
        File file = new File(Environment.getExternalStorageDirectory(),
                "/temp/" + System.currentTimeMillis() + ".jpg");
        if (!file.getParentFile().exists())
            file.getParentFile().mkdirs();
        Uri.fromFile(file);
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.rl_upload_portrait: //上传头像
                currentImg = PORTRAIT_IMG;
                // The portrait is cropped square, while both ID card sides use 3:2.
                setScaleXY(1,1);
                showTakephotoPopupWindows(AddStorePersonActivity.this);
                break;
            case R.id.ll_add_juese: //角色
                Intent intent = new Intent(this,RoleManageActivity.class);
                intent.putExtra("add_role",true);
                // The chosen role comes back in onActivityResult.
                startActivityForResult(intent,ADD_ROLE_REQUEST_CODE);
                break;
            case R.id.ll_add_sex: //性别
                showSelectPopupWindow(this,sexList,tvInputSex);
                break;
            case R.id.ll_add_birthday: //生日
                // The picker shows only year, month and day, from the first three flags. A pick is
                // stored as text such as 1990-05-01 and is later sent unchanged as birthday.
                TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr =dataFormat.format(date);
                        tvInputBirthday.setText(""+dateStr);
                    }
                }).setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.show();
                break;
            case R.id.iv_idcard_zhengmian: //身份证正面
                setScaleXY(3,2);
                currentImg = IDCARD_ZHENGMIAN;
                showTakephotoPopupWindows(AddStorePersonActivity.this);
                break;
            case R.id.iv_idcard_fanmian: //身份证反面
                setScaleXY(3,2);
                currentImg = IDCARD_FANMIAN;
                showTakephotoPopupWindows(AddStorePersonActivity.this);
                break;
            case R.id.rl_shenqing://申请
                addStorePerson();
                break;
            case R.id.rl_person_authority:
                Intent selectIntent = new Intent(this, SelectPersonAuthorityActivity.class);
                selectIntent.putExtra("person_id",currentId);
                startActivity(selectIntent);
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first problem: name, role, sex,
     * birthday, phone presence, phone format via Utils.istel, the portrait path, then both ID
     * paths. Only when all of them pass does it post the form; the reply returns as
     * ADD_STORE_PERSON_SUCCESS.
     */
    private void addStorePerson() {
        String userName = etInputName.getText().toString().trim();
        String userRole = tvInputJuese.getText().toString().trim();
        String sex = tvInputSex.getText().toString().trim();
        String birthDay = tvInputBirthday.getText().toString().trim();
        String userPhone = etInputLifePhone.getText().toString().trim();
        if(userName.equals("")){
            etInputName.setError("请填写您的姓名");
            etInputName.requestFocus();
        }else if(userRole.equals("")){
            ToastUtil.showToast(getBaseContext(),"请选择您的角色!");
        }else if(sex.equals("")){
            ToastUtil.showToast(getBaseContext(),"请选择您的性别!");
        }else if(birthDay.equals("")){
            ToastUtil.showToast(getBaseContext(),"请选择您的出生日期!");
        }else if(userPhone.equals("")){
            etInputLifePhone.setError("请填写您的联系电话");
            etInputLifePhone.requestFocus();
        }else{
            if(!Utils.istel(userPhone)){
                etInputLifePhone.setError("手机号不合法");
                etInputLifePhone.requestFocus();
            }else if(currentPortraitPath.equals("")){
                ToastUtil.showToast(getBaseContext(),"请上传您的头像!");
            }else if(currentIdZhengmianPath.equals("") || currentIdFanmianPath.equals("")){
                ToastUtil.showToast(getBaseContext(),"请上传您的身份证照片!");
            }else{
                FormBody.Builder params = new FormBody.Builder();
                params.add("name",userName);
                params.add("tel",userPhone);
                // The display text 男 sends gender 1; anything else, including 女, sends 0.
                if(sex.equals("男")){
                    params.add("gender","1");
                }else{
                    params.add("gender","0");
                }
                params.add("birthday",birthDay);
                params.add("headImg",currentPortraitPath);
                params.add("idfImgA",currentIdZhengmianPath);
                params.add("idfImgB",currentIdFanmianPath);
                // The role is sent by its id, not by the name shown in tvInputJuese.
                params.add("roleID",currentRoleId);
                okHttpManager.post("http://203.0.113.10:8081/XinaoPlatform/api/brand/v1/addmanager.do",params,Config.ConfigAction.ADD_STORE_PERSON_SUCCESS,this);
            }
        }
    }

    /**
     * 回调获得添加的角色
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null data intent, as from leaving the role screen without choosing, is ignored; the
        // super call still runs for every result.
        if(data != null) {
            if ((requestCode == ADD_ROLE_REQUEST_CODE) && (resultCode == RoleManageActivity.ADD_ROLE_RESULT_CODE)) {
                roleInfo = (RoleInfo) data.getExtras().getSerializable("add_role");
                tvInputJuese.setText(roleInfo.getRoleName());
                currentRoleId = roleInfo.getRoleID();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传多图的问题
     */
    private void putMultiImg(String imagePath) {
        new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File file = new File(imagePath);
        if(!file.exists()){
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Compresses to JPEG at quality 60 in memory; closing a ByteArrayOutputStream has no effect,
     * so toByteArray still returns the full data.
     */
    private byte[] getBitmapBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, baos);
        try {
            baos.flush();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        Log.e("cancel", "cancel");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        Log.e("images", msg + "失败！！！-------->");
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        TImage image = result.getImage();
        ArrayList<TImage> images = result.getImages();
        if(images!= null && images.size()>0){
            String originalPath = image.getOriginalPath();
            Message message = handler.obtainMessage(currentImg, originalPath);
            handler.sendMessage(message);
            Log.e("imagePath",originalPath+"-------->");
            Log.e("images", images.size() + "-------->");
            currentImg = 0;

        }else{
            // An empty or missing image list leaves currentImg unchanged and only shows a toast.
            ToastUtil.showToast(getBaseContext(),"选择图片失败！！！");
        }
    }

    @Override
    public void onSucceed(int action, String result) {
        Log.e("success", result+"action == "+action);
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
