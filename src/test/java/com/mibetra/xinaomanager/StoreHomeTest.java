/*
 * Exercises the store home and the screens its dashboard and menu open, signed in as the seeded
 * 店长. Most tests start from home(), which waits until the menu grid has an adapter, then click
 * views or tap adapter cells. They check the next started intent, toasts, dialog messages or
 * backend.state(). The notice test builds its list screen with an ActivityController so it can
 * pause and resume that screen around each detail screen. The last test checks SpecialCalendar's
 * date arithmetic directly, with no screen.
 */
package com.mibetra.xinaomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.activity.CaptureActivity;
import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;
import com.mibetra.xinaomanager.model.bean.NotificationInfo;
import com.mibetra.xinaomanager.ui.activity.BusinessHomeActivity;
import com.mibetra.xinaomanager.ui.activity.KaoQinActivity;
import com.mibetra.xinaomanager.ui.activity.MyPassportActivity;
import com.mibetra.xinaomanager.ui.activity.NotificationActivity;
import com.mibetra.xinaomanager.ui.activity.NotificationDeatilsActivity;
import com.mibetra.xinaomanager.ui.activity.RoleManageActivity;
import com.mibetra.xinaomanager.ui.activity.SellDataListActivity;
import com.mibetra.xinaomanager.ui.activity.StorePersonnelActivity;
import com.mibetra.xinaomanager.ui.activity.StoreTodayDealActivity;
import com.mibetra.xinaomanager.ui.activity.WorkApplyActivity;
import com.mibetra.xinaomanager.utils.SpecialCalendar;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The store home: dashboard, menu, logo, today's to-do, scan, attendance, notices. */
public class StoreHomeTest extends AppTestBase {

    /** The store's home, signed in, with its menu loaded. */
    private static BusinessHomeActivity home() {
        signIn("13900000001");
        BusinessHomeActivity home = start(BusinessHomeActivity.class);
        // The grid gets its adapter only once the menu reply has been applied. Before that it is
        // null, and menu() and the grid loops would fail.
        waitFor("the menu", () -> grid(home).getAdapter() != null);
        return home;
    }

