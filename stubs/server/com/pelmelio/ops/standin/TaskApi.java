// Stand-in for the backend's inspection and maintenance task, template and task-plan endpoints
// (paths of OkGoApi and PelmelioService), computed from the server state.
package com.pelmelio.ops.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

import static com.pelmelio.ops.standin.AccountApi.ok;
import static com.pelmelio.ops.standin.AccountApi.projectIds;
import static com.pelmelio.ops.standin.AccountApi.projectName;
import static com.pelmelio.ops.standin.AccountApi.role;
import static com.pelmelio.ops.standin.AccountApi.user;
import static com.pelmelio.ops.standin.AccountApi.userOut;
import static com.pelmelio.ops.standin.StandinServer.Handler;
import static com.pelmelio.ops.standin.StandinServer.Req;
import static com.pelmelio.ops.standin.StandinServer.error;
import static com.pelmelio.ops.standin.Store.arr;
import static com.pelmelio.ops.standin.Store.contains;
import static com.pelmelio.ops.standin.Store.in;
import static com.pelmelio.ops.standin.Store.merge;
import static com.pelmelio.ops.standin.Store.num;
import static com.pelmelio.ops.standin.Store.obj;
import static com.pelmelio.ops.standin.Store.str;
import static com.pelmelio.ops.standin.Store.time;
import static com.pelmelio.ops.standin.Store.without;
import static com.pelmelio.ops.standin.WorkApi.now;
import static com.pelmelio.ops.standin.WorkApi.stateMatches;

/**
 * Task states as the app shows them: 0 planned, 1 in progress, 3 waiting for review, 5 review
 * failed, 6 waiting for acceptance, 8 acceptance failed, 9 done, 10 cancelled. Type 0 inspection,
 * 1 maintenance. A task holds its devices (taskDevices, with childs) and their check items.
 */
final class TaskApi {
    private TaskApi() {
    }

    static List<JsonObject> visibleTasks(Req q) {
        Set<Long> mine = projectIds(q.db(), q.uuid());
        return q.db().where("tasks", t -> mine.contains(num(t, "projectId")));
    }

