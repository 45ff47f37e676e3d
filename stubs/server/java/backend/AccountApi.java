/*
 * Server stand-in (see Backend): the SMS code, the store and manager log-ins, and the push ids.
 */
package backend;

import com.google.gson.JsonObject;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.str;

class AccountApi {

    static void register(final Backend b) {
        // the reply tells the app the account's kind: 1 store, 2 building affairs, 3 property
        b.on("api/v1/sendcode.do", req -> {
            JsonObject account = b.accountByTel(req.param("userTel"));
            if (account == null) return fail("该手机号未注册");
            b.newCode(req.param("userTel"));
            return ok(account.get("type"));
        });
        b.on("api/brand/v1/login.do", req -> {
            JsonObject account = checkCode(b, req, "1");
            if (account == null) return fail("验证码错误");
            JsonObject data = new JsonObject();
            data.addProperty("token", b.tokenFor(str(account, "tel")));
            data.addProperty("isManager", str(account, "isManager"));
            return ok(data);
        });
        b.on("api/admin/v1/adminlogin.do", req -> {
            JsonObject account = checkCode(b, req, "2", "3");
            if (account == null) return fail("验证码错误");
            // the home shows the log-in before this one (the first log-in shows its own)
            String previous = str(account, "loginTime");
            account.addProperty("loginTime", Backend.now("yyyy-MM-dd HH:mm"));
            account.addProperty("lastLoginTime", previous.isEmpty() ? str(account, "loginTime") : previous);
            JsonObject data = adminInfo(b, account);
            data.addProperty("token", b.tokenFor(str(account, "tel")));
            return ok(data);
        });
        Backend.Handler pushId = req -> {
            if (req.account() == null) return fail("请先登录");
            req.account().addProperty("pushID", req.param("pushID"));
            return ok(null);
        };
        b.on("api/brand/v1/pushid.do", pushId);
        b.on("api/admin/v1/pushid.do", pushId);
    }

    /** The account whose code this is, if it is of one of the kinds; the code is used up. */
    private static JsonObject checkCode(Backend b, Backend.Request req, String... types) {
        JsonObject account = b.accountByTel(req.param("userTel"));
        if (account == null || !b.useCode(req.param("userTel"), req.param("code"))) return null;
        for (String type : types) {
            if (str(account, "type").equals(type)) return account;
        }
        return null;
    }

    /** What a manager's log-in and home show: name, photo, last log-in, sector and the counts. */
    static JsonObject adminInfo(Backend b, JsonObject account) {
        JsonObject data = new JsonObject();
        data.addProperty("token", "");
        data.addProperty("name", str(account, "name"));
        data.addProperty("headImg", str(account, "headImg"));
        data.addProperty("lastLoginTime", str(account, "lastLoginTime"));
        data.addProperty("todayTourCount", String.valueOf(InspectionApi.todayTourCount(b, account)));
        data.addProperty("applyCount", String.valueOf(RepairsApi.openTaskCount(b, str(account, "tel"))));
        data.addProperty("sector", str(account, "sector"));
        data.addProperty("dayReportCount", String.valueOf(SalesApi.waitingDayReportCount(b)));
        return data;
    }
}
