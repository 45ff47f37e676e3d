/*
 * Server stand-in (see Backend): the inspections: tasks, store groups, inspectors, problems.
 *
 * State under "inspections": the fixed lists (market areas, inspection types, problem types, question
 * areas, the managers who can join a tour), the managers' store groups ({groupID, groupName, owner,
 * brandIds}) and the tours ({tourID, tourName, marketAreaID, marketArea, inspectID, inspectName, creator,
 * adminIds, logdate, brands: [{tourBrandID, brandID, problem?}]}). A manager sees the tours he created or
 * joins, and his own groups. The stores are the top-level "brands".
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.page;
import static backend.Backend.str;

class InspectionApi {

    static void register(final Backend b) {
        b.on("api/admin/v1/marketarealist.do", req -> ok(data(b).get("marketAreas")));
        b.on("api/admin/v1/inspectlist.do", req -> ok(data(b).get("inspectTypes")));
        b.on("api/admin/v1/arealist.do", req -> ok(data(b).get("questionAreas")));
        b.on("api/admin/v1/problemlist.do", req -> ok(data(b).get("problemTypes")));

        // the managers who can go along, but the one asking
        b.on("api/admin/v1/adminjoinlist.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonArray rows = new JsonArray();
            for (JsonElement tel : data(b).getAsJsonArray("joinAdmins")) {
                JsonObject admin = b.accountByTel(tel.getAsString());
                if (admin == null || str(admin, "tel").equals(str(req.account(), "tel"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("adminId", str(admin, "tel"));
                row.addProperty("realName", str(admin, "name"));
                row.addProperty("headImg", str(admin, "headImg"));
                rows.add(row);
            }
            return ok(rows);
        });

        // the stores, filtered: "0" (type, floor) and "" or "首字母" (first letter) mean all
        b.on("api/admin/v1/brandpager.do", req -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.list("brands")) {
                JsonObject brand = e.getAsJsonObject();
                if (!all(req.param("brandType3")) && !req.param("brandType3").equals(str(brand, "typeID"))) continue;
                if (!all(req.param("brandFloor")) && !req.param("brandFloor").equals(str(brand, "floorID"))) continue;
                if (!all(req.param("brandFirst")) && !req.param("brandFirst").equalsIgnoreCase(str(brand, "firstLetter"))) continue;
                if (!str(brand, "brandName").contains(req.param("brandName"))) continue;
                rows.add(storeRow(b, brand));
            }
            return ok(page(rows));
        });

        // ---- the store groups of the signed-in manager
        b.on("api/admin/v1/addgroup.do", req -> {
            if (req.account() == null) return fail("请先登录");
            if (req.param("groupName").trim().isEmpty()) return fail("请输入分组名称");
            JsonArray brandIds = brandIds(b, req.params("brandIds"));
            if (brandIds.size() == 0) return fail("请选择商户");
            JsonObject group = new JsonObject();
            group.addProperty("groupID", b.newId());
            group.addProperty("groupName", req.param("groupName").trim());
            group.addProperty("owner", str(req.account(), "tel"));
            group.add("brandIds", brandIds);
            data(b).getAsJsonArray("groups").add(group);
            return ok(null);
        });
        b.on("api/admin/v1/grouplist.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonArray rows = new JsonArray();
            for (JsonElement e : data(b).getAsJsonArray("groups")) {
                JsonObject group = e.getAsJsonObject();
                if (!str(group, "owner").equals(str(req.account(), "tel"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("groupID", str(group, "groupID"));
                row.addProperty("groupName", str(group, "groupName"));
                row.addProperty("brandCount", String.valueOf(group.getAsJsonArray("brandIds").size()));
                rows.add(row);
            }
            return ok(rows);
        });
        // a group's stores, in the rows of brandpager.do
        b.on("api/admin/v1/groupbrandlist.do", req -> {
            JsonObject group = ownGroup(b, req);
            if (group == null) return fail("分组不存在");
            JsonArray rows = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("brandIds")) {
                rows.add(storeRow(b, find(b.list("brands"), "brandID", id.getAsString())));
            }
            return ok(page(rows));
        });
        b.on("api/admin/v1/delgroup.do", req -> {
            JsonObject group = ownGroup(b, req);
            if (group == null) return fail("分组不存在");
            data(b).getAsJsonArray("groups").remove(group);
            return ok(null);
        });

        // ---- the tours
        b.on("api/admin/v1/addtour.do", req -> {
            if (req.account() == null) return fail("请先登录");
            if (req.param("tourName").trim().isEmpty()) return fail("请填写巡检名称");
            if (req.param("inspectID").isEmpty()) return fail("请选择巡检类目");
            if (find(data(b).getAsJsonArray("marketAreas"), "marketAreaID", req.param("marketAreaID")) == null) {
                return fail("请选择巡检位置");
            }
            JsonArray brandIds;
            if (!req.param("groupID").isEmpty()) {
                JsonObject group = ownGroup(b, req);
                if (group == null) return fail("分组不存在");
                brandIds = group.getAsJsonArray("brandIds");
            } else {
                brandIds = brandIds(b, req.params("brandIds"));
            }
            if (brandIds.size() == 0) return fail("请选择要巡检的商户");
            JsonArray adminIds = new JsonArray();
            for (String tel : req.params("adminIds")) {
                if (b.accountByTel(tel) == null) return fail("巡检人员不存在");
                adminIds.add(tel);
            }
            JsonObject tour = new JsonObject();
            tour.addProperty("tourID", b.newId());
            tour.addProperty("tourName", req.param("tourName").trim());
            tour.addProperty("marketAreaID", req.param("marketAreaID"));
            tour.addProperty("marketArea", req.param("marketAreaName"));
            tour.addProperty("inspectID", req.param("inspectID"));
            tour.addProperty("inspectName", req.param("inspectName"));
            tour.addProperty("creator", str(req.account(), "tel"));
            tour.add("adminIds", adminIds);
            tour.addProperty("logdate", Backend.now("yyyy-MM-dd HH:mm:ss"));
            JsonArray brands = new JsonArray();
            for (JsonElement id : brandIds) {
                JsonObject tourBrand = new JsonObject();
                tourBrand.addProperty("tourBrandID", b.newId());
                tourBrand.addProperty("brandID", id.getAsString());
                brands.add(tourBrand);
            }
            tour.add("brands", brands);
            data(b).getAsJsonArray("tours").add(tour);
            return ok(null);
        });
        // the tours the manager created or goes along on, newest first
        b.on("api/admin/v1/tourpager.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonArray rows = new JsonArray();
            JsonArray tours = data(b).getAsJsonArray("tours");
            for (int i = tours.size() - 1; i >= 0; i--) {
                JsonObject tour = tours.get(i).getAsJsonObject();
                if (!goesOn(tour, req.account())) continue;
                JsonObject row = new JsonObject();
                for (String key : new String[]{"tourID", "tourName", "logdate", "marketArea"}) {
                    row.addProperty(key, str(tour, key));
                }
                rows.add(row);
            }
            return ok(page(rows));
        });
        // the tour's stores, each with the problem reported there (its photos as addresses to show)
        b.on("api/admin/v1/tourbrandpager.do", req -> {
            JsonObject tour = find(data(b).getAsJsonArray("tours"), "tourID", req.param("tourID"));
            if (tour == null) return fail("巡检任务不存在");
            JsonArray rows = new JsonArray();
            for (JsonElement e : tour.getAsJsonArray("brands")) {
                JsonObject tourBrand = e.getAsJsonObject();
                JsonObject brand = find(b.list("brands"), "brandID", str(tourBrand, "brandID"));
                JsonObject problem = tourBrand.has("problem") ? tourBrand.getAsJsonObject("problem") : new JsonObject();
                JsonObject row = new JsonObject();
                row.addProperty("tourID", str(tour, "tourID"));
                row.addProperty("brandID", str(brand, "brandID"));
                row.addProperty("tourBrandID", str(tourBrand, "tourBrandID"));
                row.addProperty("brandName", str(brand, "brandName"));
                row.addProperty("yetaiStr", name(b.list("storeTypes"), "typeID", str(brand, "typeID"), "typeName"));
                row.addProperty("floor", name(b.list("floors"), "floorID", str(brand, "floorID"), "floorName"));
                row.addProperty("logdate", problem.has("logdate") ? str(problem, "logdate") : str(tour, "logdate"));
                row.addProperty("problemInfo", str(problem, "tourInfo"));
                for (String img : new String[]{"img1", "img2", "img3"}) {
                    row.addProperty(img, str(problem, img).isEmpty() ? "" : Backend.FILE_HOST + Backend.ROOT + str(problem, img));
                }
                rows.add(row);
            }
            return ok(page(rows));
        });
        // the tour's stores where no problem has been reported yet
        b.on("api/admin/v1/untourbrandlist.do", req -> {
            JsonObject tour = find(data(b).getAsJsonArray("tours"), "tourID", req.param("tourID"));
            if (tour == null) return fail("巡检任务不存在");
            JsonArray rows = new JsonArray();
            for (JsonElement e : tour.getAsJsonArray("brands")) {
                JsonObject tourBrand = e.getAsJsonObject();
                if (tourBrand.has("problem")) continue;
                JsonObject row = new JsonObject();
                row.addProperty("brandID", str(tourBrand, "brandID"));
                row.addProperty("tourBrandID", str(tourBrand, "tourBrandID"));
                row.addProperty("brandName", str(find(b.list("brands"), "brandID", str(tourBrand, "brandID")), "brandName"));
                rows.add(row);
            }
            return ok(rows);
        });
        // a problem found at one of the tour's stores (the photos as the upload's path)
        b.on("api/admin/v1/addtourbrandinfo.do", req -> {
            JsonObject tour = find(data(b).getAsJsonArray("tours"), "tourID", req.param("tourID"));
            if (tour == null) return fail("巡检任务不存在");
            JsonObject tourBrand = find(tour.getAsJsonArray("brands"), "tourBrandID", req.param("tourBrandID"));
            if (tourBrand == null || !str(tourBrand, "brandID").equals(req.param("brandID"))) return fail("请选择问题店铺");
            if (tourBrand.has("problem")) return fail("该店铺已上报问题");
            if (req.param("tourInfo").trim().isEmpty()) return fail("请输入巡检问题内容");
            if (req.param("problemID").isEmpty()) return fail("请选择巡检问题类型");
            if (req.param("needReform").equals("1") && req.param("reformEndDate").isEmpty()) return fail("请选择整改截止日期");
            JsonObject problem = new JsonObject();
            for (String key : new String[]{"tourInfo", "areaID", "areaName", "problemID", "problemName", "needReform",
                    "reformEndDate", "img1", "img2", "img3"}) {
                problem.addProperty(key, req.param(key));
            }
            problem.addProperty("logdate", Backend.now("yyyy-MM-dd HH:mm:ss"));
            tourBrand.add("problem", problem);
            return ok(null);
        });
    }

    /** The manager's tours dated today (what his home counts). */
    static int todayTourCount(Backend b, JsonObject account) {
        String today = Backend.now("yyyy-MM-dd");
        int count = 0;
        for (JsonElement e : data(b).getAsJsonArray("tours")) {
            JsonObject tour = e.getAsJsonObject();
            if (goesOn(tour, account) && str(tour, "logdate").startsWith(today)) count++;
        }
        return count;
    }

    /** The manager created the tour or goes along on it. */
    private static boolean goesOn(JsonObject tour, JsonObject account) {
        return str(tour, "creator").equals(str(account, "tel")) || tour.getAsJsonArray("adminIds").contains(account.get("tel"));
    }

    private static JsonObject data(Backend b) {
        return b.state().getAsJsonObject("inspections");
    }

    private static boolean all(String filter) {
        return filter.isEmpty() || filter.equals("0") || filter.equals("首字母");
    }

    /** A store as the store lists show it. */
    private static JsonObject storeRow(Backend b, JsonObject brand) {
        JsonObject row = new JsonObject();
        row.addProperty("brandID", str(brand, "brandID"));
        row.addProperty("brandName", str(brand, "brandName"));
        row.addProperty("brandType", name(b.list("storeTypes"), "typeID", str(brand, "typeID"), "typeName"));
        row.addProperty("brandAddress", name(b.list("floors"), "floorID", str(brand, "floorID"), "floorName"));
        row.addProperty("brandLogo", str(brand, "logo").isEmpty() ? "" : Backend.FILE_HOST + Backend.ROOT + str(brand, "logo"));
        return row;
    }

    private static String name(JsonArray rows, String key, String id, String nameKey) {
        JsonObject row = find(rows, key, id);
        return row == null ? "" : str(row, nameKey);
    }

    /** The ids of existing stores, each once. */
    private static JsonArray brandIds(Backend b, List<String> ids) {
        JsonArray out = new JsonArray();
        for (String id : ids) {
            if (find(b.list("brands"), "brandID", id) != null && !out.contains(new com.google.gson.JsonPrimitive(id))) out.add(id);
        }
        return out;
    }

    /** The signed-in manager's group named by groupID. */
    private static JsonObject ownGroup(Backend b, Backend.Request req) {
        if (req.account() == null) return null;
        JsonObject group = find(data(b).getAsJsonArray("groups"), "groupID", req.param("groupID"));
        return group != null && str(group, "owner").equals(str(req.account(), "tel")) ? group : null;
    }
}