    static List<JsonObject> todoTasks(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : visibleTasks(q)) {
            String role = role(q.db(), num(t, "projectId"), q.uuid());
            long st = num(t, "state");
            if ((contains(arr(t, "engineerUuids"), q.uuid()) && in(st, 0, 1, 5, 8))
                    || ("MANAGER".equals(role) && st == 3) || ("CUSTOMER".equals(role) && in(st, 4, 6))) {
                out.add(t);
            }
        }
        return out;
    }

    static JsonObject taskOut(Req q, JsonObject t) {
        Store db = q.db();
        JsonObject c = without(t, "engineerUuids", "taskDevices", "log", "remarkPictures", "accompanySignature",
                "checkSignature", "templateId", "syncLogs");
        c.addProperty("projectName", projectName(db, num(t, "projectId")));
        c.addProperty("projectEngineerType", role(db, num(t, "projectId"), q.uuid()));
        JsonArray names = new JsonArray();
        JsonArray users = new JsonArray();
        for (JsonElement e : arr(t, "engineerUuids")) {
            JsonObject u = user(db, e.getAsString());
            names.add(str(u, "name"));
            users.add(userOut(u));
        }
        c.add("engineers", names);
        c.add("user", users);
        c.addProperty("isBindContract", db.where("bindings", b -> "task".equals(str(b, "kind"))
                && num(b, "targetId") == num(t, "id")).isEmpty() ? 0 : 1);
        return c;
    }

    private static JsonObject task(Req q) {
        JsonObject t = q.db().get("tasks", q.id());
        return t != null && projectIds(q.db(), q.uuid()).contains(num(t, "projectId")) ? t : null;
    }

    private static void log(Req q, JsonObject t, String title, String remark) {
        arr(t, "log").add(obj("createTime", now(), "createUserName", str(q.user, "name"), "title", title,
                "remark", remark, "mobile", str(q.user, "mobile"), "state", num(t, "state")));
    }

    static void eachDevice(JsonArray devices, Consumer<JsonObject> f) {
        for (JsonElement e : devices) {
            f.accept(e.getAsJsonObject());
            eachDevice(arr(e.getAsJsonObject(), "childs"), f);
        }
    }

    private static JsonObject taskDevice(JsonObject t, long id) {
        JsonObject[] found = new JsonObject[1];
        eachDevice(arr(t, "taskDevices"), d -> {
            if (num(d, "id") == id) {
                found[0] = d;
            }
        });
        return found[0];
    }

    /** The device tree as the app stores it offline: one flat list, a child after its parent, with parentId = the parent's deviceId. */
    private static void flat(Store db, JsonArray devices, long parentDeviceId, JsonArray out) {
        for (JsonElement e : devices) {
            JsonObject d = without(e.getAsJsonObject(), "childs");
            d.addProperty("parentId", parentDeviceId);
            for (JsonElement ie : arr(d, "taskCheckItems")) {
                JsonObject item = ie.getAsJsonObject();
                // the item's earlier results on this device, newest first
                List<JsonObject> done = db.where("itemHistory", h -> num(h, "checkItemId") == num(item, "checkItemId")
                        && num(h, "deviceId") == num(d, "deviceId") && num(h, "taskId") != num(d, "taskId"));
                done.sort(Comparator.comparingLong(h -> -time(str(h, "checkTime"), 0)));
                JsonArray hist = new JsonArray();
                for (JsonObject h : done) {
                    hist.add(obj("id", num(h, "id"), "name", str(h, "name"), "checkTime", String.valueOf(time(str(h, "checkTime"), 0))));
                }
                item.add("taskHistorys", hist);
            }
            out.add(d);
            flat(db, arr(e.getAsJsonObject(), "childs"), num(d, "deviceId"), out);
        }
    }

    /** What the offline download and every upload answer: the task with its devices. */
    private static JsonObject syncBack(Req q, JsonObject t) {
        JsonArray devices = new JsonArray();
        flat(q.db(), arr(t, "taskDevices"), 0, devices);
        return obj("task", taskOut(q, t), "taskDevices", devices, "syncDeviceSize", devices.size(),
                "remarkPictures", arr(t, "remarkPictures"), "accompanySignature", t.get("accompanySignature"),
                "safetyNotice", t.get("safetyNotice"));
    }

    private static boolean allChecked(JsonObject t) {
        boolean[] all = {true};
        eachDevice(arr(t, "taskDevices"), d -> {
            if (num(d, "isUse") == 0) {
                for (JsonElement e : arr(d, "taskCheckItems")) {
                    JsonObject it = e.getAsJsonObject();
                    String checked = str(it, "checkTime");
                    all[0] &= num(it, "noCheck") == 1 || (checked != null && !checked.isEmpty());
                }
            }
        });
        return all[0];
    }

    /** Applies uploaded check results (CheckDeviceBean or CheckDeviceBean2 objects); returns how many devices it took. */
    private static int applyResults(Req q, JsonObject t, JsonArray devices) {
        int applied = 0;
        for (JsonElement e : devices) {
            JsonObject in = e.getAsJsonObject();
            JsonObject d = taskDevice(t, num(in, "id"));
            if (d == null) {
                continue;
            }
            applied++;
            for (String f : new String[]{"isUse", "isChange", "configParameter", "deviceChangeType", "newModelName", "newBrandName"}) {
                if (in.has(f)) {
                    d.add(f, in.get(f));
                }
            }
            for (JsonElement ie : arr(in, "taskCheckItems")) {
                JsonObject inItem = ie.getAsJsonObject();
                for (JsonElement de : arr(d, "taskCheckItems")) {
                    JsonObject item = de.getAsJsonObject();
                    if (num(item, "id") != num(inItem, "id")) {
                        continue;
                    }
                    for (String f : new String[]{"checkTime", "noCheck", "remark"}) {
                        if (inItem.has(f)) {
                            item.add(f, inItem.get(f));
                        }
                    }
                    item.addProperty("isChange", 1);
                    List<String> chosen = new ArrayList<>();
                    JsonArray sent = arr(inItem, "taskCheckItemOptions");
                    for (JsonElement oe : arr(item, "taskCheckItemOptions")) {
                        JsonObject opt = oe.getAsJsonObject();
                        int checked = 0;
                        for (JsonElement se : sent) {
                            JsonObject so = se.getAsJsonObject();
                            if (num(so, "id") == num(opt, "id")) {
                                checked = so.has("checked") ? (int) num(so, "checked") : 1;
                                // a number or text item carries its value as the option's name
                                if (in(num(item, "type"), 1, 4) && so.has("name")) {
                                    opt.add("name", so.get("name"));
                                }
                            }
                        }
                        opt.addProperty("checked", checked);
                        if (checked == 1) {
                            chosen.add(str(opt, "name"));
                        }
                    }
                    q.db().add("itemHistory", obj("taskItemId", num(item, "id"), "checkItemId", num(item, "checkItemId"),
                            "deviceId", num(d, "deviceId"), "taskId", num(t, "id"),
                            "name", chosen.isEmpty() ? str(item, "remark") : String.join(",", chosen),
                            "checkTime", str(item, "checkTime")));
                }
            }
        }
        return applied;
    }

    /** An upload: results, summary and pictures; when every item is checked the task goes to review. */
    private static Object sync(Req q, JsonArray devices, JsonObject extra) {
        JsonObject t = task(q);
        if (t == null) {
            return error(404, 404, "任务不存在");
        }
        if (!in(num(t, "state"), 0, 1, 5, 8)) {
            return error(400, 10080, "任务当前状态不能同步");
        }
        int applied = applyResults(q, t, devices);
        String summary = extra != null && extra.has("summary") ? str(extra, "summary") : q.p("summary");
        if (summary != null && !summary.isEmpty()) {
            t.addProperty("summary", summary);
        }
        if (extra != null) {
            for (JsonElement p : arr(extra.deepCopy(), "remarkPictures")) {
                arr(t, "remarkPictures").add(p);
            }
            for (String f : new String[]{"accompanySignature", "checkSignature"}) {
                if (extra.has(f)) {
                    t.add(f, extra.get(f));
                }
            }
        }
        t.addProperty("state", 1);
        if (allChecked(t) && num(t, "isUploadAttachment") == 0) {
            t.addProperty("state", 3);
            log(q, t, "检查完成", summary);
        } else {
            log(q, t, "同步检查结果", summary);
        }
        JsonObject back = syncBack(q, t);
        back.addProperty("syncDeviceSize", applied);
        return back;
    }

    /** A state change of a task: allowed only from the given states; query and body fields are kept. */
    private static Handler step(String title, int to, long... from) {
        return q -> {
            JsonObject t = task(q);
            if (t == null) {
                return error(404, 404, "任务不存在");
            }
            if (from.length > 0 && !in(num(t, "state"), from)) {
                return error(400, 10081, "任务当前状态不能" + title);
            }
            merge(t, q.obj(), "id", "state", "taskDevices", "projectId", "engineerUuids");
            if (q.json() != null && q.json().isJsonArray()) {
                t.add("checkImgs", q.json());
            }
            for (String f : new String[]{"examineComments", "cusComments", "cusThought", "checkSign", "cancelCause"}) {
                if (q.params.containsKey(f)) {
                    t.addProperty(f, q.p(f));
                }
            }
            t.addProperty("state", to == -2 ? (num(t, "type") == 0 ? 9 : 6) : to);
            String remark = q.p("examineComments") != null ? q.p("examineComments")
                    : q.p("cusComments") != null ? q.p("cusComments") : q.p("cancelCause");
            log(q, t, title, remark);
            return taskOut(q, t);
        };
    }

    private static List<JsonObject> taskFilter(Req q, List<JsonObject> list) {
        String type = q.p("type");
        long mState = q.num("mState", Long.MIN_VALUE);
        long state = q.num("state", Long.MIN_VALUE);
        long pid = q.num("projectId", 0);
        long templateId = q.num("templateId", 0);
        List<String> systems = q.all("systemIds");
        String serial = q.p("serialNumber");
        String prefix = "1".equals(type) ? "maintain" : "inspection";
        long from = time(q.p("startTime") != null ? q.p("startTime") : q.p(prefix + "StartAt"), Long.MIN_VALUE);
        long to = time(q.p("endTime") != null ? q.p("endTime") : q.p(prefix + "EndAt"), Long.MAX_VALUE);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list) {
            boolean sysOk = systems.isEmpty();
            for (JsonElement s : arr(t, "systemIds")) {
                sysOk |= systems.contains(s.getAsString());
            }
            if ((type == null || type.isEmpty() || type.equals(str(t, "type")))
                    && stateMatches(num(t, "state"), mState) && stateMatches(num(t, "state"), state)
                    && (pid == 0 || num(t, "projectId") == pid) && (templateId == 0 || num(t, "templateId") == templateId)
                    && sysOk && (serial == null || serial.isEmpty() || String.valueOf(str(t, "serialNumber")).contains(serial))
                    && num(t, "startTime") <= to && num(t, "endTime") >= from) {
                out.add(taskOut(q, t));
            }
        }
        out.sort(Comparator.comparingLong(t -> num(t, "startTime")));
        return out;
    }

    // ---- templates and plans ----

    private static long seq(Store db) {
        long n = num(db.db, "sequence") + 1;
        db.db.addProperty("sequence", n);
        return n;
    }

    private static JsonArray taskDevices(Store db, JsonObject template, JsonArray tds, long taskId, long parentId) {
        JsonArray out = new JsonArray();
        int pos = 0;
        for (JsonElement e : tds) {
            JsonObject td = e.getAsJsonObject();
            JsonObject dev = db.get("devices", num(td, "deviceId"));
            long id = seq(db);
            JsonArray items = new JsonArray();
            int sort = 0;
            for (JsonElement ie : arr(template, "items")) {
                JsonObject ti = ie.getAsJsonObject();
                if (num(ti, "templateDeviceId") != num(td, "id")) {
                    continue;
                }
                long itemId = seq(db);
                JsonArray opts = new JsonArray();
                for (JsonElement oe : arr(ti, "options")) {
                    // an option is a name, or {name, required} where a required answer asks for a remark
                    JsonObject o = oe.isJsonObject() ? oe.getAsJsonObject() : obj("name", oe.getAsString());
                    opts.add(obj("id", seq(db), "name", str(o, "name"), "checked", 0, "required", num(o, "required")));
                }
                if (opts.size() == 0 && in(Store.toLong(str(ti, "type"), 0), 1, 4)) {
                    // a number or text item has one option that holds the value; a range makes it required
                    opts.add(obj("id", seq(db), "name", "", "checked", 0, "required", ti.has("max") ? 1 : 0,
                            "min", ti.has("min") ? ti.get("min").getAsDouble() : 0, "max", ti.has("max") ? ti.get("max").getAsDouble() : 0));
                }
                items.add(obj("id", itemId, "checkItemId", num(ti, "id"), "checkItemName", str(ti, "name"),
                        "checkItemSort", sort++, "checkItemType", Store.toLong(str(ti, "type"), 0), "deviceId", num(td, "deviceId"),
                        "taskDeviceId", id, "taskId", taskId, "type", Store.toLong(str(ti, "type"), 0), "noCheck", 0,
                        "isChange", 0, "isChangeDevice", num(ti, "isChangeDevice"), "taskCheckItemOptions", opts, "taskHistorys", new JsonArray()));
            }
            out.add(obj("id", id, "deviceId", num(td, "deviceId"), "name", str(dev, "name"), "number", str(dev, "number"),
                    "professionalName", str(dev, "professionalName"), "location", str(td, "location"),
                    "locationId", str(dev, "locationId"), "qrCode", str(dev, "qrCode"), "img", str(dev, "img"),
                    "taskId", taskId, "parentId", parentId, "position", pos++, "isUse", 0, "isChange", 0, "isMustCheck", 1,
                    "taskCheckItems", items, "childs", taskDevices(db, template, arr(td, "childs"), taskId, id)));
        }
        return out;
    }

    private static JsonObject planTask(Req q, JsonObject template, long start, long end, String planName) {
        Store db = q.db();
        long pid = Store.toLong(str(template, "projectId"), 0);
        long planId = db.add("taskPlans", obj("name", planName, "templateId", num(template, "id"),
                "startAt", start, "endAt", end)).get("id").getAsLong();
        long id = db.nextId("tasks");
        int type = (int) num(template, "type");
        JsonArray systems = new JsonArray();
        JsonArray engineers = new JsonArray();
        for (JsonElement s : arr(template, "templateSystems")) {
            String sid = str(s.getAsJsonObject(), "systemId");
            systems.add(sid);
            for (JsonObject m : db.where("members", m -> num(m, "projectId") == pid && contains(arr(m, "systemIds"), sid)
                    && !"CUSTOMER".equals(str(m, "type")) && !"MANAGER".equals(str(m, "type")))) {
                if (!contains(engineers, str(m, "uuid"))) {
                    engineers.add(str(m, "uuid"));
                }
            }
        }
        JsonObject t = obj("id", id, "type", type, "state", 0, "projectId", pid, "templateId", num(template, "id"),
                "templateName", str(template, "name"), "taskPlanId", planId, "taskPlanName", planName,
                "serialNumber", (type == 0 ? "XJ" : "WH") + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id),
                "startTime", start, "endTime", end, "isUploadAttachment", 0, "ischeckSign", 0, "isAccompany", 0,
                "isEngineerCheck", 0, "systemIds", systems, "engineerUuids", engineers);
        t.add("taskDevices", taskDevices(db, template, arr(template, "devices"), id, 0));
        db.add("tasks", t);
        for (JsonElement e : engineers) {
            db.add("messages", obj("userUuid", e.getAsString(), "content", (type == 0 ? "巡检任务“" : "维护任务“") + planName + "”已生成",
                    "targetType", type == 0 ? "TASK_INSPECT" : "TASK_MAINTAIN", "createdAt", now()));
        }
        log(q, t, "生成任务", planName);
        return t;
    }

    /** Seed tasks name their template; their devices and check items are made from it on load. */
    static void materialize(Store db) {
        for (JsonObject t : db.all("tasks")) {
            JsonObject tpl = db.get("templates", num(t, "templateId"));
            if (!t.has("taskDevices") && tpl != null) {
                t.add("taskDevices", taskDevices(db, tpl, arr(tpl, "devices"), num(t, "id"), 0));
            }
        }
    }

    private static JsonObject templateOut(JsonObject t) {
        return without(t, "devices", "items", "releasedDevices", "releasedItems");
    }

    /** Before the first change of a released template its order is kept, for a withdraw. */
    private static void unrelease(JsonObject template) {
        if (num(template, "isRelease") == 1 && !template.has("releasedDevices")) {
            template.add("releasedDevices", arr(template, "devices").deepCopy());
            template.add("releasedItems", arr(template, "items").deepCopy());
        }
        template.addProperty("isRelease", 0);
    }

    /** Template devices as the app lists them: parents, then children whose parentId is the parent's deviceId. */
    private static JsonArray flatDevices(JsonObject template) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(template, "devices")) {
            out.add(without(e.getAsJsonObject(), "childs"));
        }
        for (JsonElement e : arr(template, "devices")) {
            for (JsonElement c : arr(e.getAsJsonObject(), "childs")) {
                JsonObject child = without(c.getAsJsonObject(), "childs");
                child.addProperty("parentId", num(e.getAsJsonObject(), "deviceId"));
                out.add(child);
            }
        }
        return out;
    }

    private static Object sortList(Req q, JsonArray list) {
        JsonElement body = q.json();
        if (body == null || !body.isJsonArray()) {
            return error(400, 10082, "排序数据有误");
        }
        Map<Long, Long> order = new LinkedHashMap<>();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            order.put(num(o, "id"), o.has("sort") ? num(o, "sort") : order.size());
        }
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement e : list) {
            items.add(e);
        }
        items.sort(Comparator.comparingLong(e -> order.getOrDefault(num(e.getAsJsonObject(), "id"), Long.MAX_VALUE)));
        while (list.size() > 0) {
            list.remove(0);
        }
        for (JsonElement e : items) {
            list.add(e);
            if (e.getAsJsonObject().has("childs")) {
                sortList(q, arr(e.getAsJsonObject(), "childs"));
            }
        }
        return ok("排序已保存");
    }

    private static JsonObject templateOfDevice(Store db, long templateDeviceId) {
        for (JsonObject t : db.all("templates")) {
            boolean[] has = {false};
            eachDevice(arr(t, "devices"), d -> has[0] |= num(d, "id") == templateDeviceId);
            if (has[0]) {
                return t;
            }
        }
        return null;
    }

    static void register(StandinServer s) {
        s.on("GET", "/task/v2/current", q -> Store.page(taskFilter(q, visibleTasks(q)), q, 10));
        s.on("GET", "/task/v2/present", q -> Store.page(taskFilter(q, visibleTasks(q)), q, 10));
        s.on("GET", "/task/v2/todo", q -> Store.page(taskFilter(q, todoTasks(q)), q, 10));
        s.on("GET", "/task/v2/noComplete", q -> {
            q.params.put("mState", new ArrayList<>(java.util.Collections.singletonList("-1")));
            return Store.page(taskFilter(q, visibleTasks(q)), q, 10);
        });
        s.on("GET", "/task/allStatus", q -> Store.page(taskFilter(q, visibleTasks(q)), q, 10));
        s.on("GET", "/task/allStatus/schedule", q -> Store.page(taskFilter(q, visibleTasks(q)), q, 10));
        s.on("GET", "/task/schedule/v2", q -> {
            Map<String, Integer> days = new LinkedHashMap<>();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            for (JsonObject t : taskFilter(q, visibleTasks(q))) {
                int type = !stateMatches(num(t, "state"), -1) ? 10 : num(t, "endTime") < now() ? 30 : 20;
                days.merge(f.format(new Date(num(t, "startTime"))), type, Math::max);
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : days.entrySet()) {
                out.add(obj("day", e.getKey(), "type", e.getValue()));
            }
            return out;
        });
        s.on("GET", "/task/number", q -> {
            int[] n = new int[5];
            for (JsonObject t : visibleTasks(q)) {
                long st = num(t, "state");
                if (num(t, "type") == 0) {
                    n[0] += stateMatches(st, -1) ? 1 : 0;
                    n[1] += st == 3 ? 1 : 0;
                } else {
                    n[2] += stateMatches(st, -1) ? 1 : 0;
                    n[3] += st == 3 ? 1 : 0;
                    n[4] += in(st, 4, 6) ? 1 : 0;
                }
            }
            return obj("inspectionNumber", n[0], "inspectionNotCheckNumber", n[1], "maintainNumber", n[2],
                    "maintainNotCheckNumber", n[3], "maintainNotAcceptNumber", n[4]);
        });
        Handler one = q -> {
            JsonObject t = task(q);
            return t == null ? error(404, 404, "任务不存在") : taskOut(q, t);
        };
        s.on("GET", "/task/{id}", one);
        s.on("GET", "/task/v2/{id}", one);
        s.on("PUT", "/task/v2/{id}", q -> {
            JsonObject t = task(q);
            if (t == null) {
                return error(404, 404, "任务不存在");
            }
            merge(t, q.obj(), "id", "taskDevices", "projectId", "engineerUuids");
            Store.millis(t, "startTime", "endTime");
            log(q, t, "更新任务", str(q.obj(), "examineComments"));
            return taskOut(q, t);
        });
        s.on("PUT", "/task/v2/{id}/time", q -> {
            JsonObject t = task(q);
            if (t == null) {
                return error(404, 404, "任务不存在");
            }
            t.addProperty("startTime", time(q.p("startTime"), num(t, "startTime")));
            t.addProperty("endTime", time(q.p("endTime"), num(t, "endTime")));
            log(q, t, "修改任务时间", null);
            return taskOut(q, t);
        });
        s.on("PUT", "/task/v2/{id}/cancel", step("撤销", 10, 0, 1));
        s.on("PUT", "/task/v2/{id}/pass", step("审核通过", -2, 3));
        s.on("PUT", "/task/v2/{id}/unPass", step("审核不通过", 5, 3));
        s.on("PUT", "/task/v2/{id}/rPass", step("撤回", 1, 3));
        s.on("PUT", "/task/v2/{id}/accept", step("验收通过", 9, 4, 6));
        s.on("PUT", "/task/v2/{id}/unAccept", step("验收不通过", 8, 4, 6));
        s.on("PUT", "/task/v2/{id}/rAccept", step("撤回验收", 6, 8, 9));
        s.on("PUT", "/task/v2/{id}/accept/manager", step("经理代客户验收", 9, 4, 6));
        s.on("PUT", "/task/v2/{id}/accept/engineer", step("工程师代客户验收", 9, 4, 6));
        s.on("PUT", "/task/v2/{id}/accept/customer", step("客户验收", 9, 4, 6));
        s.on("PUT", "/task/v2/{id}/accept/customer/engineer", step("客户验收", 9, 4, 6));
        s.on("PUT", "/task/v2/{id}/unAccept/customer", step("客户验收不通过", 8, 4, 6));
        s.on("PUT", "/task/v2/{id}/unAccept/customer/engineer", step("客户验收不通过", 8, 4, 6));
        s.on("GET", "/task/{id}/item", q -> {
            JsonObject t = task(q);
            return t == null ? error(404, 404, "任务不存在") : arr(t, "taskDevices");
        });
        Handler download = q -> {
            JsonObject t = task(q);
            if (t == null) {
                return error(404, 404, "任务不存在");
            }
            if (num(t, "state") == 0 && contains(arr(t, "engineerUuids"), q.uuid())) {
                t.addProperty("state", 1);
                log(q, t, "下载任务", null);
            }
            return syncBack(q, t);
        };
        s.on("GET", "/task/v2/{id}/download", download);
        s.on("GET", "/task/v3/{id}/download", download);
        s.on("PUT", "/task/{id}/sync", q -> {
            Object r = sync(q, q.json() != null && q.json().isJsonArray() ? q.json().getAsJsonArray() : new JsonArray(), null);
            return r instanceof StandinServer.Resp ? r : ok("同步成功");
        });
        s.on("PUT", "/task/v2/{id}/syncDownload", q -> sync(q, q.json() != null && q.json().isJsonArray()
                ? q.json().getAsJsonArray() : arr(q.obj(), "taskDevices"), q.obj()));
        s.on("PUT", "/task/v3/{id}/syncDownload", q -> sync(q, q.json() != null && q.json().isJsonArray()
                ? q.json().getAsJsonArray() : arr(q.obj(), "taskDevices"), q.obj()));
        Handler syncLog = q -> {
            JsonObject t = task(q);
            if (t == null) {
                return error(404, 404, "任务不存在");
            }
            arr(t, "syncLogs").add(obj("userUuid", q.uuid(), "createdAt", now(), "content", q.json()));
            return syncBack(q, t);
        };
        s.on("POST", "/task/{id}/syncLog", syncLog);
        s.on("PUT", "/task/{id}/syncLog", syncLog);
        s.on("GET", "/task/{id}/log", q -> {
            JsonObject t = task(q);
            return t == null ? new JsonArray() : arr(t, "log");
        });
        s.on("GET", "/process/{id}/buttons", q -> {
            JsonObject t = task(q);
            JsonArray b = new JsonArray();
            if (t == null) {
                return b;
            }
            String role = role(q.db(), num(t, "projectId"), q.uuid());
            boolean eng = contains(arr(t, "engineerUuids"), q.uuid());
            long st = num(t, "state");
            if (st == 3 && "MANAGER".equals(role)) {
                b.add("pass_task");
                b.add("unpass_task");
            }
            if (st == 3 && eng) {
                b.add("withdraw_task");
            }
            if (in(st, 4, 6) && "CUSTOMER".equals(role)) {
                b.add("check_task");
                b.add("check_not_task");
            } else if (in(st, 4, 6) && (eng || "MANAGER".equals(role))) {
                b.add("replace_customer_check_task");
            }
            return b;
        });

        // ---- device history from tasks ----
        s.on("GET", "/device/{id}/task", q -> {
            List<JsonObject> out = new ArrayList<>();
            String type = q.p("type");
            for (JsonObject t : visibleTasks(q)) {
                boolean[] has = {false};
                eachDevice(arr(t, "taskDevices"), d -> has[0] |= num(d, "deviceId") == q.id());
                if (has[0] && (type == null || type.isEmpty() || type.equals(str(t, "type")))) {
                    out.add(obj("id", num(t, "id"), "templateName", str(t, "templateName"), "startTime", num(t, "startTime")));
                }
            }
            out.sort(Comparator.comparingLong(t -> -num(t, "startTime")));
            return Store.page(out, q, 10);
        });
        s.on("GET", "/device/{id}/task/{taskId}/checkItem", q -> {
            JsonObject t = q.db().get("tasks", q.num("taskId", 0));
            JsonArray out = new JsonArray();
            if (t != null) {
                eachDevice(arr(t, "taskDevices"), d -> {
                    if (num(d, "deviceId") == q.id()) {
                        out.addAll(arr(d, "taskCheckItems"));
                    }
                });
            }
            return out;
        });
        s.on("GET", "/taskCheckItem/{id}/history", q -> {
            // the task's check item names the template item and the device whose results are asked for
            long[] item = {q.id(), 0};
            for (JsonObject t : q.db().all("tasks")) {
                eachDevice(arr(t, "taskDevices"), d -> {
                    for (JsonElement e : arr(d, "taskCheckItems")) {
                        if (num(e.getAsJsonObject(), "id") == q.id()) {
                            item[0] = num(e.getAsJsonObject(), "checkItemId");
                            item[1] = num(d, "deviceId");
                        }
                    }
                });
            }
            long checkItemId = item[0];
            long deviceId = item[1];
            for (JsonObject h : q.db().where("itemHistory", h -> num(h, "taskItemId") == q.id())) {
                checkItemId = num(h, "checkItemId");
                deviceId = num(h, "deviceId");
            }
            long ci = checkItemId;
            long di = deviceId;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject h : q.db().where("itemHistory", h -> num(h, "checkItemId") == ci && (di == 0 || num(h, "deviceId") == di))) {
                out.add(obj("id", num(h, "id"), "name", str(h, "name"), "checkTime", str(h, "checkTime")));
            }
            out.sort(Comparator.comparingLong(h -> -num(h, "id")));
            return Store.page(out, q, 10);
        });

        // ---- templates and plans ----
        s.on("GET", "/template", q -> {
            Set<Long> mine = projectIds(q.db(), q.uuid());
            long pid = q.num("projectId", 0);
            String type = q.p("type");
            String name = q.p("name");
            List<String> systems = q.all("systemIds");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : q.db().where("templates", t -> mine.contains(Store.toLong(str(t, "projectId"), 0))
                    && (pid == 0 || Store.toLong(str(t, "projectId"), 0) == pid)
                    && (type == null || type.isEmpty() || type.equals(str(t, "type")))
                    && (name == null || name.isEmpty() || String.valueOf(str(t, "name")).contains(name)))) {
                boolean sysOk = systems.isEmpty();
                for (JsonElement e : arr(t, "templateSystems")) {
                    sysOk |= systems.contains(str(e.getAsJsonObject(), "systemId"));
                }
                if (sysOk) {
                    out.add(templateOut(t));
                }
            }
            return Store.page(out, q, 20);
        });
        s.on("PUT", "/template/{id}/release", q -> {
            JsonObject t = q.db().get("templates", q.id());
            if (t == null) {
                return error(404, 404, "模板不存在");
            }
            t.addProperty("isRelease", 1);
            t.remove("releasedDevices");
            t.remove("releasedItems");
            return ok("已发布");
        });
        s.on("PUT", "/template/{id}/unRelease", q -> {
            JsonObject t = q.db().get("templates", q.id());
            if (t == null) {
                return error(404, 404, "模板不存在");
            }
            if (t.has("releasedDevices")) {
                t.add("devices", t.remove("releasedDevices"));
                t.add("items", t.remove("releasedItems"));
                t.addProperty("isRelease", 1);
            }
            return ok("已撤回修改");
        });
        s.on("GET", "/templateDevice/{id}/all", q -> {
            JsonObject t = q.db().get("templates", q.id());
            return t == null ? error(404, 404, "模板不存在") : flatDevices(t);
        });
        s.on("PUT", "/templateDevice/{id}/sort", q -> {
            JsonObject t = q.db().get("templates", q.id());
            if (t == null) {
                return error(404, 404, "模板不存在");
            }
            unrelease(t);
            return sortList(q, arr(t, "devices"));
        });
        s.on("GET", "/templateCheckItem/{id}/all", q -> {
            JsonObject t = templateOfDevice(q.db(), q.id());
            JsonArray out = new JsonArray();
            for (JsonElement e : t == null ? new JsonArray() : arr(t, "items")) {
                if (num(e.getAsJsonObject(), "templateDeviceId") == q.id()) {
                    out.add(without(e.getAsJsonObject(), "templateDeviceId", "options"));
                }
            }
            return out;
        });
        s.on("PUT", "/templateCheckItem/{id}/sort", q -> {
            JsonObject t = templateOfDevice(q.db(), q.id());
            if (t == null) {
                return error(404, 404, "模板不存在");
            }
            unrelease(t);
            return sortList(q, arr(t, "items"));
        });
        s.on("GET", "/template/mutex", q -> {
            long start = time(q.p("startTime"), 0);
            long end = time(q.p("endTime"), Long.MAX_VALUE);
            JsonArray out = new JsonArray();
            for (String id : q.all("templateIds")) {
                JsonObject tpl = q.db().get("templates", Store.toLong(id, 0));
                JsonArray mutex = new JsonArray();
                for (JsonObject p : q.db().where("taskPlans", p -> num(p, "templateId") == Store.toLong(id, 0)
                        && num(p, "startAt") <= end && num(p, "endAt") >= start)) {
                    mutex.add(obj("startAt", num(p, "startAt"), "endAt", num(p, "endAt"), "planName", str(p, "name"),
                            "taskPlanId", num(p, "id"), "templateId", num(tpl, "id"), "templateName", str(tpl, "name"),
                            "mutexTemplateId", num(tpl, "id"), "mutexTemplateName", str(tpl, "name")));
                }
                if (tpl != null && mutex.size() > 0) {
                    out.add(obj("templateName", str(tpl, "name"), "mutexTemplates", mutex));
                }
            }
            return out;
        });
        s.on("POST", "/taskPlan/batch", q -> {
            long start = time(q.p("startTime"), 0);
            long end = time(q.p("endTime"), 0);
            JsonArray ids = q.obj().has("templateIds") && q.obj().get("templateIds").isJsonArray()
                    ? q.obj().getAsJsonArray("templateIds") : (JsonArray) Store.json(q.all("templateIds"));
            if (start == 0 || end < start || ids.size() == 0) {
                return error(400, 10083, "请选择模板和时间");
            }
            JsonArray out = new JsonArray();
            for (JsonElement id : ids) {
                JsonObject tpl = q.db().get("templates", id.getAsLong());
                if (tpl != null) {
                    out.add(taskOut(q, planTask(q, tpl, start, end, str(tpl, "name"))));
                }
            }
            return out;
        });
        s.on("POST", "/taskPlan/fixed", q -> {
            JsonObject tpl = q.db().get("templates", q.num("templateId", 0));
            long start = time(q.p("startTime"), 0);
            long end = time(q.p("endTime"), 0);
            if (tpl == null || start == 0 || end < start) {
                return error(400, 10083, "请选择模板和时间");
            }
            return taskOut(q, planTask(q, tpl, start, end, q.p("name") == null ? str(tpl, "name") : q.p("name")));
        });
    }
}
