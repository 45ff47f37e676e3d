/*
 * Drives the store-data screens under Robolectric, checking each job both on screen and in the
 * Backend's recorded state and request log. Each test signs in as a seeded user, starts the screen
 * the job begins on, acts through its widgets, then follows started intents with next(...) to
 * reach child screens. Server replies arrive asynchronously, so results are awaited with waitFor
 * polls before asserting. The store-info, staff, role and rights tests share one seed of two staff
 * members, two roles and ten menus, and their row counts depend on it. The private helpers at the
 * end read texts, count and render adapter rows, pick from popups, confirm dialogs and gather a
 * dialog's NumberPicker wheels.
 */
package com.mibetra.xinaomanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.mibetra.xinaomanager.model.bean.HomeTitleInfo;
import com.mibetra.xinaomanager.ui.activity.AddStorePersonActivity;
import com.mibetra.xinaomanager.ui.activity.BusinessDataEditActivity;
import com.mibetra.xinaomanager.ui.activity.BusinessHomeActivity;
import com.mibetra.xinaomanager.ui.activity.MyPassportActivity;
import com.mibetra.xinaomanager.ui.activity.RoleManageActivity;
import com.mibetra.xinaomanager.ui.activity.SelectPersonAuthorityActivity;
import com.mibetra.xinaomanager.ui.activity.StorePersonnelActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/** The store's own data: store info, staff, roles, rights and the e-pass, from the screens the jobs begin on. */
public class StaffTest extends AppTestBase {

    // ---- store info

    @Test
    public void storeInfoLoadsThenSavesWithTheRegionPickedFromTheList() {
        // Signs in with the phone number that the pass test later shows as 张晓's, the 店长. Every
        // test in this file starts as this user.
        signIn("13900000001");
        BusinessDataEditActivity edit = start(BusinessDataEditActivity.class);
        // The form fills from a server reply after start, so asserting straight away would read
        // empty fields.
        waitFor("the store info", () -> text(edit, R.id.et_company).equals("北京星光餐饮管理有限公司"));
        assertEquals("北京市北京市朝阳区", text(edit, R.id.tv_address));
        assertEquals("商用", text(edit, R.id.tv_house_use));

        click(edit.findViewById(R.id.rl_select_address));
        // The region picker is a dialog that must be showing before its wheels can be gathered.
        waitFor("the region picker", () -> dialog() != null && dialog().isShowing());
        // pickers returns the wheels in depth-first layout order, so index 0 is the province
        // column and index 2 the district column. The city column is left as it is.
        List<NumberPicker> columns = pickers(dialog());
        columns.get(0).setValue(5); // 广东省 -> 广州市 -> 天河区
        columns.get(2).setValue(2);
        // positive clicks OK and then idles, so the address text is already updated when it is
        // read and no waitFor is needed.
        positive(dialog());
        assertEquals("广东省广州市天河区", text(edit, R.id.tv_address));

        click(edit.findViewById(R.id.rl_house_use));
        // Picks the second house-use option. The reload below shows 自用 where the seed showed 商用.
        pickFromPopup(1);
        ((EditText) edit.findViewById(R.id.et_company)).setText("广州星光餐饮有限公司");
        ((EditText) edit.findViewById(R.id.et_tips)).setText("靠近南门");
        click(edit.findViewById(R.id.rl_submit));
        // A successful save finishes the edit screen, so isFinishing is the signal that the reply
        // came back.
        waitFor("the save", edit::isFinishing);
        assertEquals("保存成功!", toast());
        // A fresh home recomputes its completeness figure from the saved store info. It reads 91%
        // for the seed in StoreHomeTest and should read 100% after this save.
        BusinessHomeActivity home = start(BusinessHomeActivity.class);
        waitFor("资料完整度", () -> text(home, R.id.tv_data_pecent).equals("100%"));

        // A new edit screen, not the old one, proves the values came back from the Backend and not
        // from the widgets still holding the typed text.
        BusinessDataEditActivity again = start(BusinessDataEditActivity.class);
        waitFor("the saved info", () -> text(again, R.id.et_company).equals("广州星光餐饮有限公司"));
        assertEquals("广东省广州市天河区", text(again, R.id.tv_address));
        assertEquals("自用", text(again, R.id.tv_house_use));
        // The brand was never edited, so the save must send the loaded brand and not blank it.
        assertEquals("星光咖啡", text(again, R.id.et_brand));
    }

