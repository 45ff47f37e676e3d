/*
 * Server stand-in (see Backend): what several areas share: uploads, and the store's messages (notices,
 * meetings, and the rejections that the sales and repair areas send).
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.str;

public class CommonApi {

    static void register(final Backend b) {
        // each file is kept and served back by GET, so the app can show it by its viewPath
        b.on("api/v1/upload.do", req -> {
            if (req.files().isEmpty()) return fail("请选择图片");
            JsonArray paths = new JsonArray();
            for (Map.Entry<String, byte[]> file : req.files().entrySet()) {
                String path = b.store(file.getValue(), file.getKey());
                JsonObject row = new JsonObject();
                row.addProperty("viewPath", Backend.FILE_HOST + Backend.ROOT + path);
                row.addProperty("path", path);
                paths.add(row);
            }
            return ok(paths);
        });
        // the filters of the store lists (the inspections' store picker, the day-report audit): each list
        // begins with the entry that means "all" (id "0", and "首字母" for the first letters)
        b.on("api/admin/v1/marketyetailist.do", req -> ok(withAll(b.list("storeTypes"), "typeID", "typeName")));
        b.on("api/admin/v1/marketfloorlist.do", req -> ok(withAll(b.list("floors"), "floorID", "floorName")));
        b.on("api/admin/v1/firstletterlist.do", req -> {
            java.util.TreeSet<String> letters = new java.util.TreeSet<>();
            for (JsonElement brand : b.list("brands")) letters.add(str(brand.getAsJsonObject(), "firstLetter"));
            JsonArray rows = new JsonArray();
            rows.add("首字母");
            for (String letter : letters) rows.add(letter);
            return ok(rows);
        });
        // the signed-in store's messages, newest first
        b.on("api/brand/v1/messagepager.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonArray rows = new JsonArray();
            JsonArray all = b.list("messages");
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject message = all.get(i).getAsJsonObject();
                if (str(message, "brandID").equals(str(req.account(), "brandID"))) rows.add(message);
            }
            return ok(Backend.page(rows));
        });
    }

    private static JsonArray withAll(JsonArray rows, String idKey, String nameKey) {
        JsonArray out = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty(idKey, "0");
        all.addProperty(nameKey, "全部");
        out.add(all);
        out.addAll(rows);
        return out;
    }

    /**
     * Adds a message to a store's list (the shape messagepager.do answers) and returns it: unread, nothing
     * to sign for; the caller sets collectState or signInState where the message asks for it.
     */
    public static JsonObject addMessage(Backend b, String brandID, String msgType, String title, String sendby,
                                        String content, JsonObject extras) {
        JsonObject message = new JsonObject();
        message.addProperty("id", b.newId());
        message.addProperty("brandID", brandID);
        message.addProperty("title", title);
        message.addProperty("sendby", sendby);
        message.addProperty("sendTime", Backend.now("yyyy-MM-dd HH:mm"));
        message.addProperty("readState", "0");
        message.addProperty("collectState", "0");
        message.addProperty("signInState", "0");
        message.addProperty("content", content);
        message.addProperty("logdate", Backend.now("yyyy-MM-dd HH:mm:ss"));
        message.addProperty("msgType", msgType);
        message.add("extras", extras == null ? new JsonObject() : extras);
        b.list("messages").add(message);
        return message;
    }

    /** The store account of a brand, to find whom a message is for. */
    public static JsonObject storeAccount(Backend b, String brandID) {
        for (JsonElement a : b.list("accounts")) {
            if (str(a.getAsJsonObject(), "brandID").equals(brandID)) return a.getAsJsonObject();
        }
        return null;
    }
}
