// Stand-in for the backend's work-order, material, device, archive (subcontract and charge) and
// change-order endpoints (paths of OkGoApi and PelmelioService), computed from the server state.
package com.pelmelio.ops.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Set;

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

/**
 * Work-order states (as the app's lists show them): 0 waiting, 1 in hand, 2 paused, 3 waiting for
 * review, 5 review failed, 6 waiting for acceptance, 8 acceptance failed, 9 done, 10 cancelled.
 */
final class WorkApi {
    /**
     * Registers on a StandinServer the handlers for work orders, workloads, materials, devices,
     * subcontract bindings and change orders; each handler reads and changes JSON collections of
     * the Store. order(q) and device(q) return a record only when its projectId is among the
     * caller's projects. The PUTs that move an order are built by step, which checks the allowed
     * states, merges the body, sets the target state and logs it, then answers with orderOut's
     * enriched copy. Change orders move through coStep on numeric statuses, and NEXT tells whose
     * turn it is. The discipline and safety steps advance only once every entry has passed.
     */
    private WorkApi() {
    }

    static long now() {
        return Store.now();
    }

    // ---- orders ----

    static List<JsonObject> visibleOrders(Req q) {
        Set<Long> mine = projectIds(q.db(), q.uuid());
        return q.db().where("orders", o -> mine.contains(num(o, "projectId")));
    }

    static boolean isEngineer(JsonObject o, String uuid) {
        return contains(arr(o, "engineerUuids"), uuid);
    }