    private static AdapterView<?> grid(Activity activity) {
        return (AdapterView<?>) activity.findViewById(R.id.gv_item);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps a cell of a list or grid, as a finger would. */
    private static void tap(AdapterView<?> list, int position) {
        // Passes a real row view rather than null, so click handlers that read the tapped view get
        // one.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Taps the home's menu cell of that key. */
    private static void menu(BusinessHomeActivity home, String key) {
        // Taps every cell whose key matches. If no cell matches, nothing is tapped and the
        // caller's next(...) fails.
        for (int i = 0; i < grid(home).getAdapter().getCount(); i++) {
            if (((HomeTitleInfo) grid(home).getAdapter().getItem(i)).getTitle().equals(key)) tap(grid(home), i);
        }
    }

    @Test
    public void theDashboardShowsTheStore() {
        BusinessHomeActivity home = home();
        waitFor("the dashboard", () -> text(home, R.id.tv_shanghu_name).equals("星光咖啡"));
        // Two items to do, matching the two messages listed on today's to-do screen.
        assertEquals("2", text(home, R.id.tv_daiban_count));
        assertEquals("0", text(home, R.id.tv_deal_now_counts));
        // the brand name and ten of the eleven store-info fields (no remark)
        assertEquals("91%", text(home, R.id.tv_data_pecent));
        assertEquals("李明", text(home, R.id.tv_louwu_name));
        assertEquals("13000000002", text(home, R.id.tv_louwu_phone));
        assertEquals("孙丽", text(home, R.id.tv_shangguang_name));
        assertEquals("13900000002", text(home, R.id.tv_shangguang_phone));
    }

    @Test
    public void eachMenuCellShowsItsIconAndOpensWhatItSays() {
        BusinessHomeActivity home = home();
        Map<String, Class<?>> opens = new HashMap<>();
        opens.put("Menu_KaoQin", KaoQinActivity.class);
        opens.put("Menu_XiaoShouShuJuTi", SellDataListActivity.class);
        opens.put("Menu_TongZhi", NotificationActivity.class);
        opens.put("Menu_BanShiShenQing", WorkApplyActivity.class);
        opens.put("Menu_RenYuanGuanli", StorePersonnelActivity.class);
        opens.put("Menu_JueSeGuanLi", RoleManageActivity.class);
        opens.put("Menu_DianZiTongXingZheng", MyPassportActivity.class);
        AdapterView<?> grid = grid(home);
        // This user's menu has ten cells.
        assertEquals(10, grid.getAdapter().getCount());
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            HomeTitleInfo cell = (HomeTitleInfo) grid.getAdapter().getItem(i);
            View view = grid.getAdapter().getView(i, null, grid);
            assertEquals(cell.getTitleName(), ((TextView) view.findViewById(R.id.tv_menu_name)).getText().toString());
            // Uses the menu key as the message, and fails if the cell's icon resource id is 0.
            assertNotEquals(cell.getTitle(), 0, cell.getIcon());
            assertNotNull(((ImageView) view.findViewById(R.id.iv_menu_icon)).getDrawable());
            // Clears earlier toasts so that toast() after this tap reports only this cell's toast.
            ShadowToast.reset();
            tap(grid, i);
            // getNextStartedActivity consumes the intent, so each cell sees only the start its own
            // tap made.
            Intent started = shadowOf(home).getNextStartedActivity();
            if (opens.containsKey(cell.getTitle())) {
                assertEquals(opens.get(cell.getTitle()).getName(), started.getComponent().getClassName());
            } else {
                // A cell outside the map starts nothing and shows the no_update string instead.
                assertNull(cell.getTitle(), started);
                assertEquals(home.getString(R.string.no_update), toast());
            }
        }
    }

    @Test
    public void aNewLogoIsSavedAndTheDashboardShowsIt() throws Exception {
        BusinessHomeActivity home = home();
        click(home.findViewById(R.id.iv_shanghu_icon));
        pickFromAlbum(home, picture("logo", Color.BLUE));
        JsonObject brand = Backend.find(backend.list("brands"), "brandID", "b1");
        // The logo is saved asynchronously after the upload, so the brand record is polled until
        // the field is set.
        waitFor("the saved logo", () -> !Backend.str(brand, "logo").isEmpty());
        // The logo is stored as a URL. Its path alone is what names the upload and what appears in
        // the request log.
        String path = URI.create(Backend.str(brand, "logo")).getPath();
        assertNotNull(backend.upload(path));
        // the home, shown again, loads the new logo
        start(BusinessHomeActivity.class);
        // The new home loads the logo from the server, so the request log gains the logo's path.
        waitFor("the logo's download", () -> backend.requests().contains(path));
    }

    @Test
    public void todaysToDoListsTheStoresMessagesAndOpensThem() {
        BusinessHomeActivity home = home();
        click(home.findViewById(R.id.rl_today_daiban));
        StoreTodayDealActivity deal = next(home, StoreTodayDealActivity.class);
        assertEquals(deal.getString(R.string.store_today_deal), text(deal, R.id.tv_title));
        AdapterView<?> list = (AdapterView<?>) deal.findViewById(R.id.lv_notification);
        // The screen lists the store's two messages.
        waitFor("the messages", () -> list.getAdapter().getCount() == 2);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("商户季度例会", ((TextView) row.findViewById(R.id.tv_noti_title)).getText().toString());
        assertEquals("需签收", ((TextView) row.findViewById(R.id.tv_need_accept)).getText().toString());
        tap(list, 0);
        Intent details = shadowOf(deal).getNextStartedActivity();
        assertEquals(NotificationDeatilsActivity.class.getName(), details.getComponent().getClassName());
        // The detail intent carries the whole NotificationInfo as a Serializable extra under
        // notification_info.
        assertEquals("商户季度例会", ((NotificationInfo) details.getSerializableExtra("notification_info")).getNotiTitle());
    }

    @Test
    public void scanningTheSignInCodeSignsTheStoreIn() {
        BusinessHomeActivity home = home();
        click(home.findViewById(R.id.iv_scan));
        // The scanner is started for a result, but no camera runs. The scan result is handed back
        // by hand below.
        Intent scanner = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // The scanned text is JSON naming the request path, a type and a place. A successful
        // sign-in ends in a dialog rather than a toast.
        shadowOf(home).receiveResult(scanner, 161, new Intent().putExtra("qr_scan_result",
                "{\"path\":\"api/brand/v1/scanner.do\",\"type\":\"1\",\"info\":\"1F东门\"}"));
        waitFor("the sign-in", () -> dialog() != null && dialog().isShowing());
        assertEquals("签到成功!", message(dialog()));
        JsonArray attendance = backend.state().getAsJsonObject("store").getAsJsonArray("attendance");
        // The newest attendance entry is the one this scan added. It is dated today as yyyyMMdd
        // and its text includes the scanned place.
        JsonObject record = attendance.get(attendance.size() - 1).getAsJsonObject();
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), Backend.str(record, "date"));
        assertTrue(Backend.str(record, "thing"), Backend.str(record, "thing").contains("1F东门"));

