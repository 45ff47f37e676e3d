/*
 * Robolectric tests that drive the store's sales-report screens and the manager's day audit
 * through their views, against a backend whose seeded reports fix every expected row. Each test
 * signs in as one of two accounts, starts an activity, clicks views and then waits for the
 * asynchronous replies to reach lists or text views before asserting. Screens are chained: the
 * activity launched from a click is picked up with next, so assertions follow the user's path from
 * list to form to status. Private helpers flatten list rows into space-joined strings, set the
 * date picker's number pickers and reach each tab's list through the pager's adapter.
 */
package com.mibetra.xinaomanager;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Backend;

import com.google.gson.JsonObject;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.mibetra.xinaomanager.model.bean.NotificationInfo;
import com.mibetra.xinaomanager.ui.activity.CheckDayReportActivity;
import com.mibetra.xinaomanager.ui.activity.DataReportActivity;
import com.mibetra.xinaomanager.ui.activity.DisposeSellDataReportActivity;
import com.mibetra.xinaomanager.ui.activity.RepeatReportSubmitActivity;
import com.mibetra.xinaomanager.ui.activity.ReportHistoryDetalisActivity;
import com.mibetra.xinaomanager.ui.activity.ResetSellReportActivity;
import com.mibetra.xinaomanager.ui.activity.SellDataHistoryActivity;
import com.mibetra.xinaomanager.ui.activity.SellDataListActivity;
import com.mibetra.xinaomanager.ui.activity.SellReportStatusActivity;
import com.mibetra.xinaomanager.ui.adapter.SellDataPagerAdapter;
import com.mibetra.xinaomanager.utils.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

/**
 * The store's sales reports (lists, submit, history, status, rejection and re-submit) and the manager's
 * day-report audit. The seed holds the reports of 2024-05-20 of stores b1 (星光咖啡, 3200) and b2, and b1's
 * month reports of 2024-04, 2024-05 and 2024-07.
 */
public class SalesTest extends AppTestBase {
    /**
     * Account whose reports are seeded; the rejection tests sign it in again after the manager has
     * acted.
     */
    private static final String STORE = "13900000001";
    /**
     * Account used for the audit screens and for the direct audit post in
     * rejectTheSeededDayReport.
     */
    private static final String MANAGER = "13000000002";

    @Test
    public void salesHomeHasATabPerPeriod() {
        signIn(STORE);
        SellDataListActivity home = start(SellDataListActivity.class);
        TabLayout tabs = home.findViewById(R.id.tl_date);
        assertEquals(4, tabs.getTabCount());
        assertEquals(asList("日报表", "月报表", "季度报表", "年度报表"),
                asList(tabs.getTabAt(0).getText().toString(), tabs.getTabAt(1).getText().toString(),
                        tabs.getTabAt(2).getText().toString(), tabs.getTabAt(3).getText().toString()));
        tabs.getTabAt(3).select();
        // idle is called so the tab selection has reached the pager before its current item is
        // read.
        idle();
        assertEquals(3, ((ViewPager) home.findViewById(R.id.vp_list)).getCurrentItem());
    }

    @Test
    public void eachTabLoadsItsListWhenShown() {
        signIn(STORE);
        SellDataListActivity home = start(SellDataListActivity.class);
        waitFor("the day list", () -> rows(list(home, 0)).equals(asList("2024-05-20 3200 已提交")));
        // The month tab has not been shown yet, so its list is still empty here; only showTab
        // makes it load.
        assertEquals(0, list(home, 1).getCount());
        showTab(home, 1);
        waitFor("the month list", () -> rows(list(home, 1)).equals(
                asList("2024-07 50000 已提交", "2024-05 91000.5 已提交", "2024-04 86000 已提交")));
        showTab(home, 2);
        // Quarters are sums of the month rows: the second quarter is 86000 + 91000.5 = 177000.5
        // and the third holds only the 50000 month.
        waitFor("the quarters", () -> rows(list(home, 2)).equals(asList("2024年第3季度 50000", "2024年第2季度 177000.5")));
        showTab(home, 3);
        // The year is the sum of both quarters: 177000.5 + 50000 = 227000.5.
        waitFor("the years", () -> rows(list(home, 3)).equals(asList("2024年 227000.5")));
    }