    /** Orders waiting for this user: his to handle, to review (manager) or to accept (customer). */
    static List<JsonObject> todoOrders(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : visibleOrders(q)) {
            String role = role(q.db(), num(o, "projectId"), q.uuid());
            long st = num(o, "state");
            if ((isEngineer(o, q.uuid()) && in(st, 0, 1, 2, 5, 8))
                    || ("MANAGER".equals(role) && st == 3)
                    || ("CUSTOMER".equals(role) && in(st, 4, 6))) {
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject orderOut(Req q, JsonObject o) {
        Store db = q.db();
        JsonObject c = without(o, "engineerUuids", "log", "accompany");
        c.addProperty("projectName", projectName(db, num(o, "projectId")));
        JsonArray systems = arr(o, "workOrderSystems");
        if (systems.size() > 0) {
            JsonObject sys = db.get("systems", num(systems.get(0).getAsJsonObject(), "systemId"));
            c.addProperty("systemId", num(sys, "id"));
            c.addProperty("systemName", str(sys, "name"));
        }
        JsonObject device = db.get("devices", num(o, "deviceId"));
        if (device != null) {
            c.add("device", deviceOut(db, device));
        }
        c.addProperty("projectEngineerType", role(db, num(o, "projectId"), q.uuid()));
        if (!o.has("myDeviceMaterials")) {
            c.add("myDeviceMaterials", Store.json(db.where("usedMaterials", m -> num(m, "orderId") == num(o, "id"))));
        }
        c.addProperty("isBindContract", db.where("bindings", b -> "order".equals(str(b, "kind"))
                && num(b, "targetId") == num(o, "id")).isEmpty() ? 0 : 1);
        return c;
    }

    private static JsonObject order(Req q) {
        JsonObject o = q.db().get("orders", q.id());
        return o != null && projectIds(q.db(), q.uuid()).contains(num(o, "projectId")) ? o : null;
    }

    private static void log(Req q, JsonObject o, String title, String remark) {
        arr(o, "log").add(obj("createTime", now(), "createUserName", str(q.user, "name"), "title", title,
                "remark", remark, "mobile", str(q.user, "mobile"), "state", num(o, "state")));
        o.addProperty("updateTime", now());
    }

    /** A state change: allowed only from the given states (none given: any), body fields merged. */
    private static Handler step(String title, int to, long... from) {
        return q -> {
            JsonObject o = order(q);
            if (o == null) {
                return error(404, 404, "工单不存在");
            }
            if (from.length > 0 && !in(num(o, "state"), from)) {
                return error(400, 10030, "工单当前状态不能" + title);
            }
            JsonObject b = q.obj();
            JsonArray imgs = b.has("workOrderImgs") && b.get("workOrderImgs").isJsonArray() ? b.getAsJsonArray("workOrderImgs") : null;
            merge(o, b, "id", "state", "workOrderImgs", "projectId");
            Store.millis(o, TIMES);
            if (imgs != null) {
                for (JsonElement e : imgs) {
                    JsonObject img = e.getAsJsonObject().deepCopy();
                    img.addProperty("id", arr(o, "workOrderImgs").size() + 1);
                    arr(o, "workOrderImgs").add(img);
                }
            }
            for (String f : new String[]{"examineComments", "cusComments", "cancelCause"}) {
                if (q.p(f) != null && !b.has(f)) {
                    o.addProperty(f, q.p(f));
                }
            }
            int target = to == PASS ? (num(o, "ischeckSign") == 1 ? 9 : 6) : to == KEEP ? (int) num(o, "state") : to;
            if (to == KEEP && b.has("state")) {
                target = (int) num(b, "state");
            }
            o.addProperty("state", target);
            if (target == 1 && !isEngineer(o, q.uuid()) && !"CUSTOMER".equals(role(q.db(), num(o, "projectId"), q.uuid()))) {
                arr(o, "engineerUuids").add(q.uuid());
            }
            if (target == 3) {
                o.addProperty("compelteTime", now());
            }
            String remark = str(b, "examineComments") != null ? str(b, "examineComments")
                    : str(b, "cusComments") != null ? str(b, "cusComments") : str(b, "cancelCause");
            log(q, o, title, remark);
            return orderOut(q, o);
        };
    }

    static final String[] TIMES = {"startTime", "endTime", "applyTime", "responseTime", "arriveTime", "estimateTime", "compelteTime"};
    private static final int PASS = -2;
    private static final int KEEP = -1;

    private static JsonObject createOrder(Req q, boolean sporadic) {
        Store db = q.db();
        JsonObject b = q.obj();
        long pid = num(b, "projectId");
        if (db.get("projects", pid) == null || role(db, pid, q.uuid()) == null) {
            return null;
        }
        JsonObject o = merge(new JsonObject(), b, "id", "state", "workloadList");
        long id = db.nextId("orders");
        o.addProperty("id", id);
        int type = sporadic ? 1 : (int) num(b, "type");
        o.addProperty("type", type);
        o.addProperty("applyUserUuid", str(b, "applyUserUuid") != null ? str(b, "applyUserUuid") : q.uuid());
        o.addProperty("applyTime", time(str(b, "applyTime"), now()));
        Store.millis(o, TIMES);
        o.addProperty("serialNumber", (type == 0 ? "GZ" : "FW") + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", id));
        o.addProperty("updateTime", now());
        JsonArray imgs = arr(o, "workOrderImgs");
        for (int i = 0; i < imgs.size(); i++) {
            imgs.get(i).getAsJsonObject().addProperty("id", i + 1);
        }
        JsonArray engineers = new JsonArray();
        if (sporadic) {
            engineers.add(q.uuid());
            o.addProperty("isSporadic", 1);
            o.addProperty("state", 3);
            o.addProperty("compelteTime", now());
            for (JsonElement w : arr(b, "workloadList")) {
                JsonObject wl = merge(new JsonObject(), w.getAsJsonObject(), "id");
                wl.addProperty("orderId", id);
                wl.addProperty("startTime", time(str(wl, "startTime"), now()));
                db.add("workloads", wl);
            }
        } else {
            o.addProperty("state", 0);
            for (JsonElement s : arr(o, "workOrderSystems")) {
                String sid = str(s.getAsJsonObject(), "systemId");
                for (JsonObject m : db.where("members", m -> num(m, "projectId") == pid
                        && contains(arr(m, "systemIds"), sid) && !"CUSTOMER".equals(str(m, "type"))
                        && !"MANAGER".equals(str(m, "type")))) {
                    if (!contains(engineers, str(m, "uuid"))) {
                        engineers.add(str(m, "uuid"));
                    }
                }
            }
        }
        o.add("engineerUuids", engineers);
        db.add("orders", o);
        for (JsonElement e : sporadic ? new JsonArray() : engineers) {
            db.add("messages", obj("userUuid", e.getAsString(), "content", (type == 0 ? "您有新的故障单待处理：" : "您有新的服务单待处理：")
                    + str(o, "describe"), "targetType", type == 0 ? "ORDER_REPAIR" : "ORDER_DECO", "createdAt", now()));
        }
        log(q, o, sporadic ? "创建临时施工单" : "创建工单", str(o, "describe"));
        return orderOut(q, o);
    }

    private static List<JsonObject> orderFilter(Req q, List<JsonObject> list) {
        String type = q.p("type");
        long mState = q.num("mState", Long.MIN_VALUE);
        long state = q.num("state", Long.MIN_VALUE);
        long pid = q.num("projectId", 0);
        List<String> systems = q.all("systemIds");
        String serial = q.p("serialNumber");
        long from = time(q.p("applyTime"), 0);
        long to = time(q.p("applyTimeTo"), Long.MAX_VALUE);
        String sporadic = q.p("isSporadic");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            long st = num(o, "state");
            boolean sysOk = systems.isEmpty();
            for (JsonElement s : arr(o, "workOrderSystems")) {
                sysOk |= systems.contains(str(s.getAsJsonObject(), "systemId"));
            }
            if ((type == null || type.isEmpty() || type.equals(str(o, "type")))
                    && stateMatches(st, mState) && stateMatches(st, state)
                    && (pid == 0 || num(o, "projectId") == pid) && sysOk
                    && (serial == null || serial.isEmpty() || String.valueOf(str(o, "serialNumber")).contains(serial))
                    && num(o, "applyTime") >= from && num(o, "applyTime") <= to
                    && (sporadic == null || sporadic.isEmpty() || Store.toLong(sporadic, 0) == num(o, "isSporadic"))) {
                out.add(orderOut(q, o));
            }
        }
        out.sort(Comparator.comparingLong(o -> -num(o, "id")));
        return out;
    }

    /** -1 means unfinished; 6 and 4, 9 and 7 are the same state to the app's filters. */
    static boolean stateMatches(long st, long want) {
        return want == Long.MIN_VALUE || (want == -1 ? !in(st, 7, 9, 10) : st == want
                || (want == 6 && st == 4) || (want == 9 && st == 7));
    }

    private static JsonArray buttons(Req q, JsonObject o) {
        String role = role(q.db(), num(o, "projectId"), q.uuid());
        boolean eng = isEngineer(o, q.uuid()) || ("OUT_SOURCE".equals(role) && num(o, "state") == 0);
        boolean manager = "MANAGER".equals(role);
        boolean customer = "CUSTOMER".equals(role);
        boolean fault = num(o, "type") == 0;
        JsonArray b = new JsonArray();
        switch ((int) num(o, "state")) {
            case 0:
                if ((eng || manager) && fault) {
                    button(b, "response", "响应", 1);
                } else if (eng || manager) {
                    // a service order is worked from its start time on and submitted from here
                    button(b, "submit_order", "提交", 1);
                    button(b, "update_order", "修改", 0);
                    button(b, "material_use", "使用物料", 0);
                    button(b, "block", "物料申请", 0);
                }
                if (manager || q.uuid().equals(str(o, "applyUserUuid"))) {
                    button(b, "cancel", "取消", 0);
                }
                break;
            case 1:
            case 5:
            case 8:
                if (eng) {
                    button(b, fault ? "complate_handle" : "submit_order", fault ? "处理完成" : "提交", 1);
                    if (!fault) {
                        button(b, "update_order", "修改", 0);
                    } else if (num(o, "state") == 1) {
                        button(b, "pause_handle", "暂停处理", 0);
                    }
                    button(b, "material_use", "使用物料", 0);
                    button(b, "block", "物料申请", 0);
                    button(b, "bind_knowledge_base", "关联知识库", 0);
                }
                break;
            case 2:
                if (eng) {
                    button(b, "keep_handle", "继续处理", 1);
                }
                break;
            case 3:
                if (manager) {
                    button(b, "pass", "审核通过", 1);
                    button(b, "unpass", "审核不通过", 0);
                }
                if (eng) {
                    button(b, "withdraw", "撤回", 0);
                }
                break;
            case 4:
            case 6:
                if (customer) {
                    button(b, "check", "验收通过", 1);
                    button(b, "check_not", "验收不通过", 0);
                } else if (eng || manager) {
                    button(b, "replace_customer_check", "代客户验收", 1);
                }
                if (manager) {
                    button(b, "withdraw", "撤回", 0);
                }
                break;
            default:
                break;
        }
        if (in(num(o, "state"), 3, 4, 6, 7, 9) && str(o, "downloadUrl") != null) {
            button(b, "preview_pdf", "预览报告", 0);
        }
        if (fault && eng && in(num(o, "state"), 7, 9)) {
            button(b, "relevance", "关联工单", 0);
        }
        return b;
    }

    private static void button(JsonArray b, String code, String name, int style) {
        b.add(obj("code", code, "name", name, "style", style));
    }

    // ---- devices ----

    static JsonObject deviceOut(Store db, JsonObject d) {
        JsonObject c = without(d, "attributes", "attributeLog", "configure", "configureLog", "scrapLog",
                "locationId", "parentId");
        c.addProperty("projectName", projectName(db, num(d, "projectId")));
        JsonObject sys = db.get("systems", num(d, "systemId"));
        c.addProperty("systemType", str(sys, "type"));
        JsonObject parent = db.get("devices", num(d, "parentId"));
        if (parent != null) {
            c.addProperty("parentName", str(parent, "name"));
            c.addProperty("parentNumber", str(parent, "number"));
            c.addProperty("parentProfessionalName", str(parent, "professionalName"));
        }
        c.addProperty("childSize", db.where("devices", x -> num(x, "parentId") == num(d, "id")).size());
        List<JsonObject> path = new ArrayList<>();
        JsonObject l = db.get("locations", num(d, "locationId"));
        for (int i = 0; l != null && i < 20; i++, l = db.get("locations", num(l, "parentId"))) {
            path.add(0, without(l, "parentId"));
        }
        c.add("locations", Store.json(path));
        return c;
    }

    private static JsonObject device(Req q) {
        JsonObject d = q.db().get("devices", q.id());
        return d != null && projectIds(q.db(), q.uuid()).contains(num(d, "projectId")) ? d : null;
    }

    static List<JsonObject> configureTodo(Req q) {
        return q.db().where("devices", d -> "MANAGER".equals(role(q.db(), num(d, "projectId"), q.uuid()))
                && arr(d, "configure").toString().contains("\"isChange\":1"));
    }

    private static JsonObject deviceLog(JsonObject d, String field, String title, String content) {
        JsonObject e = obj("title", title, "content", content, "createdAt", now());
        arr(d, field).add(e);
        return e;
    }

    private static Object configure(Req q, boolean accept) {
        JsonObject d = device(q);
        if (d == null) {
            return error(404, 404, "设备不存在");
        }
        if (!"MANAGER".equals(role(q.db(), num(d, "projectId"), q.uuid()))) {
            return error(403, 10003, "无审核权限");
        }
        long only = q.num("configId", 0);
        String remark = q.p("remark");
        for (JsonElement e : arr(d, "configure")) {
            JsonObject c = e.getAsJsonObject();
            if (num(c, "isChange") == 1 && (only == 0 || num(c, "id") == only)) {
                if (accept) {
                    c.addProperty("configValue", str(c, "changeValue"));
                }
                c.remove("changeValue");
                c.addProperty("isChange", 0);
                deviceLog(d, "configureLog", accept ? "配置变更通过" : "配置变更不通过", str(c, "name") + ": " + str(c, "configValue")
                        + (remark == null ? "" : " (" + remark + ")"));
            }
        }
        return arr(d, "configure");
    }

    // ---- change orders ----

    /** Status -> the role digit that acts next (1 creator, 2 confirm, 3 majors, 4 review, 5 assign, 6 approve, 7 examine). */
    private static final String NEXT = "0:1,1:2,2:1,3:3,4:1,5:4,6:1,7:5,8:6,9:1,10:7,11:1,12:1";

    private static String coRole(Req q, JsonObject c) {
        String r = "";
        for (JsonObject m : q.db().where("members", m -> num(m, "projectId") == num(c, "projectId") && q.uuid().equals(str(m, "uuid")))) {
            r = String.valueOf(str(m, "coRole") == null ? "" : str(m, "coRole"));
        }
        if (q.uuid().equals(str(c, "createdUuid")) && !r.contains("1")) {
            r += "1";
        }
        // an assigned safety member approves (6) this order
        for (JsonElement e : arr(c, "safetyMember")) {
            if (q.uuid().equals(str(e.getAsJsonObject(), "userUuid")) && !r.contains("6")) {
                r += "6";
            }
        }
        return r;
    }

    /** The list filters of the change-order lists: project, status, discipline, title. */
    private static boolean coMatches(Req q, JsonObject c) {
        String status = q.p("status");
        String title = q.p("title");
        long major = q.num("engineerMajorId", 0);
        boolean hasMajor = major == 0;
        for (JsonElement e : arr(c, "majorList")) {
            hasMajor |= num(e.getAsJsonObject(), "engineerMajorId") == major;
        }
        return hasMajor && (q.num("projectId", 0) == 0 || q.num("projectId", 0) == num(c, "projectId"))
                && (status == null || status.isEmpty() || status.equals(str(c, "status")))
                && (title == null || title.isEmpty() || String.valueOf(str(c, "title")).contains(title));
    }

    static List<JsonObject> changeOrderTodo(Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : q.db().all("changeOrders")) {
            String role = coRole(q, c);
            for (String rule : NEXT.split(",")) {
                String[] kv = rule.split(":");
                if (Long.parseLong(kv[0]) == num(c, "status") && role.contains(kv[1])
                        && (!kv[1].equals("1") || q.uuid().equals(str(c, "createdUuid")))) {
                    out.add(c);
                }
            }
        }
        return out;
    }

    private static JsonObject coOut(Req q, JsonObject c) {
        JsonObject o = without(c, "log", "projectId");
        o.addProperty("projectName", projectName(q.db(), num(c, "projectId")));
        String role = coRole(q, c);
        o.addProperty("role", role);
        // the disciplines this user may check: all of the order's for a discipline checker (3)
        JsonArray checkable = new JsonArray();
        for (JsonElement e : arr(c, "majorList")) {
            if (role.contains("3")) {
                checkable.add(num(e.getAsJsonObject(), "engineerMajorId"));
            }
        }
        o.add("majorAllIdsList", checkable);
        JsonArray safety = new JsonArray();
        for (JsonElement e : arr(c, "safetyMember")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            s.add("user", userOut(user(q.db(), str(s, "userUuid"))));
            safety.add(s);
        }
        o.add("safetyMember", safety);
        return o;
    }

    private static Object coStep(Req q, String title, int to, long... from) {
        JsonObject c = q.db().get("changeOrders", q.id());
        if (c == null) {
            return error(404, 404, "变更单不存在");
        }
        if (from.length > 0 && !in(num(c, "status"), from)) {
            return error(400, 10040, "变更单当前状态不能" + title);
        }
        c.addProperty("status", to);
        String comments = q.p("comments");
        arr(c, "log").add(obj("title", title, "content", (comments == null ? "" : comments) + " (" + str(q.user, "name") + ")", "createAt", now()));
        return coOut(q, c);
    }

    private static Object coSave(Req q, boolean submit) {
        JsonObject b = q.obj();
        JsonObject c = q.vars.containsKey("id") ? q.db().get("changeOrders", q.id()) : null;
        if (q.vars.containsKey("id") && c == null) {
            return error(404, 404, "变更单不存在");
        }
        if (c == null) {
            long pid = num(b, "projectId");
            if (q.db().get("projects", pid) == null) {
                return error(400, 10041, "请选择项目");
            }
            c = q.db().add("changeOrders", obj("createdUuid", q.uuid(), "createdAt", now(), "status", 0, "level", 0));
        } else if (!in(num(c, "status"), 0, 2, 4, 6, 9, 11)) {
            return error(400, 10040, "变更单当前状态不能修改");
        }
        merge(c, b, "id", "status", "createdUuid", "log", "majorList", "fileUrlList");
        // changedAt: the planned time of the change, as the form shows it
        Store.millis(c, "changedAt");
        if (str(c, "changedAt") == null || str(c, "changedAt").isEmpty()) {
            c.remove("changedAt");
        }
        coEdits(q, arr(c, "majorList"), arr(b, "majorList"));
        coEdits(q, arr(c, "fileUrlList"), arr(b, "fileUrlList"));
        JsonArray majors = arr(c, "majorList");
        for (JsonElement e : majors) {
            e.getAsJsonObject().addProperty("isCheck", 0);
        }
        if (submit) {
            c.addProperty("status", 1);
            // a new round of checks
            c.add("checkList", new JsonArray());
        }
        arr(c, "log").add(obj("title", submit ? "提交变更单" : "保存变更单", "content", str(q.user, "name"), "createAt", now()));
        return coOut(q, c);
    }

    /**
     * The app sends list edits: {"id", "isDelete": 1} drops an entry, {"engineerMajorId"} adds
     * that discipline (named from the majors collection).
     */
    private static void coEdits(Req q, JsonArray list, JsonArray edits) {
        for (JsonElement e : edits) {
            JsonObject m = e.getAsJsonObject();
            long id = num(m, "id");
            long major = num(m, "engineerMajorId");
            boolean present = false;
            long max = 0;
            for (int i = list.size() - 1; i >= 0; i--) {
                JsonObject x = list.get(i).getAsJsonObject();
                if (num(m, "isDelete") == 1 && num(x, "id") == id) {
                    list.remove(i);
                    continue;
                }
                present |= major != 0 && num(x, "engineerMajorId") == major;
                max = Math.max(max, num(x, "id"));
            }
            JsonObject base = q.db().get("majors", major);
            if (num(m, "isDelete") != 1 && base != null && !present) {
                list.add(obj("id", max + 1, "engineerMajorId", major, "name", str(base, "name"),
                        "combId", 0, "isCheck", 0, "isRole", 0));
            }
        }
    }

    /** A safety member's approval: the order moves on once every assigned member has passed it. */
    private static Object coApprove(Req q, boolean pass) {
        JsonObject c = q.db().get("changeOrders", q.id());
        if (c == null || num(c, "status") != 8) {
            return error(400, 10040, "变更单当前状态不能审批");
        }
        JsonObject mine = null;
        boolean all = true;
        for (JsonElement e : arr(c, "safetyMember")) {
            JsonObject s = e.getAsJsonObject();
            if (q.uuid().equals(str(s, "userUuid"))) {
                mine = s;
                s.addProperty("status", pass ? 1 : 2);
                s.addProperty("comments", q.p("comments"));
            }
            all &= num(s, "status") == 1;
        }
        if (mine == null) {
            return error(400, 10040, "您不是该变更单的安全员");
        }
        return coStep(q, pass ? "审批通过" : "审批不通过", pass ? (all ? 10 : 8) : 9, 8);
    }

    private static Object coMajor(Req q, boolean pass) {
        JsonObject c = q.db().get("changeOrders", q.id());
        if (c == null || num(c, "status") != 3) {
            return error(400, 10040, "变更单当前状态不能审核");
        }
        long mid = q.num("status", 0);
        JsonObject b = q.obj();
        String comments = str(b, "comments") != null ? str(b, "comments") : q.p("comments");
        boolean all = true;
        for (JsonElement e : arr(c, "majorList")) {
            JsonObject m = e.getAsJsonObject();
            if (num(m, "engineerMajorId") == mid) {
                m.addProperty("isCheck", pass ? 1 : 2);
                arr(c, "checkList").add(obj("engineerMajorId", num(m, "engineerMajorId"), "name", str(m, "name"), "comments", comments));
            }
            all &= num(m, "isCheck") == 1;
        }
        q.vars.put("comments", comments);
        return coStep(q, pass ? "专业审核通过" : "专业审核不通过", pass ? (all ? 5 : 3) : 4, 3);
    }

    // ---- archives: subcontracts and charges ----

    private static List<JsonObject> subcontractsFor(Req q, long projectId) {
        return q.db().where("subcontracts", s -> num(s, "projectId") == projectId);
    }

    private static JsonArray subcontractList(Req q, long projectId) {
        JsonArray out = new JsonArray();
        for (JsonObject s : subcontractsFor(q, projectId)) {
            out.add(without(s, "projectId", "contractName"));
        }
        return out;
    }

    /** The project's subcontracts in force (status 20), proposed for an order or task. */
    private static JsonObject autoSub(Req q, long projectId) {
        JsonArray out = new JsonArray();
        for (JsonObject s : subcontractsFor(q, projectId)) {
            if (num(s, "status") == 20) {
                out.add(obj("subcontractDetail", without(s, "projectId", "contractName")));
            }
        }
        return obj("subcontracts", out);
    }

    static JsonObject archiveTask(Req q, JsonObject t) {
        JsonArray names = new JsonArray();
        for (JsonElement e : arr(t, "engineerUuids")) {
            names.add(str(user(q.db(), e.getAsString()), "name"));
        }
        return obj("id", num(t, "id"), "type", num(t, "type"), "serialNumber", str(t, "serialNumber"),
                "templateName", str(t, "templateName"), "projectName", projectName(q.db(), num(t, "projectId")),
                "engineers", names, "startTime", num(t, "startTime"), "endTime", num(t, "endTime"));
    }

    private static JsonObject archiveRecord(Req q, String kind, JsonObject target, JsonObject binding) {
        JsonObject r = obj("id", binding == null ? num(target, "id") : num(binding, "id"),
                "problemType", binding == null ? null : binding.get("problemType"),
                "remark", str(binding, "remark"), "userUuid", str(binding, "userUuid"));
        r.add(kind.equals("order") ? "order" : "task", kind.equals("order") ? orderOut(q, target) : archiveTask(q, target));
        return r;
    }

    /**
     * kind order/task; which: notbind (finished, not archived: unbound or only a problem reason
     * recorded), charge (my sporadic charges: chargeType 1 or 2), bind (my bindings to a cycle).
     */
    private static JsonObject archiveList(Req q, String kind, String which) {
        Set<Long> mine = projectIds(q.db(), q.uuid());
        String col = kind.equals("order") ? "orders" : "tasks";
        long pid = q.num("projectId", 0);
        String serial = q.p("serialNumber");
        List<JsonObject> out = new ArrayList<>();
        String type = q.p("type");
        for (JsonObject t : q.db().where(col, t -> mine.contains(num(t, "projectId")) && (pid == 0 || num(t, "projectId") == pid)
                && (type == null || type.isEmpty() || type.equals(str(t, "type")))
                && (serial == null || serial.isEmpty() || String.valueOf(str(t, "serialNumber")).contains(serial)))) {
            List<JsonObject> bs = q.db().where("bindings", b -> kind.equals(str(b, "kind")) && num(b, "targetId") == num(t, "id"));
            if (which.equals("notbind")) {
                JsonObject problem = bs.size() == 1 && num(bs.get(0), "cycleId") == 0 && !in(num(bs.get(0), "chargeType"), 2) ? bs.get(0) : null;
                if ((bs.isEmpty() || problem != null) && in(num(t, "state"), 7, 9)) {
                    out.add(archiveRecord(q, kind, t, problem));
                }
            } else {
                for (JsonObject b : bs) {
                    boolean listed = which.equals("bind") ? num(b, "cycleId") != 0 : in(num(b, "chargeType"), 1, 2);
                    if (q.uuid().equals(str(b, "userUuid")) && listed) {
                        out.add(archiveRecord(q, kind, t, b));
                    }
                }
            }
        }
        return Store.page(out, q, 10);
    }

    private static Object bindCharge(Req q, String kind) {
        JsonObject t = q.db().get(kind.equals("order") ? "orders" : "tasks", q.id());
        if (t == null) {
            return error(404, 404, kind.equals("order") ? "工单不存在" : "任务不存在");
        }
        JsonObject b = q.obj();
        long cycle = num(b, "cycleId");
        long subId = 0;
        for (JsonObject s : q.db().all("subcontracts")) {
            for (JsonElement c : arr(s, "cycles")) {
                if (num(c.getAsJsonObject(), "id") == cycle) {
                    subId = num(s, "id");
                }
            }
        }
        if (cycle != 0 && subId == 0) {
            return error(400, 10050, "周期不存在");
        }
        q.db().remove("bindings", x -> kind.equals(str(x, "kind")) && num(x, "targetId") == q.id());
        JsonObject binding = merge(obj("kind", kind, "targetId", q.id(), "subcontractId", subId, "userUuid", q.uuid(),
                "createdAt", now()), b, "id", "kind", "targetId");
        q.db().add("bindings", binding);
        t.addProperty("isBindContract", 1);
        return ok("绑定成功");
    }

    private static Object unbind(Req q, String kind) {
        // the lists hand back the binding's own id
        boolean any = q.db().remove("bindings", b -> kind.equals(str(b, "kind")) && num(b, "id") == q.id());
        return any ? ok("已解绑") : error(404, 404, "未绑定");
    }

    private static Object bindDetail(Req q, String kind) {
        JsonObject b = q.db().get("bindings", q.id());
        if (b == null) {
            b = q.db().find("bindings", "targetId", q.p("id"));
        }
        if (b == null || !kind.equals(str(b, "kind"))) {
            return error(404, 404, "未绑定");
        }
        JsonObject s = q.db().get("subcontracts", num(b, "subcontractId"));
        JsonObject cycle = null;
        for (JsonElement c : arr(s, "cycles")) {
            if (num(c.getAsJsonObject(), "id") == num(b, "cycleId")) {
                cycle = c.getAsJsonObject();
            }
        }
        return obj("projectName", projectName(q.db(), num(s, "projectId")), "contractName", str(s, "contractName"),
                "subcontractName", str(s, "name"), "subcycle", cycle, "createdAt", num(b, "createdAt"),
                "createdUserName", str(user(q.db(), str(b, "userUuid")), "name"), "createdUserUuid", str(b, "userUuid"));
    }

    // ---- materials ----

    private static JsonObject material(Req q, long infoId) {
        for (JsonObject m : q.db().where("materials", m -> num(m, "infoId") == infoId && q.uuid().equals(str(m, "uId")))) {
            return m;
        }
        return null;
    }

    private static List<JsonObject> materialRows(JsonElement body) {
        List<JsonObject> rows = new ArrayList<>();
        if (body == null) {
            return rows;
        }
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                rows.addAll(materialRows(e));
            }
        } else if (body.isJsonObject()) {
            if (body.getAsJsonObject().has("infoId")) {
                rows.add(body.getAsJsonObject());
            } else {
                for (java.util.Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonArray() || e.getValue().isJsonObject()) {
                        rows.addAll(materialRows(e.getValue()));
                    }
                }
            }
        }
        return rows;
    }

    static void register(StandinServer s) {
        // ---- work orders ----
        s.on("GET", "/workOrder", q -> Store.page(orderFilter(q, visibleOrders(q)), q, 20));
        s.on("GET", "/workOrder/allStatus", q -> Store.page(orderFilter(q, visibleOrders(q)), q, 20));
        s.on("GET", "/workOrder/todo", q -> Store.page(orderFilter(q, todoOrders(q)), q, 20));
        s.on("GET", "/workOrder/noComplete", q -> {
            q.params.remove("mState");
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject o : visibleOrders(q)) {
                if (stateMatches(num(o, "state"), -1)) {
                    open.add(o);
                }
            }
            return Store.page(orderFilter(q, open), q, 20);
        });
        s.on("GET", "/workOrder/number", q -> {
            int[] n = new int[6];
            for (JsonObject o : visibleOrders(q)) {
                int base = num(o, "type") == 0 ? 0 : 3;
                long st = num(o, "state");
                n[base] += stateMatches(st, -1) ? 1 : 0;
                n[base + 1] += st == 3 ? 1 : 0;
                n[base + 2] += in(st, 4, 6) ? 1 : 0;
            }
            return obj("faultNumber", n[0], "faultNotCheckNumber", n[1], "faultNotAcceptNumber", n[2],
                    "serviceNumber", n[3], "serviceNotCheckNumber", n[4], "serviceNotAcceptNumber", n[5]);
        });
        s.on("POST", "/workOrder", q -> {
            JsonObject o = createOrder(q, false);
            return o == null ? error(400, 10031, "请选择项目") : o;
        });
        s.on("POST", "/workOrder/sporadic", q -> {
            JsonObject o = createOrder(q, true);
            return o == null ? error(400, 10031, "请选择项目") : o;
        });
        s.on("GET", "/workOrder/{id}", q -> {
            JsonObject o = order(q);
            return o == null ? error(404, 404, "工单不存在") : orderOut(q, o);
        });
        s.on("PUT", "/workOrder/{id}", step("修改工单", KEEP));
        s.on("PUT", "/workOrder/{id}/modify", step("修改工单", KEEP, 0, 1, 5, 8));
        s.on("PUT", "/workOrder/{id}/cancel", step("取消工单", 10, 0, 1, 2));
        s.on("PUT", "/workOrder/{id}/upToLevel", q -> {
            JsonObject o = order(q);
            if (o == null) {
                return error(404, 404, "工单不存在");
            }
            o.addProperty("urgentLevel", q.obj().has("urgentLevel") ? num(q.obj(), "urgentLevel") : num(o, "urgentLevel") + 1);
            log(q, o, "升级", str(o, "urgentLevel"));
            return orderOut(q, o);
        });
        s.on("PUT", "/workOrder/{id}/dealwith", step("响应工单", 1, 0));
        Handler finishFault = step("处理完成", 3, 1, 5, 8);
        Handler finishService = step("提交", 3, 0, 1, 5, 8);
        s.on("PUT", "/workOrder/{id}/engineerFinish", q -> {
            JsonObject o = order(q);
            return (o != null && num(o, "type") == 1 ? finishService : finishFault).handle(q);
        });
        s.on("PUT", "/workOrder/{id}/deviceChange", q -> {
            JsonObject o = order(q);
            if (o == null) {
                return error(404, 404, "工单不存在");
            }
            merge(o, q.obj(), "id", "state", "projectId");
            JsonObject d = q.db().get("devices", num(o, "deviceId"));
            // the change record screen shows the new device's use time (millis) and opens the order
            q.db().add("deviceChanges", obj("deviceId", num(o, "deviceId"), "orderId", q.id(), "fromType", 0, "isSelf", 1, "status", 1,
                    "oldDevice", d == null ? null : deviceOut(q.db(), d),
                    "newDevice", obj("name", d == null ? "" : str(d, "name"), "professionalName", d == null ? "" : str(d, "professionalName"),
                            "number", d == null ? "" : str(d, "number"), "useTime", String.valueOf(now()),
                            "modelName", str(o, "newModelName"), "brandName", str(o, "newBrandName"))));
            log(q, o, "更换设备", str(o, "newModelName"));
            return orderOut(q, o);
        });
        s.on("PUT", "/workOrder/{id}/pass", step("审核通过", PASS, 3));
        s.on("PUT", "/workOrder/{id}/unPass", step("审核不通过", 5, 3));
        s.on("PUT", "/workOrder/{id}/rPass", step("撤回", 1, 3));
        s.on("PUT", "/workOrder/{id}/rAccept", step("撤回验收", 6, 8, 9));
        s.on("PUT", "/workOrder/{id}/stop", step("暂停处理", 2, 1));
        s.on("PUT", "/workOrder/{id}/goon", step("继续处理", 1, 2));
        s.on("PUT", "/workOrder/{id}/withdraw", step("撤回", 3, 4, 6));
        s.on("PUT", "/workOrder/{id}/accept", step("验收通过", 9, 4, 6));
        s.on("PUT", "/workOrder/{id}/unAccept", step("验收不通过", 8, 4, 6));
        s.on("PUT", "/workOrder/{id}/accept/manager", step("经理代客户验收", 9, 4, 6));
        s.on("PUT", "/workOrder/{id}/accept/engineer", step("工程师代客户验收", 9, 4, 6));
        s.on("PUT", "/workOrder/{id}/accept/customer", step("客户验收", 9, 4, 6));
        s.on("PUT", "/workOrder/{id}/accept/customer/engineer", step("客户验收", 9, 4, 6));
        s.on("PUT", "/workOrder/{id}/unAccept/customer/engineer", step("客户验收不通过", 8, 4, 6));
        Handler accompany = q -> {
            JsonObject o = order(q);
            if (o == null) {
                return error(404, 404, "工单不存在");
            }
            // the app POSTs the companion's first signature and PUTs a new one over it
            JsonObject a = merge(new JsonObject(), q.obj());
            o.add("accompany", a);
            for (String f : new String[]{"url", "option"}) {
                if (a.has(f)) {
                    o.add(f, a.get(f));
                }
            }
            o.addProperty("signatureUpdateAt", now());
            log(q, o, q.verb.equals("PUT") ? "修改陪同人签字" : "陪同人签字", str(a, "option"));
            return ok("成功");
        };
        s.on("POST", "/workOrder/{id}/accompany", accompany);
        s.on("PUT", "/workOrder/{id}/accompany", accompany);
        s.on("GET", "/workOrder/{id}/buttons", q -> {
            JsonObject o = order(q);
            return o == null ? error(404, 404, "工单不存在") : buttons(q, o);
        });
        s.on("GET", "/workOrder/{id}/engineer", q -> {
            JsonObject o = order(q);
            JsonArray out = new JsonArray();
            for (JsonElement e : o == null ? new JsonArray() : arr(o, "engineerUuids")) {
                for (JsonObject m : q.db().where("members", m -> num(m, "projectId") == num(o, "projectId") && e.getAsString().equals(str(m, "uuid")))) {
                    out.add(AccountApi.engineerBean(q.db(), m, 0));
                }
            }
            return out;
        });
        s.on("GET", "/workOrder/{id}/log", q -> {
            JsonObject o = order(q);
            return o == null ? new JsonArray() : arr(o, "log");
        });
        s.on("GET", "/workOrder/device/{id}", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : visibleOrders(q)) {
                if (num(o, "deviceId") == q.id()) {
                    out.add(orderOut(q, o));
                }
            }
            return out;
        });

        // ---- workloads of an order or a task ----
        for (String kind : new String[]{"order", "task"}) {
            String key = kind + "Id";
            s.on("GET", "/" + kind + "/{id}/workload", q -> Store.json(q.db().where("workloads", w -> num(w, key) == q.id())));
            s.on("POST", "/" + kind + "/{id}/workload", q -> {
                JsonObject w = merge(new JsonObject(), q.obj(), "id");
                w.addProperty(key, q.id());
                if (!w.has("userUuid")) {
                    w.addProperty("userUuid", q.uuid());
                    w.addProperty("userName", str(q.user, "name"));
                }
                w.addProperty("startTime", time(str(w, "startTime"), now()));
                w.addProperty("isModify", 1);
                return q.db().add("workloads", w);
            });
        }
        s.on("PUT", "/workload/{id}", q -> {
            JsonObject w = q.db().get("workloads", q.id());
            if (w == null) {
                return error(404, 404, "工作量不存在");
            }
            merge(w, q.obj(), "id", "orderId", "taskId");
            w.addProperty("startTime", time(str(w, "startTime"), now()));
            return w;
        });
        s.on("DELETE", "/workload/{id}", q -> q.db().remove("workloads", w -> num(w, "id") == q.id())
                ? ok("已删除") : error(404, 404, "工作量不存在"));

        // ---- materials ----
        s.on("GET", "/material/my", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : q.db().where("materials", m -> q.uuid().equals(str(m, "uId")))) {
                out.add(m);
            }
            return out;
        });
        s.on("POST", "/material/num", q -> {
            long orderId = Store.toLong(q.p("orderId") != null ? q.p("orderId") : q.p("id"), 0);
            for (JsonObject row : materialRows(q.json())) {
                JsonObject m = material(q, num(row, "infoId"));
                long n = num(row, row.has("num") ? "num" : "inventory");
                if (m == null || num(m, "usableInventory") < n) {
                    return error(400, 10060, "物料库存不足");
                }
                m.addProperty("usableInventory", num(m, "usableInventory") - n);
                JsonObject used = merge(m.deepCopy(), row);
                used.addProperty("inventory", n);
                used.addProperty("orderId", orderId);
                q.db().add("usedMaterials", used);
            }
            return null;
        });
        s.on("PUT", "/material/del", q -> {
            for (JsonObject row : materialRows(q.json())) {
                JsonObject m = material(q, num(row, "infoId"));
                long orderId = Store.toLong(q.p("orderId") != null ? q.p("orderId") : q.p("id"), 0);
                for (JsonObject used : q.db().where("usedMaterials", u -> num(u, "infoId") == num(row, "infoId")
                        && (orderId == 0 || num(u, "orderId") == orderId))) {
                    if (m != null) {
                        m.addProperty("usableInventory", num(m, "usableInventory") + num(used, "inventory"));
                    }
                    q.db().remove("usedMaterials", u -> u == used);
                }
            }
            return ok("已退回");
        });
        s.on("GET", "/applyMaterial/{id}", q -> {
            JsonObject a = q.db().find("materialApplies", "orderId", q.p("id"));
            // no application yet: an empty answer, and the app offers to start one
            return a == null ? null : without(a, "orderId", "id", "userUuid");
        });
        s.on("POST", "/applyMaterial", q -> {
            long orderId = Store.toLong(q.p("id"), 0);
            if (q.db().get("orders", orderId) == null) {
                return error(404, 404, "工单不存在");
            }
            JsonArray list = new JsonArray();
            long[] last = {0};
            for (JsonObject m : q.db().all("materials")) {
                last[0] = Math.max(last[0], num(m, "infoId"));
            }
            for (JsonObject a : q.db().all("materialApplies")) {
                for (JsonElement e : arr(a, "deviceList")) {
                    last[0] = Math.max(last[0], num(e.getAsJsonObject().getAsJsonObject("deviceInfo"), "infoId"));
                }
            }
            for (JsonElement e : arr(q.obj(), "applyDeviceMaterials")) {
                JsonObject row = e.getAsJsonObject();
                if (num(row, "infoId") == 0) {
                    // a material typed in: the user's own of that name, brand and model, or a new one
                    long info = ++last[0];
                    for (JsonObject m : q.db().where("materials", m -> q.uuid().equals(str(m, "uId"))
                            && (str(m, "name") + str(m, "brand") + str(m, "model")).equals(str(row, "name") + str(row, "brand") + str(row, "model")))) {
                        info = num(m, "infoId");
                    }
                    row.addProperty("infoId", info);
                }
                list.add(obj("deviceInfo", without(row, "inventory"), "inventory", num(row, "inventory")));
            }
            q.db().remove("materialApplies", a -> num(a, "orderId") == orderId);
            q.db().add("materialApplies", obj("orderId", orderId, "userUuid", q.uuid(), "isComplete", 0, "deviceList", list));
            return ok("已提交申请");
        });
        s.on("PUT", "/applyMaterial/{id}/complete", q -> {
            JsonObject a = q.db().find("materialApplies", "orderId", q.p("id"));
            if (a == null || num(a, "isComplete") == 1) {
                return error(400, 10061, "没有进行中的物料申请");
            }
            a.addProperty("isComplete", 1);
            for (JsonElement e : arr(a, "deviceList")) {
                JsonObject info = e.getAsJsonObject().getAsJsonObject("deviceInfo");
                long n = num(e.getAsJsonObject(), "inventory");
                JsonObject m = material(q, num(info, "infoId"));
                if (m == null) {
                    m = q.db().add("materials", merge(obj("uId", q.uuid(), "inventory", 0, "usableInventory", 0), info));
                }
                m.addProperty("inventory", num(m, "inventory") + n);
                m.addProperty("usableInventory", num(m, "usableInventory") + n);
            }
            return ok("已完成");
        });
        s.on("GET", "/brand/all", q -> q.db().col("brands"));
        s.on("GET", "/model/all", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject m : q.db().all("models")) {
                out.add(obj("name", str(m, "name")));
            }
            return out;
        });
        s.on("GET", "/model/{id}/attribute", q -> {
            JsonObject m = q.db().get("models", q.id());
            return m == null ? new JsonArray() : arr(m, "attributes");
        });

        // ---- devices ----
        s.on("GET", "/device", q -> {
            Set<Long> mine = projectIds(q.db(), q.uuid());
            long pid = q.num("projectId", 0);
            String parent = q.p("parentId");
            long loc = q.num("locationId", 0);
            List<String> systems = q.all("systemIds");
            String category = q.p("categoryName");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : q.db().where("devices", d -> mine.contains(num(d, "projectId")) && num(d, "scrapAt") == 0
                    && (pid == 0 || num(d, "projectId") == pid)
                    && (parent == null || parent.isEmpty() || Store.toLong(parent, 0) == num(d, "parentId"))
                    && (loc == 0 || num(d, "locationId") == loc)
                    && (systems.isEmpty() || systems.contains(str(d, "systemId")))
                    && (category == null || category.isEmpty() || category.equals(str(d, "professionalName"))))) {
                out.add(deviceOut(q.db(), d));
            }
            return Store.page(out, q, 20);
        });
        s.on("GET", "/device/scrap", q -> {
            Set<Long> mine = projectIds(q.db(), q.uuid());
            long pid = q.num("projectId", 0);
            long from = time(q.p("startScrapAt"), 1);
            long to = time(q.p("endScrapAt"), Long.MAX_VALUE);
            String serial = q.p("serialNumber");
            String name = q.p("name");
            List<String> systems = q.all("systemIds");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : q.db().where("devices", d -> mine.contains(num(d, "projectId")) && num(d, "scrapAt") >= Math.max(1, from)
                    && num(d, "scrapAt") <= to && (pid == 0 || num(d, "projectId") == pid)
                    && (serial == null || serial.isEmpty() || String.valueOf(str(d, "serialNumber")).contains(serial))
                    && (name == null || name.isEmpty() || String.valueOf(str(d, "name")).contains(name))
                    && (systems.isEmpty() || systems.contains(str(d, "systemId"))))) {
                out.add(deviceOut(q.db(), d));
            }
            return Store.page(out, q, 20);
        });
        s.on("GET", "/device/configure/todo", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : configureTodo(q)) {
                out.add(deviceOut(q.db(), d));
            }
            return out;
        });
        s.on("GET", "/device/qrCode/{qrCode}", q -> {
            JsonObject d = q.db().find("devices", "qrCode", q.p("qrCode"));
            if (d == null || !projectIds(q.db(), q.uuid()).contains(num(d, "projectId"))) {
                return error(404, 10070, "该二维码未绑定设备");
            }
            return deviceOut(q.db(), d);
        });
        s.on("GET", "/device/{id}", q -> {
            JsonObject d = device(q);
            return d == null ? error(404, 404, "设备不存在") : deviceOut(q.db(), d);
        });
        s.on("PUT", "/device/{id}", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return error(404, 404, "设备不存在");
            }
            merge(d, q.obj(), "id", "projectId", "qrCode");
            return deviceOut(q.db(), d);
        });
        s.on("POST", "/device/{id}/qrCode/{qrCode}", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return error(404, 404, "设备不存在");
            }
            JsonObject other = q.db().find("devices", "qrCode", q.p("qrCode"));
            if (other != null && other != d) {
                return error(400, 10071, "该二维码已绑定其他设备");
            }
            d.addProperty("qrCode", q.p("qrCode"));
            return deviceOut(q.db(), d);
        });
        s.on("DELETE", "/device/{id}/qrCode/", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return error(404, 404, "设备不存在");
            }
            d.remove("qrCode");
            return ok("已解绑");
        });
        s.on("POST", "/device/{id}/image/{img}", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return error(404, 404, "设备不存在");
            }
            d.addProperty("img", q.p("img"));
            return deviceOut(q.db(), d);
        });
        s.on("GET", "/devicePortSuperior/{id}", q -> Store.json(q.db().where("deviceRelations", r -> num(r, "deviceId") == q.id())));
        s.on("GET", "/device/{id}/attribute", q -> {
            JsonObject d = device(q);
            return d == null ? new JsonArray() : arr(d, "attributes");
        });
        s.on("POST", "/device/{id}/attribute", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return error(404, 404, "设备不存在");
            }
            JsonArray attrs = arr(d, "attributes");
            long id = 1;
            for (JsonElement e : attrs) {
                id = Math.max(id, num(e.getAsJsonObject(), "id") + 1);
            }
            JsonObject a = obj("id", id, "name", q.p("name"), "value", q.p("value"));
            attrs.add(a);
            deviceLog(d, "attributeLog", "新增属性", q.p("name") + ": " + q.p("value"));
            return a;
        });
        s.on("PUT", "/device/{id}/attribute/{propId}", q -> {
            JsonObject d = device(q);
            for (JsonElement e : d == null ? new JsonArray() : arr(d, "attributes")) {
                JsonObject a = e.getAsJsonObject();
                if (num(a, "id") == q.num("propId", 0)) {
                    merge(a, q.obj(), "id");
                    deviceLog(d, "attributeLog", "修改属性", str(a, "name") + ": " + str(a, "value"));
                    return a;
                }
            }
            return error(404, 404, "属性不存在");
        });
        s.on("DELETE", "/device/{id}/attribute/{propId}", q -> {
            JsonObject d = device(q);
            JsonArray attrs = d == null ? new JsonArray() : arr(d, "attributes");
            for (int i = 0; i < attrs.size(); i++) {
                if (num(attrs.get(i).getAsJsonObject(), "id") == q.num("propId", 0)) {
                    deviceLog(d, "attributeLog", "删除属性", str(attrs.get(i).getAsJsonObject(), "name"));
                    attrs.remove(i);
                    return null;
                }
            }
            return error(404, 404, "属性不存在");
        });
        s.on("GET", "/device/{id}/attribute/log", q -> {
            JsonObject d = device(q);
            return d == null ? new JsonArray() : arr(d, "attributeLog");
        });
        s.on("GET", "/device/{id}/configure", q -> {
            JsonObject d = device(q);
            return d == null ? new JsonArray() : arr(d, "configure");
        });
        s.on("PUT", "/device/{id}/configure", q -> {
            JsonObject d = device(q);
            if (d == null) {
                return error(404, 404, "设备不存在");
            }
            for (JsonElement e : arr(d, "configure")) {
                JsonObject c = e.getAsJsonObject();
                if (num(c, "id") == q.num("configId", 0)) {
                    c.addProperty("changeValue", q.p("configValue"));
                    c.addProperty("isChange", 1);
                    deviceLog(d, "configureLog", "提交配置变更", str(c, "name") + ": " + q.p("configValue"));
                    return arr(d, "configure");
                }
            }
            return error(404, 404, "配置项不存在");
        });
        s.on("PUT", "/device/{id}/configure/pass", q -> configure(q, true));
        s.on("PUT", "/device/{id}/configure/unPass", q -> configure(q, false));
        s.on("GET", "/device/{id}/configure/log", q -> {
            JsonObject d = device(q);
            return d == null ? new JsonArray() : arr(d, "configureLog");
        });
        s.on("GET", "/device/{id}/scrap/log", q -> {
            JsonObject d = device(q);
            return d == null ? new JsonArray() : arr(d, "scrapLog");
        });
        s.on("GET", "/device/{id}/change", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : q.db().where("deviceChanges", c -> num(c, "deviceId") == q.id())) {
                out.add(without(c, "deviceId", "id"));
            }
            return out;
        });

        // ---- archives ----
        s.on("GET", "/subcontract/order/{id}", q -> subcontractList(q, num(q.db().get("orders", q.id()), "projectId")));
        s.on("GET", "/subcontract/task/{id}", q -> subcontractList(q, num(q.db().get("tasks", q.id()), "projectId")));
        s.on("GET", "/subcontract/order/{id}/auto", q -> autoSub(q, num(q.db().get("orders", q.id()), "projectId")));
        s.on("GET", "/subcontract/task/{id}/auto", q -> autoSub(q, num(q.db().get("tasks", q.id()), "projectId")));
        s.on("GET", "/contract/order/notbind", q -> archiveList(q, "order", "notbind"));
        s.on("GET", "/charge/order/my", q -> archiveList(q, "order", "charge"));
        s.on("GET", "/subcontract/order/my/bind", q -> archiveList(q, "order", "bind"));
        s.on("GET", "/contract/task/notbind", q -> archiveList(q, "task", "notbind"));
        s.on("GET", "/charge/task/my", q -> archiveList(q, "task", "charge"));
        s.on("GET", "/subcontract/task/my/bind", q -> archiveList(q, "task", "bind"));
        s.on("GET", "/subcontract/order/bind/{id}", q -> bindDetail(q, "order"));
        s.on("GET", "/subcontract/task/bind/{id}", q -> bindDetail(q, "task"));
        s.on("POST", "/charge/order/{id}/bind", q -> bindCharge(q, "order"));
        s.on("POST", "/charge/task/{id}/bind", q -> bindCharge(q, "task"));
        for (String verb : new String[]{"PUT", "DELETE"}) {
            s.on(verb, "/subcontract/cycle/order/{id}", q -> unbind(q, "order"));
            s.on(verb, "/subcontract/cycle/task/{id}", q -> unbind(q, "task"));
        }

        // ---- change orders ----
        s.on("GET", "/changeorder", q -> {
            Set<Long> mine = projectIds(q.db(), q.uuid());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : q.db().where("changeOrders", c -> mine.contains(num(c, "projectId")) && coMatches(q, c))) {
                out.add(coOut(q, c));
            }
            out.sort(Comparator.comparingLong(c -> -num(c, "id")));
            return Store.page(out, q, 10);
        });
        s.on("GET", "/changeorder/upcoming", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : changeOrderTodo(q)) {
                if (coMatches(q, c)) {
                    out.add(coOut(q, c));
                }
            }
            // a bare array of the page asked for (page, size)
            return Store.page(out, q, 20).get("records");
        });
        s.on("GET", "/changeorder/safetymember", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject u : q.db().where("users", u -> u.has("safety") && u.get("safety").getAsBoolean())) {
                out.add(userOut(u));
            }
            return out;
        });
        s.on("GET", "/changeorder/{id}", q -> {
            JsonObject c = q.db().get("changeOrders", q.id());
            return c == null ? error(404, 404, "变更单不存在") : coOut(q, c);
        });
        s.on("GET", "/changeorder/log/{id}", q -> {
            JsonObject c = q.db().get("changeOrders", q.id());
            return c == null ? new JsonArray() : arr(c, "log");
        });
        s.on("GET", "/engineer/major", q -> q.db().col("majors"));
        s.on("GET", "/problem/{id}", q -> {
            JsonObject p = q.db().get("problems", q.id());
            if (p == null) {
                return error(404, 404, "问题不存在");
            }
            JsonObject o = p.deepCopy();
            o.addProperty("projectName", projectName(q.db(), num(p, "projectId")));
            return o;
        });
        s.on("POST", "/changeorder/save", q -> coSave(q, false));
        s.on("POST", "/changeorder/submit", q -> coSave(q, true));
        s.on("PUT", "/changeorder/{id}", q -> coSave(q, false));
        s.on("PUT", "/changeorder/submit/{id}", q -> coSave(q, true));
        s.on("PUT", "/changeorder/level/{id}", q -> {
            JsonObject c = q.db().get("changeOrders", q.id());
            if (c == null) {
                return error(404, 404, "变更单不存在");
            }
            c.addProperty("level", q.num("level", num(c, "level")));
            return coOut(q, c);
        });
        s.on("POST", "/changeorder/{id}/pass/{status}", q -> coMajor(q, true));
        s.on("POST", "/changeorder/{id}/unpass/{status}", q -> coMajor(q, false));
        s.on("POST", "/changeorder/confirm/{id}/pass", q -> coStep(q, "确认通过", 3, 1));
        s.on("POST", "/changeorder/confirm/{id}/unpass", q -> coStep(q, "确认不通过", 2, 1));
        s.on("POST", "/changeorder/review/{id}/pass", q -> coStep(q, "复核通过", 7, 5));
        s.on("POST", "/changeorder/review/{id}/unpass", q -> coStep(q, "复核不通过", 6, 5));
        s.on("POST", "/changeorder/assign/{id}", q -> {
            JsonObject c = q.db().get("changeOrders", q.id());
            if (c == null || num(c, "status") != 7) {
                return error(400, 10040, "变更单当前状态不能指派");
            }
            JsonArray members = new JsonArray();
            JsonElement body = q.json();
            JsonArray uuids = body != null && body.isJsonArray() ? body.getAsJsonArray() : arr(q.obj(), "uuIds");
            for (JsonElement e : uuids) {
                String u = e.isJsonPrimitive() ? e.getAsString() : str(e.getAsJsonObject(), "userUuid");
                members.add(obj("userUuid", u, "status", 0));
            }
            c.add("safetyMember", members);
            return coStep(q, "指派安全员", 8, 7);
        });
        s.on("POST", "/changeorder/approve/{id}/pass", q -> coApprove(q, true));
        s.on("POST", "/changeorder/approve/{id}/unpass", q -> coApprove(q, false));
        s.on("POST", "/changeorder/examine/{id}/pass", q -> coStep(q, "核准通过", 12, 10));
        s.on("POST", "/changeorder/examine/{id}/unpass", q -> coStep(q, "核准不通过", 11, 10));
        s.on("PUT", "/changeorder/cancel/{id}", q -> coStep(q, "撤销", 13, 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12));
        s.on("PUT", "/changeorder/finish/{id}", q -> coStep(q, "完成", 14, 12));
    }
}
