/*
 * Walks repair requests through the workflow held by `backend`, from a store's request to the
 * repairman's completion and building affairs' approvals. The helpers at the bottom post the same
 * API calls the app makes. request() starts a paid or free process, dispatch() completes the
 * dispatcher's task toward a repairman, and tasksOf() reads an account's tasks. That lets a test
 * put the process at any step before opening the screen it checks. Each step belongs to a
 * different role, so tests switch accounts with signIn() in between. settle(), idle() and
 * waitFor() let replies reach the UI before rows, texts and preferences are read.
 */
package com.mibetra.xinaomanager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.mibetra.xinaomanager.model.bean.HandleManagerInfo;
import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;
import com.mibetra.xinaomanager.model.bean.NotificationInfo;
import com.mibetra.xinaomanager.model.bean.RepairsDisposeInfo;
import com.mibetra.xinaomanager.ui.activity.AdminRepairsDetailsActivity;
import com.mibetra.xinaomanager.ui.activity.BusinessHomeActivity;
import com.mibetra.xinaomanager.ui.activity.CheckDayReportActivity;
import com.mibetra.xinaomanager.ui.activity.LoginActivity;
import com.mibetra.xinaomanager.ui.activity.ManagerHomeActivity;
import com.mibetra.xinaomanager.ui.activity.RepairListActivity;
import com.mibetra.xinaomanager.ui.activity.RepairsActivity;
import com.mibetra.xinaomanager.ui.activity.RepairsBohuiDetailsActivity;
import com.mibetra.xinaomanager.ui.activity.RepairsDisposeActivity;
import com.mibetra.xinaomanager.ui.activity.RepairsDisposeDetailsActivity;
import com.mibetra.xinaomanager.ui.activity.RepairsFinishActivity;
import com.mibetra.xinaomanager.ui.activity.RepairsFinishDetailsActivity;
import com.mibetra.xinaomanager.ui.activity.RepairsNotificationBohuiActivity;
import com.mibetra.xinaomanager.ui.activity.RepairsSubmitActivity;
import com.mibetra.xinaomanager.ui.activity.SupplementMalfunctionActivity;
import com.mibetra.xinaomanager.ui.activity.WorkCheckActivity;
import com.mibetra.xinaomanager.ui.activity.WorkCheckDetailsActivity;
import com.mibetra.xinaomanager.ui.activity.WuyeXunjianActivity;
import com.mibetra.xinaomanager.utils.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;


import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.util.ReflectionHelpers;

/**
 * The manager's home, the repair workflow from the store's request to the repairman's completion, and
 * the approvals, against the server stand-in's workflow.
 */
public class RepairsTest extends AppTestBase {
    /**
     * Phones of the seeded accounts by role: a store, building affairs, the property dispatcher
     * and a repairman. request() routes free requests to LOUWU and paid ones to WUYE.
     */
    private static final String STORE = "13900000001";
    private static final String LOUWU = "13000000002";
    private static final String WUYE = "13000000003";
    private static final String REPAIRMAN = "13000000004";

    @Test
    public void managerHomeShowsWhoIsSignedInAndWhatWaits() {
        // One free request waiting for LOUWU is what tv_daishenpi counts as 1 below.
        request("1", "门锁损坏");
        backend.accountByTel(LOUWU).addProperty("lastLoginTime", "2026-12-01 09:00");
        // Formatted as submitdayreport takes it; the first four characters of this string are the
        // year sent alongside.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        signIn(STORE);
        post("api/brand/v1/submitdayreport.do", "year", today.substring(0, 4), "dayStr", today, "reportAmount", "1200");
        signIn(LOUWU);
        post("api/admin/v1/addtour.do", "tourName", "今日巡检", "inspectID", "i1", "marketAreaID", "m1", "brandIds", "b1");
        ManagerHomeActivity home = start(ManagerHomeActivity.class);
        // Lets the home's several requests come back before any text is read.
        settle();
        assertEquals("李明", text(home, R.id.tv_manager_name));
        assertEquals("上次登录: 2026-12-01 09:00", text(home, R.id.tv_last_login));
        assertEquals("1", text(home, R.id.tv_daishenpi));
        assertEquals("1", text(home, R.id.tv_today_baobiao));
        // the two seeded day reports and today's wait for the audit
        assertEquals("3", text(home, R.id.tv_xiaoshou_shencha));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日").format(new Date()), text(home, R.id.tv_time_now));
        // Besides showing the name, the home keeps it in preferences under manager_wuye_name.
        assertEquals("李明", prefs().getString("manager_wuye_name", ""));
    }