    @Test
    public void storeSubmitsADayAndAMonthReport() throws Exception {
        signIn(STORE);
        SellDataListActivity home = start(SellDataListActivity.class);
        click(home.findViewById(R.id.ll_sell_day));
        DataReportActivity day = next(home, DataReportActivity.class);
        // The form shows the device's current date in this pattern, so the expected value is built
        // from the same clock.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(day, R.id.tv_upload_time));
        fillIn(day, "2580");
        click(day.findViewById(R.id.rl_submit));
        // The day form finishes itself on success, while the month form below opens a fresh list
        // activity instead.
        waitFor("the day report", day::isFinishing);
        assertEquals("提交成功!", toast());

        click(home.findViewById(R.id.ll_sell_month));
        DataReportActivity month = next(home, DataReportActivity.class);
        // The month form shows only the first seven characters of the day string, the year and
        // month.
        assertEquals(today.substring(0, 7), text(month, R.id.tv_upload_time));
        fillIn(month, "68000");
        click(month.findViewById(R.id.rl_submit));
        // The lists are read from this new activity, since the home started earlier is not the one
        // refreshed.
        SellDataListActivity lists = next(month, SellDataListActivity.class);
        assertTrue(month.isFinishing());
        // contains rather than equals, because the seeded rows stay in the list beside the new
        // submission.
        waitFor("the day list", () -> rows(list(lists, 0)).contains(today + " 2580 已提交"));
        showTab(lists, 1);
        waitFor("the month list", () -> rows(list(lists, 1)).contains(today.substring(0, 7) + " 68000 已提交"));
    }

    @Test
    public void reportNeedsAnAmountAndAReceipt() throws Exception {
        signIn(STORE);
        DataReportActivity form = start(DataReportActivity.class,
                new Intent(context(), DataReportActivity.class).putExtra("date_format", "day"));
        // With an empty amount the refusal is an error set on the field itself, raised before the
        // receipt is checked.
        click(form.findViewById(R.id.rl_submit));
        assertEquals("请输入销售金额", ((EditText) form.findViewById(R.id.et_sell_fee)).getError().toString());
        ((EditText) form.findViewById(R.id.et_sell_fee)).setText("2580");
        click(form.findViewById(R.id.rl_submit));
        assertEquals("请上传当日销售小票!", toast());
        // Neither refusal reaches the backend: the submit endpoint never appears in the recorded
        // requests.
        assertFalse(backend.requests().contains("/XinaoPlatform/api/brand/v1/submitdayreport.do"));

        // the receipt handed back from the album is uploaded re-encoded, and the picture itself stays as it was
        File receipt = picture("receipt", Color.GREEN);
        byte[] picked = Files.readAllBytes(receipt.toPath());
        // takeSuccess is called directly with a result holding one image, standing in for the
        // album's callback.
        form.takeSuccess(new TResult(new ArrayList<>(asList(new TImage(receipt.getPath())))));
        // currentImgPath is private, so it is read by reflection; it stays empty until the upload
        // has answered.
        waitFor("the receipt's upload", () -> !"".equals(ReflectionHelpers.getField(form, "currentImgPath")));
        assertArrayEquals(picked, Files.readAllBytes(receipt.toPath()));
    }

    @Test
    public void historyListsTheSubmissionsAndShowsOne() {
        signIn(STORE);
        SellDataListActivity home = start(SellDataListActivity.class);
        click(home.findViewById(R.id.tv_title_right));
        SellDataHistoryActivity history = next(home, SellDataHistoryActivity.class);
        ListView days = history.findViewById(R.id.lv_day_history);
        waitFor("the day history", () -> rows(days).equals(asList("2024-05-20 3200 已提交")));
        clickRow(days, 0);
        ReportHistoryDetalisActivity record = next(history, ReportHistoryDetalisActivity.class);
        waitFor("the record", () -> text(record, R.id.tv_report_fee).equals("3200"));
        // The record shows the audit state and the submit state in separate views: pending audit,
        // submitted.
        assertEquals("待审核", text(record, R.id.tv_report_status));
        assertEquals("已提交", text(record, R.id.tv_submit_status));

        click(history.findViewById(R.id.rl_month_report));
        // Pressing the month tab in the history swaps in the month list's refresh layout.
        assertEquals(View.VISIBLE, history.findViewById(R.id.srl_month_refresh).getVisibility());
        ListView months = history.findViewById(R.id.lv_month_history);
        // The three seeded month reports, newest first.
        waitFor("the month history", () -> rows(months).size() == 3);
        assertEquals("2024-07 50000 已提交", rows(months).get(0));
    }

