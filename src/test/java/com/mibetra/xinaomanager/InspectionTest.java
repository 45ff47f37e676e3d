/*
 * Exercises the manager's inspection screens end to end under Robolectric, against the test
 * backend. Each test signs in through signIn, starts the task list, and moves on by tapping views
 * and handing each started activity to next; answer returns a picker's result to the screen that
 * opened it. waitFor covers a specific list count or state, and settle covers chains of requests
 * that must all finish. Results are checked both on screen and in the backend's stored state,
 * through tours, lastTour and tourBrand.
 */
package com.mibetra.xinaomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mibetra.xinaomanager.ui.activity.CreateNewXunjianActivity;
import com.mibetra.xinaomanager.ui.activity.SelectStoreListActivity;
import com.mibetra.xinaomanager.ui.activity.SelectXunjianPersonActivity;
import com.mibetra.xinaomanager.ui.activity.SelectXunjianStoreListActivity;
import com.mibetra.xinaomanager.ui.activity.SubmitXunjianQuestionActivity;
import com.mibetra.xinaomanager.ui.activity.WuyeXunjianActivity;
import com.mibetra.xinaomanager.ui.activity.XunjianDetailsActivity;
import com.mibetra.xinaomanager.ui.view.FlowLayout;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;


import org.junit.Test;

/**
 * The manager's inspections, from the task list that the manager home opens: the list, a new task
 * with its inspectors and stores, store groups, a task's details, reporting a problem, and their checks.
 */
public class InspectionTest extends AppTestBase {

    /**
     * The task list for this account shows its tasks with a location prefix, and tapping the first
     * task opens its details under the same name.
     */
    @Test
    public void taskListShowsTheManagersTasksAndOpensOne() {
        WuyeXunjianActivity list = taskList("13000000002");
        ListView lv = list.findViewById(R.id.lv_xunjian);
        assertEquals("一楼开业前巡检", text(row(lv, 0), R.id.tv_xunjian_name));
        assertEquals("巡检位置: A区", text(row(lv, 0), R.id.tv_xunjian_location));

        click(lv, 0);
        XunjianDetailsActivity details = next(list, XunjianDetailsActivity.class);
        assertEquals("一楼开业前巡检", text(details, R.id.tv_title));
    }

    /**
     * Builds a task with one picked inspector and the stores of one type. The inspector picker
     * offers 3 people and the store picker 4 stores with 4 type choices. Choosing type 1 narrows
     * the list to 2 stores, which the select-all box then picks.
     */
    @Test
    public void newTaskWithOtherInspectorsAndPickedStores() throws Exception {
        CreateNewXunjianActivity create = newTask();
        fill(create, "二楼卫生巡检");

        click(create.findViewById(R.id.rl_other_xunjian));
        SelectXunjianPersonActivity persons = next(create, SelectXunjianPersonActivity.class);
        ListView lvPersons = persons.findViewById(R.id.lv_xunjian_person);
        // The inspectors arrive by request, so the test waits for their count.
        waitFor("inspectors", () -> lvPersons.getCount() == 3);
        assertEquals("李明", text(row(lvPersons, 0), R.id.tv_xunjian_name));
        click(lvPersons, 0);
        click(persons.findViewById(R.id.tv_title_right));
        answer(create, persons);
        // The expected text begins with a space, as the screen writes the picked names.
        assertEquals(" 李明", text(create, R.id.tv_other_xunjian));

        click(create.findViewById(R.id.rl_add_store));
        SelectStoreListActivity stores = next(create, SelectStoreListActivity.class);
        ListView lvStores = stores.findViewById(R.id.lv_store);
        // settle waits until no request is running or starts, so the counts below read the final
        // list.
        settle();
        assertEquals(4, lvStores.getCount());
        Spinner type = stores.findViewById(R.id.sp_store_type);
        assertEquals(4, type.getCount());
        // The filtered list arrives after the selection, hence the wait for 2 rows.
        select(type, 1);
        waitFor("the 餐饮 stores", () -> lvStores.getCount() == 2);
        click(stores.findViewById(R.id.rl_select_box));
        click(stores.findViewById(R.id.rl_submit));
        answer(create, stores);
        FlowLayout chips = create.findViewById(R.id.fl_shanghu);
        assertEquals(2, chips.getChildCount());
        assertEquals("星光咖啡", ((TextView) chips.getChildAt(0)).getText().toString());
        // Once stores are picked, the add-store prompt hides and each store shows as one chip.
        assertEquals(View.GONE, create.findViewById(R.id.ll_add_store).getVisibility());

        click(create.findViewById(R.id.rl_submit));
        waitFor("the task saved", create::isFinishing);
        assertEquals("创建成功!", toast());
        // The saved tour records the first place, the first inspection type, only the picked
        // inspector's account and not the signed-in one, and the two stores in list order.
        JsonObject tour = lastTour();
        assertEquals("二楼卫生巡检", tour.get("tourName").getAsString());
        assertEquals("A区", tour.get("marketArea").getAsString());
        assertEquals("安全巡检", tour.get("inspectName").getAsString());
        assertEquals("[\"13000000002\"]", tour.get("adminIds").toString());
        assertEquals("b1,b3", brandIds(tour));
    }

