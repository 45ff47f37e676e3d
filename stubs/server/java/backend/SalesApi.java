/*
 * Server stand-in (see Backend): the sales reports and the day-report audit.
 *
 * State ("sales" in seed.json): dayReports and monthReports, one row per store (brandID) and date (dayStr or
 * monthStr), each with its submissions in "logs" (the fill history); the last log is the report as it now
 * stands, and an audit changes that log. The quarter and year lists sum the store's month reports.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.Backend.fail;
import static backend.Backend.ok;
import static backend.Backend.str;

class SalesApi {

    private static final String[] AUDIT_STATES = {"待审核", "已通过", "已驳回"};

    static void register(final Backend b) {
        for (final boolean day : new boolean[]{true, false}) {
            final String kind = day ? "day" : "month";
            // the store's reports, newest date first
            b.on("api/brand/v1/" + kind + "reportpager.do", req -> {
                if (req.account() == null) return fail("请先登录");
                JsonArray rows = new JsonArray();
                for (JsonObject report : storeReports(b, req, day)) rows.add(view(report, last(report), day));
                return ok(Backend.page(rows));
            });
            b.on("api/brand/v1/submit" + kind + "report.do", req -> {
                if (req.account() == null) return fail("请先登录");
                JsonObject report = find(b, req, day);
                // a rejected report may be submitted again; any other is there already
                if (report != null && !str(last(report), "auditState").equals("2")) {
                    return fail(day ? "该日销售额已填报" : "该月销售额已填报");
                }
                if (report == null) {
                    report = new JsonObject();
                    report.addProperty("reportId", b.newId());
                    report.addProperty("brandID", str(req.account(), "brandID"));
                    report.addProperty("yearStr", req.param("year"));
                    report.addProperty(dateKey(day), req.param(dateKey(day)));
                    report.add("logs", new JsonArray());
                    reports(b, day).add(report);
                }
                addLog(b, report, req);
                return ok(null);
            });
            // the report is found by the store and the date the request names
            b.on("api/brand/v1/resubmit" + kind + "report.do", req -> {
                if (req.account() == null) return fail("请先登录");
                JsonObject report = find(b, req, day);
                if (report == null) return fail(day ? "该日没有填报记录" : "该月没有填报记录");
                addLog(b, report, req);
                return ok(null);
            });
            // every submission of the store's reports, newest first
            b.on("api/brand/v1/" + kind + "reporthistorypager.do", req -> {
                if (req.account() == null) return fail("请先登录");
                List<JsonObject> logs = new ArrayList<>();
                Map<JsonObject, JsonObject> reportOf = new HashMap<>();
                for (JsonObject report : storeReports(b, req, day)) {
                    for (JsonElement log : report.getAsJsonArray("logs")) {
                        logs.add(log.getAsJsonObject());
                        reportOf.put(log.getAsJsonObject(), report);
                    }
                }
                logs.sort((x, y) -> Integer.parseInt(str(y, "logID")) - Integer.parseInt(str(x, "logID")));
                JsonArray rows = new JsonArray();
                for (JsonObject log : logs) rows.add(view(reportOf.get(log), log, day));
                return ok(Backend.page(rows));
            });
            b.on("api/brand/v1/" + kind + "reporthistory.do", req -> {
                if (req.account() == null) return fail("请先登录");
                for (JsonObject report : storeReports(b, req, day)) {
                    for (JsonElement log : report.getAsJsonArray("logs")) {
                        if (str(log.getAsJsonObject(), "logID").equals(req.param("logID"))) {
                            return ok(view(report, log.getAsJsonObject(), day));
                        }
                    }
                }
                return fail("没有该填报记录");
            });
            b.on("api/brand/v1/" + kind + "reportinfo.do", req -> {
                if (req.account() == null) return fail("请先登录");
                for (JsonObject report : storeReports(b, req, day)) {
                    if (str(report, "reportId").equals(req.param("reportId"))) return ok(view(report, last(report), day));
                }
                return fail("没有该报表");
            });
        }
        b.on("api/brand/v1/quarterreportpager.do", req -> sums(b, req, true));
        b.on("api/brand/v1/yearreportpager.do", req -> sums(b, req, false));

        // the manager's audit: every store of the day, with or without its report, through the list's filters
        b.on("api/admin/v1/dayreportpager.do", req -> {
            if (req.account() == null) return fail("请先登录");
            String name = req.param("brandName");
            JsonArray rows = new JsonArray();
            for (JsonElement e : b.list("brands")) {
                JsonObject brand = e.getAsJsonObject();
                if (!matches(brand, "typeID", req.param("brandType3")) || !matches(brand, "floorID", req.param("brandFloor"))
                        || !matches(brand, "firstLetter", req.param("brandFirst"))
                        || !str(brand, "brandName").contains(name)) {
                    continue;
                }
                JsonObject report = null;
                for (JsonObject r : reports(b, true, str(brand, "brandID"))) {
                    if (str(r, "dayStr").equals(req.param("dayStr"))) report = r;
                }
                JsonObject row;
                if (report != null) {
                    row = view(report, last(report), true);
                } else {
                    row = new JsonObject();
                    for (String key : new String[]{"reportId", "reportAmount", "reportImg", "reportTime", "auditState",
                            "auditStateStr", "auditAdminName", "auditRemark", "auditTime"}) {
                        row.addProperty(key, "");
                    }
                    row.addProperty("dayStr", req.param("dayStr"));
                    row.addProperty("brandID", str(brand, "brandID"));
                    row.addProperty("reportState", "0");
                    row.addProperty("reportStateStr", "未提交");
                }
                row.addProperty("brandName", str(brand, "brandName"));
                row.addProperty("typeName", str(Backend.find(b.list("storeTypes"), "typeID", str(brand, "typeID")), "typeName"));
                row.addProperty("floorName", str(Backend.find(b.list("floors"), "floorID", str(brand, "floorID")), "floorName"));
                rows.add(row);
            }
            return ok(Backend.page(rows));
        });
        // a message on the list of each chosen store that has not reported the day
        b.on("api/admin/v1/reminddayreport.do", req -> {
            if (req.account() == null) return fail("请先登录");
            int reminded = 0;
            for (String brandID : req.params("brandIds")) {
                boolean reported = false;
                for (JsonObject r : reports(b, true, brandID)) reported |= str(r, "dayStr").equals(req.param("dayStr"));
                if (reported) continue;
                CommonApi.addMessage(b, brandID, "2", "销售日报催交", str(req.account(), "name"),
                        "请尽快填报" + req.param("dayStr") + "的销售日报", null);
                reminded++;
            }
            if (reminded == 0) return fail("没有需要催交的商户");
            JsonObject reply = ok(null);
            reply.addProperty("retInfo", "已催交" + reminded + "家商户");
            return reply;
        });
        // the audit changes the report's state; a rejection becomes a message (msgType 11) for the store
        b.on("api/admin/v1/auditdayreport.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonObject report = Backend.find(b.state().getAsJsonObject("sales").getAsJsonArray("dayReports"),
                    "reportId", req.param("reportId"));
            if (report == null) return fail("没有该日报");
            JsonObject log = last(report);
            log.addProperty("auditState", req.param("auditState"));
            log.addProperty("auditRemark", req.param("auditRemark"));
            log.addProperty("auditAdminName", str(req.account(), "name"));
            log.addProperty("auditTime", Backend.now("yyyy-MM-dd HH:mm:ss"));
            if (req.param("auditState").equals("2")) {
                JsonObject extras = new JsonObject();
                extras.addProperty("brandID", str(report, "brandID"));
                extras.addProperty("reportId", str(report, "reportId"));
                extras.addProperty("year", str(report, "yearStr"));
                extras.addProperty("date", str(report, "dayStr"));
                CommonApi.addMessage(b, str(report, "brandID"), "11", str(report, "dayStr") + "销售日报被驳回",
                        str(req.account(), "name"), req.param("auditRemark"), extras);
            }
            return ok(null);
        });
    }

    /** The day reports whose last submission waits for the audit (what the manager's home counts). */
    static int waitingDayReportCount(Backend b) {
        int count = 0;
        for (JsonElement e : reports(b, true)) {
            if (str(last(e.getAsJsonObject()), "auditState").equals("0")) count++;
        }
        return count;
    }

    private static String dateKey(boolean day) {
        return day ? "dayStr" : "monthStr";
    }

    private static JsonArray reports(Backend b, boolean day) {
        return b.state().getAsJsonObject("sales").getAsJsonArray(day ? "dayReports" : "monthReports");
    }

    private static List<JsonObject> reports(Backend b, boolean day, String brandID) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Backend.filter(reports(b, day), "brandID", brandID)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The signed-in store's reports, newest date first. */
    private static List<JsonObject> storeReports(Backend b, Backend.Request req, boolean day) {
        List<JsonObject> out = reports(b, day, str(req.account(), "brandID"));
        out.sort((x, y) -> str(y, dateKey(day)).compareTo(str(x, dateKey(day))));
        return out;
    }

    /** The signed-in store's report of the date the request names. */
    private static JsonObject find(Backend b, Backend.Request req, boolean day) {
        for (JsonObject report : storeReports(b, req, day)) {
            if (str(report, dateKey(day)).equals(req.param(dateKey(day)))) return report;
        }
        return null;
    }

    private static JsonObject last(JsonObject report) {
        JsonArray logs = report.getAsJsonArray("logs");
        return logs.get(logs.size() - 1).getAsJsonObject();
    }

    /** A submission: the amount and receipt as sent, waiting for the audit. */
    private static void addLog(Backend b, JsonObject report, Backend.Request req) {
        JsonObject log = new JsonObject();
        log.addProperty("logID", b.newId());
        log.addProperty("reportAmount", req.param("reportAmount"));
        log.addProperty("reportImg", req.param("reportImg"));
        log.addProperty("reportTime", Backend.now("yyyy-MM-dd HH:mm:ss"));
        log.addProperty("auditState", "0");
        log.addProperty("auditAdminName", "");
        log.addProperty("auditTime", "");
        log.addProperty("auditRemark", "");
        report.getAsJsonArray("logs").add(log);
    }

    /** A report as one submission shows it, in every key the lists, the history and the details read. */
    private static JsonObject view(JsonObject report, JsonObject log, boolean day) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"reportId", "brandID", "yearStr", dateKey(day)}) row.addProperty(key, str(report, key));
        for (String key : new String[]{"logID", "reportAmount", "reportTime", "auditState", "auditAdminName", "auditTime",
                "auditRemark"}) {
            row.addProperty(key, str(log, key));
        }
        String img = str(log, "reportImg");
        row.addProperty("reportImg", img.isEmpty() ? "" : Backend.FILE_HOST + Backend.ROOT + img);
        row.addProperty("reportState", "1");
        row.addProperty("reportStateStr", "已提交");
        row.addProperty("auditStateStr", AUDIT_STATES[Integer.parseInt(str(log, "auditState"))]);
        row.addProperty("reportTitle", str(report, dateKey(day)));
        return row;
    }

    /** The store's month reports (rejected ones left out) summed by quarter or by year, newest first. */
    private static JsonObject sums(Backend b, Backend.Request req, boolean quarter) {
        if (req.account() == null) return fail("请先登录");
        TreeMap<String, BigDecimal> sums = new TreeMap<>(Collections.reverseOrder());
        for (JsonObject report : storeReports(b, req, false)) {
            JsonObject log = last(report);
            if (str(log, "auditState").equals("2")) continue;
            String month = str(report, "monthStr");
            String label = month.substring(0, 4) + "年";
            if (quarter) label += "第" + ((Integer.parseInt(month.substring(5, 7)) + 2) / 3) + "季度";
            sums.merge(label, new BigDecimal(str(log, "reportAmount")), BigDecimal::add);
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, BigDecimal> sum : sums.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty(quarter ? "quarterStr" : "yearStr", sum.getKey());
            row.addProperty("reportAmount", sum.getValue().toPlainString());
            rows.add(row);
        }
        return ok(Backend.page(rows));
    }

    private static boolean matches(JsonObject brand, String key, String filter) {
        return filter.isEmpty() || filter.equals("0") || str(brand, key).equals(filter);
    }
}
