/*
 * Shows the store's roles in a list, lets a manager add roles through a popup, and lets a user
 * delete a role with a long press. When started with the boolean extra "add_role" set to true, it
 * instead acts as a picker: tapping a role returns that RoleInfo to the caller and finishes. Every
 * request goes through OkHttpManager with this activity as the callback. Each result is forwarded
 * to the handler, which parses the JSON and re-fetches the list after a successful add or delete.
 * The list position indexes two parallel lists, role names for display and RoleInfo objects for
 * the data.
 */
package com.mibetra.xinaomanager.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mibetra.xinaomanager.R;
import com.mibetra.xinaomanager.model.bean.RoleInfo;
import com.mibetra.xinaomanager.ui.http.Config;
import com.mibetra.xinaomanager.ui.http.OkHttpManager;
import com.mibetra.xinaomanager.utils.JsonParser;
import com.mibetra.xinaomanager.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;

public class RoleManageActivity extends BaseActivity implements OkHttpManager.HttpPostCallBack {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_role)
    ListView lvRole;
    @BindView(R.id.rl_add_role)
    RelativeLayout rlAddRole;

    /**
     * roleInfoList and roleList are always refilled together in the same order, so a list position
     * picks the matching RoleInfo for a displayed name.
     */
    private List<RoleInfo> roleInfoList;
    private List<String> roleList;
    /**
     * Backed directly by roleList, so changing that list and then calling notifyDataSetChanged is
     * how the screen refreshes.
     */
    private ArrayAdapter<String> arrayAdapter;

    /**
     * Passed to setResult when a role is picked, so the calling activity can tell this result
     * apart from others.
     */
    public static final int ADD_ROLE_RESULT_CODE = 0x1100;
    /**
     * True only when the caller asked to pick a role; it switches tap-to-return on and long-press
     * delete off.
     */
    private boolean isAdd = false;

    /**
     * Assigned in getRoleData, which onCreate calls before any add or delete can be triggered, so
     * those methods rely on it already being set.
     */
    private OkHttpManager okHttpManager;
    /**
     * Holds 0 or 1 and is sent as text with an add request; it mirrors the selected state of the
     * popup's manager row.
     */
    private int isManger = 0;// 不是管理员

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_role_manage);
        ButterKnife.bind(this);
        tvTitle.setText(getResources().getString(R.string.role_manage));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isAdd = bundle.getBoolean("add_role", false);
        }

        // The add-role row is shown only when the stored "isManager" flag is true, defaulting to
        // false when nothing is stored.
        boolean isManager = getBoolean("isManager", false);
        if (!isManager) {// 不是管理员不能添加角色
            rlAddRole.setVisibility(View.GONE);
        } else {
            rlAddRole.setVisibility(View.VISIBLE);
        }

        // Creates the lists and adapter before the first request, because the handler writes into
        // them when the response arrives.
        initListRoleData();

        getRoleData();
    }

    private void initListRoleData() {
        roleList = new ArrayList<>();
        roleInfoList = new ArrayList<>();
        arrayAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, roleList);
        lvRole.setAdapter(arrayAdapter);
        lvRole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Outside picker mode a tap does nothing; in picker mode the same position is used
                // to read roleInfoList.
                if (isAdd) {
                    Intent intent = new Intent(RoleManageActivity.this, AddStorePersonActivity.class);
                    intent.putExtra("add_role", roleInfoList.get(position));
                    setResult(ADD_ROLE_RESULT_CODE, intent);
                    finish();
                }
            }
        });
        lvRole.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Returning false leaves the long press unconsumed, so no delete dialog appears
                // while picking.
                if (isAdd) {// 如果是添加角色，长按无效
                    return false;
                }

                AlertDialog.Builder dialog = new AlertDialog.Builder(RoleManageActivity.this);
                dialog.setTitle(getResources().getString(R.string.sure_delete_this))
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is not removed here; the list changes only after the
                                // server confirms the delete and the list is fetched again.
                                deleteRoleName(position);
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();

                return true;
            }
        });
    }

    /**
     * Builds a focusable popup sized to four fifths of the screen width by one third of the height
     * (for example, 864 by 640 on a 1080 by 1920 screen). While it is shown, the activity window
     * is dimmed to half opacity.
     */
    private void showPopupWindow() {
        // Reset on every opening so an earlier selection is not carried into a new request.
        isManger = 0;
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_role_add, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, screenWidth * 4 / 5, screenHeight / 3, true);

        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        popupWindow.setOutsideTouchable(true);

        // Runs on every dismissal, whether from cancel, confirm or an outside touch, and restores
        // full opacity.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1.0f;
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setAttributes(lp);
            }
        });
        final EditText etRoleName = (EditText) contentView.findViewById(R.id.et_popup_role_name);

        contentView.findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.rl_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty, which shows a toast and
                // keeps the popup open.
                String roleName = etRoleName.getText().toString().trim();
                if (roleName == null || roleName.equals("")) {
                    ToastUtil.showToast(RoleManageActivity.this, "请输入要添加的角色名称!");
                } else {
                    addRoleName(roleName);
                    popupWindow.dismiss();
                }
            }
        });

        final RelativeLayout rlManager = (RelativeLayout) contentView.findViewById(R.id.rl_select_manager);
        rlManager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping toggles the row's selected state, with isManger following it: 1 when
                // selected, 0 when not.
                if (rlManager.isSelected()) {
                    isManger = 0;
                    rlManager.setSelected(false);
                } else {
                    isManger = 1;
                    rlManager.setSelected(true);
                }
            }
        });

        // The window is dimmed before the popup is shown, and the dismiss listener undoes this.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        getWindow().setAttributes(layoutParams);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts the name and the manager flag as "0" or "1". The reply reaches the handler tagged
     * ADD_STORE_ROLE_SUCCESS.
     */
    private void addRoleName(String roleName) {
        FormBody.Builder params = new FormBody.Builder();
        params.add("roleName", roleName);
        params.add("isManager", "" + isManger);
        okHttpManager.post(Config.ADD_STORE_ROLE, params, Config.ConfigAction.ADD_STORE_ROLE_SUCCESS, this);
    }

    /**
     * The position comes from the long-pressed row, and roleInfoList supplies the roleID the
     * server expects.
     */
    private void deleteRoleName(int position) {
        RoleInfo roleInfo = roleInfoList.get(position);

        FormBody.Builder params = new FormBody.Builder();
        params.add("roleID", roleInfo.getRoleID());
        okHttpManager.post(Config.DELETE_STORE_ROLE, params, Config.ConfigAction.DELETE_STORE_ROLE_SUCCESS, this);
    }

    /**
     * Sends an empty form. It is also the refresh step after a successful add or delete, which is
     * why it fetches the OkHttpManager instance again each time.
     */
    private void getRoleData() {
        okHttpManager = OkHttpManager.getInstance();
        FormBody.Builder params = new FormBody.Builder();
        okHttpManager.post(Config.GET_STORE_ROLE_LIST, params, Config.ConfigAction.GET_STORE_ROLE_SUCCESS, this);
    }

    @Override
    public void onSucceed(int action, String result) {
        // Passes the action code as msg.what and the raw response as msg.obj, so all parsing and
        // view updates happen in handleMessage.
        Log.e(getClass().getSimpleName(), result + "--- action=" + action);
        Message message = handler.obtainMessage(action, result);
        handler.sendMessage(message);
    }

    @Override
    public void onError(String errorStr) {
        // The error text travels with the message, but the handler shows only the generic
        // server-error string.
        Message message = handler.obtainMessage(Config.ConfigAction.MSG_FAILED, errorStr);
        handler.sendMessage(message);
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that constructs
     * the activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Config.ConfigAction.GET_STORE_ROLE_SUCCESS:// 获取角色列表
                    Map<String, Object> roleMap = JsonParser.getRoleList((String) msg.obj);
                    // A ret_code of "0" means success; any other code shows the server's ret_info
                    // text instead.
                    if (!((String) roleMap.get("ret_code")).equals("0")) {// 失败返回信息
                        ToastUtil.showToast(getBaseContext(), (String) roleMap.get("ret_info"));// 错误信息
                    } else {
                        List<RoleInfo> roleInfos = (List<RoleInfo>) roleMap.get("role_info_list");
                        // A missing list leaves the current rows untouched.
                        if (roleInfos != null) {
                            roleList.clear();
                            roleInfoList.clear();

                            // Names are copied in the same order the RoleInfo objects are appended
                            // below, which keeps positions aligned between the two lists.
                            for (int i = 0; i < roleInfos.size(); i++) {
                                roleList.add(roleInfos.get(i).getRoleName());
                            }

                            roleInfoList.addAll(roleInfos);

                            arrayAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case Config.ConfigAction.ADD_STORE_ROLE_SUCCESS:// 添加角色
                    Map<String, Object> addMap = JsonParser.commonParse((String) msg.obj);
                    if (!((String) addMap.get("ret_code")).equals("0")) {// 失败返回信息
                        ToastUtil.showToast(getBaseContext(), (String) addMap.get("ret_info"));// 错误信息
                    } else {// 重新获取角色列表
                        getRoleData();
                    }
                    break;
                case Config.ConfigAction.DELETE_STORE_ROLE_SUCCESS:// 删除角色
                    Map<String, Object> map = JsonParser.commonParse((String) msg.obj);
                    if (!((String) map.get("ret_code")).equals("0")) {// 失败返回信息
                        ToastUtil.showToast(getBaseContext(), (String) map.get("ret_info"));// 错误信息
                    } else {// 重新获取角色列表
                        getRoleData();
                    }
                    break;
                case Config.ConfigAction.MSG_FAILED:
                    ToastUtil.showToast(getBaseContext(), getResources().getString(R.string.server_error));
                    break;
            }
        }
    };

    /**
     * The add row can only be tapped when it is visible, which onCreate limits to managers.
     */
    @OnClick({R.id.iv_back, R.id.rl_add_role})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_add_role:
                showPopupWindow();
                break;
        }
    }
}
