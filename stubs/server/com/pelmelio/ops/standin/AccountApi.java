// Stand-in for the backend's account, configuration, organisation, home/to-do, schedule and
// overtime endpoints (paths of OkGoApi and PelmelioService), computed from the server state.
package com.pelmelio.ops.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import static com.pelmelio.ops.standin.Store.arr;
import static com.pelmelio.ops.standin.Store.contains;
import static com.pelmelio.ops.standin.Store.in;
import static com.pelmelio.ops.standin.Store.merge;
import static com.pelmelio.ops.standin.Store.num;
import static com.pelmelio.ops.standin.Store.obj;
import static com.pelmelio.ops.standin.Store.str;
import static com.pelmelio.ops.standin.Store.time;
import static com.pelmelio.ops.standin.Store.without;
import static com.pelmelio.ops.standin.StandinServer.Handler;
import static com.pelmelio.ops.standin.StandinServer.Req;
import static com.pelmelio.ops.standin.StandinServer.error;

final class AccountApi {
    private AccountApi() {
    }

    static JsonObject ok(String message) {
        return obj("code", 0, "message", message);
    }

    // ---- people, roles and projects ----

    static JsonObject userOut(JsonObject u) {
        return u == null ? null : without(u, "postern");
    }

    /** Whether the user may sign in as another (the postern login). */
    private static boolean postern(JsonObject u) {
        return u.has("postern") && u.get("postern").getAsBoolean();
    }

    /** The newest published app version of a type (1 Android), or null. */
    private static JsonObject newestVersion(Store db, String type) {
        JsonObject v = null;
        for (JsonObject c : db.where("appVersions", c -> type.equals(str(c, "type")))) {
            if (v == null || versionCode(c) > versionCode(v)) {
                v = c;
            }
        }
        return v;
    }

    private static long versionCode(JsonObject version) {
        return Store.toLong(str(version, "versionCode"), 0);
    }

    /**
     * The version code the asking app runs: its appVersion header (OkGo requests send one), else
     * what its user's device registered last; unknown, no release counts as newer.
     */
    private static long appVersion(Req q) {
        String v = q.headers.getFirst("appVersion");
        if (v == null) {
            List<JsonObject> devices = q.db().where("appDevices", d -> q.uuid().equals(str(d, "userUuid")));
            v = devices.isEmpty() ? null : str(devices.get(devices.size() - 1), "appVersion");
        }
        return Store.toLong(v, Long.MAX_VALUE);
    }

    static JsonObject user(Store db, String uuid) {
        return db.find("users", "uuid", uuid);
    }

    /** The member type (MANAGER, LEADER, MAINTAINER, OUT_SOURCE, CUSTOMER) of a user in a project. */
    static String role(Store db, long projectId, String uuid) {
        for (JsonObject m : db.all("members")) {
            if (num(m, "projectId") == projectId && uuid.equals(str(m, "uuid"))) {
                return str(m, "type");
            }
        }
        return null;
    }

    static Set<Long> projectIds(Store db, String uuid) {
        Set<Long> out = new LinkedHashSet<>();
        for (JsonObject m : db.all("members")) {
            if (uuid.equals(str(m, "uuid"))) {
                out.add(num(m, "projectId"));
            }
        }
        return out;
    }

    static JsonObject projectOut(Store db, JsonObject p) {
        JsonObject o = p.deepCopy();
        JsonArray systems = new JsonArray();
        List<String> ids = new ArrayList<>();
        for (JsonObject s : db.where("systems", s -> num(s, "projectId") == num(p, "id"))) {
            systems.add(systemOut(s));
            ids.add(str(s, "id"));
        }
        o.add("systemList", systems);
        o.addProperty("systemIds", String.join(",", ids));
        return o;
    }

    static JsonObject systemOut(JsonObject s) {
        return without(s, "projectId", "group");
    }

    static String projectName(Store db, long projectId) {
        return str(db.get("projects", projectId), "name");
    }

    /** EngineerBean of a member: systemId is the given system, or the member's first one. */
    static JsonObject engineerBean(Store db, JsonObject m, long systemId) {
        JsonArray sys = arr(m, "systemIds");
        long sid = systemId != 0 ? systemId : sys.size() > 0 ? sys.get(0).getAsLong() : 0;
        List<JsonObject> certs = db.where("certificates", c -> str(m, "uuid").equals(str(c, "uuid")));
        return obj("projectId", num(m, "projectId"), "systemId", sid, "type", str(m, "type"),
                "user", userOut(user(db, str(m, "uuid"))), "hasCertificate", certs.isEmpty() ? 0 : 1,
                "certificateStatus", certs.isEmpty() ? 0 : num(certs.get(0), "certificateStatus"));
    }

    private static JsonArray members(Store db, long projectId, String typeIs, String typeNot) {
        JsonArray out = new JsonArray();
        for (JsonObject m : db.where("members", m -> num(m, "projectId") == projectId)) {
            String t = str(m, "type");
            if ((typeIs == null || typeIs.equals(t)) && (typeNot == null || !typeNot.equals(t))) {
                out.add(engineerBean(db, m, 0));
            }
        }
        return out;
    }

    /** One entry per member (not of type typeNot) and system he serves: the screens pick by system. */
    private static JsonArray memberSystems(Store db, long projectId, String typeNot) {
        JsonArray out = new JsonArray();
        for (JsonObject m : db.where("members", m -> num(m, "projectId") == projectId
                && (typeNot == null || !typeNot.equals(str(m, "type"))))) {
            JsonArray sids = arr(m, "systemIds").size() > 0 ? arr(m, "systemIds") : new JsonArray();
            if (sids.size() == 0) {
                sids.add(0);
            }
            for (JsonElement sid : sids) {
                out.add(engineerBean(db, m, sid.getAsLong()));
            }
        }
        return out;
    }