    @Test
    public void managerMenusDependOnTheKindAndOpenTheirScreens() {
        signIn(WUYE);
        ManagerHomeActivity home = start(ManagerHomeActivity.class);
        settle();
        AdapterView<?> grid = home.findViewById(R.id.gv_manager_home);
        // WUYE's menu has three cells and hides the sales-audit row, while LOUWU's below has five
        // and shows it; the header text also changes between 待处理事项 and 待审批事项.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.GONE, home.findViewById(R.id.rl_xiaoshou_shencha).getVisibility());
        assertEquals("待处理事项", text(home, R.id.tv_is_shenpi));
        // getView with a null convertView inflates a fresh cell, so its label can be read without
        // the grid laying out.
        assertEquals("报修处理", text(grid.getAdapter().getView(1, null, grid), R.id.tv_menu_name));
        assertEquals(R.drawable.icon_baoxiuchuli, ((HomeTitleInfo) grid.getAdapter().getItem(1)).getIcon());
        // opened() clicks a cell and returns the class of the activity the home then starts.
        assertEquals(WuyeXunjianActivity.class.getName(), opened(home, grid, 0));
        assertEquals(RepairsDisposeActivity.class.getName(), opened(home, grid, 1));
        // This third cell starts no screen and only shows the no_update toast.
        grid.performItemClick(null, 2, 2);
        assertEquals(context().getString(R.string.no_update), toast());

        // A new home is started after switching, since the menu is built from the account signed
        // in when the home is created.
        signIn(LOUWU);
        home = start(ManagerHomeActivity.class);
        settle();
        grid = home.findViewById(R.id.gv_manager_home);
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rl_xiaoshou_shencha).getVisibility());
        assertEquals("待审批事项", text(home, R.id.tv_is_shenpi));
        assertEquals(R.drawable.icon_shixiangshenpi, ((HomeTitleInfo) grid.getAdapter().getItem(3)).getIcon());
        assertEquals(CheckDayReportActivity.class.getName(), opened(home, grid, 1));
        assertEquals(WorkCheckActivity.class.getName(), opened(home, grid, 3));
    }

    @Test
    public void managerLogsOutFromTheHome() {
        signIn(WUYE);
        ManagerHomeActivity home = start(ManagerHomeActivity.class);
        settle();
        click(home.findViewById(R.id.iv_logout));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The next started activity is the login screen, and is_login is cleared so a later start
        // would not skip it.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertFalse(prefs().getBoolean("is_login", true));
    }

    @Test
    public void storeSubmitsARepairRequestWithAPhotoAndViewsIt() throws Exception {
        signIn(STORE);
        RepairListActivity list = start(RepairListActivity.class);
        settle();
        click(list.findViewById(R.id.tv_title_right));
        RepairsActivity type = next(list, RepairsActivity.class);
        // This choice leads to a free request, which the check on LOUWU's tasks below bears out.
        click(type.findViewById(R.id.ll_wuchang));
        RepairsSubmitActivity form = next(type, RepairsSubmitActivity.class);
        type(form, R.id.et_repair_title, "空调不制冷");
        type(form, R.id.et_repair_address, "2F 收银台");
        type(form, R.id.et_repair_cause, "出风口不出冷风");
        AdapterView<?> photos = form.findViewById(R.id.gv_repairs_img);
        photos.performItemClick(null, 0, 0);
        // pick() goes through the album and waits for the upload, so the form holds the photo's
        // server path before submit.
        pick(form, "aircon", Color.BLUE);
        click(form.findViewById(R.id.rl_submit));
        // A successful submit opens a fresh list rather than returning to the one that started the
        // form.
        RepairListActivity after = next(form, RepairListActivity.class);
        assertEquals("申请成功!", toast());
        settle();

        ListView rows = after.findViewById(R.id.lv_decoration);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("空调不制冷", text(row(rows, 0), R.id.tv_repairs_title));
        assertEquals("已提交", text(row(rows, 0), R.id.tv_repairs_way));
        // a free repair ("1") goes to building affairs first
        assertEquals("空调不制冷", tasksOf(LOUWU).get(0).getRepairsTitle());
        BusinessHomeActivity home = start(BusinessHomeActivity.class);
        // The store home's in-progress count arrives in its own reply, hence the wait before it
        // reads 1.
        waitFor("正在办理", () -> text(home, R.id.tv_deal_now_counts).equals("1"));

        rows.performItemClick(null, 0, 0);
        RepairsSubmitActivity view = next(after, RepairsSubmitActivity.class);
        settle();
        EditText title = view.findViewById(R.id.et_repair_title);
        assertEquals("空调不制冷", title.getText().toString());
        assertEquals("2F 收银台", text(view, R.id.et_repair_address));
        // Opened from a list row, the same form is read-only: the title cannot take focus and the
        // submit button is hidden.
        assertFalse(title.isFocusable());
        assertEquals(View.GONE, view.findViewById(R.id.rl_submit).getVisibility());
        AdapterView<?> shown = view.findViewById(R.id.gv_repairs_img);
        assertEquals(1, shown.getAdapter().getCount());
        String photo = (String) shown.getAdapter().getItem(0);
        // The shown photo is a full URL; the part from /XinaoPlatform/ onward is the path
        // backend.upload() looks it up by, and a non-null result means the uploaded file is there.
        assertTrue(photo, backend.upload(photo.substring(photo.indexOf("/XinaoPlatform/"))) != null);
    }

    @Test
    public void storeSeesItsRejectedRequestAndTheRejectionNotice() {
        request("1", "门锁损坏");
        signIn(LOUWU);
        // With bx_lw_result "1" the store's list later shows this request as 驳回; the second post
        // stores the rejection notice the way the approval screen sends it.
        post("act/completeTask.do", "taskid", tasksOf(LOUWU).get(0).getTaskid(), "userid", LOUWU,
                "bx_lw_result", "1", "group_4_user", WUYE, "bx_lw_desc", "请联系物业前台");
        // msgType "13" marks the notice as a rejection, which is what
        // RepairsNotificationBohuiActivity displays; the three empty imgPath fields send no
        // photos.
        post("api/admin/v1/applyreject.do", "title", "门锁损坏", "fromAccount", STORE, "applyContent", "门锁打不开",
                "msgType", "13", "content", "请联系物业前台", "rejectTime", "2026-12-16 10:00:00",
                "imgPath0", "", "imgPath1", "", "imgPath2", "");

        signIn(STORE);
        RepairListActivity list = start(RepairListActivity.class);
        settle();
        ListView rows = list.findViewById(R.id.lv_decoration);
        // Rows are built through row(), so each position is inflated fresh and read directly.
        assertEquals("驳回", text(row(rows, 0), R.id.tv_repairs_way));
        rows.performItemClick(null, 0, 0);
        RepairsBohuiDetailsActivity rejected = next(list, RepairsBohuiDetailsActivity.class);
        assertEquals("门锁损坏", text(rejected, R.id.tv_repair_title));
        assertEquals("请联系物业前台", text(rejected, R.id.tv_bohui_cause));
        click(rejected.findViewById(R.id.rl_submit));
        // The button on the rejection screen starts RepairsActivity, so the store can file the
        // request again.
        assertEquals(RepairsActivity.class.getName(), shadowOf(rejected).getNextStartedActivity().getComponent().getClassName());

        // the notice on the store's list, opened as the notification list opens a msgType 13
        @SuppressWarnings("unchecked")
        List<NotificationInfo> notices = (List<NotificationInfo>) JsonParser.getNotifycationList(
                post("api/brand/v1/messagepager.do", "page", "1", "pageLength", "99")).get("notification_info");
        assertEquals("13", notices.get(0).getMsgType());
        // The notice screen takes the parsed NotificationInfo as its extra, with no request of its
        // own, so what it shows comes from the message fields.
        RepairsNotificationBohuiActivity notice = start(RepairsNotificationBohuiActivity.class,
                new Intent(context(), RepairsNotificationBohuiActivity.class).putExtra("notification_info", notices.get(0)));
        assertEquals("门锁损坏", text(notice, R.id.tv_repair_title));
        assertEquals("驳回时间", text(notice, R.id.tv_bohui_address));
        // On this screen the address label holds 驳回时间 and the address field the rejection time, as
        // the two asserts before and here show.
        assertEquals("2026-12-16 10:00:00", text(notice, R.id.tv_repair_address));
        assertEquals("门锁打不开", text(notice, R.id.tv_repairs_cause));
        assertEquals("请联系物业前台", text(notice, R.id.tv_bohui_cause));
    }

    @Test
    public void dispatcherSeesARequestWaitingAndThenDispatched() {
        // A paid request ("0") goes straight to WUYE, so it is waiting for dispatch when the
        // screen opens.
        request("0", "水管漏水");
        signIn(WUYE);
        RepairsDisposeActivity dispose = start(RepairsDisposeActivity.class);
        settle();
        ListView all = dispose.findViewById(R.id.lv_repairs);
        assertEquals(1, all.getAdapter().getCount());
        // The requester is shown by the store's name with a label prefix, not by its phone.
        assertEquals("报修人: 星光咖啡", text(row(all, 0), R.id.tv_repairs_person));
        all.performItemClick(null, 0, 0);
        AdminRepairsDetailsActivity waiting = next(dispose, AdminRepairsDetailsActivity.class);
        settle();
        assertEquals("水管漏水", text(waiting, R.id.tv_repairs_title));
        assertEquals("星光咖啡", text(waiting, R.id.tv_repairs_store));
        assertEquals("待派单", text(waiting, R.id.tv_repairs_status));
        click(waiting.findViewById(R.id.iv_back));
        assertTrue(waiting.isFinishing());

        // Dispatch is done through the API; the dispose screen stays open and reloads each tab
        // when it is clicked.
        dispatch();
        click(dispose.findViewById(R.id.rl_my_paidan));
        settle();
        ListView mine = dispose.findViewById(R.id.lv_repairs_my_paidan);
        assertEquals(View.VISIBLE, dispose.findViewById(R.id.srl_refresh_my_paidan).getVisibility());
        // The dispatcher's own tab lists the request as accepted, while its details screen reads
        // 已派单.
        assertEquals("已受理", text(row(mine, 0), R.id.tv_repairs_status));
        mine.performItemClick(null, 0, 0);
        AdminRepairsDetailsActivity dispatched = next(dispose, AdminRepairsDetailsActivity.class);
        assertEquals("已派单", text(dispatched, R.id.tv_repairs_status));
        click(dispose.findViewById(R.id.rl_all_repairs));
        settle();
        // The waiting list reloads empty once the request has been dispatched.
        assertEquals(0, all.getAdapter().getCount());
    }

    @Test
    public void repairmanAddsASupplementCompletesTheRepairAndSeesItFinished() throws Exception {
        request("0", "水管漏水");
        signIn(WUYE);
        dispatch();
        signIn(REPAIRMAN);
        ManagerHomeActivity home = start(ManagerHomeActivity.class);
        settle();
        AdapterView<?> menu = home.findViewById(R.id.gv_manager_home);
        // Cell 1 is the repair-handling menu here too, opening RepairsDisposeActivity.
        menu.performItemClick(null, 1, 1);
        RepairsDisposeActivity dispose = next(home, RepairsDisposeActivity.class);
        settle();
        // A repairman's dispose screen hides the dispatcher's own tab and lists only his tasks.
        assertEquals(View.GONE, dispose.findViewById(R.id.rl_my_paidan).getVisibility());
        ListView all = dispose.findViewById(R.id.lv_repairs);
        all.performItemClick(null, 0, 0);
        RepairsDisposeDetailsActivity task = next(dispose, RepairsDisposeDetailsActivity.class);
        settle();
        ListView records = task.findViewById(R.id.lv_repairs_malfunction);
        // Row 0 of the task's records is the original request, naming the repairman it was
        // dispatched to.
        assertEquals("水管漏水", text(row(records, 0), R.id.tv_repairs_title));
        assertEquals("赵师傅", text(row(records, 0), R.id.tv_repairs_person));

        click(task.findViewById(R.id.rl_supplement_malfunction));
        SupplementMalfunctionActivity supplement = next(task, SupplementMalfunctionActivity.class);
        type(supplement, R.id.et_malfunction_details, "阀门也已老化");
        // a photo handed back from the album goes up re-encoded, and the picture itself stays as it was
        File valve = picture("valve", Color.RED);
        byte[] picked = Files.readAllBytes(valve.toPath());
        // takeSuccess is called directly with the album result, skipping the popup, so the test
        // keeps the file's path and can compare its bytes after the upload.
        supplement.takeSuccess(new TResult(new ArrayList<>(Arrays.asList(new TImage(valve.getPath())))));
        settle();
        assertArrayEquals(picked, Files.readAllBytes(valve.toPath()));
        click(supplement.findViewById(R.id.rl_submit));
        settle();
        assertEquals("补充完成", toast());
        assertTrue(supplement.isFinishing());
        // A second supplement, text only, so the task ends with two supplements, one with a photo
        // and one without.
        click(task.findViewById(R.id.rl_supplement_malfunction));
        SupplementMalfunctionActivity plain = next(task, SupplementMalfunctionActivity.class);
        type(plain, R.id.et_malfunction_details, "水压偏低");
        click(plain.findViewById(R.id.rl_submit));
        settle();
        // The task screen does not reload by itself; pulling fires its refresh so the new
        // supplements are listed.
        pull(task, R.id.srl_refresh);
        // One row for the request plus the two supplements.
        assertEquals(1 + 2, records.getAdapter().getCount());
        assertEquals("阀门也已老化", text(row(records, 1), R.id.tv_repairs_desc));
        // a row drawn again for a record without photos shows none of the earlier record's
        Adapter supplements = ((HeaderViewListAdapter) records.getAdapter()).getWrappedAdapter();
        View recycled = supplements.getView(0, null, records);
        // The recycled row is measured and laid out at 480 px wide, as a list would do before
        // reusing it.
        recycled.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0);
        recycled.layout(0, 0, recycled.getMeasuredWidth(), recycled.getMeasuredHeight());
        supplements.getView(0, recycled, records);
        ImageView photo = recycled.findViewById(R.id.iv_error_img);
        waitFor("the supplement's photo", () -> photo.getDrawable() != null);
        // Rebinding the same view to the text-only supplement has to clear the image left from the
        // first.
        supplements.getView(1, recycled, records);
        assertNull(photo.getDrawable());

        click(task.findViewById(R.id.rl_repairs_finish));
        RepairsFinishActivity finish = next(task, RepairsFinishActivity.class);
        // The completion form fills in the repairman's name, and shows a time that is kept to
        // compare with the finished record.
        assertEquals("赵师傅", text(finish, R.id.et_repair_man));
        String time = text(finish, R.id.tv_repairs_time);
        type(finish, R.id.et_repair_desc, "更换了阀门和水管");
        AdapterView<?> photos = finish.findViewById(R.id.gv_repairs_finish);
        photos.performItemClick(null, 0, 0);
        pick(finish, "pipe", Color.GREEN);
        click(finish.findViewById(R.id.rl_submit));
        RepairsDisposeActivity after = next(finish, RepairsDisposeActivity.class);
        assertEquals("提交成功!", toast());
        settle();
        // After completion the task is no longer among the repairman's current ones.
        assertEquals(0, ((ListView) after.findViewById(R.id.lv_repairs)).getAdapter().getCount());

        click(after.findViewById(R.id.rl_dispose_finish));
        settle();
        ListView finished = after.findViewById(R.id.lv_repairs_finish);
        assertEquals("已完成", text(row(finished, 0), R.id.tv_repairs_status));
        finished.performItemClick(null, 0, 0);
        RepairsFinishDetailsActivity details = next(after, RepairsFinishDetailsActivity.class);
        settle();
        ListView done = details.findViewById(R.id.lv_decoration);
        // Request, two supplements and the completion record, which is row 3.
        assertEquals(1 + 2 + 1, done.getAdapter().getCount());
        assertEquals("水管漏水", text(row(done, 0), R.id.tv_repairs_title));
        assertEquals("赵师傅", text(row(done, 0), R.id.tv_repairs_person));
        assertEquals("阀门也已老化", text(row(done, 1), R.id.tv_repairs_desc));
        assertEquals("赵师傅", text(row(done, 3), R.id.tv_repairs_man));
        assertEquals(time, text(row(done, 3), R.id.tv_complete_time));
        assertEquals("更换了阀门和水管", text(row(done, 3), R.id.tv_finish_desc));
    }

    @Test
    public void buildingAffairsPassOneRequestAndRejectAnother() {
        request("1", "门锁损坏");
        request("1", "灯不亮");
        signIn(LOUWU);
        WorkCheckActivity check = start(WorkCheckActivity.class);
        settle();
        ListView pending = check.findViewById(R.id.lv_work_apply);
        assertEquals(2, pending.getAdapter().getCount());
        // The request made second is listed first.
        assertEquals("灯不亮", text(row(pending, 0), R.id.tv_repairs_title));

        pending.performItemClick(null, 0, 0);
        WorkCheckDetailsActivity passing = next(check, WorkCheckDetailsActivity.class);
        assertEquals("星光咖啡", text(passing, R.id.tv_store_name));
        click(passing.findViewById(R.id.rl_pass));
        settle();
        assertEquals("已通过", text(passing, R.id.tv_finish_status));
        assertEquals(View.GONE, passing.findViewById(R.id.rl_status).getVisibility());
        // Passing moves the request on to WUYE's tasks.
        assertEquals("灯不亮", tasksOf(WUYE).get(0).getRepairsTitle());

        pending.performItemClick(null, 1, 1);
        WorkCheckDetailsActivity rejecting = next(check, WorkCheckDetailsActivity.class);
        click(rejecting.findViewById(R.id.rl_bohui));
        // The rejection reason is typed into a popup on the same screen, reached through popup().
        View reason = popup().getContentView();
        type(reason, R.id.et_bohui_causer, "请联系物业前台");
        click(reason.findViewById(R.id.rl_sure));
        settle();
        assertEquals("已驳回", text(rejecting, R.id.tv_finish_status));
        assertEquals(View.VISIBLE, rejecting.findViewById(R.id.ll_bohui_cause).getVisibility());
        // lastMessage() holds the message the rejection sent; its content is the reason typed in
        // the popup.
        assertEquals("请联系物业前台", lastMessage().get("content").getAsString());

        click(check.findViewById(R.id.rl_check_over));
        settle();
        ListView done = check.findViewById(R.id.lv_finish_work_apply);
        // Both requests, the passed and the rejected, now appear under the finished tab, the
        // rejected one at position 1.
        assertEquals(2, done.getAdapter().getCount());
        assertEquals("门锁损坏", text(row(done, 1), R.id.tv_repairs_title));
        done.performItemClick(null, 1, 1);
        WorkCheckDetailsActivity finished = next(check, WorkCheckDetailsActivity.class);
        settle();
        assertEquals(View.GONE, finished.findViewById(R.id.rl_status).getVisibility());
        assertEquals("已驳回", text(finished, R.id.tv_finish_status));
        assertEquals("请联系物业前台", text(finished, R.id.tv_bohui_cause));
        assertEquals("门锁打不开", text(finished, R.id.tv_apply_desc));

        // the pending list's reply, come back after the switch to 验收后, leaves the shown list alone
        check.onSucceed(10037, post("act/getTasksByUser.do", "userid", LOUWU, "type", "0"));
        idle();
        // The finished list keeps its two rows, so a reply for the pending list is not drawn over
        // it.
        assertEquals(2, done.getAdapter().getCount());
    }

    @Test
    public void formsRefuseWhatIsMissing() throws Exception {
        signIn(STORE);
        // repairs_type "0" opens the form for a new paid request without going through the type
        // screen.
        RepairsSubmitActivity form = start(RepairsSubmitActivity.class,
                new Intent(context(), RepairsSubmitActivity.class).putExtra("repairs_type", "0"));
        click(form.findViewById(R.id.rl_submit));
        // The empty title is refused as the field's error; the next refusals are toasts.
        assertEquals("请填写报修标题", ((EditText) form.findViewById(R.id.et_repair_title)).getError().toString());
        type(form, R.id.et_repair_title, "漏水");
        type(form, R.id.et_repair_address, "1F");
        type(form, R.id.et_repair_cause, "水管漏水");
        click(form.findViewById(R.id.rl_submit));
        // With all text filled in, the missing photo is the next thing refused.
        assertEquals("请上传现场图片", toast());

        SupplementMalfunctionActivity supplement = start(SupplementMalfunctionActivity.class,
                new Intent(context(), SupplementMalfunctionActivity.class).putExtra("task_id", "1"));
        click(supplement.findViewById(R.id.rl_submit));
        assertEquals("请补充故障内容", toast());
        // a picture that can't be read is not sent, and the screen goes on
        File broken = new File(context().getCacheDir(), "broken.jpg");
        Files.write(broken.toPath(), "not a picture".getBytes());
        // Robolectric is told to reject invalid image data, so decoding the broken file fails
        // instead of yielding a bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        supplement.takeSuccess(new TResult(new ArrayList<>(Arrays.asList(new TImage(broken.getPath())))));
        // No assertion follows; the screen must only keep running after the failed decode.
        idle();

        // the completion form checks the repairman's name, the time and the photos (not the description)
        RepairsFinishActivity finish = start(RepairsFinishActivity.class,
                new Intent(context(), RepairsFinishActivity.class).putExtra("task_id", "1"));
        // The name is cleared first because the form can fill it in.
        type(finish, R.id.et_repair_man, "");
        click(finish.findViewById(R.id.rl_submit));
        assertEquals("填写维修人姓名!", toast());
        type(finish, R.id.et_repair_man, "赵师傅");
        click(finish.findViewById(R.id.rl_submit));
        assertEquals("请上传现场图片", toast());

        RepairsDisposeInfo request = new RepairsDisposeInfo();
        // Only a date is set on the request, enough for the details screen to open; the popup's
        // empty-reason check runs before anything else is used.
        request.setRepairsDate(String.valueOf(System.currentTimeMillis()));
        WorkCheckDetailsActivity check = start(WorkCheckDetailsActivity.class,
                new Intent(context(), WorkCheckDetailsActivity.class).putExtra("repairs_details_info", request));
        click(check.findViewById(R.id.rl_bohui));
        click(popup().getContentView().findViewById(R.id.rl_sure));
        assertEquals("请输入驳回原因!", toast());
        assertTrue(popup().isShowing());
        // None of the refusals above sent anything to the backend.
        assertEquals(0, backend.requests().size());

        // a photo whose upload has not come back yet does not count
        pickWithoutTheReply(finish, finish.findViewById(R.id.gv_repairs_finish));
        click(finish.findViewById(R.id.rl_submit));
        pickWithoutTheReply(form, form.findViewById(R.id.gv_repairs_img));
        click(form.findViewById(R.id.rl_submit));
        settle();
        // Neither the completion call nor getNextHandle reached the backend, so both forms held
        // back while their uploads were unanswered.
        assertFalse(backend.requests().contains(Backend.ROOT + "act/completeTask.do"));
        assertFalse(backend.requests().contains(Backend.ROOT + "act/getNextHandle.do"));

        // a supplement the server refuses (no such task) is not shown as done
        type(supplement, R.id.et_malfunction_details, "阀门也已老化");
        click(supplement.findViewById(R.id.rl_submit));
        settle();
        assertEquals(context().getString(R.string.server_error), toast());
        assertFalse(supplement.isFinishing());
    }

    // ---- helpers

    /** A store's repair request, started as RepairsSubmitActivity starts one: "0" paid, "1" free. */
    private static void request(String type, String title) {
        // businessKey is fixed; the group key and its account follow the type, group_4_user with
        // WUYE for "0" and group_3_user with LOUWU for "1", and ismoney carries the type itself.
        post("act/startActiviti.do", "title", title, "site", "1F 卫生间", "descript", "门锁打不开",
                "businessKey", "baoxiustart", type.equals("0") ? "group_4_user" : "group_3_user",
                type.equals("0") ? WUYE : LOUWU, "processDefinitionkey", "baoxiupro", "applyUserId", STORE,
                "ismoney", type);
    }

    /** The property dispatcher hands his open task to the repairman (the app has no screen for it). */
    @SuppressWarnings("unchecked")
    private static void dispatch() {
        // Asks for the handlers of the baoxiu_wxg step and takes the first one's id, then
        // completes WUYE's first task naming that id as group_5_user. It needs a paid request
        // already waiting with WUYE.
        String repairman = ((List<HandleManagerInfo>) JsonParser.getHandleManagerInfos(
                post("act/getNextHandle.do", "processDefinitionkey", "baoxiupro", "actvitiid", "baoxiu_wxg"))
                .get("handle_manager_info")).get(0).getId();
        post("act/completeTask.do", "taskid", tasksOf(WUYE).get(0).getTaskid(), "userid", WUYE,
                "group_5_user", repairman);
    }

    @SuppressWarnings("unchecked")
    private static List<RepairsDisposeInfo> tasksOf(String account) {
        // Lists the account's tasks with type "0" and parses them into RepairsDisposeInfo; the
        // parser returns the list under admin_repairs_list.
        return (List<RepairsDisposeInfo>) JsonParser.getAdminRepairsList(
                post("act/getTasksByUser.do", "userid", account, "type", "0")).get("admin_repairs_list");
    }

    /** Picks a photo from the album in the open take-photo popup and waits for its upload. */
    private static void pick(Activity activity, String name, int color) throws Exception {
        // The popup has to be open already; the caller clicks the grid's add cell first.
        pickFromAlbum(activity, picture(name, color));
        settle();
    }

    /** Picks a photo for the grid's add cell and lets the screen take it in, but not its upload's reply. */
    private static void pickWithoutTheReply(Activity activity, AdapterView<?> grid) throws Exception {
        // In a grid with no photos, position 0 is the add cell that opens the take-photo popup.
        grid.performItemClick(null, 0, 0);
        click(popup().getContentView().findViewById(R.id.tv_pick_album));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The album's answer is handed straight back with a file URI. The loop below then runs
        // main-looper tasks one at a time until the grid has a second cell, the photo beside the
        // add cell, so the upload's reply is left unprocessed.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("late", Color.GRAY))));
        while (grid.getAdapter().getCount() < 2) shadowOf(Looper.getMainLooper()).runOneTask();
    }

    /** Pulls a list down to refresh it. */
    private static void pull(Activity activity, int id) {
        // SwipeRefreshLayout keeps its listener in the private field mListener; taking it by
        // reflection fires the refresh without a drag gesture.
        SwipeRefreshLayout.OnRefreshListener listener =
                ReflectionHelpers.getField(activity.findViewById(id), "mListener");
        listener.onRefresh();
        settle();
    }

    /** The activity a grid cell starts. */
    private static String opened(Activity home, AdapterView<?> grid, int position) {
        grid.performItemClick(null, position, position);
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    private static View row(ListView list, int position) {
        // A null convertView inflates a fresh row on each call, so rows read this way never share
        // a view.
        return list.getAdapter().getView(position, null, list);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void type(View view, int id, String text) {
        ((EditText) view.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static android.content.SharedPreferences prefs() {
        // The same preferences file the app keeps its session and cached values in.
        return context().getSharedPreferences("XinaoConfigInfo", Context.MODE_PRIVATE);
    }
}
