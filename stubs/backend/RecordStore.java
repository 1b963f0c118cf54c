/*
 * Local stand-in for the company's backend (Utils.SERVER_PRODUCTION), not part of the app: the
 * in-memory record store behind BackendServer. Records are kept per resource (the request path
 * after /m/ without its last word) in insertion order, and every answer is computed from them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class RecordStore {
    /** Workflow tasks live under this resource: one per apply, closed by an audit or a cancel. */
    public static final String TASKS = "act/task";
    /** Stand-in status codes written by the workflow words; tests should assert round trips. */
    public static final String AUDITING = "1", PASSED = "2", REJECTED = "3", SENT_BACK = "4", CANCELLED = "5";

    /** Request fields that steer paging and keys and never filter a list. */
    static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("pageNo", "pageSize", "page", "orderBy",
            "id", "ids", "act", "flag", "comment", "currentUserId", "loginUserId", "isShowStaff"));

    /**
     * The process a resource's task runs in, by the name its to-do message gives it (the app opens the approval screen by this name;
     * a customer's phone change, which it opens none for, is agreed on the PC).
     */
    static final Map<String, String> PROCESSES = new LinkedHashMap<>();

    static {
        String[][] processes = {{"oa/leave", "请假申请"}, {"oa/goingOut", "外出申请"}, {"oa/transferClasses", "调班申请"}, {"oa/desert", "离职申请"},
                {"oa/stamp", "用印申请"}, {"oa/attendanceComplaints", "考勤申诉"}, {"oa/oaReimburse", "报销申请"}, {"oa/borrowMoney", "借款申请"},
                {"oa/backMoneyApply", "还款申请"}, {"oa/paymentApply", "付款申请"}, {"oa/reverseApply", "冲账申请"}, {"sys/allotMoneyApply", "资金调拨申请"},
                {"oa/saleTicketApply", "开票申请"}, {"oa/saleDealReport", "新房成交报备"}, {"om/saleCommission/change/brokerage", "修改基础佣金审批"},
                {"oa/shCustomerMobileChange", "客户手机号变更申请"}};
        for (String[] p : processes) {
            PROCESSES.put(p[0], p[1]);
        }
    }

    private final Map<String, LinkedHashMap<String, JsonObject>> tables = new LinkedHashMap<>();

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Reads a string field; numbers and booleans give their text, anything else "". */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    /** Loads {"resource": [records...], ...}; records without an id get one. */
    public synchronized void load(Reader reader) {
        JsonObject seed = new JsonParser().parse(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject record = r.getAsJsonObject();
                if (str(record, "id").isEmpty()) {
                    record.addProperty("id", newId());
                }
                table(e.getKey()).put(str(record, "id"), record);
            }
        }
    }

    public void load(Path file) throws java.io.IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    public synchronized LinkedHashMap<String, JsonObject> table(String resource) {
        LinkedHashMap<String, JsonObject> t = tables.get(resource);
        if (t == null) {
            t = new LinkedHashMap<>();
            tables.put(resource, t);
        }
        return t;
    }

    /** The records of a resource, newest first. */
    public synchronized List<JsonObject> all(String resource) {
        List<JsonObject> list = new ArrayList<>(table(resource).values());
        Collections.reverse(list);
        return list;
    }

    public synchronized JsonObject get(String resource, String id) {
        return id == null ? null : table(resource).get(id);
    }

    /**
     * Inserts or merges by id. A new record gets a 32-hex id (unless the client sent one),
     * createDate, delFlag and createById; every save sets updateDate.
     */
    public synchronized JsonObject save(String resource, JsonObject fields, String userId) {
        String id = str(fields, "id");
        JsonObject record = get(resource, id);
        if (record == null) {
            record = new JsonObject();
            record.addProperty("id", id.isEmpty() ? newId() : id);
            record.addProperty("createDate", now());
            record.addProperty("delFlag", "0");
            record.addProperty("createById", userId);
            table(resource).put(str(record, "id"), record);
        }
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!"id".equals(e.getKey())) {
                record.add(e.getKey(), e.getValue());
            }
        }
        record.addProperty("updateDate", now());
        return record;
    }

    public synchronized boolean delete(String resource, String id) {
        return table(resource).remove(id) != null;
    }

    /**
     * Keeps the records whose fields agree with every sent, non-empty plain value that names one of
     * their top-level fields: equal, or containing it for keys that mention a name or phone; and the
     * linked records sent as {id} that they name. With strict, a record must also hold every such
     * plain field.
     */
    public static List<JsonObject> filter(List<JsonObject> records, JsonObject params) {
        return filter(records, params, false);
    }

    public static List<JsonObject> filter(List<JsonObject> records, JsonObject params, boolean strict) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : records) {
            boolean keep = true;
            for (Map.Entry<String, JsonElement> e : params.entrySet()) {
                String key = e.getKey();
                if (!NOT_FILTERS.contains(key) && e.getValue().isJsonObject() && !str(e.getValue().getAsJsonObject(), "id").isEmpty()) {
                    // A linked record sent as {id}: the record names it as keyId or as key.id.
                    String want = str(e.getValue().getAsJsonObject(), "id");
                    String have = r.has(key + "Id") ? str(r, key + "Id") : r.has(key) && r.get(key).isJsonObject() ? str(r.getAsJsonObject(key), "id") : want;
                    if (!want.equals(have)) {
                        keep = false;
                        break;
                    }
                }
                if (NOT_FILTERS.contains(key) || !e.getValue().isJsonPrimitive()) {
                    continue;
                }
                String want = e.getValue().getAsString();
                if (!r.has(key) || !r.get(key).isJsonPrimitive()) {
                    // Words searched across fields (search1, unitOrCustomerOrHNoName, nameOrMobile) are looked for in the record's
                    // name and phone, its customer's and project's, its house number and its number.
                    keep &= key.matches("search\\d*|.*Or.*(Name|Mobile|Phone)") && !want.isEmpty() ? holds(r, want) : !strict || want.isEmpty();
                    continue;
                }
                String have = r.get(key).getAsString();
                String k = key.toLowerCase();
                boolean loose = k.contains("name") || k.contains("phone") || k.contains("mobile");
                if (!want.isEmpty() && !(loose ? have.contains(want) : have.equals(want))) {
                    keep = false;
                    break;
                }
            }
            if (keep) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Whether the record's name or phone, its customer's or project's (unit), its full name (project and house number), its
     * house number or its number (sn) holds the words; not the names of who made or handled it.
     */
    static boolean holds(JsonObject r, String words) {
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getKey().matches("(?i)(customer|unit)?(name|tel|phone|mobile)|fullName|houseNo|sn")
                    && e.getValue().getAsString().contains(words)) {
                return true;
            }
        }
        return false;
    }

    /** The keys a request names: id, else a comma list in ids and its kin. */
    public static List<String> keys(JsonObject params) {
        for (String k : new String[]{"id", "ids", "reportIds", "customerIds", "applyItemIds", "businessId", "houseIds"}) {
            String v = str(params, k);
            if (!v.isEmpty()) {
                List<String> out = new ArrayList<>();
                for (String s : v.split(",")) {
                    if (!s.trim().isEmpty()) {
                        out.add(s.trim());
                    }
                }
                return out;
            }
        }
        return new ArrayList<>();
    }

    /** The process instance a request names, at top level or inside act. */
    public static String procInsId(JsonObject params) {
        for (String k : new String[]{"processInstanceId", "procInsId"}) {
            if (!str(params, k).isEmpty()) {
                return str(params, k);
            }
        }
        return params.has("act") && params.get("act").isJsonObject() ? str(params.getAsJsonObject("act"), "procInsId") : "";
    }

    /** The records a request points at, by id or ids, else by process instance. */
    public synchronized List<JsonObject> keyed(String resource, JsonObject params) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : keys(params)) {
            if (get(resource, id) != null) {
                out.add(get(resource, id));
            }
        }
        JsonObject act = params.has("act") && params.get("act").isJsonObject() ? params.getAsJsonObject("act") : new JsonObject();
        JsonObject task = get(TASKS, str(params, "taskId").isEmpty() ? str(act, "taskId") : str(params, "taskId"));
        if (out.isEmpty() && task != null && get(resource, str(task, "businessId")) != null) {
            out.add(get(resource, str(task, "businessId")));
        }
        String proc = procInsId(params);
        if (out.isEmpty() && !proc.isEmpty()) {
            for (JsonObject r : table(resource).values()) {
                if (proc.equals(procInsId(r))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** Opens an approval task for a record and links the record to it. */
    public synchronized JsonObject openTask(String resource, JsonObject record, JsonObject user) {
        JsonObject task = new JsonObject();
        String procInsId = str(record, "procInsId").isEmpty() ? newId() : str(record, "procInsId");
        task.addProperty("procInsId", procInsId);
        task.addProperty("businessId", str(record, "id"));
        task.addProperty("resource", resource);
        task.addProperty("procDefKey", resource.substring(resource.lastIndexOf('/') + 1));
        task.addProperty("taskName", "审批");
        task.addProperty("startUserId", str(user, "id"));
        task.addProperty("startUserName", str(user, "name"));
        task.addProperty("assignee", "");
        task.addProperty("status", "open");
        task = save(TASKS, task, str(user, "id"));
        task.addProperty("taskId", str(task, "id"));
        JsonObject act = new JsonObject();
        act.addProperty("procInsId", procInsId);
        act.addProperty("taskId", str(task, "id"));
        record.addProperty("procInsId", procInsId);
        // The app names the record's process both procInsId and processInstanceId.
        record.addProperty("processInstanceId", procInsId);
        record.add("act", act);
        record.addProperty("status", AUDITING);
        record.addProperty("statusLabel", "审批中");
        todo(task, record, user);
        return task;
    }

    /**
     * Writes the task's to-do message (notifyType 3) to its assignee, or while it has none to each approver, who holds 我的审批
     * (work:audit): titled by applicant and process, it names the task in common as the app reads it; a custom form's
     * (sys/stateMachineData) opens as the common process. A process not named in PROCESSES gets none.
     */
    public synchronized void todo(JsonObject task, JsonObject record, JsonObject user) {
        String resource = str(task, "resource");
        String process = PROCESSES.get(resource);
        String key = str(task, "procDefKey");
        if ("sys/stateMachineData".equals(resource)) {
            process = str(get("sys/stateMachine", str(record, "commonProId")), "name");
            key = "pcommon_process|taskName:" + process;
        }
        for (JsonObject approver : table("sys/user").values()) {
            boolean theirs = str(task, "assignee").isEmpty() ? approver.has("user_menu") && approver.get("user_menu").toString().contains("\"work:audit\"")
                    : str(task, "assignee").equals(str(approver, "id"));
            if (process == null || !theirs) {
                continue;
            }
            JsonObject message = new JsonObject();
            message.addProperty("userId", str(approver, "id"));
            message.addProperty("notifyType", "3");
            message.addProperty("detailTyple", "6");
            message.addProperty("readFlag", "0");
            message.addProperty("procDefName", process);
            message.addProperty("procInsId", str(task, "procInsId"));
            message.addProperty("title", str(user, "name") + "的" + process);
            message.addProperty("content", str(user, "name") + "提交了" + process + "，请审批");
            message.addProperty("common", "procInsId:" + str(task, "procInsId") + "|taskId:" + str(task, "id") + "|entityId:" + str(record, "id")
                    + "|nodeName:" + str(task, "taskName") + "|procDefKey:" + key);
            save("oa/message", message, str(user, "id"));
        }
    }

    /** The tasks of a record (open or closed, or both when open is null), oldest first. */
    public synchronized List<JsonObject> tasks(String resource, String businessId, Boolean open) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : table(TASKS).values()) {
            if ((resource == null || resource.equals(str(t, "resource")))
                    && (businessId == null || businessId.equals(str(t, "businessId")))
                    && (open == null || open == "open".equals(str(t, "status")))) {
                out.add(t);
            }
        }
        return out;
    }

    /**
     * Closes the record's open tasks with the given outcome, sets its status (and label) and appends an entry
     * to its approval history.
     */
    public synchronized void closeTasks(String resource, JsonObject record, String status, String flag, String comment, JsonObject user) {
        for (JsonObject t : tasks(resource, str(record, "id"), true)) {
            t.addProperty("status", "done");
            // The one who decided the step holds it, as its progress names it; a withdrawn step has no approver.
            t.addProperty("assignee", "cancel".equals(flag) ? "" : str(user, "id"));
            t.addProperty("flag", flag);
            t.addProperty("comment", comment);
            t.addProperty("endDate", now());
        }
        record.addProperty("status", status);
        // A record still labelled as being approved (openTask's label), which its rows read, takes its outcome's.
        if ("审批中".equals(str(record, "statusLabel"))) {
            record.addProperty("statusLabel", "cancel".equals(flag) ? "已撤销" : "0".equals(flag) ? "已驳回" : "2".equals(flag) ? "已退回" : "已通过");
        }
        JsonArray history = record.has("history") && record.get("history").isJsonArray() ? record.getAsJsonArray("history") : new JsonArray();
        JsonObject entry = new JsonObject();
        entry.addProperty("taskName", "审批");
        entry.addProperty("flag", flag);
        entry.addProperty("comment", comment);
        entry.addProperty("userName", str(user, "name"));
        entry.addProperty("date", now());
        history.add(entry);
        record.add("history", history);
    }

    /** The records of a resource that have an open task, or only closed ones. */
    public synchronized List<JsonObject> withTasks(String resource, boolean open) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : all(resource)) {
            boolean hasOpen = !tasks(resource, str(r, "id"), true).isEmpty();
            boolean hasAny = !tasks(resource, str(r, "id"), null).isEmpty();
            if (open ? hasOpen : hasAny && !hasOpen) {
                out.add(r);
            }
        }
        return out;
    }
}
