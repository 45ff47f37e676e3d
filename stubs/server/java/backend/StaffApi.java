/*
 * Server stand-in (see Backend): the store's own data: store info, staff, roles, rights and the e-pass.
 * State under "staff": baseinfo (per brand), roles and managers (the staff members, each with its brand,
 * role, uploaded photos' paths, audit state and menu rights).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.str;

class StaffApi {

    private static final String[] BASE_INFO = {"companyName", "prev", "city", "area", "address", "purpose",
            "useArea", "useYear", "companyUser", "companyTel", "remark"};

    static void register(final Backend b) {
        // the store's base info; the brand's name is the brand's own
        b.on("api/brand/v1/baseinfo.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonObject saved = baseInfo(b, brandOf(req)).deepCopy();
            JsonObject brand = find(b.list("brands"), "brandID", brandOf(req));
            saved.addProperty("brandName", brand == null ? "" : str(brand, "brandName"));
            return ok(saved);
        });
        b.on("api/brand/v1/savebaseinfo.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonObject saved = baseInfo(b, brandOf(req));
            for (String key : BASE_INFO) saved.addProperty(key, req.param(key));
            JsonObject brand = find(b.list("brands"), "brandID", brandOf(req));
            if (brand != null) brand.addProperty("brandName", req.param("brandName"));
            return ok(null);
        });

        // staff members of the signed-in store
        b.on("api/brand/v1/managerpager.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonArray rows = new JsonArray();
            for (JsonElement m : Backend.filter(managers(b), "brandID", brandOf(req))) {
                JsonObject member = m.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("id", str(member, "id"));
                row.addProperty("name", str(member, "name"));
                row.addProperty("roleName", roleName(b, member));
                row.addProperty("tel", str(member, "tel"));
                row.addProperty("headImg", viewPath(str(member, "headImg")));
                row.addProperty("auditState", str(member, "auditState"));
                row.addProperty("auditStateStr", str(member, "auditState").equals("1") ? "已通过" : "审核中");
                rows.add(row);
            }
            return ok(Backend.page(rows));
        });
        // one member: the photos to show (headImg, idfImgA/B) and the stored paths (the ...URL keys)
        b.on("api/brand/v1/managerinfo.do", req -> {
            JsonObject member = member(b, req, req.param("id"));
            if (member == null) return fail("该人员不存在");
            JsonObject data = new JsonObject();
            data.addProperty("id", str(member, "id"));
            data.addProperty("roleID", str(member, "roleID"));
            data.addProperty("roleName", roleName(b, member));
            data.addProperty("tel", str(member, "tel"));
            data.addProperty("name", str(member, "name"));
            data.addProperty("gender", str(member, "gender"));
            data.addProperty("birthday", str(member, "birthday"));
            data.addProperty("headImg", viewPath(str(member, "headImg")));
            data.addProperty("idfImgA", viewPath(str(member, "idfImgA")));
            data.addProperty("idfImgB", viewPath(str(member, "idfImgB")));
            data.addProperty("headImgURL", str(member, "headImg"));
            data.addProperty("idfImgAURL", str(member, "idfImgA"));
            data.addProperty("idfImgBURL", str(member, "idfImgB"));
            return ok(data);
        });
        // a new member waits for the centre's audit
        b.on("api/brand/v1/addmanager.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonObject member = new JsonObject();
            member.addProperty("id", b.newId());
            member.addProperty("brandID", brandOf(req));
            for (String key : new String[]{"name", "tel", "gender", "birthday", "headImg", "idfImgA", "idfImgB", "roleID"}) {
                member.addProperty(key, req.param(key));
            }
            member.addProperty("auditState", "0");
            member.add("menuIds", new JsonArray());
            member.addProperty("menuDate", "");
            managers(b).add(member);
            return ok(null);
        });
        b.on("api/brand/v1/delmanager.do", req -> {
            JsonObject member = member(b, req, req.param("id"));
            if (member == null) return fail("该人员不存在");
            managers(b).remove(member);
            return ok(null);
        });

        // the store's roles
        b.on("api/brand/v1/brandroles.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonArray rows = new JsonArray();
            for (JsonElement r : Backend.filter(roles(b), "brandID", brandOf(req))) {
                JsonObject row = new JsonObject();
                row.addProperty("roleName", str(r.getAsJsonObject(), "roleName"));
                row.addProperty("roleID", str(r.getAsJsonObject(), "roleID"));
                rows.add(row);
            }
            return ok(rows);
        });
        b.on("api/brand/v1/addrole.do", req -> {
            if (req.account() == null) return fail("请先登录");
            if (req.param("roleName").isEmpty()) return fail("请输入要添加的角色名称!");
            JsonObject role = new JsonObject();
            role.addProperty("roleID", b.newId());
            role.addProperty("roleName", req.param("roleName"));
            role.addProperty("isManager", req.param("isManager"));
            role.addProperty("brandID", brandOf(req));
            roles(b).add(role);
            return ok(null);
        });
        b.on("api/brand/v1/delrole.do", req -> {
            JsonObject role = req.account() == null ? null : find(Backend.filter(roles(b), "brandID", brandOf(req)), "roleID", req.param("roleID"));
            if (role == null) return fail("该角色不存在");
            roles(b).remove(role);
            return ok(null);
        });

        // a member's rights: the store's menus, each checked when the member has it
        b.on("api/brand/v1/managermenuinfo.do", req -> {
            JsonObject member = member(b, req, req.param("id"));
            if (member == null) return fail("该人员不存在");
            JsonArray rows = new JsonArray();
            for (JsonElement m : b.state().getAsJsonObject("menus").getAsJsonArray("1")) {
                String key = str(m.getAsJsonObject(), "menuKey");
                JsonObject row = new JsonObject();
                row.addProperty("menuID", key);
                row.addProperty("menuName", str(m.getAsJsonObject(), "menuName"));
                row.addProperty("ischeck", member.getAsJsonArray("menuIds").contains(new JsonPrimitive(key)) ? "1" : "0");
                row.addProperty("logdate", str(member, "menuDate"));
                rows.add(row);
            }
            return ok(rows);
        });
        b.on("api/brand/v1/addusermenu.do", req -> {
            JsonObject member = member(b, req, req.param("id"));
            if (member == null) return fail("该人员不存在");
            JsonArray menuIds = new JsonArray();
            for (String id : req.params("menuIds")) menuIds.add(id);
            member.add("menuIds", menuIds);
            member.addProperty("menuDate", Backend.now("yyyy-MM-dd HH:mm:ss"));
            JsonObject reply = ok(null);
            reply.addProperty("retInfo", "权限保存成功!");
            return reply;
        });

        // the signed-in member's pass
        b.on("api/brand/v1/managerpass.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonObject member = memberOf(b, req.account());
            if (member == null) return fail("您还没有通行证");
            JsonObject brand = find(b.list("brands"), "brandID", brandOf(req));
            JsonObject data = new JsonObject();
            data.addProperty("name", str(member, "name"));
            data.addProperty("headImg", viewPath(str(member, "headImg")));
            data.addProperty("brandName", brand == null ? "" : str(brand, "brandName"));
            data.addProperty("gender", str(member, "gender"));
            data.addProperty("roleName", roleName(b, member));
            data.addProperty("birthday", str(member, "birthday"));
            data.addProperty("tel", str(member, "tel"));
            data.addProperty("idfImgA", viewPath(str(member, "idfImgA")));
            data.addProperty("idfImgB", viewPath(str(member, "idfImgB")));
            return ok(data);
        });
    }

    private static JsonObject staff(Backend b) {
        return b.state().getAsJsonObject("staff");
    }

    private static JsonArray managers(Backend b) {
        return staff(b).getAsJsonArray("managers");
    }

    private static JsonArray roles(Backend b) {
        return staff(b).getAsJsonArray("roles");
    }

    private static String brandOf(Backend.Request req) {
        return str(req.account(), "brandID");
    }

    /** The brand's saved base info (blank until first saved). */
    private static JsonObject baseInfo(Backend b, String brandID) {
        JsonObject all = staff(b).getAsJsonObject("baseinfo");
        if (!all.has(brandID)) {
            JsonObject blank = new JsonObject();
            for (String key : BASE_INFO) blank.addProperty(key, "");
            all.add(brandID, blank);
        }
        return all.getAsJsonObject(brandID);
    }

    /** A member of the signed-in store, or null. */
    private static JsonObject member(Backend b, Backend.Request req, String id) {
        if (req.account() == null) return null;
        return find(Backend.filter(managers(b), "brandID", brandOf(req)), "id", id);
    }

    /** The staff record of a store account, or null. */
    static JsonObject memberOf(Backend b, JsonObject account) {
        return find(Backend.filter(managers(b), "brandID", str(account, "brandID")), "tel", str(account, "tel"));
    }

    /** The share of the store-info fields savebaseinfo.do takes that are filled, as "80%". */
    static String integrity(Backend b, String brandID) {
        JsonObject brand = find(b.list("brands"), "brandID", brandID);
        JsonObject info = baseInfo(b, brandID);
        int filled = brand == null || str(brand, "brandName").isEmpty() ? 0 : 1;
        for (String key : BASE_INFO) {
            if (!str(info, key).isEmpty()) filled++;
        }
        return filled * 100 / (BASE_INFO.length + 1) + "%";
    }

    private static String roleName(Backend b, JsonObject member) {
        JsonObject role = find(roles(b), "roleID", str(member, "roleID"));
        return role == null ? "" : str(role, "roleName");
    }

    /** Where an uploaded file is served (what the app shows with Glide); "" stays "". */
    private static String viewPath(String path) {
        return path.isEmpty() ? "" : Backend.FILE_HOST + Backend.ROOT + path;
    }
}
