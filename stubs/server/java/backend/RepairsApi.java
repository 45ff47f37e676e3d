/*
 * Server stand-in (see Backend): the manager home, the repair workflow (act/) and the approvals.
 *
 * The workflow "baoxiupro" runs for real on the state in seed.json's "repairs" block: a store's request
 * (startActiviti) starts a process whose first task goes to building affairs (group_3_user, step
 * baoxiu_gl_lw) or straight to the property dispatcher (group_4_user, step baoxiu_gl_wy). Completing a
 * task (completeTask) hands the process to the next step's handler, named by that step's user_exp
 * field: building affairs pass it on or reject it (bx_lw_result "0"/"1"), the dispatcher dispatches it to
 * a repairman (group_5_user, step baoxiu_wxg), and the repairman adds supplements (setTaskVars) and
 * completes it, which ends the process. Every list and detail reads that state.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.Backend.fail;
import static backend.Backend.find;
import static backend.Backend.ok;
import static backend.Backend.statu;
import static backend.Backend.statuFail;
import static backend.Backend.str;

class RepairsApi {
    static final String PROCESS_KEY = "baoxiupro";

    static void register(final Backend b) {
        // the manager's home: what the log-in shows, with the counts of now
        b.on("api/admin/v1/home.do", req -> {
            if (req.account() == null) return fail("请先登录");
            return ok(AccountApi.adminInfo(b, req.account()));
        });
        // the menu of the account's kind (building affairs or property)
        b.on("api/admin/v1/menu.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonArray menus = b.state().getAsJsonObject("menus").getAsJsonArray(str(req.account(), "type"));
            return ok(menus == null ? new JsonArray() : menus);
        });

        // who handles a step: the accounts of its sector
        b.on("act/getNextHandle.do", req -> {
            JsonObject step = find(steps(b), "actvitiid", req.param("actvitiid"));
            if (!req.param("processDefinitionkey").equals(PROCESS_KEY) || step == null) return statuFail();
            JsonArray rows = new JsonArray();
            for (JsonElement a : b.list("accounts")) {
                JsonObject account = a.getAsJsonObject();
                if (!str(account, "sector").equals(str(step, "sector"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", str(account, "tel"));
                row.addProperty("name", str(account, "name"));
                row.addProperty("user_exp", str(step, "user_exp"));
                row.addProperty("groupid", str(step, "actvitiid"));
                rows.add(row);
            }
            return statu(rows);
        });
        // a store's request starts a process; its first task goes to the handler the request names
        b.on("act/startActiviti.do", req -> {
            JsonObject applicant = b.accountByTel(req.param("applyUserId"));
            if (!req.param("processDefinitionkey").equals(PROCESS_KEY) || applicant == null
                    || req.param("title").isEmpty()) return statuFail();
            String first = !req.param("group_3_user").isEmpty() ? "baoxiu_gl_lw" : "baoxiu_gl_wy";
            String assignee = req.param(str(find(steps(b), "actvitiid", first), "user_exp"));
            if (b.accountByTel(assignee) == null) return statuFail();
            JsonObject process = new JsonObject();
            process.addProperty("id", b.newId());
            process.addProperty("applyUserId", str(applicant, "tel"));
            process.addProperty("crateusername", storeName(b, applicant));
            process.addProperty("title", req.param("title"));
            process.addProperty("site", req.param("site"));
            process.addProperty("descript", req.param("descript"));
            process.addProperty("ismoney", req.param("ismoney"));
            process.addProperty("createtime", String.valueOf(System.currentTimeMillis()));
            process.add("vars", images(req));
            processes(b).add(process);
            newTask(b, process, first, assignee, "");
            return statu(null);
        });
        // the store's own requests, newest first, with how far each has come
        b.on("act/getHistoryProcessInstance.do", req -> {
            JsonArray rows = new JsonArray();
            for (JsonObject p : reversed(processes(b))) {
                if (!str(p, "applyUserId").equals(req.param("userid"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", str(p, "id"));
                row.addProperty("starttime", str(p, "createtime"));
                row.addProperty("name", stateName(b, p));
                row.add("startFromMap", form(p, "title", "site", "descript", "ismoney"));
                row.add("proVars", p.get("vars"));
                rows.add(row);
            }
            return statu(rows);
        });
        // one request: what was asked and its photos, as {name, value} pairs
        b.on("act/getInstanceTasks.do", req -> {
            JsonObject p = find(processes(b), "id", req.param("instanceId"));
            if (p == null) return statuFail();
            JsonArray provars = new JsonArray();
            for (String key : p.getAsJsonObject("vars").keySet()) {
                if (!key.startsWith("imgPath")) continue;
                JsonObject pair = new JsonObject();
                pair.addProperty("name", key);
                pair.addProperty("value", str(p.getAsJsonObject("vars"), key));
                provars.add(pair);
            }
            JsonObject reply = statu(null);
            reply.add("startFromMap", form(p, "site", "title", "descript"));
            reply.add("provars", provars);
            return reply;
        });
        // a manager's lists: 0 my open tasks, 1 the repairs I dispatched that are under way,
        // 2 the finished repairs I took part in, 5 the tasks I have done (approvals)
        b.on("act/getTasksByUser.do", req -> {
            String user = req.param("userid");
            JsonArray rows = new JsonArray();
            switch (req.param("type")) {
                case "0":
                    for (JsonObject t : reversed(tasks(b))) {
                        if (str(t, "assignee").equals(user) && !t.has("ended")) rows.add(openRow(b, t));
                    }
                    break;
                case "1":
                    for (JsonObject t : reversed(tasks(b))) {
                        if (str(t, "dispatcher").equals(user) && !t.has("ended")) rows.add(dispatchedRow(b, t));
                    }
                    break;
                case "2":
                    for (JsonObject p : reversed(processes(b))) {
                        if (p.has("endtime") && !isRejected(p) && tookPart(b, p, user)) {
                            rows.add(endedRow(p, str(p, "endtime")));
                        }
                    }
                    break;
                case "5":
                    for (JsonObject t : reversed(tasks(b))) {
                        if (str(t, "assignee").equals(user) && t.has("ended")) {
                            rows.add(endedRow(process(b, t), str(t, "ended")));
                        }
                    }
                    break;
                default:
                    return statuFail();
            }
            return statu(rows);
        });
        // a repairman's task: the request, the task with its supplements, the request's photos
        b.on("act/goHandleTask.do", req -> {
            JsonObject t = find(tasks(b), "taskid", req.param("taskid"));
            if (t == null) return statuFail();
            JsonObject p = process(b, t);
            JsonObject task = new JsonObject();
            task.addProperty("name", str(t, "name"));
            task.add("taskV", t.get("taskV"));
            JsonObject reply = statu(null);
            reply.add("startFormMap", form(p, "title", "site", "createtime", "ismoney", "descript", "crateusername"));
            reply.add("task", task);
            reply.add("allAttr", p.get("vars"));
            return reply;
        });
        // a fault supplement on an open task
        b.on("act/setTaskVars.do", req -> {
            JsonObject t = find(tasks(b), "taskid", req.param("taskid"));
            if (t == null || t.has("ended") || req.param("errorContent").isEmpty()) return statuFail();
            JsonObject entry = images(req);
            entry.addProperty("errorContent", req.param("errorContent"));
            entry.addProperty("addtime", Backend.now("yyyy-MM-dd HH:mm"));
            t.getAsJsonArray("taskV").add(entry);
            return statu(null);
        });
        // the assignee completes a task: the process goes on to the next step's handler, or ends
        b.on("act/completeTask.do", req -> {
            JsonObject t = find(tasks(b), "taskid", req.param("taskid"));
            if (t == null || t.has("ended") || !str(t, "assignee").equals(req.param("userid"))) return statuFail();
            JsonObject p = process(b, t);
            String step = str(t, "actvitiid");
            String result = req.param("bx_lw_result");
            JsonObject entry = null;
            if (step.equals("baoxiu_gl_lw")) {
                if (!result.equals("0") && !result.equals("1")) return statuFail();
                if (result.equals("1") && req.param("bx_lw_desc").isEmpty()) return statuFail();
            } else if (step.equals("baoxiu_wxg")) {
                if (req.param("repairMan").isEmpty() || req.param("repairsTime").isEmpty()) return statuFail();
                entry = images(req);
                entry.addProperty("repairMan", req.param("repairMan"));
                entry.addProperty("errorContent", req.param("errorContent"));
                entry.addProperty("repairsTime", req.param("repairsTime"));
            }
            String next = nextStep(step, result);
            String assignee = next == null ? "" : req.param(str(find(steps(b), "actvitiid", next), "user_exp"));
            if (next != null && b.accountByTel(assignee) == null) return statuFail();

            if (step.equals("baoxiu_gl_lw")) {
                p.getAsJsonObject("vars").addProperty("bx_lw_result", result);
                if (result.equals("1")) p.getAsJsonObject("vars").addProperty("bx_lw_desc", req.param("bx_lw_desc"));
            }
            if (entry != null) t.getAsJsonArray("taskV").add(entry);
            String now = String.valueOf(System.currentTimeMillis());
            t.addProperty("ended", now);
            if (next != null) {
                newTask(b, p, next, assignee, step.equals("baoxiu_gl_wy") ? str(t, "assignee") : "");
            } else {
                p.addProperty("endtime", now);
            }
            return statu(null);
        });
        // a whole process: the request, its variables (result, photos) and every task with its records
        b.on("act/getTasksByProInId.do", req -> {
            JsonObject p = find(processes(b), "id", req.param("proinid"));
            if (p == null) return statuFail();
            JsonArray rows = new JsonArray();
            for (JsonElement e : tasks(b)) {
                JsonObject t = e.getAsJsonObject();
                if (!str(t, "proinid").equals(str(p, "id"))) continue;
                JsonObject row = new JsonObject();
                row.addProperty("name", str(t, "name"));
                row.addProperty("assignee", str(t, "assignee"));
                row.addProperty("assigneename", str(b.accountByTel(str(t, "assignee")), "name"));
                row.add("taskV", t.get("taskV"));
                rows.add(row);
            }
            JsonObject reply = statu(null);
            reply.add("startFormMap", form(p, "title", "site", "createtime", "ismoney", "descript", "crateusername"));
            reply.add("proV", p.get("vars"));
            reply.add("tasks", rows);
            return reply;
        });

        // a rejection goes to the store that asked, as a message on its list
        b.on("api/admin/v1/applyreject.do", req -> {
            if (req.account() == null) return fail("请先登录");
            JsonObject store = b.accountByTel(req.param("fromAccount"));
            if (store == null) return fail("商户不存在");
            JsonObject extras = new JsonObject();
            extras.addProperty("applyContent", req.param("applyContent"));
            for (int i = 0; i < 3; i++) extras.addProperty("imgPath" + i, req.param("imgPath" + i));
            JsonObject message = CommonApi.addMessage(b, str(store, "brandID"), req.param("msgType"),
                    req.param("title"), str(req.account(), "name"), req.param("content"), extras);
            if (!req.param("rejectTime").isEmpty()) message.addProperty("logdate", req.param("rejectTime"));
            return ok(null);
        });
    }

    /** The open tasks waiting for this account (what the manager's home counts). */
    static int openTaskCount(Backend b, String tel) {
        int count = 0;
        for (JsonElement e : tasks(b)) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "assignee").equals(tel) && !t.has("ended")) count++;
        }
        return count;
    }

    /** The store's requests whose process has not ended (what the store's home counts). */
    static int openRequestCount(Backend b, String brandID) {
        int count = 0;
        for (JsonElement e : processes(b)) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("endtime") && str(b.accountByTel(str(p, "applyUserId")), "brandID").equals(brandID)) count++;
        }
        return count;
    }

    /** Building affairs → property dispatch (unless rejected) → repairman → the end. */
    private static String nextStep(String step, String result) {
        switch (step) {
            case "baoxiu_gl_lw":
                return result.equals("1") ? null : "baoxiu_gl_wy";
            case "baoxiu_gl_wy":
                return "baoxiu_wxg";
            default:
                return null;
        }
    }

    private static void newTask(Backend b, JsonObject process, String step, String assignee, String dispatcher) {
        JsonObject task = new JsonObject();
        task.addProperty("taskid", b.newId());
        task.addProperty("proinid", str(process, "id"));
        task.addProperty("actvitiid", step);
        task.addProperty("name", str(find(steps(b), "actvitiid", step), "name"));
        task.addProperty("assignee", assignee);
        task.addProperty("dispatcher", dispatcher);
        task.addProperty("created", String.valueOf(System.currentTimeMillis()));
        task.add("taskV", new JsonArray());
        tasks(b).add(task);
    }

    /** A row of "my open tasks": the request's fields flat, its date and photos. */
    private static JsonObject openRow(Backend b, JsonObject t) {
        JsonObject p = process(b, t);
        JsonObject row = form(p, "title", "site", "descript", "ismoney");
        row.addProperty("taskid", str(t, "taskid"));
        row.addProperty("proinid", str(p, "id"));
        row.addProperty("startActUser", str(p, "applyUserId"));
        row.addProperty("startActUserName", str(p, "crateusername"));
        row.add("datetime", time(str(p, "createtime")));
        JsonArray proVars = new JsonArray();
        proVars.add(p.get("vars"));
        row.add("proVars", proVars);
        return row;
    }

    private static JsonObject dispatchedRow(Backend b, JsonObject t) {
        JsonObject p = process(b, t);
        JsonObject row = new JsonObject();
        row.addProperty("taskid", str(t, "taskid"));
        row.addProperty("proinid", str(p, "id"));
        row.add("startFromMap", form(p, "title", "site", "descript", "ismoney", "crateusername"));
        row.add("starttime", time(str(p, "createtime")));
        return row;
    }

    private static JsonObject endedRow(JsonObject p, String endtime) {
        JsonObject row = new JsonObject();
        row.addProperty("proinid", str(p, "id"));
        row.add("startFromMap", form(p, "title", "site", "descript", "crateusername", "ismoney"));
        row.add("endtime", time(endtime));
        return row;
    }

    /** The process's fields of these names. */
    private static JsonObject form(JsonObject p, String... keys) {
        JsonObject form = new JsonObject();
        for (String key : keys) form.addProperty(key, str(p, key));
        return form;
    }

    /** A date as the workflow engine writes one: {time: epoch milliseconds}. */
    private static JsonObject time(String millis) {
        JsonObject time = new JsonObject();
        time.addProperty("time", Long.parseLong(millis));
        return time;
    }

    /** The request's photos: imgPath0, imgPath1, ... as sent. */
    private static JsonObject images(Backend.Request req) {
        JsonObject images = new JsonObject();
        for (int i = 0; !req.param("imgPath" + i).isEmpty(); i++) {
            images.addProperty("imgPath" + i, req.param("imgPath" + i));
        }
        return images;
    }

    private static String stateName(Backend b, JsonObject p) {
        for (JsonElement e : tasks(b)) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "proinid").equals(str(p, "id")) && !t.has("ended")) return str(t, "name");
        }
        return isRejected(p) ? "已驳回" : "已完成";
    }

    private static boolean isRejected(JsonObject p) {
        return str(p.getAsJsonObject("vars"), "bx_lw_result").equals("1");
    }

    private static boolean tookPart(Backend b, JsonObject p, String user) {
        for (JsonElement e : tasks(b)) {
            JsonObject t = e.getAsJsonObject();
            if (str(t, "proinid").equals(str(p, "id")) && str(t, "assignee").equals(user)) return true;
        }
        return false;
    }

    /** The store's name, as the manager's lists show who asked. */
    private static String storeName(Backend b, JsonObject account) {
        JsonObject brand = find(b.list("brands"), "brandID", str(account, "brandID"));
        return brand != null ? str(brand, "brandName") : str(account, "name");
    }

    private static JsonObject process(Backend b, JsonObject task) {
        return find(processes(b), "id", str(task, "proinid"));
    }

    private static List<JsonObject> reversed(JsonArray rows) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) out.add(rows.get(i).getAsJsonObject());
        return out;
    }

    private static JsonObject repairs(Backend b) {
        return b.state().getAsJsonObject("repairs");
    }

    private static JsonArray steps(Backend b) {
        return repairs(b).getAsJsonArray("steps");
    }

    private static JsonArray processes(Backend b) {
        return repairs(b).getAsJsonArray("processes");
    }

    private static JsonArray tasks(Backend b) {
        return repairs(b).getAsJsonArray("tasks");
    }
}
