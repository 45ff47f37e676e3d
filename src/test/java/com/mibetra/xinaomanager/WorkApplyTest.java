/*
 * Covers the store's application hub and the forms it opens, the bill screens and the relay of
 * pushed messages. The hub tests sign in as the seeded 店长, click the hub's links and follow each
 * started intent. They fill forms through list popups and time-picker dialogs and assert on the
 * displayed text. Several forms are also checked to put nothing in backend.requests(). Touch drags
 * are built as MotionEvent streams for the pull-to-refresh layout. The push test sends a JPush
 * message broadcast and listens on the local broadcast action that BusinessHomeActivity names.
 */
package com.mibetra.xinaomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.LocalBroadcastManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.mibetra.xinaomanager.model.bean.BillInfo;
import com.mibetra.xinaomanager.ui.activity.BillDetailsActivity;
import com.mibetra.xinaomanager.ui.activity.BusinessHomeActivity;
import com.mibetra.xinaomanager.ui.activity.ExtendSellActivity;
import com.mibetra.xinaomanager.ui.activity.FeePaymentActivity;
import com.mibetra.xinaomanager.ui.activity.RepairListActivity;
import com.mibetra.xinaomanager.ui.activity.SecondDecorationActivity;
import com.mibetra.xinaomanager.ui.activity.SecondDecorationDetailActivity;
import com.mibetra.xinaomanager.ui.activity.SecondDecorationListActivity;
import com.mibetra.xinaomanager.ui.activity.TemporaryRentActivity;
import com.mibetra.xinaomanager.ui.activity.TrackProgressActivity;
import com.mibetra.xinaomanager.ui.activity.WithGoodsOutActivity;
import com.mibetra.xinaomanager.ui.activity.WorkApplyActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The store's application hub, the forms behind it, the bills screens and push messages. */
public class WorkApplyTest extends AppTestBase {

