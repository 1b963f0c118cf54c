/*
 * Local stand-in for the company's backend (Utils.SERVER_PRODUCTION), not part of the app. It
 * serves the app's /m/ endpoints on the loopback address from one in-memory RecordStore loaded
 * from stubs/backend/seed.json: every answer is computed from what was sent and what is held,
 * by rules per last path word plus a few named handlers (login family, dictionary, update check,
 * upload, org trees, workflow tasks). Requests need the token from /m/pLogin or /m/npLogin in the
 * Authorization header; a missing or unknown one gets HTTP 401 with an empty body.
 *
 * Use: BackendServer server = BackendServer.start(0); Utils.SERVER_PRODUCTION = server.baseUrl();
 * ... server.stop(); or run main with [port] [seed file].
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendServer implements HttpHandler {
    public static final String SEED = "stubs/backend/seed.json";
    static final String MESSAGES = "oa/message";
    static final String USERS = "sys/user", OFFICES = "sys/office", DICT = "common/dict", VERSIONS = "sys/appVersion";

    /** Paths answered without a token: the login screens call them before anyone is logged in. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("pLogin", "npLogin", "sys/office/getLogonCompany",
            "client/getMobile", "client/getCode", "appVersion/update", "getNoByMac", "apply", "unbind", "clearUserChanelId",
            "sys/iosVersionAudit/isCancellation"));
    static final Pattern OPEN_PREFIX = Pattern.compile("om/(logincode|resetPassword)/.*");

    /** WebView pages: HTML listing the resource's records, opened without the auth header. */
    static final Set<String> WEB = new HashSet<>(Arrays.asList("ds/OnlineTime/list", "ds/businessReport/list", "ds/dealData/list",
            "om/callRecord/list", "ds/capitalFlow/statistics", "ds/distributorStatistics/statistics", "ds/houseLookStatistics/statistics",
            "ds/onOnJob/statistics", "ds/OnlineTime/mylist", "ds/companyStaticsReport/listSecond", "ds/performance/index",
            "ds/saleDataStatistics/userStatisticsIndex", "ds/shDataStatistics/statisticsIndex", "ds/shDataStatistics/userStatistics",
            "oa/dailyPaper/view", "oa/fileManager/showByWebView", "oa/memo/scheduleStatisticsList", "oa/saleCustomerFiling/filingData",
            "om/customerAnalysis/customerMap"));

    /** Paths whose data is a plain array rather than {list: [...]}. */
    static final Set<String> ARRAY = new HashSet<>(Arrays.asList("act/task/getHistory", "act/task/todoTask",
            "sys/beneficiaryBank/tableSelect", "om/saleRole/getSaleRoleList",
            "ds/saleDataStatistics/getEachOfficeOrUserStatistics", "ds/salePerformanceNew/salePerRankingsList",
            "ds/performanceRankingsNew/companyOnJob", "ds/salePerformanceNew/companyOnJob", "ds/unionPerformanceNew/companyOnJob", "ds/shDataStatistics/getCountDetails",
            "ds/statisticsCollect/findCustomerList", "ds/unionPerformanceNew/unionPerRankingsList", "oa/distributorBillsRegister/getDetail",
            "oa/distributor/tableSelect", "oa/fileManager/companyDynamicsType", "oa/houseLook/getHouseListing", "oa/reverseApply/reverseSelect", "oa/saleCustomer/cTableSelect", "oa/saleTicketApply/getUnitList",
            "oa/shHouse/followView", "oa/shHouse/getEiditRecord", "oa/shHouse/getEstateDetail", "oa/shHouse/tableSelect", "oa/stamp/ajaxGetStampFile",
            "oa/stamp/ajaxGetStampType", "oa/visitRegistration/list", "oa/visitRegistration/myList", "oa/visitRegistration/officeList",
            "om/SalaryReport/salaryStatementItemList", "om/saleQuantification/officeDetails",
            "om/saleQuantification/teamDetails", "om/shQuantification/officeDetails", "om/shQuantification/teamDetails", "om/saleRole/getList",
            "om/saleUnit/querySaleUnitRole", "om/warrants/getWarrantsStatusList", "oa/housePriceChange/approval/list", "act/task/taskList", "oa/shIntention/houseLookList", "sys/beneficiaryBank/tableSelect",
            "om/distributorBills/applyRecords", "om/SalaryReport/list", "om/SalaryReport/history"));
    /** Paths whose data is a plain string, and checks answered as a string. */
    static final Set<String> STRING = new HashSet<>(Arrays.asList("oa/distributor/singleAssign", "oa/shHouse/changeKeyUser",
            "oa/shHouse/changeOwner", "oa/shHouse/isAddHouseNo", "oa/transferClasses/getDate", "oa/user/isOwner", "om/houseCommission/clear"));
    /** Checks that tell whether a matching record already exists; other checks grant. */
    static final Pattern EXISTS = Pattern.compile("checkPhone|checkReportPhone|checkHouseNo|checkContractSn|isExist.*|checkExist|isHas.*|checkByIds|isAddHouseNo");

    /** The kind of a path, from its last word (approval lists keep two words), first match wins. */
    static final String[][] KINDS = {
            {"approval/list|distriBillsApp/list", "OPEN_TASKS"},
            {"approval/historyList|approval/history|distriBillsApp/historyList", "CLOSED_TASKS"},
            {"(?i).*view.*|detail|details|.*Detail|.*[fF]orm|from|edit|getCustomer|getIntention|getHouse|getContent|process|lendProcess", "VIEW"},
            {"(?i).*list\\d?|tableSelect|cTableSelect\\d?|history|succ|waitDeal|openCustomer|companyFiling|mineFiling|officeFiling|unconfirmed|myShHouseReportPhoto|applyRecords|findDunUnitList", "LIST"},
            {"delete|clear|transferDelete|delPhoto", "DELETE"},
            {"apply|customApply|saveAndApply|saveAndSubmit|startProcess", "APPLY"},
            {"audit|customAudit|assetsAcrossaudit|auditSupplement|auditThird|auditThirdContract|auditContract|saveAudit|approve|approval|pass|reject|ajaxSavaStatus", "AUDIT"},
            {"cancel|withdraw|cancelApply|undoFiling", "CANCEL"},
            {"changeStatus|updateStatus|changStatus|updateSchedulStatus", "STATUS"},
            {"(?i).*save.*|addFiling|updateFiling|addPhone|sendHouse|follow", "SAVE"},
            {"check.*|is[A-Z].*|findIsHouseLook", "CHECK"},
            {"(?i).*count.*|sumData|companyOnJob|personal|standard|team|.*Top.*|.*Rank.*|.*Statistics.*|.*Show|.*Between|.*Distributed|.*Analysis|.*Data.*|requirementTypes|.*PropertyType|.*Coverage|.*Classification|.*Model|.*Intentionl|findTime.*|findSuccLookDeal", "STATS"},
            {"get.*|find.*|query.*|show.*|.*Select|.*Con|listCon|ajaxGet.*|distributorLocan", "QUERY"},
    };

    /** Resources that read the users and offices the login family keeps. */
    static final Map<String, String> ALIASES = new LinkedHashMap<>();

    static {
        ALIASES.put("oa/user", USERS);
        ALIASES.put("om/office", OFFICES);
    }

    /** The records each report page lists: deals and deal reports, payments and transfers, distributors, viewings, masked calls and staff. */
    static final Map<String, String[]> REPORTED = new LinkedHashMap<>();

    static {
        REPORTED.put("ds/dealData", new String[]{"om/saleDeal", "oa/saleDealReport", "oa/shDealReport"});
        REPORTED.put("ds/capitalFlow", new String[]{"oa/paymentApply", "sys/allotMoneyApply"});
        REPORTED.put("ds/distributorStatistics", new String[]{"oa/distributor"});
        REPORTED.put("ds/houseLookStatistics", new String[]{"oa/houseLook", "oa/saleCustomerLook"});
        REPORTED.put("om/callRecord", new String[]{"om/callBindRecord"});
        REPORTED.put("ds/onOnJob", new String[]{USERS});
    }

    /**
     * The count names of the approval and my-apply badges whose resource does not give them
     * (the others are the resource's last word + "Count", e.g. oa/leave -> leaveCount).
     */
    static final Map<String, String> COUNT_KEYS = new LinkedHashMap<>();
    /** The my-apply badges' count names (findCount) where they differ from the approval badges' names. */
    static final Map<String, String> APPLY_COUNT_KEYS = new LinkedHashMap<>();
    /** The house applications of 业务记录: each one's resource, the name its list and detail know it by, and that name's label. */
    static final String[] HOUSE_APPLIES = {"om/HouseEntrust", "om_entrust", "出售委托", "oa/shHouseChangeStatus", "oa_sh_change_status_entry", "房态修改",
            "oa/changeHouseEntry", "change_house_entry", "房源改盘", "om/shHouseApply", "om_sh_house_apply", "房源有效",
            "oa/shHouseFocusApply", "house_focus_apply", "房源聚焦", "om/shHouseVerify", "om_sh_house_verify", "房源验真",
            "oa/shHouseKeyuserChange", "sh_house_keyUser_change", "钥匙归属", "oa/housePriceChange", "oa_housing_change", "房价变更"};

    static {
        String[] pairs = {"oa/stamp", "oaStampCount", "oa/desert", "oaDesertCount", "oa/oaReimburse", "reimburseCount",
                "oa/attendanceComplaints", "complaintsCount", "oa/changeHouseEntry", "CHEntryCount", "oa/shHouseChangeStatus", "SHCSCount",
                "oa/shHouseFocusApply", "SHFACount", "oa/shHouseKeyuserChange", "SHKCCount", "om/shHouseVerify", "SHVCount",
                "om/shHouseApply", "SHACount", "oa/saleTicketApply", "STACount", "oa/saleDealReport", "SDRCount", "om/saleCommission", "commissionCount",
                "om/distributorBills", "DBCount", "oa/distributorBillsRegister", "DBCCount", "oa/shEarnest", "earnestPayCount", "oa/shIntention", "intentionChargeCount"};
        for (int i = 0; i < pairs.length; i += 2) {
            COUNT_KEYS.put(pairs[i], pairs[i + 1]);
        }
        String[] applied = {"oa/stamp", "stampCount", "oa/desert", "desertCount", "oa/transferClasses", "classesCount",
                "oa/saleTicketApply", "ticketNumber", "om/distributorBills", "disBills"};
        for (int i = 0; i < applied.length; i += 2) {
            APPLY_COUNT_KEYS.put(applied[i], applied[i + 1]);
        }
    }

    private final RecordStore store = new RecordStore();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Path files;
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer(Path seed) throws IOException {
        if (seed != null && Files.exists(seed)) {
            store.load(seed);
        } else {
            InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json");
            if (in != null) {
                store.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        }
        files = Files.createTempDirectory("backend-files");
    }

    /** Starts on the loopback address with the seed at stubs/backend/seed.json; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return start(port, Paths.get(SEED));
    }

    public static BackendServer start(int port, Path seed) throws IOException {
        BackendServer backend = new BackendServer(seed);
        backend.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        backend.server.createContext("/", backend);
        backend.executor = Executors.newFixedThreadPool(4);
        backend.server.setExecutor(backend.executor);
        backend.server.start();
        return backend;
    }

    /** http://127.0.0.1:PORT without a trailing slash, the form of Utils.SERVER_PRODUCTION. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public RecordStore store() {
        return store;
    }

    /** Logs a seeded user in as /m/pLogin would and returns the token. */
    public String issueToken(String loginId) {
        JsonObject user = firstUser("loginId", loginId);
        return user == null ? null : newSession(user);
    }

    /** The last SMS code sent to a phone (the stand-in sends no SMS), or null. */
    public String smsCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, Paths.get(args.length > 1 ? args[1] : SEED));
        System.out.println("backend stand-in at " + backend.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: its path after /m/, its merged params and the user its token names. */
    static class Req {
        String method, rest, resource, word;
        JsonObject params = new JsonObject();
        Map<String, byte[]> parts = new LinkedHashMap<>();
        JsonObject user;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            respond(ex);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void respond(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), "UTF-8");
        if (path.startsWith("/userfiles/") || path.startsWith("/gstatic/")) {
            Path file = files.resolve(path.substring(1)).normalize();
            boolean found = file.startsWith(files) && Files.isRegularFile(file);
            send(ex, 200, found ? "application/octet-stream" : "image/png", found ? Files.readAllBytes(file) : png(null));
            return;
        }
        if (!path.startsWith("/m/")) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        Req r = parse(ex, path.substring(3));
        if (WEB.contains(r.rest) || ("oa/dailyPaper/list".equals(r.rest) && "GET".equals(r.method))) {
            send(ex, 200, "text/html;charset=UTF-8", html(r).getBytes(StandardCharsets.UTF_8));
            return;
        }
        if ("om/resetPassword/valicode".equals(r.rest)) {
            String code = String.valueOf(1000 + random.nextInt(9000));
            codes.put("valicode:" + RecordStore.str(r.params, "equipmentId"), code);
            send(ex, 200, "image/png", png(code));
            return;
        }
        String token = ex.getRequestHeaders().getFirst("Authorization");
        String userId = token == null ? null : sessions.get(token);
        r.user = userId == null ? null : store.get(USERS, userId);
        if (r.user == null && !OPEN.contains(r.rest) && !OPEN_PREFIX.matcher(r.rest).matches()) {
            send(ex, 401, "application/json", new byte[0]);
            return;
        }
        byte[] answer;
        // One request at a time reads and changes the records, as a backend's transactions keep each whole: the rules write
        // into stored records (a to-do's isCompled on each read), which two threads adding one key at once would corrupt.
        synchronized (store) {
            answer = gson.toJson(shMoved(r)).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, "application/json;charset=UTF-8", answer);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Merges the query, form or multipart fields and a JSON object body (which wins) into params. */
    private Req parse(HttpExchange ex, String rest) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.rest = rest;
        String[] words = rest.split("/");
        int cut = words.length - 1;
        if (words.length >= 3 && ("approval".equals(words[cut - 1]) || "distriBillsApp".equals(words[cut - 1]))) {
            cut--;
        }
        r.resource = String.join("/", Arrays.copyOfRange(words, 0, cut));
        r.word = String.join("/", Arrays.copyOfRange(words, cut, words.length));
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                r.params.add(e.getKey(), e.getValue());
            }
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(text, r.params);
        }
        return r;
    }

    private static void form(String query, JsonObject into) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.addProperty(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Splits a multipart body: plain fields go to params, file parts to parts (and their file name to params). */
    private static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            java.util.regex.Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                r.parts.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
                r.params.addProperty(name.group(1) + ".filename", new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                r.params.addProperty(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- replies

    static JsonObject ok(Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("succeed", "1");
        reply.addProperty("error_code", "");
        reply.addProperty("error_desc", "");
        reply.add("data", data instanceof JsonElement ? (JsonElement) data : data == null ? JsonNull.INSTANCE : new JsonPrimitive(String.valueOf(data)));
        return reply;
    }

    static JsonObject fail(String code, String desc) {
        JsonObject reply = ok(null);
        reply.addProperty("succeed", "0");
        reply.addProperty("error_code", code);
        reply.addProperty("error_desc", desc);
        return reply;
    }

    static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject o : records) {
            a.add(o.has("user_menu") ? userInfo(o) : o);
        }
        return a;
    }

    /** Dictionary and setting entries in the order they were entered, as the back office sorts them (all() lists the newest first). */
    static JsonArray entered(List<JsonObject> records) {
        List<JsonObject> oldestFirst = new ArrayList<>(records);
        Collections.reverse(oldestFirst);
        return array(oldestFirst);
    }

    static String str(JsonObject o, String key) {
        return RecordStore.str(o, key);
    }

    /** A customer's phones, joined with commas: its phoneLists, or its one phone. */
    String phones(JsonObject customer) {
        return customer != null && customer.has("phoneLists") && customer.get("phoneLists").isJsonArray()
                ? String.join(",", gson.fromJson(customer.get("phoneLists"), String[].class)) : str(customer, "phone");
    }

    /** A page param from the top level or from page:{...}; strings and numbers both count. */
    static int pageParam(JsonObject params, String key, int fallback) {
        String v = str(params, key);
        if (v.isEmpty() && params.has("page") && params.get("page").isJsonObject()) {
            v = str(params.getAsJsonObject("page"), key);
        }
        try {
            return v.isEmpty() ? fallback : Math.max(1, (int) Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** One page of the records as a list reply: {list,count} by default, an array, or the house page. */
    JsonObject page(Req r, List<JsonObject> records) {
        int no = pageParam(r.params, "pageNo", 1), size = pageParam(r.params, "pageSize", 10);
        List<JsonObject> slice = records.subList(Math.min(records.size(), (no - 1) * size), Math.min(records.size(), no * size));
        JsonObject paginated = new JsonObject();
        paginated.addProperty("isMore", no * size < records.size() ? 1 : 0);
        paginated.addProperty("pageNumber", no);
        paginated.addProperty("pageSize", size);
        paginated.addProperty("totalRow", records.size());
        paginated.addProperty("totalPage", (records.size() + size - 1) / size);
        paginated.addProperty("count", slice.size());
        JsonObject data = new JsonObject();
        JsonObject reply;
        if (ARRAY.contains(r.rest)) {
            reply = ok(array(slice));
        } else if ("oa/shHouse/list".equals(r.rest) || "om/reEstate/list".equals(r.rest)) {
            JsonObject housePage = new JsonObject();
            housePage.add("data", array(slice));
            housePage.add("paginated", paginated);
            boolean house = "oa/shHouse/list".equals(r.rest);
            data.add(house ? "housePage" : "estatePage", housePage);
            JsonObject statistics = new JsonObject();
            statistics.addProperty("count", records.size());
            data.add("statistics", statistics);
            data.addProperty("isOpenHouseVerifyTruth", first(str(store.get(OFFICES, str(r.user, "companyId")), "isOpenHouseVerifyTruth"), "0"));
            data.addProperty("officeId", str(r.user, "officeId"));
            reply = ok(data);
        } else if ("oa/csCustomer/list".equals(r.rest)) {
            JsonObject nested = new JsonObject();
            nested.add("list", array(slice));
            nested.addProperty("count", records.size());
            data.add("page", nested);
            reply = ok(data);
        } else {
            data.add("om/shHouseKeyManagerPlace/ajaxFindList".equals(r.rest) ? "items" : "list", array(slice));
            data.addProperty("count", records.size());
            if ("oa/saleCustomerFiling".equals(r.resource)) {
                // A filing list also counts its filings received and waiting to be passed or rejected (待审核).
                data.addProperty("receivedTotal", String.valueOf(RecordStore.filter(records, one("status", "received")).size()));
            }
            reply = ok(data);
        }
        reply.add("paginated", paginated);
        return reply;
    }

    // ---------------------------------------------------------------- routing

    JsonObject route(Req r) {
        switch (r.rest) {
            case "pLogin":
            case "npLogin":
                return login(r);
            case "validToken":
            case "om/multiUserBind/getMultiUserList":
                if ("validToken".equals(r.rest)) {
                    return ok("");
                }
                // The accounts linked to this one share its mobile; the switch logs in by their company and number (no).
                JsonArray linked = array(RecordStore.filter(store.all(USERS), mobileOf(r.user), true));
                for (JsonElement u : linked) {
                    u.getAsJsonObject().addProperty("no", str(u.getAsJsonObject(), "userNo"));
                }
                return ok(linked);
            case "oa/user/getUserInfo":
                return ok(userInfo(r.user));
            case "oa/user/modifyUserPassword":
                if (!passwordMatches(r.user, str(r.params, "oldPassword"))) {
                    return fail("1", "原密码错误");
                }
                r.user.addProperty("password", str(r.params, "newPassword"));
                return ok("");
            case "getNoByMac":
                return ok(boundNumbers(str(r.params, "deviceCode")));
            case "unbind":
            case "clearUserChanelId":
                for (JsonObject u : store.all(USERS)) {
                    if ("unbind".equals(r.rest) ? str(r.params, "deviceCode").equals(str(u, "deviceCode")) : str(r.params, "userId").equals(str(u, "id"))) {
                        u.addProperty("unbind".equals(r.rest) ? "deviceCode" : "channelId", "");
                    }
                }
                return ok("");
            case "apply":
                return ok(str(store.save("sys/userApply", r.params, str(r.user, "id")), "id"));
            case "client/getMobile":
                return ok(companiesOf(str(r.params, "mobile")));
            case "ds/OnlineTime/recordTime":
                // The main screen reports each minute online: one row a user and day counts the minutes.
                JsonObject onlineDay = one("id", str(r.user, "id") + RecordStore.now().substring(0, 10));
                onlineDay.addProperty("userId", str(r.user, "id"));
                onlineDay.addProperty("userName", str(r.user, "name"));
                onlineDay.addProperty("officeName", str(r.user, "officeName"));
                onlineDay.addProperty("onlineMinutes", String.valueOf((int) number(str(store.get("ds/OnlineTime", str(onlineDay, "id")), "onlineMinutes")) + 1));
                store.save("ds/OnlineTime", onlineDay, str(r.user, "id"));
                return ok("");
            case "sys/office/getLogonCompany":
            case "om/office/selectData":
                // The companies: the login's picker reads them as a list, the statistics' company picker as data.list.
                JsonArray companies = array(RecordStore.filter(store.all(OFFICES), one("type", "company")));
                JsonObject companyPage = new JsonObject();
                companyPage.add("list", companies);
                return ok(r.rest.startsWith("om/") ? companyPage : companies);
            case "sys/iosVersionAudit/isCancellation":
            case "sys/iosVersionAudit/cancellation":
                boolean cancelled = false;
                for (JsonObject u : store.all(USERS)) {
                    if (!str(r.params, "mobile").isEmpty() && str(r.params, "mobile").equals(str(u, "mobile"))) {
                        if (r.rest.endsWith("/cancellation")) {
                            u.addProperty("cancelled", "1");
                        }
                        cancelled |= "1".equals(str(u, "cancelled"));
                    }
                }
                return ok(cancelled ? "1" : "0");
            case "common/dict/getDictList":
                return ok(entered(RecordStore.filter(store.all(DICT), one("type", str(r.params, "type")))));
            case "appVersion/update":
                return version(r);
            case "file/upload":
                return upload(r);
            case "oa/houseCollect/saveOrDelete":
                // type 1 adds the house to the user's favourites, type 2 removes it.
                JsonObject probe = one("createById", str(r.user, "id"));
                probe.addProperty("houseId", r.params.has("house") && r.params.get("house").isJsonObject()
                        ? str(r.params.getAsJsonObject("house"), "id") : str(r.params, "houseId"));
                List<JsonObject> held = RecordStore.filter(store.all(r.resource), probe, true);
                if (!"2".equals(str(r.params, "type"))) {
                    if (held.isEmpty()) {
                        JsonObject fields = r.params.deepCopy();
                        fields.addProperty("houseId", str(probe, "houseId"));
                        store.save(r.resource, fields, str(r.user, "id"));
                    }
                    return ok("房源收藏成功");
                }
                for (JsonObject o : held) {
                    store.delete(r.resource, str(o, "id"));
                }
                return ok("取消收藏成功");
            case "oa/user/isMasterOffices":
                // A department head gets the offices they lead; anyone else is refused with code 8, which the app reads as "not a head".
                JsonArray led = new JsonArray();
                led.add(str(r.user, "officeId"));
                return "true".equals(str(r.user, "masterOffices")) ? ok(led) : fail("8", "不是部门负责人");
            case "oa/shCustomer/list":
            case "oa/shCustomer/openCustomer":
            case "oa/saleCustomer/list":
                // Each row shows when its owner (a new-house customer's agent) last followed it up, and the days since then or
                // since it was entered, and the labels of its purchase qualifications (accordCondition).
                List<JsonObject> listedCustomers = new ArrayList<>();
                for (JsonObject c : customers(r)) {
                    JsonObject row = c.deepCopy();
                    String owner = str(sub(c, r.resource.equals("oa/saleCustomer") ? "agent" : "owner"), "id"), lastFollow = "";
                    for (JsonObject f : store.all("om/demandFollow")) {
                        String followed = r.resource.equals("oa/saleCustomer") ? str(f, "saleCustomerId") : str(sub(f, "customer"), "id");
                        if (followed.equals(str(c, "id")) && (owner.isEmpty() || owner.equals(str(f, "createById"))) && str(f, "createDate").compareTo(lastFollow) > 0) {
                            lastFollow = str(f, "createDate");
                        }
                    }
                    String since = first(lastFollow, str(c, "createDate"));
                    row.addProperty("ownerLastFollowDate", lastFollow);
                    row.addProperty("accordConditionLabels", dictLabels("om_customer_accord_condition", str(c, "accordCondition")));
                    // The row reads the label as its word: 成交 for a customer with a deal (label 1), else 潜在.
                    row.addProperty("label", "1".equals(str(c, "label")) ? "成交" : "潜在");
                    row.addProperty("followDays", since.length() < 10 ? "0" : String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(
                            java.time.LocalDate.parse(since.substring(0, 10)), java.time.LocalDate.now())));
                    listedCustomers.add(row);
                }
                JsonObject customerPage = page(r, listedCustomers);
                if (r.rest.equals("oa/saleCustomer/list")) {
                    // The company's visit setting, which the list hands on to a customer's detail.
                    customerPage.getAsJsonObject("data").addProperty("saleCustomerIsContainProVisitInfo",
                            str(store.get(OFFICES, str(r.user, "companyId")), "saleCustomerIsContainProVisitInfo"));
                }
                return customerPage;
            case "oa/shCustomer/openCustomerCount":
                JsonObject pool = new JsonObject();
                pool.addProperty("openShCustomerCount", String.valueOf(customers(r).size()));
                return ok(pool);
            case "oa/shCustomer/save":
            case "oa/saleCustomer/save":
                // A new customer belongs to the user who enters it; the list reads the labels of
                // its codes and its first phone.
                JsonObject entered = r.params.deepCopy();
                boolean sale = r.resource.equals("oa/saleCustomer");
                if (store.get(r.resource, str(entered, "id")) == null) {
                    JsonObject agent = one("id", str(r.user, "id"));
                    agent.addProperty("name", str(r.user, "name"));
                    agent.addProperty("status", "1");
                    entered.add(sale ? "agent" : "owner", agent);
                    entered.addProperty("officeId", str(r.user, "officeId"));
                    // Its number (客户编号) follows the company's last one.
                    entered.addProperty("sn", String.format(sale ? "XK%04d" : "KY%04d", store.all(r.resource).size() + 1));
                    // A second-hand customer is valid (有效) unless the form says otherwise.
                    if (!sale && str(entered, "status").isEmpty()) {
                        entered.addProperty("status", "1");
                        entered.addProperty("statusLabel", dictLabel("om_shCustomer_status", "1"));
                    }
                }
                String phones = sale ? "mobileList" : "phoneList";
                if (entered.has(phones) && entered.get(phones).isJsonArray() && entered.getAsJsonArray(phones).size() > 0) {
                    entered.addProperty("phone", entered.getAsJsonArray(phones).get(0).getAsString());
                    // The detail and edit screens read the numbers as phoneLists.
                    entered.add("phoneLists", entered.get(phones));
                }
                entered.addProperty("sourceLabel", dictLabels(sale ? "sale_customer_source" : "om_shCustomer_source", str(entered, "source")));
                entered.addProperty("accordConditionLabels", dictLabels("om_customer_accord_condition", str(entered, "accordCondition")));
                entered.addProperty("mainTypeLabel", dictLabel("om_customer_main_type", str(entered, "mainType")));
                entered.addProperty("customerTypeLabel", dictLabel("oa_customer_type", str(entered, "customerType")));
                // A second-hand customer's detail reads each demand's kind, term and areas by their labels, and its chosen
                // price, rent and area under the names the detail shows.
                for (JsonElement demandEntry : !sale && entered.has("demandList") && entered.get("demandList").isJsonArray() ? entered.getAsJsonArray("demandList") : new JsonArray()) {
                    JsonObject demand = demandEntry.getAsJsonObject();
                    demand.addProperty("typeLabel", dictLabel("om_demand_type", str(demand, "type")));
                    demand.addProperty("tradeTermLabel", dictLabel("om_demand_tradeTerm", str(demand, "tradeTerm")));
                    demand.addProperty("hopeAreaLabels", demand.has("choosedHopeArea") && demand.get("choosedHopeArea").isJsonArray()
                            ? dictLabels("om_demand_hope_area", String.join(",", gson.fromJson(demand.get("choosedHopeArea"), String[].class))) : "");
                    demand.addProperty("priceViewLabel", str(demand, "priceLabel"));
                    demand.addProperty("rentViewLabel", str(demand, "rentLabel"));
                    demand.addProperty("acreageLabel", str(demand, "areaLabel"));
                }
                return ok(str(store.save(r.resource, entered, str(r.user, "id")), "id"));
            case "oa/shCustomerMobileChange/ajaxSave":
                // A customer's phone change waits on its approval (agreed on the PC; decided() then changes the number).
                JsonObject mobileChange = store.save(r.resource, r.params, str(r.user, "id"));
                store.openTask(r.resource, mobileChange, r.user);
                return ok(str(mobileChange, "id"));
            case "oa/shCustomer/getAreaOfPhone":
                // The area of a number: that of the longest number segment (the carriers' table, held in the seed under this path) it starts with.
                String segmentArea = "", segment = "";
                for (JsonObject numbers : store.all(r.rest)) {
                    if (str(r.params, "phone").startsWith(str(numbers, "segment")) && str(numbers, "segment").length() > segment.length()) {
                        segment = str(numbers, "segment");
                        segmentArea = str(numbers, "area");
                    }
                }
                return ok(segmentArea);
            case "oa/saleCustomer/checkPhone":
                // A number already held by another new-house customer is refused (code 8: the app
                // shows the number with this text).
                for (JsonObject c : store.all(r.resource)) {
                    boolean taken = str(c, "phone").equals(str(r.params, "mobile"))
                            || c.has("mobileList") && c.get("mobileList").toString().contains("\"" + str(r.params, "mobile") + "\"");
                    if (taken && !str(c, "id").equals(str(r.params, "saleCustomerId"))) {
                        return fail("8", "已是客户，不能重复录入");
                    }
                }
                return ok("");
            case "oa/saleCustomer/getSaleCustomerIsContainProVisitInfo":
                // The company's setting whether a new-house customer is entered with a project visit.
                JsonObject visit = new JsonObject();
                visit.addProperty("saleCustomerIsContainProVisitInfo", str(store.get(OFFICES, str(r.user, "companyId")), "saleCustomerIsContainProVisitInfo"));
                return ok(visit);
            case "oa/saleCustomer/pkbRepAndHouseLook":
            case "oa/shCustomer/pkbRepAndHouseLook":
                // A read, not a save (of a new-house or a referred second-hand customer): the counts of the customer's reports
                // (报备) and viewings (带看), at the top of the reply where the detail reads them. The partner platform's member
                // (memberId) is not held here.
                JsonObject pkb = ok("");
                pkb.addProperty("pkbReqFlag", "success");
                pkb.addProperty("reportList", RecordStore.filter(store.all("oa/saleCustomerFiling"), one("customerId", str(r.params, "id")), true).size());
                pkb.addProperty("houseLookList", RecordStore.filter(store.all("oa/saleCustomerLook"), one("customerId", str(r.params, "id")), true).size());
                return pkb;
            case "oa/saleCustomer/saleConvertSh":
                // The new-house customer becomes a second-hand customer of the same agent.
                JsonObject converted = store.get(r.resource, str(r.params, "id"));
                if (converted == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject sh = new JsonObject();
                for (String key : new String[]{"name", "sex", "phone", "officeId", "customerType", "customerTypeLabel", "mainTypeLabel"}) {
                    sh.addProperty(key, str(converted, key));
                }
                sh.addProperty("phone", first(str(r.params, "mobile"), str(converted, "phone")));
                sh.addProperty("accordConditionLabels", str(converted, "accordConditionLabels"));
                if (converted.has("agent")) {
                    sh.add("owner", converted.get("agent"));
                }
                store.delete(r.resource, str(converted, "id"));
                return ok(str(store.save("oa/shCustomer", sh, str(r.user, "id")), "id"));
            case "oa/shCustomer/seizeCustomer":
            case "oa/saleCustomer/seizeCustomers":
            case "oa/shCustomer/backShCustomer":
            case "oa/saleCustomer/backSaleCustomer":
                // Claiming makes the user the owner (the agent of a new-house customer); returning
                // puts the customer back in the public pool.
                JsonObject customer = store.get(r.resource, str(r.params, "id"));
                if (customer == null) {
                    return fail("1", "记录不存在");
                }
                String ownerKey = r.resource.equals("oa/saleCustomer") ? "agent" : "owner";
                if (r.word.startsWith("seize")) {
                    JsonObject owner = one("id", str(r.user, "id"));
                    owner.addProperty("name", str(r.user, "name"));
                    owner.addProperty("status", "1");
                    customer.add(ownerKey, owner);
                    customer.addProperty("seizeDate", RecordStore.now());
                    customer.addProperty("officeId", str(r.user, "officeId"));
                    customer.addProperty("customerType", first(str(r.params, "customerType"), str(customer, "customerType")));
                    customer.addProperty("customerTypeLabel", dictLabel("oa_customer_type", str(customer, "customerType")));
                } else {
                    customer.remove(ownerKey);
                    customer.addProperty("remarks", str(r.params, "remarks"));
                }
                return ok(str(customer, "id"));
            case "oa/shHouse/list":
                // The list's tabs (checkListType): 1 the user's own houses, 2 the department's, 10 the user's favourites; the drawer's
                // sale and rent price (houseCommission's bounds), floor and area ranges and the sort bar's trade type narrow them, and its price
                // sort (mobileSort, "a.sale_price DESC" and the like) orders them. A row the user favours names its houseCollectId.
                String tab = str(r.params, "checkListType");
                JsonObject priceBounds = sub(r.params, "houseCommission");
                List<JsonObject> inTab = new ArrayList<>();
                for (JsonObject h : RecordStore.filter(store.all(r.resource), r.params)) {
                    JsonObject favourite = one("houseId", str(h, "id"));
                    favourite.addProperty("createById", str(r.user, "id"));
                    List<JsonObject> favoured = RecordStore.filter(store.all("oa/houseCollect"), favourite, true);
                    boolean inRanges = within(str(sub(h, "houseCommission"), "salePrice"), str(priceBounds, "starSalePrice"), str(priceBounds, "endSalePrice"))
                            && within(str(sub(h, "houseCommission"), "rentPrice"), str(priceBounds, "starRentPrice"), str(priceBounds, "endRentPrice"))
                            && within(str(h, "floor"), str(r.params, "starStorey"), str(r.params, "endStorey"))
                            && within(str(h, "acreage"), str(r.params, "starAcreage"), str(r.params, "endAcreage"))
                            && (str(priceBounds, "saleType").isEmpty() || str(sub(h, "houseCommission"), "saleType").matches(str(priceBounds, "saleType") + "|3"));
                    if (inRanges && ("1".equals(tab) ? str(r.user, "id").equals(str(h, "ownerUserId"))
                            : "2".equals(tab) ? str(r.user, "officeId").equals(str(h, "officeId")) || !str(r.params, "officeId").isEmpty()
                            : !"10".equals(tab) || !favoured.isEmpty())) {
                        // A row shows the house's codes by their labels, its direction and usage by theirs.
                        JsonObject listed = labelHouse(h.deepCopy());
                        listed.addProperty("direction", str(listed, "directionLabel"));
                        listed.addProperty("usage", str(listed, "usageLabel"));
                        listed.addProperty("houseCollectId", favoured.isEmpty() ? "" : str(favoured.get(0), "id"));
                        inTab.add(listed);
                    }
                }
                String sort = str(r.params, "mobileSort");
                if (!sort.isEmpty()) {
                    String sortPrice = sort.contains("rent") ? "rentPrice" : "salePrice";
                    inTab.sort((a, b) -> Double.compare(number(str(sub(a, "houseCommission"), sortPrice)), number(str(sub(b, "houseCommission"), sortPrice))));
                    if (sort.endsWith("DESC")) {
                        Collections.reverse(inTab);
                    }
                }
                return page(r, inTab);
            case "oa/shHouse/makeItown":
                // 抢占: the claimed house becomes the claiming user's.
                JsonObject claimed = store.get(r.resource, str(r.params, "id"));
                if (claimed == null) {
                    return fail("1", "记录不存在");
                }
                holdHouse(claimed, r.user);
                return ok(str(claimed, "id"));
            case "oa/sendHouseToHqw/sendHouse":
            case "oa/sendHouseToHqw/cancelSendHouse":
                // Publishing a house marks it sent (isSend 1), which its list row reads to offer the withdrawal; withdrawing clears the mark.
                JsonObject published = store.get("oa/shHouse", str(r.params, "houseId"));
                if (published == null) {
                    return fail("1", "记录不存在");
                }
                published.addProperty("isSend", "sendHouse".equals(r.word) ? "1" : "");
                return generic(r);
            case "oa/shHouse/allocateOwnerUser":
            case "oa/shCustomer/changeOwner":
            case "oa/saleCustomer/changeOwner":
                // Batch assignment: each checked house (houseIds) or customer (customerList, a new-house one's saleCustomerList) gets
                // the chosen colleague as its owner (a new-house customer's agent).
                boolean batchHouses = r.rest.startsWith("oa/shHouse");
                JsonObject batchOwner = store.get(USERS, str(r.params, batchHouses ? "userId" : "newOwnerId"));
                if (batchOwner == null) {
                    return fail("1", "记录不存在");
                }
                List<String> batchIds = new ArrayList<>();
                if (batchHouses) {
                    batchIds.addAll(Arrays.asList(str(r.params, "houseIds").split(",")));
                }
                String batchList = r.resource.equals("oa/saleCustomer") ? "saleCustomerList" : "customerList";
                for (JsonElement batchEntry : !batchHouses && r.params.has(batchList) && r.params.get(batchList).isJsonArray() ? r.params.getAsJsonArray(batchList) : new JsonArray()) {
                    batchIds.add(batchEntry.getAsString());
                }
                for (String batchId : batchIds) {
                    JsonObject batchHeld = store.get(r.resource, batchId);
                    if (batchHeld != null && batchHouses) {
                        batchHeld.addProperty("ownerUserId", str(batchOwner, "id"));
                        batchHeld.addProperty("ownerUserName", str(batchOwner, "name"));
                    } else if (batchHeld != null) {
                        JsonObject batchNewOwner = one("id", str(batchOwner, "id"));
                        batchNewOwner.addProperty("name", str(batchOwner, "name"));
                        batchNewOwner.addProperty("status", str(batchOwner, "status"));
                        batchHeld.add(r.resource.equals("oa/saleCustomer") ? "agent" : "owner", batchNewOwner);
                    }
                }
                // The customer list's reply carries its tip in an object.
                return batchHouses ? ok("分配成功") : ok(one("tip", "分配成功"));
            case "oa/shHouse/view":
            case "oa/shHouse/isLookPermission":
                JsonObject house = store.get(r.resource, first(str(r.params, "id"), str(r.params, "houseId")));
                if (house == null) {
                    return fail("1", "记录不存在");
                }
                // Opening the house is a view of it (浏览量).
                if (r.rest.endsWith("view")) {
                    house.addProperty("hits", String.valueOf((int) number(str(house, "hits")) + 1));
                }
                JsonObject detail = new JsonObject();
                // The house's estate, unless it holds its own, as the estate dictionary holds it, with its area and road, for the estate tab.
                JsonObject houseEstate = store.get("om/reEstate", first(str(house, "estateId"), str(sub(house, "estate"), "id")));
                if (houseEstate != null && !house.has("estate")) {
                    house = house.deepCopy();
                    house.add("estate", houseEstate);
                    house.add("sysArea", sub(houseEstate, "sysArea"));
                    house.add("sysroad", sub(houseEstate, "sysroad"));
                }
                // Its codes shown by their labels, as the form shows them.
                house = floorHouse(labelHouse(house.deepCopy()), houseEstate);
                detail.add("shHouse", house);
                detail.addProperty("houseId", str(house, "id"));
                detail.addProperty("isHaveHouseApplyAct", String.valueOf(inApproval("om/shHouseApply", str(house, "id"))));
                detail.addProperty("isLook", String.valueOf(!"1".equals(str(house, "protectLevel")) || str(r.user, "id").equals(str(house, "ownerUserId"))));
                // A price change may be asked for while none of the house's is being approved.
                detail.addProperty("changeHouseFlag", String.valueOf(!inApproval("oa/housePriceChange", str(house, "id"))));
                detail.addProperty("isVerifyApply", String.valueOf(inApproval("om/shHouseVerify", str(house, "id"))));
                // The kinds of house follow-up the company keeps, which the follow-up form offers.
                JsonArray houseFollowTypes = new JsonArray();
                for (JsonElement kindEntry : entered(RecordStore.filter(store.all(DICT), one("type", "om_house_follow_type")))) {
                    houseFollowTypes.add(str(kindEntry.getAsJsonObject(), "label"));
                }
                detail.add("followTypes", houseFollowTypes);
                // The purchase plan saved with the house (sent as schemes), and its viewings: the oa/houseLook records that
                // show it, each with the intention it was shown for and the user who led it.
                if (house.has("schemes")) {
                    detail.add("shHouseSchemes", house.get("schemes"));
                }
                JsonArray houseLooks = new JsonArray();
                for (JsonObject lookRecord : store.all("oa/houseLook")) {
                    for (JsonElement le : lookRecord.has("intentionList") && lookRecord.get("intentionList").isJsonArray() ? lookRecord.getAsJsonArray("intentionList") : new JsonArray()) {
                        JsonObject lookItem = le.getAsJsonObject();
                        if (lookItem.has("house") && lookItem.get("house").isJsonObject() && str(house, "id").equals(str(lookItem.getAsJsonObject("house"), "id"))) {
                            JsonObject houseLook = lookRecord.deepCopy();
                            houseLook.addProperty("lookintentionStatus", "1".equals(str(lookItem, "intention")) ? "look_rent" : "look_sale");
                            houseLook.add("lookPeople", one("userName", str(store.get(USERS, str(lookRecord, "createById")), "name")));
                            houseLooks.add(houseLook);
                        }
                    }
                }
                detail.add("houseLookList", houseLooks);
                // The company's setting that has owners called through masked business numbers.
                detail.addProperty("isEnableBusinessNumber", str(store.get(OFFICES, str(r.user, "companyId")), "isEnableBusinessNumber"));
                return ok(detail);
            case "oa/shHouse/getEstateDetail":
                // The estate dictionary, a level a type: 5 the estates by name, 1 an estate's buildings and 2 a building's
                // units by the name typed (or the build / unit name sent), 3 the rooms of a unit (of the floor, where one is asked)
                // whose number holds the one typed, 4 the layout and area of one room.
                String level = str(r.params, "type");
                if ("5".equals(level)) {
                    List<JsonObject> estates = new ArrayList<>();
                    for (JsonObject e : store.all("om/reEstate")) {
                        if (str(e, "estateName").contains(first(str(sub(r.params, "estate"), "estateName"), str(r.params, "name")))) {
                            estates.add(e);
                        }
                    }
                    return page(r, estates);
                }
                List<JsonObject> levelRows = new ArrayList<>();
                JsonObject askedRoom = sub(r.params, "dateils");
                JsonObject dictEstate = store.get("om/reEstate", str(sub(r.params, "estate"), "id"));
                for (JsonElement b : dictEstate != null && dictEstate.has("buildings") ? dictEstate.getAsJsonArray("buildings") : new JsonArray()) {
                    JsonObject building = b.getAsJsonObject();
                    if ("1".equals(level)) {
                        if (str(building, "name").contains(first(str(r.params, "name"), str(sub(r.params, "build"), "name")))) {
                            levelRows.add(building);
                        }
                    } else if (str(building, "name").equals(str(sub(r.params, "build"), "name"))) {
                        for (JsonElement e : building.getAsJsonArray("2".equals(level) ? "units" : "rooms")) {
                            JsonObject room = e.getAsJsonObject();
                            if ("2".equals(level) ? str(room, "name").contains(first(str(r.params, "name"), str(sub(r.params, "unit"), "name"))) : (str(askedRoom, "whereFloor").isEmpty() || str(room, "floor").equals(str(askedRoom, "whereFloor")))
                                    && str(room, "unitName").equals(str(sub(r.params, "unit"), "name"))
                                    && ("3".equals(level) ? str(room, "houseNo").contains(str(askedRoom, "houseNo")) : str(room, "houseNo").equals(str(askedRoom, "houseNo")))) {
                                levelRows.add(room);
                            }
                        }
                    }
                }
                return "4".equals(level) ? (levelRows.isEmpty() ? fail("1", "房号不存在") : ok(levelRows.get(0))) : page(r, levelRows);
            case "oa/shHouse/findHouseLookList":
                // The rooms a viewing is led to: the estate's houses on the building and unit sent whose number holds the number
                // typed, each as its room number (name) and its sn (remarks).
                JsonArray lookRooms = new JsonArray();
                for (JsonObject h : store.all("oa/shHouse")) {
                    if (first(str(sub(h, "estate"), "id"), str(h, "estateId")).equals(str(sub(r.params, "estate"), "id"))
                            && str(sub(h, "building"), "name").equals(str(sub(r.params, "building"), "name")) && str(h, "unitName").equals(str(r.params, "unitName"))
                            && str(h, "houseNo").contains(str(r.params, "houseNo"))) {
                        JsonObject lookRoom = one("id", str(h, "id"));
                        lookRoom.addProperty("name", str(h, "houseNo"));
                        lookRoom.addProperty("remarks", str(h, "sn"));
                        lookRooms.add(lookRoom);
                    }
                }
                return ok(lookRooms);
            case "oa/shHouse/isOversightFunction":
                // The company's setting whether its houses are watched and photographed by a field survey (1), so that the form adds
                // no photos, or not (0).
                return ok(new JsonPrimitive(Integer.parseInt(first(str(store.get(OFFICES, str(r.user, "companyId")), "isOversightFunction"), "0"))));
            case "oa/shHouse/checkHouseNo":
                // A room may be newHouse once: another house of the estate on the same building, unit, floor and number is refused.
                for (JsonObject h : store.all("oa/shHouse")) {
                    if (first(str(sub(h, "estate"), "id"), str(h, "estateId")).equals(str(r.params, "estateid"))
                            && str(sub(h, "building"), "name").equals(str(r.params, "buildid")) && str(h, "unitName").equals(str(r.params, "unitid"))
                            && str(h, "floor").equals(str(r.params, "floor")) && str(h, "houseNo").equals(str(r.params, "choseHouseno"))
                            && !str(h, "id").equals(str(r.params, "id"))) {
                        return fail("1", "该房号已有房源");
                    }
                }
                return ok("true");
            case "oa/shHouse/form":
                // The house form (edit, 申请有效) reads the house under shHouse, its codes also by their labels: what the estate dictionary holds for its
                // building and room under what the house holds itself, its estate, company and purchase plan (saved as schemes) as objects and its delivery
                // month in epoch milliseconds, as dates are sent.
                JsonObject formHouse = store.get(r.resource, str(r.params, "id"));
                if (formHouse == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject formEstate = store.get("om/reEstate", first(str(sub(formHouse, "estate"), "id"), str(formHouse, "estateId")));
                JsonObject formShHouse = new JsonObject();
                for (JsonElement b : formEstate != null && formEstate.has("buildings") ? formEstate.getAsJsonArray("buildings") : new JsonArray()) {
                    if (str(b.getAsJsonObject(), "name").equals(str(sub(formHouse, "building"), "name"))) {
                        List<JsonElement> levels = new ArrayList<>(Collections.singletonList(b));
                        for (JsonElement room : b.getAsJsonObject().getAsJsonArray("rooms")) {
                            if (str(room.getAsJsonObject(), "unitName").equals(str(formHouse, "unitName")) && str(room.getAsJsonObject(), "floor").equals(str(formHouse, "floor"))
                                    && str(room.getAsJsonObject(), "houseNo").equals(str(formHouse, "houseNo"))) {
                                levels.add(room);
                            }
                        }
                        for (JsonElement formLevel : levels) {
                            for (Map.Entry<String, JsonElement> e : formLevel.getAsJsonObject().entrySet()) {
                                formShHouse.add(e.getKey(), e.getValue());
                            }
                        }
                        formShHouse.add("building", one("id", str(b.getAsJsonObject(), "id")));
                    }
                }
                String formBuildingId = str(sub(formShHouse, "building"), "id");
                for (Map.Entry<String, JsonElement> e : formHouse.entrySet()) {
                    formShHouse.add(e.getKey(), e.getValue().deepCopy());
                }
                if (str(sub(formShHouse, "building"), "id").isEmpty()) {
                    formShHouse.add("building", one("id", formBuildingId));
                    formShHouse.getAsJsonObject("building").addProperty("name", str(sub(formHouse, "building"), "name"));
                }
                JsonObject formEstateOut = formEstate == null ? sub(formHouse, "estate").deepCopy() : formEstate.deepCopy();
                formEstateOut.remove("buildings");
                formEstateOut.addProperty("addPrefixphoto", str(formEstateOut, "photo"));
                formShHouse.add("estate", formEstateOut);
                try {
                    String delivery = str(formShHouse, "deliveryDate");
                    formShHouse.addProperty("deliveryDate", String.valueOf(new java.text.SimpleDateFormat("yyyy-MM").parse(delivery).getTime()));
                } catch (java.text.ParseException e) {
                    formShHouse.remove("deliveryDate");
                }
                labelHouse(formShHouse);
                JsonObject houseForm = new JsonObject();
                houseForm.add("shHouse", formShHouse);
                houseForm.add("companyId", formHouse.get("companyId"));
                houseForm.add("shHouseSchemes", formHouse.get("schemes"));
                houseForm.addProperty("isOpenHouseVerifyTruth", first(str(store.get(OFFICES, str(r.user, "companyId")), "isOpenHouseVerifyTruth"), "0"));
                return ok(houseForm);
            case "oa/shHouse/save":
                // A new house is the entering user's; the list reads its estate's name, its full name and its status's label.
                JsonObject newHouse = r.params.deepCopy();
                JsonObject formerHouse = store.get(r.resource, str(newHouse, "id"));
                if (formerHouse == null) {
                    holdHouse(newHouse, r.user);
                    // The user who enters a house opens it (开盘人).
                    newHouse.add("openUser", sub(newHouse, "owner").deepCopy());
                    // A new house is numbered after the company's houses.
                    newHouse.addProperty("sn", String.format("SH%04d", store.all(r.resource).size() + 1));
                }
                newHouse.add("companyId", one("id", str(r.user, "companyId")));
                newHouse.addProperty("estateName", str(sub(newHouse, "estate"), "estateName"));
                newHouse.addProperty("estateId", str(sub(newHouse, "estate"), "id"));
                newHouse.addProperty("sourceName", str(newHouse, "estateName") + str(sub(newHouse, "building"), "name") + str(newHouse, "unitName") + str(newHouse, "houseNo"));
                newHouse.addProperty("ownerStatusLabel", dictLabel("om_sh_house_owner_status", str(newHouse, "ownerStatus")));
                newHouse.addProperty("classificationLabel", dictLabel("oa_house_classification", str(newHouse, "classification")));
                JsonElement toVerify = newHouse.remove("isOpenHouseVerifyTruth");
                JsonObject unedited = formerHouse == null ? null : labelHouse(formerHouse.deepCopy());
                JsonObject savedHouse = store.save(r.resource, newHouse, str(r.user, "id"));
                if (unedited != null) {
                    recordEdit(unedited, labelHouse(savedHouse.deepCopy()), r.user);
                }
                if (toVerify != null && "1".equals(toVerify.getAsString())) {
                    // Where the company verifies houses, a valid house whose owner's phone changed is being verified (2) until its
                    // verification (验真) is decided; the form shows the answer's words.
                    JsonObject verifiedHouse = one("id", str(savedHouse, "id"));
                    verifiedHouse.addProperty("sn", str(savedHouse, "sn"));
                    verifiedHouse.addProperty("sourceName", str(savedHouse, "sourceName"));
                    JsonObject verifyAsked = new JsonObject();
                    verifyAsked.add("shHouse", verifiedHouse);
                    // The detail names the owner's numbers the edit brought: changed (1) or, where the former ones all stay, added (2).
                    List<String> formerPhones = Arrays.asList(str(unedited, "ownerPhone").split(","));
                    List<String> savedPhones = Arrays.asList(str(savedHouse, "ownerPhone").split(","));
                    List<String> newPhones = new ArrayList<>(savedPhones);
                    newPhones.removeAll(formerPhones);
                    if (!str(unedited, "ownerPhone").isEmpty() && !newPhones.isEmpty()) {
                        verifyAsked.addProperty("phoneType", savedPhones.containsAll(formerPhones) ? "2" : "1");
                        verifyAsked.addProperty("editAddPhone", String.join(",", newPhones));
                    }
                    store.openTask("om/shHouseVerify", store.save("om/shHouseVerify", verifyAsked, str(r.user, "id")), r.user);
                    savedHouse.addProperty("isVerify", "2");
                    return ok("房源已提交验真");
                }
                return ok(str(savedHouse, "id"));
            case "oa/housePriceChange/getHouse":
            case "oa/housePriceChange/view":
                // A new price change of a house: allowed while none of its changes is being approved, it starts from the
                // house and the company's allowed change ratio (pirceChange, in %). A saved one is viewed by its id.
                String priced = r.params.has("shHouse") && r.params.get("shHouse").isJsonObject() ? str(r.params.getAsJsonObject("shHouse"), "id") : "";
                if (r.rest.endsWith("getHouse")) {
                    return ok(String.valueOf(!inApproval(r.resource, priced)));
                }
                if (priced.isEmpty() || !str(r.params, "id").isEmpty()) {
                    // A saved one with its status as its applicant's detail reads it, and its approval steps.
                    return withProgress(generic(r), r.resource);
                }
                JsonObject change = new JsonObject();
                change.add("shHouse", store.get("oa/shHouse", priced) == null ? new JsonObject() : store.get("oa/shHouse", priced));
                JsonObject fresh = one("pirceChange", str(store.get(OFFICES, str(r.user, "companyId")), "pirceChange"));
                fresh.addProperty("propertyValue", "1");
                fresh.add("housePriceChange", change);
                return ok(fresh);
            case "oa/changeHouseEntry/apply":
                // A change (改盘) keeps the house's owner as its old owner, the old owner's sex by its label.
                JsonObject changedHouse = store.get("oa/shHouse", str(r.params, "houseId"));
                for (String ownerField : new String[]{"Name", "Phone", "Sex"}) {
                    r.params.addProperty("oldOwner" + ownerField, str(changedHouse, "owner" + ownerField));
                }
                r.params.addProperty("oldOwnerSexLabel", sexLabel(str(changedHouse, "ownerSex")));
                return generic(r);
            case "oa/changeHouseEntry/checkHouse":
                // A change (改盘) may be asked for while none of the house's is being approved.
                return ok(new JsonPrimitive(!inApproval(r.resource, str(r.params, "id"))));
            case "om/HouseEntrust/findMaster":
                // The head of the user's office, who approves a sale entrust; "no" when the office has none.
                for (JsonObject head : store.all(USERS)) {
                    if (str(r.user, "officeId").equals(str(head, "officeId")) && "true".equals(str(head, "masterOffices"))) {
                        return ok(str(head, "name"));
                    }
                }
                return ok("no");
            case "om/HouseEntrust/startProcess":
                // The agent who asks for the sale entrust holds it: its detail names them (consigner) and their office.
                JsonObject entrustAsked = r.params.deepCopy();
                JsonObject consigner = one("id", str(r.user, "id"));
                consigner.addProperty("name", str(r.user, "name"));
                consigner.addProperty("officeName", str(r.user, "officeName"));
                consigner.addProperty("userName", str(r.user, "name"));
                entrustAsked.add("consigner", consigner);
                entrustAsked.addProperty("sellEntrustTypeLabel", dictLabel("sell_entrust_type", str(r.params, "sellEntrustType")));
                entrustAsked.addProperty("consignerName", str(r.user, "name"));
                JsonObject entrust = store.save(r.resource, entrustAsked, str(r.user, "id"));
                store.openTask(r.resource, entrust, r.user);
                // The house shows it as asked for, at its manager's step, until it is decided.
                decided(r.resource, entrust, "oa_status_manger");
                return ok(str(entrust, "id"));
            case "oa/shHouseKeyuserChange/checkKeyUser":
                // Whether a key entrust application of the house is already being approved ("true" / "false").
                return ok(String.valueOf(inApproval(r.resource, r.params.has("shHouse") && r.params.get("shHouse").isJsonObject() ? str(r.params.getAsJsonObject("shHouse"), "id") : "")));
            case "oa/housePriceChange/save":
            case "oa/shHouseChangeStatus/changeStatus":
            case "oa/shHouseKeyuserChange/ajaxSave":
            case "om/shHouseApply/save":
                // The price, status, key holder change or the validity of a house goes into approval; a key holder change
                // names the colleague asking to hold the key and his office, the key's type and its place.
                if (r.rest.startsWith("oa/shHouseKeyuserChange")) {
                    JsonObject keyApplicant = store.get(USERS, str(sub(r.params, "changeKeyUser"), "id"));
                    sub(r.params, "changeKeyUser").addProperty("name", str(keyApplicant, "name"));
                    sub(r.params, "changeKeyUser").addProperty("officeName", str(keyApplicant, "officeName"));
                    r.params.addProperty("keyTypeLabel", dictLabel("om_sh_house_key_type", str(r.params, "keyType")));
                    r.params.addProperty("keyManager", str(store.get("om/shHouseKeyManagerPlace", str(r.params, "keyManagerId")), "keyPlace"));
                }
                JsonObject asked = store.save(r.resource, r.params, str(r.user, "id"));
                store.openTask(r.resource, asked, r.user);
                // The status change's screen shows the answer's words.
                return ok(r.rest.startsWith("oa/shHouseChangeStatus") ? "提交成功" : str(asked, "id"));
            case "om/shHouseApply/auditView":
                // The approver's view of a validity application: the house, with its floor of its building's, and the terms it applies for, by their labels.
                JsonObject appliedView = generic(r);
                JsonObject validity = sub(appliedView, "data"), appliedTerms = new JsonObject();
                JsonObject validHouse = labelHouse(sub(validity, "shHouse"));
                floorHouse(validHouse, store.get("om/reEstate", first(str(validHouse, "estateId"), str(sub(validHouse, "estate"), "id"))));
                appliedTerms.add("houseCommission", sub(validity, "houseCommissionApply"));
                appliedTerms.add("shHouseRentSale", sub(validity, "shHouseRentSaleApply"));
                labelHouse(appliedTerms);
                return appliedView;
            case "oa/shHouse/followView":
                // The house's follow-ups: the om/demandFollow records written for it (house.id).
                String followed = r.params.has("house") && r.params.get("house").isJsonObject() ? str(r.params.getAsJsonObject("house"), "id") : str(r.params, "id");
                List<JsonObject> houseFollows = new ArrayList<>();
                for (JsonObject f : store.all("om/demandFollow")) {
                    if (f.has("house") && f.get("house").isJsonObject() && followed.equals(str(f.getAsJsonObject("house"), "id"))) {
                        houseFollows.add(writtenBy(f));
                    }
                }
                return page(r, houseFollows);
            case "om/callBindRecord/checkSecrecyPhone":
                // A masked number for a phone of the record the type names by the key (1 a house's owner, 2, 9 and 18 a
                // second-hand customer, 3 and 17 a new-house one, 12 an internet one, 5 a colleague; index: which of its
                // numbers), where the company enables business numbers. The binding is kept: the caller's
                // mobile (fm) dialling the masked number reaches the called one's (linkman) for 60 seconds.
                String callType = str(r.params, "type");
                String calledResource = "1".equals(callType) ? "oa/shHouse" : "5".equals(callType) ? USERS : "12".equals(callType) ? "oa/csCustomer"
                        : Arrays.asList("3", "17").contains(callType) ? "oa/saleCustomer" : Arrays.asList("2", "9", "18").contains(callType) ? "oa/shCustomer" : "";
                JsonObject calledRecord = calledResource.isEmpty() ? null : store.get(calledResource, str(r.params, "key"));
                if (calledRecord == null || !"1".equals(str(store.get(OFFICES, str(r.user, "companyId")), "isEnableBusinessNumber"))) {
                    return fail("1", "未启用业务号码");
                }
                String[] ownerNumbers = ("1".equals(callType) ? str(calledRecord, "ownerPhone") : "5".equals(callType) ? str(calledRecord, "mobile") : phones(calledRecord)).split("\\D");
                int numberIndex = Integer.parseInt(first(str(r.params, "index"), "0"));
                if (numberIndex >= ownerNumbers.length || ownerNumbers[numberIndex].isEmpty()) {
                    return fail("1", "业主号码为空");
                }
                JsonObject ownerBinding = one("fm", str(r.user, "mobile"));
                ownerBinding.addProperty("linkman", ownerNumbers[numberIndex]);
                ownerBinding.addProperty("key", str(calledRecord, "id"));
                ownerBinding.addProperty("virtualMobile", String.format("1700000%04d", store.all("om/callBindRecord").size() + 1));
                ownerBinding.addProperty("effectiveTime", "60");
                ownerBinding.addProperty("isSuccess", "true");
                return ok(store.save("om/callBindRecord", ownerBinding, str(r.user, "id")));
            case "oa/shHouseChangeStatus/getShHouseStatus":
                // The statuses a house may be changed to: the dictionary's house owner statuses.
                JsonArray houseStatuses = new JsonArray();
                for (JsonObject statusEntry : RecordStore.filter(store.all("common/dict"), one("type", "om_sh_house_owner_status"), true)) {
                    JsonObject houseStatus = one("dictLabel", str(statusEntry, "label"));
                    houseStatus.addProperty("dictValue", str(statusEntry, "value"));
                    houseStatuses.add(houseStatus);
                }
                return ok(houseStatuses);
            case "oa/shHouse/getEiditRecord":
                // The house's history: the edit records the back office keeps for it (oa/shHouseEditRecord, by houseId).
                return page(r, RecordStore.filter(store.all("oa/shHouseEditRecord"), one("houseId", str(r.params, "id")), true));
            case "om/houseCommission/clear":
            case "om/HouseEntrust/clear":
                // Clearing the key holder or the passed sale entrust takes it off the house it belongs to.
                boolean keys = r.rest.startsWith("om/houseCommission");
                String target = keys && r.params.has("house") && r.params.get("house").isJsonObject() ? str(r.params.getAsJsonObject("house"), "id") : "";
                for (JsonObject h : store.all("oa/shHouse")) {
                    if (keys ? str(h, "id").equals(target)
                            : h.has("houseEntrust") && h.get("houseEntrust").isJsonObject() && str(r.params, "id").equals(str(h.getAsJsonObject("houseEntrust"), "id"))) {
                        h.remove(keys ? "keyUser" : "houseEntrust");
                        if (!keys) {
                            h.remove("consignerName");
                            h.addProperty("isEntrust", "0");
                        }
                    }
                }
                store.delete(r.resource, str(r.params, "id"));
                return ok("清除成功");
            case "om/shHouseReportPhoto/checkShHouse":
                // Whether the user may report the house's photos (flag 0) or has reported them already (flag 1).
                JsonObject reportCheck = ok("");
                JsonObject reported = one("houseId", str(r.params, "houseId"));
                reported.addProperty("createById", str(r.user, "id"));
                reportCheck.addProperty("flag", RecordStore.filter(store.all("om/shHouseReportPhoto"), reported, true).isEmpty() ? "0" : "1");
                return reportCheck;
            case "oa/shHouse/addPhone":
                // The photos of the slots go on the house; the detail reads them in slot order from its photo.
                JsonObject photographed = store.save("oa/shHouse", r.params, str(r.user, "id"));
                List<String> housePhotos = new ArrayList<>();
                for (int slot = 1; slot <= 8; slot++) {
                    if (!str(photographed, "photo" + slot).isEmpty()) {
                        housePhotos.add(str(photographed, "photo" + slot));
                    }
                }
                photographed.addProperty("photo", String.join("|", housePhotos));
                if ("add".equals(str(r.params, "houseFlag"))) {
                    // The first photos make their uploader the photos' owner.
                    photographed.addProperty("photoOwner", str(r.user, "id"));
                    photographed.addProperty("photoOwnerName", str(r.user, "name"));
                }
                return ok(str(photographed, "id"));
            case "om/shHouseReportPhoto/save":
                // The photo report tells its outcome by the envelope's tip.
                JsonObject reportSaved = ok(str(store.save(r.resource, r.params, str(r.user, "id")), "id"));
                reportSaved.addProperty("tip", "提交成功");
                return reportSaved;
            case "oa/shHouseErrorRecord/save":
                // The report screen reads the outcome from the envelope itself: flag and tip.
                JsonObject saved = ok(str(store.save(r.resource, r.params, str(r.user, "id")), "id"));
                saved.addProperty("flag", true);
                saved.addProperty("tip", "提交成功");
                return saved;
            case "oa/shIntention/receiptList":
            case "oa/shIntention/backReceiptList":
            case "oa/shEarnest/earnestList":
            case "oa/shEarnest/backEarnestList":
                // Finance's money lists total the amount their rows show (statics); a refund list holds the records that carry a
                // refund (pay, payMoney, or the refund form the app sends, backIntention, backEarnest), the receipt and payout
                // lists the others, each paid within the dates asked for.
                String moneyField = r.word.equals("receiptList") ? "collectMoney" : r.word.equals("backReceiptList") ? "pay"
                        : r.word.equals("earnestList") ? "payEarnestPay" : "payMoney";
                String refundField = "oa/shIntention".equals(r.resource) ? "pay" : "payMoney";
                String paidOn = r.word.equals("receiptList") ? "collectDate" : r.word.equals("earnestList") ? "payEarnestPayDate" : "payDate";
                String window = "oa/shIntention".equals(r.resource) ? "collectDate" : r.word.equals("earnestList") ? "loanDate" : "backDate";
                List<JsonObject> moneyRows = new ArrayList<>();
                double moneyTotal = 0;
                String refundName = "oa/shIntention".equals(r.resource) ? "backIntention" : "backEarnest";
                for (JsonObject o : RecordStore.filter(store.all(r.resource), r.params)) {
                    JsonObject refundForm = sub(o, refundName);
                    // A form sent on a later step of the deal is kept on that step's record (deposit, deal report) of the same process.
                    String refundProc = RecordStore.procInsId(o);
                    for (String refundPart : new String[]{"oa/shEarnest", "oa/shDealReport"}) {
                        for (JsonObject stepRecord : refundProc.isEmpty() ? new ArrayList<JsonObject>() : store.keyed(refundPart, one("procInsId", refundProc))) {
                            refundForm = refundForm.has(refundField) ? refundForm : sub(stepRecord, refundName);
                        }
                    }
                    // A deposit paid out stays a row of the payouts once it is sent back.
                    if ((r.word.startsWith("back") || !"oa/shEarnest".equals(r.resource)) && !o.has(refundField) && refundForm.has(refundField)) {
                        // A refund saved through its form shows as a row: the form (amount, day, bank…), whether it is confirmed, the house,
                        // and its process as the main flow.
                        o = o.deepCopy();
                        for (Map.Entry<String, JsonElement> refundValue : refundForm.entrySet()) {
                            o.add(refundValue.getKey(), refundValue.getValue());
                        }
                        o.addProperty("confirmStatusLabel", first(str(o, "confirmStatusLabel"), "backEarnest".equals(refundName) ? refundConfirmed(str(o, "status")) : ""));
                        o.addProperty("houseFullName", first(str(o, "houseFullName"), str(o, "houseName")));
                        o.addProperty("mainFlowInstId", first(str(o, "mainFlowInstId"), first(str(o, "procInsId"), str(o, "processInstanceId"))));
                    }
                    // A receipt row shows the money the intention's receipt form took, a payout row the deposit's payout (payEarnest);
                    // each names who made it (createBy, createByName), a refund as its process's (procCreateUserName, procCreateDate).
                    o = joined(r.resource, o.deepCopy());
                    o.addProperty("createByName", str(sub(o, "createBy"), "name"));
                    o.addProperty("procCreateUserName", first(str(o, "procCreateUserName"), str(sub(o, "createBy"), "name")));
                    o.addProperty("procCreateDate", first(str(o, "procCreateDate"), str(o, "createDate")));
                    o.addProperty("collectMoney", first(str(o, "collectMoney"), str(o, "receiptPayMoney")));
                    o.addProperty("collectDate", first(str(o, "collectDate"), str(o, "receiptPayDate")));
                    o.addProperty("payEarnestPay", first(str(o, "payEarnestPay"), str(sub(o, "payEarnest"), "pay")));
                    o.addProperty("payEarnestPayDate", first(str(o, "payEarnestPayDate"), str(sub(o, "payEarnest"), "payDate")));
                    // A deposit is lent (earnest_loan_status) once finance approves its signing: being lent while its region's head and
                    // finance review it, not lent while it waits to be signed (again).
                    String depositStep = str(o, "status");
                    String lent = depositStep.matches("sh_status_earnest_sign(_again)?") ? "0" : depositStep.matches("sh_status_(contract|fin)_audit_earnest") ? "1" : "2";
                    o.addProperty("loanStatusLabel", "oa/shEarnest".equals(r.resource) ? dictLabel("earnest_loan_status", lent) : "");
                    // The 放款状态 asked for (loanStatus, earnest_loan_status) is the one the row's label shows.
                    boolean lentAsAsked = !"oa/shEarnest".equals(r.resource) || str(r.params, "loanStatus").isEmpty() || lent.equals(str(r.params, "loanStatus"));
                    // A receipt row shows whether finance has confirmed it, as its detail does; the 收款状态 asked for
                    // (confirmStatus, intention_confirm_status: 1 once confirmed) keeps the rows of that state.
                    if (r.word.equals("receiptList")) {
                        JsonObject labelled = o.deepCopy();
                        shLabels(labelled);
                        o.addProperty("confirmStatusLabel", first(str(o, "confirmStatusLabel"), str(sub(labelled, "receipt"), "statusLabel")));
                        lentAsAsked = str(r.params, "confirmStatus").isEmpty() || "已确认".equals(str(o, "confirmStatusLabel")) == "1".equals(str(r.params, "confirmStatus"));
                    }
                    String paidDay = str(o, paidOn).length() >= 10 ? str(o, paidOn).substring(0, 10) : "";
                    boolean inWindow = paidDay.isEmpty() || inDays(paidDay, str(r.params, window + "Start"), str(r.params, window + "End"));
                    if (o.has(refundField) == r.word.startsWith("back") && inWindow && lentAsAsked) {
                        moneyRows.add(o);
                        moneyTotal += number(str(o, moneyField));
                    }
                }
                JsonObject moneyPage = page(r, moneyRows);
                moneyPage.getAsJsonObject("data").addProperty("statics", plain(moneyTotal));
                return moneyPage;
            case "oa/shEarnest/view":
            case "oa/shEarnest/thirdForm":
                // The deposit's view and contract form carry the deal report of the same process, which the later steps fill.
                JsonObject earnestView = generic(r);
                List<JsonObject> reports = store.keyed("oa/shDealReport", one("procInsId", RecordStore.procInsId(r.params)));
                // A three-party signing keeps no deposit: its process's view carries the deal report alone.
                earnestView = reports.isEmpty() || earnestView.get("data").isJsonObject() ? earnestView : ok(new JsonObject());
                if (earnestView.get("data").isJsonObject() && !reports.isEmpty()) {
                    JsonObject thirdReport = reports.get(0).deepCopy();
                    shLabels(thirdReport);
                    signDays(thirdReport);
                    earnestView.getAsJsonObject("data").add("shDealReport", thirdReport);
                }
                if (earnestView.get("data").isJsonObject()) {
                    // The contract's form shows the deal's progress.
                    earnestView.getAsJsonObject("data").add("taskList", progress(RecordStore.procInsId(r.params)));
                }
                return earnestView;
            case "oa/shIntention/viewAll":
            case "oa/shEarnest/viewAll":
            case "oa/shDealReport/viewAll":
            case "oa/shDealReport/viewAllByProcId":
                // A deal's whole view: the intention, deposit and deal report of one process (a refund names it its main flow),
                // each under its own name, and the forms they carry (receipt, payout, refunds) at the top.
                JsonObject dealView = generic(r);
                JsonObject dealData = dealView.get("data").isJsonObject() ? dealView.getAsJsonObject("data") : new JsonObject();
                String dealProc = first(RecordStore.procInsId(r.params), first(str(dealData, "procInsId"), first(str(dealData, "processInstanceId"), str(dealData, "mainFlowInstId"))));
                for (String dealPart : new String[]{"oa/shDealReport", "oa/shEarnest", "oa/shIntention"}) {
                    String partName = dealPart.substring(dealPart.indexOf('/') + 1);
                    for (JsonObject dealRecord : dealProc.isEmpty() ? new ArrayList<JsonObject>() : store.all(dealPart)) {
                        if (!dealData.has(partName) && (dealProc.equals(str(dealRecord, "procInsId")) || dealProc.equals(str(dealRecord, "processInstanceId")) || dealProc.equals(str(dealRecord, "mainFlowInstId")))) {
                            dealData.add(partName, dealRecord.deepCopy());
                            shLabels(dealData.getAsJsonObject(partName));
                            for (Map.Entry<String, JsonElement> dealForm : dealData.getAsJsonObject(partName).entrySet()) {
                                if (dealForm.getValue().isJsonObject() && !dealData.has(dealForm.getKey())) {
                                    dealData.add(dealForm.getKey(), dealForm.getValue().deepCopy());
                                }
                            }
                        }
                    }
                }
                return dealData.size() == 0 ? dealView : ok(splitRoles(dealData));
            case "oa/shEarnest/audit":
            case "oa/shDealReport/auditThird":
                // These steps carry a form (receipt photo, refund, contract, commission, warrant): it is kept on the record before the step closes.
                JsonObject form = r.params.deepCopy();
                form.remove("act");
                for (JsonObject o : store.keyed(r.resource, r.params)) {
                    form.addProperty("id", str(o, "id"));
                    store.save(r.resource, form, str(r.user, "id"));
                }
                return generic(r);
            case "oa/SiteSurveyAppointment/getData":
                // Tomorrow's survey slots of the house's surveyor (its agent); the app enables a slot whose disable reads "true"
                // (ReservationFieldSurveyActivity.java:86), so a free slot reads "true" and a booked one "false".
                JsonObject surveyed = store.get("oa/shHouse", str(r.params, "id"));
                if (surveyed == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject surveyor = store.get(USERS, first(str(surveyed, "fieldSurveyUserId"), str(surveyed, "ownerUserId")));
                JsonObject init = new JsonObject();
                init.addProperty("shHouseId", str(surveyed, "id"));
                init.addProperty("houseName", str(surveyed, "estateName"));
                init.addProperty("fieldSurveyuserid", str(surveyor, "id"));
                init.addProperty("fieldSurveyuserName", str(surveyor, "name"));
                init.addProperty("fieldSurveyuserMobile", str(surveyor, "mobile"));
                for (String half : new String[]{"upTime", "downTime"}) {
                    JsonArray slots = new JsonArray();
                    for (String slot : "upTime".equals(half) ? new String[]{"09:00-10:00", "10:00-11:00", "11:00-12:00"}
                            : new String[]{"14:00-15:00", "15:00-16:00", "16:00-17:00", "17:00-18:00"}) {
                        JsonObject booked = one("makeAppointmentTime", slot);
                        booked.addProperty("surveyorId", str(surveyor, "id"));
                        JsonObject time = one("key", slot);
                        time.addProperty("disable", String.valueOf(RecordStore.filter(store.all(r.resource), booked, true).isEmpty()));
                        slots.add(time);
                    }
                    init.add(half, slots);
                }
                return ok(init);
            case "oa/SiteSurveyAppointment/save":
                JsonObject appointment = r.params.deepCopy();
                appointment.addProperty("surveyorId", r.params.has("fieldSurveyUser") && r.params.get("fieldSurveyUser").isJsonObject()
                        ? str(r.params.getAsJsonObject("fieldSurveyUser"), "id") : "");
                return ok(str(store.save(r.resource, appointment, str(r.user, "id")), "id"));
            case "treeDate/treeSearchP":
                // The person picker's paged search: users whose name holds the key, of the companies sent (companyIds) and
                // those below them (group), as the picker's tree holds them, when any are.
                List<JsonObject> people = new ArrayList<>();
                Set<String> peopleCompanies = new HashSet<>();
                for (String sent : str(r.params, "companyIds").split(",")) {
                    for (JsonObject company : group(sent)) {
                        peopleCompanies.add(str(company, "id"));
                    }
                }
                for (JsonObject u : store.all(USERS)) {
                    if (str(u, "name").contains(str(r.params, "keyName")) && (str(r.params, "companyIds").isEmpty() || peopleCompanies.contains(companyOf(u)))) {
                        people.add(userInfo(u));
                    }
                }
                return page(r, people);
            case "oa/saleCustomer/cTableSelect":
            case "oa/saleCustomer/cTableSelect2":
            case "oa/shCustomer/tableSelect":
                // The customer picker's rows: the customers of the chosen type whose name holds the
                // search, phones in row and rowList.
                String kindOf = str(r.params, "customerType");
                String from = "2".equals(kindOf) ? "oa/shCustomer" : "4".equals(kindOf) ? "om/groupCustomer" : r.resource;
                JsonArray rows = new JsonArray();
                for (JsonObject c : RecordStore.filter(store.all(from), one("name", str(r.params, "name")))) {
                    JsonObject row = one("id", str(c, "id"));
                    row.addProperty("row1", str(c, "name"));
                    row.addProperty("row", phones(c));
                    row.addProperty("sn", str(c, "sn"));
                    row.add("rowList", one("row", phones(c)));
                    row.addProperty("gcFlag", String.valueOf("om/groupCustomer".equals(from)));
                    rows.add(row);
                }
                return ok(rows);
            case "om/demandFollow/ajaxSaleCustomerSave":
                // A follow-up of memo type 2 is a customer trip: it is kept as well, under the same id, as the schedule
                // entry the trip list reads, waiting (status 3) to be confirmed.
                JsonObject follow = store.save(r.resource, r.params, str(r.user, "id"));
                if ("2".equals(str(r.params, "memoType"))) {
                    JsonObject trip = r.params.deepCopy();
                    trip.addProperty("id", str(follow, "id"));
                    trip.addProperty("schedulStatus", "3");
                    trip.addProperty("schedulStatusLabel", dictLabel("memo_schedul_status", "3"));
                    trip.addProperty("transportLabel", dictLabel("oa_transport", str(r.params, "transport")));
                    for (String res : new String[]{"oa/saleCustomer", "oa/shCustomer", "om/groupCustomer"}) {
                        if (store.get(res, str(r.params, "saleCustomerId")) != null) {
                            trip.add("saleCustomer", store.get(res, str(r.params, "saleCustomerId")).deepCopy());
                        }
                    }
                    store.save("oa/memo", trip, str(r.user, "id"));
                }
                return ok(str(follow, "id"));
            case "om/demandFollow/ajaxSave":
                // A new-house customer's follow-up of the viewing or visit kind carries the viewing (saleCustomerLook) or
                // the visit (visitRegistration); each is recorded for the customer as well, as those forms record them,
                // so that the customer's viewing and visit tabs list it.
                JsonObject customerFollow = store.save(r.resource, r.params, str(r.user, "id"));
                // A follow-up dates its house or customer, as a house's upkeep count reads (a customer's counts read its follow-ups).
                String[][] keptUp = {{"oa/shHouse", str(sub(r.params, "house"), "id")}, {"oa/shCustomer", str(sub(r.params, "customer"), "id")},
                        {"oa/saleCustomer", str(r.params, "saleCustomerId")}};
                for (String[] kept : keptUp) {
                    if (store.get(kept[0], kept[1]) != null) {
                        store.get(kept[0], kept[1]).addProperty("updateDate", str(customerFollow, "createDate"));
                    }
                }
                for (String carried : new String[]{"saleCustomerLook", "visitRegistration"}) {
                    if (r.params.has(carried) && r.params.get(carried).isJsonObject()) {
                        Req carriedSave = new Req();
                        carriedSave.rest = "oa/" + carried + "/ajaxSave";
                        carriedSave.resource = "oa/" + carried;
                        carriedSave.word = "ajaxSave";
                        carriedSave.user = r.user;
                        carriedSave.params = r.params.getAsJsonObject(carried).deepCopy();
                        carriedSave.params.addProperty("customerId", first(str(carriedSave.params, "customerId"), str(r.params, "saleCustomerId")));
                        carriedSave.params.addProperty("maintainId", str(customerFollow, "id"));
                        route(carriedSave);
                    }
                }
                return ok(str(customerFollow, "id"));
            case "oa/memo/updateSchedulStatus":
                JsonObject schedule = store.get(r.resource, str(r.params, "id"));
                if (schedule == null) {
                    return fail("1", "记录不存在");
                }
                schedule.addProperty("schedulStatus", str(r.params, "schedulStatus"));
                schedule.addProperty("schedulStatusLabel", dictLabel("memo_schedul_status", str(r.params, "schedulStatus")));
                schedule.addProperty("sureTime", RecordStore.now());
                return ok(str(schedule, "id"));
            case "oa/SaleTicketBack/getSaleView":
            case "oa/SaleTicketBack/getShView":
                // A rebate's detail reads its commission collection: a new-house row names the project's commission
                // (commissionId), a second-hand row is the deal's own collection; its receivable heads the deal tab.
                JsonObject rebated = store.get(r.word.equals("getSaleView") ? "om/saleCommission" : "oa/SaleTicketBack", str(r.params, "id"));
                if (rebated == null) {
                    return fail("1", "记录不存在");
                }
                // 开票回佣 lists the commission's invoices (its own and those registered on its house) and heads them with what
                // they come to (money) and what was received (hasReceiveMoney): on them, or on the commission (its 已回佣, receiveMoney).
                rebated = rebated.deepCopy();
                JsonArray rebateTickets = rebated.has("ticketList") ? rebated.getAsJsonArray("ticketList") : new JsonArray();
                double[] rebateSums = new double[2];
                for (JsonObject t : store.all("om/saleCommissionTicket")) {
                    if (str(sub(t, "commission"), "id").equals(str(rebated, "id"))) {
                        rebateTickets.add(t);
                    }
                }
                for (JsonElement t : rebateTickets) {
                    rebateSums[0] += number(str(t.getAsJsonObject(), "money"));
                    for (JsonElement back : t.getAsJsonObject().has("backList") ? t.getAsJsonObject().getAsJsonArray("backList") : new JsonArray()) {
                        rebateSums[1] += number(str(back.getAsJsonObject(), "money"));
                    }
                }
                rebated.add("ticketList", rebateTickets);
                JsonObject rebateView = new JsonObject();
                rebateView.add("saleCommission", rebated);
                rebateView.addProperty("money", plain(rebateSums[0]));
                rebateView.addProperty("hasReceiveMoney", plain(Math.max(rebateSums[1], number(str(rebated, "receiveMoney")))));
                rebateView.addProperty("shoutReceiveMoney", str(rebated, "shoutReceiveMoney"));
                return ok(rebateView);
            case "oa/SaleTicketBack":
                // The new-house list asks for its dataType (sale); the second-hand list asks for none and gets the records without one.
                // A project picked (unitId) keeps the records of it: their own, else their commission's.
                r.resource = r.rest;
                List<JsonObject> rebates = new ArrayList<>();
                String rebateUnit = str(r.params, "unitId");
                for (JsonObject o : RecordStore.filter(store.all(r.resource), r.params)) {
                    if (str(o, "dataType").equals(str(r.params, "dataType")) && (rebateUnit.isEmpty()
                            || rebateUnit.equals(first(str(o, "unitId"), str(store.get("om/saleCommission", str(o, "commissionId")), "unitId"))))) {
                        rebates.add(o);
                    }
                }
                // It totals what its records rebated (共计回佣): a new house's money, a second-hand deal's two sides' payments.
                java.math.BigDecimal rebatedTotal = java.math.BigDecimal.ZERO;
                for (JsonObject o : rebates) {
                    for (String part : new String[]{"money", "buReceipt.payMoney", "laReceipt.payMoney"}) {
                        rebatedTotal = rebatedTotal.add(new java.math.BigDecimal(first(at(o, part), "0")));
                    }
                }
                JsonObject rebatePage = page(r, rebates);
                rebatePage.getAsJsonObject("data").addProperty("countMoney", rebatedTotal.toPlainString());
                return rebatePage;
            case "oa/myApplyProcess/listCon":
                // Signings: a row per process, named by its business record's id; the list names its
                // kind (1 those I started, 2 those started in the offices it names, else all) and is
                // narrowed by the filters sent; a process is complete once closed; the rows offer their actions on my own.
                String signingKind = str(r.params, "type");
                List<String> signingOffices = Arrays.asList(str(r.params, "officeIds").split(","));
                JsonObject signingFilters = r.params.deepCopy();
                signingFilters.remove("type");
                signingFilters.remove("officeIds");
                // Deal reports (business type 4) are filtered by the report's own status (oa_sh_deal_report_status).
                String reportStatus = "4".equals(str(r.params, "businessType")) ? str(signingFilters, "status") : "";
                if (!reportStatus.isEmpty()) {
                    signingFilters.remove("status");
                }
                List<JsonObject> started = new ArrayList<>();
                Set<String> signingProcesses = new HashSet<>();
                for (JsonObject t : store.all(RecordStore.TASKS)) {
                    JsonObject starter = store.get(USERS, str(t, "startUserId"));
                    // A process shows once, at its latest step.
                    if (!RecordStore.procInsId(t).isEmpty() && !signingProcesses.add(RecordStore.procInsId(t))
                            || !t.has("startUserId") || "1".equals(signingKind) && !str(r.user, "id").equals(str(t, "startUserId"))
                            || "2".equals(signingKind) && (starter == null || !signingOffices.contains(str(starter, "officeId")))) {
                        continue;
                    }
                    JsonObject row = t.deepCopy();
                    row.addProperty("taskId", str(t, "id"));
                    row.addProperty("id", first(str(t, "businessId"), str(t, "id")));
                    row.addProperty("processInstanceId", RecordStore.procInsId(t));
                    // Its start (发起时间) is its signing's first step.
                    List<JsonObject> signingSteps = store.keyed(RecordStore.TASKS, one("procInsId", RecordStore.procInsId(t)));
                    row.addProperty("createDate", str(signingSteps.isEmpty() ? t : signingSteps.get(0), "createDate"));
                    JsonObject business = store.get(str(t, "resource"), str(t, "businessId"));
                    if (!reportStatus.isEmpty() && !reportStatus.equals(str(business, "status"))) {
                        continue;
                    }
                    // The drawer's owner (la) and buyer (bu) names and phones and contract number narrow them by those its signing's records hold;
                    // an intention holds its buyer as its customer (customerName, customerPhone), a deposit the owner.
                    boolean signingHeld = true;
                    Map<String, List<JsonObject>> signingRecords = new LinkedHashMap<>();
                    for (String kind : new String[]{"oa/shIntention", "oa/shEarnest", "oa/shDealReport", str(t, "resource")}) {
                        signingRecords.put(kind, store.keyed(kind, row));
                    }
                    for (String party : new String[]{"laName", "laPhone", "buName", "buPhone", "contractSn"}) {
                        boolean partyHeld = str(r.params, party).isEmpty();
                        for (Map.Entry<String, List<JsonObject>> kind : signingRecords.entrySet()) {
                            for (JsonObject o : kind.getValue()) {
                                partyHeld |= first(str(o, party), str(o, party.replace("oa/shEarnest".equals(kind.getKey()) ? "la" : "bu", "customer"))).contains(str(r.params, party));
                            }
                        }
                        signingHeld &= partyHeld;
                    }
                    if (!signingHeld) {
                        continue;
                    }
                    if (!row.has("house") && business != null) {
                        row.add("house", one("sourceName", str(business, "houseName")));
                        // A deposit keeps its house as house.id.
                        row.getAsJsonObject("house").addProperty("sn", str(store.get("oa/shHouse", houseIdOf(business)), "sn"));
                    }
                    if (t.has("varStatus") && business != null) {
                        // A step of the deal: the row offers the step's form while it waits, the status the process ended at once done.
                        row.addProperty("status", "done".equals(str(t, "status")) ? str(business, "status") : str(t, "varStatus"));
                        row.addProperty("statusLabel", "done".equals(str(t, "status")) ? first(str(business, "statusLabel"), str(t, "statusLabel")) : str(t, "statusLabel"));
                        row.addProperty("dealType", str(business, "dealType"));
                        row.addProperty("dealTypeLabel", dictLabel("om_shDealReport_type", str(business, "dealType")));
                    }
                    if (!row.has("createBy") && starter != null) {
                        row.add("createBy", starter.deepCopy());
                    }
                    // The row names its business type and its agent: its report's 成交人员 (dealUser), else who started it.
                    row.addProperty("businessTypeLabel", first(str(row, "businessTypeLabel"), dictLabel("oa_my_process_business_type", str(row, "businessType"))));
                    row.addProperty("userName", first(first(str(row, "userName"), at(business, "dealUser.name")), str(starter, "name")));
                    if (!row.has("completeStatus")) {
                        row.addProperty("completeStatus", "done".equals(str(t, "status")) ? "1" : "0");
                        row.addProperty("completeStatusLabel", "done".equals(str(t, "status")) ? "已完成" : "未完成");
                    }
                    started.add(row);
                }
                // The drawer's house name and number, starter's name and start dates (发起时间) narrow the rows as well.
                started.removeIf(row -> !str(sub(row, "house"), "sourceName").contains(str(sub(r.params, "house"), "sourceName"))
                        || !str(sub(row, "house"), "sn").contains(str(sub(r.params, "house"), "sn")) || !str(sub(row, "createBy"), "name").contains(str(sub(r.params, "createBy"), "name"))
                        || !inDays(str(row, "createDate"), str(r.params, "startCreateDate"), str(r.params, "endCreateDate")));
                started = RecordStore.filter(started, signingFilters);
                JsonObject myProcesses = page(r, started);
                myProcesses.getAsJsonObject("data").add("myApplyProcess", one("type", str(r.params, "type")));
                return myProcesses;
            case "oa/oaApply/list":
                // Asked for leaves or resignations, my applications of that kind, narrowed by status, leave type and the days they were made in,
                // with the labels and detail path the list shows.
                if ("oa_leave".equals(str(r.params, "applyName")) || "oa_desert".equals(str(r.params, "applyName"))) {
                    String appliedKind = str(r.params, "applyName").replace('_', '/');
                    List<JsonObject> appliedRows = new ArrayList<>();
                    for (JsonObject applied : RecordStore.filter(store.all(appliedKind), one("createById", str(r.user, "id")), true)) {
                        if (inDays(str(applied, "createDate"), str(r.params, "createDateStart"), str(r.params, "createDateEnd")) && (str(r.params, "applyStatus").isEmpty() || str(r.params, "applyStatus").equals(str(applied, "status")))) {
                            JsonObject appliedRow = applied.deepCopy();
                            appliedRow.addProperty("id", str(applied, "procInsId"));
                            appliedRow.addProperty("businessId", str(applied, "id"));
                            appliedRow.addProperty("applyNameLabel", "oa/desert".equals(appliedKind) ? "离职申请" : "");
                            appliedRow.addProperty("applyTypeLabel", dictLabel("oa_leave_type", str(applied, "leaveType")));
                            appliedRow.addProperty("applyStatusLabel", dictLabel("leave_simple_status", str(applied, "status")));
                            appliedRow.addProperty("detailUrl", appliedKind + ("oa/desert".equals(appliedKind) ? "/detail" : "/view"));
                            appliedRows.add(appliedRow);
                        }
                    }
                    return page(r, RecordStore.filter(appliedRows, one("leaveType", str(r.params, "leave.leaveType")), true));
                }
                // My applications; a house application is named by its kind, with its status and the house it is for, and
                // its row carries its process as its id.
                List<JsonObject> myApplies = new ArrayList<>();
                for (JsonObject t : RecordStore.filter(store.all(RecordStore.TASKS), one("startUserId", str(r.user, "id")))) {
                    int kindAt = Arrays.asList(HOUSE_APPLIES).indexOf(str(t, "resource"));
                    JsonObject applied = kindAt < 0 ? null : store.get(str(t, "resource"), str(t, "businessId"));
                    JsonObject myApply = applied == null ? t : t.deepCopy();
                    if (applied != null) {
                        myApply.addProperty("applyName", HOUSE_APPLIES[kindAt + 1]);
                        myApply.addProperty("applyNameLabel", HOUSE_APPLIES[kindAt + 2]);
                        if (str(t, "applyStatus").isEmpty()) {
                            // Its first step, where the applicant may still withdraw it: a sale entrust's is its manager's.
                            myApply.addProperty("applyStatus", kindAt == 0 ? "oa_status_manger" : "diy_first");
                            myApply.addProperty("applyStatusLabel", dictLabels("business_status", "oa_status_leader"));
                        }
                        JsonObject appliedHouse = store.get("oa/shHouse", first(houseIdOf(applied), str(sub(applied, "shHouse"), "id")));
                        if (appliedHouse != null) {
                            myApply.add("shHouse", appliedHouse.deepCopy());
                        }
                        myApply.addProperty("id", first(str(t, "procInsId"), str(t, "id")));
                    }
                    // Type 4 asks for the house applications alone (业务记录), narrowed by kind, status and house name.
                    if (!"4".equals(str(r.params, "applyType")) || applied != null
                            && (str(r.params, "applyName").isEmpty() || str(r.params, "applyName").equals(str(myApply, "applyName")))
                            && (str(r.params, "applyStatus").isEmpty() || str(r.params, "applyStatus").equals(str(myApply, "applyStatus")))
                            && str(sub(myApply, "shHouse"), "sourceName").contains(str(r.params, "shHouseSourceName"))) {
                        myApplies.add(myApply);
                    }
                }
                return page(r, myApplies);
            case "oa/myApplyProcess/list":
            case "act/task/getApplyName":
            case "oa/oaApply/getApplyName":
                return page(r, RecordStore.filter(store.all(RecordStore.TASKS), one("startUserId", str(r.user, "id"))));
            case "act/task/taskList":
                // Asked with a process instance, it is that process's progress: its steps, oldest first, with who holds each and how it closed.
                String progressOf = RecordStore.procInsId(r.params);
                if (!progressOf.isEmpty()) {
                    JsonArray steps = new JsonArray();
                    for (JsonObject t : store.tasks(null, null, null)) {
                        if (progressOf.equals(RecordStore.procInsId(t))) {
                            JsonObject step = t.deepCopy();
                            step.addProperty("taskAssigneeName", str(store.get(USERS, first(str(t, "assignee"), str(t, "startUserId"))), "name"));
                            step.addProperty("finishTime", str(t, "endDate"));
                            step.addProperty("comments", comments(t));
                            steps.add(step);
                        }
                    }
                    return ok(steps);
                }
            case "act/task/todoTask":
            case "act/task/getHistory":
            case "act/task/taskAllList":
                boolean todo = r.rest.endsWith("todoTask") || r.rest.endsWith("taskList");
                String procKey = str(r.params, "procDefKey").replace("_", "").toLowerCase();
                List<JsonObject> taskRows = new ArrayList<>();
                for (JsonObject t : RecordStore.filter(store.all(RecordStore.TASKS), one("status", todo ? "open" : "done"))) {
                    // A step handed on (指派) to a colleague waits on them alone.
                    if (todo && !waitsOn(t, str(r.user, "id"))) {
                        continue;
                    }
                    // Asked for a process named after its record (oa_going_out), only the tasks of that resource (oa/goingOut);
                    // the second-hand deal's chain (sh_deal_process) runs over several records, so it takes them all.
                    if (str(r.params, "procDefKey").startsWith("oa_") && !str(t, "resource").replace("/", "").toLowerCase().equals(procKey)) {
                        continue;
                    }
                    // The task with its record's fields, its record (dataId), applicant (startUser) and the going-out's day and period.
                    JsonObject taskRecord = store.get(str(t, "resource"), str(t, "businessId"));
                    JsonObject taskRow = taskRecord == null ? new JsonObject() : taskRecord.deepCopy();
                    taskRow.addProperty("varStatus", str(taskRow, "status"));
                    for (Map.Entry<String, JsonElement> e : t.entrySet()) {
                        taskRow.add(e.getKey(), e.getValue());
                    }
                    taskRow.addProperty("dataId", str(t, "businessId"));
                    // The row names this task (its record's act, the house of a deal's step by its name).
                    if (taskRow.has("act") && taskRow.get("act").isJsonObject()) {
                        taskRow.getAsJsonObject("act").addProperty("taskId", str(t, "id"));
                        taskRow.getAsJsonObject("act").addProperty("taskName", str(t, "taskName"));
                    }
                    if (!taskRow.has("shHouse") && t.has("sourceName")) {
                        taskRow.add("shHouse", one("sourceName", str(t, "sourceName")));
                    }
                    taskRow.addProperty("processInstanceId", first(str(t, "procInsId"), str(t, "processInstanceId")));
                    taskRow.addProperty("createTime", str(t, "createDate"));
                    // A decided step was last updated when it was decided (the history's 审批时间).
                    taskRow.addProperty("updateDate", first(str(t, "endDate"), str(taskRow, "updateDate")));
                    taskRow.addProperty("goingOutDay", str(taskRow, "statrDate"));
                    taskRow.addProperty("goingOutTime", str(taskRow, "timeLong"));
                    JsonObject starter = one("id", str(t, "startUserId"));
                    starter.addProperty("name", str(t, "startUserName"));
                    starter.addProperty("userName", str(t, "startUserName"));
                    taskRow.add("startUser", starter);
                    // The history rows name the applicant as userName, and its outcome as otherParameter.
                    if (!taskRow.has("userName")) {
                        taskRow.addProperty("userName", str(t, "startUserName"));
                    }
                    taskRow.addProperty("otherParameter", "1".equals(decision(t)) ? "已同意" : "0".equals(decision(t)) ? "已驳回" : "");
                    // A second-hand approval list (pageType) takes the steps of its kind.
                    // A step of the deal that is its applicant's form waits only in the deal's chain (sh_deal_process without a pageType, 二手流程), whose rows open it;
                    // an audit waits on its approval list instead, as the badges count them.
                    if (!str(r.params, "pageType").isEmpty() && (shStep(str(taskRow, "varStatus")) == null || !str(r.params, "pageType").equals(shApprovalPage(str(taskRow, "varStatus"))))
                            || shStep(str(taskRow, "varStatus")) != null
                            && shAudit(str(taskRow, "varStatus")) == ("sh_deal_process".equals(str(r.params, "procDefKey")) && str(r.params, "pageType").isEmpty())) {
                        continue;
                    }
                    // The lists keep the steps of the applicant typed; the history, those its reader decided within the days chosen.
                    if (!str(t, "startUserName").contains(first(str(r.params, "startUserName"), str(r.params, "startUser")))
                            || r.rest.endsWith("getHistory") && (!inDays(str(t, "endDate"), str(r.params, "beginDate"), str(r.params, "endDate")) || !decidedBy(t, str(r.user, "id")))) {
                        continue;
                    }
                    taskRows.add(taskRow);
                }
                return page(r, taskRows);
            case "act/task/taskCount":
            case "oa/oaApply/findCount":
                JsonObject filter = one("status", "open");
                if (r.rest.endsWith("findCount")) {
                    filter.addProperty("startUserId", str(r.user, "id"));
                }
                JsonObject counts = new JsonObject();
                List<JsonObject> open = RecordStore.filter(store.all(RecordStore.TASKS), filter, true);
                // A task assigned to a colleague waits on them alone, as the lists show it.
                open.removeIf(t -> r.rest.endsWith("taskCount") && !waitsOn(t, str(r.user, "id")));
                for (JsonObject t : open) {
                    String res = str(t, "resource"), last = res.substring(res.lastIndexOf('/') + 1);
                    String key = COUNT_KEYS.containsKey(res) ? COUNT_KEYS.get(res) : Character.toLowerCase(last.charAt(0)) + last.substring(1) + "Count";
                    key = r.rest.endsWith("findCount") && APPLY_COUNT_KEYS.containsKey(res) ? APPLY_COUNT_KEYS.get(res) : key;
                    // A second-hand step counts on the badge of the list that offers it: an audit on its approval list's, another on 二手流程's.
                    if (r.rest.endsWith("taskCount") && shStep(str(t, "varStatus")) != null) {
                        key = !shAudit(str(t, "varStatus")) ? "shDealReportCount"
                                : new String[]{"intentionChargeCount", "earnestPayCount", "intentionBackCount", "earnestBackCount", "commissionCount"}[Integer.parseInt(shApprovalPage(str(t, "varStatus"))) - 1];
                    }
                    counts.addProperty(key, String.valueOf((counts.has(key) ? counts.get(key).getAsInt() : 0) + 1));
                }
                counts.addProperty("count", String.valueOf(open.size()));
                return ok(counts);
            case "act/task/checkCompled":
                JsonObject task = store.get(RecordStore.TASKS, first(str(r.params, "taskId"), str(r.params, "id")));
                JsonObject done = new JsonObject();
                done.addProperty("isCompled", task != null && "done".equals(str(task, "status")));
                return ok(done);
            case "act/task/assignTask":
            case "oa/myApplyProcess/batchAssignTask":
                // The batch names its signings by their business records ({list:[{id}]}).
                List<String> batchAssigned = new ArrayList<>();
                if (r.params.has("list") && r.params.get("list").isJsonArray()) {
                    for (JsonElement e : r.params.getAsJsonArray("list")) {
                        batchAssigned.add(str(e.getAsJsonObject(), "id"));
                    }
                }
                for (JsonObject t : store.all(RecordStore.TASKS)) {
                    if (Arrays.asList((str(r.params, "taskId") + "," + str(r.params, "ids") + "," + str(r.params, "id")).split(",")).contains(str(t, "id"))
                            || batchAssigned.contains(first(str(t, "businessId"), str(t, "id")))
                            || (!RecordStore.procInsId(r.params).isEmpty() && RecordStore.procInsId(r.params).equals(str(t, "procInsId")))) {
                        t.addProperty("assignee", first(str(r.params, "assignee"), str(r.params, "userId")));
                        // The colleague it is assigned to gets its to-do.
                        store.todo(t, store.get(str(t, "resource"), str(t, "businessId")), store.get(USERS, str(t, "startUserId")));
                    }
                }
                return ok("");
            case "oa/user/selfCountNew":
            case "oa/user/getSelfMessage":
            case "oa/user/readAllMessage":
                // The user's messages: 1 business, 2 system notice, 3 to-do, 4 operational report.
                JsonObject mine = one("userId", str(r.user, "id"));
                String type = first(str(r.params, "notifyType"), str(r.params, "messageType"));
                if (!type.isEmpty()) {
                    mine.addProperty("notifyType", type);
                }
                for (JsonObject m : RecordStore.filter(store.all(MESSAGES), mine, true)) {
                    // A to-do names its task (taskId:... in common); it is done once the task is closed, or handed on (指派) to another.
                    java.util.regex.Matcher named = Pattern.compile("taskId:([^|]+)").matcher(str(m, "common"));
                    JsonObject itsTask = named.find() ? store.get(RecordStore.TASKS, named.group(1)) : null;
                    if (itsTask != null) {
                        m.addProperty("isCompled", !"open".equals(str(itsTask, "status")) || !waitsOn(itsTask, str(m, "userId")));
                    }
                }
                if (r.rest.endsWith("getSelfMessage")) {
                    if (!str(r.params, "readFlag").isEmpty()) {
                        mine.addProperty("readFlag", str(r.params, "readFlag"));
                    }
                    List<JsonObject> found = new ArrayList<>();
                    for (JsonObject m : RecordStore.filter(store.all(MESSAGES), mine, true)) {
                        if (str(m, "title").contains(str(r.params, "keys"))) {
                            // Asked with isCompled, the to-dos decided (true) or still waiting (false).
                            if (str(r.params, "isCompled").isEmpty() || str(r.params, "isCompled").equals(String.valueOf("true".equals(str(m, "isCompled"))))) {
                                found.add(m);
                            }
                        }
                    }
                    return page(r, found);
                }
                String[] names = {"", "business", "notice", "backlog", "staticsTable"};
                JsonObject unread = new JsonObject();
                for (int i = 1; i < names.length; i++) {
                    unread.addProperty(names[i], 0);
                }
                for (JsonObject m : RecordStore.filter(store.all(MESSAGES), mine, true)) {
                    // A to-do done (its task closed or handed on) waits no more.
                    int t = "0".equals(str(m, "readFlag")) && !"true".equals(str(m, "isCompled")) ? Arrays.asList("1", "2", "3", "4").indexOf(str(m, "notifyType")) + 1 : 0;
                    if (r.rest.endsWith("readAllMessage")) {
                        m.addProperty("readFlag", "1");
                    } else if (t > 0) {
                        unread.addProperty(names[t], unread.get(names[t]).getAsInt() + 1);
                    }
                }
                return r.rest.endsWith("readAllMessage") ? ok("") : ok(unread);
            case "oa/user/getMessageDetail":
                // The message the user opened, read from then on.
                JsonObject opened = store.get(MESSAGES, str(r.params, "oaNotifyId"));
                if (opened == null) {
                    return fail("1", "记录不存在");
                }
                opened.addProperty("readFlag", "1");
                return ok(opened);
            case "oa/playCard/list":
                // The attendance rule the company set (isPlay 0 when none) and the user's punches.
                List<JsonObject> rules = store.all("oa/playCardRule");
                JsonObject card = rules.isEmpty() ? one("isPlay", "0") : rules.get(0).deepCopy();
                card.add("list", array(RecordStore.filter(store.all("oa/playCard"), one("createById", str(r.user, "id")), true)));
                return ok(card);
            case "oa/playCard/play":
                // A location punch (type 2) of the user, with where and when (data, the time of day) it was made; the list counts it.
                JsonObject punch = r.params.deepCopy();
                punch.addProperty("type", "2");
                punch.addProperty("data", RecordStore.now().substring(11));
                return ok(str(store.save(r.resource, punch, str(r.user, "id")), "id"));
            case "oa/playCard/getRules":
                // The same rule as the rules screen shows it; none set is a failure the screen offers to retry.
                return store.all("oa/playCardRule").isEmpty() ? fail("1", "管理员未设置考勤规则") : ok(store.all("oa/playCardRule").get(0));
            case "oa/leave/getLeaveAnnual":
                // The user's annual-leave balance the office keeps; none gives an empty record, which shows no balance.
                List<JsonObject> annual = RecordStore.filter(store.all("oa/leaveAnnual"), one("userId", str(r.user, "id")), true);
                return ok(annual.isEmpty() ? new JsonObject() : annual.get(0));
            case "oa/shDealReport/findSaleRoles":
                // The roles a second-hand deal's performance is split over, as the company set them.
                JsonObject roles = new JsonObject();
                roles.add("roleList", entered(store.all(r.rest)));
                return ok(roles);
            case "oa/borrowMoney/findBoTypeList":
                // The loan types the company offers, paged like a list.
                return page(r, RecordStore.filter(store.all(r.rest), r.params));
            case "oa/borrowMoney/customSave":
                // A loan is saved, and sent for approval when apply is 1; its list names it by the borrower kind, its detail by its number,
                // loan type, project and payment's label.
                r.params.addProperty("objTypeLabel", dictLabel("borrow_object", str(r.params, "objType")));
                sub(r.params, "saleUnit").addProperty("name", str(store.get("om/saleUnit", str(sub(r.params, "saleUnit"), "id")), "name"));
                r.params.addProperty("typeName", str(store.get("oa/borrowMoney/findBoTypeList", str(r.params, "typeId")), "name"));
                r.params.addProperty("payTypeLabel", dictLabel("om_custom_payment", str(r.params, "payType")));
                r.params.addProperty("sn", first(str(r.params, "sn"), first(str(store.get(r.resource, str(r.params, "id")), "sn"), "JK" + RecordStore.now().replaceAll("\\D", ""))));
                JsonObject loan = store.save(r.resource, r.params, str(r.user, "id"));
                if ("1".equals(str(r.params, "apply")) && store.tasks(r.resource, str(loan, "id"), true).isEmpty()) {
                    store.openTask(r.resource, loan, r.user);
                }
                return ok(str(loan, "id"));
            case "oa/paymentApply/ajaxSave":
            case "oa/shHouseFocusApply/ajaxSave":
                // A payment or a house focus application is submitted for approval on the day it is saved; an offset names a payment's items by their ids.
                for (JsonElement payItem : r.params.has("paymentApplyItems") ? r.params.getAsJsonArray("paymentApplyItems") : new JsonArray()) {
                    if (str(payItem.getAsJsonObject(), "id").isEmpty()) {
                        payItem.getAsJsonObject().addProperty("id", RecordStore.newId());
                    }
                }
                if ("oa/paymentApply".equals(r.resource)) {
                    r.params.addProperty("typeLabel", dictLabel("om_custom_payment", str(r.params, "type")));
                }
                JsonObject payment = store.save(r.resource, r.params, str(r.user, "id"));
                if (store.tasks(r.resource, str(payment, "id"), true).isEmpty()) {
                    payment.addProperty("appliDate", RecordStore.now());
                    store.openTask(r.resource, payment, r.user);
                }
                return ok(str(payment, "id"));
            case "om/saleDeal/tableSelect":
                // The deals a rebate may be paid on, whose customer or estate holds the search: row1 the customer, rows the estate, deal date and developer.
                JsonArray dealRows = new JsonArray();
                for (JsonObject rebateDeal : store.all("om/saleDeal")) {
                    if ((str(rebateDeal, "customerName") + str(rebateDeal, "estateName")).contains(str(r.params, "searchKey"))) {
                        JsonObject row = one("id", str(rebateDeal, "id"));
                        row.addProperty("row1", str(rebateDeal, "customerName"));
                        JsonArray dealRowList = new JsonArray();
                        for (String shown : new String[]{str(rebateDeal, "estateName"), str(rebateDeal, "createDate").split(" ")[0], str(rebateDeal, "developer")}) {
                            dealRowList.add(one("row", shown));
                        }
                        row.add("rowList", dealRowList);
                        dealRows.add(row);
                    }
                }
                return ok(dealRows);
            case "oa/paymentApply/checkRuning":
                // A deal's expected rebate and what passed payments returned on it; refused while another payment on it awaits approval.
                java.math.BigDecimal dealRebated = java.math.BigDecimal.ZERO;
                for (JsonObject rebate : store.all(r.resource)) {
                    for (JsonElement rebateItem : rebate.has("paymentApplyItems") ? rebate.getAsJsonArray("paymentApplyItems") : new JsonArray()) {
                        if (str(r.params, "dealId").equals(str(sub(rebateItem.getAsJsonObject(), "saleDeal"), "id")) && !str(rebate, "id").equals(str(r.params, "id"))) {
                            if (RecordStore.AUDITING.equals(str(rebate, "status"))) {
                                return fail("1", "该项目有审批中的返佣申请");
                            }
                            dealRebated = dealRebated.add(RecordStore.PASSED.equals(str(rebate, "status")) ? new java.math.BigDecimal(first(str(rebateItem.getAsJsonObject(), "number"), "0")) : java.math.BigDecimal.ZERO);
                        }
                    }
                }
                JsonObject dealBacks = one("preDealBack", str(store.get("om/saleDeal", str(r.params, "dealId")), "preDealBack"));
                dealBacks.addProperty("dealBack", dealRebated.toPlainString());
                return ok(dealBacks);
            case "oa/paymentApply/applyList":
                // My payments with their status and offsets: a passed one may be offset while one of its items is in no submitted offset.
                // The status filter names the status as the list shows it.
                List<JsonObject> payRows = new ArrayList<>();
                for (JsonObject paid : store.all(r.resource)) {
                    JsonObject payRow = paymentShown(paid);
                    List<JsonObject> paidOffsets = RecordStore.filter(store.all("oa/reverseApply"), one("applyId", str(paid, "id")), true);
                    java.math.BigDecimal reversed = java.math.BigDecimal.ZERO;
                    for (JsonObject paidOffset : paidOffsets) {
                        reversed = reversed.add(RecordStore.PASSED.equals(str(paidOffset, "status")) ? new java.math.BigDecimal(first(str(paidOffset, "reverseAmount"), "0")) : java.math.BigDecimal.ZERO);
                    }
                    payRow.addProperty("reverseListCount", String.valueOf(paidOffsets.size()));
                    payRow.addProperty("reverseRecordFlag", paidOffsets.isEmpty() ? "0" : "1");
                    payRow.addProperty("alreadyReverseAmount", reversed.signum() == 0 ? "" : reversed.toPlainString());
                    payRow.addProperty("allowReverse", RecordStore.PASSED.equals(str(paid, "status")) && offsetRows(paid).toString().contains("\"isDisabled\":\"false\"") ? "1" : "0");
                    payRows.add(payRow);
                }
                return page(r, RecordStore.filter(payRows, r.params));
            case "oa/paymentApply/approval/historyList":
                // The payments I decided, narrowed by their status, applicant, type and the day decided.
                return page(r, narrowed(r.params, approvalRows(r.resource, RecordStore.filter(store.withTasks(r.resource, false), r.params)), true));
            case "oa/paymentApply/view":
                // A payment as its detail and edit form read it: its status and steps, and its items (itemList) with their type and deal.
                JsonObject paymentView = withProgress(generic(r), r.resource);
                JsonObject viewedPayment = store.get(r.resource, str(sub(sub(paymentView, "data"), "paymentApply"), "id"));
                JsonArray viewedItems = new JsonArray();
                for (JsonElement viewedItem : viewedPayment != null && viewedPayment.has("paymentApplyItems") ? viewedPayment.getAsJsonArray("paymentApplyItems") : new JsonArray()) {
                    JsonObject itemShown = viewedItem.getAsJsonObject().deepCopy();
                    itemShown.add("type", store.get("om/paymentApplyType", str(itemShown, "typeId")));
                    JsonObject itemDeal = store.get("om/saleDeal", str(sub(itemShown, "saleDeal"), "id"));
                    if (itemDeal != null) {
                        itemShown.add("saleDeal", itemDeal.deepCopy());
                        sub(itemShown, "saleDeal").addProperty("fullName", str(itemDeal, "estateName"));
                        // A commission return's deal shows what the passed payments returned on it, and those returns.
                        JsonArray dealReturns = paidReturns(str(itemDeal, "id"));
                        java.math.BigDecimal returnedOnDeal = java.math.BigDecimal.ZERO;
                        for (JsonElement dealReturn : dealReturns) {
                            returnedOnDeal = returnedOnDeal.add(new java.math.BigDecimal(first(str(dealReturn.getAsJsonObject(), "backNumber"), "0")));
                        }
                        sub(itemShown, "saleDeal").addProperty("dealBack", returnedOnDeal.toPlainString());
                        itemShown.add("applyList", dealReturns);
                    }
                    viewedItems.add(itemShown);
                }
                if (paymentView.get("data").isJsonObject()) {
                    paymentView.getAsJsonObject("data").add("itemList", viewedItems);
                }
                return paymentView;
            case "oa/reverseApply/reverseSelect":
                // The items of the payment an offset may be applied for.
                JsonObject offsetPayment = store.get("oa/paymentApply", str(r.params, "id"));
                return offsetPayment == null ? fail("1", "记录不存在") : ok(offsetRows(offsetPayment));
            case "oa/reverseApply/form":
                // A new offset of the chosen items of a payment.
                JsonObject offsetFormData = new JsonObject();
                offsetFormData.add("reverseApply", offsetOf(str(r.params, "applyItemIds")));
                return ok(offsetFormData);
            case "oa/reverseApply/edit":
                // An unsubmitted offset reopened in its form: what was stored, with its items' types and total.
                JsonObject editedOffset = store.get(r.resource, str(r.params, "id"));
                if (editedOffset == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject offsetEdit = editedOffset.deepCopy();
                for (Map.Entry<String, JsonElement> offsetPart : offsetOf(str(editedOffset, "applyItemIds")).entrySet()) {
                    if (!offsetEdit.has(offsetPart.getKey())) {
                        offsetEdit.add(offsetPart.getKey(), offsetPart.getValue());
                    }
                }
                JsonObject offsetEditData = new JsonObject();
                offsetEditData.add("reverseApply", offsetEdit);
                return ok(offsetEditData);
            case "oa/reverseApply/isExistEdit":
                // An unsubmitted offset of the same items is overwritten only when the user agrees.
                JsonObject existing = one("status", unsubmittedOffsets(r.params).isEmpty() ? "1" : "0");
                existing.addProperty("tip", "该付款已有未提交的冲账申请，是否覆盖？");
                return ok(existing);
            case "oa/reverseApply/save":
            case "oa/reverseApply/saveAndApply":
                // Covering drops the unsubmitted offsets of the same items; a submitted offset is dated and waits for approval.
                for (JsonObject covered : "1".equals(str(r.params, "isCover")) ? unsubmittedOffsets(r.params) : new ArrayList<JsonObject>()) {
                    store.delete(r.resource, str(covered, "id"));
                }
                if ("saveAndApply".equals(r.word)) {
                    r.params.addProperty("applyDate", RecordStore.now());
                }
                // The applicant, sent as {id}, is kept with the name the rows show.
                sub(r.params, "createBy").addProperty("name", str(store.get(USERS, str(sub(r.params, "createBy"), "id")), "name"));
                return generic(r);
            case "oa/reverseApply/list":
                // The status filter (approvalStatus) counts 1 审批中, 2 已驳回, 3 passed with nothing to pay out, 4 passed and paid out
                // (5 in part), 6 unsubmitted (a draft or withdrawn).
                List<JsonObject> offsetRows = new ArrayList<>();
                for (JsonObject offset : store.all(r.resource)) {
                    JsonObject offsetRow = offsetShown(offset);
                    String offsetStatus = str(offsetRow, "status");
                    offsetRow.addProperty("approvalStatus", offsetStatus.matches("oa_status_edit|oa_status_cancel") ? "6" : "partial_loan".equals(offsetStatus) ? "5"
                            : "oa_status_pass".equals(offsetStatus) ? (number(str(offset, "repairAmount")) > 0 ? "4" : "3") : "oa_status_refuse".equals(offsetStatus) ? "2" : "1");
                    offsetRows.add(offsetRow);
                }
                return page(r, RecordStore.filter(offsetRows, r.params));
            case "oa/reverseApply/view":
                // An offset as its detail reads it: its applicant, its status and its steps.
                JsonObject offsetView = withProgress(generic(r), r.resource);
                JsonObject shownOffset = sub(sub(offsetView, "data"), "reverseApply");
                JsonObject storedOffset = store.get(r.resource, str(shownOffset, "id"));
                if (storedOffset != null) {
                    shownOffset.addProperty("status", str(offsetShown(storedOffset), "status"));
                    JsonObject offsetApplicant = store.get(USERS, str(storedOffset, "createById"));
                    JsonObject offsetBy = one("name", str(offsetApplicant, "name"));
                    offsetBy.addProperty("officeName", str(offsetApplicant, "officeName"));
                    shownOffset.add("createBy", offsetBy);
                    shownOffset.add("typeLabelList", offsetOf(str(storedOffset, "applyItemIds")).get("typeLabelList"));
                }
                return offsetView;
            case "om/shHouseVerify/form":
                // A verification as its approver reads it: the house's name and number beside the request.
                JsonObject verifyView = generic(r);
                JsonObject verifyData = sub(verifyView, "data"), verifiedHouse = sub(verifyData, "shHouse");
                verifyData.addProperty("houseName", str(verifiedHouse, "sourceName"));
                verifyData.addProperty("houseSn", str(verifiedHouse, "sn"));
                return verifyView;
            case "oa/shHouseFocusApply/process":
            case "oa/assetsReturn/process":
            case "oa/assetsReturn/lendProcess":
                // These approve or reject (the lending's payout agrees), as an audit does.
                r.word = "audit";
                return generic(r);
            case "oa/oaReimburse/customSave":
                // A reimbursement is saved, and sent for approval when apply is true; its detail names it by its number and payment's label.
                r.params.addProperty("number", first(str(r.params, "number"), first(str(store.get(r.resource, str(r.params, "id")), "number"), "BX" + RecordStore.now().replaceAll("\\D", ""))));
                r.params.addProperty("payTypeLabel", dictLabel("om_custom_payment", str(r.params, "payType")));
                // Its details name the applicant (user.userName), the cost rows' types and offices, and the loan written off by its number.
                sub(r.params, "user").addProperty("userName", str(r.user, "userName"));
                for (JsonElement cost : r.params.has("costList") ? r.params.getAsJsonArray("costList") : new JsonArray()) {
                    cost.getAsJsonObject().addProperty("typeLabel", dictLabel("oa_custom_account_type", str(cost.getAsJsonObject(), "type")));
                    sub(cost.getAsJsonObject(), "office").addProperty("name", str(store.get(OFFICES, str(sub(cost.getAsJsonObject(), "office"), "id")), "name"));
                }
                sub(r.params, "borrowMoney").addProperty("sn", str(store.get("oa/borrowMoney", str(sub(r.params, "borrowMoney"), "id")), "sn"));
                JsonObject claim = store.save(r.resource, r.params, str(r.user, "id"));
                if ("true".equals(str(r.params, "apply")) && store.tasks(r.resource, str(claim, "id"), true).isEmpty()) {
                    store.openTask(r.resource, claim, r.user);
                }
                return ok(str(claim, "id"));
            case "oa/transferClasses/form":
                // The approvers a shift change may be sent to (masters): the users who hold 我的审批.
                JsonArray masters = new JsonArray();
                for (JsonObject u : store.all(USERS)) {
                    if (u.has("user_menu") && u.get("user_menu").toString().contains("\"work:audit\"")) {
                        JsonObject master = one("userId", str(u, "id"));
                        master.addProperty("userName", str(u, "name"));
                        masters.add(master);
                    }
                }
                JsonObject shiftForm = new JsonObject();
                shiftForm.add("masters", masters);
                return ok(shiftForm);
            case "oa/transferClasses/getDate":
                // The shift the office scheduled for the user; none is an empty string, which asks for no shift change.
                List<JsonObject> shifts = RecordStore.filter(store.all(r.rest), one("userId", str(r.user, "id")), true);
                return ok(shifts.isEmpty() ? "" : str(shifts.get(0), "classes"));
            case "oa/transferClasses/saveList":
                // One application for all its rows: the list shows the days and their count, each row its new shift's label, and it waits for approval.
                JsonObject shiftChange = r.params.deepCopy();
                List<String> days = new ArrayList<>();
                for (com.google.gson.JsonElement day : shiftChange.getAsJsonArray("transferClassesList")) {
                    days.add(str(day.getAsJsonObject(), "toneTime"));
                    day.getAsJsonObject().addProperty("workLabel", dictLabel("oa_transfer_classes", str(day.getAsJsonObject(), "work")));
                }
                shiftChange.addProperty("listCount", String.valueOf(days.size()));
                shiftChange.addProperty("toneTimesFormat", String.join(",", days));
                shiftChange = store.save(r.resource, shiftChange, str(r.user, "id"));
                store.openTask(r.resource, shiftChange, r.user);
                return ok(str(shiftChange, "id"));
            case "oa/stamp/apply":
                // The seal list shows the use type's label and the day of use; the details, the use and original chosen by their names and the applicant (createUser) with their office.
                r.params.addProperty("stampTypeLabel", dictLabel("oa_stamp_apply_stamptype", str(r.params, "stampType")));
                r.params.addProperty("stampTimeFormate", str(r.params, "stampTime").split(" ")[0]);
                r.params.addProperty("useName", str(store.get("oa/stamp/getUse", str(sub(r.params, "use"), "id")), "useName"));
                r.params.addProperty("orginFileName", str(store.get("oa/stamp/ajaxGetStampFile", str(r.params, "orginName")), "name"));
                JsonObject stampUser = one("userName", str(r.user, "userName"));
                stampUser.addProperty("officeName", str(r.user, "officeName"));
                r.params.add("createUser", stampUser);
                return generic(r);
            case "oa/goingOut/save":
                // A going-out is sent for approval as it is saved: its form has no other submit.
                r.word = "apply";
                return generic(r);
            case "oa/goingOut/list":
                // The user's going-outs, whose rows name their state as their detail does (processStatus and its label).
                List<JsonObject> outRows = new ArrayList<>();
                for (JsonObject o : RecordStore.filter(RecordStore.filter(store.all(r.resource), one("createById", str(r.user, "id")), true), r.params)) {
                    JsonObject outRow = stateMachineStatus(o);
                    outRow.addProperty("processStatus", str(outRow, "status"));
                    outRow.addProperty("processStatusLabel", str(outRow, "statusLabel"));
                    outRows.add(outRow);
                }
                return page(r, outRows);
            case "oa/oaReimburse/getPassBorrowList":
                // The applicant's agreed loans with what is left of them (surplusAmount) once the reimbursements
                // not refused or withdrawn have written off their offsetAmount; a reimbursement may write off those with some left.
                JsonObject passedLoan = one("createById", str(r.user, "id"));
                passedLoan.addProperty("status", RecordStore.PASSED);
                JsonArray writable = new JsonArray();
                for (JsonObject passed : RecordStore.filter(store.all("oa/borrowMoney"), passedLoan, true)) {
                    java.math.BigDecimal left = new java.math.BigDecimal(first(str(passed, "totalAmount"), "0"));
                    for (JsonObject writtenOff : store.all("oa/oaReimburse")) {
                        if (str(sub(writtenOff, "borrowMoney"), "id").equals(str(passed, "id")) && !str(writtenOff, "status").matches(RecordStore.REJECTED + "|" + RecordStore.CANCELLED)) {
                            left = left.subtract(new java.math.BigDecimal(first(str(writtenOff, "offsetAmount"), "0")));
                        }
                    }
                    if (left.signum() > 0) {
                        JsonObject offered = passed.deepCopy();
                        offered.addProperty("surplusAmount", left.toPlainString());
                        writable.add(offered);
                    }
                }
                JsonObject passBorrows = new JsonObject();
                passBorrows.add("passBorrowList", writable);
                return ok(passBorrows);
            case "sys/allotMoneyApply/apply":
                // Both the applicant's and the approver's lists show when the transfer was applied for.
                r.params.addProperty("applyTime", RecordStore.now());
                return generic(r);
            case "sys/allotMoneyApply/audit":
                // The cashier's payout joins the transfer's payouts (clList), from the account, on the day and with the voucher given: a part
                // (loanStatus 1, allotCashierLoan) as sent, the transfer staying at the cashier's step; all (0) as the rest of the transfer
                // (allotMoney less what went out before, partAllotMoney), which ends it.
                JsonObject allotPaid = store.get(r.resource, str(r.params, "id"));
                if (allotPaid != null && "oa_cashier_approver".equals(str(allotPaid, "applyState"))) {
                    boolean allotPart = "1".equals(str(r.params, "loanStatus"));
                    JsonObject allotPayout = allotPart ? sub(r.params, "allotCashierLoan").deepCopy() : one("outTime", str(r.params, "outTime"));
                    if (!allotPart) {
                        allotPayout.addProperty("putOutMoney", new java.math.BigDecimal(first(str(r.params, "allotMoney"), "0"))
                                .subtract(new java.math.BigDecimal(first(str(r.params, "partAllotMoney"), "0"))).toPlainString());
                    }
                    allotPayout.add("beneficiaryBank", sub(r.params, "outBeneficiaryBank").deepCopy());
                    allotPayout.addProperty("photo", first(str(r.params, "photo"), str(r.params, "certificatePart")));
                    JsonArray allotPayouts = allotPaid.has("clList") ? allotPaid.getAsJsonArray("clList") : new JsonArray();
                    allotPayouts.add(allotPayout);
                    allotPaid.add("clList", allotPayouts);
                    allotPaid.add("loanStatistics", one("putOutMoney", paidOut(allotPayouts).toPlainString()));
                    if (allotPart) {
                        return ok(str(allotPaid, "id"));
                    }
                }
                return toCashier(r);
            case "oa/oaReimburse/customAudit":
            case "oa/borrowMoney/customAudit":
            case "oa/reverseApply/saveAudit":
            case "oa/backMoneyApply/audit":
                return toCashier(r);
            case "om/distributorBills/applyRecords":
                // Payout applications narrowed as the list asks, and to those whose project, a house or distributor holds the search key.
                List<JsonObject> searchedBills = new ArrayList<>();
                for (JsonObject bill : bills(r.params)) {
                    StringBuilder billText = new StringBuilder(str(bill, "unitName") + "|" + str(bill, "distributorName"));
                    for (JsonElement billItem : bill.has("items") ? bill.getAsJsonArray("items") : new JsonArray()) {
                        billText.append("|").append(str(billItem.getAsJsonObject(), "fullName"));
                    }
                    if (billText.toString().contains(str(r.params, "searchKey"))) {
                        searchedBills.add(bill);
                    }
                }
                return page(r, searchedBills);
            case "om/distributorBills/auditView":
                // A bill paid out in parts (clList) and then in full shows, as the payout made on the bill itself, the rest of what was paid out.
                JsonObject billView = withProgress(generic(r), r.resource);
                JsonObject billData = sub(billView, "data");
                if ("1".equals(str(sub(billData, "distributorBills"), "status")) && billData.has("clList")) {
                    sub(billData, "distributorBills").addProperty("putOutMoney", new java.math.BigDecimal(first(str(sub(billData, "loanStatistics"), "putOutMoney"), "0"))
                            .subtract(paidOut(billData.getAsJsonArray("clList"))).toPlainString());
                }
                return billView;
            case "oa/stamp/detail":
            case "oa/borrowMoney/customView":
            case "oa/travel/customView":
            case "oa/oaReimburse/customView":
                // An application as its applicant's and approvers' detail screens read it: the status they name and its steps.
                return withProgress(generic(r), r.resource);
            case "om/saleCommission/change/brokerage/view":
                // A commission change (dbChange) with its deal, beside the deal's commission (saleCommission) and its steps.
                JsonObject brokerageChange = store.get(r.resource, str(r.params, "id"));
                if (brokerageChange == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject changedDeal = store.get("om/saleDeal", str(sub(brokerageChange, "deal"), "id"));
                JsonObject shownChange = joined(r.resource, brokerageChange.deepCopy());
                shownChange.add("deal", changedDeal == null ? sub(brokerageChange, "deal") : changedDeal.deepCopy());
                List<JsonObject> dealCommissions = RecordStore.filter(store.all("om/saleCommission"), one("dealId", str(sub(shownChange, "deal"), "id")), true);
                JsonObject commission = dealCommissions.isEmpty() ? new JsonObject() : dealCommissions.get(0).deepCopy();
                commission.add("deal", sub(shownChange, "deal"));
                JsonObject changeView = new JsonObject();
                changeView.add("dbChange", shownChange);
                changeView.add("saleCommission", commission);
                changeView.add("taskList", steps(r.resource, str(brokerageChange, "id")));
                return ok(changeView);
            case "om/SalaryReport/list":
                // The salary reports waiting for my approval, with their open task, applicant and headcount.
                List<JsonObject> reportRows = new ArrayList<>();
                for (JsonObject report : narrowed(r.params, approvalRows(r.resource, store.withTasks(r.resource, true)), false)) {
                    List<JsonObject> reportTasks = store.tasks(r.resource, str(report, "id"), true);
                    report.addProperty("taskId", str(reportTasks.get(reportTasks.size() - 1), "id"));
                    report.addProperty("approvalUser", str(sub(report, "createBy"), "name"));
                    report.addProperty("number", String.valueOf(salaryItems(report, new JsonObject()).size()));
                    report.addProperty("status", first(str(report, "statusLabel"), "审批中"));
                    reportRows.add(report);
                }
                return page(r, reportRows);
            case "om/SalaryReport/history":
                // The salary reports I decided, each with its last step: who sent it, the outcome and comment, and when.
                List<JsonObject> decidedReports = new ArrayList<>();
                for (JsonObject decided : narrowed(r.params, approvalRows(r.resource, store.withTasks(r.resource, false)), true)) {
                    JsonObject decidedRow = one("id", str(decided, "id"));
                    decidedRow.addProperty("name", str(decided, "name"));
                    decidedRow.addProperty("startUser", str(sub(decided, "createBy"), "name"));
                    decidedRow.addProperty("beginDate", str(decided, "createDate"));
                    for (String key : new String[]{"taskName", "comment", "endDate", "procInsId", "otherParameter"}) {
                        decidedRow.addProperty(key, str(sub(decided, "act"), key));
                    }
                    decidedReports.add(decidedRow);
                }
                return page(r, decidedReports);
            case "om/SalaryReport/getSumItem":
                // A report's (or one office's) headcount and its gross and paid wages.
                JsonObject sumReport = store.get(r.resource, str(r.params, "id"));
                if (sumReport == null) {
                    return fail("1", "记录不存在");
                }
                java.math.BigDecimal gross = java.math.BigDecimal.ZERO, paidWages = java.math.BigDecimal.ZERO;
                List<JsonObject> sumItems = salaryItems(sumReport, r.params);
                for (JsonObject salaryItem : sumItems) {
                    gross = gross.add(new java.math.BigDecimal(first(str(salaryItem, "grossPay"), "0")));
                    paidWages = paidWages.add(new java.math.BigDecimal(first(str(salaryItem, "realWages"), "0")));
                }
                JsonObject sums = one("name", str(sumReport, "name"));
                sums.addProperty("number", String.valueOf(sumItems.size()));
                sums.addProperty("grossPay", gross.setScale(2).toPlainString());
                sums.addProperty("realWages", paidWages.setScale(2).toPlainString());
                sums.addProperty("isImport", first(str(sumReport, "isImport"), "1"));
                sums.addProperty("realCompanyId", str(sumReport, "realCompanyId"));
                return ok(sums);
            case "om/SalaryReport/salaryStatementItemList":
                // A report's salary rows, narrowed to an office and to the employees whose name holds the one asked.
                JsonObject itemsReport = store.get(r.resource, str(r.params, "id"));
                return page(r, itemsReport == null ? new ArrayList<JsonObject>() : salaryItems(itemsReport, r.params));
            case "om/SalaryReport/exportFile":
                // A report's (or one office's) salary rows written as a spreadsheet (CSV) file, answered as its download path.
                JsonObject exported = store.get(r.resource, str(r.params, "reportId"));
                if (exported == null) {
                    return fail("1", "记录不存在");
                }
                StringBuilder sheet = new StringBuilder("\uFEFF姓名,部门,应发工资,实发工资\n");
                for (JsonObject salaryRow : salaryItems(exported, one("officeId", str(sub(r.params, "office"), "id")))) {
                    sheet.append(str(sub(salaryRow, "user"), "name")).append(',').append(str(sub(salaryRow, "office"), "name")).append(',')
                            .append(str(salaryRow, "grossPay")).append(',').append(str(salaryRow, "realWages")).append('\n');
                }
                String sheetUrl = "/userfiles/salary/" + RecordStore.newId() + ".csv";
                try {
                    Files.createDirectories(files.resolve("userfiles/salary"));
                    Files.write(files.resolve(sheetUrl.substring(1)), sheet.toString().getBytes(StandardCharsets.UTF_8));
                } catch (IOException e) {
                    return fail("1", "导出失败");
                }
                return ok(sheetUrl);
            case "oa/leave/view":
                // A leave as its applicant's detail and edit screens read it: awaiting its leader while in approval, cancelled once withdrawn, with its type's label.
                JsonObject leaveView = withProgress(generic(r), r.resource);
                JsonObject leaveShown = sub(sub(leaveView, "data"), "leave");
                String leaveStatus = str(store.get(r.resource, str(leaveShown, "id")), "status");
                if (RecordStore.AUDITING.equals(leaveStatus) || RecordStore.CANCELLED.equals(leaveStatus)) {
                    leaveShown.addProperty("status", RecordStore.AUDITING.equals(leaveStatus) ? "oa_status_leader" : "oa_status_cancel");
                }
                leaveShown.addProperty("leaveTypeLabel", dictLabel("oa_leave_type", str(leaveShown, "leaveType")));
                // Its approver reads the type as leaveTypeDictLabel and the times to the minute.
                leaveShown.addProperty("leaveTypeDictLabel", str(leaveShown, "leaveTypeLabel"));
                leaveShown.addProperty("startTimeFormat", str(leaveShown, "startTime").replaceAll("( \\d\\d:\\d\\d):\\d\\d$", "$1"));
                leaveShown.addProperty("endTimeFormat", str(leaveShown, "endTime").replaceAll("( \\d\\d:\\d\\d):\\d\\d$", "$1"));
                // Its applicant's detail names who filed it and their office (createUser).
                JsonObject leaveBy = store.get(USERS, str(leaveShown, "createById"));
                JsonObject leaveUser = one("userName", str(leaveBy, "userName"));
                leaveUser.addProperty("specialOfficeName", str(leaveBy, "officeName"));
                leaveShown.add("createUser", leaveUser);
                return leaveView;
            case "oa/desert/detail":
            case "oa/transferClasses/detail":
                // A resignation or shift change with its progress and, as createUser, the user who filed it.
                JsonObject desertView = withProgress(generic(r), r.resource);
                JsonObject desertShown = sub(sub(desertView, "data"), r.resource.substring("oa/".length()));
                JsonObject desertBy = store.get(USERS, str(desertShown, "createById"));
                if (desertBy != null) {
                    JsonObject desertUser = new JsonObject();
                    for (String key : new String[]{"userName", "userNo", "officeName", "positionName", "hireDate"}) {
                        desertUser.addProperty(key, str(desertBy, key));
                    }
                    desertShown.add("createUser", desertUser);
                }
                // Who takes a resignation's commission over and by which rule, as the leader chose them, by name.
                desertShown.addProperty("commissionWinnerName", str(store.get(USERS, str(desertShown, "commissionWinnerId")), "name"));
                desertShown.addProperty("commissionAllocationRuleLabel", dictLabel("oa_allocation_rule", str(desertShown, "commissionAllocationRule")));
                // A resignation in approval waits on its department leader, who hands on its commission.
                if ("oa/desert".equals(r.resource) && RecordStore.AUDITING.equals(str(store.get(r.resource, str(desertShown, "id")), "status"))) {
                    desertShown.addProperty("status", "oa_status_leader");
                }
                return desertView;
            case "oa/attendanceComplaints/list":
                // My attendance complaints, their status (as applyStatus) narrowed by the one asked.
                List<JsonObject> complaintRows = new ArrayList<>();
                for (JsonObject complaint : RecordStore.filter(store.all(r.resource), one("createById", str(r.user, "id")), true)) {
                    JsonObject complaintRow = complaint.deepCopy();
                    complaintRow.addProperty("applyStatus", str(complaint, "status"));
                    complaintRow.addProperty("applyStatusLabel", dictLabel("complaints_simple_status", str(complaint, "status")));
                    complaintRows.add(complaintRow);
                }
                return page(r, RecordStore.filter(complaintRows, one("applyStatus", str(r.params, "applyStatus")), true));
            case "oa/attendanceComplaints/detail":
                // A complaint with its progress and its step as applyStatus, which its applicant's detail reads.
                JsonObject complaintView = withProgress(generic(r), r.resource);
                JsonObject complaintShown = sub(sub(complaintView, "data"), "attendanceComplaints");
                complaintShown.addProperty("applyStatus", str(complaintShown, "status"));
                complaintShown.addProperty("applyStatusLabel", str(complaintShown, "statusLabel"));
                // Both its details read the applicant's name as userException (申请人).
                complaintShown.addProperty("userException", str(sub(complaintShown, "createBy"), "name"));
                return complaintView;
            case "oa/assetsReturn/auditView":
                // An asset application awaiting its approval is wait_apply on its applicant's detail.
                JsonObject assetsView = withProgress(generic(r), r.resource);
                JsonObject assetsShown = sub(sub(assetsView, "data"), "assetsReturn");
                if (RecordStore.AUDITING.equals(str(store.get(r.resource, str(assetsShown, "id")), "status"))) {
                    assetsShown.addProperty("status", "wait_apply");
                }
                return assetsView;
            case "oa/goingOut/view":
                // A going-out as its detail reads it (view): its process status and its steps (actList).
                JsonObject outView = withProgress(generic(r), r.resource);
                JsonObject outShown = sub(sub(outView, "data"), "goingOut");
                outShown.addProperty("processStatus", str(outShown, "status"));
                outShown.addProperty("processStatusLabel", str(outShown, "statusLabel"));
                if (outView.get("data").isJsonObject()) {
                    outView.getAsJsonObject("data").add("view", outShown);
                    outView.getAsJsonObject("data").add("actList", outView.getAsJsonObject("data").get("taskList"));
                }
                return outView;
            case "om/distributorBills/audit":
                // A partial payout (loanStatus 1) that leaves some unpaid joins the bill's payouts (clList); the bill stays partial_loan at the
                // cashier's step until all is paid out, when what was paid out (loanStatistics) is the whole bill.
                JsonObject billPaid = store.get(r.resource, str(r.params, "id"));
                // The audit names the bill's invoices (distributorBillsRegister) by id, and leaves them as they are.
                r.params.remove("distributorBillsRegister");
                if ("1".equals(str(r.params, "loanStatus")) && billPaid != null) {
                    JsonArray payouts = billPaid.has("clList") ? billPaid.getAsJsonArray("clList") : new JsonArray();
                    JsonObject payout = sub(r.params, "distributorCashierLoan");
                    java.math.BigDecimal lent = paidOut(payouts).add(new java.math.BigDecimal(first(str(payout, "putOutMoney"), "0")));
                    billPaid.add("loanStatistics", one("putOutMoney", lent.toPlainString()));
                    if (lent.compareTo(new java.math.BigDecimal(first(str(billPaid, "putOutMoney"), "0"))) < 0) {
                        payouts.add(payout.deepCopy());
                        billPaid.add("clList", payouts);
                        billPaid.addProperty("status", "partial_loan");
                        return ok(str(billPaid, "id"));
                    }
                    // The payout that pays the rest is made on the bill itself, as 全部放款's is: its day, voucher and bank.
                    r.params.addProperty("outTime", str(payout, "outTime"));
                    r.params.addProperty("photo", str(payout, "certificate"));
                    r.params.add("beneficiaryBank", sub(payout, "beneficiaryBank"));
                }
                JsonObject billAudited = toCashier(r);
                if (billPaid != null && RecordStore.PASSED.equals(str(billPaid, "status"))) {
                    billPaid.add("loanStatistics", one("putOutMoney", str(billPaid, "putOutMoney")));
                }
                return billAudited;
            case "om/distributorBills/distributorLocan":
                // The distributor loans page (findAppLoanPage) with the invoice, paid-out and still-due totals of the matching bills.
                List<JsonObject> loans = bills(r.params);
                double invoiced = 0, paidOut = 0;
                for (JsonObject o : loans) {
                    invoiced += o.has("distributorBillsRegister") ? number(str(o.getAsJsonObject("distributorBillsRegister"), "totalAmount")) : 0;
                    paidOut += o.has("distributorCashierLoan") ? number(str(o.getAsJsonObject("distributorCashierLoan"), "putOutMoney")) : 0;
                }
                JsonObject loanPage = page(r, loans);
                JsonObject loanTotals = new JsonObject();
                loanTotals.add("distributorBillsRegister", one("totalAmount", String.valueOf(invoiced)));
                loanTotals.add("distributorCashierLoan", one("putOutMoney", String.valueOf(paidOut)));
                loanTotals.addProperty("processOutMoney", String.valueOf(invoiced - paidOut));
                JsonObject loanData = new JsonObject();
                loanData.add("findAppLoanPage", loanPage.getAsJsonObject("data").get("list"));
                loanData.add("statistics", loanTotals);
                loanPage.add("data", loanData);
                return loanPage;
            case "om/distributorBills/view":
                // A distributor loan as its detail reads it: the bill under data, its applicant also its invoices' (申请人), beside its payouts
                // (clList): the partial ones and, once it is paid in full, the rest paid on the bill itself; and what they came to (allMoney).
                JsonObject loanBill = view(r, r.resource, str(r.params, "id"));
                if (!loanBill.get("data").isJsonObject()) {
                    return loanBill;
                }
                loanBill = joined(r.resource, loanBill.getAsJsonObject("data"));
                JsonObject loanRegister = sub(loanBill, "distributorBillsRegister");
                if (!loanRegister.has("createBy") && loanBill.has("createBy")) {
                    loanRegister.add("createBy", loanBill.get("createBy"));
                }
                JsonArray loanPayouts = loanBill.has("clList") ? loanBill.getAsJsonArray("clList").deepCopy() : new JsonArray();
                String lentOut = first(str(sub(loanBill, "loanStatistics"), "putOutMoney"), "0");
                java.math.BigDecimal rest = new java.math.BigDecimal(lentOut).subtract(paidOut(loanPayouts));
                if (RecordStore.PASSED.equals(str(loanBill, "status")) && rest.signum() > 0) {
                    JsonObject restPaid = one("putOutMoney", rest.toPlainString());
                    restPaid.addProperty("outTime", str(loanBill, "outTime"));
                    restPaid.addProperty("certificate", str(loanBill, "photo"));
                    restPaid.add("beneficiaryBank", sub(loanBill, "beneficiaryBank"));
                    loanPayouts.add(restPaid);
                }
                JsonObject loanView = new JsonObject();
                loanView.add("data", loanBill);
                loanView.add("clList", loanPayouts);
                loanView.addProperty("allMoney", lentOut);
                return ok(loanView);
            case "om/warrants/viewSimple":
                // The warrant with its progress history (items, newest first).
                JsonObject viewedWarrant = store.get(r.resource, str(r.params, "id"));
                if (viewedWarrant == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject warrantView = new JsonObject();
                warrantView.add("warrants", viewedWarrant);
                return ok(warrantView);
            case "om/shDeal/list":
                // The deals (二手成交) 筛选 keeps: by their own fields, their report's (the contract number, the parties' names)
                // and their house's (the estate, the building's name, the unit and the number).
                List<JsonObject> deals = new ArrayList<>();
                for (JsonObject deal : RecordStore.filter(store.all(r.resource), r.params)) {
                    JsonObject dealHouse = store.get("oa/shHouse", str(sub(sub(deal, "report"), "house"), "id"));
                    JsonObject[][] parts = {{sub(deal, "report"), sub(r.params, "report")}, {dealHouse == null ? new JsonObject() : dealHouse, sub(r.params, "shHouse")},
                            {sub(dealHouse, "building"), sub(sub(r.params, "shHouse"), "building")}};
                    boolean kept = true;
                    for (JsonObject[] part : parts) {
                        kept &= !RecordStore.filter(Collections.singletonList(part[0]), part[1]).isEmpty();
                    }
                    if (kept) {
                        deals.add(deal);
                    }
                }
                return page(r, deals);
            case "oa/shDealReport/warrantsDetail":
                // A deal's warrant (签约详情 → 权证进度): the one its report's process made.
                JsonObject warrantedReport = store.get("oa/shDealReport", str(r.params, "id"));
                if (warrantedReport == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject dealWarrant = new JsonObject();
                for (JsonObject w : RecordStore.filter(store.all("om/warrants"), one("mainFlowInstId", RecordStore.procInsId(warrantedReport)), true)) {
                    dealWarrant.add("warrants", w);
                }
                return ok(dealWarrant);
            case "om/warrants/assignTaskSimple":
                // The warrant goes to the chosen handler (userID) as its warrantsStaff.
                JsonObject assignedWarrant = store.get(r.resource, str(r.params, "id"));
                JsonObject handler = store.get(USERS, str(r.params, "userID"));
                if (assignedWarrant == null || handler == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject warrantsStaff = one("id", str(handler, "id"));
                warrantsStaff.addProperty("name", str(handler, "name"));
                assignedWarrant.add("warrantsStaff", warrantsStaff);
                return ok(str(assignedWarrant, "id"));
            case "om/warrants/saveType":
                // The chosen type (with its transfer terms) takes a warrant waiting for one on to its progress steps.
                JsonObject typedWarrant = r.params.deepCopy();
                if (store.get(r.resource, str(typedWarrant, "id")) == null) {
                    return fail("1", "记录不存在");
                }
                return ok(str(store.save(r.resource, warrantTyped(typedWarrant), str(r.user, "id")), "id"));
            case "om/warrants/saveFollow":
                // A progress step: the warrant takes the chosen status, and the step (status, remark, photos, who and
                // when) goes to the top of its history.
                JsonObject followedWarrant = store.get(r.resource, str(r.params, "id"));
                if (followedWarrant == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject warrantStep = r.params.has("warrantsItem") ? r.params.getAsJsonObject("warrantsItem").deepCopy() : new JsonObject();
                JsonObject stepBy = one("id", str(r.user, "id"));
                stepBy.addProperty("name", str(r.user, "name"));
                warrantStep.add("createBy", stepBy);
                warrantStep.addProperty("createDate", RecordStore.now());
                JsonArray warrantSteps = new JsonArray();
                warrantSteps.add(warrantStep);
                if (followedWarrant.has("items") && followedWarrant.get("items").isJsonArray()) {
                    warrantSteps.addAll(followedWarrant.getAsJsonArray("items"));
                }
                followedWarrant.add("items", warrantSteps);
                followedWarrant.addProperty("statusLabel", str(warrantStep, "status"));
                return ok(str(followedWarrant, "id"));
            case "oa/goingOut/getRules":
            case "oa/stamp/getUse":
            case "oa/stamp/ajaxGetStampType":
            case "oa/stamp/ajaxGetStampFile":
            case "oa/distributorBillsRegister/getDict":
            case "om/warrants/getWarrantsStatusList":
                // Company settings no screen writes (going-out periods, seal uses, seals, originals, register and warrant
                // statuses), held in the seed under their path.
                return ok(entered(RecordStore.filter(store.all(r.rest), r.params)));
            case "sys/stateMachineData/getAllList":
                // The custom (state-machine) processes with their open counts, each of the applications on its own form;
                // mode 1 counts my applications, mode 2 my approvals.
                JsonObject machines = new JsonObject();
                machines.addProperty("type", str(r.params, "mode"));
                JsonArray processes = new JsonArray();
                for (JsonObject m : store.all("sys/stateMachine")) {
                    JsonObject open1 = one("status", "open");
                    open1.addProperty("resource", str(m, "resource"));
                    if ("1".equals(str(r.params, "mode"))) {
                        open1.addProperty("startUserId", str(r.user, "id"));
                    }
                    int onForm = 0;
                    for (JsonObject t : RecordStore.filter(store.all(RecordStore.TASKS), open1, true)) {
                        onForm += str(m, "id").equals(str(store.get(str(m, "resource"), str(t, "businessId")), "commonProId")) ? 1 : 0;
                    }
                    JsonObject p = m.deepCopy();
                    p.addProperty("processNum", String.valueOf(onForm));
                    processes.add(p);
                }
                machines.add("list", processes);
                return ok(machines);
            case "sys/stateMachineData/form":
                // The form the company set up for a custom process: its fields, under the process's id.
                JsonObject commonForm = store.get("sys/stateMachine", str(r.params, "id"));
                if (commonForm == null) {
                    return fail("1", "表单不存在");
                }
                commonForm = commonForm.deepCopy();
                commonForm.addProperty("commonProId", str(commonForm, "id"));
                return ok(commonForm);
            case "sys/stateMachineData/save":
                // An application on a custom form: the filled fields (parameterJson) in their order become its list and the
                // lines its list row shows, and it goes for approval.
                List<JsonObject> commonFields = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(str(r.params, "parameterJson")).getAsJsonObject().entrySet()) {
                    commonFields.add(e.getValue().getAsJsonObject());
                }
                commonFields.sort((a, b) -> pageParam(a, "sort", 1) - pageParam(b, "sort", 1));
                List<String> commonLines = new ArrayList<>();
                for (JsonObject f : commonFields) {
                    commonLines.add(str(f, "content") + "：" + str(f, "value"));
                }
                JsonObject commonApply = one("commonProId", str(r.params, "selectId"));
                // The form, also under the name its approval lists ask by.
                commonApply.addProperty("selectId", str(r.params, "selectId"));
                commonApply.addProperty("stateMachineContentId", str(r.params, "stateMachineContentId"));
                commonApply.addProperty("sn", "TY" + RecordStore.now().replaceAll("\\D", ""));
                commonApply.add("updateBy", one("name", str(r.user, "name")));
                commonApply.add("list", array(commonFields));
                commonApply.addProperty("mobileViewJson", String.join("\n", commonLines));
                commonApply = store.save("sys/stateMachineData", commonApply, str(r.user, "id"));
                store.openTask("sys/stateMachineData", commonApply, r.user);
                return ok(str(commonApply, "id"));
            case "sys/stateMachineData/getDocuments":
                // The documents a form's field may name: my applications on the custom process the field gives (type), by number.
                JsonObject documentsOf = one("commonProId", str(r.params, "type"));
                documentsOf.addProperty("createById", str(r.user, "id"));
                JsonArray documents = new JsonArray();
                for (JsonObject a : RecordStore.filter(store.all("sys/stateMachineData"), documentsOf, true)) {
                    JsonObject document = one("id", str(a, "id"));
                    document.addProperty("name", str(a, "sn"));
                    documents.add(document);
                }
                return ok(documents);
            case "sys/stateMachineData/applyList":
                // My applications on one custom process with the status each shows; a status filter names its label in the
                // dictionary. The add button shows while the process has its form.
                JsonObject commonMine = one("commonProId", str(r.params, "commonProId"));
                commonMine.addProperty("createById", str(r.user, "id"));
                List<JsonObject> commonApplies = new ArrayList<>();
                for (JsonObject a : RecordStore.filter(store.all("sys/stateMachineData"), commonMine, true)) {
                    JsonObject shown = stateMachineStatus(a);
                    if (str(r.params, "status").isEmpty() || str(r.params, "status").equals(str(shown, "status"))) {
                        commonApplies.add(shown);
                    }
                }
                JsonObject commonPage = page(r, commonApplies);
                if (store.get("sys/stateMachine", str(r.params, "commonProId")) != null) {
                    commonPage.getAsJsonObject("data").addProperty("stateMachineContent", str(r.params, "commonProId"));
                }
                return commonPage;
            case "sys/stateMachineData/view":
                // The application as its detail reads it (data.stateMachineData), its status named as the list names it, with its steps (taskList).
                return withProgress(view(r, r.resource, str(r.params, "id")), r.resource);
            case "sys/allotMoneyApply/view":
                // A new transfer (no id) opens on an empty application; a stored one as its detail reads it.
                if (str(r.params, "id").isEmpty()) {
                    JsonObject newAllot = new JsonObject();
                    newAllot.add("allotMoneyApply", new JsonObject());
                    return ok(newAllot);
                }
                // Its state (applyState) and steps, as for the other applications.
                JsonObject allotView = withProgress(view(r, r.resource, str(r.params, "id")), r.resource);
                if (allotView.get("data").isJsonObject()) {
                    JsonObject allot = sub(sub(allotView, "data"), "allotMoneyApply"), outBank = sub(allot, "outBeneficiaryBank");
                    allot.addProperty("applyState", str(allot, "status"));
                    // The approver's screens read the outgoing account also flat (outBankId, outBankName...).
                    String[][] flat = {{"outBankId", "id"}, {"outBankName", "name"}, {"outBankCard", "card"}, {"outBankBranch", "branch"}, {"outAccountName", "accountName"}};
                    for (String[] pair : flat) {
                        allot.addProperty(pair[0], str(outBank, pair[1]));
                    }
                    // Its payouts, and what they total, beside it.
                    for (String paidPart : new String[]{"clList", "loanStatistics"}) {
                        if (allot.has(paidPart)) {
                            allotView.getAsJsonObject("data").add(paidPart, allot.get(paidPart));
                        }
                    }
                }
                return allotView;
            case "sys/allotMoneyApply/checkBankCard":
                // The company's bank account with the typed card, num telling whether there is one.
                List<JsonObject> cardBanks = RecordStore.filter(store.all("sys/beneficiaryBank"), one("card", str(r.params, "card")), true);
                JsonObject cardBank = cardBanks.isEmpty() || str(r.params, "card").isEmpty() ? new JsonObject() : cardBanks.get(0).deepCopy();
                cardBank.addProperty("num", String.valueOf(cardBank.size() == 0 ? 0 : cardBanks.size()));
                return ok(cardBank);
            case "om/paymentApplyType/getCompany":
                // The payment types the company set, as a list.
                JsonObject payTypes = new JsonObject();
                payTypes.add("list", array(store.all("om/paymentApplyType")));
                return ok(payTypes);
            case "om/customerAnalysisList/getRecommendQRCode":
                // The recommendation link as a picture (the stand-in draws the link rather than a QR pattern).
                JsonObject code = new JsonObject();
                code.addProperty("userName", str(r.user, "name"));
                try {
                    code.addProperty("src", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(
                            png("/recommend?userId=" + str(r.user, "id"))));
                } catch (IOException e) {
                    return fail("1", "生成失败");
                }
                return ok(code);
            case "oa/houseShareHistory/shareQRCode":
                // The share is kept; the poster's code is a picture of the house's share link (the stand-in draws the link
                // rather than a QR pattern), with the company's share mark-up (houseShareParam, in %).
                JsonObject share = store.save(r.resource, r.params, str(r.user, "id"));
                JsonObject poster = one("houseShareParam", str(store.get(OFFICES, str(r.user, "companyId")), "houseShareParam"));
                try {
                    poster.addProperty("qrCode", "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(
                            png("/share?id=" + str(share, "id"))));
                } catch (IOException e) {
                    return fail("1", "生成失败");
                }
                return ok(poster);
            case "oa/myApplyProcess/getOfficeIds":
                JsonObject process = new JsonObject();
                process.addProperty("officeIds", "true".equals(str(r.user, "masterOffices")) ? str(r.user, "officeId") : "");
                JsonObject officeIds = new JsonObject();
                officeIds.add("myApplyProcess", process);
                return ok(officeIds);
            case "oa/saleCustomerFiling/addFiling":
            case "oa/saleCustomerFiling/updateFiling":
            case "oa/saleCustomerFiling/receive":
            case "oa/saleCustomerFiling/pass":
            case "oa/saleCustomerFiling/reject":
                // A filing waits to be received, is received, then passed (valid) or rejected
                // (invalid); filing it again puts it back to wait. The names come from the project
                // and the customer it names.
                JsonObject filing = r.params.deepCopy();
                String step = r.word.endsWith("Filing") ? "pending" : "receive".equals(r.word) ? "received" : "pass".equals(r.word) ? "valid" : "invalid";
                filing.addProperty("status", step);
                filing.addProperty("statusLabel", "pending".equals(step) ? "待接收" : "received".equals(step) ? "已接收" : "valid".equals(step) ? "有效" : "无效");
                if (r.word.endsWith("Filing")) {
                    filing.addProperty("unitName", str(store.get("om/saleUnit", str(filing, "unitId")), "name"));
                    JsonObject filedCustomer = store.get("oa/saleCustomer", str(filing, "customerId"));
                    filing.addProperty("customerName", str(filedCustomer, "name"));
                    filing.addProperty("customerGenderLabel", sexLabel(str(filedCustomer, "sex")));
                    filing.addProperty("filingUserId", str(r.user, "id"));
                    // It is numbered and dated when filed, and names who filed it.
                    JsonObject filedBefore = store.get(r.resource, str(filing, "id"));
                    filing.addProperty("sn", first(str(filedBefore, "sn"), "BB" + RecordStore.now().replaceAll("\\D", "")));
                    filing.addProperty("filingDate", RecordStore.now());
                    filing.add("createBy", filedBefore == null ? userInfo(r.user) : filedBefore.get("createBy"));
                } else if (store.get(r.resource, str(filing, "id")) == null) {
                    return fail("1", "记录不存在");
                } else {
                    boolean received = "receive".equals(r.word);
                    filing.add(received ? "receivRemarks" : "auditorRemarks", filing.remove("remarks"));
                    // Who received it and who passed or rejected it, and when.
                    filing.addProperty(received ? "receiverId" : "auditorId", str(r.user, "id"));
                    filing.addProperty(received ? "receiverName" : "auditorName", str(r.user, "name"));
                    filing.addProperty(received ? "receivDate" : "auditorDate", RecordStore.now());
                }
                return ok(str(store.save(r.resource, filing, str(r.user, "id")), "id"));
            case "oa/saleCustomerFiling/undoFiling":
                // The filings still to be handled: waiting to be received, or received and waiting to pass.
                List<JsonObject> undone = new ArrayList<>();
                for (JsonObject f : RecordStore.filter(store.all(r.resource), r.params)) {
                    if ("pending".equals(str(f, "status")) || "received".equals(str(f, "status"))) {
                        undone.add(f);
                    }
                }
                return page(r, undone);
            case "oa/saleCustomerFiling/completeView":
                // The viewing (带看) of a valid filing, with its confirmation sheet, is kept as the filing's look, with who made it.
                JsonObject viewedFiling = store.get(r.resource, str(r.params, "id"));
                if (viewedFiling == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject filedLook = one("unitName", str(viewedFiling, "unitName"));
                filedLook.addProperty("sn", "DK" + RecordStore.now().replaceAll("\\D", ""));
                filedLook.addProperty("cusName", str(viewedFiling, "customerName"));
                filedLook.addProperty("cusPhone", str(viewedFiling, "customerTel"));
                filedLook.addProperty("customerId", str(viewedFiling, "customerId"));
                filedLook.addProperty("cusGenderLabel", str(viewedFiling, "customerGenderLabel"));
                filedLook.addProperty("officeName", str(r.user, "officeName"));
                filedLook.add("createBy", userInfo(r.user));
                filedLook.addProperty("lookDate", str(r.params, "lookDate"));
                filedLook.addProperty("remarks", str(r.params, "lookRemarks"));
                filedLook.addProperty("confirmBill", str(r.params, "lookConfirmBill"));
                JsonObject filingLook = r.params.deepCopy();
                filingLook.addProperty("id", str(store.save("oa/saleCustomerLook", filedLook, str(r.user, "id")), "id"));
                JsonObject lookedFiling = one("id", str(viewedFiling, "id"));
                lookedFiling.add("customerLook", filingLook);
                return ok(str(store.save(r.resource, lookedFiling, str(r.user, "id")), "id"));
            case "oa/saleCustomerFiling/viewLook":
                // A filing's look, with who made it.
                JsonObject lookRecord = store.get("oa/saleCustomerLook", str(r.params, "id"));
                if (lookRecord == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject lookView = lookRecord.deepCopy();
                JsonObject looker = one("id", str(lookRecord, "createById"));
                looker.addProperty("name", str(store.get(USERS, str(lookRecord, "createById")), "name"));
                lookView.add("createBy", looker);
                JsonObject lookData = new JsonObject();
                lookData.add("saleCustomerLook", lookView);
                return ok(lookData);
            case "om/saleUnit/batchsaveDutyOffice":
            case "om/saleUnit/saveDutyOffice":
            case "oa/distributor/distributorOwnerSelectSave":
                // The sent fields go on each of the records the ids name: the projects' duty
                // departments or people, the distributors' owner.
                JsonObject duty = r.params.deepCopy();
                duty.remove("ids");
                if (duty.has("distributorOwner")) {
                    duty.addProperty("distributorOwnerName", str(store.get(USERS, str(duty, "distributorOwner")), "name"));
                }
                List<JsonObject> assigned = store.keyed(r.resource, r.params);
                for (JsonObject o : assigned) {
                    if (duty.has("officeNames") && !str(o, "officeNames").equals(str(duty, "officeNames"))) {
                        // A project's new duty department goes into its history.
                        JsonObject dutyChange = one("associationKey", "ID_" + str(o, "id"));
                        dutyChange.addProperty("typeLabel", "责任部门");
                        dutyChange.addProperty("beforeValue", str(o, "officeNames"));
                        dutyChange.addProperty("afterValue", str(duty, "officeNames"));
                        dutyChange.addProperty("detailValue", "责任部门:" + str(o, "officeNames") + "-->" + str(duty, "officeNames"));
                        dutyChange.add("createBy", userInfo(r.user));
                        store.save("om/saleUnitInfoHistory", dutyChange, str(r.user, "id"));
                    }
                    duty.addProperty("id", str(o, "id"));
                    store.save(r.resource, duty, str(r.user, "id"));
                }
                return assigned.isEmpty() ? fail("1", "记录不存在") : ok("");
            case "oa/saleDealReport/form":
                if (!str(r.params, "id").isEmpty()) {
                    // A report being edited: the split is made again over the company's sale roles.
                    JsonObject editedReport = generic(r);
                    if (editedReport.get("data").isJsonObject()) {
                        editedReport.getAsJsonObject("data").add("saleRoles", entered(store.all("om/saleRole")));
                        editedReport.getAsJsonObject("data").add("otherSaleRoles", new JsonArray());
                    }
                    return editedReport;
                }
                // A new report: whether the company lets house numbers be typed is the company's setting.
                JsonObject newReport = one("isSupportAddRoomNumber", str(store.get(OFFICES, str(r.user, "companyId")), "isSupportAddRoomNumber"));
                newReport.addProperty("linkage", false);
                // The split's roles are the company's sale roles.
                newReport.add("saleRoles", entered(store.all("om/saleRole")));
                newReport.add("otherSaleRoles", new JsonArray());
                return ok(newReport);
            case "om/saleUnit/companySave":
                // A project saved from the company's form belongs, when new, to the user's company; it shows its status by label.
                JsonObject companyProject = r.params.deepCopy();
                if (store.get(r.resource, str(companyProject, "id")) == null) {
                    companyProject.add("company", one("id", str(r.user, "companyId")));
                }
                enteredBy(r.resource, companyProject, r.user);
                companyProject.addProperty("initiateStatusLabel", dictLabel("om_saUnit_status", str(companyProject, "initiateStatus")));
                return ok(str(store.save(r.resource, companyProject, str(r.user, "id")), "id"));
            case "om/saleUnitInfo/isExistSaleUnitInfo":
                // A project takes one record of terms of each type: the picker refuses a project that holds terms of the type sent.
                return RecordStore.filter(store.all(r.resource), withoutKeys(r.params), true).isEmpty() ? ok(new JsonPrimitive(true)) : fail("1", "该项目已有此类型的信息，请勿重复添加");
            case "om/saleUnitInfo/save":
                // My terms on a project are listed (我的) with the project's status and area, their channel types and expand type.
                JsonObject myTerms = r.params.deepCopy();
                JsonObject termsUnit = store.get("om/saleUnit", str(myTerms, "saleUnitId"));
                myTerms.addProperty("saleUnitInitiateStatus", str(termsUnit, "initiateStatus"));
                myTerms.addProperty("saleUnitInitiateStatusLabel", str(termsUnit, "initiateStatusLabel"));
                myTerms.addProperty("saleUnitAscriptionArea", str(termsUnit, "ascriptionArea"));
                List<String> termsTypes = new ArrayList<>();
                for (JsonElement channel : myTerms.has("bindSaleUnitTypeList") ? myTerms.getAsJsonArray("bindSaleUnitTypeList") : new JsonArray()) {
                    termsTypes.add(str(channel.getAsJsonObject(), "type"));
                }
                myTerms.addProperty("saleUnitType", String.join("|", termsTypes));
                myTerms.addProperty("expandTypeLabel", dictLabel("om_saleUnit_expand_type", str(myTerms, "expandType")));
                enteredBy(r.resource, myTerms, r.user);
                return ok(str(store.save(r.resource, myTerms, str(r.user, "id")), "id"));
            case "om/saleUnit/findDunUnitList":
                // The projects with their houses' commissions: how many there are (dunCount), and how many have reached
                // their commission (canCommission 1).
                List<JsonObject> dunUnits = new ArrayList<>();
                for (JsonObject u : RecordStore.filter(store.all(r.resource), r.params)) {
                    List<JsonObject> unitCommissions = RecordStore.filter(store.all("om/saleCommission"), one("unitId", str(u, "id")), true);
                    JsonObject dunUnit = u.deepCopy();
                    dunUnit.addProperty("dunCount", String.valueOf(unitCommissions.size()));
                    dunUnit.addProperty("canCommissionCount", String.valueOf(RecordStore.filter(unitCommissions, one("canCommission", "1"), true).size()));
                    // Its last commission follow-up (追佣维护): what it said and when.
                    for (JsonObject f : RecordStore.filter(store.all("oa/commissionFllow"), one("saleUnitId", str(u, "id")), true)) {
                        dunUnit.addProperty("commissionFlowContent", str(f, "defails"));
                        dunUnit.addProperty("commissionFlowDate", str(f, "createDate"));
                    }
                    dunUnits.add(dunUnit);
                }
                return page(r, dunUnits);
            case "oa/saleDealReport/audit":
                // A decided report takes its own statuses: agreed 3 审核通过 (making its deal), returned or rejected 4 已驳回.
                JsonObject reportAudit = generic(r);
                String reportFlag = first(str(sub(r.params, "act"), "flag"), str(r.params, "flag"));
                for (JsonObject o : store.keyed(r.resource, r.params)) {
                    o.addProperty("status", "0".equals(reportFlag) || "2".equals(reportFlag) ? "4" : "3");
                    o.addProperty("statusLabel", dictLabel("om_sale_report_status", str(o, "status")));
                    // A report turned down reads the approver's remark as its reason.
                    if ("4".equals(str(o, "status"))) {
                        o.addProperty("refuseNote", first(str(sub(r.params, "act"), "comment"), str(r.params, "comment")));
                    }
                    dealFollows(o, true);
                }
                return reportAudit;
            case "oa/saleDealReport/ajaxChange":
                // A passed report asked back (5 待退回, with its reason) or kept after all (3 审核通过) shows that status's label; its deal follows.
                JsonObject askedBack = r.params.deepCopy();
                askedBack.addProperty("statusLabel", dictLabel("om_sale_report_status", str(askedBack, "status")));
                return store.get(r.resource, str(askedBack, "id")) == null ? fail("1", "记录不存在") : ok(str(dealFollows(store.save(r.resource, askedBack, str(r.user, "id")), false), "id"));
            case "oa/saleDealReport/groupCompanyList":
                // The group's companies a picker offers ({id, name}): the user's company and those below it.
                JsonArray groupCompanies = new JsonArray();
                for (JsonObject company : group(str(r.user, "companyId"))) {
                    JsonObject named = one("id", str(company, "id"));
                    named.addProperty("name", str(company, "name"));
                    groupCompanies.add(named);
                }
                return ok(groupCompanies);
            case "oa/saleDealReport/list":
            case "oa/saleDealReport/officeList":
            case "oa/saleDeal/list":
            case "oa/saleDeal/officeList":
                // The report and deal lists keep those dealt (dealDate) within the 成交时间 sent (beginDate to endDate), and total
                // the houses' area and contract price of what they hold.
                List<JsonObject> listedReports = RecordStore.filter(store.all(r.resource), r.params);
                listedReports.removeIf(listed -> !inDays(str(listed, "dealDate"), str(r.params, "beginDate"), str(r.params, "endDate")));
                JsonObject reportList = page(r, listedReports);
                double[] reportSums = new double[2];
                for (JsonObject listed : listedReports) {
                    reportSums[0] += number(str(listed, "area"));
                    reportSums[1] += number(str(listed, "totalPrice"));
                }
                JsonObject reportStats = one("totalCount", String.valueOf(listedReports.size()));
                reportStats.addProperty("area", plain(reportSums[0]));
                reportStats.addProperty("totalPrice", plain(reportSums[1]));
                if (reportList.get("data").isJsonObject()) {
                    reportList.getAsJsonObject("data").add("statistics", reportStats);
                }
                return reportList;
            case "oa/saleDealReport/save":
                // Saving hands the report in (saveFlag 3, or 4 turning a raise into a deal): it waits for its audit
                // (status 2), listed under the project's name and house number and its first customer.
                JsonObject dealReport = r.params.deepCopy();
                dealReport.addProperty("status", "2");
                dealReport.addProperty("statusLabel", "待审核");
                dealReport.addProperty("fullName", str(dealReport.has("unit") && dealReport.get("unit").isJsonObject() ? dealReport.getAsJsonObject("unit") : new JsonObject(), "name") + str(dealReport, "houseNo"));
                JsonArray dealCustomers = dealReport.has("saleDealCustomerList") && dealReport.get("saleDealCustomerList").isJsonArray() ? dealReport.getAsJsonArray("saleDealCustomerList") : new JsonArray();
                dealReport.addProperty("customerName", dealCustomers.size() == 0 ? "" : str(dealCustomers.get(0).getAsJsonObject(), "customerName"));
                for (JsonElement buyer : dealCustomers) {
                    buyer.getAsJsonObject().addProperty("customerSourceLabel", dictLabel("sale_customer_source", str(buyer.getAsJsonObject(), "customerSource")));
                }
                // It gets its number, the reporting user's department, and the house's name within the project.
                dealReport.addProperty("sn", first(str(store.get(r.resource, str(dealReport, "id")), "sn"), "XB" + RecordStore.now().replaceAll("\\D", "")));
                JsonObject reportOffice = store.get(OFFICES, str(sub(dealReport, "office"), "id"));
                reportOffice = reportOffice == null ? store.get(OFFICES, str(r.user, "officeId")) : reportOffice;
                JsonObject namedOffice = one("id", str(reportOffice, "id"));
                namedOffice.addProperty("name", str(reportOffice, "name"));
                namedOffice.addProperty("specialName", str(reportOffice, "name"));
                namedOffice.addProperty("fullName", str(store.get(OFFICES, str(r.user, "companyId")), "name") + "/" + str(reportOffice, "name"));
                dealReport.add("office", namedOffice);
                dealReport.addProperty("weakFullName", str(dealReport, "houseNo"));
                if (!dealReport.has("company") || str(dealReport, "id").isEmpty()) {
                    dealReport.addProperty("company", str(r.user, "companyId"));
                    dealReport.add("createBy", userInfo(r.user));
                }
                // The approval's detail names who reported it and who saved it last.
                dealReport.add("updateBy", userInfo(r.user));
                dealReport.addProperty("typeLabel", dictLabel("om_sale_reportType", str(dealReport, "type")));
                dealReport.addProperty("customerTypeLabel", dictLabel("om_sale_customerType", str(dealReport, "customerType")));
                // Its detail and its deal's read the splits as models naming the role, person, office and rule.
                for (String[] split : new String[][]{{"allocationList", "allocationModels"}, {"otherAllocationList", "otherAllocationModels"}}) {
                    JsonArray models = new JsonArray();
                    for (JsonElement part : dealReport.has(split[0]) && dealReport.get(split[0]).isJsonArray() ? dealReport.getAsJsonArray(split[0]) : new JsonArray()) {
                        JsonObject model = part.getAsJsonObject().deepCopy();
                        model.addProperty("roleName", str(store.get("om/saleRole", str(model, "role")), "name"));
                        model.addProperty("roleTypeLabel", str(model, "roleName"));
                        model.addProperty("userName", str(sub(model, "user"), "name"));
                        model.addProperty("officeName", str(sub(model, "office"), "name"));
                        model.addProperty("ruleTypeLabel", dictLabel("om_saleAllocation_ruleType", str(model, "ruleType")));
                        models.add(model);
                    }
                    dealReport.add(split[1], models);
                }
                return ok(str(handIn(store.save(r.resource, dealReport, str(r.user, "id")), r.user), "id"));
            case "oa/saleDealReport/changeStatus":
                // A report moved to another status (a withdrawn one back to draft) shows that status's label.
                if (store.get(r.resource, str(r.params, "id")) == null) {
                    return fail("1", "记录不存在");
                }
                // It keeps who reported it: the app sends the reporter's id alone.
                JsonObject movedReport = r.params.deepCopy();
                movedReport.remove("createBy");
                movedReport.addProperty("statusLabel", dictLabel("om_sale_report_status", str(movedReport, "status")));
                movedReport = store.save(r.resource, movedReport, str(r.user, "id"));
                if ("2".equals(str(movedReport, "status"))) {
                    handIn(movedReport, r.user);
                } else if (!store.tasks(r.resource, str(movedReport, "id"), true).isEmpty()) {
                    // A withdrawn report's approval closes; it keeps the status it was moved to.
                    store.closeTasks(r.resource, movedReport, str(movedReport, "status"), "cancel", "", r.user);
                }
                return ok(str(movedReport, "id"));
            case "oa/saleDealReport/findSDRAllocationRoleUserAndOffice":
                // The split's real people: flag 1 the reporting user with their office, flag 2 the users of that office.
                JsonObject allocation = one("flag", str(r.params, "flag"));
                JsonArray colleagues = new JsonArray();
                for (JsonObject u : RecordStore.filter(store.all(USERS), one("officeId", str(r.user, "officeId")), true)) {
                    colleagues.add(userInfo(u));
                }
                allocation.add("user", "1".equals(str(r.params, "flag")) ? userInfo(r.user) : colleagues);
                return ok(allocation);
            case "om/saleUnitInfo/findSaleUnitInfoHistory":
                // The changes made to a project (associationKey ID_<its id>) or to its terms (the terms' id), newest first.
                return page(r, RecordStore.filter(store.all("om/saleUnitInfoHistory"), one("associationKey", str(r.params, "associationKey")), true));
            case "om/saleUnit/querySaleUnitRole":
                // The roles the project binds, with its limit of each one's split.
                JsonObject unitOfRoles = store.get(r.resource, str(r.params, "id"));
                JsonArray unitRoles = new JsonArray();
                if (unitOfRoles != null && unitOfRoles.has("bindRoleAndPointList") && unitOfRoles.get("bindRoleAndPointList").isJsonArray()) {
                    for (JsonElement binding : unitOfRoles.getAsJsonArray("bindRoleAndPointList")) {
                        JsonObject unitRole = one("id", str(binding.getAsJsonObject(), "roleId"));
                        unitRole.addProperty("name", str(store.get("om/saleRole", str(binding.getAsJsonObject(), "roleId")), "name"));
                        unitRole.addProperty("pointLimit", str(binding.getAsJsonObject(), "pointLimit"));
                        unitRoles.add(unitRole);
                    }
                }
                return ok(unitRoles);
            case "oa/user/findUserOffice":
                // The office the user belongs to.
                JsonObject officeOfUser = store.get(OFFICES, str(store.get(USERS, str(r.params, "userId")), "officeId"));
                if (officeOfUser == null) {
                    return fail("1", "用户没有部门");
                }
                JsonObject userOffice = one("id", str(officeOfUser, "id"));
                userOffice.addProperty("name", str(officeOfUser, "name"));
                return ok(userOffice);
            case "oa/user/userOfficeInfo":
                // The asked user's id, name and office (officeId, officeName), from which a deal report's split fills a person's row;
                // none for an id no user has.
                JsonObject officeUser = store.get(USERS, str(r.params, "id"));
                return ok(officeUser == null ? null : userInfo(officeUser));
            case "oa/user/findByDataScope":
                // The people to pick from, those whose name holds the one searched, each with its office's full name (company/office).
                JsonArray scopeUsers = new JsonArray();
                for (JsonObject u : RecordStore.filter(store.all(USERS), one("name", str(r.params, "name")))) {
                    JsonObject scopeUser = userInfo(u);
                    scopeUser.addProperty("fullName", str(store.get(OFFICES, str(u, "companyId")), "name") + "/" + str(store.get(OFFICES, str(u, "officeId")), "name"));
                    scopeUsers.add(scopeUser);
                }
                return ok(scopeUsers);
            case "om/saleUnitDict/getSaleUnitDictByKey":
                // The project dictionary's entries whose name holds the typed key, as id (label) and name (value).
                JsonArray unitDicts = new JsonArray();
                for (JsonObject d : RecordStore.filter(store.all(r.resource), one("name", str(r.params, "key")), true)) {
                    JsonObject entry = one("label", str(d, "id"));
                    entry.addProperty("value", str(d, "name"));
                    unitDicts.add(entry);
                }
                return ok(unitDicts);
            case "om/saleUnitDict/getDict":
                JsonObject unitDict = store.get(r.resource, str(r.params, "id"));
                return unitDict == null ? fail("1", "记录不存在") : ok(unitDict);
            case "oa/distributor/list":
            case "oa/distributor/officeList":
            case "oa/distributor/companyList":
                // 我的分销 (list): the distributors whose owner is the user. 未维护天数 (noFollowDay) keeps those last
                // maintained (followDate) that many days ago or more.
                List<JsonObject> distributors = RecordStore.filter("list".equals(r.word) ? RecordStore.filter(store.all(r.resource),
                        one("distributorOwner", str(r.user, "id")), true) : store.all(r.resource), r.params);
                // 来源公司 (sourceCompany) keeps those it gave, a distributor saved in the app its company's.
                String source = str(r.params, "sourceCompany");
                distributors.removeIf(d -> !source.isEmpty() && !source.equals(first(str(d, "sourceCompany"), str(d, "company"))));
                distributors.removeIf(d -> !str(r.params, "noFollowDay").isEmpty() && java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(
                        first(str(d, "followDate"), str(d, "createDate")).substring(0, 10)), java.time.LocalDate.now()) < number(str(r.params, "noFollowDay")));
                return page(r, distributors);
            case "oa/distributorFollow/follow":
                // A maintenance dates its distributor, from which 未维护天数 counts.
                JsonObject distributorFollow = store.save(r.resource, r.params, str(r.user, "id"));
                JsonObject followedDistributor = store.get("oa/distributor", str(sub(r.params, "distributor"), "id"));
                if (followedDistributor != null) {
                    followedDistributor.addProperty("followDate", str(distributorFollow, "createDate").split(" ")[0]);
                }
                return ok(str(distributorFollow, "id"));
            case "oa/distributor/view":
                JsonObject distributor = store.get(r.resource, str(r.params, "id"));
                if (distributor == null) {
                    return fail("1", "记录不存在");
                }
                JsonArray follows = new JsonArray();
                for (JsonObject f : store.all("oa/distributorFollow")) {
                    if (f.has("distributor") && f.get("distributor").isJsonObject() && str(distributor, "id").equals(str(f.getAsJsonObject("distributor"), "id"))) {
                        // Each names who wrote it (createBy), as the app's other records do.
                        follows.add(joined("oa/distributorFollow", f.deepCopy()));
                    }
                }
                JsonObject distributorDetail = new JsonObject();
                distributorDetail.add("view", distributor);
                distributorDetail.add("distributorFollows", follows);
                return ok(distributorDetail);
            case "oa/distributor/save":
            case "oa/distributor/saveAndSubmit":
            case "oa/distributor/apply":
            case "oa/distributor/cancel":
            case "oa/distributor/approve":
                // The app reads approvalStatus 1 as 待提交, 2 as 待审核 and 3 as 已通过: a new distributor is
                // the user's own draft, submitting waits for review, withdrawing goes back to the draft and
                // a review sets what it sends. The review keeps the cooperation status (status).
                JsonObject reviewed = store.get(r.resource, str(r.params, "id"));
                String approval = r.word.matches("apply|saveAndSubmit") ? "2" : "cancel".equals(r.word) ? "1"
                        : first(str(r.params, "approvalStatus"), reviewed == null ? "1" : str(reviewed, "approvalStatus"));
                String cooperation = first(str(r.params, "status"), reviewed == null ? "" : str(reviewed, "status"));
                if (reviewed == null) {
                    r.params.addProperty("source", "newAdd");
                    r.params.addProperty("company", str(r.user, "companyId"));
                    r.params.addProperty("followDate", RecordStore.now().split(" ")[0]);
                    // A new distributor is numbered in the company's sequence, after the highest number given.
                    int lastCode = 0;
                    for (JsonObject numbered : store.all(r.resource)) {
                        lastCode = Math.max(lastCode, (int) number(str(numbered, "distributorCode").replaceAll("\\D", "")));
                    }
                    r.params.addProperty("distributorCode", String.format("FX%03d", lastCode + 1));
                }
                JsonObject distributorReply = generic(r);
                reviewed = store.get(r.resource, str(distributorReply, "data"));
                if (reviewed != null) {
                    reviewed.addProperty("approvalStatus", approval);
                    reviewed.addProperty("approvalStatusLabel", "2".equals(approval) ? "待审核" : "3".equals(approval) ? "已通过" : "待提交");
                    reviewed.addProperty("status", cooperation);
                    reviewed.addProperty("statusLabel", dictLabel("sys_distributor_status", cooperation));
                    reviewed.addProperty("signStatusLabel", dictLabel("sys_distributor_sign_status", str(reviewed, "signStatus")));
                    reviewed.addProperty("ratepayingTypeLabel", dictLabel("om_ratepaying_type", str(reviewed, "ratepayingType")));
                    reviewed.addProperty("certificateTypeLabel", dictLabel("om_certificate_type", str(reviewed, "certificateType")));
                    reviewed.addProperty("expandCustomerTypeLabel", dictLabel("expand_customer_type", str(reviewed, "expandCustomerType")));
                    reviewed.addProperty("distributorOwnerName", str(store.get(USERS, str(reviewed, "distributorOwner")), "name"));
                }
                return distributorReply;
            case "oa/distributor/release":
                // A released distributor leaves its owner and goes back to the pool with the reason.
                JsonObject released = store.get(r.resource, str(r.params, "distributorId"));
                if (released == null) {
                    return fail("1", "记录不存在");
                }
                released.remove("distributorOwner");
                released.remove("distributorOwnerName");
                released.addProperty("releaseReason", str(r.params, "releaseReason"));
                return ok(str(released, "id"));
            case "oa/saleTicketApply/unitCommissionFlow":
                String unitId = r.params.has("saleUnit") && r.params.get("saleUnit").isJsonObject() ? str(r.params.getAsJsonObject("saleUnit"), "id") : "";
                JsonObject flow = new JsonObject();
                flow.add("saleTicketApply", new JsonObject());
                // Each house names the commission record its 回佣详情 is asked for by.
                JsonArray flowHouses = new JsonArray();
                for (JsonObject flowHouse : RecordStore.filter(store.all("om/saleCommission"), one("unitId", unitId), true)) {
                    flowHouses.add(flowHouse.deepCopy());
                    flowHouses.get(flowHouses.size() - 1).getAsJsonObject().addProperty("commissionId", str(flowHouse, "id"));
                }
                flow.add("houseNos", flowHouses);
                flow.add("commissionFllowList", array(RecordStore.filter(store.all("oa/commissionFllow"), one("saleUnitId", unitId), true)));
                return ok(flow);
            case "oa/saleTicketApply/getUnitList":
            case "oa/SaleTicketBack/getUnit":
            case "oa/borrowMoney/getUnitList":
                // An invoice, a rebate record's filter and a project loan are asked for on one of the company's projects (sale units),
                // those whose name holds the name sent; the loan reads them under saleUnitList.
                JsonArray units = array(RecordStore.filter(store.all("om/saleUnit"), one("name", str(r.params, "name"))));
                JsonObject loanUnits = new JsonObject();
                loanUnits.add("saleUnitList", units);
                return ok("oa/borrowMoney/getUnitList".equals(r.rest) ? loanUnits : units);
            case "oa/saleTicketApply/getHouseNo":
                // The project's houses with a commission: the commission's id (key) and the house number (value).
                JsonArray ticketHouses = new JsonArray();
                for (JsonObject c : RecordStore.filter(store.all("om/saleCommission"), one("unitId", str(r.params, "unitId")), true)) {
                    JsonObject ticketHouse = one("key", str(c, "id"));
                    ticketHouse.addProperty("value", str(c, "houseNo"));
                    ticketHouses.add(ticketHouse);
                }
                return ok(ticketHouses);
            case "oa/saleTicketApply/checkHouseNo":
            case "oa/saleTicketApply/getCommissionInfo":
                // A house's invoice rows in applications not refused, withdrawn or invoiced: checkHouseNo lists them (the house
                // is taken), getCommissionInfo gives the house's commission with the amounts they already ask for.
                String ticketCommission = first(str(r.params, "houseId"), str(r.params, "commissionId"));
                JsonArray ticketRows = new JsonArray();
                double[] ticketAsked = new double[3];
                for (JsonObject a : store.all(r.resource)) {
                    boolean ticketOpen = !Arrays.asList(RecordStore.REJECTED, RecordStore.CANCELLED).contains(str(a, "status")) && !"1".equals(str(a, "ticketStatus"));
                    for (JsonElement e : ticketOpen && a.has("items") ? a.getAsJsonArray("items") : new JsonArray()) {
                        if (ticketCommission.equals(str(e.getAsJsonObject(), "commissionId"))) {
                            ticketRows.add(e);
                            for (int i = 0; i < 3; i++) {
                                ticketAsked[i] += number(str(e.getAsJsonObject(), new String[]{"commissionMoney", "premiumMoney", "serveMoney"}[i]));
                            }
                        }
                    }
                }
                JsonObject commissionInfo = store.get("om/saleCommission", ticketCommission);
                if (r.word.equals("checkHouseNo") || commissionInfo == null) {
                    JsonObject taken = new JsonObject();
                    taken.add("list", ticketRows);
                    return commissionInfo == null && r.word.equals("getCommissionInfo") ? fail("1", "记录不存在") : ok(taken);
                }
                commissionInfo = commissionInfo.deepCopy();
                commissionInfo.addProperty("hasCommissionTicket", plain(ticketAsked[0]));
                commissionInfo.addProperty("hasPremiumTicket", plain(ticketAsked[1]));
                commissionInfo.addProperty("hasServeTicket", plain(ticketAsked[2]));
                return ok(commissionInfo);
            case "oa/saleTicketApply/isHasPendingTicket":
                // A deal report has a pending invoice while an application in approval asks for its project's house.
                JsonObject ticketReport = store.get("oa/saleDealReport", str(r.params, "id"));
                boolean ticketPending = false;
                for (JsonObject a : ticketReport == null ? new ArrayList<JsonObject>() : store.all(r.resource)) {
                    for (JsonElement e : RecordStore.AUDITING.equals(str(a, "status")) && a.has("items") ? a.getAsJsonArray("items") : new JsonArray()) {
                        ticketPending |= str(sub(a, "saleUnit"), "id").equals(str(sub(ticketReport, "unit"), "id"))
                                && str(e.getAsJsonObject(), "houseNo").equals(str(ticketReport, "houseNo"));
                    }
                }
                return ok(String.valueOf(ticketPending));
            case "oa/saleTicketApply/getLastMessage":
                // The project's last application, whose invoice details a new one starts from.
                for (JsonObject a : store.all(r.resource)) {
                    if (a.has("saleUnit") && str(r.params, "unitId").equals(str(a.getAsJsonObject("saleUnit"), "id"))) {
                        return ok(a);
                    }
                }
                return ok(new JsonObject());
            case "oa/saleTicketApply/list":
                // My invoice applications, narrowed by invoice type, by a project name holding the key and by the days they were made in.
                List<JsonObject> myTickets = new ArrayList<>();
                for (JsonObject myTicket : RecordStore.filter(store.all(r.resource), one("createById", str(r.user, "id")), true)) {
                    if (str(sub(myTicket, "saleUnit"), "name").contains(str(r.params, "searchKey"))
                            && inDays(str(myTicket, "createDate"), str(r.params, "beginDate"), str(r.params, "endDate"))) {
                        myTickets.add(myTicket);
                    }
                }
                return page(r, RecordStore.filter(myTickets, one("saleTicketType", str(r.params, "saleTicketType")), true));
            case "oa/saleTicketApply/view":
            case "oa/saleTicketApply/auditView":
                // The invoice screens keep the application's own status codes; the view adds its steps, and each invoice row
                // the house commission it is asked on (the approval's view reads the rows at the top).
                JsonObject ticketView = generic(r);
                if (ticketView.get("data").isJsonObject()) {
                    ticketView.getAsJsonObject("data").add("taskList", steps(r.resource, str(ticketView.getAsJsonObject("data"), "id")));
                    JsonObject ticketShown = r.word.equals("view") ? sub(ticketView.getAsJsonObject("data"), "saleTicketApply") : ticketView.getAsJsonObject("data");
                    for (JsonElement ticketRow : ticketShown.has("items") ? ticketShown.getAsJsonArray("items") : new JsonArray()) {
                        JsonObject rowCommission = store.get("om/saleCommission", str(ticketRow.getAsJsonObject(), "commissionId"));
                        if (rowCommission != null) {
                            ticketRow.getAsJsonObject().add("commission", rowCommission.deepCopy());
                        }
                        // The amounts asked on the house, as the approver's row shows them.
                        for (String money : new String[]{"commissionMoney", "premiumMoney", "serveMoney"}) {
                            ticketRow.getAsJsonObject().addProperty(money + "Value", str(ticketRow.getAsJsonObject(), money));
                        }
                    }
                    // The invoicing detail lists the request's house rows (分配详情).
                    ticketView.getAsJsonObject("data").add("saleTicketApplyItemList", ticketShown.has("items") ? ticketShown.get("items") : new JsonArray());
                }
                return ticketView;
            case "oa/saleTicketApply/waitDeal":
                // The invoicing list totals what its rows show: the amount asked (allMoney), issued (openMoney) and paid back (backMoney).
                List<JsonObject> waitingTickets = listed(store.all(r.resource), r.params);
                JsonObject ticketSums = new JsonObject();
                for (String money : new String[]{"allMoney", "openMoney", "backMoney"}) {
                    double ticketSum = 0;
                    for (JsonObject t : waitingTickets) {
                        ticketSum += number(str(t, money));
                    }
                    ticketSums.addProperty(money, plain(ticketSum));
                }
                JsonObject ticketPage = page(r, waitingTickets);
                ticketPage.getAsJsonObject("data").add("statistics", ticketSums);
                return ticketPage;
            case "oa/saleTicketApply/changeStatus":
                // Status 4 withdraws an invoice application: its approval closes.
                for (JsonObject withdrawn : "4".equals(str(r.params, "status")) ? store.keyed(r.resource, r.params) : new ArrayList<JsonObject>()) {
                    store.closeTasks(r.resource, withdrawn, "4", "cancel", "", r.user);
                }
                return generic(r);
            case "oa/saleTicketApply/audit":
                // A passed application waits for its invoices (ticketStatus 1 待开票); a refused one shows so.
                JsonObject ticketAudit = generic(r);
                for (JsonObject decidedTicket : store.keyed(r.resource, r.params)) {
                    if (RecordStore.PASSED.equals(str(decidedTicket, "status"))) {
                        decidedTicket.addProperty("ticketStatus", "1");
                        decidedTicket.addProperty("statusLabel", "待开票");
                    } else if (RecordStore.REJECTED.equals(str(decidedTicket, "status"))) {
                        decidedTicket.addProperty("statusLabel", dictLabel("om_saleTicketApply_auditStatus", "oa_status_refused"));
                    }
                }
                return ticketAudit;
            case "om/saleCommissionTicket/findByApplyItem":
                // The invoices allocated to an apply item (a house of the request).
                return ok(array(RecordStore.filter(store.all(r.resource), one("applyItemId", str(r.params, "applyItemId")), true)));
            case "oa/saleTicketApply/process":
                // Registering invoices starts from the request, its invoices and what they allocate to its houses (ticketList).
                JsonObject ticketProcess = view(r, r.resource, str(r.params, "id"));
                if (ticketProcess.get("data").isJsonObject()) {
                    ticketProcess.getAsJsonObject("data").add("ticketList", array(RecordStore.filter(store.all("om/saleCommissionTicket"), one("applyId", str(r.params, "id")), true)));
                }
                return ticketProcess;
            case "oa/saleTicketApply/ticketDeal":
                // The invoices registered on a request (its rows of apply item 0) make the amount issued: it is then wholly or
                // partly invoiced.
                // The other rows allocate an invoice's amount to an apply item (house): they are kept as its commission tickets,
                // dated as the invoice they come from.
                JsonArray invoices = new JsonArray(), allocations = new JsonArray();
                for (JsonElement t : r.params.has("tickets") && r.params.get("tickets").isJsonArray() ? r.params.getAsJsonArray("tickets") : new JsonArray()) {
                    JsonObject ticketRow = t.getAsJsonObject();
                    ticketRow.addProperty("id", first(str(ticketRow, "id"), RecordStore.newId()));
                    ("0".equals(str(ticketRow, "applyItemId")) ? invoices : allocations).add(ticketRow);
                }
                for (JsonElement a : allocations) {
                    for (JsonElement t : invoices) {
                        if (str(t.getAsJsonObject(), "num").equals(str(a.getAsJsonObject(), "num"))) {
                            a.getAsJsonObject().addProperty("receiveTime", str(t.getAsJsonObject(), "receiveTime"));
                        }
                    }
                    store.save("om/saleCommissionTicket", a.getAsJsonObject(), str(r.user, "id"));
                }
                r.params.add("tickets", invoices);
                JsonObject ticketDeal = generic(r);
                for (JsonObject dealt : store.keyed(r.resource, r.params)) {
                    double issued = 0;
                    for (JsonElement t : dealt.getAsJsonArray("tickets")) {
                        issued += number(str(t.getAsJsonObject(), "money"));
                    }
                    boolean whole = issued >= number(str(dealt, "allMoney"));
                    dealt.addProperty("openMoney", plain(issued));
                    dealt.addProperty("ticketStatus", whole ? "3" : "2");
                    dealt.addProperty("statusLabel", whole ? "全部开票" : "部分开票");
                }
                return ticketDeal;
            case "oa/distributorBillsRegister/audit":
                // The decision is the status sent (registered or refuse), kept with its label and the remark.
                if (store.get(r.resource, str(r.params, "id")) == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject registerDecision = r.params.deepCopy();
                List<JsonObject> registerStatus = RecordStore.filter(store.all("oa/distributorBillsRegister/getDict"), one("value", str(registerDecision, "status")), true);
                registerDecision.addProperty("statusLabel", registerStatus.isEmpty() ? "" : str(registerStatus.get(0), "label"));
                return ok(str(store.save(r.resource, registerDecision, str(r.user, "id")), "id"));
            case "oa/saleTicketApply/save":
                // An invoice application goes for approval; my applications show its invoice type, project and whole amount.
                JsonObject ticketApply = r.params.deepCopy();
                JsonObject ticketUnit = store.get("om/saleUnit", str(ticketApply.getAsJsonObject("saleUnit"), "id"));
                ticketApply.getAsJsonObject("saleUnit").addProperty("name", str(ticketUnit, "name"));
                ticketApply.addProperty("saleTicketTypeLabel", dictLabel("oa_saleTicket_type", str(ticketApply, "saleTicketType")));
                ticketApply.addProperty("statusLabel", dictLabel("om_saleTicketApply_auditStatus", "diy_first"));
                double ticketTotal = 0;
                for (String money : new String[]{"commissionMoney", "premiumMoney", "serveMoney", "additionalMoney"}) {
                    ticketTotal += number(str(ticketApply, money));
                }
                ticketApply.addProperty("totalMoney", plain(ticketTotal));
                // The invoicing list shows the whole amount asked as allMoney; the invoices are registered by the user's company.
                ticketApply.addProperty("allMoney", plain(ticketTotal));
                ticketApply.addProperty("companyId", str(r.user, "companyId"));
                // The rows name who asked; each house row is an apply item of its own, which invoices are allocated to.
                ticketApply.add("createBy", userInfo(r.user));
                for (JsonElement ticketItem : ticketApply.has("items") ? ticketApply.getAsJsonArray("items") : new JsonArray()) {
                    ticketItem.getAsJsonObject().addProperty("id", first(str(ticketItem.getAsJsonObject(), "id"), RecordStore.newId()));
                }
                ticketApply = store.save(r.resource, ticketApply, str(r.user, "id"));
                store.openTask(r.resource, ticketApply, r.user);
                return ok(str(ticketApply, "id"));
            case "oa/commissionFllow/batchSave":
                JsonObject entry = new JsonObject();
                entry.addProperty("saleUnitId", str(r.params, "saleUnitId"));
                List<String> already = new ArrayList<>(), notTo = new ArrayList<>();
                for (JsonElement e : new JsonParser().parse(first(str(r.params, "cfListJson"), "[]")).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    entry.addProperty("defails", str(item, "defails"));
                    ("1".equals(str(item, "canCommission")) ? already : notTo).add(str(item, "houseNo"));
                }
                entry.addProperty("alreadyToHouseNo", String.join("|", already));
                entry.addProperty("noTohouseNo", String.join("|", notTo));
                entry.add("cfListJson", r.params.get("cfListJson"));
                // The history names who wrote the entry (维护人).
                enteredBy(r.resource, entry, r.user);
                return ok(str(store.save(r.resource, entry, str(r.user, "id")), "id"));
            case "oa/shCustomer/view":
                // The customer, the user viewing it, and whether a referral of it waits or was accepted.
                JsonObject viewed = view(r, r.resource, str(r.params, "id"));
                if (viewed.get("data").isJsonObject()) {
                    boolean referred = false;
                    for (JsonObject t : RecordStore.filter(store.all("oa/customerTransfer"), one("customerId", str(r.params, "id")), true)) {
                        referred |= "1".equals(str(t, "status")) || "2".equals(str(t, "status"));
                    }
                    viewed.getAsJsonObject("data").add("currentUser", userInfo(r.user));
                    viewed.getAsJsonObject("data").addProperty("successTransfer", String.valueOf(referred));
                    // Whether a task of the customer is still open (the detail offers returning it only when none is).
                    viewed.getAsJsonObject("data").addProperty("taskFlag", String.valueOf(!store.tasks(r.resource, str(r.params, "id"), true).isEmpty()));
                    JsonObject shShown = sub(viewed.getAsJsonObject("data"), "shCustomer");
                    // Who entered it (录入人), as joined() names a record's creator.
                    shShown.add("create", sub(joined(r.resource, shShown.deepCopy()), "createBy"));
                    // The numbers the detail offers to call: those entered, or the one stored (as a converted customer has).
                    if (!shShown.has("phoneLists") && !str(shShown, "phone").isEmpty()) {
                        shShown.add("phoneLists", gson.toJsonTree(new String[]{str(shShown, "phone")}));
                    }
                }
                return viewed;
            case "oa/saleCustomer/view":
                // The new-house customer with the user who entered it, and whether it belongs to a group customer.
                JsonObject saleViewed = view(r, r.resource, str(r.params, "id"));
                if (saleViewed.get("data").isJsonObject()) {
                    JsonObject saleShown = sub(saleViewed.getAsJsonObject("data"), "saleCustomer");
                    JsonObject enteredBy = one("id", str(saleShown, "createById"));
                    enteredBy.addProperty("name", str(store.get(USERS, str(saleShown, "createById")), "name"));
                    saleShown.add("createBy", enteredBy);
                    // A customer in the public pool has no agent, and one entered without a visit no project or distributor.
                    for (String relation : new String[]{"agent", "saleUnit", "distributor"}) {
                        saleShown.add(relation, sub(saleShown, relation));
                    }
                    // The numbers the detail offers to call: those entered, or the one stored.
                    if (!saleShown.has("phoneLists") && !str(saleShown, "phone").isEmpty()) {
                        saleShown.add("phoneLists", gson.toJsonTree(new String[]{str(saleShown, "phone")}));
                    }
                    // The numbers the detail shows, masks and has called, joined.
                    if (!saleShown.has("mobile")) {
                        saleShown.addProperty("mobile", phones(saleShown));
                    }
                    // Its class by its label, "-" when it was given none.
                    saleShown.addProperty("customerTypeLabel", first(first(dictLabel("oa_customer_type", str(saleShown, "customerType")), str(saleShown, "customerTypeLabel")), "-"));
                    saleViewed.getAsJsonObject("data").addProperty("isGroupCustomer", String.valueOf(!str(sub(saleShown, "groupCustomer"), "id").isEmpty()));
                }
                return saleViewed;
            case "oa/shHouse/tableSelect":
                // The house search: houses whose name holds the typed text, as rows (row1 the name, row the number).
                JsonArray houseRows = new JsonArray();
                for (JsonObject h : store.all(r.resource)) {
                    if (str(h, "sourceName").contains(str(r.params, "sourceName"))) {
                        JsonObject row = one("id", str(h, "id"));
                        row.addProperty("row1", str(h, "sourceName"));
                        row.addProperty("row", str(h, "sn"));
                        houseRows.add(row);
                    }
                }
                return ok(houseRows);
            case "om/saleUnit/tableSelect":
                // The project picker's rows: projects whose name holds the search (row1 the name), with their area; of the company sent (ofCompany) when one is.
                JsonArray unitRows = new JsonArray();
                for (JsonObject u : ofCompany(store.all(r.resource), r.params)) {
                    if (str(u, "name").contains(str(r.params, "name"))) {
                        JsonObject row = one("id", str(u, "id"));
                        row.addProperty("row1", str(u, "name"));
                        row.addProperty("ascriptionArea", str(u, "ascriptionArea"));
                        unitRows.add(row);
                    }
                }
                return ok(unitRows);
            case "om/saleUnit/getSaleUnit":
                // The picked project, under data.saleUnit.
                return view(r, r.resource, str(r.params, "id"));
            case "om/saleUnitInfo/view":
                // A project's terms, with the labels of the channel types and the expand type they hold.
                JsonObject termsView = generic(r);
                JsonObject terms = sub(sub(termsView, "data"), "saleUnitInfo");
                if (terms.has("bindSaleUnitTypeList") && terms.get("bindSaleUnitTypeList").isJsonArray()) {
                    for (JsonElement channel : terms.getAsJsonArray("bindSaleUnitTypeList")) {
                        channel.getAsJsonObject().addProperty("typeLabel", dictLabel("om_saleUnit_type", str(channel.getAsJsonObject(), "type")));
                    }
                }
                terms.addProperty("expandTypeLabel", dictLabel("om_saleUnit_expand_type", str(terms, "expandType")));
                return termsView;
            case "om/demandFollow/ajaxList":
            case "om/demandFollow/ajaxListNew":
                // Follow-ups made in the chosen window, the user's own (isSelectMine) or the office's (isSelectOffice);
                // flag 0 asks for house follow-ups and ajaxListNew for customer ones. The types found fill the filter.
                List<JsonObject> followUps = new ArrayList<>();
                Set<String> followTypes = new java.util.LinkedHashSet<>();
                // The search names the customer (客源) or the house (房源), as the rows below name them.
                String soughtCustomer = str(r.params, "customerName"), soughtHouse = str(sub(r.params, "house"), "sourceName");
                r.params.remove("customerName");
                for (JsonObject f : RecordStore.filter(store.all(r.resource), r.params)) {
                    boolean onHouse = f.has("house") && f.get("house").isJsonObject();
                    String at = str(f, "createDate");
                    JsonObject by = store.get(USERS, str(f, "createById"));
                    // A customer's or a house's follow-ups are those that name it.
                    boolean another = !str(r.params, "saleCustomerId").isEmpty() && !str(r.params, "saleCustomerId").equals(str(f, "saleCustomerId"));
                    for (String link : new String[]{"customer", "house"}) {
                        another |= !str(sub(r.params, link), "id").isEmpty() && !str(sub(r.params, link), "id").equals(str(sub(f, link), "id"));
                    }
                    if (another || "0".equals(str(r.params, "flag")) && !onHouse || r.rest.endsWith("New") && onHouse
                            || !str(r.params, "startTime").isEmpty() && at.compareTo(str(r.params, "startTime")) < 0
                            || !str(r.params, "endTime").isEmpty() && at.compareTo(str(r.params, "endTime")) > 0
                            || "true".equals(str(r.params, "isSelectMine")) && !str(r.user, "id").equals(str(f, "createById"))
                            || "true".equals(str(r.params, "isSelectOffice")) && !str(r.user, "officeId").equals(str(by, "officeId"))) {
                        continue;
                    }
                    JsonObject followUp = writtenBy(f);
                    // A customer's follow-up is a new-house (flag 1) or second-hand (flag 2) customer's, unless it is a referred one's;
                    // the row names the customer.
                    if (str(f, "followReferral").isEmpty() && str(f, "flag").matches("[12]")) {
                        followUp.addProperty("customerType", str(f, "flag"));
                    }
                    JsonObject followedCustomer = store.get("1".equals(str(f, "flag")) ? "oa/saleCustomer" : "oa/shCustomer",
                            "1".equals(str(f, "flag")) ? str(f, "saleCustomerId") : str(sub(f, "customer"), "id"));
                    followUp.addProperty("customerName", first(str(followedCustomer, "name"), str(f, "customerName")));
                    // A house's follow-up names the house it was written on.
                    if (onHouse) {
                        followUp.getAsJsonObject("house").addProperty("sourceName", str(store.get("oa/shHouse", str(sub(f, "house"), "id")), "sourceName"));
                    }
                    if (!str(followUp, "customerName").contains(soughtCustomer) || !str(sub(followUp, "house"), "sourceName").contains(soughtHouse)) {
                        continue;
                    }
                    followUps.add(followUp);
                    followTypes.add(str(f, "followType"));
                }
                JsonObject followPage = page(r, followUps);
                followPage.getAsJsonObject("data").add("followTypes", gson.toJsonTree(followTypes));
                return followPage;
            case "oa/csFollowHistory/ajaxList":
                // An internet customer's follow-ups, each with its writer's name.
                List<JsonObject> csFollows = new ArrayList<>();
                for (JsonObject f : RecordStore.filter(store.all(r.resource), r.params)) {
                    csFollows.add(writtenBy(f));
                }
                return page(r, csFollows);
            case "oa/csFollowHistory/ajaxSave":
                // An internet customer's row shows when it was last followed up.
                JsonObject csFollow = store.save(r.resource, r.params, str(r.user, "id"));
                if (store.get("oa/csCustomer", str(csFollow, "customerId")) != null) {
                    store.get("oa/csCustomer", str(csFollow, "customerId")).addProperty("lastFollowDate", str(csFollow, "createDate"));
                }
                return ok(str(csFollow, "id"));
            case "oa/customerManage/openFollowList":
                // Today's customers to maintain: the user's new-house (1) or second-hand (2) customers (客户类型, sent as type) whose next follow-up is due by today.
                String endOfToday = RecordStore.now().substring(0, 10) + " 23:59:59";
                List<JsonObject> due = new ArrayList<>();
                for (String[] kindOfCustomer : new String[][]{{"oa/saleCustomer", "1"}, {"oa/shCustomer", "2"}}) {
                    if (!str(r.params, "type").isEmpty() && !kindOfCustomer[1].equals(str(r.params, "type"))) {
                        continue;
                    }
                    for (JsonObject c : store.all(kindOfCustomer[0])) {
                        // A new-house customer is kept under its agent, a second-hand one under its owner; the row names them as its owner.
                        JsonObject keeper = sub(c, "1".equals(kindOfCustomer[1]) ? "agent" : "owner");
                        // 筛选 asks for words of the customer's name and phone; 客户等级 (grade) for its class; 是否已维护 (haveFollow) for
                        // those with a follow-up dated today (1), those without (2) or all (3).
                        if (str(r.user, "id").equals(str(keeper, "id")) && !str(c, "needFollowDate").isEmpty() && str(c, "needFollowDate").compareTo(endOfToday) <= 0
                                && str(c, "name").contains(str(r.params, "name")) && phones(c).contains(str(r.params, "phone"))
                                && (str(r.params, "grade").isEmpty() || str(r.params, "grade").equals(str(c, "customerType")))
                                && (!str(r.params, "haveFollow").matches("[12]") || keptUp(c, endOfToday.substring(0, 10)) == "1".equals(str(r.params, "haveFollow")))) {
                            JsonObject dueRow = c.deepCopy();
                            dueRow.addProperty("grade", str(c, "customerType"));
                            // A second-hand row names its demand (需求类型: 1 to buy, 2 to rent, 3 both), which the customer holds as its type.
                            dueRow.addProperty("cusDemandType", str(c, "type"));
                            dueRow.addProperty("type", kindOfCustomer[1]);
                            dueRow.add("owner", keeper.deepCopy());
                            due.add(dueRow);
                        }
                    }
                }
                return page(r, due);
            case "oa/saleCustomerLook/ajaxSave":
                // A new-house viewing keeps the name and phones of the customer it names, the names of its projects
                // (unitId joins their ids with commas) and who recorded it, with the recorder's company and office.
                JsonObject saleLook = r.params.deepCopy();
                JsonObject lookedCustomer = store.get("oa/saleCustomer", str(saleLook, "customerId"));
                saleLook.addProperty("cusName", str(lookedCustomer, "name"));
                saleLook.addProperty("cusPhone", phones(lookedCustomer));
                List<String> unitNames = new ArrayList<>();
                for (String lookedUnit : str(saleLook, "unitId").split(",")) {
                    unitNames.add(str(store.get("om/saleUnit", lookedUnit), "name"));
                }
                saleLook.addProperty("unitName", String.join(",", unitNames));
                saleLook.add("createBy", userInfo(r.user));
                saleLook.addProperty("officeName", str(r.user, "officeName"));
                return ok(str(store.save(r.resource, saleLook, str(r.user, "id")), "id"));
            case "oa/saleCustomerLook/list":
            case "oa/saleCustomerLook/officeList":
                // New-house viewings the user recorded, or (officeList) those of the user's office.
                List<JsonObject> looks = new ArrayList<>();
                for (JsonObject l : RecordStore.filter(store.all(r.resource), r.params)) {
                    JsonObject by = store.get(USERS, str(l, "createById"));
                    if (r.rest.endsWith("officeList") ? str(r.user, "officeId").equals(str(by, "officeId")) : str(r.user, "id").equals(str(l, "createById"))) {
                        looks.add(l);
                    }
                }
                return page(r, looks);
            case "oa/visitRegistration/ajaxSave":
                // A visit names its customer, project and distributor by id; the lists and the detail show the customer's
                // name, sex and city (来自区域), the project's name and area, the distributor's name, and who registered it; the lists filter by the
                // customer's phone and source; a visit sent without its date keeps the one it has, or is dated the day it is registered.
                JsonObject visitFields = r.params.deepCopy();
                visitFields.addProperty("visitDate", first(str(r.params, "visitDate"), first(str(store.get(r.resource, str(r.params, "id")), "visitDate"), RecordStore.now().substring(0, 10))));
                JsonObject visitCustomer = store.get("oa/saleCustomer", str(r.params, "customerId"));
                if (visitCustomer != null) {
                    visitFields.addProperty("cusName", str(visitCustomer, "name"));
                    visitFields.addProperty("cusSex", str(visitCustomer, "sex"));
                    visitFields.addProperty("cusMobile", str(visitCustomer, "phone"));
                    visitFields.addProperty("cusSource", str(visitCustomer, "source"));
                    visitFields.addProperty("cusArea", str(visitCustomer, "city"));
                }
                JsonObject visitUnit = r.params.has("saleUnit") && r.params.get("saleUnit").isJsonObject()
                        ? store.get("om/saleUnit", str(r.params.getAsJsonObject("saleUnit"), "id")) : null;
                if (visitUnit != null) {
                    JsonObject unitRef = one("id", str(visitUnit, "id"));
                    unitRef.addProperty("name", str(visitUnit, "name"));
                    unitRef.addProperty("ascriptionArea", str(visitUnit, "ascriptionArea"));
                    visitFields.add("saleUnit", unitRef);
                }
                // The edit form reads the visit's area (area.fullname): the one sent with its project, else the project's.
                visitFields.add("area", one("fullname", first(str(r.params, "ascriptionArea"), str(visitUnit, "ascriptionArea"))));
                JsonObject visitDistributor = r.params.has("distributor") && r.params.get("distributor").isJsonObject()
                        ? store.get("oa/distributor", str(r.params.getAsJsonObject("distributor"), "id")) : null;
                if (visitDistributor != null) {
                    JsonObject distributorRef = one("id", str(visitDistributor, "id"));
                    distributorRef.addProperty("distributorName", str(visitDistributor, "distributorName"));
                    visitFields.add("distributor", distributorRef);
                }
                JsonObject registrar = one("id", str(r.user, "id"));
                registrar.addProperty("name", str(r.user, "name"));
                visitFields.add("createBy", registrar);
                return ok(str(store.save(r.resource, visitFields, str(r.user, "id")), "id"));
            case "oa/visitRegistration/myList":
            case "oa/visitRegistration/officeList":
            case "oa/visitRegistration/companyList":
            case "oa/visitRegistration/visitCusList":
                // Site visits the user registered (myList), those of the user's office (officeList) or all, made
                // from startVisitDate to endVisitDate, either end left open when empty, of customers who have
                // closed a deal (cusLabel 1: a newestDealDate) or not yet (0), through the distributor sent, of customers
                // the owner sent holds as their agent.
                List<JsonObject> visits = new ArrayList<>();
                String visitLabel = str(r.params, "cusLabel"), visitDistributorId = str(sub(r.params, "distributor"), "id");
                String visitOwnerId = str(sub(r.params, "owner"), "id");
                for (JsonObject registered : listed(store.all(r.resource), r.params)) {
                    // The customer's latest deal is the deal date of the newest passed deal report naming them.
                    JsonObject v = registered.deepCopy();
                    for (JsonObject dealt : RecordStore.filter(store.all("oa/saleDealReport"), one("status", "3"), true)) {
                        for (JsonElement buyer : str(v, "customerId").isEmpty() || !dealt.has("saleDealCustomerList") ? new JsonArray() : dealt.getAsJsonArray("saleDealCustomerList")) {
                            if (str(v, "customerId").equals(str(buyer.getAsJsonObject(), "customerId")) && str(dealt, "dealDate").compareTo(str(v, "newestDealDate")) > 0) {
                                v.addProperty("newestDealDate", str(dealt, "dealDate"));
                            }
                        }
                    }
                    boolean visitOwn = r.rest.endsWith("myList") ? str(r.user, "id").equals(str(v, "createById"))
                            : !r.rest.endsWith("officeList") || str(r.user, "officeId").equals(str(store.get(USERS, str(v, "createById")), "officeId"));
                    if (visitOwn && inDays(str(v, "visitDate"), str(r.params, "startVisitDate"), str(r.params, "endVisitDate"))
                            && (visitLabel.isEmpty() || visitLabel.equals(str(v, "newestDealDate").isEmpty() ? "0" : "1"))
                            && (visitDistributorId.isEmpty() || visitDistributorId.equals(str(sub(v, "distributor"), "id")))
                            && (visitOwnerId.isEmpty() || visitOwnerId.equals(str(sub(store.get("oa/saleCustomer", str(v, "customerId")), "agent"), "id")))) {
                        visits.add(v);
                    }
                }
                if (r.rest.endsWith("visitCusList")) {
                    // The customers visited, once each, as their latest visit gives them, with the number of their visits
                    // and the day of the latest in millis.
                    Map<String, JsonObject> visitCustomers = new LinkedHashMap<>();
                    for (JsonObject v : visits) {
                        String visitKey = first(str(v, "customerId"), str(v, "id"));
                        JsonObject before = visitCustomers.get(visitKey);
                        JsonObject row = before == null || str(v, "visitDate").compareTo(str(before, "visitDate")) > 0 ? v.deepCopy() : before;
                        row.addProperty("count", String.valueOf(before == null ? 1 : Integer.parseInt(str(before, "count")) + 1));
                        row.addProperty("maxVisitDate", java.time.LocalDate.parse(first(str(row, "visitDate"), str(row, "createDate")).substring(0, 10))
                                .atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
                        visitCustomers.put(visitKey, row);
                    }
                    visits = new ArrayList<>(visitCustomers.values());
                }
                JsonObject visitPage = page(r, visits);
                if (r.rest.endsWith("visitCusList")) {
                    // The visited customers' reply says whether the user's company has a company below it (the drawer's 集团 choice and 其他公司 show then).
                    visitPage.getAsJsonObject("data").addProperty("isContainsChildOrg", group(str(r.user, "companyId")).size() > 1);
                }
                return visitPage;
            case "oa/recCustomer/assignedRc":
                // Recommended customers waiting (1) go to the chosen department or person (officeId holds either), assigned (2).
                JsonObject assignee = store.get(USERS, str(r.params, "officeId")) != null ? store.get(USERS, str(r.params, "officeId")) : store.get(OFFICES, str(r.params, "officeId"));
                if (assignee == null) {
                    return fail("1", "请选择分配对象");
                }
                for (JsonElement id : r.params.has("csCustomerList") ? r.params.getAsJsonArray("csCustomerList") : new JsonArray()) {
                    JsonObject recommended = store.get(r.resource, id.getAsString());
                    if (recommended != null && "1".equals(str(recommended, "customerStatus"))) {
                        recommended.addProperty("customerStatus", "2");
                        recommended.addProperty("customerStatusLabel", "已分配");
                        recommended.addProperty("assignedTo", str(assignee, "id"));
                        recommended.addProperty("assignedToName", str(assignee, "name"));
                    }
                }
                return ok(one("tip", "分配成功"));
            case "oa/csCustomer/save":
                // An internet customer's detail shows each demand's codes by their labels; its edit form pairs several
                // codes (the areas picked) with their labels in the same order.
                for (JsonElement csDemand : r.params.has("demandList") && r.params.get("demandList").isJsonArray() ? r.params.getAsJsonArray("demandList") : new JsonArray()) {
                    for (String[] csCode : CS_DEMAND_LABELS) {
                        List<String> csLabels = new ArrayList<>();
                        for (String csValue : str(csDemand.getAsJsonObject(), csCode[0]).split(",")) {
                            csLabels.add(dictLabel(csCode[1], csValue));
                        }
                        csDemand.getAsJsonObject().addProperty(csCode[2], String.join(",", csLabels));
                    }
                }
                // A new internet customer waits (2 待分配) to be assigned. Its row names the customer 先生 or 女士 by its sex.
                r.params.addProperty("sexLabel", sexLabel(str(r.params, "sex")));
                r.params.addProperty("customerTypeLabel", dictLabel("oa_customer_type", str(r.params, "customerType")));
                enteredBy(r.resource, r.params, r.user);
                if (store.get(r.resource, str(r.params, "id")) == null) {
                    r.params.addProperty("status", "2");
                    r.params.addProperty("statusLabel", "待分配");
                    // Numbered in the order the internet customers came; its detail shows the number (客户编号).
                    r.params.addProperty("sn", String.format("CS%04d", store.all(r.resource).size() + 1));
                }
                return generic(r);
            case "oa/csCustomer/assigned":
                // Internet customers waiting (status 2) go to the chosen department or person (officeId holds either) and
                // are assigned (1); the others come back as failIds.
                JsonObject csOwner = store.get(USERS, str(r.params, "officeId")) != null ? store.get(USERS, str(r.params, "officeId")) : store.get(OFFICES, str(r.params, "officeId"));
                if (csOwner == null) {
                    return fail("1", "请选择分配对象");
                }
                JsonArray csFailIds = new JsonArray();
                for (JsonElement id : r.params.has("csCustomerList") ? r.params.getAsJsonArray("csCustomerList") : new JsonArray()) {
                    JsonObject csWaiting = store.get(r.resource, id.getAsString());
                    if (csWaiting == null || !"2".equals(str(csWaiting, "status"))) {
                        csFailIds.add(id.getAsString());
                        continue;
                    }
                    JsonObject csNamed = one("id", str(csOwner, "id"));
                    csNamed.addProperty("name", str(csOwner, "name"));
                    csNamed.addProperty("status", str(csOwner, "status"));
                    csWaiting.addProperty("status", "1");
                    csWaiting.addProperty("statusLabel", "已分配");
                    csWaiting.add(store.get(USERS, str(csOwner, "id")) != null ? "owner" : "allotOffice", csNamed);
                }
                JsonObject csAssigned = one("tip", csFailIds.size() > 0 ? "部分客户分配失败" : "分配成功");
                csAssigned.add("failIds", csFailIds);
                return ok(csAssigned);
            case "oa/recCustomer/findAreaList":
                // The areas (type 1) and business circles recommended customers come from, each with its receivers;
                // the company sets them up, held in the seed under this path.
                return ok(array(store.all(r.rest)));
            case "oa/recCustomer/saveAreaReceiver":
            case "oa/recCustomer/saveAreaScopeReceiver":
                // The receivers of an area (saveAreaReceiver) or of a business circle.
                JsonObject receiving = store.get("oa/recCustomer/findAreaList", str(r.params, "id"));
                if (receiving == null || "1".equals(str(receiving, "type")) != "saveAreaReceiver".equals(r.word)) {
                    return fail("1", "区域不存在");
                }
                receiving.addProperty("receiverIds", str(r.params, "receiverIds"));
                receiving.addProperty("receiverNames", str(r.params, "receiverNames"));
                return ok(str(receiving, "id"));
            case "oa/recCustomer/confirmRackRecCustomer":
                // A customer being returned (3 退回中): agreeing (1) makes it returned (4 已退回), refusing keeps it assigned (2 已分配).
                JsonObject returned = store.get(r.resource, str(r.params, "id"));
                if (returned == null || !"3".equals(str(returned, "customerStatus"))) {
                    return fail("1", "该客户不在退回中");
                }
                boolean agreed = "1".equals(str(r.params, "auditType"));
                returned.addProperty("customerStatus", agreed ? "4" : "2");
                returned.addProperty("customerStatusLabel", agreed ? "已退回" : "已分配");
                returned.addProperty("auditOpinion", str(r.params, "auditOpinion"));
                return ok(str(returned, "id"));
            case "oa/houseLook/saveHouseLook":
                // A new viewing waits (准备带看) to be confirmed; each house gets an id, its intention's label and the stored house.
                JsonObject look = r.params.deepCopy();
                if (store.get(r.resource, str(look, "id")) == null) {
                    // Its row names who leads it: the user who starts it.
                    JsonObject leader = one("id", str(r.user, "id"));
                    leader.addProperty("name", str(r.user, "name"));
                    look.add("lookPeople", leader);
                    look.addProperty("lookStatus", "1");
                    look.addProperty("lookStatusLabel", "准备带看");
                    look.addProperty("sn", String.format("DK%04d", store.all(r.resource).size() + 1));
                }
                if (look.has("shCustomer") && look.get("shCustomer").isJsonObject()) {
                    JsonObject lookCustomer = store.get("oa/shCustomer", str(look.getAsJsonObject("shCustomer"), "id"));
                    look.add("shCustomer", lookCustomer == null ? look.get("shCustomer") : lookCustomer.deepCopy());
                    look.addProperty("shCustomerName", str(look.getAsJsonObject("shCustomer"), "name"));
                    look.addProperty("customerPhone", str(look.getAsJsonObject("shCustomer"), "phone"));
                }
                for (JsonElement e : look.has("intentionList") && look.get("intentionList").isJsonArray() ? look.getAsJsonArray("intentionList") : new JsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    item.addProperty("id", first(str(item, "id"), RecordStore.newId()));
                    item.addProperty("intentionLabel", "1".equals(str(item, "intention")) ? "求租" : "求购");
                    JsonObject seen = item.has("house") && item.get("house").isJsonObject() ? store.get("oa/shHouse", str(item.getAsJsonObject("house"), "id")) : null;
                    if (seen != null) {
                        // The edit form reads the house's estate as an object, which a house keeps as estateId and estateName.
                        JsonObject lookedHouse = seen.deepCopy();
                        JsonObject lookedEstate = one("id", str(seen, "estateId"));
                        lookedEstate.addProperty("name", str(seen, "estateName"));
                        lookedHouse.add("estate", seen.has("estate") ? seen.get("estate") : lookedEstate);
                        item.add("house", lookedHouse);
                    }
                }
                return ok(str(store.save(r.resource, look, str(r.user, "id")), "id"));
            case "oa/houseLook/list":
            case "om/shHouseKeyManagerPlace/ajaxFindList":
            case "oa/distributorBillsRegister/list":
                // The words sent for the viewing's customer (shCustomer's name or phone), the key's place (q) or the invoice's
                // distributor (name) keep the records whose customer, keyPlace or bills.distributorName holds them.
                List<JsonObject> searched = RecordStore.filter(store.all(r.resource), r.params);
                searched.removeIf(o -> r.rest.startsWith("oa/houseLook") ? !str(sub(o, "shCustomer"), "name").contains(at(r.params, "shCustomer.name"))
                        || !phones(sub(o, "shCustomer")).contains(at(r.params, "shCustomer.phone"))
                        : !(r.rest.startsWith("om/") ? str(o, "keyPlace").contains(str(r.params, "q")) : at(o, "bills.distributorName").contains(str(r.params, "name"))));
                return page(r, searched);
            case "oa/houseLook/sendPhoneMess":
            case "oa/houseLook/checkconfircode":
            case "oa/houseLook/findIsHouseLook":
            case "oa/houseLook/setIntentionHouseLook":
                JsonObject viewing = store.get(r.resource, str(r.params, "id"));
                if (viewing == null) {
                    return fail("1", "记录不存在");
                }
                if (r.rest.endsWith("sendPhoneMess")) {
                    // The confirmation code goes to the customer's phone (the stand-in sends no SMS).
                    viewing.addProperty("sentConfircode", String.format("%06d", random.nextInt(1000000)));
                    System.out.println("backend stand-in: viewing code for " + str(r.params, "shphone") + " is " + str(viewing, "sentConfircode"));
                    return ok("");
                }
                if (r.rest.endsWith("checkconfircode")) {
                    return !str(viewing, "sentConfircode").isEmpty() && str(viewing, "sentConfircode").equals(str(r.params, "newconfircode"))
                            ? ok("") : fail("1", "确认码错误");
                }
                if (r.rest.endsWith("findIsHouseLook")) {
                    // Confirmed by the code or the two photos: the viewing is done.
                    for (String key : new String[]{"confircode", "photo", "groupPhoto"}) {
                        viewing.addProperty(key, str(r.params, key));
                    }
                    viewing.addProperty("lookStatus", "2");
                    viewing.addProperty("lookStatusLabel", "带看完成");
                    viewing.addProperty("lookDate", RecordStore.now());
                    return ok("");
                }
                // Each house's intention (1 有意向, 2 无意向); the viewing shows 有意向 when any house has one.
                boolean interested = false;
                for (JsonElement e : r.params.has("intentionList") ? r.params.getAsJsonArray("intentionList") : new JsonArray()) {
                    JsonObject set = e.getAsJsonObject();
                    for (JsonElement h : viewing.has("intentionList") ? viewing.getAsJsonArray("intentionList") : new JsonArray()) {
                        if (str(set, "id").equals(str(h.getAsJsonObject(), "id"))) {
                            h.getAsJsonObject().addProperty("lookintentionStatus", str(set, "lookintentionStatus"));
                            h.getAsJsonObject().addProperty("lookintentionStatusLabel",
                                    "1".equals(str(set, "lookintentionStatus")) ? "有意向" : "2".equals(str(set, "lookintentionStatus")) ? "无意向" : "");
                        }
                    }
                    interested |= "1".equals(str(set, "lookintentionStatus"));
                }
                viewing.addProperty("lookintentionStatus", interested ? "1" : "2");
                // A viewing with an intention is at its status 有意向 (3), which a three-party signing asks for.
                viewing.addProperty("lookStatus", interested ? "3" : str(viewing, "lookStatus"));
                viewing.addProperty("lookStatusLabel", interested ? "有意向" : "无意向");
                return ok("");
            case "oa/groupCustomerReferral/ajaxSave":
                // 集团转介 refers its customer to the person picked in another company: the referral the transfer below makes.
                r.resource = "oa/customerTransfer";
                r.params.addProperty("customerIds", str(r.params, "customerId"));
            case "oa/customerTransfer/transfer":
                // One referral per customer to the chosen colleague (or the whole linked department), waiting (1) to be accepted.
                JsonObject receiver = store.get(USERS, str(r.params, "toUser"));
                for (String customerId : RecordStore.keys(r.params)) {
                    JsonObject referred = store.get("oa/shCustomer", customerId);
                    if (referred == null) {
                        return fail("1", "记录不存在");
                    }
                    JsonObject made = one("customerId", customerId);
                    made.add("customer", referred.deepCopy());
                    made.addProperty("fromUser", str(r.user, "id"));
                    made.addProperty("fromUserName", str(r.user, "name"));
                    // The referral's detail names its sender as createBy.
                    made.add("createBy", userInfo(r.user));
                    made.addProperty("toUser", str(receiver, "id"));
                    made.addProperty("toUserName", str(receiver, "name"));
                    made.addProperty("mobileToUser", receiver == null ? "联动部所有人员" : str(receiver, "name"));
                    made.addProperty("officeName", str(receiver, "officeName"));
                    made.addProperty("status", "1");
                    made.addProperty("statusText", "待接收");
                    store.save(r.resource, made, str(r.user, "id"));
                }
                return ok("");
            case "oa/customerTransfer/referralStatusList":
            case "oa/customerTransfer/transferList":
            case "oa/saleCustomer/transferList":
                // The referrals the user sent, or those sent to the user (with how many still wait); the
                // new-house customer list's referral filter lists the latter.
                boolean sent = r.rest.endsWith("referralStatusList");
                List<JsonObject> referrals = RecordStore.filter(RecordStore.filter(store.all("oa/customerTransfer"),
                        one(sent ? "fromUser" : "toUser", str(r.user, "id")), true), r.params);
                JsonObject listed = page(r, referrals);
                listed.getAsJsonObject("data").addProperty("waitAcceptNum",
                        String.valueOf(RecordStore.filter(referrals, one("status", "1"), true).size()));
                return listed;
            case "oa/customerTransfer/isToCustomer":
            case "oa/customerTransfer/acceptTransfer":
            case "oa/customerTransfer/returnTransfer":
                JsonObject referral = store.get(r.resource, str(r.params, "id"));
                if (referral == null) {
                    return fail("1", "记录不存在");
                }
                JsonObject answer = new JsonObject();
                if (r.rest.endsWith("isToCustomer")) {
                    // "no" when the receiver already keeps a customer with one of the phones.
                    answer.addProperty("isTo", "true");
                    for (JsonObject c : store.all("oa/shCustomer")) {
                        boolean kept = c.has("owner") && c.get("owner").isJsonObject() && str(r.user, "id").equals(str(c.getAsJsonObject("owner"), "id"));
                        List<String> heldPhones = new ArrayList<>(Arrays.asList(str(c, "phone")));
                        for (JsonElement p : c.has("phoneLists") && c.get("phoneLists").isJsonArray() ? c.getAsJsonArray("phoneLists") : new JsonArray()) {
                            heldPhones.add(p.getAsString());
                        }
                        boolean same = false;
                        for (String phone : heldPhones) {
                            same |= !phone.isEmpty() && r.params.has("phoneList") && r.params.get("phoneList").toString().contains("\"" + phone + "\"");
                        }
                        if (kept && same) {
                            answer.addProperty("isTo", "no");
                        }
                    }
                    return ok(answer);
                }
                if (!"1".equals(str(referral, "status"))) {
                    answer.addProperty("tip", "false");
                    answer.addProperty("data", "false");
                    return ok(answer);
                }
                boolean accept = r.rest.endsWith("acceptTransfer");
                referral.addProperty("status", accept ? "2" : "3");
                referral.addProperty("statusText", accept ? "已接收" : "已退回");
                if (accept) {
                    referral.addProperty("acceptedTime", RecordStore.now());
                    JsonObject owner = one("id", str(r.user, "id"));
                    owner.addProperty("name", str(r.user, "name"));
                    owner.addProperty("status", str(r.user, "status"));
                    JsonObject accepted = store.get("oa/shCustomer", str(referral, "customerId"));
                    accepted.add("owner", owner);
                    // The customer's department follows its new owner, as a claim sets it.
                    accepted.addProperty("officeId", str(r.user, "officeId"));
                    referral.getAsJsonObject("customer").add("owner", owner);
                }
                answer.addProperty("tip", "true");
                answer.addProperty("data", "success");
                return ok(answer);
            case "oa/shEarnest/saveShEarnest":
                // A deposit is numbered in the order the deposits came; saved again, it keeps its number.
                r.params.addProperty("sn", first(str(store.get(r.resource, str(r.params, "id")), "sn"), String.format("DJ%04d", store.all(r.resource).size() + 1)));
                return generic(r);
            case "oa/shDealReport/saveTemp":
                // The report's agent and confirmer (dealUser, signUser) are named as the users of the ids sent: one picked anew comes with the old name.
                for (String person : new String[]{"dealUser", "signUser"}) {
                    sub(r.params, person).addProperty("name", str(store.get(USERS, str(sub(r.params, person), "id")), "name"));
                }
                return generic(r);
            case "oa/shIntention/saveContract":
            case "oa/shDealReport/saveThirdContract":
                // A new intention or three-party signing starts its process; one saved again keeps it.
                JsonObject contract = store.save(r.resource, r.params, str(r.user, "id"));
                if (store.tasks(r.resource, str(contract, "id"), null).isEmpty()) {
                    // An intention is numbered in the order the signings came.
                    if ("oa/shIntention".equals(r.resource)) {
                        contract.addProperty("sn", first(str(contract, "sn"), String.format("YX%04d", store.all(r.resource).size())));
                    }
                    shStepTo(store.openTask(r.resource, contract, r.user), "sign_contract_audit");
                }
                return ok(str(contract, "id"));
            case "oa/shIntention/houseLookList":
                // The houses shown on the viewing (its intention list) that an intention may name.
                JsonObject shownLook = store.get("oa/houseLook", str(r.params, "houseLookId"));
                List<JsonObject> shown = new ArrayList<>();
                for (JsonElement e : shownLook != null && shownLook.has("intentionList") ? shownLook.getAsJsonArray("intentionList") : new JsonArray()) {
                    JsonObject seen = e.getAsJsonObject().has("house") ? e.getAsJsonObject().getAsJsonObject("house") : new JsonObject();
                    JsonObject row = one("houseId", str(seen, "id"));
                    row.addProperty("houseName", str(seen, "sourceName"));
                    row.addProperty("houseSn", str(seen, "sn"));
                    shown.add(row);
                }
                return page(r, shown);
            case "oa/houseLook/getHouseListing":
                // The houses the viewing showed (its intention list), each as the store keeps it.
                JsonArray lookHouses = new JsonArray();
                JsonObject lookListed = store.get("oa/houseLook", str(r.params, "houseLookid"));
                for (JsonElement e : lookListed != null && lookListed.has("intentionList") ? lookListed.getAsJsonArray("intentionList") : new JsonArray()) {
                    JsonObject seenHouse = sub(e.getAsJsonObject(), "house");
                    JsonObject keptHouse = store.get("oa/shHouse", str(seenHouse, "id"));
                    JsonObject lookRow = new JsonObject();
                    lookRow.add("house", keptHouse == null ? seenHouse : keptHouse);
                    lookHouses.add(lookRow);
                }
                return ok(lookHouses);
            case "oa/shDealReport/getTaskListByProcId":
            case "oa/shDealReport/getTaskList":
            case "oa/shIntention/getTaskList":
            case "oa/shEarnest/getTaskList":
                // A deal's progress (进度), asked by its process or by one of its records.
                String progressed = RecordStore.procInsId(r.params);
                for (JsonObject o : progressed.isEmpty() ? store.keyed(r.resource, r.params) : new ArrayList<JsonObject>()) {
                    progressed = first(progressed, RecordStore.procInsId(o));
                }
                JsonObject progress = new JsonObject();
                progress.add("taskList", progress(progressed));
                return ok(progress);
        }
        if (r.rest.startsWith("om/logincode/") || r.rest.startsWith("om/resetPassword/") || r.rest.equals("client/getCode")) {
            return codesAndPasswords(r);
        }
        if (r.word.matches("(?i).*tree.*|getAreaList|getPlatFormAreaList|getOffices|officeData|treeSearchP?|userData")) {
            if (r.params.has("companyIds")) {
                // 集团转介's 接收人 (SeachPersonWindow) reads the people of the company picked under data.list.
                JsonObject people = new JsonObject();
                people.add("list", tree(r));
                return ok(people);
            }
            return r.word.contains("Area") ? ok(array(RecordStore.filter(store.all("sys/area"), r.params))) : ok(tree(r));
        }
        if ("om/customerAnalysis".equals(r.resource) && !WEB.contains(r.rest)) {
            return customerAnalysis(r);
        }
        if ("oa/houseAnalyze".equals(r.resource) && r.word.matches("shHouseCount(View)?|initCount(View)?|houseStatusCount|lookHouseTOP|houseDistributed")) {
            return houseAnalyze(r);
        }
        if (r.resource.matches("om/(sh|sale)Quantification") && r.word.matches("personal|team|teamDetails|officeDetails|standard")) {
            return quantification(r);
        }
        if (r.resource.matches("ds/(performanceRankings|salePerformance|unionPerformance)New") && r.word.matches("sumData|companyOnJob|.*PerRankingsList")) {
            return performance(r);
        }
        if ("ds/salesRankings".equals(r.resource) && r.word.matches("queryEstateList|queryUnitList")) {
            // The sales data's pickers: the estates or the new-house projects whose name holds the name typed, each with its company.
            List<JsonObject> named = new ArrayList<>();
            for (JsonObject o : store.all("queryUnitList".equals(r.word) ? "om/saleUnit" : "om/reEstate")) {
                JsonObject row = o.deepCopy();
                row.addProperty("estateName", first(str(o, "estateName"), str(o, "name")));
                row.addProperty("showName", str(o, "name"));
                row.add("company", one("name", str(store.get(OFFICES, first(str(o, "companyId"), str(sub(o, "company"), "id"))), "name")));
                if (str(row, "estateName").contains(str(r.params, "keyName"))) {
                    named.add(row);
                }
            }
            return page(r, named);
        }
        if ("ds/salesRankings".equals(r.resource) && r.word.matches("salesRankDatalist|shSalesRankDataList|salesRankingsChartShow|shSalesRankingsChartShow")) {
            return salesRankings(r);
        }
        if ("ds/autoCustomerMessage".equals(r.resource)) {
            return autoDistribution(r);
        }
        if ("ds/statisticsCollect".equals(r.resource)) {
            return operationalReport(r);
        }
        if ("om/customerAnalysisList".equals(r.resource) && r.word.endsWith("List")) {
            return customerAnalysisList(r);
        }
        if ("sys/office/getDetail".equals(r.rest)) {
            return view(r, OFFICES, first(str(r.params, "id"), str(r.user, "officeId")));
        }
        return generic(r);
    }

    /**
     * The customers a list asks for, filtered by the sent fields: the public pool (those with no
     * owner, the agent of a new-house customer) for openCustomer and sale listType 3; the user's own (second-hand viewType 3, or a
     * sale list without an office); else those of the named offices, by default the user's.
     */
    List<JsonObject> customers(Req r) {
        boolean pool = r.rest.contains("openCustomer") || "3".equals(str(r.params, "listType"));
        String office = r.params.has("officeCustomer") && r.params.get("officeCustomer").isJsonObject()
                ? str(r.params.getAsJsonObject("officeCustomer"), "id") : str(r.params, "office");
        boolean mine = "3".equals(str(r.params, "viewType")) || r.resource.equals("oa/saleCustomer") && office.isEmpty();
        List<String> offices = Arrays.asList(first(office, str(r.user, "officeId")).split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : RecordStore.filter(store.all(r.resource), r.params)) {
            String key = r.resource.equals("oa/saleCustomer") ? "agent" : "owner";
            String owner = c.has(key) && c.get(key).isJsonObject() ? str(c.getAsJsonObject(key), "id") : "";
            // The label asked for: 1 a customer with a deal (成交客户), 0 one without (潜在客户), as a customer is until its deal.
            if (!str(r.params, "label").isEmpty() && !str(r.params, "label").equals(first(str(c, "label"), "0"))) {
                continue;
            }
            // A new-house customer asked for by its project's name (saleUnit.name) holds the words typed.
            if (!str(sub(c, "saleUnit"), "name").contains(str(sub(r.params, "saleUnit"), "name"))) {
                continue;
            }
            if (pool ? owner.isEmpty() : !owner.isEmpty() && (mine ? owner.equals(str(r.user, "id")) : offices.contains(str(c, "officeId")))) {
                out.add(c);
            }
        }
        return out;
    }

    /**
     * The customer statistics of the user, the office or the company (modules personal, office,
     * company), counted from the new-house (oa/saleCustomer) and second-hand (oa/shCustomer)
     * customers, their trips (om/demandFollow of memoType 2), viewings and deals held.
     */
    JsonObject customerAnalysis(Req r) {
        List<JsonObject> sale = scoped(r, "oa/saleCustomer"), sh = scoped(r, "oa/shCustomer");
        List<JsonObject> trips = RecordStore.filter(scoped(r, "om/demandFollow"), one("memoType", "2"), true), shLooks = scoped(r, "oa/houseLook"), saleLooks = scoped(r, "oa/saleCustomerLook");
        List<JsonObject> deals = scoped(r, "oa/saleDealReport"), shDeals = scoped(r, "oa/shDealReport");
        JsonObject data = new JsonObject();
        switch (r.word) {
            case "customerStatistics1":
                data.addProperty("maintecount", String.valueOf(maintained(sale, "", true) + maintained(sh, "", true)));
                data.add("saleCustomerMap", grouped(sale, "source", "sale_customer_source", r));
                data.add("saleCustomerClassification", grouped(sale, "customerType", "oa_customer_type", r));
                return ok(data);
            case "customerStatistics2":
                JsonObject date = new JsonObject();
                date.add("saleCtCountAndMainType", ctCount(sale, deals.size()));
                date.add("shCtCountAndMainType", ctCount(sh, shDeals.size()));
                date.addProperty("noMaintenanceNum", String.valueOf(maintained(sale, "", false) + maintained(sh, "", false)));
                data.add("customerDate", date);
                return ok(data);
            case "customerStatistics3":
                data.add("saleDoorModelMap", grouped(sale, "areaLabel", null, r));
                data.add("expectedHouseMap", grouped(sale, "room", null, r));
                return ok(data);
            case "saleDataView":
                String[] since = {"", RecordStore.now().substring(0, 10), RecordStore.now().substring(0, 7), weekStart()};
                String[] suffix = {"Count", "TdAddCount", "CmAddCount", "WeekAddCount"};
                for (int i = 0; i < since.length; i++) {
                    data.addProperty("trip" + suffix[i], String.valueOf(since(trips, since[i]).size()));
                    data.addProperty("reception" + suffix[i], String.valueOf(since(sale, since[i]).size()));
                }
                return ok(data);
            case "getHouseLook":
                data.addProperty("saleCount", String.valueOf(saleLooks.size()));
                data.addProperty("shCount", String.valueOf(shLooks.size()));
                return ok(data);
            case "getSevenDataView":
                String week = daysAgo(6);
                data.addProperty("customerCount", String.valueOf(since(sale, week).size() + since(sh, week).size()));
                data.addProperty("receptionCount", String.valueOf(since(sale, week).size()));
                data.addProperty("mainteCount", String.valueOf(maintained(sale, week, true) + maintained(sh, week, true)));
                data.addProperty("tripCount", String.valueOf(since(trips, week).size()));
                data.addProperty("dealCount", String.valueOf(since(deals, week).size() + since(shDeals, week).size()));
                return ok(data);
            case "shCustomerSourceCount":
                return ok(grouped(sh, "source", "om_shCustomer_source", r));
            case "shCustomerClassification":
                return ok(grouped(sh, "customerType", "oa_customer_type", r));
            case "salePropertyType":
                return ok(grouped(sale, "purpose", "om_demand_purpose", r));
            case "shPropertyType":
                return ok(grouped(sh, "purpose", "om_demand_purpose", r));
            case "shIntentionl":
                return ok(grouped(sh, "areaLabel", null, r));
            case "shDoorModel":
                return ok(grouped(sh, "room", null, r));
            case "requirementTypes":
                List<JsonObject> both = new ArrayList<>(sale);
                both.addAll(sh);
                return ok(grouped(both, "type", "om_demand_type", r));
            default:
                return generic(r);
        }
    }

    /**
     * The operational report of the company over startDate to endDateSs (the day report: that day,
     * its month beside it), counted from the customers, claims, trips, viewings, referrals and
     * deals held, and from the staff: the averages per office, new customers by source, the staff
     * without a deal in the period and the staff's make-up.
     */
    JsonObject operationalReport(Req r) {
        String from = str(r.params, "startDate"), today = RecordStore.now().substring(0, 10);
        from = from.length() >= 10 ? from.substring(0, 10) : today;
        String to = first(str(r.params, "endDateSs"), "1".equals(str(r.params, "timeSlot")) ? from : today).substring(0, 10);
        JsonObject data = new JsonObject();
        List<JsonObject> staff = store.all(USERS), hired = new ArrayList<>(), left = new ArrayList<>();
        for (JsonObject u : staff) {
            String hire = str(u, "hireDate").length() >= 10 ? str(u, "hireDate").substring(0, 10) : "";
            if (hire.compareTo(from) >= 0 && hire.compareTo(to) <= 0) {
                hired.add(u);
            }
            if (hasLeft(u)) {
                left.add(u);
            }
        }
        switch (r.word) {
            case "list":
                for (String[] span : new String[][]{{"", from}, {"m", from.substring(0, 8) + "01"}}) {
                    JsonObject figures = reportFigures(null, span[1], to);
                    for (String key : new String[]{"douyinCount", "pToPriCount", "visitCount", "flightCount", "totalCommission", "dealPrice", "lookCustomCount"}) {
                        data.add(span[0].isEmpty() ? key : "m" + Character.toUpperCase(key.charAt(0)) + key.substring(1), figures.get(key));
                    }
                    if (span[0].isEmpty()) {
                        for (Map.Entry<String, JsonElement> e : figures.entrySet()) {
                            data.add(e.getKey(), e.getValue());
                        }
                    }
                }
                data.addProperty("userCount", String.valueOf(staff.size() - left.size()));
                // The staff without a deal: how many, their average years of service, and the position most of them hold, with its share.
                List<JsonObject> idleStaff = idle(from, to);
                double years = 0;
                Map<String, Integer> positions = new LinkedHashMap<>();
                for (JsonObject u : idleStaff) {
                    String hire = str(u, "hireDate");
                    years += hire.length() < 10 ? 0 : java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(hire.substring(0, 10)), java.time.LocalDate.parse(to)) / 365.0;
                    positions.merge(str(u, "positionName"), 1, Integer::sum);
                }
                Map.Entry<String, Integer> most = null;
                for (Map.Entry<String, Integer> e : positions.entrySet()) {
                    most = most == null || e.getValue() > most.getValue() ? e : most;
                }
                data.addProperty("notWorkCount", String.valueOf(idleStaff.size()));
                data.addProperty("notWorkAgeAvg", plain(idleStaff.isEmpty() ? 0 : Math.round(years * 10 / idleStaff.size()) / 10.0));
                data.addProperty("notWorkMaxPosition", most == null ? "" : most.getKey());
                data.addProperty("notWorkMaxRatio", plain(most == null ? 0 : Math.round(most.getValue() * 10000.0 / idleStaff.size()) / 100.0));
                return ok(data);
            case "findParentData":
            case "findChildData":
                // A row per office: its staff and their customers, trips, viewings and referrals over the period.
                JsonArray rows = new JsonArray();
                for (JsonObject o : store.table(OFFICES).values()) {
                    boolean child = "findChildData".equals(r.word) ? str(o, "parentId").equals(str(r.params, "officeId")) : !"company".equals(str(o, "type"));
                    List<JsonObject> members = RecordStore.filter(staff, one("officeId", str(o, "id")), true);
                    if (child && !members.isEmpty()) {
                        JsonObject row = reportFigures(o, from, to);
                        row.addProperty("officeId", str(o, "id"));
                        row.addProperty("officeName", str(o, "name"));
                        members.removeAll(left);
                        row.addProperty("userCount", String.valueOf(members.size()));
                        rows.add(row);
                    }
                }
                data.add("findParentData".equals(r.word) ? "utList" : "childList", rows);
                return ok(data);
            case "findSuccLookDeal":
                // Day by day over the period: the projects and houses shown (带看项目), the viewings (带看次数) and the units sold (成交套数).
                JsonArray days = new JsonArray(), shownPlaces = new JsonArray(), viewings = new JsonArray(), sold = new JsonArray();
                for (java.time.LocalDate d = java.time.LocalDate.parse(from); !d.isAfter(java.time.LocalDate.parse(to)); d = d.plusDays(1)) {
                    Set<String> places = new HashSet<>();
                    for (JsonObject look : reportRecords(null, d.toString(), d.toString(), "oa/houseLook", "oa/saleCustomerLook")) {
                        places.addAll(Arrays.asList(String.join(",", lookedHouses(look)).split(",")));
                    }
                    places.remove("");
                    JsonObject figures = reportFigures(null, d.toString(), d.toString());
                    days.add(d.toString().substring(5));
                    shownPlaces.add(String.valueOf(places.size()));
                    viewings.add(str(figures, "lookNum"));
                    sold.add(str(figures, "unitNumber"));
                }
                data.add("xDataList", days);
                data.add("lUnitDataList", shownPlaces);
                data.add("lNumDataList", viewings);
                data.add("dealDataList", sold);
                return ok(data);
            case "findUnitCount":
                // The viewings over the period of each project (a new house's) or estate (a second-hand house's) shown.
                Map<String, Integer> looksByPlace = new LinkedHashMap<>();
                for (JsonObject look : reportRecords(null, from, to, "oa/houseLook", "oa/saleCustomerLook")) {
                    Set<String> placeNames = new HashSet<>();
                    for (String place : String.join(",", lookedHouses(look)).split(",")) {
                        placeNames.add(first(str(store.get("om/saleUnit", place), "name"), str(store.get("oa/shHouse", place), "estateName")));
                    }
                    placeNames.remove("");
                    for (String placeName : placeNames) {
                        looksByPlace.merge(placeName, 1, Integer::sum);
                    }
                }
                JsonArray unitCount = new JsonArray();
                for (Map.Entry<String, Integer> e : looksByPlace.entrySet()) {
                    JsonObject unitRow = one("unitName", e.getKey());
                    unitRow.addProperty("totalLook", String.valueOf(e.getValue()));
                    unitCount.add(unitRow);
                }
                data.add("unitCount", unitCount);
                return ok(data);
            case "findCustomerList":
                // The new customers by source, each named by the customer's own source dictionary.
                Map<String, Integer> bySource = new LinkedHashMap<>();
                for (String[] kind : new String[][]{{"oa/saleCustomer", "sale_customer_source"}, {"oa/shCustomer", "om_shCustomer_source"}}) {
                    for (JsonObject c : reportRecords(null, from, to, kind[0])) {
                        bySource.merge(first(first(str(c, "sourceLabel"), dictLabel(kind[1], str(c, "source"))), "其他"), 1, Integer::sum);
                    }
                }
                JsonArray slices = new JsonArray();
                for (Map.Entry<String, Integer> e : bySource.entrySet()) {
                    JsonObject slice = one("currencyTwo", e.getKey());
                    slice.addProperty("countSet", String.valueOf(e.getValue()));
                    slices.add(slice);
                }
                return ok(slices);
            case "findNotWorkList":
                JsonArray idleRows = new JsonArray();
                for (JsonObject u : idle(from, to)) {
                    JsonObject row = one("name", str(u, "name"));
                    row.addProperty("officeName", str(u, "officeName"));
                    row.addProperty("notDealDay", str(u, "notDealDay"));
                    idleRows.add(row);
                }
                return ok(idleRows);
            case "personnelAnalysis":
                // Of those who left, one who applied to resign (离职申请) left of their own accord; any other was let go. Each share is of all the staff.
                int ownAccord = 0;
                for (JsonObject u : left) {
                    ownAccord += RecordStore.filter(store.all("oa/desert"), one("createById", str(u, "id")), true).isEmpty() ? 0 : 1;
                }
                java.util.function.IntFunction<String> share = n -> plain(staff.isEmpty() ? 0 : Math.round(n * 10000.0 / staff.size()) / 100.0);
                data.addProperty("inJobCount", String.valueOf(staff.size() - left.size()));
                data.addProperty("hireCount", String.valueOf(hired.size()));
                data.addProperty("leaveUserCount", String.valueOf(left.size()));
                data.addProperty("leaverOnlyCount", String.valueOf(ownAccord));
                data.addProperty("dieOutUserCount", String.valueOf(left.size() - ownAccord));
                data.addProperty("drainRatio", share.apply(left.size()));
                data.addProperty("leaveRatio", share.apply(ownAccord));
                // The make-up is of the staff on the job; the leavers are counted by their years of service apart.
                List<JsonObject> onJob = new ArrayList<>(staff);
                onJob.removeAll(left);
                data.add("posList", grouped(onJob, "positionName", null, r).get("value"));
                data.add("educatList", grouped(onJob, "education", null, r).get("value"));
                // Ages from the birth dates in the id numbers (digits 7 to 14), years of service from the hire dates.
                List<JsonObject> ages = new ArrayList<>(), leavers = new ArrayList<>();
                java.time.LocalDate now = java.time.LocalDate.parse(today);
                for (JsonObject u : staff) {
                    String id = str(u, "idCard"), hire = str(u, "hireDate");
                    JsonObject bands = new JsonObject();
                    if (id.length() == 18) {
                        int age = java.time.Period.between(java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE), now).getYears();
                        bands.addProperty("age", age < 25 ? "25岁以下" : age >= 40 ? "40岁以上" : age / 5 * 5 + "-" + (age / 5 * 5 + 5) + "岁");
                    }
                    if (hire.length() >= 10) {
                        int served = java.time.Period.between(java.time.LocalDate.parse(hire.substring(0, 10)), now).getYears();
                        bands.addProperty("workAge", served < 1 ? "1年以下" : served < 3 ? "1-3年" : served < 5 ? "3-5年" : "5年以上");
                    }
                    (left.contains(u) ? leavers : ages).add(bands);
                }
                data.add("ageList", grouped(ages, "age", null, r).get("value"));
                data.add("workAgeList", grouped(ages, "workAge", null, r).get("value"));
                JsonObject leaversByService = grouped(leavers, "workAge", null, r);
                JsonArray leaverCounts = new JsonArray();
                for (JsonElement band : leaversByService.getAsJsonArray("value")) {
                    leaverCounts.add(str(band.getAsJsonObject(), "value"));
                }
                data.add("leaveWorkAgeXList", leaversByService.get("name"));
                data.add("leaveWorkAgeYList", leaverCounts);
                return ok(data);
            default:
                return ok(data);
        }
    }

    /**
     * A daily distribution of public customers (ds/autoCustomerMessage: its ruleId and pushList,
     * each user's customerIds) as it stands: a customer is maintained once saved again since the
     * distribution, seized once claimed since it; a user is done once all theirs are maintained.
     */
    JsonObject autoDistribution(Req r) {
        JsonObject run = store.get(r.resource, str(r.params, "id"));
        if (run == null) {
            return fail("1", "记录不存在");
        }
        String since = str(run, "createDate");
        int customers = 0, done = 0, followed = 0, seized = 0;
        Map<String, Integer> types = new LinkedHashMap<>();
        JsonArray users = new JsonArray(), doneUsers = new JsonArray(), followedRows = new JsonArray(), seizedRows = new JsonArray();
        for (JsonElement push : run.has("pushList") ? run.getAsJsonArray("pushList") : new JsonArray()) {
            JsonObject user = store.get(USERS, str(push.getAsJsonObject(), "userId"));
            int open = 0, all = 0;
            for (String id : str(push.getAsJsonObject(), "customerIds").split(",")) {
                JsonObject c = store.get("oa/shCustomer", id) != null ? store.get("oa/shCustomer", id) : store.get("oa/saleCustomer", id);
                if (c == null) {
                    continue;
                }
                all++;
                types.merge(str(c, "customerType"), 1, Integer::sum);
                // A maintained row names who wrote the customer's last follow-up, a seized one who claimed it (its owner or agent).
                JsonObject latest = latestFollow(c);
                String keeper = str(latest, "createById");
                JsonObject row = one("customerName", str(c, "name"));
                row.addProperty("customerGrade", str(c, "customerType"));
                row.addProperty("userName", str(store.get(USERS, keeper) != null ? store.get(USERS, keeper) : user, "name"));
                row.addProperty("specialOfficeName", str(user, "officeName"));
                if (str(latest, "createDate").compareTo(since) > 0) {
                    followed++;
                    followedRows.add(row);
                } else {
                    open++;
                }
                if (str(c, "seizeDate").compareTo(since) > 0) {
                    seized++;
                    JsonObject seizedRow = row.deepCopy();
                    seizedRow.addProperty("userName", first(str(sub(c, "owner"), "name"), str(sub(c, "agent"), "name")));
                    seizedRows.add(seizedRow);
                }
            }
            customers += all;
            JsonObject row = one("userId", str(user, "id"));
            row.addProperty("userName", str(user, "name"));
            row.addProperty("specialOfficeName", str(user, "officeName"));
            row.addProperty("allCount", String.valueOf(all));
            row.addProperty("noDoCount", String.valueOf(open));
            users.add(row);
            if (open == 0) {
                done++;
                doneUsers.add(row);
            }
        }
        JsonObject data = new JsonObject();
        switch (r.word) {
            case "getData":
                JsonObject acm = one("id", str(run, "id"));
                acm.addProperty("ruleId", str(run, "ruleId"));
                acm.addProperty("createDate", since);
                acm.addProperty("acceptUserCount", String.valueOf(users.size()));
                acm.addProperty("acceptCustomerCount", String.valueOf(customers));
                acm.addProperty("yesDoCount", String.valueOf(done));
                acm.addProperty("noDoCount", String.valueOf(users.size() - done));
                acm.addProperty("yesFollowCount", String.valueOf(followed));
                acm.addProperty("seizeCount", String.valueOf(seized));
                // The classes A to E stand under the codes 1 to 5.
                String[] classes = {"A", "B", "C", "D", "E", "Blank"};
                for (int i = 0; i < classes.length; i++) {
                    acm.addProperty("customerType" + classes[i] + "Count", String.valueOf(types.getOrDefault(i < 5 ? String.valueOf(i + 1) : "", 0)));
                }
                data.add("acm", acm);
                data.add("autoList", users);
                return ok(data);
            case "ajaxGetDo":
                data.add("autoList", doneUsers);
                return ok(data);
            case "ajaxGetFollow":
                data.add("autoList", followedRows);
                return ok(data);
            case "ajaxGetSeize":
                data.add("autoList", seizedRows);
                return ok(data);
            default:
                data.add("autoList", users);
                return ok(data);
        }
    }

    /** The records of the resources created from one day to another, by the staff of the office given or by anyone. */
    List<JsonObject> reportRecords(JsonObject office, String from, String to, String... resources) {
        List<JsonObject> out = new ArrayList<>();
        for (String resource : resources) {
            for (JsonObject o : store.all(resource)) {
                String day = str(o, "createDate").length() >= 10 ? str(o, "createDate").substring(0, 10) : "";
                JsonObject by = store.get(USERS, str(o, "createById"));
                if (day.compareTo(from) >= 0 && day.compareTo(to) <= 0 && (office == null || str(by, "officeId").equals(str(office, "id")))) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    /** The report's figures of an office (or of all, with null) from one day to another. */
    JsonObject reportFigures(JsonObject office, String from, String to) {
        List<JsonObject> customers = reportRecords(office, from, to, "oa/saleCustomer", "oa/shCustomer");
        List<JsonObject> looks = reportRecords(office, from, to, "oa/houseLook", "oa/saleCustomerLook");
        List<JsonObject> deals = reportRecords(office, from, to, "oa/saleDealReport", "oa/shDealReport");
        int claimed = 0, kept = 0;
        // Claims and upkeep count the office's customers whenever they were added.
        List<JsonObject> every = reportRecords(office, "", "9999", "oa/saleCustomer", "oa/shCustomer");
        for (JsonObject c : every) {
            String seized = str(c, "seizeDate").length() >= 10 ? str(c, "seizeDate").substring(0, 10) : "";
            JsonObject latest = latestFollow(c);
            String updated = latest == null ? "" : str(latest, "createDate").substring(0, 10);
            claimed += seized.compareTo(from) >= 0 && seized.compareTo(to) <= 0 ? 1 : 0;
            kept += updated.compareTo(from) >= 0 && updated.compareTo(to) <= 0 ? 1 : 0;
        }
        Set<String> lookers = new HashSet<>(), units = new HashSet<>();
        for (JsonObject l : looks) {
            lookers.add(first(str(l, "customerId"), str(sub(l, "shCustomer"), "id")));
        }
        double price = 0, commission = 0, area = 0;
        for (JsonObject d : deals) {
            price += number(first(str(d, "totalPrice"), str(d, "dealPrice")));
            commission += number(first(first(str(d, "dealPremium"), str(d, "commission")), str(d, "expectBrokerage")));
            area += number(str(d, "area"));
            units.add(first(str(d, "unitId"), houseIdOf(d)));
        }
        String[][] figures = {{"douyinCount", "cusSum", "customerAdd", String.valueOf(customers.size())}, {"pToPriCount", String.valueOf(claimed)},
                {"visitCount", "visitCusSum", "customerMaintain", String.valueOf(kept)},
                {"flightCount", "tripAdd", "customerTrip", String.valueOf(RecordStore.filter(reportRecords(office, from, to, "om/demandFollow"), one("memoType", "2"), true).size())},
                {"lookCustomCount", "lookNum", "customerLook", String.valueOf(looks.size())}, {"lookAdd", "lookCustomer", String.valueOf(lookers.size())},
                {"newReferral", "referralReceive", String.valueOf(reportRecords(office, from, to, "oa/customerTransfer").size())},
                {"saleDealNum", String.valueOf(deals.size())}, {"dealPrice", "totalPrice", plain(price)},
                {"totalCommission", "preReceiveMoney", plain(commission)}, {"area", plain(area)}, {"unitNumber", String.valueOf(units.size())}};
        JsonObject out = new JsonObject();
        for (String[] f : figures) {
            for (int i = 0; i < f.length - 1; i++) {
                out.addProperty(f[i], f[f.length - 1]);
            }
        }
        return out;
    }

    /**
     * Whether one of the staff has left: their status is other than on the job (1), or their resignation (离职申请) was agreed
     * and its last working day is over.
     */
    boolean hasLeft(JsonObject u) {
        boolean resigned = false;
        for (JsonObject d : RecordStore.filter(store.all("oa/desert"), one("createById", str(u, "id")), true)) {
            resigned |= RecordStore.PASSED.equals(str(d, "status")) && !str(d, "lastWorkDate").isEmpty()
                    && str(d, "lastWorkDate").substring(0, 10).compareTo(RecordStore.now().substring(0, 10)) < 0;
        }
        return !"1".equals(str(u, "status")) || resigned;
    }

    /** The staff on the job with no deal from one day to another, each with the days since their last deal (or since they joined). */
    List<JsonObject> idle(String from, String to) {
        List<JsonObject> deals = new ArrayList<>(store.all("oa/saleDealReport"));
        deals.addAll(store.all("oa/shDealReport"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.all(USERS)) {
            if (hasLeft(u)) {
                continue;
            }
            String last = str(u, "hireDate");
            boolean dealt = false;
            for (JsonObject d : RecordStore.filter(deals, one("createById", str(u, "id")), true)) {
                String day = str(d, "createDate").substring(0, 10);
                dealt |= day.compareTo(from) >= 0 && day.compareTo(to) <= 0;
                last = day.compareTo(last) > 0 ? day : last;
            }
            if (!dealt) {
                JsonObject row = u.deepCopy();
                long days = last.length() < 10 ? 0 : java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(last.substring(0, 10)), java.time.LocalDate.parse(to));
                row.addProperty("notDealDay", String.valueOf(days));
                out.add(row);
            }
        }
        return out;
    }

    /**
     * The house statistics of the user (type person: the houses the user owns or added), the
     * office (the offices in officeStrs, else the user's) or the company (the one a filter picked, else
     * all), counted from the second-hand houses held, their viewings (oa/houseLook) and deal reports.
     */
    JsonObject houseAnalyze(Req r) {
        String type = str(r.params, "type"), uid = str(r.user, "id");
        if ("houseDistributed".equals(r.word)) {
            // The map names the scope by number: 1 the user's, 2 the office's, else the company's.
            type = "1".equals(type) ? "person" : "2".equals(type) ? "office" : "";
        }
        List<String> offices = Arrays.asList(first(str(r.params, "officeStrs"), str(r.user, "officeId")).split(","));
        List<JsonObject> houses = new ArrayList<>();
        Set<String> ids = new HashSet<>(), estates = new HashSet<>();
        for (JsonObject h : ofCompany(store.all("oa/shHouse"), r.params)) {
            if ("person".equals(type) ? uid.equals(str(h, "ownerUserId")) || uid.equals(str(h, "createById"))
                    : !"office".equals(type) || offices.contains(str(h, "officeId"))) {
                houses.add(h);
                ids.add(str(h, "id"));
                estates.add(str(h, "estateId"));
            }
        }
        List<JsonObject> looks = new ArrayList<>(), reports = new ArrayList<>();
        for (JsonObject o : store.all("oa/houseLook")) {
            if (!Collections.disjoint(ids, lookedHouses(o))) {
                looks.add(o);
            }
        }
        for (JsonObject o : store.all("oa/shDealReport")) {
            if (ids.contains(houseIdOf(o))) {
                reports.add(o);
            }
        }
        String week = daysAgo(6);
        JsonObject data = new JsonObject();
        int valid = 0, sale = 0, rent = 0, photos = 0, keys = 0, entrusted = 0;
        for (JsonObject h : houses) {
            JsonObject commission = h.has("houseCommission") && h.get("houseCommission").isJsonObject() ? h.getAsJsonObject("houseCommission") : null;
            valid += "1".equals(str(h, "ownerStatus")) ? 1 : 0;
            sale += str(commission, "saleType").matches("1|3") ? 1 : 0;
            rent += str(commission, "saleType").matches("2|3") ? 1 : 0;
            photos += str(h, "photo").isEmpty() ? 0 : 1;
            keys += str(sub(h, "keyUser"), "id").isEmpty() ? 0 : 1;
            entrusted += "1".equals(str(h, "isEntrust")) ? 1 : 0;
        }
        switch (r.word) {
            case "initCount":
                // The company grid: the households of the estates held, and the company's houses by kind.
                int households = 0;
                for (String estateId : estates) {
                    households += (int) number(str(store.get("om/reEstate", estateId), "houseCount"));
                }
                JsonObject grid = one("estateHouseholds", String.valueOf(households));
                String[][] counts = {{"companyHouse", "" + houses.size()}, {"validCount", "" + valid}, {"sellCount", "" + sale}, {"leaseCount", "" + rent},
                        {"photoCount", "" + photos}, {"keyCount", "" + keys}, {"entrustCount", "" + entrusted}};
                for (String[] count : counts) {
                    grid.addProperty(count[0], count[1]);
                }
                data.add("data", grid);
                return ok(data);
            case "shHouseCountView":
                JsonObject ssm = one("shHouseCount", String.valueOf(houses.size()));
                ssm.addProperty("validHouseCount", String.valueOf(valid));
                ssm.addProperty("saleCount", String.valueOf(sale));
                ssm.addProperty("rentCount", String.valueOf(rent));
                ssm.addProperty("estateCount", String.valueOf(estates.size()));
                JsonObject pke = one("photoHouseCount", String.valueOf(photos));
                pke.addProperty("keyEntrustCount", String.valueOf(keys));
                pke.addProperty("entrustCount", String.valueOf(entrusted));
                data.add("SSM", ssm);
                data.add("pke", pke);
                Set<String> viewedHouses = new HashSet<>();
                for (JsonObject o : looks) {
                    viewedHouses.addAll(lookedHouses(o));
                }
                viewedHouses.retainAll(ids);
                data.addProperty("houseLookCount", String.valueOf(viewedHouses.size()));
                data.addProperty("officeStrs", "person".equals(type) ? str(r.user, "officeId") : String.join(",", offices));
                return ok(data);
            case "shHouseCount":
            case "initCountView":
                List<JsonObject> added = since(houses, week);
                int addedValid = 0;
                for (JsonObject h : added) {
                    addedValid += "1".equals(str(h, "ownerStatus")) ? 1 : 0;
                }
                JsonObject addModel = one("shHouseCount", String.valueOf(added.size()));
                addModel.addProperty("validHouseCount", String.valueOf(addedValid));
                addModel.addProperty("meansHouseCount", String.valueOf(added.size() - addedValid));
                int followed = 0;
                for (JsonObject h : houses) {
                    followed += str(h, "updateDate").compareTo(week) >= 0 ? 1 : 0;
                }
                JsonObject follow = one("followCount", String.valueOf(followed));
                follow.addProperty("unFollowCount", String.valueOf(houses.size() - followed));
                JsonObject seven = one("houseLookCount", String.valueOf(since(looks, week).size()));
                seven.addProperty("reportNumberCount", String.valueOf(since(reports, week).size()));
                data.add("addModel", addModel);
                data.add("follow", follow);
                // The company page's seven days name the viewings HLSevenResult and add the estates counted.
                data.add("shHouseCount".equals(r.word) ? "HLSevenResult" : "hLSevenResult", seven);
                data.add("SSM", one("estateCount", String.valueOf(estates.size())));
                return ok(data);
            case "lookHouseTOP":
                // xList the viewing counts, yList the houses, most viewed first.
                Map<String, Integer> viewed = new LinkedHashMap<>();
                for (JsonObject o : looks) {
                    for (String seen : lookedHouses(o)) {
                        if (ids.contains(seen)) {
                            viewed.merge(str(store.get("oa/shHouse", seen), "sourceName"), 1, Integer::sum);
                        }
                    }
                }
                List<Map.Entry<String, Integer>> top = new ArrayList<>(viewed.entrySet());
                top.sort((a, b) -> b.getValue() - a.getValue());
                JsonArray xList = new JsonArray(), yList = new JsonArray();
                for (Map.Entry<String, Integer> e : top.subList(0, Math.min(5, top.size()))) {
                    xList.add(String.valueOf(e.getValue()));
                    yList.add(e.getKey());
                }
                data.add("xList", xList);
                data.add("yList", yList);
                return ok(data);
            case "houseStatusCount":
                // The pies count the houses by class, status (ownerStatus) or sale type, each named by its label.
                String chart = first(str(r.params, "chartType"), "status");
                List<JsonObject> charted = new ArrayList<>();
                for (JsonObject h : houses) {
                    charted.add(one(chart, "saleType".equals(chart) ? str(sub(h, "houseCommission"), chart) : str(h, "status".equals(chart) ? "ownerStatus" : chart)));
                }
                String dict = "classification".equals(chart) ? "oa_house_classification" : "saleType".equals(chart) ? "om_demand_saleType" : "om_sh_house_owner_status";
                data.add("data", grouped(charted, chart, dict, r).get("value"));
                return ok(data);
            default:
                // houseDistributed: the estates within 3 km of the map's centre (lat, lng), a row per house in them.
                double lat = Double.parseDouble(first(str(r.params, "lat"), "0")), lng = Double.parseDouble(first(str(r.params, "lng"), "0"));
                JsonArray list = new JsonArray();
                Set<String> near = new HashSet<>();
                for (JsonObject h : houses) {
                    JsonObject estate = store.get("om/reEstate", str(h, "estateId"));
                    String[] at = str(estate, "lngLat").split(",");
                    if (at.length == 2 && Math.hypot((Double.parseDouble(at[0]) - lng) * Math.cos(Math.toRadians(lat)), Double.parseDouble(at[1]) - lat) * 111320 <= 3000) {
                        JsonObject e = one("id", str(estate, "id"));
                        e.addProperty("estateName", str(estate, "name"));
                        e.addProperty("lngLat", str(estate, "lngLat"));
                        JsonObject row = one("id", str(h, "id"));
                        row.addProperty("sourceName", str(h, "sourceName"));
                        row.addProperty("status", 0);
                        row.add("estate", e);
                        list.add(row);
                        near.add(str(estate, "id"));
                    }
                }
                data.addProperty("officeId", str(r.user, "officeId"));
                data.addProperty("distance", 3000);
                data.addProperty("houseCount", String.valueOf(list.size()));
                data.addProperty("estateCount", String.valueOf(near.size()));
                data.add("houseList", list);
                return ok(data);
        }
    }

    /**
     * The sales of the new-house projects (oa/saleDealReport, by unit) or the second-hand estates
     * (oa/shDealReport, by the house's estate): sets, amounts and commissions of the deals made
     * today (type 0), this month (2), this year (3), from startDate to endDate (5) or ever, ranked
     * by amount (rankingType 1) or commission; or, for the trend, each of the last 30 days.
     */
    /** Performance rankings from the stored deals (second-hand, new-house or both): each agent's (or office's) contract and commission over the period. */
    JsonObject performance(Req r) {
        boolean sh = r.resource.contains("Rankings");
        String[] deals = sh ? new String[]{"oa/shDealReport"} : r.resource.contains("sale") ? new String[]{"oa/saleDealReport"} : new String[]{"oa/saleDealReport", "oa/shDealReport"};
        String today = RecordStore.now().substring(0, 10);
        String span = new String[]{"", today, today.substring(0, 7), today.substring(0, 4), ""}[Math.min(4, Math.max(0, (int) number(str(r.params, "dateType"))))];
        String from = str(r.params, "startDealDate").replace('/', '-'), to = first(str(r.params, "endDealDate"), "9999").replace('/', '-');
        String officeId = first(str(sub(r.params, "office"), "id"), str(sub(r.params, "userOffice"), "id"));
        Set<String> offices = officesUnder(officeId);
        String userId = str(sub(r.params, "user"), "id");
        boolean byUser = "0".equals(first(str(r.params, "dimension"), "0"));
        Map<String, JsonObject> ranked = new LinkedHashMap<>();
        Set<String> performers = new HashSet<>();
        double[] sums = new double[2];
        // The deals of the company picked (company.id), all when none is; the staff without, of the company picked, else of the user's.
        for (JsonObject d : ofCompany(reportRecords(null, "", "9999", deals), r.params)) {
            String date = first(str(d, "dealDate"), str(d, "createDate")).replace('/', '-');
            JsonObject agent = store.get(USERS, str(d, "createById"));
            boolean within = date.startsWith(span) && inDays(date, from, to);
            if (agent == null || !within || !officeId.isEmpty() && !offices.contains(str(agent, "officeId")) || !userId.isEmpty() && !userId.equals(str(agent, "id"))) {
                continue;
            }
            JsonObject office = one("id", str(agent, "officeId"));
            office.addProperty("name", str(agent, "officeName"));
            JsonObject row = ranked.computeIfAbsent(byUser ? str(agent, "id") : str(agent, "officeId"), k -> new JsonObject());
            if (byUser) {
                JsonObject user = one("id", str(agent, "id"));
                user.addProperty("name", str(agent, "name"));
                row.add("user", user);
                row.addProperty("userName", str(agent, "name"));
            }
            for (String key : new String[]{"nowOffice", "office", "userOffice"}) {
                row.add(key, office);
            }
            double contract = number(first(str(d, "totalPrice"), str(d, "dealPrice"))), commission = number(first(first(str(d, "dealPremium"), str(d, "commission")), str(d, "shoutBrokerage")));
            row.addProperty("totalContactPrice", plain(number(str(row, "totalContactPrice")) + contract));
            row.addProperty("totalCommission", plain(number(str(row, "totalCommission")) + commission));
            row.addProperty("performance", str(row, "totalCommission"));
            performers.add(str(agent, "id"));
            sums[0] += contract;
            sums[1] += commission;
        }
        List<JsonObject> rows = new ArrayList<>(ranked.values());
        String by = !sh && "0".equals(str(r.params, "rankType")) ? "totalContactPrice" : "totalCommission";
        rows.sort((a, b) -> Double.compare(number(str(b, by)), number(str(a, by))));
        List<JsonObject> without = new ArrayList<>();
        for (JsonObject u : ofCompany(store.all(USERS), companySent(r.params).isEmpty() ? one("companyId", str(r.user, "companyId")) : r.params)) {
            if (!hasLeft(u) && !performers.contains(str(u, "id")) && (officeId.isEmpty() || offices.contains(str(u, "officeId")))) {
                JsonObject row = new JsonObject();
                for (String[] part : new String[][]{{"company", "companyName"}, {"office", "officeName"}, {"userOffice", "officeName"}, {"user", "name"}}) {
                    row.add(part[0], one("name", str(u, part[1])));
                }
                without.add(row);
            }
        }
        if (!"sumData".equals(r.word)) {
            return page(r, "companyOnJob".equals(r.word) ? without : rows);
        }
        JsonObject totals = one("totalContactPrice", plain(sums[0]));
        totals.addProperty("totalCommission", plain(sums[1]));
        totals.addProperty("performance", plain(sums[1]));
        totals.addProperty("performanceCount", String.valueOf(performers.size()));
        totals.addProperty("totalCommissionCount", String.valueOf(performers.size()));
        JsonObject data = new JsonObject();
        data.add(sh ? "statistics" : "pStatistics", totals);
        data.addProperty("curCompanyOnJob", String.valueOf(without.size() + performers.size()));
        data.addProperty("curCompanyOnJobCount", String.valueOf(without.size()));
        return ok(data);
    }

    /** The offices sent (ids, comma-separated) and those below them. */
    Set<String> officesUnder(String ids) {
        Set<String> under = new HashSet<>(Arrays.asList(ids.split(",")));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject o : store.table(OFFICES).values()) {
                grew |= under.contains(str(o, "parentId")) && under.add(str(o, "id"));
            }
        }
        return under;
    }

    /** An internet customer's demand codes, the dictionaries they come from and the labels its detail reads. */
    static final String[][] CS_DEMAND_LABELS = {{"type", "om_demand_type", "typeLabel"}, {"serviceType", "om_demand_service_type", "serviceTypeLabel"},
            {"hopeArea", "om_demand_hope_area", "hopeAreaLabels"}, {"room", "om_demand_hope_htype", "roomLabel"}, {"purpose", "om_demand_purpose", "purposeLabel"},
            {"tradeTerm", "om_demand_tradeTerm", "tradeTermLabel"}, {"buyPayType", "om_saleDeal_payType", "buyPayTypeLabel"},
            {"rentPayType", "om_demandRent_payMent", "rentPayTypeLabel"}, {"leasingPeriod", "om_demand_leasingPeriod", "leasingPeriodLabel"},
            {"direction", "om_estate_direction", "directionLabel"}, {"decorateModel", "om_estate_decorateModel", "decorateModelLabel"}};

    /** The quantified items of second-hand (sh) and new-house (sale) work: the records each counts and its period (1 day, 2 week, 3 month). */
    static final String[][] QUANTIFIED = {
            {"sh", "customerMaintain", "1", "om/demandFollow", "2"}, {"sh", "customerAdd", "1", "oa/shCustomer", ""},
            {"sh", "houseMaintain", "1", "om/demandFollow", "0"}, {"sh", "lookComplete", "2", "oa/houseLook", ""},
            {"sh", "houseAdd", "2", "oa/shHouse", ""}, {"sh", "keyAdd", "3", "oa/shHouseKeyuserChange", ""},
            {"sh", "lookSale", "3", "oa/saleCustomerLook", ""},
            {"sale", "customerMaintain", "1", "om/demandFollow", "1"}, {"sale", "referralReceive", "1", "oa/customerTransfer", ""},
            {"sale", "lookCustomer", "1", "oa/saleCustomerLook", ""}, {"sale", "customerAdd", "2", "oa/saleCustomer", ""},
            {"sale", "customerLook", "2", "oa/saleCustomerLook", ""}, {"sale", "customerTrip", "3", "oa/memo", ""}};

    /** Standard quantification: what each user did over the period against the standard the company set for the user's office. */
    JsonObject quantification(Req r) {
        String kind = r.resource.contains("/sh") ? "sh" : "sale", type = str(r.params, "type");
        String day = first(str(r.params, "qfDate"), RecordStore.now()).substring(0, 10);
        if ("standard".equals(r.word)) {
            return ok(standardOf(r.resource, kind, store.get(USERS, str(r.params, "userId"))));
        }
        if ("personal".equals(r.word)) {
            JsonObject mine = new JsonObject();
            mine.add("personal", quantified(kind, r.user, day, ""));
            mine.add("standard", standardOf(r.resource, kind, r.user));
            return ok(mine);
        }
        List<JsonObject> staff = RecordStore.filter(store.all(USERS), one("companyId", str(r.user, "companyId")), true);
        // Only the staff on the job are quantified.
        staff.removeIf(this::hasLeft);
        JsonObject team = new JsonObject();
        JsonArray rows = new JsonArray();
        for (JsonObject o : store.table(OFFICES).values()) {
            List<JsonObject> members = RecordStore.filter(staff, one("officeId", str(o, "id")), true);
            JsonObject office = one("officeId", str(o, "id"));
            office.addProperty("officeName", str(o, "name"));
            office.addProperty("officeFullName", str(r.user, "companyName") + "/" + str(o, "name"));
            office.addProperty("parentIds", str(o, "parentId"));
            office.addProperty("officeNum", String.valueOf(members.size()));
            int standardised = 0, compliant = 0;
            for (JsonObject u : members) {
                JsonObject standard = standardOf(r.resource, kind, u), done = quantified(kind, u, day, type);
                int items = 0, met = 0;
                Set<String> periods = new HashSet<>();
                for (String[] q : QUANTIFIED) {
                    if (q[0].equals(kind) && standard.has(q[1])) {
                        boolean reached = number(str(done, q[1])) >= number(str(standard, q[1]));
                        if ("team".equals(r.word)) {
                            periods.add(q[2]);
                            tally(team, q[1], reached ? 1 : 0);
                        }
                        if (type.isEmpty() || q[2].equals(type)) {
                            items++;
                            met += reached ? 1 : 0;
                        }
                    }
                }
                for (String period : periods) {
                    tally(team, new String[]{"daySqfNum", "weekSqfNum", "monthSqfNum"}[Integer.parseInt(period) - 1], 1);
                }
                standardised += standard.size() > 0 ? 1 : 0;
                compliant += standard.size() > 0 && met == items ? 1 : 0;
                // The office's staff, narrowed by the name the staff search sends.
                if ("officeDetails".equals(r.word) && String.valueOf(r.params.get("officeList")).contains("\"" + str(o, "id") + "\"")
                        && str(u, "name").contains(str(r.params, "userName"))) {
                    done.addProperty("userId", str(u, "id"));
                    done.addProperty("userName", str(u, "name"));
                    done.addProperty("officeName", str(o, "name"));
                    done.addProperty("officeFullName", str(u, "officeFullName"));
                    done.addProperty("complianceRate", items == 0 ? "0" : plain(100.0 * met / items));
                    rows.add(done);
                }
            }
            office.addProperty("sqfNum", String.valueOf(standardised));
            office.addProperty("complianceNumber", String.valueOf(compliant));
            if ("teamDetails".equals(r.word) && !members.isEmpty()) {
                rows.add(office);
            }
        }
        return "team".equals(r.word) ? ok(team) : ok(rows);
    }

    static void tally(JsonObject counts, String key, int n) {
        counts.addProperty(key, String.valueOf((int) number(str(counts, key)) + n));
    }

    /** The standard of the user's office (or the company's, kept without an office), its items alone. */
    JsonObject standardOf(String resource, String kind, JsonObject user) {
        JsonObject standard = new JsonObject();
        for (JsonObject s : store.all(resource)) {
            if (standard.size() == 0 && (str(s, "officeId").isEmpty() || str(s, "officeId").equals(str(user, "officeId")))) {
                for (String[] q : QUANTIFIED) {
                    if (q[0].equals(kind) && !str(s, q[1]).isEmpty()) {
                        standard.addProperty(q[1], str(s, q[1]));
                    }
                }
            }
        }
        return standard;
    }

    /** How many of each item's records the user added over its period (or the one asked for) around the day. */
    JsonObject quantified(String kind, JsonObject user, String day, String type) {
        java.time.LocalDate date = java.time.LocalDate.parse(day);
        JsonObject done = new JsonObject();
        for (String[] q : QUANTIFIED) {
            if (!q[0].equals(kind)) {
                continue;
            }
            String period = type.isEmpty() ? q[2] : type;
            String from = "2".equals(period) ? date.with(java.time.DayOfWeek.MONDAY).toString() : "3".equals(period) ? day.substring(0, 8) + "01" : day;
            String to = "2".equals(period) ? date.with(java.time.DayOfWeek.SUNDAY).toString() : "3".equals(period) ? day.substring(0, 8) + "31" : day;
            int n = 0;
            for (JsonObject o : RecordStore.filter(store.all(q[3]), one("createById", str(user, "id")), true)) {
                String made = str(o, "createDate").length() >= 10 ? str(o, "createDate").substring(0, 10) : "";
                n += made.compareTo(from) >= 0 && made.compareTo(to) <= 0 && (q[4].isEmpty() || q[4].equals(str(o, "flag"))) ? 1 : 0;
            }
            done.addProperty(q[1], String.valueOf(n));
        }
        return done;
    }

    JsonObject salesRankings(Req r) {
        boolean oh = !r.word.startsWith("sh");
        String today = RecordStore.now().substring(0, 10);
        // Each period by its type: its first and last day, and the period before (yesterday, last month, last year), whose
        // totals the comparison line sets against this one's; a chosen span has none.
        java.time.LocalDate on = java.time.LocalDate.parse(today);
        String[] period = {"0", today, today, on.minusDays(1).toString(), "2", today.substring(0, 7), today.substring(0, 7), on.minusMonths(1).toString().substring(0, 7),
                "3", today.substring(0, 4), today.substring(0, 4), String.valueOf(on.getYear() - 1), "5", str(r.params, "startDate"), str(r.params, "endDate"), null};
        String from = "", to = "", last = null;
        for (int i = 0; i < period.length; i += 4) {
            if (period[i].equals(str(r.params, "type"))) {
                from = period[i + 1];
                to = period[i + 2];
                last = period[i + 3];
            }
        }
        Map<List<String>, double[]> groups = new LinkedHashMap<>();
        Map<String, String[]> trend = new LinkedHashMap<>();
        // Each row is of an estate or project and a company (its name and the company's); 成交小区 / 成交项目 count the names.
        Set<String> places = new HashSet<>();
        double[] sums = new double[4], lastSums = new double[4];
        String since = daysAgo(29);
        // The deals of the company picked (companyId) alone, when one is.
        for (JsonObject d : ofCompany(store.all(oh ? "oa/saleDealReport" : "oa/shDealReport"), r.params)) {
            String date = first(str(d, "dealDate"), str(d, "createDate"));
            JsonObject unit = d.has(oh ? "unit" : "house") && d.get(oh ? "unit" : "house").isJsonObject() ? d.getAsJsonObject(oh ? "unit" : "house") : null;
            String name = oh ? first(str(unit, "name"), str(d, "unitName")) : first(str(store.get("oa/shHouse", houseIdOf(d)), "estateName"), str(d, "houseName"));
            // The project (unitId) or estate (estateId, the house's) picked narrows the deals.
            String picked = str(r.params, oh ? "unitId" : "estateId");
            String place = oh ? first(str(unit, "id"), str(d, "unitId")) : first(str(unit, "estateId"), str(store.get("oa/shHouse", str(unit, "id")), "estateId"));
            if (!picked.isEmpty() && !picked.equals(place)) {
                continue;
            }
            double[] v = {1, number(first(str(d, "totalPrice"), str(d, "dealPrice"))), number(first(first(str(d, "dealPremium"), str(d, "commission")), str(d, "shoutBrokerage"))), number(str(d, "area"))};
            if (r.word.endsWith("ChartShow")) {
                if (date.compareTo(since) >= 0) {
                    String day = date.substring(5, 10);
                    String[] t = trend.computeIfAbsent(day, k -> new String[]{"0", "0"});
                    t[0] = String.valueOf(number(t[0]) + v[1]);
                    t[1] = String.valueOf(number(t[1]) + v[2]);
                }
            } else if (inDays(date, from, to)) {
                double[] g = groups.computeIfAbsent(Arrays.asList(name, str(store.get(OFFICES, companyOf(d)), "name")), k -> new double[4]);
                places.add(name);
                for (int i = 0; i < 4; i++) {
                    g[i] += v[i];
                    sums[i] += v[i];
                }
            } else if (last != null && inDays(date, last, last)) {
                for (int i = 0; i < 4; i++) {
                    lastSums[i] += v[i];
                }
            }
        }
        JsonObject data = new JsonObject();
        if (r.word.endsWith("ChartShow")) {
            JsonObject total = new JsonObject(), commission = new JsonObject();
            for (Map.Entry<String, String[]> e : trend.entrySet()) {
                total.addProperty(e.getKey(), e.getValue()[0]);
                commission.addProperty(e.getKey(), e.getValue()[1]);
            }
            data.addProperty("starDate", since + " 00:00:00");
            data.addProperty("endDate", today + " 23:59:59");
            data.add("total", total);
            data.add("commission", commission);
            return ok(data);
        }
        int by = "1".equals(str(r.params, "rankingType")) ? 1 : 2;
        List<Map.Entry<List<String>, double[]>> ranked = new ArrayList<>(groups.entrySet());
        ranked.sort((a, b) -> Double.compare(b.getValue()[by], a.getValue()[by]));
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<List<String>, double[]> e : ranked) {
            JsonObject row = one(oh ? "unitName" : "estateName", e.getKey().get(0));
            row.addProperty("setNumber", String.valueOf((int) e.getValue()[0]));
            row.addProperty("total", plain(e.getValue()[1]));
            row.addProperty("commission", plain(e.getValue()[2]));
            row.addProperty("companyName", e.getKey().get(1));
            rows.add(row);
        }
        JsonObject reply = page(r, rows);
        JsonObject statistics = one("setNumber", String.valueOf((int) sums[0]));
        statistics.addProperty("total", plain(sums[1]));
        statistics.addProperty("commission", plain(sums[2]));
        statistics.addProperty("area", plain(sums[3]));
        statistics.addProperty("backCommission", "0");
        statistics.addProperty("unitNumber", String.valueOf(places.size()));
        statistics.addProperty("villageNumber", String.valueOf(places.size()));
        reply.getAsJsonObject("data").add("statistics", statistics);
        if (last != null) {
            JsonObject lastStatistics = one("total", plain(lastSums[1]));
            lastStatistics.addProperty("commission", plain(lastSums[2]));
            reply.getAsJsonObject("data").add("lastStatistics", lastStatistics);
        }
        return reply;
    }

    /**
     * Gives the house the labels of its stored codes, as a house's form and detail show them: {part of the house, code, dictionary,
     * label}; a code of several choices (1,3) by its labels joined.
     */
    JsonObject labelHouse(JsonObject house) {
        String[][] formLabels = {{"houseCommission", "commissionType", "om_demand_commissionType", "commissionTypeLabel"},
                {"houseCommission", "saleType", "om_demand_saleType", "saleTypeLabel"}, {"houseCommission", "tradeTerm", "om_demand_tradeTerm", "tradeTermLabel"},
                {"houseCommission", "leasingPeriod", "om_demand_leasingPeriod", "leasingPeriodLabel"}, {"houseCommission", "payType", "om_demand_payType", "payTypeLabel"},
                {"", "rentPaidWay", "om_rent_paid_way", "rentPaidWayLable"}, {"", "ownerRelationship", "owner_relationship", "ownerRelationshipLabel"},
                {"", "ownerMarriage", "sh_owner_marriage", "ownerMarriageLabel"}, {"", "houseType", "om_estate_houseType", "houseTypeLabel"},
                {"", "usage", "om_estate_usage", "usageLabel"}, {"", "direction", "om_estate_direction", "directionLabel"},
                {"", "decorateModel", "om_estate_decorateModel", "decorateModelLabel"},
                {"shHouseRentSale", "livingCondition", "om_sh_house_living_condition", "livingConditionLabel"},
                {"shHouseRentSale", "stairsType", "om_sh_house_stairs_type", "stairsTypeLabel"}, {"shHouseRentSale", "propertyRight", "om_sh_house_property_right", "propertyRightLabel"},
                {"shHouseRentSale", "openHome", "om_sh_house_open_home", "openHomeLabel"}, {"shHouseRentSale", "sellingIntention", "om_sh_house_selling_intention", "sellingIntentionLabel"},
                {"shHouseRentSale", "productionCertificate", "om_sh_house_production_certificate", "productionCertificateLabel"},
                {"shHouseRentSale", "requirement", "om_sh_house_requirement", "requirementLabel"}, {"shHouseRentSale", "appliances", "om_sh_house_appliances", "appliancesLabel"},
                {"shHouseRentSale", "furniture", "om_sh_house_furniture", "furnitureLabel"}, {"shHouseRentSale", "isSign", "yes_no", "isSignLabel"},
                {"shHouseRentSale", "rentalMode", "om_sh_house_rental_mode", "rentalModeLabel"}};
        for (String[] formLabel : formLabels) {
            if (!formLabel[0].isEmpty() && !house.has(formLabel[0])) {
                house.add(formLabel[0], new JsonObject());
            }
            JsonObject coded = formLabel[0].isEmpty() ? house : sub(house, formLabel[0]);
            if (!str(coded, formLabel[1]).isEmpty()) {
                coded.addProperty(formLabel[3], dictLabels(formLabel[2], str(coded, formLabel[1])));
            }
        }
        // 保密级别: the form's two choices, 保密 (1) and 不保密 (2).
        if (!str(house, "protectLevel").isEmpty()) {
            house.addProperty("protectLevelLabel", "1".equals(str(house, "protectLevel")) ? "保密" : "不保密");
        }
        return house;
    }

    /** Gives the house its floor of its building's floors (楼层 1/2): the top of the floors the estate dictionary holds for its building. */
    JsonObject floorHouse(JsonObject house, JsonObject estate) {
        for (JsonElement b : estate != null && estate.has("buildings") ? estate.getAsJsonArray("buildings") : new JsonArray()) {
            for (String buildingFloor : str(b.getAsJsonObject(), "name").equals(str(sub(house, "building"), "name")) ? str(b.getAsJsonObject(), "allFloors").split(",") : new String[0]) {
                house.addProperty("floorEnd", String.valueOf((int) Math.max(number(buildingFloor), number(str(house, "floorEnd")))));
            }
        }
        return house;
    }

    /**
     * Keeps the edit of a house in its history (oa/shHouseEditRecord, which 历史信息 lists): who edited it and each field that
     * changed, as title:old-->new, joined by |; an edit that changes none of them leaves none.
     */
    void recordEdit(JsonObject before, JsonObject after, JsonObject user) {
        String[][] edited = {{"houseCommission.salePrice", "售价", "万"}, {"houseCommission.rentPrice", "租价", "元/月"}, {"acreage", "面积", "㎡"},
                {"decorateModelLabel", "装修", ""}, {"classificationLabel", "分类", ""}, {"ownerStatusLabel", "状态", ""}, {"ownerName", "业主", ""}};
        List<String> changes = new ArrayList<>();
        for (String[] field : edited) {
            String was = at(before, field[0]), is = at(after, field[0]);
            // A number is changed when its value is: 89 is 89.0, and an empty price 0.
            if (!was.equals(is) && !((was + is).matches("[\\d.]*") && number(was) == number(is))) {
                changes.add(field[1] + ":" + was + field[2] + "-->" + is + field[2]);
            }
        }
        if (!changes.isEmpty()) {
            JsonObject edit = one("houseId", str(after, "id"));
            edit.addProperty("editUser", str(user, "name"));
            edit.addProperty("history", String.join("|", changes));
            store.save("oa/shHouseEditRecord", edit, str(user, "id"));
        }
    }

    /** A follow-up as its lists show it, with its writer's name. */
    JsonObject writtenBy(JsonObject follow) {
        JsonObject shown = follow.deepCopy();
        shown.addProperty("createByName", first(str(follow, "createByName"), str(store.get(USERS, str(follow, "createById")), "name")));
        return shown;
    }

    /** Names who entered the record (createBy, when it is new) and who saved it last (updateBy). */
    void enteredBy(String resource, JsonObject record, JsonObject user) {
        if (store.get(resource, str(record, "id")) == null) {
            record.add("createBy", userInfo(user));
        }
        record.add("updateBy", userInfo(user));
    }

    /** Makes the user the house's owner, in the user's office. */
    static void holdHouse(JsonObject house, JsonObject user) {
        house.addProperty("ownerUserId", str(user, "id"));
        house.addProperty("ownerUserName", str(user, "name"));
        house.addProperty("officeId", str(user, "officeId"));
        JsonObject houseOwner = one("id", str(user, "id"));
        houseOwner.addProperty("name", str(user, "name"));
        house.add("owner", houseOwner);
    }

    /** Whether a number lies from from to to, either end left open when empty. */
    static boolean within(String value, String from, String to) {
        return (from.isEmpty() || number(value) >= number(from)) && (to.isEmpty() || number(value) <= number(to));
    }

    static double number(String s) {
        try {
            return s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String plain(double d) {
        return new java.math.BigDecimal(String.valueOf(d)).stripTrailingZeros().toPlainString();
    }

    /** The records behind a customer statistic, in the same scope, of the source or status chosen. */
    JsonObject customerAnalysisList(Req r) {
        String[][] behind = {{"dealCustomerList", "oa/saleDealReport", "oa/shDealReport"}, {"mainTypeCustomerList", "oa/saleCustomer", "oa/shCustomer"},
                {"tripList", "om/demandFollow"}, {"receptionList", "oa/saleCustomer"}, {"lookList", "oa/saleCustomerLook", "oa/houseLook"},
                {"maintainList", "oa/saleCustomer", "oa/shCustomer"}};
        List<JsonObject> records = new ArrayList<>();
        for (String[] b : behind) {
            for (int i = 1; b[0].equals(r.word) && i < b.length; i++) {
                records.addAll(scoped(r, b[i]));
            }
        }
        if ("maintainList".equals(r.word)) {
            // A kept-up customer's row gives its latest follow-up: what was written (content) and when (newestMaintainTime).
            List<JsonObject> kept = new ArrayList<>();
            for (JsonObject o : records) {
                JsonObject f = latestFollow(o);
                if (f == null) {
                    continue;
                }
                JsonObject row = o.deepCopy();
                row.addProperty("newestMaintainTime", str(f, "createDate"));
                row.addProperty("content", str(f, "details"));
                kept.add(row);
            }
            records = kept;
        }
        if ("tripList".equals(r.word)) {
            records = RecordStore.filter(records, one("memoType", "2"), true);
        }
        JsonObject chosen = new JsonObject();
        for (String key : new String[]{"source", "status"}) {
            if (r.params.has(key)) {
                chosen.add(key, r.params.get(key));
            }
        }
        List<JsonObject> rows = RecordStore.filter(records, chosen);
        Set<String> customers = new HashSet<>();
        for (JsonObject o : rows) {
            customers.add(first(first(first(str(o, "customerId"), str(o, "saleCustomerId")), str(sub(o, "shCustomer"), "id")), str(o, "id")));
        }
        if ("lookList".equals(r.word)) {
            rows = lookers(rows);
        }
        if ("dealCustomerList".equals(r.word)) {
            // Deal reports keep no source: a dealt customer's row is kept where its customer's source is the one picked.
            rows = RecordStore.filter(dealers(records), one("sourceLabel", dictLabel("sale_customer_source", str(r.params, "source"))), true);
        }
        if ("mainTypeCustomerList".equals(r.word)) {
            // The customers qualified to buy (mainType 0), kept where their source's label is the one picked.
            rows = RecordStore.filter(RecordStore.filter(records, one("mainType", "0"), true), one("sourceLabel", dictLabel("sale_customer_source", str(r.params, "source"))), true);
        }
        if ("receptionList".equals(r.word)) {
            // A received customer's row names its kind, new-house (1), where the record keeps its class under customerType, and
            // where and when its latest trip arrives.
            List<JsonObject> received = new ArrayList<>();
            for (JsonObject o : rows) {
                JsonObject row = o.deepCopy();
                row.addProperty("customerType", "1");
                for (JsonObject trip : RecordStore.filter(store.all("om/demandFollow"), one("saleCustomerId", str(o, "id")), true)) {
                    if ("2".equals(str(trip, "memoType")) && str(trip, "arrivalTime").compareTo(str(row, "arrivalTime")) > 0) {
                        row.addProperty("destination", str(trip, "destination"));
                        row.addProperty("arrivalTime", str(trip, "arrivalTime"));
                    }
                }
                received.add(row);
            }
            rows = received;
        }
        if ("tripList".equals(r.word)) {
            // A row per trip as its schedule entry stands, named by its customer.
            List<JsonObject> trips = new ArrayList<>();
            for (JsonObject o : rows) {
                JsonObject trip = (store.get("oa/memo", str(o, "id")) != null ? store.get("oa/memo", str(o, "id")) : o).deepCopy();
                for (String key : new String[]{"name", "sex", "city"}) {
                    trip.addProperty(key, str(sub(trip, "saleCustomer"), key));
                }
                trips.add(trip);
            }
            rows = trips;
        }
        JsonObject reply = page(r, rows);
        reply.getAsJsonObject("data").addProperty("customerCount", String.valueOf(customers.size()));
        return reply;
    }

    /** A row per customer of the viewings: the customer's name, sex, city and latest deal, its viewings and the projects or houses they showed. */
    List<JsonObject> lookers(List<JsonObject> looks) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        Map<String, Set<String>> shown = new LinkedHashMap<>();
        for (JsonObject o : looks) {
            String id = first(str(o, "customerId"), str(sub(o, "shCustomer"), "id"));
            JsonObject row = customerRow(rows, id, "sex", "city", "newestDealDate");
            row.addProperty("count", String.valueOf((int) number(str(row, "count")) + 1));
            Set<String> places = shown.computeIfAbsent(id, k -> new HashSet<>());
            places.addAll(lookedHouses(o));
            places.remove("");
            row.addProperty("countUnit", String.valueOf(places.size()));
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * A row per customer who dealt (the report's customerId / saleCustomerId / first buyer, else its viewing's shCustomer): the
     * customer's name, sex, city and source, how many deals and of which kinds, and the latest's date.
     */
    List<JsonObject> dealers(List<JsonObject> reports) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject o : reports) {
            JsonArray buyers = o.has("saleDealCustomerList") ? o.getAsJsonArray("saleDealCustomerList") : new JsonArray();
            String id = first(first(first(str(o, "customerId"), str(o, "saleCustomerId")), buyers.size() == 0 ? "" : str(buyers.get(0).getAsJsonObject(), "customerId")),
                    str(sub(store.get("oa/houseLook", str(sub(o, "view"), "id")), "shCustomer"), "id"));
            JsonObject row = customerRow(rows, id, "sex", "city", "sourceLabel");
            row.addProperty("dealCount", String.valueOf((int) number(str(row, "dealCount")) + 1));
            Set<String> kinds = new java.util.LinkedHashSet<>(Arrays.asList(str(row, "dealTypeLable").split("、")));
            kinds.add(dictLabel("om_shDealReport_type", str(o, "dealType")));
            kinds.remove("");
            row.addProperty("dealTypeLable", String.join("、", kinds));
            if (str(o, "dealDate").compareTo(str(row, "newestDealDate")) > 0) {
                row.addProperty("newestDealDate", str(o, "dealDate"));
            }
        }
        return new ArrayList<>(rows.values());
    }

    /** The row of a customer (new-house, else second-hand) among the rows, made with its name, with the keys given copied from it. */
    JsonObject customerRow(Map<String, JsonObject> rows, String id, String... keys) {
        JsonObject c = store.get("oa/saleCustomer", id) != null ? store.get("oa/saleCustomer", id) : store.get("oa/shCustomer", id);
        JsonObject row = rows.computeIfAbsent(id, k -> one("name", str(c, "name")));
        for (String key : keys) {
            row.addProperty(key, str(c, key));
        }
        return row;
    }

    /** The project (unitId) or houses (houseId, intentionList[].house.id) a viewing showed. */
    static Set<String> lookedHouses(JsonObject look) {
        Set<String> ids = new HashSet<>(Arrays.asList(str(look, "unitId"), str(look, "houseId")));
        for (JsonElement e : look.has("intentionList") && look.get("intentionList").isJsonArray() ? look.getAsJsonArray("intentionList") : new JsonArray()) {
            ids.add(str(sub(e.getAsJsonObject(), "house"), "id"));
        }
        return ids;
    }

    /** The resource's records of the user (personal), of the offices sent or the user's own (office), or all, created within startTime to endTime, of the company sent. */
    List<JsonObject> scoped(Req r, String resource) {
        String modules = str(r.params, "modules");
        List<String> offices = Arrays.asList(first(str(r.params, "officeIds"), str(r.user, "officeId")).split(","));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store.all(resource)) {
            JsonObject creator = store.get(USERS, str(o, "createById"));
            boolean in = "personal".equals(modules) ? str(o, "createById").equals(str(r.user, "id"))
                    : !"office".equals(modules) || creator != null && offices.contains(str(creator, "officeId"));
            String created = str(o, "createDate");
            if (in && inDays(created, str(r.params, "startTime"), str(r.params, "endTime"))) {
                out.add(o);
            }
        }
        return ofCompany(out, r.params);
    }

    /** The labels of a dictionary's comma-separated values, joined with commas. */
    String dictLabels(String type, String values) {
        List<String> labels = new ArrayList<>();
        for (JsonObject d : RecordStore.filter(store.all(DICT), one("type", type), true)) {
            if (Arrays.asList(values.split(",")).contains(str(d, "value"))) {
                labels.add(str(d, "label"));
            }
        }
        return String.join(",", labels);
    }

    /** Whether a date (or date and time) falls from the day from to the day to, either end left open when empty. */
    static boolean inDays(String date, String from, String to) {
        return date.compareTo(from) >= 0 && (to.isEmpty() || date.substring(0, Math.min(date.length(), to.length())).compareTo(to) <= 0);
    }

    static List<JsonObject> since(List<JsonObject> records, String day) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) {
            if (str(o, "createDate").compareTo(day) >= 0) {
                out.add(o);
            }
        }
        return out;
    }

    /** The day (yyyy-MM-dd) the given number of days before today. */
    static String daysAgo(int days) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis() - days * 86400000L));
    }

    static String weekStart() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, -((c.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7));
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    /** Customers whose latest follow-up falls on or after the day (any, with ""), or, with false, the others. */
    int maintained(List<JsonObject> customers, String day, boolean followed) {
        int n = 0;
        for (JsonObject o : customers) {
            n += keptUp(o, day) == followed ? 1 : 0;
        }
        return n;
    }

    /** Whether a follow-up (om/demandFollow) is of this customer: a new-house one's (saleCustomerId) or a second-hand one's (customer). */
    static boolean followsUp(JsonObject follow, String customerId) {
        return customerId.equals(str(follow, "saleCustomerId")) || customerId.equals(str(sub(follow, "customer"), "id"));
    }

    /** Whether the customer has a follow-up (维护记录) on or after the day: an om/demandFollow of it that is not a trip (memoType 2). */
    boolean keptUp(JsonObject customer, String day) {
        JsonObject latest = latestFollow(customer);
        return latest != null && str(latest, "createDate").compareTo(day) >= 0;
    }

    /** The customer's latest follow-up, trips (memoType 2) left out, or null. */
    JsonObject latestFollow(JsonObject customer) {
        JsonObject latest = null;
        for (JsonObject f : store.all("om/demandFollow")) {
            if (followsUp(f, str(customer, "id")) && !"2".equals(str(f, "memoType"))
                    && (latest == null || str(f, "createDate").compareTo(str(latest, "createDate")) >= 0)) {
                latest = f;
            }
        }
        return latest;
    }

    static JsonObject ctCount(List<JsonObject> customers, int deals) {
        JsonObject o = new JsonObject();
        o.addProperty("value", String.valueOf(customers.size()));
        o.addProperty("other", String.valueOf(deals));
        // 符合购房客户: the customers whose 购房资格 is 符合 (mainType 0).
        o.addProperty("otherPara", String.valueOf(RecordStore.filter(customers, one("mainType", "0"), true).size()));
        return o;
    }

    /**
     * {name: [...], value: [{key, name, value}]}: how many records hold each value of the field
     * (on the record or its first demand), named by the label the dictionary of the type gives it
     * (by the value itself without one), most first, the first topNum only when it is sent.
     */
    JsonObject grouped(List<JsonObject> records, String field, String type, Req r) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject o : records) {
            JsonObject demand = o.has("demandList") && o.get("demandList").isJsonArray() && o.getAsJsonArray("demandList").size() > 0
                    && o.getAsJsonArray("demandList").get(0).isJsonObject() ? o.getAsJsonArray("demandList").get(0).getAsJsonObject() : null;
            String v = first(str(o, field), str(demand, field));
            if (!v.isEmpty()) {
                counts.merge(v, 1, Integer::sum);
            }
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        int top = pageParam(r.params, "topNum", Integer.MAX_VALUE);
        JsonArray names = new JsonArray(), values = new JsonArray();
        for (Map.Entry<String, Integer> e : sorted.subList(0, Math.min(top, sorted.size()))) {
            JsonObject v = one("key", e.getKey());
            v.addProperty("name", first(type == null ? "" : dictLabel(type, e.getKey()), e.getKey()));
            v.addProperty("value", String.valueOf(e.getValue()));
            names.add(str(v, "name"));
            values.add(v);
        }
        JsonObject out = new JsonObject();
        out.add("name", names);
        out.add("value", values);
        return out;
    }

    /** Whether one of the records of a resource that name the house (shHouse.id) is being approved. */
    boolean inApproval(String resource, String houseId) {
        for (JsonObject o : store.all(resource)) {
            if ((houseId.equals(str(o, "houseId")) || o.has("shHouse") && o.get("shHouse").isJsonObject() && houseId.equals(str(o.getAsJsonObject("shHouse"), "id")))
                    && RecordStore.AUDITING.equals(str(o, "status"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * A copy of a custom-form application whose status is the value the custom screens and their
     * filter (om_saleTicketApply_auditStatus) use for the stored one, with its label.
     */
    JsonObject stateMachineStatus(JsonObject apply) {
        JsonObject shown = apply.deepCopy();
        if (!str(apply, "status").matches("\\d*")) {
            // A record at a named step of its process (such as the cashier's) keeps it.
            return shown;
        }
        String[] values = {"", "diy_first", "oa_status_pass", "oa_status_refused", "oa_status_refused", "oa_status_cancel"};
        shown.addProperty("status", values[pageParam(apply, "status", 1)]);
        shown.addProperty("statusLabel", RecordStore.CANCELLED.equals(str(apply, "status")) ? "已撤销"
                : dictLabel("om_saleTicketApply_auditStatus", str(shown, "status")));
        return shown;
    }

    /**
     * Audits as generic does; the approver's agreement sends a transfer (applyState), a reimbursement, loan, offset, repayment or
     * distributor bill (status) on to the cashier's step, named as its screens name it, whose payout ends it.
     */
    JsonObject toCashier(Req r) {
        String cashierKey = "sys/allotMoneyApply".equals(r.resource) ? "applyState" : "status";
        List<JsonObject> audited = store.keyed(r.resource, r.params);
        boolean toCashier = !audited.isEmpty() && str(audited.get(0), cashierKey).matches(RecordStore.AUDITING + "|");
        JsonObject auditReply = generic(r);
        if (toCashier && RecordStore.PASSED.equals(str(audited.get(0), "status"))) {
            store.openTask(r.resource, audited.get(0), store.get(USERS, str(audited.get(0), "createById")));
            audited.get(0).addProperty(cashierKey, r.resource.matches("oa/(oaReimburse|borrowMoney)") ? "oa_status_cashier" : "oa_cashier_approver");
        }
        return auditReply;
    }

    /**
     * A viewed application with, under its resource's name, the status the detail screens use (as for a custom form) and
     * its approval steps (tasks), oldest first.
     */
    JsonObject withProgress(JsonObject reply, String resource) {
        if (!reply.get("data").isJsonObject()) {
            return reply;
        }
        JsonObject data = reply.getAsJsonObject("data");
        String name = resource.substring(resource.lastIndexOf('/') + 1);
        JsonArray steps = steps(resource, str(data, "id"));
        data.add("tasks", steps);
        data.add("taskList", steps);
        JsonObject shown = stateMachineStatus(data.has(name) && data.get(name).isJsonObject() ? data.getAsJsonObject(name) : data);
        // A paid-out loan and distributor bill are named as their screens name them: oa_status_passed (oa_custom_borrow_status), 1 (全部放款).
        if ("oa_status_pass".equals(str(shown, "status")) && resource.matches("oa/borrowMoney|om/distributorBills")) {
            shown.addProperty("status", "oa/borrowMoney".equals(resource) ? "oa_status_passed" : "1");
        }
        // A refused distributor bill is oa_status_refuse, as its screens read it.
        if ("oa_status_refused".equals(str(shown, "status")) && "om/distributorBills".equals(resource)) {
            shown.addProperty("status", "oa_status_refuse");
        }
        shown.addProperty("processInstanceId", str(shown, "procInsId"));
        // A process with no step left open is over: its applicant can no longer withdraw it (cancelFlag 1, as the details read it).
        if (!str(shown, "procInsId").isEmpty() && store.tasks(resource, str(data, "id"), true).isEmpty()) {
            shown.addProperty("cancelFlag", "1");
        }
        data.add(name, shown);
        return reply;
    }

    /**
     * The items of a payment as an offset lists them (reverseSelect's rows): type, amount, project
     * and id; those a submitted or passed offset holds are disabled.
     */
    JsonArray offsetRows(JsonObject payment) {
        Set<String> held = new HashSet<>();
        for (JsonObject offset : RecordStore.filter(store.all("oa/reverseApply"), one("applyId", str(payment, "id")), true)) {
            if (str(offset, "status").matches(RecordStore.AUDITING + "|" + RecordStore.PASSED)) {
                held.addAll(RecordStore.keys(one("applyItemIds", str(offset, "applyItemIds"))));
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : payment.has("paymentApplyItems") ? payment.getAsJsonArray("paymentApplyItems") : new JsonArray()) {
            JsonObject item = e.getAsJsonObject();
            JsonObject row = one("applyItemId", str(item, "id"));
            row.addProperty("typeId", str(item, "typeId"));
            row.addProperty("typeLabel", str(store.get("om/paymentApplyType", str(item, "typeId")), "name"));
            row.addProperty("number", str(item, "number"));
            row.addProperty("fullname", str(store.get("om/saleDeal", str(sub(item, "saleDeal"), "id")), "estateName"));
            row.addProperty("isDisabled", String.valueOf(held.contains(str(item, "id"))));
            rows.add(row);
        }
        return rows;
    }

    /** A salary report's rows (itemList) of the office (officeId) and employee name (name) asked, when asked. */
    List<JsonObject> salaryItems(JsonObject report, JsonObject params) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : report.has("itemList") ? report.getAsJsonArray("itemList") : new JsonArray()) {
            JsonObject salaryItem = e.getAsJsonObject();
            if ((str(params, "officeId").isEmpty() || str(params, "officeId").equals(str(sub(salaryItem, "office"), "id")))
                    && str(sub(salaryItem, "user"), "name").contains(str(params, "name"))) {
                out.add(salaryItem);
            }
        }
        return out;
    }

    /** The returns the passed payments made on a deal, as its return records (applyList) show them: payee, amount and account. */
    JsonArray paidReturns(String dealId) {
        JsonArray returns = new JsonArray();
        for (JsonObject paid : RecordStore.filter(store.all("oa/paymentApply"), one("status", RecordStore.PASSED), true)) {
            for (JsonElement paidItem : paid.has("paymentApplyItems") ? paid.getAsJsonArray("paymentApplyItems") : new JsonArray()) {
                if (dealId.equals(str(sub(paidItem.getAsJsonObject(), "saleDeal"), "id"))) {
                    JsonObject back = one("backNumber", str(paidItem.getAsJsonObject(), "number"));
                    for (String key : new String[]{"payeeName", "accountType", "type", "typeLabel", "accountInformation"}) {
                        back.addProperty(key, str(paid, key));
                    }
                    JsonObject bank = one("name", str(paid, "bank"));
                    bank.addProperty("card", str(paid, "accountInformation"));
                    bank.addProperty("branch", str(paid, "bankBranch"));
                    back.add("beneficiaryBank", bank);
                    returns.add(back);
                }
            }
        }
        return returns;
    }

    /** An offset of payment items (ids joined with commas): their payment, types, labels, rows and total. */
    JsonObject offsetOf(String applyItemIds) {
        List<String> chosenItems = RecordStore.keys(one("applyItemIds", applyItemIds));
        JsonObject offsetForm = new JsonObject();
        JsonArray chosenRows = new JsonArray();
        List<String> chosenTypes = new ArrayList<>(), chosenLabels = new ArrayList<>();
        java.math.BigDecimal offsetTotal = java.math.BigDecimal.ZERO;
        for (JsonObject paid : store.all("oa/paymentApply")) {
            for (JsonElement itemRow : offsetRows(paid)) {
                if (chosenItems.contains(str(itemRow.getAsJsonObject(), "applyItemId"))) {
                    offsetForm.addProperty("applyId", str(paid, "id"));
                    chosenTypes.add(str(itemRow.getAsJsonObject(), "typeId"));
                    chosenLabels.add(str(itemRow.getAsJsonObject(), "typeLabel"));
                    offsetTotal = offsetTotal.add(new java.math.BigDecimal(first(str(itemRow.getAsJsonObject(), "number"), "0")));
                    chosenRows.add(itemRow);
                }
            }
        }
        offsetForm.addProperty("typeIds", String.join(",", chosenTypes));
        offsetForm.addProperty("typeLabel", String.join(",", chosenLabels));
        offsetForm.addProperty("applyItemIds", String.join(",", chosenItems));
        offsetForm.addProperty("reverseTotleAmount", offsetTotal.toPlainString());
        offsetForm.add("typeLabelList", chosenRows);
        return offsetForm;
    }

    /** The other offsets of a payment never sent or withdrawn (drafts) that hold one of the items asked for. */
    List<JsonObject> unsubmittedOffsets(JsonObject params) {
        List<JsonObject> out = new ArrayList<>();
        List<String> items = RecordStore.keys(one("applyItemIds", str(params, "applyItemIds")));
        for (JsonObject offset : RecordStore.filter(store.all("oa/reverseApply"), one("applyId", str(params, "applyId")), true)) {
            if (!str(offset, "id").equals(str(params, "id")) && str(offset, "status").matches("|" + RecordStore.CANCELLED)
                    && !Collections.disjoint(items, RecordStore.keys(one("applyItemIds", str(offset, "applyItemIds"))))) {
                out.add(offset);
            }
        }
        return out;
    }

    /** A payment or an offset with the status its screens use (oa_custom_payment_status): a rejected one is oa_status_refuse. */
    JsonObject paymentShown(JsonObject apply) {
        JsonObject shown = stateMachineStatus(apply);
        if ("oa_status_refused".equals(str(shown, "status"))) {
            shown.addProperty("status", "oa_status_refuse");
        }
        return shown;
    }

    /** An offset with the status its screens use; one never sent for approval is a draft (oa_status_edit). */
    JsonObject offsetShown(JsonObject offset) {
        JsonObject shown = paymentShown(offset);
        if (str(offset, "status").isEmpty()) {
            shown.addProperty("status", "oa_status_edit");
            shown.addProperty("statusLabel", "草稿");
        }
        return shown;
    }

    /** A record's approval steps (tasks), oldest first, as the progress lists read them. */
    JsonArray steps(String resource, String id) {
        return steps(store.tasks(resource, id, null));
    }

    /** A second-hand deal's steps, newest first (the progress shows the step it waits on at its top). */
    JsonArray progress(String procInsId) {
        List<JsonObject> held = new ArrayList<>();
        for (JsonObject t : procInsId.isEmpty() ? new ArrayList<JsonObject>() : store.all(RecordStore.TASKS)) {
            if (procInsId.equals(RecordStore.procInsId(t))) {
                held.add(t);
            }
        }
        return steps(held);
    }

    JsonArray steps(List<JsonObject> tasks) {
        JsonArray steps = new JsonArray();
        for (JsonObject t : tasks) {
            JsonObject step = one("taskId", str(t, "id"));
            step.addProperty("taskName", str(t, "taskName"));
            step.addProperty("taskAssigneeName", str(store.get(USERS, str(t, "assignee")), "name"));
            step.addProperty("startTime", str(t, "createDate"));
            step.addProperty("finishTime", str(t, "endDate"));
            step.addProperty("status", str(t, "status"));
            step.addProperty("comments", comments(t));
            steps.add(step);
        }
        return steps;
    }

    /** A step's comments as the progress lists read them: a decided step's outcome (its decision), before the remark. */
    static String comments(JsonObject task) {
        String flag = decision(task);
        return ("1".equals(flag) ? "【同意】" : "0".equals(flag) ? "【驳回】" : "") + str(task, "comment");
    }

    /**
     * What a decided step's approver decided, as sent (flag 1 同意, 0 驳回, 2 退回); a step that chooses a way and decides nothing
     * (退定金's 退给公司, 谈判失败: flag 0) decides nothing.
     */
    static String decision(JsonObject task) {
        return choosing(str(task, "varStatus")) ? "" : str(task, "flag");
    }

    static boolean choosing(String step) {
        return step.matches("sh_status_(owner_refund_form|fin_confirm_success)");
    }

    /** The states of a new-house deal (its status, the list's oaStatus and label) by its report's status: 审核通过, 待退回, 已退回. */
    static final Map<String, String[]> DEAL_STATES = new LinkedHashMap<>();

    static {
        DEAL_STATES.put("3", new String[]{"0", "1", "已核实"});
        DEAL_STATES.put("5", new String[]{"7", "2", "待退回"});
        DEAL_STATES.put("6", new String[]{"8", "3", "已退回"});
    }

    /**
     * An agreed new-house report makes the deal of its house (oa/saleDeal), or gives the house's deal its values; the deal
     * lists the house's agreed reports and follows the report's state with its return reason.
     */
    JsonObject dealFollows(JsonObject report, boolean agreed) {
        String[] state = DEAL_STATES.get(str(report, "status"));
        JsonObject deal = null;
        for (JsonObject d : store.all("oa/saleDeal")) {
            deal = sameHouse(d, report) ? d : deal;
        }
        if (state == null || deal == null && !agreed) {
            return report;
        }
        List<JsonObject> houseReports = new ArrayList<>();
        for (JsonObject other : store.all("oa/saleDealReport")) {
            if (sameHouse(other, report) && DEAL_STATES.containsKey(str(other, "status"))) {
                houseReports.add(other.deepCopy());
            }
        }
        JsonObject values = agreed ? report.deepCopy() : new JsonObject();
        for (String own : new String[]{"createDate", "createById", "delFlag", "updateDate", "procInsId", "processInstanceId", "act", "history"}) {
            values.remove(own);
        }
        values.addProperty("id", str(deal, "id"));
        values.addProperty("status", state[0]);
        values.addProperty("oaStatus", state[1]);
        values.addProperty("statusLabel", state[2]);
        values.addProperty("returnNote", str(report, "returnNote"));
        values.add("reportList", array(houseReports));
        store.save("oa/saleDeal", values, str(report, "createById"));
        return report;
    }

    /** Whether a task waits on this user: it is assigned to no one in particular, or to them (not handed on with 指派 to another). */
    static boolean waitsOn(JsonObject task, String userId) {
        return first(str(task, "assignee"), userId).equals(userId);
    }

    /** Whether a closed step is this user's: they decided it (a withdrawn step has no approver). */
    static boolean decidedBy(JsonObject task, String userId) {
        return str(task, "assignee").equals(userId);
    }

    static boolean sameHouse(JsonObject a, JsonObject b) {
        return str(sub(a, "unit"), "id").equals(str(sub(b, "unit"), "id")) && str(a, "houseNo").equals(str(b, "houseNo"));
    }

    /** A deal report handed in waits for its audit (2 待审核) on an open approval task. */
    JsonObject handIn(JsonObject report, JsonObject user) {
        if (store.tasks("oa/saleDealReport", str(report, "id"), true).isEmpty()) {
            store.openTask("oa/saleDealReport", report, user);
        }
        report.addProperty("status", "2");
        report.addProperty("statusLabel", dictLabel("om_sale_report_status", "2"));
        // The approver's rows give when it was handed in (申请时间).
        report.addProperty("submitDate", RecordStore.now());
        return report;
    }

    /**
     * An intention, deposit or deal report (its commission's status too) names its codes by the dictionaries' labels, as its forms pick them: the pay and receipt types
     * by the lease's when the deal is a lease (dealType 2), its lease's period (leasingPeriod) as a house's terms are; its deposit payout (payEarnest) names its way of lending.
     */
    void shLabels(JsonObject o) {
        // A deal report (its taxes kept as adjustTaxes) is paid as a sale is (om_demand_payType).
        String payTypes = "2".equals(str(o, "dealType")) ? "om_lease_payType" : o.has("adjustTaxes") ? "om_demand_payType" : "oa_intention_payType";
        String[][] coded = {{"dealType", "om_shDealReport_type"}, {"payType", payTypes}, {"reType", payTypes},
                {"taxesType", "oa_intention_taxesType"}, {"adjustTaxes", "oa_intention_taxesType"},
                {"laDocumentType", "document_type"}, {"buDocumentType", "document_type"}, {"documentType", "document_type"}, {"receiptPayMethod", "om_financial_payment"}, {"addReceiptPayMethod", "om_financial_payment"},
                {"receiptStatus", "sh_report_receipt_status"}, {"leasingPeriod", "om_demand_leasingPeriod"}};
        for (String[] code : coded) {
            if (!str(o, code[0]).isEmpty() && str(o, code[0] + "Label").isEmpty()) {
                o.addProperty(code[0] + "Label", dictLabel(code[1], str(o, code[0])));
            }
        }
        JsonObject payout = sub(o, "payEarnest");
        if (!str(payout, "payType").isEmpty() && str(payout, "payTypeLabel").isEmpty()) {
            payout.addProperty("payTypeLabel", dictLabel("om_lend_paytype", str(payout, "payType")));
        }
        // The deposit sent back through its form (backEarnest) and the commission's receipts (laReceipt, buReceipt) show how they were paid
        // by label, and the deposit whether it is confirmed.
        for (String paidName : new String[]{"backEarnest", "laReceipt", "buReceipt"}) {
            JsonObject paid = sub(o, paidName);
            if (!str(paid, "payMethod").isEmpty() && str(paid, "payMethodLabel").isEmpty()) {
                paid.addProperty("payMethodLabel", dictLabel("om_financial_payment", str(paid, "payMethod")));
            }
        }
        JsonObject returned = sub(o, "backEarnest");
        if (returned.has("payMoney") && str(returned, "statusLabel").isEmpty()) {
            returned.addProperty("statusLabel", refundConfirmed(str(o, "status")));
        }
        // The receipts its forms send field by field (receiptPayMoney, addReceiptPayer...) it shows as its receipt and added receipt,
        // and the intention money's refund form (backReceiptPay...) as its refund (backReceipt), its evidence also as backReceiptPhotos.
        if (o.has("backReceiptPhoto") && !o.has("backReceiptPhotos")) {
            o.add("backReceiptPhotos", o.get("backReceiptPhoto"));
        }
        // The house it names (house.id) is read by its id and number (houseId, houseSn), as its forms and details read them.
        JsonObject named = store.get("oa/shHouse", houseIdOf(o));
        if (named != null) {
            o.addProperty("houseId", str(named, "id"));
            o.addProperty("houseSn", first(str(o, "houseSn"), str(named, "sn")));
        }
        // The viewing it was signed on is named by its number (a three-party signing keeps the viewing as view).
        if (!str(o, "houseLookId").isEmpty() && str(o, "houseLookSn").isEmpty()) {
            o.addProperty("houseLookSn", str(store.get("oa/houseLook", str(o, "houseLookId")), "sn"));
        }
        JsonObject signedOn = sub(o, "view");
        if (!str(signedOn, "id").isEmpty() && str(signedOn, "sn").isEmpty()) {
            signedOn.addProperty("sn", str(store.get("oa/houseLook", str(signedOn, "id")), "sn"));
        }
        // A receipt's auditor (receiptApproverName, addReceiptApproverName) is whoever last decided its finance step.
        for (JsonObject t : RecordStore.procInsId(o).isEmpty() ? new ArrayList<JsonObject>() : store.tasks(null, null, false)) {
            String audited = str(t, "varStatus").equals("sh_status_fin_audit_intention") ? "receipt" : str(t, "varStatus").equals("sh_status_fin_audit_add_brokerage") ? "addReceipt" : "";
            if (o.has(audited + "PayMoney") && RecordStore.procInsId(o).equals(RecordStore.procInsId(t))) {
                o.addProperty(audited + "ApproverName", str(store.get(USERS, str(t, "assignee")), "name"));
            }
        }
        for (String receiptName : new String[]{"receipt", "addReceipt", "backReceipt"}) {
            JsonObject receipt = new JsonObject();
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                String part = e.getKey().startsWith(receiptName) ? e.getKey().substring(receiptName.length()) : "";
                if (!part.isEmpty() && Character.isUpperCase(part.charAt(0)) && e.getValue().isJsonPrimitive()) {
                    receipt.add(Character.toLowerCase(part.charAt(0)) + part.substring(1), e.getValue());
                }
            }
            receipt.addProperty("payMethodLabel", dictLabel("om_financial_payment", str(receipt, "payMethod")));
            // The intention money (and its addition) waits on its confirmation while the deal is at its audits or sent back to them
            // (a lease's receipt recorded by 签署 too, or its signing sent back).
            String unconfirmed = "receipt".equals(receiptName) ? "contract_audit_intention|fin_audit_intention|(all_)?intention_again|intention_sign_seccess|upload_contract_receipt"
                    : "contract_audit_add_brokerage|fin_audit_add_brokerage|write_add_brokerage_again";
            if (!"backReceipt".equals(receiptName)) {
                receipt.addProperty("statusLabel", str(o, "status").matches("sh_status_(" + unconfirmed + ")") ? "待确认" : "已确认");
            }
            if (!o.has(receiptName) && (receipt.has("payMoney") || receipt.has("pay"))) {
                o.add(receiptName, receipt);
            }
            // 谈判结果 reads a receipt's state on the record itself (receiptStatusLabel, addReceiptStatusLabel).
            if (receipt.has("payMoney") && receipt.has("statusLabel") && str(o, receiptName + "StatusLabel").isEmpty()) {
                o.addProperty(receiptName + "StatusLabel", str(receipt, "statusLabel"));
            }
        }
    }

    /** A three-party contract's sign day and lease end given as days, as its form shows and sends them (adding the time). */
    static void signDays(JsonObject report) {
        for (String day : new String[]{"dealDate", "rentExpireDate"}) {
            if (report.has(day)) {
                report.addProperty(day, str(report, day).split(" ")[0]);
            }
        }
    }

    /** Whether a deposit's refund, at this status of its deposit, is confirmed: it waits on its approvals, was sent back to its form, or passed them. */
    static String refundConfirmed(String status) {
        return status.endsWith("earnest_refund_form_again") ? "已驳回" : status.contains("audit_earnest_refund") ? "待确认" : "已确认";
    }

    /** The label the dictionary gives a value of a type, or "". */
    String dictLabel(String type, String value) {
        JsonObject probe = one("type", type);
        probe.addProperty("value", value);
        List<JsonObject> found = RecordStore.filter(store.all(DICT), probe, true);
        return found.isEmpty() || value.isEmpty() ? "" : str(found.get(0), "label");
    }

    /** A person's sex (1, 2) by its label (男, 女). */
    static String sexLabel(String sex) {
        return "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
    }

    static String first(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    /**
     * The company a record is of: its companyId (or company, company.id), else its creator's, else its owner's or
     * agent's, else the company above its office.
     */
    String companyOf(JsonObject o) {
        String id = first(first(str(o, "companyId"), str(sub(o, "companyId"), "id")), first(str(o, "company"), str(sub(o, "company"), "id")));
        for (String user : new String[]{str(o, "createById"), str(sub(o, "owner"), "id"), str(sub(o, "agent"), "id"), str(o, "ownerUserId")}) {
            id = first(id, str(store.get(USERS, user), "companyId"));
        }
        JsonObject office = store.get(OFFICES, str(o, "officeId"));
        while (id.isEmpty() && office != null && !"company".equals(str(office, "type"))) {
            office = store.get(OFFICES, str(office, "parentId"));
        }
        return first(id, str(office, "id"));
    }

    /** The company a filter picked: companyId, companyId.id or company.id, the last two fields of their own when a query sends them; "" when none is. */
    static String companySent(JsonObject params) {
        String company = first(first(str(params, "companyId"), str(sub(params, "companyId"), "id")), str(sub(params, "company"), "id"));
        return first(company, first(str(params, "companyId.id"), str(params, "company.id")));
    }

    /**
     * Whether the company is the one a filter picked (companySent) or, with 是否包含子公司 sent as "true" or "1"
     * (IsContainsChildOrg, isContainsChildOrg or isShowChildCompany), lies below it (its offices' parentId).
     */
    boolean ofPicked(String company, JsonObject params) {
        String picked = companySent(params);
        boolean subs = withSubs(params);
        JsonObject office = store.get(OFFICES, company);
        while (subs && !picked.equals(company) && office != null) {
            office = store.get(OFFICES, str(office, "parentId"));
            company = str(office, "id");
        }
        return picked.equals(company);
    }

    /** The company offices of a company's group: the company and those below it (ofPicked with the flag). */
    List<JsonObject> group(String company) {
        JsonObject below = one("companyId", company);
        below.addProperty("isContainsChildOrg", "true");
        List<JsonObject> group = new ArrayList<>();
        for (JsonObject o : RecordStore.filter(store.all(OFFICES), one("type", "company"), true)) {
            if (ofPicked(str(o, "id"), below)) {
                group.add(o);
            }
        }
        return group;
    }

    /** Whether 是否包含子公司 is sent as "true" or "1" (IsContainsChildOrg, isContainsChildOrg or isShowChildCompany). */
    static boolean withSubs(JsonObject params) {
        boolean subs = false;
        for (String flag : new String[]{"IsContainsChildOrg", "isContainsChildOrg", "isShowChildCompany"}) {
            subs |= Arrays.asList("true", "1").contains(str(params, flag));
        }
        return subs;
    }

    /**
     * The records the filter keeps (RecordStore.filter); with a company picked, its company keys are left to
     * ofPicked, so a record of another company (companyOf) is left out, one of a company below it stays with the flag
     * and one of no company stays.
     */
    List<JsonObject> listed(List<JsonObject> records, JsonObject params) {
        if (companySent(params).isEmpty()) {
            return RecordStore.filter(records, params);
        }
        JsonObject compared = params.deepCopy();
        for (String key : new String[]{"companyId", "company", "companyId.id", "company.id"}) {
            compared.remove(key);
        }
        List<JsonObject> listed = RecordStore.filter(records, compared);
        listed.removeIf(o -> {
            String company = companyOf(o);
            return !company.isEmpty() && !ofPicked(company, params);
        });
        return listed;
    }

    /** The records of the company a filter picked (ofPicked); all of them when none is sent. */
    List<JsonObject> ofCompany(List<JsonObject> records, JsonObject params) {
        String company = companySent(params);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) {
            if (company.isEmpty() || ofPicked(companyOf(o), params)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The second-hand house a record names: its houseId, or the house.id a signing or deposit keeps it as. */
    static String houseIdOf(JsonObject o) {
        return first(str(o, "houseId"), str(sub(o, "house"), "id"));
    }

    /** The value at a dotted path (payEarnest.companyBalance) of the object, or "". */
    static String at(JsonObject o, String path) {
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            o = sub(o, keys[i]);
        }
        return str(o, keys[keys.length - 1]);
    }

    /** The object under the key, or an empty one. */
    static JsonObject sub(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : new JsonObject();
    }

    static JsonObject one(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    static String kind(String word) {
        for (String[] k : KINDS) {
            if (word.matches(k[0])) {
                return k[1];
            }
        }
        return "ACTION";
    }

    /** The rules per last word over the resource's records. */
    JsonObject generic(Req r) {
        String uid = str(r.user, "id");
        String kind = ARRAY.contains(r.rest) && !kind(r.word).endsWith("_TASKS") ? "LIST" : kind(r.word);
        if (r.resource.matches("ds/.*|oa/houseAnalyze|om/customerAnalysis|.*Quantification") && kind.matches("VIEW|QUERY|ACTION")) {
            kind = "STATS";
        }
        if (ALIASES.containsKey(r.resource) && kind.matches("LIST|QUERY")) {
            r.resource = ALIASES.get(r.resource);
        }
        List<JsonObject> keyed = store.keyed(r.resource, r.params);
        switch (kind) {
            case "OPEN_TASKS":
            case "CLOSED_TASKS":
                // Some approval lists give the decided records when asked with historyFlag (or isHistoryFlag) 1.
                boolean pending = "OPEN_TASKS".equals(kind) && !"1".equals(first(str(r.params, "historyFlag"), str(r.params, "isHistoryFlag")));
                // A task assigned to a colleague waits on them alone.
                List<JsonObject> waiting = new ArrayList<>();
                for (JsonObject o : store.withTasks(r.resource, pending)) {
                    // The history (no step open) keeps those whose step the reader decided.
                    boolean mine = false;
                    for (JsonObject t : store.tasks(r.resource, str(o, "id"), pending)) {
                        mine |= pending ? waitsOn(t, uid) : decidedBy(t, uid);
                    }
                    if (mine) {
                        waiting.add(o);
                    }
                }
                return page(r, narrowed(r.params, approvalRows(r.resource, RecordStore.filter(waiting, r.params)), !pending));
            case "LIST":
                return page(r, listed(store.all(r.resource), r.params));
            case "VIEW":
                List<JsonObject> named = RecordStore.filter(store.all(r.resource), withoutKeys(r.params), true);
                if (keyed.isEmpty() && RecordStore.keys(r.params).isEmpty() && RecordStore.procInsId(r.params).isEmpty()) {
                    return ok(withoutKeys(r.params).size() > 0 && !named.isEmpty() ? named.get(0) : new JsonObject());
                }
                return view(r, r.resource, keyed.isEmpty() ? "" : str(keyed.get(0), "id"));
            case "DELETE":
                for (JsonObject o : keyed) {
                    store.delete(r.resource, str(o, "id"));
                }
                return STRING.contains(r.rest) ? ok("清除成功") : ok(String.join(",", RecordStore.keys(r.params)));
            case "SAVE":
            case "APPLY":
                JsonObject record = store.save(r.resource, r.params, uid);
                if ("APPLY".equals(kind) && store.tasks(r.resource, str(record, "id"), true).isEmpty()) {
                    store.openTask(r.resource, record, r.user);
                }
                return ok(str(record, "id"));
            case "AUDIT":
            case "CANCEL":
                JsonObject act = r.params.has("act") && r.params.get("act").isJsonObject() ? r.params.getAsJsonObject("act") : r.params;
                String flag = "CANCEL".equals(kind) ? "cancel" : first(str(act, "flag"), first(str(r.params, "flag"), "reject".equals(r.word) ? "0" : "1"));
                String status = "CANCEL".equals(kind) ? RecordStore.CANCELLED : "0".equals(flag) ? RecordStore.REJECTED
                        : "2".equals(flag) ? RecordStore.SENT_BACK : RecordStore.PASSED;
                for (JsonObject o : keyed) {
                    if ("AUDIT".equals(kind)) {
                        // What the audit form filled in (receipts, photos, amounts) stays on the record.
                        JsonObject filled = r.params.deepCopy();
                        filled.remove("act");
                        filled.remove("status");
                        // An empty part (an account the form did not show) fills in nothing.
                        for (String part : new ArrayList<>(filled.keySet())) {
                            if (filled.get(part).isJsonObject() && filled.getAsJsonObject(part).size() == 0) {
                                filled.remove(part);
                            }
                        }
                        filled.addProperty("id", str(o, "id"));
                        store.save(r.resource, filled, uid);
                    }
                    // My applications (业务记录) show the outcome on the record's process.
                    String outcome = "CANCEL".equals(kind) ? "oa_status_cancel" : "0".equals(flag) && !choosing(str(o, "status")) ? "oa_status_refused" : "2".equals(flag) ? "" : "oa_status_pass";
                    store.closeTasks(r.resource, o, status, flag, first(str(act, "comment"), str(r.params, "comment")), r.user);
                    for (JsonObject t : outcome.isEmpty() ? new ArrayList<JsonObject>() : store.tasks(r.resource, str(o, "id"), null)) {
                        t.addProperty("applyStatus", outcome);
                        t.addProperty("applyStatusLabel", dictLabel("business_status", outcome));
                    }
                    decided(r.resource, o, outcome);
                }
                return keyed.isEmpty() ? fail("1", "记录不存在") : ok(str(keyed.get(0), "id"));
            case "CHECK":
                boolean answer = !EXISTS.matcher(r.word).matches()
                        || !RecordStore.filter(store.all(r.resource), withoutKeys(r.params), true).isEmpty() && withoutKeys(r.params).size() > 0;
                return STRING.contains(r.rest) ? ok(String.valueOf(answer)) : ok(new JsonPrimitive(answer));
            case "STATS":
                List<JsonObject> matching = RecordStore.filter(store.all(r.resource), r.params);
                JsonObject stats = new JsonObject();
                stats.addProperty("count", matching.size());
                stats.addProperty("result", String.valueOf(matching.size()));
                for (JsonObject o : matching) {
                    String key = "status" + str(o, "status");
                    stats.addProperty(key, (stats.has(key) ? stats.get(key).getAsInt() : 0) + 1);
                }
                return ok(stats);
            case "QUERY":
                return ok(array(RecordStore.filter(store.all(r.resource), r.params)));
            default:
                JsonObject fields = r.params.deepCopy();
                fields.remove("act");
                for (JsonObject o : keyed) {
                    fields.addProperty("id", str(o, "id"));
                    store.save(r.resource, fields, uid);
                }
                return keyed.isEmpty() ? ok("") : ok(str(keyed.get(0), "id"));
        }
    }

    /**
     * What a house application's outcome does to its house: a sale entrust shows on it while it is asked for or once it has
     * passed, a refused or withdrawn one leaving the house as before it was asked, and a passed one names
     * its consigner and makes the house entrusted; a passed key entrust makes its applicant the key holder, the key of its type
     * kept at its place; a passed validity makes the house valid on the terms it carries, and a passed focus focuses it; a passed price or status change
     * gives the house its new price or status, a passed change (改盘) makes its applicant the house's owner and opener, and a
     * decided verification leaves it verified (1) or not (0). A passed phone change gives its customer the new number.
     */
    void decided(String resource, JsonObject application, String outcome) {
        JsonObject house = store.get("oa/shHouse", first(str(sub(application, "shHouse"), "id"), first(str(sub(application, "house"), "id"), str(application, "houseId"))));
        boolean passed = "oa_status_pass".equals(outcome);
        JsonObject changedCustomer = store.get("oa/shCustomer", str(sub(application, "shCustomer"), "id"));
        if ("oa/shCustomerMobileChange".equals(resource) && passed && changedCustomer != null) {
            String from = "\"" + str(application, "applyPhone") + "\"", to = "\"" + str(application, "changePhone") + "\"";
            for (String phones : new String[]{"phoneList", "phoneLists"}) {
                if (changedCustomer.has(phones)) {
                    changedCustomer.add(phones, gson.fromJson(gson.toJson(changedCustomer.get(phones)).replace(from, to), JsonElement.class));
                }
            }
            changedCustomer.addProperty("phone", str(changedCustomer, "phone").equals(str(application, "applyPhone")) ? str(application, "changePhone") : str(changedCustomer, "phone"));
        }
        if (house == null || outcome.isEmpty()) {
            return;
        }
        if ("om/HouseEntrust".equals(resource)) {
            JsonObject shownEntrust = application.deepCopy();
            shownEntrust.addProperty("status", outcome);
            if (outcome.matches("oa_status_(refused|cancel)")) {
                house.remove("houseEntrust");
            } else {
                house.add("houseEntrust", shownEntrust);
            }
            if (passed) {
                house.addProperty("consignerName", str(application, "consignerName"));
                house.addProperty("isEntrust", "1");
            }
        } else if ("oa/shHouseKeyuserChange".equals(resource) && passed) {
            house.add("keyUser", sub(application, "changeKeyUser").deepCopy());
            for (String key : new String[]{"keyManager", "keyManagerId", "keyType", "keyRealRemarks"}) {
                house.addProperty(key, str(application, key));
            }
            house.addProperty("keyReceipt", str(application, "changeKeyReceipt"));
            sub(house, "houseCommission").addProperty("keyEntrust", "1");
        } else if ("om/shHouseApply".equals(resource) && passed) {
            house.addProperty("ownerStatus", "1");
            house.addProperty("ownerStatusLabel", dictLabel("om_sh_house_owner_status", "1"));
            // The house takes the entrust and rent-sale terms the application carries.
            for (String[] terms : new String[][]{{"houseCommission", "houseCommissionApply"}, {"shHouseRentSale", "shHouseRentSaleApply"}}) {
                house.add(terms[0], sub(house, terms[0]));
                for (Map.Entry<String, JsonElement> e : sub(application, terms[1]).entrySet()) {
                    house.getAsJsonObject(terms[0]).add(e.getKey(), e.getValue().deepCopy());
                }
            }
        } else if ("oa/shHouseFocusApply".equals(resource) && passed) {
            house.addProperty("isFocusStatus", "1");
        } else if ("oa/housePriceChange".equals(resource) && passed) {
            sub(house, "houseCommission").addProperty("salePrice", str(application, "totlePrice"));
            sub(house, "houseCommission").addProperty("saleUnitPrice", str(application, "unitPrice"));
        } else if ("oa/shHouseChangeStatus".equals(resource) && passed) {
            house.addProperty("ownerStatus", str(application, "houseStatus"));
            house.addProperty("ownerStatusLabel", dictLabel("om_sh_house_owner_status", str(application, "houseStatus")));
        } else if ("oa/changeHouseEntry".equals(resource) && passed) {
            JsonObject relister = one("id", str(application, "createById"));
            relister.addProperty("name", str(store.get(USERS, str(application, "createById")), "name"));
            house.add("owner", relister);
            house.add("openUser", relister.deepCopy());
            house.addProperty("ownerUserId", str(relister, "id"));
            house.addProperty("ownerUserName", str(relister, "name"));
        } else if ("om/shHouseVerify".equals(resource)) {
            house.addProperty("isVerify", passed ? "1" : "0");
        }
    }

    /** Whether a second-hand step is an audit, which waits on its approval list (the others on 二手流程's). */
    static boolean shAudit(String step) {
        return step.matches(".*(_audit_|commission_audit).*");
    }

    /**
     * The second-hand approval list (1 intention receipt, 2 deposit payout, 3 intention refund, 4 deposit
     * refund, 5 commission receipt) that a process step belongs to, read from the words of its status.
     */
    static String shApprovalPage(String step) {
        if (step.matches(".*(brokerage|commission|_receipt).*")) {
            return "5";
        }
        boolean refund = step.contains("refund");
        return step.contains("earnest") ? refund ? "4" : "2" : refund ? "3" : "1";
    }

    /**
     * The second-hand deal's steps as the app offers them (MySignListWrapper's buttons, SignDetailActivity's and
     * ShProcessApprovalDetailActivity's statuses and their comments): a step (or its variant, status?field=pattern), the business
     * type its rows show (2 intention, 3 deposit, 4 a three-party signing's deal report), its label, the request word of its form
     * or approval, the step next when passed (or its form sent) and the one when refused (flag 0, or signFlag 0: not signed).
     * A next status that is no step here ends the process there (the three-party contract is made on the PC).
     */
    static final String[][] SH_STEPS = {
            {"sign_contract_audit", "2", "待稽核审核", "auditContract", "sign_contract_agree_yes", "sign_contract_agree_no"},
            {"sign_contract_agree_yes", "2", "稽核上传审核通过", "saveContract", "sh_status_contract_audit_intention", ""},
            {"sh_status_contract_audit_intention", "2", "待区域总审核意向", "audit", "sh_status_fin_audit_intention", "sh_status_upload_contract_receipt"},
            {"sh_status_upload_contract_receipt", "2", "待区域上传合同收据", "audit", "sh_status_contract_audit_intention", ""},
            {"sh_status_fin_audit_intention", "2", "待财务审核意向", "audit", "sh_status_fin_confirm_success", "sh_status_upload_contract_receipt"},
            {"sh_status_fin_confirm_success", "2", "财务确认成功", "audit", "sh_status_earnest_sign", "sh_status_intention_money_form"},
            {"sh_status_intention_money_form", "2", "待发起退意向单", "audit", "sh_status_contract_audit_intention_refund", ""},
            {"sh_status_contract_audit_intention_refund", "2", "待区域总审核退意向单", "audit", "sh_status_fin_audit_intention_refund", "sh_status_intention_money_form_again"},
            {"sh_status_intention_money_form_again", "2", "退意向单待编辑", "audit", "sh_status_contract_audit_intention_refund", ""},
            {"sh_status_fin_audit_intention_refund", "2", "待财务审核退意向单", "audit", "wait_upload_intention_receipt_return", "sh_status_intention_money_form_again"},
            {"wait_upload_intention_receipt_return", "2", "待上传意向金回执单", "audit", "sh_status_intention_refund_pass", ""},
            {"sh_status_earnest_sign", "2", "待确认定金签约", "saveShEarnest", "sh_status_contract_audit_earnest", ""},
            {"sh_status_contract_audit_earnest", "3", "待区域总审核定金签约", "audit", "sh_status_fin_audit_earnest", "sh_status_earnest_sign_again"},
            {"sh_status_earnest_sign_again", "3", "定金签约失败", "saveShEarnest", "sh_status_contract_audit_earnest", ""},
            {"sh_status_fin_audit_earnest", "3", "待财务审核定金签约", "audit", "sh_status_upload_earnest_receipt", "sh_status_earnest_sign_again"},
            {"sh_status_upload_earnest_receipt", "3", "待区域上传定金收据", "audit", "sh_status_deal_contract_form", ""},
            // The deposit's refund.
            // 退定金 sends the deposit back to the customer (flag 1: the receipt is asked for) or to the company (flag 0: its refund form).
            {"sh_status_owner_refund_form", "3", "待退定金", "audit", "sh_status_upload_receipt", "sh_status_earnest_refund_form"},
            {"sh_status_earnest_refund_form", "3", "待填写定金退回收款单", "audit", "sh_status_contract_audit_earnest_refund", ""},
            {"sh_status_contract_audit_earnest_refund", "3", "待区域总审核定金退款", "audit", "sh_status_fin_audit_earnest_refund", "sh_status_earnest_refund_form_again"},
            {"sh_status_earnest_refund_form_again", "3", "定金退回收款单待编辑", "audit", "sh_status_contract_audit_earnest_refund", ""},
            {"sh_status_fin_audit_earnest_refund", "3", "待财务审核定金退款", "audit", "sh_status_break_contract", "sh_status_earnest_refund_form_again"},
            // Added intention money, and the intention money refunded on the deposit.
            {"sh_status_fin_confirm_success?changeHouseOrAddBrokerage=2", "2", "财务确认成功", "audit", "sh_status_contract_audit_add_brokerage", ""},
            {"sh_status_contract_audit_add_brokerage", "2", "待区域总审核合同签约", "audit", "sh_status_fin_audit_add_brokerage", "sh_status_write_add_brokerage_again"},
            {"sh_status_write_add_brokerage_again", "2", "合同签约单驳回重新编辑", "audit", "sh_status_contract_audit_add_brokerage", ""},
            {"sh_status_fin_audit_add_brokerage", "2", "待财务审核合同签约", "audit", "sh_status_fin_confirm_success", "sh_status_write_add_brokerage_again"},
            {"sh_status_fin_audit_earnest?payEarnest.companyBalance=[1-9].*", "3", "待财务审核定金签约", "audit", "sh_status_intention_money_refund_form", "sh_status_earnest_sign_again"},
            {"sh_status_intention_money_refund_form", "3", "待填写意向金退款单", "audit", "sh_status_leader_audit_intention__money_refund", ""},
            {"sh_status_leader_audit_intention__money_refund", "3", "项目总待确认退意向金", "audit", "sh_status_contract_audit_intention_money_refund", "sh_status_intention_money_refund_form"},
            {"sh_status_contract_audit_intention_money_refund", "3", "财务待确认退意向金", "audit", "sh_status_fin_audit_intention_money_refund", "sh_status_intention_money_refund_form"},
            {"sh_status_fin_audit_intention_money_refund", "3", "财务待审核退意向金", "audit", "sh_status_money_refund_pass", "sh_status_intention_money_refund_form"},
            // Receipts and the contract's dissolution.
            {"sh_status_upload_receipt", "3", "待区域上传合同和收据", "audit", "sh_status_contract_audit_receipt", ""},
            {"sh_status_contract_audit_receipt", "3", "待区域总审核收据", "audit", "sh_status_fin_audit_receipt", "sh_status_upload_receipt"},
            {"sh_status_fin_audit_receipt", "3", "待财务审核收据", "audit", "sh_status_break_contract", "sh_status_upload_receipt"},
            // The deposit's contract made on the PC: 解约合同 (thirdGateway 1) sends it to its dissolution's audit, 法务解约 (2) leaves
            // it to the PC's legal department, with its break-contract form.
            {"third_contract_form", "3", "发起合同申请", "audit", "sh_status_contract_audit_dissolution", ""},
            {"third_contract_form?thirdGateway=2", "3", "发起合同申请", "audit", "sh_status_break_contract_form", ""},
            {"sh_status_uploade_dissolution_contract", "3", "待上传解约合同", "audit", "sh_status_contract_audit_dissolution", ""},
            {"sh_status_contract_audit_dissolution", "3", "待项目-区域总审核解约单", "audit", "sh_status_owner_refund_form", "sh_status_uploade_dissolution_contract"},
            // The lease's signing, and its intention filled again.
            {"sign_contract_audit?dealType=2", "2", "待稽核审核", "auditContract", "sh_status_intention_sign", "sign_contract_agree_no"},
            {"sign_contract_agree_no", "2", "稽核上传审核未通过", "auditContract", "sh_status_all_intention_again", "sh_status_intention_sign_fail"},
            {"sh_status_all_intention_again", "2", "重新申请", "save", "sh_status_contract_audit_intention", ""},
            {"sh_status_intention_sign", "2", "待签约意向金", "audit", "sh_status_intention_sign_seccess", "sh_status_intention_sign_fail"},
            {"sh_status_intention_sign_seccess", "2", "已生成意向金信息", "audit", "sh_status_contract_audit_intention", "sh_status_intention_again"},
            {"sh_status_intention_again", "2", "意向签约驳回", "audit", "sh_status_contract_audit_intention", "sh_status_intention_sign_fail"},
            // The three-party contract and what follows it.
            {"sign_contract_audit", "4", "待稽核审核", "auditThirdContract", "sign_contract_agree_yes", "sign_contract_agree_no"},
            {"sign_contract_agree_yes", "4", "稽核上传审核通过", "saveThirdContract", "third_contract_form", ""},
            {"third_contract_form", "4", "发起合同申请", "saveThird", "third_contract_audit", ""},
            {"third_contract_audit", "4", "签约部审核三方合同", "auditThird", "third_allocation_audit", "third_contract_form_again"},
            {"third_contract_form_again", "4", "退回后再次申请", "saveThird", "third_contract_audit", ""},
            {"third_allocation_audit", "4", "部门经理审核分成信息", "auditThird", "oa_status_wait_receipt_form", "third_contract_form_again"},
            {"oa_status_wait_receipt_form", "4", "请填写收佣通知", "auditThird", "sh_status_wait_fins_commission_audit", ""},
            {"sh_status_wait_fins_commission_audit", "4", "佣金收款确认", "auditThird", "sh_status_warrent_form", "oa_status_receipt_resubmit"},
            {"oa_status_receipt_resubmit", "4", "收佣通知，请重新签署", "auditThird", "sh_status_wait_fins_commission_audit", ""},
            {"sh_status_warrent_form", "4", "请选择权证类型", "auditThird", "sh_status_warrent_wait", ""},
            // A deal report the PC turned down is filled again (成交报告录入) and goes back to the contract's review.
            {"oa_status_deal_refused", "4", "成交报告已驳回", "saveTemp", "third_contract_audit", ""},
    };

    /** The step of SH_STEPS with this status, or null. */
    static String[] shStep(String status) {
        for (String[] step : SH_STEPS) {
            if (step[0].equals(status)) {
                return step;
            }
        }
        return null;
    }

    /** The step with this status of a deal report's process (one of business type 4), or of another's; or null. */
    static String[] shStep(String status, boolean report) {
        if (!report) {
            return shStep(status);
        }
        for (String[] step : SH_STEPS) {
            if (step[0].equals(status) && "4".equals(step[1])) {
                return step;
            }
        }
        return null;
    }

    /**
     * Answers a request, and when it is the form or approval of the step its second-hand process waits on (named by process,
     * task or record), closes that step and opens the next.
     */
    JsonObject shMoved(Req r) {
        JsonObject waiting = null;
        if (r.resource.matches("oa/sh(Intention|Earnest|DealReport)")) {
            JsonObject named = store.get(RecordStore.TASKS, first(str(r.params, "taskId"), str(sub(r.params, "act"), "taskId")));
            String proc = first(RecordStore.procInsId(r.params), named == null ? "" : RecordStore.procInsId(named));
            for (JsonObject o : proc.isEmpty() ? store.keyed(r.resource, r.params) : new ArrayList<JsonObject>()) {
                proc = first(proc, RecordStore.procInsId(o));
            }
            for (JsonObject t : proc.isEmpty() ? new ArrayList<JsonObject>() : store.tasks(null, null, true)) {
                String[] step = shStep(str(t, "varStatus"), "oa/shDealReport".equals(str(t, "resource")));
                waiting = step != null && step[3].equals(r.word) && proc.equals(RecordStore.procInsId(t)) ? t : waiting;
            }
        }
        // A form that sends a step to the deposit before the process keeps one (上传回执单 after a failed negotiation) decides it on the record the step is kept on.
        if (waiting != null && "audit".equals(r.word) && store.keyed(r.resource, r.params).isEmpty()) {
            r.resource = str(waiting, "resource");
        }
        JsonObject answer = route(r);
        if (waiting != null && "1".equals(str(answer, "succeed"))) {
            String flag = first(str(sub(r.params, "act"), "flag"), first(str(r.params, "flag"), first(str(r.params, "signFlag"), "1")));
            waiting.addProperty("status", "done");
            // The one who took the step holds it.
            waiting.addProperty("assignee", first(str(waiting, "assignee"), str(r.user, "id")));
            waiting.addProperty("flag", flag);
            waiting.addProperty("comment", first(str(sub(r.params, "act"), "comment"), str(r.params, "comment")));
            waiting.addProperty("endDate", RecordStore.now());
            String[] step = shStep(str(waiting, "varStatus"), "oa/shDealReport".equals(str(waiting, "resource")));
            // A step's variant (status?field=pattern, of the step's business type) is taken when what its form sends, else its record, matches the pattern there.
            JsonObject held = store.get(str(waiting, "resource"), str(waiting, "businessId"));
            for (String[] variant : SH_STEPS) {
                String[] choice = variant[0].split("[?=]", 3);
                step = choice.length == 3 && choice[0].equals(step[0]) && variant[1].equals(step[1]) && first(at(r.params, choice[1]), at(held, choice[1])).matches(choice[2]) ? variant : step;
            }
            JsonObject next = waiting.deepCopy();
            for (String key : new String[]{"id", "taskId", "flag", "comment", "endDate", "assignee", "createDate", "updateDate", "applyStatus", "applyStatusLabel"}) {
                next.remove(key);
            }
            next.addProperty("status", "open");
            shStepTo(next, "0".equals(flag) ? step[5] : step[4]);
        }
        return answer;
    }

    /**
     * Puts a process's task on a step: the record it concerns (the deal report on its steps, the deposit once one is kept, else
     * the intention) takes the step as its status, and the task (kept unless the process ends there) its label, the house and
     * the money its approvers see.
     */
    void shStepTo(JsonObject task, String status) {
        String[] step = shStep(status, "oa/shDealReport".equals(str(task, "resource")));
        List<JsonObject> reports = store.keyed("oa/shDealReport", one("procInsId", RecordStore.procInsId(task)));
        List<JsonObject> deposits = store.keyed("oa/shEarnest", one("procInsId", RecordStore.procInsId(task)));
        List<JsonObject> intentions = store.keyed("oa/shIntention", one("procInsId", RecordStore.procInsId(task)));
        // An intention's step ends a process that keeps no intention (a three-party signing turned down in its review).
        step = step != null && "2".equals(step[1]) && intentions.isEmpty() && !reports.isEmpty() ? null : step;
        boolean onReport = (step == null ? "oa/shDealReport".equals(str(task, "resource")) : "4".equals(step[1])) && !reports.isEmpty();
        boolean onDeposit = step != null && "3".equals(step[1]) && !deposits.isEmpty();
        JsonObject record = onReport ? reports.get(0) : onDeposit ? deposits.get(0)
                : intentions.isEmpty() ? store.get(str(task, "resource"), str(task, "businessId")) : intentions.get(0);
        record.addProperty("status", status);
        // The record names its status by the step's label, or by the dictionary's where the process ends (else by the label of the step
        // of another business type it ends on: a three-party signing turned down in its review).
        String[] endedOn = shStep(status);
        record.addProperty("statusLabel", step == null ? first(dictLabel("act_sh_process_status_new", status), endedOn == null ? "" : endedOn[2]) : step[2]);
        if (step == null) {
            // The process's end is the deal's: the deposit it keeps ends there too.
            for (JsonObject deposit : deposits) {
                deposit.addProperty("status", status);
                deposit.addProperty("statusLabel", str(record, "statusLabel"));
            }
            if ("sh_status_warrent_wait".equals(status) && onReport) {
                // The warrant type chosen (请选择权证类型) makes the deal's warrant (权证流程): its house and parties, its terms and the deal's agent.
                JsonObject warrant = warrantTyped(sub(record, "warrants").deepCopy());
                warrant.remove("id");
                warrant.addProperty("isSimple", "1");
                warrant.addProperty("mainFlowInstId", RecordStore.procInsId(task));
                for (JsonObject deal : store.keyed("om/shDeal", one("procInsId", RecordStore.procInsId(task)))) {
                    warrant.add("dealUser", sub(deal, "dealUser").deepCopy());
                }
                store.save("om/warrants", warrant, str(task, "startUserId"));
            }
            return;
        }
        task.addProperty("resource", onReport ? "oa/shDealReport" : onDeposit ? "oa/shEarnest" : "oa/shIntention");
        task.addProperty("businessId", str(record, "id"));
        task.addProperty("businessType", step[1]);
        task.addProperty("varStatus", status);
        task.addProperty("statusLabel", step[2]);
        task.addProperty("taskName", step[2]);
        task.addProperty("sourceName", first(str(record, "houseName"), str(sub(record, "house"), "sourceName")));
        String[] money = {first(str(record, "receiptPayMoney"), str(record, "deposit")), first(str(sub(record, "payEarnest"), "pay"), str(record, "earnest")),
                str(sub(record, "backIntention"), "pay"), str(sub(record, "backEarnest"), "payMoney"),
                first(str(record, "addReceiptPayMoney"), plain(number(str(sub(record, "laReceipt"), "payMoney")) + number(str(sub(record, "buReceipt"), "payMoney"))))};
        // A deposit's step that moves no money of its own (its dissolution, the customer's receipt) is about the deposit.
        String moved = money[Integer.parseInt(shApprovalPage(status)) - 1];
        task.addProperty("moeny", number(moved) == 0 && onDeposit ? str(record, "earnest") : moved);
        JsonObject opened = store.save(RecordStore.TASKS, task, str(task, "startUserId"));
        opened.addProperty("taskId", str(opened, "id"));
        if ("oa_status_wait_receipt_form".equals(status) && onReport && store.keyed("om/shDeal", one("procInsId", RecordStore.procInsId(task))).isEmpty()) {
            // Its split passed, the deal is made (二手成交): it holds its report (the same record) and names its house, type, day and people.
            JsonObject deal = one("procInsId", RecordStore.procInsId(task));
            deal.addProperty("fullName", str(record, "houseName"));
            deal.addProperty("dealType", str(record, "dealType"));
            deal.addProperty("dealTypeLabel", dictLabel("om_shDealReport_type", str(record, "dealType")));
            deal.addProperty("dealDate", str(record, "dealDate"));
            deal.addProperty("expectBrokerage", str(record, "expectBrokerage"));
            for (String person : new String[]{"dealUser", "signUser"}) {
                JsonObject named = one("id", str(sub(record, person), "id"));
                named.addProperty("name", str(store.get(USERS, str(named, "id")), "name"));
                deal.add(person, named);
            }
            deal.add("report", record);
            store.save("om/shDeal", deal, str(task, "startUserId"));
        }
    }

    /**
     * A deal's view gives the roles a split is made over (roleList), and the shares of its report's split (allocationList) name their role,
     * their kind (成交人 …) and their office (成交报告's split sends its id alone).
     */
    JsonObject splitRoles(JsonObject data) {
        data.add("roleList", entered(store.all("oa/shDealReport/findSaleRoles")));
        for (JsonObject split : new JsonObject[]{data, sub(data, "shDealReport"), sub(data, "report")}) {
            for (JsonElement share : split.has("allocationList") ? split.getAsJsonArray("allocationList") : new JsonArray()) {
                JsonObject role = sub(share.getAsJsonObject(), "role"), office = sub(share.getAsJsonObject(), "office");
                role.addProperty("name", first(str(role, "name"), str(store.get("oa/shDealReport/findSaleRoles", str(role, "id")), "name")));
                office.addProperty("name", first(str(office, "name"), str(store.get(OFFICES, str(share.getAsJsonObject(), "officeId")), "name")));
                share.getAsJsonObject().add("office", office);
                share.getAsJsonObject().addProperty("typeLabel", dictLabel("sh_allocation_type", str(share.getAsJsonObject(), "type")));
            }
        }
        return data;
    }

    /** A warrant of the type chosen, named by its codes' labels (type, mortgage type, whether redeemed, mortgaged, lent), waits on its progress. */
    JsonObject warrantTyped(JsonObject warrant) {
        String[][] coded = {{"type", "om_warrants_type"}, {"mortgageType", "om_warrants_mortgageType"}, {"isRedeem", "yes_no"}, {"isMortgage", "yes_no"}, {"isLoan", "yes_no"}};
        for (String[] code : coded) {
            if (!str(warrant, code[0]).isEmpty()) {
                warrant.addProperty(code[0] + "Label", dictLabel(code[1], str(warrant, code[0])));
            }
        }
        warrant.addProperty("statusLabel", "待填写权证进度");
        return warrant;
    }

    static JsonObject withoutKeys(JsonObject params) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            if (!RecordStore.NOT_FILTERS.contains(e.getKey()) && e.getValue().isJsonPrimitive() && !e.getValue().getAsString().isEmpty()) {
                o.add(e.getKey(), e.getValue());
            }
        }
        return o;
    }

    /**
     * The approval rows an approver's filter keeps: the applicant's name holds the one typed (as createBy, startUser or act's) and
     * the applicant is the one picked (act.startUser's id), the application day (for decided rows, the day decided) falls within the days chosen
     * (also as actBeginDate and actEndDate or act's beginDate and endDate), the application day within those chosen as createDateBegin (or createDateStart) and createDateEnd
     * or act's procInsBeginDate and procInsEndDate, a payment has an item of the type chosen, and a transfer (screenVO) the banks, card and amount typed.
     */
    List<JsonObject> narrowed(JsonObject params, List<JsonObject> rows, boolean decided) {
        JsonObject act = sub(params, "act"), screen = sub(params, "screenVO");
        String applicant = first(str(sub(params, "createBy"), "name"), first(str(sub(params, "startUser"), "name"), first(str(sub(act, "startUser"), "name"), str(screen, "applyUser"))));
        String applicantId = str(sub(act, "startUser"), "id");
        String from = first(str(params, "beginDate"), first(str(params, "beginAppliDate"), first(str(params, "actBeginDate"), str(act, "beginDate"))));
        String to = first(str(params, "endDate"), first(str(params, "endAppliDate"), first(str(params, "actEndDate"), str(act, "endDate"))));
        String appliedFrom = first(str(params, "createDateBegin"), first(str(params, "createDateStart"), str(act, "procInsBeginDate")));
        String appliedTo = first(str(params, "createDateEnd"), str(act, "procInsEndDate"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            String applied = first(str(row, "appliDate"), str(row, "createDate"));
            String day = decided ? str(sub(row, "act"), "endDate") : applied;
            boolean ofType = str(params, "typeId").isEmpty();
            boolean screened = str(row, "intoBankName").contains(str(screen, "intoBankName")) && str(row, "intoBankCard").contains(str(screen, "intoBankCard"))
                    && (str(screen, "intoMoney").isEmpty() || new java.math.BigDecimal(str(screen, "intoMoney")).compareTo(new java.math.BigDecimal(first(str(row, "allotMoney"), "0"))) == 0)
                    && (str(sub(row, "outBeneficiaryBank"), "name") + "\n" + str(sub(row, "outBeneficiaryBank"), "card")).contains(str(screen, "outBankNameOrCard"));
            for (JsonElement payItem : row.has("paymentApplyItems") ? row.getAsJsonArray("paymentApplyItems") : new JsonArray()) {
                ofType |= str(params, "typeId").equals(str(payItem.getAsJsonObject(), "typeId"));
            }
            if (ofType && screened && str(sub(row, "createBy"), "name").contains(applicant) && first(applicantId, str(row, "createById")).equals(str(row, "createById"))
                    && inDays(day, from, to) && inDays(applied, appliedFrom, appliedTo)) {
                out.add(row);
            }
        }
        return out;
    }

    /** The records as an approver's list shows them, with what the backend joins to them. */
    List<JsonObject> approvalRows(String resource, List<JsonObject> records) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) {
            JsonObject row = joined(resource, o.deepCopy());
            // A leave's approver reads its type as leaveTypeDictLabel.
            if ("oa/leave".equals(resource)) {
                row.addProperty("leaveTypeDictLabel", dictLabel("oa_leave_type", str(row, "leaveType")));
            }
            out.add(row);
        }
        return out;
    }

    /**
     * The record with what the backend joins to it: its applicant (createBy, and updateBy as the last
     * to save it) from the user who saved it, where its beans read createBy as a user; its act with its
     * last task's step, applicant and, once decided, outcome and date; and the house it names by id, as it is stored.
     */
    JsonObject joined(String resource, JsonObject row) {
        JsonObject by = store.get(USERS, str(row, "createById"));
        if (!row.has("createBy") && by != null) {
            JsonObject createBy = one("id", str(by, "id"));
            for (String key : new String[]{"name", "userName", "officeName"}) {
                createBy.addProperty(key, str(by, key));
            }
            createBy.addProperty("specialOfficeName", str(by, "officeName"));
            row.add("createBy", createBy);
            if (!row.has("updateBy")) {
                row.add("updateBy", createBy.deepCopy());
            }
        }
        // Approvers' details name the applicant's department specialOfficeName.
        if (!row.has("specialOfficeName") && by != null) {
            row.addProperty("specialOfficeName", str(by, "officeName"));
        }
        // A form names its applicant (user), a deal's agent and confirmer (dealUser, signUser), office and payout's bank (loanBank) as {id}; the details read their names.
        for (String[] link : new String[][]{{"user", USERS}, {"dealUser", USERS}, {"signUser", USERS}, {"office", OFFICES}, {"loanBank", "sys/beneficiaryBank"}}) {
            JsonObject linked = row.has(link[0]) && row.get(link[0]).isJsonObject() ? row.getAsJsonObject(link[0]) : null;
            if (linked != null && !linked.has("name") && store.get(link[1], str(linked, "id")) != null) {
                linked.addProperty("name", str(store.get(link[1], str(linked, "id")), "name"));
            }
        }
        List<JsonObject> tasks = store.tasks(resource, str(row, "id"), null);
        if (!tasks.isEmpty()) {
            JsonObject last = tasks.get(tasks.size() - 1);
            JsonObject act = row.has("act") && row.get("act").isJsonObject() ? row.getAsJsonObject("act") : new JsonObject();
            for (String key : new String[]{"taskName", "comment", "endDate", "procInsId"}) {
                act.addProperty(key, str(last, key));
            }
            // The application was started with its first task.
            act.addProperty("procInsStartTime", str(tasks.get(0), "createDate"));
            act.addProperty("otherParameter", "1".equals(decision(last)) ? "已同意" : "0".equals(decision(last)) ? "已驳回" : str(last, "applyStatusLabel"));
            JsonObject startUser = one("id", str(last, "startUserId"));
            startUser.addProperty("name", str(last, "startUserName"));
            startUser.addProperty("userName", str(last, "startUserName"));
            act.add("startUser", startUser);
            row.add("act", act);
        }
        // A house application names its house by houseId; its detail reads the house, and the applicant also as
        // createByMobile or createByModel.
        if (!row.has("shHouse") && store.get("oa/shHouse", str(row, "houseId")) != null) {
            row.add("shHouse", store.get("oa/shHouse", str(row, "houseId")).deepCopy());
        }
        for (String applicantKey : new String[]{"createByMobile", "createByModel"}) {
            if (!row.has(applicantKey) && row.has("createBy")) {
                row.add(applicantKey, row.get("createBy").deepCopy());
            }
        }
        for (String houseKey : new String[]{"house", "shHouse"}) {
            JsonElement house = row.get(houseKey);
            if (house != null && house.isJsonObject() && store.get("oa/shHouse", str(house.getAsJsonObject(), "id")) != null) {
                row.add(houseKey, store.get("oa/shHouse", str(house.getAsJsonObject(), "id")).deepCopy());
            }
        }
        return row;
    }

    /**
     * The distributor bills as their lists read them, narrowed as the list asks: the status named as the screens name it
     * (withProgress: diy_first in approval, 1 paid in full, oa_status_refuse refused) with its word (mobieLabel), the applicant (act.startUser) and what was
     * paid out (distributorCashierLoan).
     */
    List<JsonObject> bills(JsonObject params) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject bill : store.all("om/distributorBills")) {
            JsonObject row = sub(sub(withProgress(ok(joined("om/distributorBills", bill.deepCopy())), "om/distributorBills"), "data"), "distributorBills");
            String status = str(row, "status");
            row.addProperty("mobieLabel", "1".equals(status) ? "全部放款" : "partial_loan".equals(status) ? "部分放款" : dictLabel("distributor_bills_status", status));
            row.add("distributorCashierLoan", one("putOutMoney", first(str(sub(row, "loanStatistics"), "putOutMoney"), "0")));
            shown.add(row);
        }
        return RecordStore.filter(shown, params);
    }

    /** What the payouts (putOutMoney) came to. */
    static java.math.BigDecimal paidOut(JsonArray payouts) {
        java.math.BigDecimal lent = java.math.BigDecimal.ZERO;
        for (JsonElement payout : payouts) {
            lent = lent.add(new java.math.BigDecimal(first(str(payout.getAsJsonObject(), "putOutMoney"), "0")));
        }
        return lent;
    }

    JsonObject view(Req r, String resource, String id) {
        JsonObject record = store.get(resource, id);
        if (record == null) {
            return fail("1", "记录不存在");
        }
        // Detail screens read the record both flat and under the resource's own name (data.leave, data.stamp).
        JsonObject data = store.tasks(resource, id, null).isEmpty() ? record.deepCopy() : joined(resource, record.deepCopy());
        if ("oa/shHouseChangeStatus".equals(resource)) {
            // A status change shows the house's status before and after by their labels.
            data.addProperty("houseStatusLabel", dictLabels("om_sh_house_owner_status", str(data, "houseStatus")));
            data.addProperty("oldHouseStatusLabel", dictLabels("om_sh_house_owner_status", str(data, "oldHouseStatus")));
        }
        if (resource.matches("oa/sh(Intention|Earnest|DealReport)")) {
            shLabels(data);
        }
        // A deal (二手成交) shows the codes of the report it holds by their labels, and its sign day and lease end as days.
        if ("om/shDeal".equals(resource)) {
            shLabels(sub(data, "report"));
            signDays(sub(data, "report"));
            splitRoles(data);
        }
        // A new-house deal's view names its company, which its rows give by id, as an object.
        if ("oa/saleDeal".equals(resource)) {
            data.add("company", one("id", str(record, "company")));
        }
        // A deposit's view gives its entrust days as epoch milliseconds, as its form (编辑定金) reads them.
        for (String entrustDay : "oa/shEarnest".equals(resource) ? new String[]{"beginEntrustDate", "endEntrustDate"} : new String[0]) {
            try {
                data.addProperty(entrustDay, String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd").parse(str(data, entrustDay)).getTime()));
            } catch (java.text.ParseException e) {
                data.remove(entrustDay);
            }
        }
        // A distributor bill's payouts, in full on the bill or in part (clList), name their bank by id; its detail reads its name, card and branch.
        if ("om/distributorBills".equals(resource)) {
            JsonArray payouts = new JsonArray();
            payouts.add(data);
            payouts.addAll(data.has("clList") ? data.getAsJsonArray("clList") : new JsonArray());
            for (JsonElement payout : payouts) {
                JsonObject bank = store.get("sys/beneficiaryBank", str(sub(payout.getAsJsonObject(), "beneficiaryBank"), "id"));
                if (bank != null) {
                    payout.getAsJsonObject().add("beneficiaryBank", bank.deepCopy());
                }
            }
        }
        // A project's view lists its terms (om/saleUnitInfo) by id and type, oldest first, which its 项目信息 opens.
        if ("om/saleUnit/companyView".equals(r.rest)) {
            JsonArray unitTerms = new JsonArray();
            for (JsonObject t : RecordStore.filter(new ArrayList<>(store.table("om/saleUnitInfo").values()), one("saleUnitId", id), true)) {
                JsonObject term = one("id", str(t, "id"));
                term.addProperty("type", str(t, "type"));
                unitTerms.add(term);
            }
            data.add("saleUnitInfoList", unitTerms);
        }
        String name = resource.substring(resource.lastIndexOf('/') + 1);
        name = Character.toLowerCase(name.charAt(0)) + name.substring(1);
        if (!data.has(name)) {
            data.add(name, data.deepCopy());
        }
        if ("oa/shDealReport".equals(resource)) {
            // A deal report's view (its edit form's, the three-party contract's) gives its split at the top and its deal's progress.
            data.add("allocationList", record.has("allocationList") ? record.get("allocationList").deepCopy() : new JsonArray());
            data.add("taskList", progress(RecordStore.procInsId(record)));
            splitRoles(data);
        }
        if ("oa/shDealReport/viewThird".equals(r.rest)) {
            signDays(data);
            signDays(data.getAsJsonObject(name));
        }
        if ("oa/saleDealReport/view".equals(r.rest)) {
            // The split (业绩分成) is shown over the company's sale roles, as the form made it.
            data.add("saleRoles", entered(store.all("om/saleRole")));
            data.add("modifyPage", new JsonArray());
            data.add("taskList", steps(resource, id));
        }
        // A house application of 业务记录 gives its approval steps, which its detail lists as its progress (tasks or taskList).
        if (Arrays.asList(HOUSE_APPLIES).contains(resource)) {
            JsonArray houseSteps = steps(resource, id);
            data.add("tasks", houseSteps);
            data.add("taskList", houseSteps);
        }
        return ok(data);
    }

    /** Offices and (unless isShowStaff is false) users as tree nodes under the requested office. */
    JsonArray tree(Req r) {
        // A company picked (companyIds) asks for its people alone, whatever isShowStaff says; one picked as orgId (a filter's department
        // picker) for its offices; a distributor's source its companies alone.
        String company = str(r.params, "companyIds");
        String parent = first(first(str(r.params, "officeId"), str(r.params, "parentId")), first(company, str(r.params, "orgId")));
        String name = first(first(str(r.params, "name"), str(r.params, "keyword")), first(str(r.params, "nameSelect"), str(r.params, "keyName")));
        boolean sources = "oa/distributor/treeData".equals(r.rest);
        boolean staff = !company.isEmpty() || !"false".equals(str(r.params, "isShowStaff")) && !"officeData".equals(r.word) && !"getOffices".equals(r.word) && !sources;
        JsonArray nodes = new JsonArray();
        List<JsonObject> offices = new ArrayList<>(store.table(OFFICES).values());
        Set<String> under = new HashSet<>();
        for (JsonObject o : offices) {
            under.add(str(o, "id"));
        }
        // The pickers ask userData for people office by office: an office's own people alone.
        boolean own = staff && "userData".equals(r.word) && !parent.isEmpty();
        // A company picked as orgId holds the companies below it with 是否包含子公司 alone.
        boolean subsHeld = str(r.params, "orgId").isEmpty() || withSubs(r.params);
        if (!parent.isEmpty()) {
            under.clear();
            under.add(parent);
            for (boolean grew = !own; grew; ) {
                grew = false;
                for (JsonObject o : offices) {
                    grew |= (subsHeld || !"company".equals(str(o, "type"))) && under.contains(str(o, "parentId")) && under.add(str(o, "id"));
                }
            }
        }
        for (JsonObject o : offices) {
            if (company.isEmpty() && !own && under.contains(str(o, "id")) && str(o, "name").contains(name) && (!sources || "company".equals(str(o, "type")))) {
                JsonObject office = node(str(o, "id"), str(o, "parentId"), str(o, "name"), str(o, "type"), true);
                // The department picker (DepartmentBean) reads an office's id as officeId.
                office.addProperty("officeId", str(o, "id"));
                nodes.add(office);
            }
        }
        for (JsonObject u : staff ? store.table(USERS).values() : new ArrayList<JsonObject>()) {
            if (under.contains(str(u, "officeId")) && str(u, "name").contains(name)) {
                JsonObject person = node(str(u, "id"), str(u, "officeId"), str(u, "name"), "user", false);
                // A person's row (SearchAdapter's search rows) names their office under the name.
                person.addProperty("pName", str(store.get(OFFICES, str(u, "officeId")), "name"));
                nodes.add(person);
            }
        }
        return nodes;
    }

    static JsonObject node(String id, String parentId, String name, String type, boolean isParent) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("pId", parentId);
        n.addProperty("parentId", parentId);
        n.addProperty("name", name);
        n.addProperty("type", type);
        n.addProperty("isParent", isParent);
        return n;
    }

    /** The newest version of the requested type; up to date (updateFlag 1) unless it is newer than num. */
    JsonObject version(Req r) {
        JsonObject newest = newestVersion(first(str(r.params, "type"), "1"));
        if (newest == null) {
            return ok(null);
        }
        if (compareVersions(str(newest, "num"), str(r.params, "num")) <= 0) {
            newest.addProperty("updateFlag", "1");
        }
        return ok(newest);
    }

    JsonObject newestVersion(String type) {
        List<JsonObject> versions = RecordStore.filter(store.all(VERSIONS), one("type", type), true);
        return versions.isEmpty() ? null : versions.get(0).deepCopy();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) {
                return p < q ? -1 : 1;
            }
        }
        return 0;
    }

    /** Keeps the uploaded file under /userfiles/<folder>/, in a folder of its own by the name it was picked by, and answers that path. */
    JsonObject upload(Req r) {
        if (r.parts.isEmpty()) {
            return fail("1", "没有文件");
        }
        Map.Entry<String, byte[]> part = r.parts.entrySet().iterator().next();
        String original = str(r.params, part.getKey() + ".filename");
        String folder = first(str(r.params, "folder"), "files").replaceAll("[^A-Za-z0-9_]", "");
        String picked = original.replaceAll("[^\\p{L}\\p{N}._-]", "");
        String name = RecordStore.newId() + (picked.isEmpty() ? "" : "/" + picked);
        String url = "/userfiles/" + folder + "/" + name;
        try {
            Path file = files.resolve(url.substring(1));
            Files.createDirectories(file.getParent());
            Files.write(file, part.getValue());
        } catch (IOException e) {
            return fail("1", "上传失败");
        }
        if ("1".equals(str(r.params, "isHeadImg"))) {
            r.user.addProperty("photo", url);
        }
        return ok(url);
    }

    /** A PNG showing the code in the captcha, or a 1x1 placeholder for a missing file. */
    static byte[] png(String code) throws IOException {
        BufferedImage image = new BufferedImage(code == null ? 1 : 80, code == null ? 1 : 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.LIGHT_GRAY);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        if (code != null) {
            g.setColor(Color.BLACK);
            g.drawString(code, 20, 20);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    String html(Req r) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><table>");
        List<JsonObject> rows = new ArrayList<>();
        if ("ds/businessReport".equals(r.resource)) {
            // The business report: what each of the staff made, counted.
            String[][] made = {{"二手客户", "oa/shCustomer"}, {"新房客户", "oa/saleCustomer"}, {"房源", "oa/shHouse"}, {"二手带看", "oa/houseLook"},
                    {"新房带看", "oa/saleCustomerLook"}, {"二手成交", "oa/shDealReport"}, {"新房成交", "oa/saleDealReport"}};
            for (JsonObject u : store.all(USERS)) {
                JsonObject figures = one("name", str(u, "name"));
                figures.addProperty("officeName", str(u, "officeName"));
                for (String[] m : made) {
                    figures.addProperty(m[1], m[0] + "：" + RecordStore.filter(store.all(m[1]), one("createById", str(u, "id")), true).size());
                }
                rows.add(figures);
            }
        }
        if ("mylist".equals(r.word)) {
            r.params.addProperty("userId", str(r.params, "currentUserId"));
        }
        for (String resource : REPORTED.getOrDefault(r.resource, new String[]{r.resource})) {
            rows.addAll(RecordStore.filter(store.all(resource), r.params));
        }
        // The staff report lists the staff on the job.
        rows.removeIf(o -> "ds/onOnJob".equals(r.resource) && hasLeft(o));
        for (JsonObject o : rows) {
            page.append("<tr>");
            for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                if (e.getValue().isJsonPrimitive() && !"password".equals(e.getKey())) {
                    page.append("<td>").append(e.getValue().getAsString().replace("&", "&amp;").replace("<", "&lt;")).append("</td>");
                }
            }
            page.append("</tr>");
        }
        return page.append("</table></body></html>").toString();
    }

    // ---------------------------------------------------------------- login family

    JsonObject firstUser(String key, String value) {
        for (JsonObject u : store.all(USERS)) {
            if (!value.isEmpty() && value.equals(str(u, key))) {
                return u;
            }
        }
        return null;
    }

    /** The seed holds the password as the login request carries it (the MD5 hex EncryptUtil sends). */
    static boolean passwordMatches(JsonObject user, String sent) {
        return !sent.isEmpty() && sent.equals(str(user, "password"));
    }

    /**
     * The user named by company (name or id) and job number, as loginType 1 and the phone login
     * send them, else by loginId or mobile (loginType 2 and 3).
     */
    JsonObject findLoginUser(JsonObject p) {
        String company = str(p, "companyName"), no = str(p, "userName"), loginId = first(str(p, "loginId"), str(p, "mobile"));
        boolean byCompany = "1".equals(str(p, "loginType")) || !company.isEmpty() && !no.isEmpty();
        for (JsonObject u : store.all(USERS)) {
            boolean inCompany = company.equals(str(u, "companyName")) || company.equals(str(u, "companyId"));
            if (byCompany ? inCompany && !no.isEmpty() && (no.equals(str(u, "userNo")) || no.equals(str(u, "loginId")))
                    : !loginId.isEmpty() && (loginId.equals(str(u, "loginId")) || loginId.equals(str(u, "mobile")))) {
                return u;
            }
        }
        return null;
    }

    JsonObject login(Req r) {
        JsonObject user = findLoginUser(r.params);
        boolean sms = "3".equals(str(r.params, "loginType"));
        // Type 4 switches a logged-in user to a linked account (same mobile), which takes no password.
        boolean linked = "4".equals(str(r.params, "loginType")) && user != null && r.user != null && str(r.user, "mobile").equals(str(user, "mobile"));
        if (user == null || !linked && (sms ? !str(r.params, "smsCode").equals(codes.get(str(user, "mobile"))) && !str(r.params, "smsCode").equals(codes.get(str(user, "loginId")))
                : !passwordMatches(user, str(r.params, "password")))) {
            return fail("1", sms ? "验证码错误" : "用户名或密码错误");
        }
        if ("1".equals(str(user, "cancelled"))) {
            return fail("1", "该账号已注销！");
        }
        JsonObject newest = newestVersion("1");
        if ("2".equals(str(newest, "updateFlag")) && compareVersions(str(newest, "num"), str(r.params, "version")) > 0) {
            return fail("9", "当前版本过低，请更新后再登录");
        }
        if (user.has("authorizedDevices") && !user.get("authorizedDevices").toString().contains("\"" + str(r.params, "deviceCode") + "\"")) {
            JsonObject reply = ok(null);
            reply.addProperty("error_code", "8");
            reply.addProperty("error_desc", "该用户未授权");
            return reply;
        }
        user.addProperty("deviceCode", str(r.params, "deviceCode"));
        user.addProperty("channelId", str(r.params, "channelId"));
        // Where the user logged in from, as "longitude,latitude".
        user.addProperty("loginLngLat", str(r.params, "lngLat"));
        JsonObject info = new JsonObject();
        info.addProperty("token", newSession(user));
        info.addProperty("user_id", str(user, "id"));
        info.addProperty("attribute", str(user, "attribute"));
        info.add("user_menu", user.has("user_menu") ? user.get("user_menu") : new JsonArray());
        JsonObject reply = ok(info);
        for (Map.Entry<String, JsonElement> e : info.entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        return reply;
    }

    String newSession(JsonObject user) {
        String token = RecordStore.newId();
        sessions.put(token, str(user, "id"));
        return token;
    }

    /** The user's fields as getUserInfo carries them: all but the password and menu, plus userId and userName. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject info = user.deepCopy();
        info.remove("password");
        info.remove("user_menu");
        info.addProperty("userId", str(user, "id"));
        info.addProperty("userName", first(str(user, "userName"), str(user, "name")));
        return info;
    }

    JsonObject mobileOf(JsonObject user) {
        return one("mobile", str(user, "mobile"));
    }

    String boundNumbers(String deviceCode) {
        List<String> numbers = new ArrayList<>();
        for (JsonObject u : store.all(USERS)) {
            if (!deviceCode.isEmpty() && deviceCode.equals(str(u, "deviceCode"))) {
                // The bound-account list reads each account as "company|jobNum".
                numbers.add(str(u, "companyName") + "|" + str(u, "userNo"));
            }
        }
        return numbers.isEmpty() ? "" : "已绑工号：" + String.join("，", numbers);
    }

    JsonArray companiesOf(String mobile) {
        JsonArray companies = new JsonArray();
        for (JsonObject u : store.all(USERS)) {
            if (!mobile.isEmpty() && mobile.equals(str(u, "mobile"))) {
                JsonObject c = new JsonObject();
                c.addProperty("id", str(u, "companyId"));
                c.addProperty("name", str(u, "companyName") + "(" + str(u, "userNo") + ")");
                c.addProperty("companyName", str(u, "companyName"));
                c.addProperty("no", str(u, "userNo"));
                companies.add(c);
            }
        }
        return companies;
    }

    /** SMS codes (kept per phone, readable through smsCode) and the password reset steps. */
    JsonObject codesAndPasswords(Req r) {
        JsonObject p = r.params;
        JsonObject byNo = null;
        for (JsonObject u : store.all(USERS)) {
            if (!str(p, "no").isEmpty() && str(p, "no").equals(str(u, "userNo")) && str(p, "companyName").equals(str(u, "companyName"))) {
                byNo = u;
            }
        }
        String phone = first(first(str(p, "mobile"), str(p, "phone")), first(str(p, "loginId"), byNo == null ? "" : str(byNo, "mobile")));
        String code = first(first(first(str(p, "code"), str(p, "smsCode")), first(str(p, "validateCode"), str(p, "verifyCode"))), str(p, "captcha"));
        switch (r.word) {
            case "getCode":
            case "getLoginSmsCode":
            case "getSmsCode":
            case "getResetPswSmsCode":
                JsonObject owner = firstUser("mobile", phone) != null ? firstUser("mobile", phone) : firstUser("loginId", phone);
                if (owner == null) {
                    return fail("1", "该手机号码未注册");
                }
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                System.out.println("backend stand-in: SMS code for " + phone + " is " + codes.get(phone));
                return ok(str(owner, "mobile"));
            case "checkLoginSmsCode":
            case "checkSmsCode":
                return !code.isEmpty() && code.equals(codes.get(phone)) ? ok("") : fail("1", "验证码错误");
            case "checkValicode":
                return str(p, "captcha").equalsIgnoreCase(String.valueOf(codes.get("valicode:" + str(p, "equipmentId")))) ? ok("") : fail("1", "验证码错误");
            case "checkCompanyNo":
                if (byNo == null) {
                    return fail("1", "用户不存在");
                }
                if (p.has("idNumber") && !str(p, "idNumber").isEmpty()) {
                    return str(p, "idNumber").equalsIgnoreCase(str(byNo, "idCard")) ? ok(str(byNo, "mobile")) : fail("1", "身份证号不匹配");
                }
                return ok(str(byNo, "id"));
            case "editPassword":
            case "newPassword":
                JsonObject target = byNo != null ? byNo : store.get(USERS, str(p, "userId")) != null ? store.get(USERS, str(p, "userId")) : firstUser("loginId", str(p, "userId"));
                if (target == null || str(p, "password").isEmpty()) {
                    return fail("1", "用户不存在");
                }
                target.addProperty("password", str(p, "password"));
                return ok("");
            default:
                return generic(r);
        }
    }
}