    /**
     * Takes a store group through its whole life. An empty name is refused with a toast, a named
     * group opens the store picker, and rows 0 and 2 make a two-store group. Selecting the group
     * then feeds a task, and a later create screen loads the group and deletes it.
     */
    @Test
    public void storeGroupAddedShownUsedForATaskAndDeleted() throws Exception {
        CreateNewXunjianActivity create = newTask();
        // Before any group exists the info block shows, and it hides once the group list has a
        // row.
        MyGroups groups = new MyGroups(create);
        assertEquals(View.VISIBLE, create.findViewById(R.id.ll_group_info).getVisibility());

        click(create.findViewById(R.id.rl_add_group_center));
        View popup = popup().getContentView();
        click(popup.findViewById(R.id.rl_sure_group));
        // An empty name stops at a toast and opens no picker.
        assertEquals("请输入要添加的分组名称!", toast());
        ((EditText) popup.findViewById(R.id.et_group_name)).setText("餐饮组");
        click(popup.findViewById(R.id.rl_sure_group));
        SelectStoreListActivity stores = next(create, SelectStoreListActivity.class);
        ListView lvStores = stores.findViewById(R.id.lv_store);
        settle();
        assertEquals(4, lvStores.getCount());
        click(lvStores, 0);
        click(lvStores, 2);
        click(stores.findViewById(R.id.rl_submit));
        answer(create, stores);

        // The group list refreshes after the picker's result, so the test waits for its count.
        waitFor("the new group", () -> groups.lv.getCount() == 1);
        assertEquals(View.GONE, create.findViewById(R.id.ll_group_info).getVisibility());
        assertEquals("餐饮组", text(row(groups.lv, 0), R.id.tv_group_name));
        assertEquals("(2家)", text(row(groups.lv, 0), R.id.tv_group_count));
        // Tapping the show control fills the row with its store names joined by 、, and the test
        // waits for them.
        click(row(groups.lv, 0).findViewById(R.id.tv_group_stores_show));
        waitFor("the group's stores", () -> text(row(groups.lv, 0), R.id.tv_group_stores).equals("星光咖啡、百味餐厅"));

        // a task for the group's stores
        fill(create, "餐饮组巡检");
        // Selecting the group row marks its box and takes the place of picking stores one by one,
        // so the task gets the group's b1 and b3.
        click(groups.lv, 0);
        assertTrue(row(groups.lv, 0).findViewById(R.id.rl_select_box).isSelected());
        click(create.findViewById(R.id.rl_submit));
        waitFor("the task saved", create::isFinishing);
        assertEquals("b1,b3", brandIds(lastTour()));

        // a long press deletes the group
        MyGroups again = new MyGroups(newTask());
        // A new create screen reads the saved group back from the backend.
        waitFor("the group", () -> again.lv.getCount() == 1);
        // The long-click listener is called directly with row 0, as a long press on that row would
        // call it.
        again.lv.getOnItemLongClickListener().onItemLongClick(again.lv, row(again.lv, 0), 0, 0);
        ((android.support.v7.app.AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming deletes the group, the list empties, and the info block returns.
        waitFor("the group deleted", () -> again.lv.getCount() == 0);
        assertEquals(View.VISIBLE, again.create.findViewById(R.id.ll_group_info).getVisibility());
    }

    /**
     * A photo stored on the backend and set as img1 of the tb2 problem appears in the details. The
     * problem's store is row 1, and tapping its first image opens a popup that holds a PhotoView.
     */
    @Test
    public void taskDetailsShowTheProblemsAndEnlargeTheirPhotos() throws Exception {
        String photo = backend.store(Files.readAllBytes(picture("found", Color.RED).toPath()), "found.png");
        tourBrand("tb2").getAsJsonObject("problem").addProperty("img1", photo);

        XunjianDetailsActivity details = details();
        ListView lv = details.findViewById(R.id.lv_xunjian_details);
        waitFor("the task's stores", () -> lv.getCount() == 2);
        View problem = row(lv, 1);
        assertEquals("安心药房", text(problem, R.id.tv_store_name));
        assertEquals("医药", text(problem, R.id.tv_store_type));
        assertEquals("1F", text(problem, R.id.tv_xunjian_location));
        assertEquals("消防通道堆放纸箱", text(problem, R.id.tv_question_content));
        // Row 0 has no problem photo. The problem row shows its single photo in the first slot, so
        // the second slot stays gone.
        assertEquals(View.GONE, row(lv, 0).findViewById(R.id.iv_img0).getVisibility());
        assertEquals(View.GONE, problem.findViewById(R.id.iv_img1).getVisibility());

        click(problem.findViewById(R.id.iv_img0));
        PopupWindow big = popup();
        assertTrue(big.isShowing());
        assertTrue(big.getContentView().findViewById(R.id.iv_big_img) instanceof PhotoView);
    }

    /**
     * Reports a problem for the one store that has none yet. The area grid offers 4 areas and the
     * store picker 1 store, and the problem is saved with a photo, an area, a type, its text and a
     * reform date.
     */
    @Test
    public void problemReportedWithPhotoAndReformDate() throws Exception {
        XunjianDetailsActivity details = details();
        click(details.findViewById(R.id.iv_add_question));
        SubmitXunjianQuestionActivity report = next(details, SubmitXunjianQuestionActivity.class);
        AdapterView<?> areas = report.findViewById(R.id.gv_question);
        waitFor("the areas", () -> areas.getCount() == 4);

        click(report.findViewById(R.id.rl_select_where));
        SelectXunjianStoreListActivity where = next(report, SelectXunjianStoreListActivity.class);
        ListView lvWhere = where.findViewById(R.id.lv_store);
        // Only stores without a problem are offered, hence a single row.
        waitFor("the stores without a problem", () -> lvWhere.getCount() == 1);
        click(lvWhere, 0);
        answer(report, where);
        assertEquals("星光咖啡", text(report, R.id.tv_select_where));

        // Area 1 and problem type 1 are the ones later stored as 后厨 and 卫生不洁.
        click(areas, 1);
        click(report.findViewById(R.id.rl_question_type));
        waitFor("the problem types", () -> popup() != null && popup().isShowing());
        click((ListView) popup().getContentView(), 1);
        assertEquals("卫生不洁", text(report, R.id.tv_question_type));
        ((EditText) report.findViewById(R.id.et_question_content)).setText("后厨地面油污");

        click(report.findViewById(R.id.iv_question));
        pickFromAlbum(report, picture("kitchen", Color.BLUE));
        // The screen keeps the uploaded photo's path in currentImg0Path, and its turning non-empty
        // marks the upload as done.
        waitFor("the photo uploaded", () -> !field(report, "currentImg0Path").equals(""));

        click(report.findViewById(R.id.rl_select_zhenggai));
        // Asking for a reform shows the date row, and submitting without a date is refused.
        assertEquals(View.VISIBLE, report.findViewById(R.id.rl_zhenggai_date).getVisibility());
        click(report.findViewById(R.id.rl_submit));
        assertEquals("请选择整改截止日期!", toast());
        click(report.findViewById(R.id.rl_zhenggai_date));
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The date dialog's default, accepted unchanged, is today, written as yyyy-MM-dd.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(report, R.id.tv_zhenggai_date));

        click(report.findViewById(R.id.rl_submit));
        waitFor("the problem saved", report::isFinishing);
        assertEquals("提交成功!", toast());
        // The backend stored the problem on tb1 with needReform "1", and img1 names an upload that
        // the backend holds.
        JsonObject problem = tourBrand("tb1").getAsJsonObject("problem");
        assertEquals("后厨地面油污", problem.get("tourInfo").getAsString());
        assertEquals("后厨", problem.get("areaName").getAsString());
        assertEquals("卫生不洁", problem.get("problemName").getAsString());
        assertEquals("1", problem.get("needReform").getAsString());
        assertEquals(today, problem.get("reformEndDate").getAsString());
        assertNotNull(backend.upload(problem.get("img1").getAsString()));
    }

    /**
     * The create and report screens check their input in a fixed order before sending anything. A
     * task needs a name (shown as an EditText error), then an inspection type, then stores, and a
     * problem needs its store. Neither save request reaches the backend, and with no problem areas
     * the report screen still opens, with an empty grid.
     */
    @Test
    public void newTaskAndProblemChecks() {
        CreateNewXunjianActivity create = newTask();
        EditText name = create.findViewById(R.id.et_xunjian_name);
        waitFor("the places", () -> ((AdapterView<?>) create.findViewById(R.id.mgv_location)).getCount() == 3);
        click(create.findViewById(R.id.rl_submit));
        // The name is checked first, and its error shows on the field rather than as a toast.
        assertEquals("请填写巡检名称", name.getError().toString());
        name.setText("夜间巡检");
        click(create.findViewById(R.id.rl_submit));
        assertEquals("请选择巡检类目!", toast());
        // fill sets the name again along with a type and a place, leaving only the stores missing.
        fill(create, "夜间巡检");
        click(create.findViewById(R.id.rl_submit));
        assertEquals("请选择要巡检的商户!", toast());
        // requests() holds the paths the backend received, and the create endpoint must not be
        // among them.
        assertFalse(backend.requests().contains("/XinaoPlatform/api/admin/v1/addtour.do"));

        XunjianDetailsActivity details = details();
        click(details.findViewById(R.id.iv_add_question));
        SubmitXunjianQuestionActivity report = next(details, SubmitXunjianQuestionActivity.class);
        ((EditText) report.findViewById(R.id.et_question_content)).setText("门头灯不亮");
        click(report.findViewById(R.id.rl_submit));
        assertEquals("请选择问题店铺!", toast());
        assertFalse(backend.requests().contains("/XinaoPlatform/api/admin/v1/addtourbrandinfo.do"));

        // with no areas to pick from, the problem screen still opens
        backend.state().getAsJsonObject("inspections").add("questionAreas", new JsonArray());
        click(details.findViewById(R.id.iv_add_question));
        SubmitXunjianQuestionActivity bare = next(details, SubmitXunjianQuestionActivity.class);
        // settle lets the area request finish before the grid is counted as 0.
        settle();
        assertEquals(0, ((AdapterView<?>) bare.findViewById(R.id.gv_question)).getCount());
    }

    // ---- the user's way there

    private WuyeXunjianActivity taskList(String tel) {
        // The list's rows come from a request, so this waits until at least one shows.
        signIn(tel);
        WuyeXunjianActivity list = start(WuyeXunjianActivity.class);
        ListView lv = list.findViewById(R.id.lv_xunjian);
        waitFor("the tasks", () -> lv.getCount() > 0);
        return list;
    }

    /**
     * Each call signs in again as the same account and opens a new create screen from the list's
     * title button.
     */
    private CreateNewXunjianActivity newTask() {
        signIn("13000000003");
        WuyeXunjianActivity list = start(WuyeXunjianActivity.class);
        click(list.findViewById(R.id.tv_title_right));
        return next(list, CreateNewXunjianActivity.class);
    }

    /**
     * Opens the details of that account's first task.
     */
    private XunjianDetailsActivity details() {
        WuyeXunjianActivity list = taskList("13000000003");
        click((ListView) list.findViewById(R.id.lv_xunjian), 0);
        return next(list, XunjianDetailsActivity.class);
    }

    /** Name, the first inspection type from its popup, the first place. */
    private static void fill(CreateNewXunjianActivity create, String name) {
        ((EditText) create.findViewById(R.id.et_xunjian_name)).setText(name);
        click(create.findViewById(R.id.rl_xunjian_type));
        // The wait checks for the popup's list view, since popup() may be null or an earlier popup
        // until the type popup shows.
        waitFor("the inspection types", () -> popup() != null && popup().getContentView().findViewById(R.id.lv_popup) != null);
        click((ListView) popup().getContentView().findViewById(R.id.lv_popup), 0);
        assertEquals("安全巡检", text(create, R.id.tv_xunjian_type));
        AdapterView<?> places = create.findViewById(R.id.mgv_location);
        // Waits for the three places and taps the first, which the tour stores as marketArea.
        waitFor("the places", () -> places.getCount() == 3);
        click(places, 0);
    }

    /**
     * Keeps the create screen and its group list together, so lambdas can read the list after it
     * repopulates.
     */
    private static class MyGroups {
        final CreateNewXunjianActivity create;
        final ListView lv;

        MyGroups(CreateNewXunjianActivity create) {
            this.create = create;
            this.lv = create.findViewById(R.id.lv_mygroup);
        }
    }

    // ---- small helpers

    private static View row(AdapterView<?> list, int position) {
        // Asks the adapter for the row with no view to recycle, instead of reading the list's
        // on-screen children.
        return list.getAdapter().getView(position, null, list);
    }

    private static void click(AdapterView<?> list, int position) {
        // The row view, the position and an id equal to the position go to the item-click
        // listener, and idle then runs what the tap posted.
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    /** Spinner selection as a tap in its drop-down does it. */
    private static void select(Spinner spinner, int position) {
        // The selection listener runs from the main looper, so idle follows.
        spinner.setSelection(position);
        idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Hands the finished picker's result back to the screen that started it. */
    private static void answer(Activity caller, Activity picker) {
        // Only a finished picker has a final result to hand back.
        assertTrue(picker.isFinishing());
        // The picker's own intent identifies the request, so the caller receives the request code
        // it started the picker with.
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        idle();
    }

    private static Object field(Object target, String name) {
        try {
            // getDeclaredField searches only the object's own class, not its superclasses.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonArray tours() {
        // Returns the backend's stored inspection tours, read live from its state.
        return backend.state().getAsJsonObject("inspections").getAsJsonArray("tours");
    }

    private static JsonObject lastTour() {
        // New tours are appended, so the last one is the tour just saved.
        return tours().get(tours().size() - 1).getAsJsonObject();
    }

    private static JsonObject tourBrand(String tourBrandID) {
        // Only the first tour's stores are searched, and a missing id fails with the id as the
        // message.
        for (com.google.gson.JsonElement e : tours().get(0).getAsJsonObject().getAsJsonArray("brands")) {
            if (e.getAsJsonObject().get("tourBrandID").getAsString().equals(tourBrandID)) return e.getAsJsonObject();
        }
        throw new AssertionError(tourBrandID);
    }

    private static String brandIds(JsonObject tour) {
        StringBuilder ids = new StringBuilder();
        for (com.google.gson.JsonElement e : tour.getAsJsonArray("brands")) {
            // Joins the brandID values with commas in stored order, e.g. brands b1 and b3 give
            // "b1,b3".
            ids.append(ids.length() > 0 ? "," : "").append(e.getAsJsonObject().get("brandID").getAsString());
        }
        return ids.toString();
    }
}