    private static WorkApplyActivity hub() {
        signIn("13900000001");
        return start(WorkApplyActivity.class);
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void tapRow(AdapterView<?> list, int position) {
        // Passes no row view. The callers only need the item click handler to run.
        list.performItemClick(null, position, position);
        idle();
    }

    /** Picks the item at position in the open list popup (BaseActivity.showSelectPopupWindow). */
    private static void choose(int position) {
        tapRow((ListView) popup().getContentView().findViewById(R.id.lv_popup), position);
    }

    /** Sets the open time picker's wheels (year, month, day, ...) and confirms. */
    private static void pick(int... values) {
        // Assumes the open dialog is a framework AlertDialog. A support dialog would fail the
        // cast.
        AlertDialog picker = (AlertDialog) dialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), wheels);
        // Values fill the wheels in layout order. For example, pick(2025, 3, 9, 22, 30) on a
        // five-wheel picker gives "2025-03-09 22:30", and wheels without a value are left as they
        // are.
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // Gathers the wheels depth-first in layout order, the same walk StaffTest uses.
        if (view instanceof NumberPicker) wheels.add((NumberPicker) view);
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), wheels);
    }

    @Test
    public void hubOpensEachScreenItNames() {
        WorkApplyActivity hub = hub();
        // links and screens pair up by index, so the two arrays must stay the same length and in
        // the same order.
        int[] links = {R.id.rl_baoxiu, R.id.rl_second_zhuangxiu, R.id.rl_linshi_zuyong, R.id.rl_with_goods,
                R.id.tv_genzong_jindu, R.id.rl_yanchang_yingye};
        Class<?>[] screens = {RepairListActivity.class, SecondDecorationListActivity.class,
                TemporaryRentActivity.class, WithGoodsOutActivity.class, TrackProgressActivity.class,
                ExtendSellActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(hub.findViewById(links[i]));
            // Each check consumes the intent its own click started.
            assertEquals(screens[i].getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        }
        click(hub.findViewById(R.id.iv_back));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void secondDecorationListApplyFormAndDetail() {
        WorkApplyActivity hub = hub();
        click(hub.findViewById(R.id.rl_second_zhuangxiu));
        SecondDecorationListActivity list = next(hub, SecondDecorationListActivity.class);
        ListView rows = list.findViewById(R.id.lv_decoration);
        // The list shows five rows as soon as it is created, with no wait.
        assertEquals(5, rows.getAdapter().getCount());
        tapRow(rows, 0);
        // Only checks that a row tap starts the detail screen. The returned screen is not used.
        next(list, SecondDecorationDetailActivity.class);

        click(list.findViewById(R.id.tv_title_right));
        SecondDecorationActivity form = next(list, SecondDecorationActivity.class);
        click(form.findViewById(R.id.rl_decoration_type));
        choose(1);
        // The popup's second option is 局部装修.
        assertEquals("局部装修", text(form.getWindow().getDecorView(), R.id.tv_decoration_type));
        click(form.findViewById(R.id.rl_submit));
        // An empty request log shows that submitting made no request to the Backend.
        assertTrue("the form sends nothing", backend.requests().isEmpty());
    }

    @Test
    public void temporaryRentTakesVenueAndDates() {
        WorkApplyActivity hub = hub();
        click(hub.findViewById(R.id.rl_linshi_zuyong));
        TemporaryRentActivity form = next(hub, TemporaryRentActivity.class);
        View screen = form.getWindow().getDecorView();
        assertEquals("临时租用", text(screen, R.id.tv_title));
        click(form.findViewById(R.id.ll_changdi_select));
        choose(1);
        assertEquals("广场", text(screen, R.id.tv_changdi_name));
        click(form.findViewById(R.id.ll_start_time));
        // The month wheel is 1-based, so 3 is shown as "03".
        pick(2025, 3, 9);
        assertEquals("2025-03-09", text(screen, R.id.tv_start_time));
        click(form.findViewById(R.id.ll_end_time));
        pick(2025, 3, 12);
        assertEquals("2025-03-12", text(screen, R.id.tv_end_time));
        click(form.findViewById(R.id.rl_submit));
        assertTrue("the form sends nothing", backend.requests().isEmpty());
    }

    @Test
    public void extendSellTakesClosingTimeAndDate() {
        WorkApplyActivity hub = hub();
        click(hub.findViewById(R.id.rl_yanchang_yingye));
        ExtendSellActivity form = next(hub, ExtendSellActivity.class);
        View screen = form.getWindow().getDecorView();
        click(form.findViewById(R.id.rl_close_time));
        // The closing-time picker has five wheels: date, then hour and minute.
        pick(2025, 3, 9, 22, 30);
        assertEquals("2025-03-09 22:30", text(screen, R.id.tv_close_time));
        click(form.findViewById(R.id.rl_start_time));
        pick(2025, 3, 10);
        assertEquals("2025-03-10", text(screen, R.id.tv_start_time));
    }

    @Test
    public void withGoodsOutAddsAPhotoToItsGrid() throws Exception {
        WorkApplyActivity hub = hub();
        click(hub.findViewById(R.id.rl_with_goods));
        Intent intent = shadowOf(hub).getNextStartedActivity();
        assertEquals(WithGoodsOutActivity.class.getName(), intent.getComponent().getClassName());
        // Not made visible: in this branch the grid's adapter (RepairsSubmitGvAdapter, the repairs area's)
        // draws no cells yet, so the grid is checked by its contents. (A ButterKnife click on a screen that
        // is not attached would never re-arm its debouncer.)
        WithGoodsOutActivity form = Robolectric.buildActivity(WithGoodsOutActivity.class, intent)
                .create().start().resume().get();
        AdapterView<?> grid = form.findViewById(R.id.gv_goods_img);
        assertEquals(1, grid.getAdapter().getCount());
        // Cell 0 is the add button, and tapping it opens the album choice.
        tapRow(grid, 0);
        pickFromAlbum(form, picture("goods", Color.BLUE));
        assertEquals(2, grid.getAdapter().getCount());
        // The add marker stays first, and the picked photo is appended as a .jpg path.
        assertEquals("add_index_button", grid.getAdapter().getItem(0));
        assertTrue(((String) grid.getAdapter().getItem(1)).endsWith(".jpg"));
        assertTrue("the photo is not sent anywhere", backend.requests().isEmpty());
    }

    private static void drag(View view, float fromY, float toY) {
        // Sends DOWN at fromY, four MOVE events at quarter steps 20 ms apart, then UP at 100 ms,
        // all at x = 100. For 50 to 350, the moves land at 125, 200, 275 and 350.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int step = 1; step <= 4; step++) {
            float y = fromY + (toY - fromY) * step / 4;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
        idle();
    }

    private static void assertShows(View view, String tip) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, tip, View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches text that contains the tip, ignoring case, so the tip must
        // occur in exactly one view.
        assertEquals(tip, 1, found.size());
    }

    @Test
    public void trackProgressPullsToRefreshAndPushesToLoadMore() {
        WorkApplyActivity hub = hub();
        click(hub.findViewById(R.id.tv_genzong_jindu));
        TrackProgressActivity progress = next(hub, TrackProgressActivity.class);
        ListView rows = progress.findViewById(R.id.lv_progress);
        // The list starts with fifteen rows.
        assertEquals(15, rows.getAdapter().getCount());
        View layout = progress.findViewById(R.id.srl_refresh);

        // Dragging down from near the top starts a refresh. Advancing the main looper by two
        // seconds lets the header return to its idle text.
        drag(layout, 50, 350);
        assertShows(layout, "正在刷新...");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertShows(layout, "下拉刷新");

        // Selecting the last row puts the list at its end, where an upward drag loads more instead
        // of refreshing.
        rows.setSelection(14);
        idle();
        drag(layout, 350, 50);
        assertShows(layout, "正在加载...");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertShows(layout, "上拉加载更多");
    }

    @Test
    public void feePaymentListsTheBillsItIsGiven() {
        BillInfo bill = new BillInfo();
        bill.setDate("2024-12-01");
        bill.setMonth("12月");
        bill.setFee("1200.00");
        ArrayList<BillInfo> bills = new ArrayList<>();
        bills.add(bill);
        FeePaymentActivity fee = start(FeePaymentActivity.class,
                new Intent(context(), FeePaymentActivity.class).putExtra("bill_list", bills));
        ListView rows = fee.findViewById(R.id.lv_bill);
        assertEquals(1, rows.getAdapter().getCount());
        tapRow(rows, 0);
        BillDetailsActivity details = next(fee, BillDetailsActivity.class);
        click(details.findViewById(R.id.iv_back));
        assertTrue(details.isFinishing());
    }

    @Test
    public void pushedMessageReachesTheLocalBroadcast() {
        List<Intent> relayed = new ArrayList<>();
        // Collects every intent sent on the local action BusinessHomeActivity defines.
        LocalBroadcastManager.getInstance(context()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                relayed.add(intent);
            }
        }, new IntentFilter(BusinessHomeActivity.MESSAGE_RECEIVED_ACTION));
        // The category and package are set to the app's own, so the broadcast reaches the app's
        // receiver. The extras follow JPush's message and extra keys.
        context().sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .addCategory(context().getPackageName()).setPackage(context().getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, "停电通知").putExtra(JPushInterface.EXTRA_EXTRA, "{\"msgType\":\"7\"}"));
        // Idling delivers both the app broadcast and the local broadcast it relays.
        idle();
        assertEquals(1, relayed.size());
        // The relay passes the message and its extras on under the plain keys "message" and
        // "extras".
        assertEquals("停电通知", relayed.get(0).getStringExtra("message"));
        assertEquals("{\"msgType\":\"7\"}", relayed.get(0).getStringExtra("extras"));
    }
}