    private static JsonObject member(Store db, long projectId, String uuid, String type) {
        for (JsonObject m : db.all("members")) {
            if (num(m, "projectId") == projectId && uuid.equals(str(m, "uuid"))) {
                return m;
            }
        }
        return db.add("members", obj("projectId", projectId, "uuid", uuid, "type", type, "systemIds", new JsonArray()));
    }

    private static JsonObject bind(Store db, long systemId, String uuid, String type) {
        JsonObject s = db.get("systems", systemId);
        if (s == null || user(db, uuid) == null) {
            return null;
        }
        JsonObject m = member(db, num(s, "projectId"), uuid, type == null || type.isEmpty() ? "MAINTAINER" : type);
        if (!contains(arr(m, "systemIds"), String.valueOf(systemId))) {
            arr(m, "systemIds").add(systemId);
        }
        return m;
    }

    private static void unbind(Store db, long systemId, String uuid) {
        JsonObject s = db.get("systems", systemId);
        for (JsonObject m : db.where("members", m -> uuid.equals(str(m, "uuid")))) {
            if (s != null && num(m, "projectId") == num(s, "projectId")) {
                JsonArray ids = arr(m, "systemIds");
                for (int i = ids.size() - 1; i >= 0; i--) {
                    if (ids.get(i).getAsLong() == systemId) {
                        ids.remove(i);
                    }
                }
            }
        }
    }

    private static JsonObject token(StandinServer s, JsonObject u) {
        String token = UUID.randomUUID().toString();
        s.tokens.put(token, str(u, "uuid"));
        JsonObject user = userOut(u);
        user.addProperty("token", token);
        return obj("token", token, "message", "登录成功", "user", user);
    }

    /** The stand-in's SMS code: the last six digits of the mobile (test data, see seed.json). */
    static String smsCode(String mobile) {
        return mobile.length() <= 6 ? mobile : mobile.substring(mobile.length() - 6);
    }