    @Test
    public void rejectedReportIsSubmittedAnewFromItsStatus() throws Exception {
        rejectTheSeededDayReport("金额与小票不符");
        SellDataListActivity home = start(SellDataListActivity.class);
        // Only the single seeded day report is listed, now carrying its rejection.
        waitFor("the day list", () -> list(home, 0).getCount() == 1);
        clickRow(list(home, 0), 0);
        SellReportStatusActivity status = next(home, SellReportStatusActivity.class);
        waitFor("the report", () -> text(status, R.id.tv_report_status).equals("已驳回"));
        assertEquals("金额与小票不符", text(status, R.id.et_error_cause));
        // Submitting from the status of a rejected report opens the report form again.
        click(status.findViewById(R.id.rl_submit));

        DataReportActivity again = next(status, DataReportActivity.class);
        click(again.findViewById(R.id.rl_upload_time));
        // The values are given in the order of the picker's number pickers: year, month, day.
        pickDate(2024, 5, 20);
        fillIn(again, "3300");
        click(again.findViewById(R.id.rl_submit));
        waitFor("the new submission", again::isFinishing);
        // The status screen is started again with the same intent so it reloads the report from
        // the backend.
        SellReportStatusActivity after = start(SellReportStatusActivity.class, status.getIntent());
        waitFor("the report", () -> text(after, R.id.tv_report_fee).equals("3300"));
        assertEquals("待审核", text(after, R.id.tv_report_status));
        // Once the report is pending again, the re-submit button is hidden.
        assertEquals(View.GONE, after.findViewById(R.id.rl_submit).getVisibility());
    }

    @Test
    public void rejectionFromTheMessagesIsSubmittedAgain() throws Exception {
        rejectTheSeededDayReport("小票模糊");
        // the store's message list, read as NotificationActivity reads it and opened as it opens a msgType 11
        List<NotificationInfo> messages = (List<NotificationInfo>) JsonParser.getNotifycationList(post(
                "api/brand/v1/messagepager.do", "page", "1", "pageLength", "99"))
                .get("notification_info");
        // The rejection is the first message in the list.
        NotificationInfo rejection = messages.get(0);
        assertEquals("11", rejection.getMsgType());
        // The day-report flag is set on the bean before it is passed as the extra the screen
        // reads.
        rejection.setDayReport(true);
        ResetSellReportActivity reset = start(ResetSellReportActivity.class,
                new Intent(context(), ResetSellReportActivity.class).putExtra("notification_info", rejection));
        waitFor("the rejection", () -> text(reset, R.id.tv_report_status).equals("已驳回"));
        assertEquals("小票模糊", text(reset, R.id.et_error_cause));
        click(reset.findViewById(R.id.rl_submit));

        RepeatReportSubmitActivity repeat = next(reset, RepeatReportSubmitActivity.class);
        // The rejection screen finishes as soon as it opens the re-submit form.
        assertTrue(reset.isFinishing());
        click(repeat.findViewById(R.id.rl_upload_time));
        pickDate(2024, 5, 20);
        fillIn(repeat, "3300");
        click(repeat.findViewById(R.id.rl_submit));
        waitFor("the re-submission", repeat::isFinishing);
        assertEquals("提交成功!", toast());
        ResetSellReportActivity after = start(ResetSellReportActivity.class, reset.getIntent());
        waitFor("the report", () -> text(after, R.id.tv_report_fee).equals("3300"));
        assertEquals("待审核", text(after, R.id.tv_report_status));
    }