        // a code that is not a sign-in code
        dialog().dismiss();
        click(home.findViewById(R.id.iv_scan));
        scanner = shadowOf(home).getNextStartedActivityForResult().intent;
        // A code that is not this JSON is rejected on the device. The test only idles, with no
        // wait for a server reply, before reading the dialog.
        shadowOf(home).receiveResult(scanner, 161, new Intent().putExtra("qr_scan_result", "https://example.com/shop"));
        idle();
        assertTrue(dialog().isShowing());
        assertEquals("解析失败!", message(dialog()));
    }

    @Test
    public void attendanceShowsAMonthAndADaysRecords() {
        BusinessHomeActivity home = home();
        menu(home, "Menu_KaoQin");
        KaoQinActivity kaoqin = next(home, KaoQinActivity.class);
        assertEquals(kaoqin.getString(R.string.kaoqin), text(kaoqin, R.id.tv_title));
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月", text(kaoqin, R.id.tv_month));
        // to November 2026, where the seed has records
        int months = (now.get(Calendar.YEAR) - 2026) * 12 + now.get(Calendar.MONTH) - Calendar.NOVEMBER;
        for (; months > 0; months--) click(kaoqin.findViewById(R.id.tv_last_month));
        for (; months < 0; months++) click(kaoqin.findViewById(R.id.tv_next_month));
        assertEquals("2026年11月", text(kaoqin, R.id.tv_month));
        // 1 November 2026 is a Sunday, the first cell: the 5th is the fifth
        tap((AdapterView<?>) kaoqin.findViewById(R.id.gv_calendar), 4);
        AdapterView<?> records = (AdapterView<?>) kaoqin.findViewById(R.id.lv_kaoqin);
        waitFor("the day's records", () -> records.getAdapter().getCount() == 2);
        // Each record is one string of time, kind and name.
        assertEquals("08:56 上班签到 张晓", records.getAdapter().getItem(0));
        assertEquals("18:02 下班签退 张晓", records.getAdapter().getItem(1));
    }

    @Test
    public void aNoticeAndAMeetingAreSignedFor() {
        BusinessHomeActivity home = home();
        menu(home, "Menu_TongZhi");
        // Built with a controller so the list can be paused while a detail screen is open and
        // resumed afterwards, which is when it reloads.
        ActivityController<NotificationActivity> screen =
                Robolectric.buildActivity(NotificationActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        AdapterView<?> list = (AdapterView<?>) screen.get().findViewById(R.id.lv_notification);
        waitFor("the messages", () -> list.getAdapter().getCount() == 2);
        for (int i = 0; i < 2; i++) {
            String title = ((NotificationInfo) list.getAdapter().getItem(i)).getNotiTitle();
            tap(list, i);
            screen.pause();
            NotificationDeatilsActivity details = next(screen.get(), NotificationDeatilsActivity.class);
            waitFor("the details", () -> !text(details, R.id.tv_notify_content).isEmpty());
            assertEquals(title, text(details, R.id.tv_notify_title));
            click(details.findViewById(R.id.rl_qianshou));
            // Signing for a message goes to the server, so the test waits for the success toast.
            waitFor("the signature", () -> "签收成功!".equals(toast()));
            assertTrue(details.isFinishing());
            // Clears that toast so the next pass waits for a fresh one.
            ShadowToast.reset();
            screen.resume();
            int row = i;
            // A collect state of "2" is what the row then shows as 已签收.
            waitFor("the list, signed for", () -> ((NotificationInfo) list.getAdapter().getItem(row)).getCollectState().equals("2"));
        }
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("已签收", ((TextView) row.findViewById(R.id.tv_need_accept)).getText().toString());
    }

    @Test
    public void specialCalendarRules() {
        SpecialCalendar calendar = new SpecialCalendar();
        // Leap years follow the Gregorian rule: 2024 divides by 4, 2000 by 400, and 1900 is a
        // century not divisible by 400.
        assertTrue(calendar.isLeapYear(2024));
        assertTrue(calendar.isLeapYear(2000));
        assertFalse(calendar.isLeapYear(1900));
        assertFalse(calendar.isLeapYear(2026));
        // Months here count from 1, so 2 is February and 11 is November.
        assertEquals(29, calendar.getDaysOfMonth(true, 2));
        assertEquals(28, calendar.getDaysOfMonth(false, 2));
        assertEquals(30, calendar.getDaysOfMonth(false, 11));
        assertEquals(31, calendar.getDaysOfMonth(false, 12));
        // January's previous month, as CalendarAdapter asks for it: December
        assertEquals(31, calendar.getDaysOfMonth(false, 0));
        // the weekday of the 1st, Sunday 0: the leading cells of the month grid
        assertEquals(0, calendar.getWeekDayOfMonth(2026, 11));
        // 1 January 2026 is a Thursday, giving 4 with Sunday as 0.
        assertEquals(4, calendar.getWeekDayOfMonth(2026, 1));
        // 1 October 2024 is a Tuesday, giving 2.
        assertEquals(2, calendar.getWeekDayOfMonth(2024, 10));
    }
}