    static void register(StandinServer s) {
        // ---- test-only ----
        s.open("GET", "/standin/state", q -> {
            JsonArray names = new JsonArray();
            for (String n : q.db().db.keySet()) {
                names.add(n);
            }
            return names;
        });
        s.open("GET", "/standin/state/{collection}", q -> q.db().db.has(q.p("collection"))
                ? q.db().db.get(q.p("collection")) : error(404, 404, "no such collection"));
        s.open("POST", "/standin/reset", q -> {
            q.server.reset();
            return ok("reset");
        });
        // every session ends, as when tokens expire; and an entry added to a collection
        s.open("POST", "/standin/expire", q -> {
            q.server.tokens.clear();
            return ok("expired");
        });
        s.open("POST", "/standin/add/{collection}", q -> q.db().add(q.p("collection"), q.obj()));

        // ---- sign in ----
        s.open("POST", "/login/sms", q -> {
            String mobile = q.p("mobile");
            if (mobile == null || mobile.trim().isEmpty()) {
                return error(400, 10001, "请输入手机号");
            }
            if (q.db().find("users", "mobile", mobile.trim()) == null) {
                return error(400, 10001, "该手机号未注册");
            }
            q.server.smsCodes.put(mobile.trim(), smsCode(mobile.trim()));
            return ok("验证码已发送");
        });
        s.open("POST", "/login", q -> {
            String mobile = q.p("mobile") == null ? "" : q.p("mobile").trim();
            JsonObject u = q.db().find("users", "mobile", mobile);
            if (u == null) {
                return error(400, 10001, "该手机号未注册");
            }
            String code = q.server.smsCodes.get(mobile);
            if (code == null || !code.equals(q.p("code"))) {
                return error(400, 10002, "验证码错误");
            }
            q.server.smsCodes.remove(mobile);
            return token(q.server, u);
        });
        // The postern: a user allowed to (postern: true) signs in as another user with a code
        // sent to his own mobile.
        s.on("POST", "/authorize/postern/sms", q -> {
            if (!postern(q.user)) {
                return error(403, 10003, "无权限");
            }
            q.server.posternCodes.put(q.uuid(), smsCode(str(q.user, "mobile")));
            return ok("验证码已发送");
        });
        s.on("POST", "/authorize/postern", q -> {
            String code = q.server.posternCodes.get(q.uuid());
            if (code == null || !code.equals(q.p("code"))) {
                return error(400, 10002, "验证码错误");
            }
            JsonObject u = q.db().find("users", "mobile", q.p("mobile") == null ? "" : q.p("mobile").trim());
            if (u == null) {
                return error(400, 10001, "该手机号未注册");
            }
            q.server.posternCodes.remove(q.uuid());
            return token(q.server, u);
        });
        s.on("POST", "/logout", q -> {
            q.server.tokens.remove(q.token);
            return ok("已退出");
        });
        s.on("POST", "/authorize/web", q -> {
            JsonObject u = userOut(q.user);
            u.addProperty("token", q.token);
            return u;
        });

        // ---- the user ----
        s.on("GET", "/authorize/user", q -> userOut(q.user));
        s.on("PUT", "/authorize/user", q -> {
            JsonObject b = q.obj();
            for (String f : new String[]{"name", "avatar", "gender", "birth", "signature"}) {
                if (b.has(f)) {
                    q.user.add(f, b.get(f));
                }
            }
            return userOut(q.user);
        });
        s.on("GET", "/user/{id}", q -> {
            JsonObject u = q.db().find("users", "id", q.p("id"));
            u = u != null ? u : user(q.db(), q.p("id"));
            return u == null ? error(404, 404, "用户不存在") : userOut(u);
        });
        s.on("GET", "/user", q -> {
            String kw = q.p("keyword");
            String role = q.p("role");
            Set<Long> mine = projectIds(q.db(), q.uuid());
            List<JsonObject> users = q.db().where("users", u -> {
                if (kw != null && !kw.isEmpty() && !(str(u, "name") + str(u, "mobile")).contains(kw)) {
                    return false;
                }
                if (role == null || role.isEmpty()) {
                    return true;
                }
                for (JsonObject m : q.db().where("members", m -> str(u, "uuid").equals(str(m, "uuid")))) {
                    // ENGINEER: any member type but CUSTOMER
                    boolean fits = "ENGINEER".equals(role) ? !"CUSTOMER".equals(str(m, "type")) : role.equals(str(m, "type"));
                    if (fits && mine.contains(num(m, "projectId"))) {
                        return true;
                    }
                }
                return false;
            });
            int from = 0;
            for (int i = 0; i < users.size(); i++) {
                if (str(users.get(i), "uuid").equals(q.p("lastUuid"))) {
                    from = i + 1;
                }
            }
            JsonArray out = new JsonArray();
            String last = null;
            for (int i = from; i < Math.min(users.size(), from + q.num("size", 20)); i++) {
                out.add(userOut(users.get(i)));
                last = str(users.get(i), "uuid");
            }
            return obj("users", out, "lastUuid", last);
        });
        s.on("GET", "/user/certificate", q -> {
            String uuid = q.p("uuid") == null ? q.uuid() : q.p("uuid");
            JsonArray out = new JsonArray();
            for (JsonObject c : q.db().where("certificates", c -> uuid.equals(str(c, "uuid")))) {
                out.add(without(c, "uuid"));
            }
            return out;
        });
        s.on("GET", "/user/confirm/project", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : q.db().where("confirms", c -> q.uuid().equals(str(c, "uuid")))) {
                out.add(without(c, "uuid"));
            }
            return out;
        });
        Handler confirm = q -> {
            JsonObject c = q.db().get("confirms", q.id());
            if (c == null) {
                return error(404, 404, "确认记录不存在");
            }
            c.addProperty("isConfirm", 1);
            c.addProperty("status", 1);
            c.addProperty("confirmAt", Store.now());
            c.addProperty("confirmName", str(q.user, "name"));
            return without(c, "uuid");
        };
        s.on("PUT", "/user/confirm/{id}", confirm);
        s.on("GET", "/user/confirm/project/status", q -> {
            JsonObject c = q.db().get("confirms", q.id());
            return c == null ? error(404, 404, "确认记录不存在") : without(c, "uuid");
        });

        // ---- configuration ----
        // posternLogin: the user's postern right; myVersion 1: a newer release than the app runs
        s.on("GET", "/config", q -> {
            JsonObject c = q.db().db.getAsJsonObject("config").deepCopy();
            c.addProperty("posternLogin", postern(q.user));
            c.addProperty("myVersion", versionCode(newestVersion(q.db(), "1")) > appVersion(q) ? 1 : 0);
            return c;
        });
        s.on("GET", "/menu/my", q -> {
            Set<String> roles = new LinkedHashSet<>();
            for (JsonObject m : q.db().where("members", m -> q.uuid().equals(str(m, "uuid")))) {
                roles.add(str(m, "type"));
            }
            JsonArray out = new JsonArray();
            for (JsonObject group : q.db().all("menu")) {
                JsonArray subs = new JsonArray();
                for (JsonElement e : arr(group, "subMenus")) {
                    JsonArray need = arr(e.getAsJsonObject(), "roles");
                    boolean allowed = need.size() == 0;
                    for (JsonElement r : need) {
                        allowed |= roles.contains(r.getAsString());
                    }
                    if (allowed) {
                        subs.add(without(e.getAsJsonObject(), "roles"));
                    }
                }
                if (subs.size() > 0) {
                    out.add(obj("name", str(group, "name"), "subMenus", subs));
                }
            }
            return out;
        });
        s.open("GET", "/appVersion", q -> {
            JsonObject v = newestVersion(q.db(), q.p("type") == null ? "1" : q.p("type"));
            return v == null ? obj() : without(v, "type");
        });
        s.on("GET", "/currentTime", q -> obj("currentTime", Store.now()));
        s.on("POST", "/appDevice", q -> {
            JsonObject b = q.obj();
            q.db().remove("appDevices", d -> String.valueOf(str(b, "uuid")).equals(str(d, "uuid")));
            b.addProperty("userUuid", q.uuid());
            q.db().add("appDevices", b);
            return ok("设备已登记");
        });
        // A random 32-character hex string takes the place of the upload token here; a real Qiniu
        // upload token is the access key, a signature and the encoded upload policy joined by
        // colons, so Qiniu's service would refuse an upload made with this one.
        s.on("GET", "/qiniu/token", q -> obj("token", UUID.randomUUID().toString().replace("-", "")));
        s.on("GET", "/message", q -> {
            long last = Store.toLong(q.p("lastTime"), 0);
            List<JsonObject> list = q.db().where("messages", m -> (str(m, "userUuid") == null
                    || q.uuid().equals(str(m, "userUuid"))) && num(m, "createdAt") > last);
            list.sort(Comparator.comparingLong(m -> -num(m, "createdAt")));
            JsonArray out = new JsonArray();
            for (JsonObject m : list) {
                out.add(without(m, "userUuid"));
            }
            return out;
        });
        s.on("GET", "/article", q -> q.db().col("articles"));
        s.on("GET", "/feedback", q -> {
            String kw = q.p("keyword");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : q.db().where("feedback", f -> q.uuid().equals(str(f, "userUuid")))) {
                if (kw == null || kw.isEmpty() || String.valueOf(str(f, "content")).contains(kw)) {
                    list.add(obj("user", userOut(q.user), "feedback", without(f, "userUuid")));
                }
            }
            return Store.page(list, q, 10);
        });
        s.on("POST", "/feedback", q -> {
            JsonObject f = merge(new JsonObject(), q.obj(), "id");
            f.addProperty("userUuid", q.uuid());
            f.addProperty("createdAt", Store.now());
            f.addProperty("platform", 0);
            q.db().add("feedback", f);
            return ok("提交成功");
        });
        s.on("GET", "/feedback/{id}", q -> {
            JsonObject f = q.db().get("feedback", q.id());
            if (f == null || !q.uuid().equals(str(f, "userUuid"))) {
                return error(404, 404, "反馈不存在");
            }
            return obj("user", userOut(q.user), "feedback", without(f, "userUuid"));
        });

        // ---- projects, systems, locations, beacons ----
        s.on("GET", "/project", q -> {
            JsonArray out = new JsonArray();
            for (long id : projectIds(q.db(), q.uuid())) {
                out.add(projectOut(q.db(), q.db().get("projects", id)));
            }
            return out;
        });
        s.on("POST", "/project/v2", q -> {
            JsonArray known = q.json() != null && q.json().isJsonArray() ? q.json().getAsJsonArray() : new JsonArray();
            Set<Long> mine = projectIds(q.db(), q.uuid());
            JsonArray out = new JsonArray();
            Set<Long> seen = new LinkedHashSet<>();
            for (JsonElement e : known) {
                long id = num(e.getAsJsonObject(), "id");
                seen.add(id);
                JsonObject p = q.db().get("projects", id);
                if (p == null || !mine.contains(id)) {
                    out.add(obj("id", id, "removed", 1));
                } else if (num(p, "lastUpdateTime") > num(e.getAsJsonObject(), "lastUpdateTime")) {
                    out.add(projectOut(q.db(), p));
                }
            }
            for (long id : mine) {
                if (!seen.contains(id)) {
                    out.add(projectOut(q.db(), q.db().get("projects", id)));
                }
            }
            return out;
        });
        s.on("GET", "/manager/project", q -> {
            JsonArray out = new JsonArray();
            for (long id : projectIds(q.db(), q.uuid())) {
                if ("MANAGER".equals(role(q.db(), id, q.uuid()))) {
                    out.add(projectOut(q.db(), q.db().get("projects", id)));
                }
            }
            return out;
        });
        s.on("GET", "/project/{id}/engineer", q -> memberSystems(q.db(), q.id(), "CUSTOMER"));
        s.on("GET", "/project/{id}/customer", q -> members(q.db(), q.id(), "CUSTOMER", null));
        s.on("GET", "/project/{id}/user", q -> memberSystems(q.db(), q.id(), null));
        s.on("GET", "/project/{id}/manager", q -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : members(q.db(), q.id(), "MANAGER", null)) {
                out.add(e.getAsJsonObject().get("user"));
            }
            return out;
        });
        s.on("DELETE", "/project/{id}/engineer/{uuid}", q -> {
            q.db().remove("members", m -> num(m, "projectId") == q.id() && q.p("uuid").equals(str(m, "uuid")));
            touchProject(q.db(), q.id());
            return ok("已移除");
        });
        s.on("GET", "/project/{id}/beacon", q -> {
            long since = time(q.p("lastUpdateTime"), 0);
            JsonArray out = new JsonArray();
            for (JsonObject b : q.db().where("beacons", b -> num(b, "projectId") == q.id() && num(b, "updatedAt") > since)) {
                out.add(b);
            }
            return obj("records", out);
        });
        s.on("GET", "/system/my", q -> {
            long pid = q.num("projectId", 0);
            Set<Long> mine = projectIds(q.db(), q.uuid());
            JsonArray out = new JsonArray();
            for (JsonObject sys : q.db().where("systems", x -> mine.contains(num(x, "projectId"))
                    && (pid == 0 || num(x, "projectId") == pid))) {
                out.add(systemOut(sys));
            }
            return out;
        });
        s.on("GET", "/system/group", q -> {
            // the device categories of these systems: the app lists a group's devices by categoryName
            Set<String> groups = new LinkedHashSet<>();
            List<String> ids = q.all("systemIds");
            for (JsonObject d : q.db().where("devices", d -> ids.contains(str(d, "systemId")) && num(d, "scrapAt") == 0)) {
                if (str(d, "professionalName") != null) {
                    groups.add(str(d, "professionalName"));
                }
            }
            return Store.json(groups);
        });
        s.on("GET", "/system/{id}/engineer", q -> {
            String type = q.p("type");
            JsonArray out = new JsonArray();
            for (JsonObject m : q.db().where("members", m -> contains(arr(m, "systemIds"), q.p("id"))
                    && !"CUSTOMER".equals(str(m, "type")) && (type == null || type.isEmpty() || type.equals(str(m, "type"))))) {
                out.add(engineerBean(q.db(), m, q.id()));
            }
            return out;
        });
        s.on("PUT", "/system/{id}/engineer/{uuid}", q -> bind(q.db(), q.id(), q.p("uuid"), q.p("type")) == null
                ? error(404, 404, "体系或用户不存在") : ok("已关联"));
        s.on("POST", "/system/{id}/engineer", q -> {
            for (String uuid : q.all("userUuids")) {
                bind(q.db(), q.id(), uuid, q.p("type"));
            }
            return ok("已关联");
        });
        s.on("POST", "/system/{id}/customer", q -> {
            for (String uuid : q.all("userUuids")) {
                bind(q.db(), q.id(), uuid, "CUSTOMER");
            }
            return ok("已关联");
        });
        Handler unbindUser = q -> {
            unbind(q.db(), q.id(), q.p("uuid"));
            return ok("已取消关联");
        };
        s.on("DELETE", "/system/{id}/engineer/{uuid}", unbindUser);
        s.on("DELETE", "/system/{id}/customer/{uuid}", unbindUser);
        s.on("GET", "/location", q -> {
            long pid = q.num("projectId", 0);
            long parent = q.num("parentId", 0);
            JsonArray out = new JsonArray();
            for (JsonObject l : q.db().where("locations", l -> (pid == 0 || num(l, "projectId") == pid)
                    && num(l, "parentId") == parent)) {
                out.add(without(l, "parentId"));
            }
            return out;
        });
        s.on("GET", "/location/{id}/beacon", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject b : q.db().where("beacons", b -> num(b, "locationId") == q.id())) {
                out.add(b);
            }
            return out;
        });
        s.on("POST", "/location/{id}/beacon/{major}/{minor}", q -> {
            JsonObject loc = q.db().get("locations", q.id());
            if (loc == null) {
                return error(404, 404, "位置不存在");
            }
            JsonObject b = beacon(q.db(), q.p("major"), q.p("minor"));
            if (b == null) {
                b = q.db().add("beacons", obj("major", q.p("major"), "minor", q.p("minor"), "remainPower", 100,
                        "createdAt", Store.now()));
            }
            b.addProperty("locationId", q.id());
            b.addProperty("location", str(loc, "name"));
            b.addProperty("projectId", num(loc, "projectId"));
            b.addProperty("updatedAt", Store.now());
            return ok("绑定成功");
        });
        s.on("DELETE", "/location/{id}/beacon/{major}/{minor}", q -> {
            JsonObject b = beacon(q.db(), q.p("major"), q.p("minor"));
            if (b == null || num(b, "locationId") != q.id()) {
                return error(404, 404, "该位置未绑定此信标");
            }
            b.addProperty("locationId", 0);
            b.remove("location");
            b.addProperty("updatedAt", Store.now());
            return ok("解绑成功");
        });
        s.on("POST", "/beacon/power", q -> {
            JsonArray list = q.json() != null && q.json().isJsonArray() ? q.json().getAsJsonArray() : new JsonArray();
            for (JsonElement e : list) {
                JsonObject p = e.getAsJsonObject();
                JsonObject b = beacon(q.db(), str(p, "major"), str(p, "minor"));
                if (b != null) {
                    b.addProperty("remainPower", num(p, p.has("remainPower") ? "remainPower" : "power"));
                    b.addProperty("powerUpdatedAt", Store.now());
                    b.addProperty("updatedAt", Store.now());
                }
            }
            return ok("已上报");
        });

        // ---- home counters and to-dos ----
        s.on("GET", "/home/number", q -> obj(
                "stateDTO", orderStates(q, q.num("orderState", -1)),
                "checkOrAcceptDTO", checkOrAccept(q),
                "inspectionNumberTodayDTO", today(q),
                "inspectionNumberTimeDTO", taskRange(q, 0, "inspection"),
                "maintainNumberMonthDTO", month(q),
                "maintainNumberTimeDTO", taskRange(q, 1, "maintain")));
        s.on("GET", "/home/workOrder", q -> orderStates(q, q.num("orderState", -1)));
        s.on("GET", "/home/task", q -> q.num("type", 0) == 0 ? taskRange(q, 0, "inspection") : taskRange(q, 1, "maintain"));
        s.on("GET", "/todo", q -> {
            // every kind but orders and tasks, which the app asks of /todo/order and /todo/task
            JsonArray out = new JsonArray();
            Set<String> kinds = new LinkedHashSet<>(Arrays.asList("signIn", "changeOrder", "confirm", "overtime", "deviceConfig"));
            for (JsonObject r : q.db().where("reports", r -> q.uuid().equals(str(r, "userUuid")))) {
                kinds.add(str(r, "code"));
            }
            for (String kind : kinds) {
                JsonObject t = otherTodo(q, kind);
                if (num(t, "number") > 0) {
                    out.add(t);
                }
            }
            return out;
        });
        s.on("GET", "/todo/order", q -> orderTodo(q, (int) q.num("type", 0)));
        s.on("GET", "/todo/task", q -> taskTodo(q, (int) q.num("type", 0)));
        s.on("GET", "/todo/{kind}", q -> otherTodo(q, q.p("kind")));
        s.on("PUT", "/todo/periodReport/{tagType}", q -> {
            q.db().remove("reports", r -> q.uuid().equals(str(r, "userUuid")) && num(r, "tagType") == q.num("tagType", 0));
            return ok("已读");
        });

        // ---- schedules and time cards ----
        s.on("GET", "/schedule/filter", q -> {
            long pid = q.num("projectId", 0);
            Set<Long> mine = projectIds(q.db(), q.uuid());
            JsonArray out = new JsonArray();
            for (JsonObject sc : q.db().where("schedules", x -> mine.contains(num(x, "projectId"))
                    && (pid == 0 || num(x, "projectId") == pid))) {
                out.add(scheduleOut(q.db(), sc, 0, Long.MAX_VALUE));
            }
            return out;
        });
        s.on("GET", "/schedule/{id}", q -> {
            JsonObject sc = q.db().get("schedules", q.id());
            if (sc == null) {
                return new JsonArray();
            }
            return scheduleOut(q.db(), sc, time(q.p("startTime"), 0), time(q.p("endTime"), Long.MAX_VALUE)).get("scheduleItems");
        });
        s.on("GET", "/schedule/user", q -> {
            Set<String> uuids = new LinkedHashSet<>();
            for (String id : q.all("systemIds")) {
                for (JsonObject m : q.db().where("members", m -> contains(arr(m, "systemIds"), id) && !"CUSTOMER".equals(str(m, "type")))) {
                    uuids.add(str(m, "uuid"));
                }
            }
            JsonArray out = new JsonArray();
            for (String u : uuids) {
                out.add(userOut(user(q.db(), u)));
            }
            return out;
        });
        Handler addUsers = q -> {
            JsonObject item = scheduleItem(q.db(), q.id());
            if (item == null) {
                return error(404, 404, "日程不存在");
            }
            List<String> uuids = q.all("userUuids");
            if (uuids.isEmpty() && q.p("userUuid") != null) {
                uuids.add(q.p("userUuid"));
            }
            for (String u : uuids) {
                // someone already on the shift is not added twice
                if (user(q.db(), u) != null && q.db().where("scheduleUsers",
                        x -> num(x, "scheduleItemId") == q.id() && u.equals(str(x, "userUuid"))).isEmpty()) {
                    long id = q.db().nextId("scheduleUsers");
                    q.db().add("scheduleUsers", obj("id", id, "scheduleItemId", q.id(), "userUuid", u,
                            "startTime", num(item, "startTime"), "endTime", num(item, "endTime")));
                }
            }
            return obj("id", q.id());
        };
        s.on("PUT", "/schedule/item/{id}/users", addUsers);
        s.on("POST", "/schedule/item/{id}/users", addUsers);
        s.on("DELETE", "/schedule/item/user/{id}", q -> q.db().remove("scheduleUsers", u -> num(u, "id") == q.id())
                ? ok("已删除") : error(404, 404, "执行人不存在"));
        Handler mySchedules = q -> {
            JsonArray seen = q.json() != null && q.json().isJsonArray() ? q.json().getAsJsonArray() : new JsonArray();
            long now = Store.now();
            JsonArray out = new JsonArray();
            for (JsonObject sc : q.db().all("schedules")) {
                boolean near = false;
                for (JsonElement e : seen) {
                    JsonObject b = beacon(q.db(), str(e.getAsJsonObject(), "major"), str(e.getAsJsonObject(), "minor"));
                    near |= b != null && num(b, "projectId") == num(sc, "projectId");
                }
                JsonObject o = scheduleOut(q.db(), sc, now - 86400000L, now + 86400000L);
                JsonArray items = new JsonArray();
                for (JsonElement it : o.getAsJsonArray("scheduleItems")) {
                    for (JsonElement su : it.getAsJsonObject().getAsJsonArray("scheduleUsers")) {
                        if (q.uuid().equals(str(su.getAsJsonObject(), "userUuid"))) {
                            items.add(it);
                            break;
                        }
                    }
                }
                if (near && items.size() > 0) {
                    o.add("scheduleItems", items);
                    out.add(o);
                }
            }
            return out;
        };
        s.on("POST", "/schedule/my", mySchedules);
        s.on("PUT", "/schedule/my", mySchedules);
        for (String verb : new String[]{"PUT", "POST"}) {
            s.on(verb, "/timeCard/{id}/signIn", q -> timeCard(q, true));
            s.on(verb, "/timeCard/{id}/signBack", q -> timeCard(q, false));
        }

        // ---- overtime ----
        s.on("GET", "/overtime", q -> {
            long pid = q.num("projectId", 0);
            String status = q.p("status");
            String name = q.p("applyName");
            long from = time(q.p("startAt"), 0);
            long to = time(q.p("endAt"), Long.MAX_VALUE);
            Set<Long> mine = projectIds(q.db(), q.uuid());
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : q.db().where("overtime", o -> mine.contains(num(o, "projectId"))
                    && (pid == 0 || num(o, "projectId") == pid)
                    && (status == null || status.isEmpty() || status.equals(str(o, "status")))
                    && (name == null || name.isEmpty() || String.valueOf(str(o, "applyName")).contains(name))
                    && num(o, "startAt") >= from && num(o, "startAt") <= to)) {
                list.add(overtimeOut(q, o));
            }
            list.sort(Comparator.comparingLong(o -> -num(o, "id")));
            return Store.page(list, q, 10);
        });
        s.on("GET", "/overtime/todo", q -> {
            JsonArray out = new JsonArray();
            for (JsonObject o : overtimeTodo(q)) {
                out.add(overtimeOut(q, o));
            }
            return out;
        });
        s.on("GET", "/overtime/{id}", q -> {
            JsonObject o = q.db().get("overtime", q.id());
            return o == null ? error(404, 404, "加班申请不存在") : overtimeOut(q, o);
        });
        s.on("GET", "/overtime/{id}/log", q -> {
            JsonObject o = q.db().get("overtime", q.id());
            return o == null ? new JsonArray() : arr(o, "logs");
        });
        s.on("POST", "/overtime", q -> newOvertime(q, 2));
        s.on("POST", "/overtime/save", q -> newOvertime(q, 1));
        s.on("POST", "/overtime/{id}/save", q -> overtimeStep(q, -1, 1, "保存"));
        // an approved application whose hours change goes to the manager to take note of (5)
        s.on("POST", "/overtime/{id}/check", q -> num(q.db().get("overtime", q.id()), "status") == 4
                ? overtimeStep(q, 4, 5, "修改时长") : overtimeStep(q, -1, 2, "提交审核"));
        s.on("POST", "/overtime/{id}/pass", q -> overtimeStep(q, 2, 4, "审核通过"));
        s.on("POST", "/overtime/{id}/noPass", q -> overtimeStep(q, 2, 3, "审核不通过"));
        s.on("POST", "/overtime/{id}/know", q -> overtimeStep(q, 5, 6, "已知晓"));
        s.on("DELETE", "/overtime/{id}", q -> overtimeStep(q, -1, 0, "撤销"));
    }

    static void touchProject(Store db, long projectId) {
        JsonObject p = db.get("projects", projectId);
        if (p != null) {
            p.addProperty("lastUpdateTime", Store.now());
        }
    }

    private static JsonObject beacon(Store db, String major, String minor) {
        for (JsonObject b : db.all("beacons")) {
            if (Store.toLong(major, -1) == num(b, "major") && Store.toLong(minor, -1) == num(b, "minor")) {
                return b;
            }
        }
        return null;
    }

    // ---- counters ----

    private static boolean open(JsonObject o) {
        return !in(num(o, "state"), 7, 9, 10);
    }

    private static JsonObject orderStates(Req q, long state) {
        List<JsonObject> orders = WorkApi.visibleOrders(q);
        int fault = 0;
        int service = 0;
        Set<Long> projects = new LinkedHashSet<>();
        for (JsonObject o : orders) {
            long st = num(o, "state");
            if (state == -1 ? open(o) : st == state || (state == 6 && st == 4) || (state == 9 && st == 7)) {
                if (num(o, "type") == 0) {
                    fault++;
                } else {
                    service++;
                }
                projects.add(num(o, "projectId"));
            }
        }
        return obj("faultNumber", fault, "serviceNumber", service, "projectNumber", projects.size());
    }

    private static JsonObject checkOrAccept(Req q) {
        int[] n = new int[4];
        for (JsonObject o : WorkApi.visibleOrders(q)) {
            int base = num(o, "type") == 0 ? 0 : 2;
            if (num(o, "state") == 3) {
                n[base + 1]++;
            } else if (in(num(o, "state"), 4, 6)) {
                n[base]++;
            }
        }
        return obj("faultNotAcceptNumber", n[0], "faultNotCheckNumber", n[1],
                "serviceNotAcceptNumber", n[2], "serviceNotCheckNumber", n[3]);
    }

    private static List<JsonObject> tasksIn(Req q, int type, long from, long to) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : TaskApi.visibleTasks(q)) {
            if (num(t, "type") == type && num(t, "startTime") <= to && num(t, "endTime") >= from) {
                out.add(t);
            }
        }
        return out;
    }

    private static JsonObject today(Req q) {
        List<JsonObject> list = tasksIn(q, 0, time(q.p("todayStartAt"), 0), time(q.p("todayEndAt"), Long.MAX_VALUE));
        int done = 0;
        for (JsonObject t : list) {
            done += open(t) ? 0 : 1;
        }
        return obj("inspectionTotalNumber", list.size(), "inspectionCompleteNumber", done,
                "inspectionNumberPercentage", list.isEmpty() ? 0 : done * 100 / list.size());
    }

    private static JsonObject month(Req q) {
        List<JsonObject> list = tasksIn(q, 1, time(q.p("thisMonthStartAt"), 0), time(q.p("thisMonthEndAt"), Long.MAX_VALUE));
        int done = 0;
        for (JsonObject t : list) {
            done += open(t) ? 0 : 1;
        }
        return obj("maintainTotalNumber", list.size(), "maintainCompleteNumber", done,
                "maintainNumberPercentage", list.isEmpty() ? 0 : done * 100 / list.size());
    }

    private static JsonObject taskRange(Req q, int type, String prefix) {
        List<JsonObject> list = tasksIn(q, type, time(q.p(prefix + "StartAt"), 0), time(q.p(prefix + "EndAt"), Long.MAX_VALUE));
        int notDone = 0;
        int notCheck = 0;
        int notAccept = 0;
        Set<Long> projects = new LinkedHashSet<>();
        for (JsonObject t : list) {
            notDone += open(t) ? 1 : 0;
            notCheck += num(t, "state") == 3 ? 1 : 0;
            notAccept += in(num(t, "state"), 4, 6) ? 1 : 0;
            projects.add(num(t, "projectId"));
        }
        return obj(prefix + "TotalNumber", list.size(), prefix + "NoCompleteNumber", notDone,
                prefix + "NoCheckNumber", notCheck, prefix + "NoAcceptNumber", notAccept, "projectNumber", projects.size());
    }

    private static JsonObject todo(String code, String title, int number, int position) {
        return obj("code", code, "title", title, "content", number > 0 ? "您有" + number + "条待办" : "暂无待办",
                "number", number, "isNative", 1, "url", "", "position", position);
    }

    private static JsonObject orderTodo(Req q, int type) {
        int n = 0;
        for (JsonObject o : WorkApi.todoOrders(q)) {
            n += num(o, "type") == type ? 1 : 0;
        }
        return type == 0 ? todo("faultOrder", "故障单", n, 1) : todo("serviceOrder", "服务单", n, 2);
    }

    private static JsonObject taskTodo(Req q, int type) {
        int n = 0;
        for (JsonObject t : TaskApi.todoTasks(q)) {
            n += num(t, "type") == type ? 1 : 0;
        }
        return type == 0 ? todo("inspectionTask", "巡检单", n, 3) : todo("maintainTask", "维护单", n, 4);
    }

    private static JsonObject otherTodo(Req q, String kind) {
        Store db = q.db();
        switch (kind) {
            case "signIn": {
                long now = Store.now();
                int n = 0;
                for (JsonObject su : db.where("scheduleUsers", u -> q.uuid().equals(str(u, "userUuid")))) {
                    JsonObject item = scheduleItem(db, num(su, "scheduleItemId"));
                    if (item != null && num(item, "startTime") <= now + 3600000L && num(item, "endTime") >= now
                            && timeCardOf(db, num(su, "scheduleItemId"), q.uuid()) == null) {
                        n++;
                    }
                }
                return todo("signIn", "打卡", n, 5);
            }
            case "changeOrder":
                return todo("changeOrder", "变更单", WorkApi.changeOrderTodo(q).size(), 6);
            case "confirm":
                return todo("confirm", "项目确认", db.where("confirms", c -> q.uuid().equals(str(c, "uuid"))
                        && num(c, "isConfirm") == 0).size(), 7);
            case "overtime":
                return todo("overtime", "加班申请", overtimeTodo(q).size(), 8);
            case "deviceConfig":
                return todo("deviceConfig", "设备配置", WorkApi.configureTodo(q).size(), 9);
            default: {
                // an H5 to-do: its title and page url come with the report records
                List<JsonObject> rs = db.where("reports", r -> q.uuid().equals(str(r, "userUuid")) && kind.equals(str(r, "code")));
                JsonObject first = rs.isEmpty() ? new JsonObject() : rs.get(0);
                String title = str(first, "title") != null ? str(first, "title")
                        : kind.equals("weeklyReport") ? "周报" : kind.equals("monthlyReport") ? "月报" : kind;
                JsonObject t = todo(kind, title, rs.size(), 10);
                t.addProperty("isNative", 0);
                t.addProperty("url", str(first, "url") == null ? "" : str(first, "url"));
                return t;
            }
        }
    }

    // ---- schedules ----

    static JsonObject scheduleItem(Store db, long id) {
        JsonObject sc = scheduleOf(db, id);
        for (JsonElement e : sc == null ? new JsonArray() : arr(sc, "scheduleItems")) {
            if (num(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject scheduleOf(Store db, long itemId) {
        for (JsonObject sc : db.all("schedules")) {
            for (JsonElement e : arr(sc, "scheduleItems")) {
                if (num(e.getAsJsonObject(), "id") == itemId) {
                    return sc;
                }
            }
        }
        return null;
    }

    private static JsonObject timeCardOf(Store db, long itemId, String uuid) {
        for (JsonObject c : db.where("timeCards", c -> num(c, "scheduleItemId") == itemId && uuid.equals(str(c, "userUuid")))) {
            return c;
        }
        return null;
    }

    private static JsonObject scheduleOut(Store db, JsonObject sc, long from, long to) {
        JsonObject o = sc.deepCopy();
        JsonArray items = new JsonArray();
        for (JsonElement e : arr(sc, "scheduleItems")) {
            JsonObject it = e.getAsJsonObject().deepCopy();
            if (num(it, "endTime") < from || num(it, "startTime") > to) {
                continue;
            }
            JsonArray users = new JsonArray();
            for (JsonObject su : db.where("scheduleUsers", u -> num(u, "scheduleItemId") == num(it, "id"))) {
                JsonObject u = su.deepCopy();
                u.add("user", userOut(user(db, str(su, "userUuid"))));
                JsonObject card = timeCardOf(db, num(it, "id"), str(su, "userUuid"));
                if (card != null) {
                    u.add("signIn", card);
                }
                users.add(u);
            }
            it.add("scheduleUsers", users);
            it.add("timeCards", Store.json(db.where("timeCards", c -> num(c, "scheduleItemId") == num(it, "id"))));
            items.add(it);
        }
        o.add("scheduleItems", items);
        return o;
    }

    private static Object timeCard(Req q, boolean in) {
        JsonObject item = scheduleItem(q.db(), q.id());
        if (item == null) {
            return error(404, 404, "日程不存在");
        }
        long projectId = num(scheduleOf(q.db(), q.id()), "projectId");
        JsonObject b = beacon(q.db(), q.p("major"), q.p("minor"));
        if (b == null || num(b, "projectId") != projectId) {
            return error(400, 10010, "未在打卡范围内");
        }
        if (q.db().where("scheduleUsers", u -> num(u, "scheduleItemId") == q.id() && q.uuid().equals(str(u, "userUuid"))).isEmpty()) {
            return error(400, 10011, "您不在该日程中");
        }
        JsonObject card = timeCardOf(q.db(), q.id(), q.uuid());
        if (card == null) {
            if (!in) {
                return error(400, 10012, "请先上班打卡");
            }
            card = q.db().add("timeCards", obj("scheduleItemId", q.id(), "userUuid", q.uuid(), "startTime", Store.now()));
        } else if (in) {
            return error(400, 10013, "已打卡");
        } else {
            card.addProperty("endTime", Store.now());
        }
        return without(card, "id");
    }

    // ---- overtime ----

    private static List<JsonObject> overtimeTodo(Req q) {
        return q.db().where("overtime", o -> (in(num(o, "status"), 2, 5)
                && "MANAGER".equals(role(q.db(), num(o, "projectId"), q.uuid())))
                || (q.uuid().equals(str(o, "applyUuid")) && in(num(o, "status"), 1, 3, 4)));
    }

    private static JsonObject overtimeOut(Req q, JsonObject o) {
        JsonObject c = without(o, "logs", "projectId");
        c.addProperty("projectName", projectName(q.db(), num(o, "projectId")));
        c.addProperty("manager", "MANAGER".equals(role(q.db(), num(o, "projectId"), q.uuid())));
        return c;
    }

    private static Object newOvertime(Req q, int status) {
        JsonObject b = q.obj();
        long pid = num(b, "projectId");
        if (q.db().get("projects", pid) == null || role(q.db(), pid, q.uuid()) == null) {
            return error(400, 10020, "请选择项目");
        }
        JsonObject o = merge(new JsonObject(), b, "id", "status", "logs");
        o.addProperty("applyUuid", q.uuid());
        o.addProperty("applyName", str(q.user, "name"));
        o.addProperty("status", status);
        if (!o.has("startAt")) {
            o.addProperty("startAt", Store.now());
        } else {
            o.addProperty("startAt", time(str(o, "startAt"), Store.now()));
        }
        q.db().add("overtime", o);
        arr(o, "logs").add(obj("title", status == 1 ? "保存" : "提交申请", "content", str(b, "applyReason"),
                "createdAt", Store.now()));
        return overtimeOut(q, o);
    }

    private static Object overtimeStep(Req q, int from, int to, String title) {
        JsonObject o = q.db().get("overtime", q.id());
        if (o == null) {
            return error(404, 404, "加班申请不存在");
        }
        if (from >= 0 && num(o, "status") != from) {
            return error(400, 10021, "当前状态不能" + title);
        }
        if ((from == 2 || from == 5) && !"MANAGER".equals(role(q.db(), num(o, "projectId"), q.uuid()))) {
            return error(403, 10003, "无审核权限");
        }
        JsonObject b = q.obj();
        merge(o, b, "id", "status", "logs", "applyUuid", "projectId");
        if (o.has("startAt")) {
            o.addProperty("startAt", time(str(o, "startAt"), Store.now()));
        }
        o.addProperty("status", to);
        String opinion = str(b, "checkOpinion") != null ? str(b, "checkOpinion") : q.p("cancelOpinion");
        arr(o, "logs").add(obj("title", title, "content", opinion == null ? str(q.user, "name") : opinion,
                "createdAt", Store.now()));
        return overtimeOut(q, o);
    }
}