    @Test
    public void managerFiltersTheDayAndRemindsWhoHasNotReported() {
        CheckDayReportActivity audit = auditOf2024May20();
        ListView stores = audit.findViewById(R.id.lv_store_name);
        ((EditText) audit.findViewById(R.id.et_search_name)).setText("百味");
        click(audit.findViewById(R.id.iv_search_store));
        waitFor("the name search", () -> rows(stores).equals(asList("百味餐厅 2F 餐饮 未提交")));
        ((EditText) audit.findViewById(R.id.et_search_name)).setText("");
        ((Spinner) audit.findViewById(R.id.sp_store_type)).setSelection(1);
        waitFor("the type filter", () -> rows(stores).equals(asList("星光咖啡 1F 餐饮 已提交", "百味餐厅 2F 餐饮 未提交")));
        settle();

        // Selecting all and pressing the title button reminds only the stores in the list that
        // have not submitted: of the two rows shown, one is unsubmitted, so one store is reminded.
        click(audit.findViewById(R.id.rl_select_box));
        click(audit.findViewById(R.id.tv_title_right));
        waitFor("the reminder", () -> "已催交1家商户".equals(toast()));
        // lastMessage reads the latest message the backend recorded, so the reminder's target and
        // text can be checked.
        JsonObject reminder = lastMessage();
        assertEquals("b3", Backend.str(reminder, "brandID"));
        assertEquals("请尽快填报2024-05-20的销售日报", Backend.str(reminder, "content"));
    }

    @Test
    public void managerPassesOneReportAndRejectsAnother() {
        CheckDayReportActivity audit = auditOf2024May20();
        ListView stores = audit.findViewById(R.id.lv_store_name);
        // Row 0 is the first store of the day, one that has submitted.
        clickRow(stores, 0);
        DisposeSellDataReportActivity pass = next(audit, DisposeSellDataReportActivity.class);
        assertEquals("星光咖啡", text(pass, R.id.tv_report_store));
        assertEquals("3200", text(pass, R.id.tv_report_fee));
        click(pass.findViewById(R.id.rl_pass));
        waitFor("the audit", () -> text(pass, R.id.tv_finish_status).equals("已通过"));
        // The result dialog's title is found by the appcompat alert title id.
        assertEquals("审核完成!", ((TextView) dialog().findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The pass and reject row is hidden once the report has been audited.
        assertEquals(View.GONE, pass.findViewById(R.id.rl_status).getVisibility());

        // Row 1 of the unfiltered list is the second store that has submitted, b2.
        clickRow(stores, 1);
        DisposeSellDataReportActivity reject = next(audit, DisposeSellDataReportActivity.class);
        click(reject.findViewById(R.id.rl_bohui));
        PopupWindow reason = popup();
        click(reason.getContentView().findViewById(R.id.rl_sure));
        // Confirming with an empty reason is refused and the popup stays open for the text.
        assertEquals("请输入驳回原因!", toast());
        ((EditText) reason.getContentView().findViewById(R.id.et_bohui_causer)).setText("小票模糊");
        click(reason.getContentView().findViewById(R.id.rl_sure));
        waitFor("the rejection", () -> text(reject, R.id.tv_finish_status).equals("已驳回"));
        assertEquals(View.VISIBLE, reject.findViewById(R.id.ll_bohui_cause).getVisibility());
        JsonObject message = lastMessage();
        assertEquals("b2", Backend.str(message, "brandID"));
        assertEquals("11", Backend.str(message, "msgType"));
        // The rejection message's extras carry the store, the report id, the year and the day, as
        // one JSON object.
        assertEquals("{\"brandID\":\"b2\",\"reportId\":\"2\",\"year\":\"2024\",\"date\":\"2024-05-20\"}",
                message.get("extras").toString());

        // the list read again shows the audited report as passed
        CheckDayReportActivity again = auditOf2024May20();
        clickRow(again.findViewById(R.id.lv_store_name), 0);
        assertEquals("已通过", text(next(again, DisposeSellDataReportActivity.class), R.id.tv_finish_status));
    }

    // ---- helpers

    /** The manager's audit list, turned to 2024-05-20 with the date picker. */
    private static CheckDayReportActivity auditOf2024May20() {
        signIn(MANAGER);
        CheckDayReportActivity audit = start(CheckDayReportActivity.class);
        click(audit.findViewById(R.id.rl_report_date));
        pickDate(2024, 5, 20);
        // The day's four stores are waited for, listed with the two that submitted before the two
        // that have not.
        waitFor("the stores of the day", () -> rows(audit.findViewById(R.id.lv_store_name)).equals(asList(
                "星光咖啡 1F 餐饮 已提交", "安心药房 1F 医药 已提交", "百味餐厅 2F 餐饮 未提交", "晨曦服饰 2F 服装 未提交")));
        return audit;
    }

    /** The manager rejects store b1's report of 2024-05-20 (as DisposeSellDataReportActivity sends it); then the store signs in. */
    private static void rejectTheSeededDayReport(String reason) {
        signIn(MANAGER);
        // Success is judged only by the reply beginning with a zero retCode.
        assertTrue(post("api/admin/v1/auditdayreport.do", "reportId", "1", "brandID", "b1", "dayStr", "2024-05-20",
                "auditState", "2", "auditRemark", reason).startsWith("{\"retCode\":\"0\""));
        // The store signs in again so the test goes on from its side.
        signIn(STORE);
    }

    /** The amount, and a receipt picked from the album and uploaded. */
    private static void fillIn(Activity form, String amount) throws Exception {
        ((EditText) form.findViewById(R.id.et_sell_fee)).setText(amount);
        // The photo button is clicked first, then pickFromAlbum feeds the picture to the form.
        click(form.findViewById(R.id.iv_upload_photo));
        pickFromAlbum(form, picture("receipt", Color.GREEN));
        // The form is filled only once the upload has set currentImgPath.
        waitFor("the receipt's upload", () -> !"".equals(ReflectionHelpers.getField(form, "currentImgPath")));
    }

    /** Sets the open date picker (year, month, day) and confirms it. */
    private static void pickDate(int... values) {
        // Assumes the open dialog is an AlertDialog holding the number pickers.
        AlertDialog picker = (AlertDialog) dialog();
        List<NumberPicker> pickers = new ArrayList<>();
        // Pickers are gathered depth-first in view-tree order, and values are assigned in that
        // order.
        collect(picker.getWindow().getDecorView(), pickers);
        // Pickers beyond the values given are left as they are; fewer pickers than values throws
        // an IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) pickers.get(i).setValue(values[i]);
        // The positive button confirms the date, and idle lets the screen react before the caller
        // goes on.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void collect(View view, List<NumberPicker> pickers) {
        // A NumberPicker is collected without descending into its own children, so its inner views
        // are never counted.
        if (view instanceof NumberPicker) {
            pickers.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), pickers);
        }
    }

