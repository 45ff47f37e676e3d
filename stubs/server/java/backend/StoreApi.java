/*
 * Server stand-in (see Backend): the store side: dashboard, menu, logo, scan sign-in, attendance, notifications.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.str;

class StoreApi {

    static void register(final Backend b) {
        // the dashboard: the brand's name and logo, what it has to sign for, its contacts (accounts named in
        // the "store" seed block), its open repair requests and how complete its store info is
        b.on("api/brand/v1/home.do", req -> {
            if (req.account() == null) return fail("请先登录");
            String brandID = str(req.account(), "brandID");
            JsonObject brand = find(b.list("brands"), "brandID", brandID);
            JsonObject home = store(b).getAsJsonObject("home").getAsJsonObject(brandID);
            int backlog = 0;
            for (JsonElement m : b.list("messages")) {
                JsonObject message = m.getAsJsonObject();
                if (str(message, "brandID").equals(brandID)
                        && (str(message, "collectState").equals("1") || str(message, "signInState").equals("1"))) backlog++;
            }
            JsonObject contactAccount = b.accountByTel(str(home, "contact"));
            JsonObject contact = new JsonObject();
            contact.addProperty("contactsName", str(contactAccount, "name"));
            contact.addProperty("contactsTel", str(contactAccount, "tel"));
            JsonObject louwuAccount = b.accountByTel(str(home, "louwu"));
            JsonObject louwu = new JsonObject();
            louwu.addProperty("name", str(louwuAccount, "name"));
            louwu.addProperty("tel", str(louwuAccount, "tel"));
            JsonObject data = new JsonObject();
            data.addProperty("token", "");
            data.addProperty("logo", str(brand, "logo"));
            data.addProperty("brandName", str(brand, "brandName"));
            data.addProperty("applyCount", String.valueOf(RepairsApi.openRequestCount(b, brandID)));
            data.addProperty("backlogCount", String.valueOf(backlog));
            data.addProperty("isManager", str(req.account(), "isManager"));
            data.addProperty("integrity", StaffApi.integrity(b, brandID));
            data.add("contact", contact);
            data.add("louwu", louwu);
            return ok(data);
        });
        // the menu of the account's kind; a staff member with rights (addusermenu.do) gets just those cells
        b.on("api/brand/v1/menu.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonArray menu = b.state().getAsJsonObject("menus").getAsJsonArray(str(req.account(), "type"));
            JsonObject member = StaffApi.memberOf(b, req.account());
            if (member == null || !member.has("menuIds")) return ok(menu);
            JsonArray cells = new JsonArray();
            for (JsonElement cell : menu) {
                if (member.getAsJsonArray("menuIds").contains(cell.getAsJsonObject().get("menuKey"))) cells.add(cell);
            }
            return ok(cells);
        });
        // the store's logo: the uploaded picture's address, which home.do then shows
        b.on("api/brand/v1/saveheadimg.do", req -> {
            if (req.account() == null) return fail("请先登录");
            if (req.param("headImg").isEmpty()) return fail("请选择图片");
            find(b.list("brands"), "brandID", str(req.account(), "brandID")).addProperty("logo", req.param("headImg"));
            return ok(null);
        });
        // a scanned sign-in code {path, type, info}: recorded as today's attendance of the store
        b.on("api/brand/v1/scanner.do", req -> {
            if (req.account() == null) return fail("请先登录");
            if (req.param("type").isEmpty() || req.param("info").isEmpty()) return fail("二维码无效");
            JsonObject record = new JsonObject();
            record.addProperty("brandID", str(req.account(), "brandID"));
            record.addProperty("date", Backend.now("yyyyMMdd"));
            record.addProperty("thing", Backend.now("HH:mm") + " 扫码签到 " + str(req.account(), "name") + " (" + req.param("info") + ")");
            store(b).getAsJsonArray("attendance").add(record);
            return ok(null);
        });
        // one day's attendance of the store (date yyyyMMdd)
        b.on("api/brand/v1/attendance.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonArray things = new JsonArray();
            for (JsonElement r : store(b).getAsJsonArray("attendance")) {
                JsonObject record = r.getAsJsonObject();
                if (str(record, "brandID").equals(str(req.account(), "brandID")) && str(record, "date").equals(req.param("date"))) {
                    things.add(str(record, "thing"));
                }
            }
            JsonObject data = new JsonObject();
            data.add("backlogList", things);
            return ok(data);
        });
        // a notice or a meeting of the store's messages, and signing for it
        b.on("api/brand/v1/noticeinfo.do", req -> messageInfo(b, req, "noticeBrandID"));
        b.on("api/brand/v1/meetinginfo.do", req -> messageInfo(b, req, "meetingBrandID"));
        b.on("api/brand/v1/noticecollect.do", req -> collect(b, req));
        b.on("api/brand/v1/meetingcollect.do", req -> collect(b, req));
    }

    private static JsonObject store(Backend b) {
        return b.state().getAsJsonObject("store");
    }

    /** The store's message whose extras hold this key's value: {id, title, time, content}. */
    private static JsonObject messageInfo(Backend b, Backend.Request req, String key) {
        if (req.account() == null) return fail("请先登录");
        for (JsonElement m : b.list("messages")) {
            JsonObject message = m.getAsJsonObject();
            JsonObject extras = message.getAsJsonObject("extras");
            if (str(message, "brandID").equals(str(req.account(), "brandID")) && str(extras, key).equals(req.param(key))
                    && !req.param(key).isEmpty()) {
                JsonObject data = new JsonObject();
                data.addProperty("id", str(message, "id"));
                data.addProperty("title", str(message, "title"));
                data.addProperty("time", str(message, "sendTime"));
                data.addProperty("content", str(message, "content"));
                return ok(data);
            }
        }
        return fail("消息不存在");
    }

    /** Signs for the store's message: the list then shows it signed for. */
    private static JsonObject collect(Backend b, Backend.Request req) {
        if (req.account() == null) return fail("请先登录");
        JsonObject message = find(b.list("messages"), "id", req.param("id"));
        if (message == null || !str(message, "brandID").equals(str(req.account(), "brandID"))) return fail("消息不存在");
        message.addProperty("collectState", "2");
        return ok(null);
    }
}