    @Test
    public void storeInfoNeedsACompanyNameFirst() {
        signIn("13900000001");
        BusinessDataEditActivity edit = start(BusinessDataEditActivity.class);
        // Waits for any company name, since this test only needs the form to be loaded before it
        // is cleared.
        waitFor("the store info", () -> !text(edit, R.id.et_company).isEmpty());
        EditText company = edit.findViewById(R.id.et_company);
        company.setText("");
        ((EditText) edit.findViewById(R.id.et_brand)).setText("");
        click(edit.findViewById(R.id.rl_submit));
        // getError returns a CharSequence. String.valueOf makes it comparable and would give
        // "null" if no error were set.
        assertEquals("请填写公司名称", String.valueOf(company.getError()));
        assertEquals(null, ((EditText) edit.findViewById(R.id.et_brand)).getError());
        // Validation stops the save before any request, so the save endpoint never enters the
        // request log.
        assertFalse(backend.requests().contains(Backend.ROOT + "api/brand/v1/savebaseinfo.do"));
    }

    // ---- staff

    @Test
    public void staffAddedFromTheListWithPhotosAndAPickedRoleWaitsForAudit() throws Exception {
        signIn("13900000001");
        StorePersonnelActivity list = start(StorePersonnelActivity.class);
        // The seed holds two staff members. The list loads them asynchronously.
        waitFor("the staff", () -> rows(list, R.id.lv_renyuan_info) == 2);
        TextView add = list.findViewById(R.id.tv_title_right);
        // The add button is shown for this signed-in 店长.
        assertEquals(View.VISIBLE, add.getVisibility());
        click(add);
        AddStorePersonActivity form = next(list, AddStorePersonActivity.class);

        click(form.findViewById(R.id.rl_upload_portrait));
        // Each photo slot opens the album choice, and pickFromAlbum answers it with a generated
        // picture. The three colours keep the three images distinct.
        pickFromAlbum(form, picture("face", Color.RED));
        click(form.findViewById(R.id.iv_idcard_zhengmian));
        pickFromAlbum(form, picture("front", Color.BLUE));
        click(form.findViewById(R.id.iv_idcard_fanmian));
        pickFromAlbum(form, picture("back", Color.GREEN));
        ((EditText) form.findViewById(R.id.et_input_name)).setText("刘洋");

        // the role comes from the role list in its pick mode
        click(form.findViewById(R.id.ll_add_juese));
        // The role list is started for a result. Its add_role extra puts RoleManageActivity into
        // pick mode, where a tap returns the role instead of opening it.
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertTrue(pick.getBooleanExtra("add_role", false));
        // Robolectric does not launch the started screen, so it is built by hand from the same
        // intent.
        RoleManageActivity roles = start(RoleManageActivity.class, pick);
        waitFor("the roles", () -> rows(roles, R.id.lv_role) == 2);
        ListView roleList = roles.findViewById(R.id.lv_role);
        // Row 1 is 店员, which the saved record below stores as roleID r2.
        roleList.performItemClick(null, 1, 1);
        assertTrue(roles.isFinishing());
        // The role list's result goes back through the original request intent, so the form
        // matches it to its own request.
        shadowOf(form).receiveResult(pick, shadowOf(roles).getResultCode(), shadowOf(roles).getResultIntent());
        assertEquals("店员", text(form, R.id.tv_input_juese));

        click(form.findViewById(R.id.ll_add_sex));
        // Position 0 of the sex popup is saved as gender "1" (see the joined assertion below).
        pickFromPopup(0);
        click(form.findViewById(R.id.ll_add_birthday));
        // The date dialog's wheels come in year, month, day order. Month value 4 is shown as "04",
        // so 1996, 4 and 20 give "1996-04-20".
        List<NumberPicker> date = pickers(dialog());
        date.get(0).setValue(1996);
        date.get(1).setValue(4);
        date.get(2).setValue(20);
        positive(dialog());
        assertEquals("1996-04-20", text(form, R.id.tv_input_birthday));
        ((EditText) form.findViewById(R.id.et_input_life_phone)).setText("13912345678");

        // each upload's reply keeps the stored path for the request; nothing on screen shows it
        waitFor("the three uploads", () -> !ReflectionHelpers.<String>getField(form, "currentPortraitPath").isEmpty()
                && !ReflectionHelpers.<String>getField(form, "currentIdZhengmianPath").isEmpty()
                && !ReflectionHelpers.<String>getField(form, "currentIdFanmianPath").isEmpty());
        // Submitting only after all three paths are filled keeps the request from going out
        // without the photo paths.
        click(form.findViewById(R.id.rl_shenqing));
        waitFor("the request", form::isFinishing);
        assertEquals("申请成功!请等待审核", toast());

        // The new member is looked up by name in the managers array of backend.state().
        JsonObject added = Backend.find(backend.state().getAsJsonObject("staff").getAsJsonArray("managers"), "name", "刘洋");
        // Five fields are joined with "|" so that one assertion shows them all. auditState "0" is
        // what the list below shows with the audit icon.
        assertEquals("13912345678|1|1996-04-20|r2|0", Backend.str(added, "tel") + "|" + Backend.str(added, "gender") + "|"
                + Backend.str(added, "birthday") + "|" + Backend.str(added, "roleID") + "|" + Backend.str(added, "auditState"));
        for (String photo : new String[]{"headImg", "idfImgA", "idfImgB"}) {
            // Each photo field must name a file the Backend holds as an upload.
            assertTrue(photo, backend.upload(Backend.str(added, photo)) != null);
        }

        StorePersonnelActivity reopened = start(StorePersonnelActivity.class);
        // The new member is appended, so the list grows from two rows to three and she sits at
        // index 2.
        waitFor("the new member", () -> rows(reopened, R.id.lv_renyuan_info) == 3);
        View row = row(reopened, R.id.lv_renyuan_info, 2);
        assertEquals("刘洋", text(row, R.id.tv_personnel_name));
        assertEquals("店员", text(row, R.id.tv_personnel_position));
        // Robolectric's drawable shadow records the resource id the drawable was created from, and
        // this assertion compares that id.
        assertEquals(R.drawable.icon_shenhezhong,
                shadowOf(((ImageView) row.findViewById(R.id.iv_audit_status)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void addingStaffNeedsANameFirst() {
        signIn("13900000001");
        StorePersonnelActivity list = start(StorePersonnelActivity.class);
        // The add form can be opened without waiting for the list, because the empty-name check is
        // local.
        click(list.findViewById(R.id.tv_title_right));
        AddStorePersonActivity form = next(list, AddStorePersonActivity.class);
        click(form.findViewById(R.id.rl_shenqing));
        assertEquals("请填写您的姓名", String.valueOf(((EditText) form.findViewById(R.id.et_input_name)).getError()));
        // An empty name stops the form before the addmanager request.
        assertFalse(backend.requests().contains(Backend.ROOT + "api/brand/v1/addmanager.do"));
    }

    @Test
    public void aStaffMemberShowsReadOnlyAndIsDeletedOnALongPress() {
        signIn("13900000001");
        StorePersonnelActivity list = start(StorePersonnelActivity.class);
        waitFor("the staff", () -> rows(list, R.id.lv_renyuan_info) == 2);
        ListView staff = list.findViewById(R.id.lv_renyuan_info);
        // Row 1 is 周婷, whose record id m2 is checked gone at the end.
        staff.performItemClick(null, 1, 1);
        AddStorePersonActivity member = next(list, AddStorePersonActivity.class);
        waitFor("the member", () -> text(member, R.id.et_input_name).equals("周婷"));
        assertEquals("店员|女|1995-11-02|13900000003", text(member, R.id.tv_input_juese) + "|" + text(member, R.id.tv_input_sex)
                + "|" + text(member, R.id.tv_input_birthday) + "|" + text(member, R.id.et_input_life_phone));
        // An existing member opens read-only: the name cannot take focus, the submit row is hidden
        // and the rights row is shown instead.
        assertFalse(member.findViewById(R.id.et_input_name).isFocusable());
        assertEquals(View.GONE, member.findViewById(R.id.rl_shenqing).getVisibility());
        assertEquals(View.VISIBLE, member.findViewById(R.id.rl_person_authority).getVisibility());

        // Calls the list's long-click listener directly with position 1. The member screen opened
        // above plays no part in the delete.
        staff.getOnItemLongClickListener().onItemLongClick(staff, null, 1, 1);
        // The delete waits for confirmation in a dialog, and only its positive button sends the
        // request.
        positive(dialog());
        waitFor("the list without her", () -> rows(list, R.id.lv_renyuan_info) == 1);
        assertEquals("张晓", text(row(list, R.id.lv_renyuan_info, 0), R.id.tv_personnel_name));
        // Backend.find gives null once no manager has id m2, so the record is gone from the
        // Backend and not just hidden from the list.
        assertEquals(null, Backend.find(backend.state().getAsJsonObject("staff").getAsJsonArray("managers"), "id", "m2"));
    }

    // ---- roles

    @Test
    public void aManagerAddsARoleAndDeletesOne() {
        signIn("13900000001");
        RoleManageActivity roles = start(RoleManageActivity.class);
        // The seed has two roles, 店长 then 店员.
        waitFor("the roles", () -> rows(roles, R.id.lv_role) == 2);
        click(roles.findViewById(R.id.rl_add_role));
        // The add form lives in a PopupWindow, so its fields are reached through the popup's
        // content view.
        View form = popup().getContentView();
        ((EditText) form.findViewById(R.id.et_popup_role_name)).setText("收银员");
        // Ticking the manager box is what makes the saved role carry isManager "1".
        click(form.findViewById(R.id.rl_select_manager));
        click(form.findViewById(R.id.rl_sure));
        waitFor("the new role", () -> rows(roles, R.id.lv_role) == 3);
        ListView list = roles.findViewById(R.id.lv_role);
        // The role list's adapter items are the role names as plain strings.
        assertEquals("收银员", list.getAdapter().getItem(2));
        JsonObject added = Backend.find(backend.state().getAsJsonObject("staff").getAsJsonArray("roles"), "roleName", "收银员");
        assertEquals("1", Backend.str(added, "isManager"));
        // the next popup's box shows unticked, and so it is sent
        click(roles.findViewById(R.id.rl_add_role));
        View next = popup().getContentView();
        // The box starts unticked in the next popup, so the earlier tick does not carry over.
        assertFalse(next.findViewById(R.id.rl_select_manager).isSelected());
        ((EditText) next.findViewById(R.id.et_popup_role_name)).setText("仓管员");
        click(next.findViewById(R.id.rl_sure));
        waitFor("the second role", () -> rows(roles, R.id.lv_role) == 4);
        JsonObject plain = Backend.find(backend.state().getAsJsonObject("staff").getAsJsonArray("roles"), "roleName", "仓管员");
        assertEquals("0", Backend.str(plain, "isManager"));

        // Deleting row 1 (店员) from four roles leaves three: 店长, 收银员 and 仓管员.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        positive(dialog());
        waitFor("the list without 店员", () -> rows(roles, R.id.lv_role) == 3);
        assertEquals("店长", list.getAdapter().getItem(0));
        assertEquals("收银员", list.getAdapter().getItem(1));

        // deleting the last role leaves the list empty
        for (int left = 2; left >= 0; left--) {
            // Each pass deletes the current first row. left counts 2, 1 and 0 rows remaining, and
            // it is copied into shown because the lambda needs an effectively final value.
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            positive(dialog());
            int shown = left;
            waitFor(left + " roles left", () -> rows(roles, R.id.lv_role) == shown);
        }
    }

    @Test
    public void aRoleNeedsAName() {
        signIn("13900000001");
        RoleManageActivity roles = start(RoleManageActivity.class);
        click(roles.findViewById(R.id.rl_add_role));
        PopupWindow popup = popup();
        click(popup.getContentView().findViewById(R.id.rl_sure));
        // A missing name gives a toast rather than a field error.
        assertEquals("请输入要添加的角色名称!", toast());
        // The popup stays open so the name can still be entered.
        assertTrue(popup.isShowing());
        // The missing name stops the popup before the addrole request.
        assertFalse(backend.requests().contains(Backend.ROOT + "api/brand/v1/addrole.do"));
    }

    // ---- rights

    @Test
    public void aManagerGivesAMemberARightFromHerDetails() {
        signIn("13900000001");
        StorePersonnelActivity list = start(StorePersonnelActivity.class);
        waitFor("the staff", () -> rows(list, R.id.lv_renyuan_info) == 2);
        ((ListView) list.findViewById(R.id.lv_renyuan_info)).performItemClick(null, 1, 1);
        AddStorePersonActivity member = next(list, AddStorePersonActivity.class);
        click(member.findViewById(R.id.rl_person_authority));
        SelectPersonAuthorityActivity rights = next(member, SelectPersonAuthorityActivity.class);
        // One row per menu, ten in all, each with a select box showing whether she holds it.
        waitFor("her rights", () -> rows(rights, R.id.lv_decoration) == 10);
        ListView menus = rights.findViewById(R.id.lv_decoration);
        assertEquals("销售数据填报", text(row(rights, R.id.lv_decoration, 1), R.id.tv_menu_name));
        assertFalse(row(rights, R.id.lv_decoration, 1).findViewById(R.id.rl_select_box).isSelected());
        // Her seeded rights include the first menu but not the second.
        assertTrue(row(rights, R.id.lv_decoration, 0).findViewById(R.id.rl_select_box).isSelected());

        // Tapping a row toggles its box, and the new state is read back from a freshly rendered
        // row.
        menus.performItemClick(null, 1, 1);
        assertTrue(row(rights, R.id.lv_decoration, 1).findViewById(R.id.rl_select_box).isSelected());
        click(rights.findViewById(R.id.rl_submit));
        waitFor("the save", rights::isFinishing);
        assertEquals("权限保存成功!", toast());
        JsonObject saved = Backend.find(backend.state().getAsJsonObject("staff").getAsJsonArray("managers"), "id", "m2");
        // menuIds is saved as a JSON array in the menu list's order, not in the order boxes were
        // ticked.
        assertEquals("[\"Menu_KaoQin\",\"Menu_XiaoShouShuJuTi\",\"Menu_TongZhi\",\"Menu_DianZiTongXingZheng\"]",
                saved.get("menuIds").toString());

        // she signs in and her home shows just those cells, in the menu's order
        signIn("13900000003");
        // Signing in again switches the user before the home is started, so the home loads her
        // menu.
        BusinessHomeActivity home = start(BusinessHomeActivity.class);
        AdapterView<?> grid = home.findViewById(R.id.gv_item);
        waitFor("her menu", () -> grid.getAdapter() != null);
        List<String> cells = new ArrayList<>();
        // getTitle gives each cell's menu key, which is compared with the saved menuIds.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) cells.add(((HomeTitleInfo) grid.getAdapter().getItem(i)).getTitle());
        assertEquals("[Menu_KaoQin, Menu_XiaoShouShuJuTi, Menu_TongZhi, Menu_DianZiTongXingZheng]", cells.toString());
    }

    // ---- e-pass

    @Test
    public void thePassShowsTheSignedInMemberOnTwoPages() {
        signIn("13900000001");
        MyPassportActivity pass = start(MyPassportActivity.class);
        ViewPager pages = pass.findViewById(R.id.vp_passport);
        // The pager holds two pages even before the member's data has loaded.
        assertEquals(2, pages.getAdapter().getCount());
        waitFor("the pass", () -> text(pass, R.id.tv_user_name).equals("张晓"));
        assertEquals("星光咖啡|店长|1988-06-15|13900000001", text(pass, R.id.tv_store_name) + "|" + text(pass, R.id.tv_role_name)
                + "|" + text(pass, R.id.tv_birthday) + "|" + text(pass, R.id.tv_user_phone));
        pages.setCurrentItem(1);
        // Idling lets the page change settle before it is read.
        idle();
        assertEquals(1, pages.getCurrentItem());
        // The ID-card images of the second page exist in the activity's view tree.
        assertTrue(pass.findViewById(R.id.iv_idcard_zhengmian) != null && pass.findViewById(R.id.iv_idcard_fanmian) != null);
        click(pass.findViewById(R.id.iv_logout));
        // The logout icon finishes the pass screen.
        assertTrue(pass.isFinishing());
    }

    // ---- helpers

    private static String text(Activity activity, int id) {
        // Reads a TextView's text by id. Any other view type fails with a ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View parent, int id) {
        // The same read, scoped to a rendered row or a popup view instead of the whole activity.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int rows(Activity activity, int listId) {
        // Counts adapter items rather than laid-out child views, so rows that were never drawn
        // still count.
        return ((ListView) activity.findViewById(listId)).getAdapter().getCount();
    }

    private static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // Renders the row from the adapter with no recycled view, so it reflects the adapter's
        // data as it is now, whatever the list has drawn.
        return list.getAdapter().getView(position, null, list);
    }

    /** Picks an item of the open select popup (BaseActivity.showSelectPopupWindow). */
    private static void pickFromPopup(int position) {
        ((ListView) popup().getContentView().findViewById(R.id.lv_popup)).performItemClick(null, position, position);
        // Idles so the item click's effects reach the screen before the caller asserts.
        idle();
    }

    private static void positive(Dialog dialog) {
        // Screens use either the support or the framework AlertDialog, so both are handled. Any
        // other dialog type fails the cast.
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    private static List<NumberPicker> pickers(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        // Searches the dialog's whole decor view, because the wheels sit inside the dialog's own
        // layout.
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<NumberPicker> found) {
        // A depth-first, pre-order walk that does not descend into a NumberPicker. The list
        // therefore follows layout order, which the callers rely on for wheel indices.
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