    private static void showTab(SellDataListActivity home, int tab) {
        ((TabLayout) home.findViewById(R.id.tl_date)).getTabAt(tab).select();
        idle();
    }

    /** The list of one tab of the sales home. */
    private static ListView list(SellDataListActivity home, int tab) {
        ViewPager pager = home.findViewById(R.id.vp_list);
        // The fragment comes from the adapter's getItem, and the list is found in that fragment's
        // view, which must already exist or getView returns null.
        Fragment page = ((SellDataPagerAdapter) pager.getAdapter()).getItem(tab);
        return page.getView().findViewById(R.id.lv_sell_data);
    }

    private static void clickRow(ListView list, int position) {
        // A fresh row view is built for the click, and the position is passed as the item id too.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Each row of a list as its adapter draws it: the texts of its views, in order. */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // Every row is built fresh with no recycled view, so it reflects the adapter's current
        // data.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(texts(list.getAdapter().getView(i, null, list)));
        return rows;
    }

    private static String texts(View view) {
        // Any TextView, EditText included, gives its own text; a view that is neither a TextView
        // nor a group gives an empty string.
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            // Empty texts are dropped before joining, so a row whose views read "3200", "" and
            // "已提交" becomes "3200 已提交".
            if (!text.isEmpty()) texts.add(text);
        }
        return String.join(" ", texts);
    }

    private static String text(Activity activity, int id) {
        // The view at the id must be a TextView, or the cast throws a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
