// Stand-in for the app's web service (its host is not here): a small HTTP server that does the
// work of every call in com.brariMex.ApiInterface from data it keeps in memory. Its own data
// (categories, catalogue items, report attributes, the assistant's texts) is catalogue.json.
// Start: java com.dorsarex.server.WebServiceStandIn [port, default 8080]; tests call start/stop.
package com.dorsarex.server;

import com.dorsarex.utils.CV;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class WebServiceStandIn {

    /** Key prefixes of the report's per-type fields, by log type 1..10. */
    static final String[] TYPE_NAMES = {"Food", "Drink", "Supplement", "Sleep", "Life", "Exercise", "Poo", "Loo", "Sensation", "Mood"};
    private static final String[] LOG_LIST_KEYS = {"FoodGetLogs", "DrinkGetLogs", "SupplementsGetLogs", "SleepGetLogs", "LifeGetLogs",
            "ExerciseGetLogs", "PooGetLogs", "LooGetLogs", "SensationsGetLogs", "MoodGetLogs"};
    private static final int SEARCH_PAGE_SIZE = 20, REPORT_PAGE_SIZE = 10;
    private static WebServiceStandIn running;

    static class Item {
        int id, type, owner, ingredient;
        String name;
        final JsonArray categories = new JsonArray();
    }

    /** One stored log; drink, supplement and sensation items are each a log, grouped by request. */
    static class Log {
        int id, user, type, group;
        long time, modified;
        boolean deleted;
        JsonObject body;
    }

    static class Owned {
        int user;
        long modified;
        boolean saved;
        final JsonObject body = new JsonObject();
    }

    final JsonObject data;
    final Map<Integer, Log> logs = new LinkedHashMap<>();
    final Map<Integer, Item> items = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>(), settings = new HashMap<>(), categories = new HashMap<>();
    private final Map<Integer, Owned> favourites = new LinkedHashMap<>(), reports = new LinkedHashMap<>();
    /** The newest log id an assistant message covered, by user. */
    private final Map<Integer, Integer> assistantSeen = new HashMap<>();
    private final Gson gson = new Gson();
    private final HttpServer server;
    private int lastId = 1000;

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Web service stand-in listening on port " + running.server.getAddress().getPort());
    }

    public static synchronized void start(int port) throws IOException {
        stop();
        running = new WebServiceStandIn(port);
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    private WebServiceStandIn(int port) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(WebServiceStandIn.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (Map.Entry<String, JsonElement> type : data.getAsJsonObject("categories").entrySet()) {
            for (JsonElement row : type.getValue().getAsJsonArray()) {
                JsonObject category = new JsonObject();
                category.addProperty("LogCategoryTypeId", row.getAsJsonArray().get(0).getAsInt());
                category.addProperty("LogCategoryDisplayName", row.getAsJsonArray().get(2).getAsString());
                category.addProperty("LogItemTypeName", row.getAsJsonArray().get(2).getAsString());
                category.addProperty("LogTypeId", Integer.parseInt(type.getKey()));
                category.addProperty("Sub", row.getAsJsonArray().get(1).getAsInt());
                categories.put(row.getAsJsonArray().get(0).getAsInt(), category);
            }
        }
        for (JsonElement row : data.getAsJsonArray("items")) {
            JsonArray group = row.getAsJsonArray();
            for (int n = 3; n < group.size(); n++) {
                addItem(group.get(0).getAsInt(), 0, group.get(n).getAsString(), group.get(2).getAsInt(), Collections.singletonList(group.get(1).getAsInt()));
            }
        }
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject reply;
        try {
            String path = exchange.getRequestURI().getPath();
            JsonObject request = "POST".equals(exchange.getRequestMethod())
                    ? JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject()
                    : query(exchange.getRequestURI().getRawQuery());
            if (!CV.HEADER_SECURITY_KEY.equals(exchange.getRequestHeaders().getFirst("SecurityKey"))) {
                reply = reply(CV.WS_STATUSCODE_FAIL_ERROR, "Invalid security key.", null);
            } else {
                synchronized (this) {
                    reply = call(path.substring(path.lastIndexOf('/') + 1), request);
                }
            }
        } catch (RuntimeException e) {
            reply = reply(CV.WS_STATUSCODE_FAIL_ERROR, "Server error: " + e, null);
        }
        // Always HTTP 200 with a JSON envelope: the app reads the status from the body.
        byte[] out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(out);
        }
    }

    private JsonObject call(String name, JsonObject r) {
        switch (name) {
            case "SignUp":
                return signUp(r);
            case "login":
                return login(r);
            case "forgot":
                return forgot(r);
        }
        int user = i(r, "UserId");
        if (name.equals("AddFavorite") || name.equals("RemoveFavorite")) {
            // The app often leaves UserId out here; the log or favourite names its owner.
            return name.equals("AddFavorite") ? addFavourite(r) : removeFavourite(r);
        }
        if (name.equals("DeleteCausalitySavedReport")) {
            user = i(r, "userID");
        }
        if (!users.containsKey(user)) {
            return reply(CV.WS_STATUSCODE_FAIL_ERROR, "Unknown user.", null);
        }
        switch (name) {
            case "reset":
                return reset(r, users.get(user));
            case "UpdateDeviceToken":
                users.get(user).addProperty("DeviceToken", s(r, "Token"));
                return reply(CV.WS_STATUSCODE_SUCCESS, "Device token saved.", null);
            case "GetProfileSettings":
                return ok(settings(user).deepCopy());
            case "SetProfileSettings":
                for (Map.Entry<String, JsonElement> section : r.entrySet()) {
                    if (section.getKey().endsWith("Setting") && section.getValue().isJsonObject()) {
                        settings(user).add(section.getKey(), section.getValue());
                    }
                }
                return ok(settings(user).deepCopy());
            case "GetLogsList":
                return getLogs(user, time(s(r, "LastSyncTime")));
            case "deleteLog":
                for (JsonElement id : list(r, "DorsaRexIdList")) {
                    Log log = logs.get(id.getAsInt());
                    if (log != null && log.user == user) {
                        log.deleted = true;
                        log.modified = System.currentTimeMillis();
                    }
                }
                return reply(CV.WS_STATUSCODE_SUCCESS, "Logs deleted.", null);
            case "AddUpdateFoodLog":
                return addUpdate(CV.LOG_TYPE_FOOD, user, r);
            case "AddUpdateDrinkLog":
                return addUpdate(CV.LOG_TYPE_DRINK, user, r);
            case "AddUpdateSupplementsLog":
                return addUpdate(CV.LOG_TYPE_SUPPLEMENTS, user, r);
            case "AddUpdateSleep":
                return addUpdate(CV.LOG_TYPE_SLEEP, user, r);
            case "AddUpdateLifeLog":
                return addUpdate(CV.LOG_TYPE_LIFE, user, r);
            case "AddUpdateExerciseLog":
                return addUpdate(CV.LOG_TYPE_EXERCISE, user, r);
            case "AddUpdatePooLog":
                return addUpdate(CV.LOG_TYPE_POO, user, r);
            case "AddUpdateLooLog":
                return addUpdate(CV.LOG_TYPE_LOO, user, r);
            case "AddUpdateSensationLog":
                return addUpdate(CV.LOG_TYPE_SENSATIONS, user, r);
            case "AddUpdateMoodLog":
                return addUpdate(CV.LOG_TYPE_MOOD, user, r);
            case "GetFavoriteList":
                JsonArray favouriteList = new JsonArray();
                for (Owned favourite : favourites.values()) {
                    if (favourite.user == user && favourite.modified >= time(s(r, "DateTime"))) {
                        favouriteList.add(favourite.body.deepCopy());
                    }
                }
                return ok(favouriteList);
            case "getLogEntryIdeaSearchItemList":
                List<Item> catalogue = new ArrayList<>();
                for (Item item : items.values()) {
                    if (item.owner == 0) {
                        catalogue.add(item);
                    }
                }
                return searchReply(catalogue, 0);
            case "getLogEntrySearchItemList":
                List<Item> found = new ArrayList<>();
                for (Item item : items.values()) {
                    if ((item.owner == 0 || item.owner == user) && matches(item, r)) {
                        found.add(item);
                    }
                }
                return searchReply(found, i(r, "PageNo"));
            case "postCommunitySearchItemList":
                Set<Integer> members = community(r.get("Demographics"));
                Set<Item> used = new LinkedHashSet<>();
                for (Log log : logs.values()) {
                    for (int id : log.deleted || !members.contains(log.user) ? Collections.<Integer>emptyList() : itemIds(log)) {
                        if (items.containsKey(id) && matches(items.get(id), r)) {
                            used.add(items.get(id));
                        }
                    }
                }
                return searchReply(new ArrayList<>(used), i(r, "PageNo"));
            case "SetPAList":
                return assistant(user, r);
            case "GetCausalityReportNew":
                recordRun(user, list(r, "ListOfItems"));
                return ok(new CausalityReport(this, r).result());
            case "GetCausalityReport":
                return ok(new CausalityReport(this, r).olderResult());
            case "SaveCausality":
                return saveReport(user, r);
            case "GetSavedList":
                return savedList(user, r);
            case "DeleteCausalitySavedReport":
                Owned report = reports.get(i(r, "ReportId"));
                if (report == null || report.user != user) {
                    return reply(CV.WS_STATUSCODE_FAIL_ERROR, "The report was not found.", null);
                }
                reports.remove(i(r, "ReportId"));
                // The app updates its list only on the message "Success".
                return reply(CV.WS_STATUSCODE_SUCCESS, "Success", null);
            default:
                return reply(CV.WS_STATUSCODE_FAIL_ERROR, "Unknown call " + name + ".", null);
        }
    }

    // ---- account ----

    private JsonObject signUp(JsonObject r) {
        String email = s(r, "Email").trim(), type = s(r, "SignUpType");
        boolean byEmail = "Email".equalsIgnoreCase(type);
        JsonObject user = email.isEmpty() ? null : userByEmail(email, false);
        for (JsonObject known : users.values()) {
            if (!byEmail && !s(r, "SocialId").isEmpty() && s(known, "SocialId").equals(s(r, "SocialId")) && s(known, "SignUpType").equals(type)) {
                user = known;
            }
        }
        if (byEmail && user != null) {
            return reply(CV.WS_STATUSCODE_FAIL_ERROR, "This e-mail address is already registered.", null);
        }
        if (byEmail && (email.isEmpty() || s(r, "Password").isEmpty())) {
            return reply(CV.WS_STATUSCODE_FAIL_ERROR, "Please enter an e-mail address and a password.", null);
        }
        boolean created = user == null;
        if (created) {
            user = new JsonObject();
            int id = ++lastId;
            user.addProperty("UserId", String.valueOf(id));
            for (String key : new String[]{"Email", "FirstName", "LastName", "SignUpType", "SocialId"}) {
                user.addProperty(key, s(r, key).trim());
            }
            user.addProperty("PasswordHash", hash(s(r, "Password")));
            user.addProperty("UserCreatedDateTime", now());
            users.put(id, user);
        }
        return session(user, r, created);
    }

    private JsonObject login(JsonObject r) {
        JsonObject user = userByEmail(s(r, "Email").trim(), true);
        if (user == null || !s(user, "PasswordHash").equals(hash(s(r, "Password")))) {
            return reply(CV.WS_STATUSCODE_USERNAME_PASSWORD_INVALID, "The e-mail address or password is not correct.", null);
        }
        return session(user, r, false);
    }

    /** Issues a new token, keeps the device details and answers with the user as Model_SignUp_WS. */
    private JsonObject session(JsonObject user, JsonObject r, boolean created) {
        user.addProperty("Token", UUID.randomUUID().toString());
        for (String key : new String[]{"DeviceToken", "DeviceId", "DeviceType", "TimeZone"}) {
            user.addProperty(key, s(r, key));
        }
        JsonObject result = user.deepCopy();
        result.remove("PasswordHash");
        result.addProperty("IsNewUser", created ? "1" : "0");
        return ok(result);
    }

    private JsonObject forgot(JsonObject r) {
        String email = s(r, "UserId").trim();
        JsonObject user = userByEmail(email, true);
        if (user == null) {
            return reply(CV.WS_STATUSCODE_FAIL_ERROR, "No account uses this e-mail address.", null);
        }
        String temporary = UUID.randomUUID().toString().substring(0, 8);
        user.addProperty("PasswordHash", hash(temporary));
        // Stands in for the e-mail that carries the temporary password.
        System.out.println("Temporary password for " + email + ": " + temporary);
        return reply(CV.WS_STATUSCODE_SUCCESS, "A temporary password has been sent to " + email + ".", null);
    }

    private JsonObject reset(JsonObject r, JsonObject user) {
        if (!s(user, "PasswordHash").equals(hash(s(r, "CurrentPassword"))) || s(r, "NewPassword").isEmpty()) {
            return reply(CV.WS_STATUSCODE_FAIL_ERROR, "The current password is not correct.", null);
        }
        user.addProperty("PasswordHash", hash(s(r, "NewPassword")));
        return reply(CV.WS_STATUSCODE_SUCCESS, "Your password has been changed.", null);
    }

    private JsonObject userByEmail(String email, boolean withPassword) {
        for (JsonObject user : users.values()) {
            if (s(user, "Email").equalsIgnoreCase(email) && (!withPassword || "Email".equalsIgnoreCase(s(user, "SignUpType")))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject settings(int user) {
        JsonObject stored = settings.computeIfAbsent(user, key -> new JsonObject());
        if (!stored.has("IsDisplayAdvertisement")) {
            stored.addProperty("IsDisplayAdvertisement", false);
        }
        return stored;
    }

    /** Users who allow community data and whose profile fits the demographics filter. */
    Set<Integer> community(JsonElement demographics) {
        JsonObject filter = demographics != null && demographics.isJsonObject() ? demographics.getAsJsonObject() : new JsonObject();
        Set<Integer> members = new HashSet<>();
        for (int user : users.keySet()) {
            JsonObject profile = settings(user).getAsJsonObject("ProfileSetting");
            if (profile == null || !"true".equals(s(profile, "IsAllowCommunityData"))
                    || !s(filter, "Gender").isEmpty() && !s(filter, "Gender").equalsIgnoreCase(s(profile, "Gender"))) {
                continue;
            }
            // MetricOrUS: 0 US (lb, in), 1 metric (kg, cm); the profile is converted to the filter's units.
            boolean convert = !s(filter, "MetricOrUS").isEmpty() && i(filter, "MetricOrUS") != i(profile, "MetricOrUS");
            boolean toMetric = i(filter, "MetricOrUS") == 1;
            double weightFactor = !convert ? 1 : toMetric ? 0.4536 : 1 / 0.4536, heightFactor = !convert ? 1 : toMetric ? 2.54 : 1 / 2.54;
            if (inRange(profile, "Age", 1, filter, "MinAge", "MaxAge") && inRange(profile, "Weight", weightFactor, filter, "MinWeight", "MaxWeight")
                    && inRange(profile, "Height", heightFactor, filter, "MinHeight", "MaxHeight")) {
                members.add(user);
            }
        }
        return members;
    }

    private static boolean inRange(JsonObject profile, String key, double factor, JsonObject filter, String minKey, String maxKey) {
        if (s(filter, minKey).isEmpty() && s(filter, maxKey).isEmpty()) {
            return true;
        }
        try {
            double value = Double.parseDouble(s(profile, key).trim()) * factor;
            return (s(filter, minKey).isEmpty() || value >= Double.parseDouble(s(filter, minKey)))
                    && (s(filter, maxKey).isEmpty() || value <= Double.parseDouble(s(filter, maxKey)));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    // ---- logs and items ----

    private JsonObject addUpdate(int type, int user, JsonObject r) {
        List<JsonObject> bodies = wrapped(type) ? objects(list(r, "ListOfItems")) : Collections.singletonList(r);
        if (type == CV.LOG_TYPE_DRINK || type == CV.LOG_TYPE_SUPPLEMENTS) {
            // A drink or supplement counted N is stored as N logs of one (the app counts logs); the reply carries them all.
            JsonArray ones = new JsonArray();
            for (JsonObject body : bodies) {
                int count = i(body, TYPE_NAMES[type - 1] + "Count");
                body.addProperty(TYPE_NAMES[type - 1] + "Count", 1);
                ones.add(body);
                for (int n = 1; n < count; n++) {
                    JsonObject one = body.deepCopy();
                    one.addProperty("ServerLogId", 0);
                    ones.add(one);
                }
            }
            r.add("ListOfItems", ones);
            bodies = objects(ones);
        }
        if (bodies.isEmpty()) {
            return reply(CV.WS_STATUSCODE_FAIL_ERROR, "There is nothing to log.", null);
        }
        List<Log> group = new ArrayList<>();
        for (JsonObject body : bodies) {
            group.add(save(type, user, body, group.isEmpty() ? 0 : group.get(0).id));
        }
        JsonObject first = bodies.get(0);
        if (i(first, "IsFavorite") == 1 && i(first, "FavId") == 0 && !s(first, "FavoriteName").trim().isEmpty()) {
            addFavourite(group, s(first, "FavoriteName").trim());
        }
        return ok(r);
    }

    /** Stores a log (a new one when ServerLogId is 0 or not the user's) and fills in its ids. */
    private Log save(int type, int user, JsonObject body, int group) {
        Log log = logs.get(i(body, "ServerLogId"));
        if (log == null || log.user != user || log.type != type) {
            log = new Log();
            log.id = ++lastId;
            log.user = user;
            log.type = type;
            logs.put(log.id, log);
        }
        log.group = group == 0 ? log.id : group;
        if (type == CV.LOG_TYPE_LIFE) {
            // A lifestyle row holds the names typed and picked joined by commas; each is an item of its own.
            JsonArray split = new JsonArray();
            for (JsonObject item : objects(a(body, "ListOfItems"))) {
                String[] names = s(item, "ItemName").split(",");
                for (String name : names) {
                    if (!name.trim().isEmpty() || names.length == 1) {
                        JsonObject one = item.deepCopy();
                        one.addProperty("ItemName", name.trim());
                        // The row's item id is that of the name last picked, so split names are found by name.
                        one.addProperty("ServerItemId", names.length > 1 ? 0 : i(item, "ServerItemId"));
                        split.add(one);
                    }
                }
            }
            body.add("ListOfItems", split);
        }
        for (JsonObject item : type == CV.LOG_TYPE_FOOD || type == CV.LOG_TYPE_LIFE || type == CV.LOG_TYPE_EXERCISE ? objects(a(body, "ListOfItems")) : wrapped(type) ? Collections.singletonList(body) : Collections.<JsonObject>emptyList()) {
            resolveItem(type, user, item);
        }
        if ((type == CV.LOG_TYPE_POO || type == CV.LOG_TYPE_LOO) && a(body, "LogItemCategoryList").size() == 0) {
            a(body, "LogItemCategoryList").add(category(i(data.getAsJsonObject("otherCategory"), String.valueOf(type))));
        }
        for (String part : type == CV.LOG_TYPE_SLEEP ? new String[]{"Dream", "Disruptor"} : new String[0]) {
            for (JsonObject entry : objects(a(body, part + "List"))) {
                if (i(entry, "Server" + part + "Id") == 0) {
                    entry.addProperty("Server" + part + "Id", ++lastId);
                }
                a(entry, "LogItemCategoryList");
            }
        }
        body.addProperty("ServerLogId", log.id);
        log.body = body;
        log.time = time(s(body, "LogDateTime"));
        log.modified = System.currentTimeMillis();
        log.deleted = false;
        return log;
    }

    /** Gives a log item its catalogue id and categories, adding the user's own item when the name is new. */
    private void resolveItem(int type, int user, JsonObject entry) {
        Item item = items.get(i(entry, "ServerItemId"));
        if (item == null || item.type != type || item.owner != 0 && item.owner != user) {
            item = null;
            for (Item known : items.values()) {
                if (known.type == type && (known.owner == 0 || known.owner == user) && known.name.equalsIgnoreCase(s(entry, "ItemName").trim())) {
                    item = known;
                }
            }
        }
        if (item == null) {
            List<Integer> categoryIds = new ArrayList<>();
            for (JsonObject category : objects(list(entry, "LogItemCategoryList"))) {
                if (categories.containsKey(i(category, "LogCategoryTypeId"))) {
                    categoryIds.add(i(category, "LogCategoryTypeId"));
                }
            }
            if (categoryIds.isEmpty()) {
                categoryIds.add(i(data.getAsJsonObject("otherCategory"), String.valueOf(type)));
            }
            item = addItem(type, user, s(entry, "ItemName").trim(), i(entry, "IsIngredient") > 0 ? 1 : 0, categoryIds);
        }
        entry.addProperty("ServerItemId", item.id);
        entry.addProperty("ItemName", item.name);
        entry.add("LogItemCategoryList", item.categories.deepCopy());
    }

    private Item addItem(int type, int owner, String name, int ingredient, List<Integer> categoryIds) {
        Item item = new Item();
        item.id = ++lastId;
        item.type = type;
        item.owner = owner;
        item.name = name;
        item.ingredient = ingredient;
        for (int categoryId : categoryIds) {
            JsonObject category = category(categoryId);
            // The app keys its item rows on this id, so it is unique over all items.
            category.addProperty("LogItemCategoryId", ++lastId);
            item.categories.add(category);
        }
        items.put(item.id, item);
        return item;
    }

    JsonObject category(int id) {
        JsonObject category = new JsonObject();
        category.addProperty("LogCategoryTypeId", id);
        String name = categories.containsKey(id) ? s(categories.get(id), "LogCategoryDisplayName") : "";
        category.addProperty("LogCategoryDisplayName", name);
        category.addProperty("LogItemTypeName", name);
        return category;
    }

    private JsonObject getLogs(int user, long since) {
        JsonObject result = new JsonObject();
        result.addProperty("LastSyncTime", now());
        for (String key : LOG_LIST_KEYS) {
            result.add(key, new JsonArray());
        }
        for (Log log : logs.values()) {
            if (log.user == user && !log.deleted && log.modified >= since) {
                JsonObject entry = log.body;
                if (wrapped(log.type)) {
                    entry = new JsonObject();
                    entry.add("ListOfItems", new JsonArray());
                    entry.getAsJsonArray("ListOfItems").add(log.body);
                    entry.addProperty("dataTime", s(log.body, "LogDateTime"));
                }
                result.getAsJsonArray(LOG_LIST_KEYS[log.type - 1]).add(entry);
            }
        }
        return ok(result);
    }

    static boolean wrapped(int type) {
        return type == CV.LOG_TYPE_DRINK || type == CV.LOG_TYPE_SUPPLEMENTS || type == CV.LOG_TYPE_SENSATIONS;
    }

    List<Integer> itemIds(Log log) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject item : wrapped(log.type) ? Collections.singletonList(log.body) : objects(list(log.body, "ListOfItems"))) {
            ids.add(i(item, "ServerItemId"));
        }
        return ids;
    }

    /** The log's categories that are not an item's: poo/loo kinds, and sleep's dreams and disruptors. */
    List<Integer> logCategoryIds(Log log) {
        List<Integer> ids = new ArrayList<>();
        List<JsonObject> parts = new ArrayList<>(objects(list(log.body, "DreamList")));
        parts.addAll(objects(list(log.body, "DisruptorList")));
        parts.add(log.type == CV.LOG_TYPE_POO || log.type == CV.LOG_TYPE_LOO ? log.body : new JsonObject());
        for (JsonObject part : parts) {
            for (JsonObject category : objects(list(part, "LogItemCategoryList"))) {
                ids.add(i(category, "LogCategoryTypeId"));
            }
        }
        return ids;
    }

    /** What a log is "about" in reports and the assistant: its items, else its own categories. */
    Map<String, JsonObject> entries(Log log) {
        Map<String, JsonObject> entries = new LinkedHashMap<>();
        for (int id : itemIds(log)) {
            if (items.containsKey(id)) {
                entries.put("item " + id, entry(id, items.get(id).name, log.type, items.get(id).categories.deepCopy()));
            }
        }
        for (int id : logCategoryIds(log)) {
            JsonArray single = new JsonArray();
            single.add(category(id));
            entries.put("category " + id, entry(id, s(category(id), "LogCategoryDisplayName"), log.type, single));
        }
        return entries;
    }

    static JsonObject entry(int id, String name, int type, JsonArray categoryList) {
        JsonObject entry = new JsonObject();
        entry.addProperty("ItemId", id);
        entry.addProperty("ItemName", name);
        entry.addProperty("LogTypeId", type);
        entry.add("LogItemCategoryList", categoryList);
        return entry;
    }

    List<JsonObject> attributeDefinitions(int type) {
        return objects(list(data.getAsJsonObject("attributes"), String.valueOf(type)));
    }

    // ---- favourites ----

    private JsonObject addFavourite(JsonObject r) {
        Log log = logs.get(i(r, "ServerLogId"));
        if (log == null || log.deleted) {
            return reply(CV.WS_STATUSCODE_FAIL_ERROR, "The log was not found.", null);
        }
        if (s(r, "FavoriteName").trim().isEmpty()) {
            return reply(CV.WS_STATUSCODE_FAIL_ERROR, "Please give the favourite a name.", null);
        }
        List<Log> group = new ArrayList<>();
        for (Log member : logs.values()) {
            if (member.group == log.group && !member.deleted) {
                group.add(member);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("FavId", addFavourite(group, s(r, "FavoriteName").trim()));
        result.addProperty("FavoriteName", s(r, "FavoriteName").trim());
        return ok(result);
    }

    /** Creates a favourite of the items of a group of logs and links the logs to it. */
    private int addFavourite(List<Log> group, String name) {
        Owned favourite = new Owned();
        int id = ++lastId;
        favourite.user = group.get(0).user;
        favourite.modified = System.currentTimeMillis();
        favourite.body.addProperty("FavId", id);
        favourite.body.addProperty("FavoriteName", name);
        favourite.body.addProperty("IsDeleted", 0);
        favourite.body.add("ListOfItems", new JsonArray());
        for (Log log : group) {
            for (int itemId : itemIds(log)) {
                JsonObject detail = new JsonObject();
                detail.addProperty("FavDetailId", ++lastId);
                detail.addProperty("ItemId", itemId);
                detail.addProperty("IsDeleted", 0);
                favourite.body.getAsJsonArray("ListOfItems").add(detail);
            }
            log.body.addProperty("FavId", id);
            log.body.addProperty("IsFavorite", 1);
            log.body.addProperty("FavoriteName", name);
            log.modified = favourite.modified;
        }
        favourites.put(id, favourite);
        return id;
    }

    private JsonObject removeFavourite(JsonObject r) {
        Owned favourite = favourites.get(i(r, "FavId"));
        Log log = logs.get(i(r, "ServerLogId"));
        if (favourite == null && log != null) {
            favourite = favourites.get(i(log.body, "FavId"));
        }
        if (favourite == null) {
            return reply(CV.WS_STATUSCODE_FAIL_ERROR, "The favourite was not found.", null);
        }
        favourite.modified = System.currentTimeMillis();
        favourite.body.addProperty("IsDeleted", 1);
        for (JsonObject detail : objects(list(favourite.body, "ListOfItems"))) {
            detail.addProperty("IsDeleted", 1);
        }
        for (Log linked : logs.values()) {
            if (linked.user == favourite.user && i(linked.body, "FavId") == i(favourite.body, "FavId")) {
                linked.body.addProperty("FavId", 0);
                linked.body.addProperty("IsFavorite", 0);
                linked.body.remove("FavoriteName");
                linked.modified = favourite.modified;
            }
        }
        return reply(CV.WS_STATUSCODE_SUCCESS, "The favourite has been removed.", null);
    }

    // ---- item search ----

    private boolean matches(Item item, JsonObject r) {
        boolean inSubCategory = i(r, "LogSubCategoryId") == 0;
        for (JsonObject category : objects(item.categories)) {
            JsonObject known = categories.get(i(category, "LogCategoryTypeId"));
            inSubCategory |= known != null && i(known, "Sub") == i(r, "LogSubCategoryId");
        }
        return inSubCategory && item.type == i(r, "LogTypeId") && item.ingredient == (i(r, "IsIngredient") > 0 ? 1 : 0)
                && item.name.toLowerCase(Locale.ROOT).contains(s(r, "Search").trim().toLowerCase(Locale.ROOT));
    }

    /** Sorted by name; pageNo counts from 1, and 0 gives every item. */
    private JsonObject searchReply(List<Item> found, int pageNo) {
        found.sort(Comparator.comparing(item -> item.name.toLowerCase(Locale.ROOT)));
        int from = pageNo <= 0 ? 0 : Math.min(found.size(), (pageNo - 1) * SEARCH_PAGE_SIZE);
        int to = pageNo <= 0 ? found.size() : Math.min(found.size(), from + SEARCH_PAGE_SIZE);
        JsonArray page = new JsonArray();
        for (Item item : found.subList(from, to)) {
            JsonObject row = new JsonObject();
            row.addProperty("LogItemId", item.id);
            row.addProperty("LogItemName", item.name);
            row.addProperty("LogCategoryName", item.categories.size() > 0 ? s(item.categories.get(0).getAsJsonObject(), "LogCategoryDisplayName") : "");
            row.addProperty("LogTypeId", item.type);
            row.add("LogItemCategoryList", item.categories.deepCopy());
            page.add(row);
        }
        JsonObject result = new JsonObject();
        result.addProperty("TotalRecords", found.size());
        result.add("SearchItemList", page);
        return ok(result);
    }

    // ---- personal assistant ----

    /**
     * An empty reply polls for, or asks for, an insight: the user's most frequent entry of the
     * last seven days starts a conversation (a poll answers 200 only when there are logs the
     * last insight did not cover). A reply follows the chosen button of step CaseId of the
     * script in catalogue.json; its end answers 303 "Completed".
     */
    private JsonObject assistant(int user, JsonObject r) {
        JsonObject script = data.getAsJsonObject("assistant");
        JsonArray steps = script.getAsJsonArray("steps");
        JsonObject result = new JsonObject();
        for (String key : new String[]{"MasterId", "LogTypeId", "CaseId", "IsShowInteresting"}) {
            result.addProperty(key, i(r, key));
        }
        result.addProperty("UserId", user);
        result.addProperty("LogId", s(r, "LogId"));
        result.addProperty("ReplyCount", i(r, "ReplyCount"));
        result.addProperty("PAFollowUpDateTime", "");
        result.addProperty("ImageUrl", "");
        result.add("ButtonList", new JsonArray());
        int step = -1;
        Object[] insight = null;
        if (s(r, "UserReply").isEmpty()) {
            int newest = 0;
            Map<String, Object[]> counts = new HashMap<>();
            for (Log log : logs.values()) {
                if (log.user != user || log.deleted) {
                    continue;
                }
                newest = log.id;
                for (JsonObject entry : log.time >= System.currentTimeMillis() - 7 * 86400000L ? entries(log).values() : Collections.<JsonObject>emptyList()) {
                    Object[] count = counts.computeIfAbsent(log.type + " " + s(entry, "ItemName"), key -> new Object[]{log.type, s(entry, "ItemName"), 0, 0});
                    count[2] = (Integer) count[2] + 1;
                    count[3] = log.id;
                }
            }
            if (i(r, "IsShowInteresting") == 0 && newest <= assistantSeen.getOrDefault(user, 0)) {
                return reply(CV.WS_STATUSCODE_FAIL_ERROR, "No new messages.", null);
            }
            assistantSeen.put(user, newest);
            for (Object[] count : counts.values()) {
                // The conversation's log type comes first, then the most frequent entry.
                int score = (count[0].equals(i(r, "LogTypeId")) ? 1000000 : 0) + (Integer) count[2];
                if (insight == null || score > (insight[0].equals(i(r, "LogTypeId")) ? 1000000 : 0) + (Integer) insight[2]) {
                    insight = count;
                }
            }
            if (insight == null) {
                result.addProperty("MessageText", s(script, "empty"));
                return ok(result);
            }
            step = 0;
            result.addProperty("MasterId", ++lastId);
            result.addProperty("LogTypeId", (Integer) insight[0]);
            result.addProperty("LogId", String.valueOf(insight[3]));
            result.addProperty("ReplyCount", 0);
        } else if (i(r, "CaseId") < steps.size()) {
            for (JsonObject button : objects(steps.get(i(r, "CaseId")).getAsJsonObject().getAsJsonArray("Buttons"))) {
                if (s(button, "ButtonText").equals(s(r, "UserReply"))) {
                    step = i(button, "Next");
                }
            }
            result.addProperty("ReplyCount", i(r, "ReplyCount") + 1);
        }
        if (step < 0 || step >= steps.size()) {
            result.addProperty("MessageText", "");
            // The app's own end marker.
            return reply(CV.WS_STATUSCODE_COMPLETED, "Completed", result);
        }
        int logType = i(result, "LogTypeId");
        JsonObject current = steps.get(step).getAsJsonObject();
        result.addProperty("CaseId", step);
        result.addProperty("MessageText", insight != null ? String.format(s(current, "Text"), insight) : String.format(s(current, "Text"), logType));
        for (JsonObject button : objects(current.getAsJsonArray("Buttons"))) {
            JsonObject shown = new JsonObject();
            int screen = i(button, "ScreenNoOrLogTypeId") == 0 ? logType : i(button, "ScreenNoOrLogTypeId");
            shown.addProperty("ButtonText", s(button, "ButtonText"));
            shown.addProperty("EventNo", i(button, "EventNo"));
            shown.addProperty("ScreenNoOrLogTypeId", screen);
            shown.addProperty("IsIconDisplay", screen > 0 ? 1 : 0);
            shown.addProperty("SubCategoryId", 0);
            result.getAsJsonArray("ButtonList").add(shown);
        }
        return ok(result);
    }

    // ---- saved and past reports ----

    private JsonObject saveReport(int user, JsonObject r) {
        if (s(r, "ReportName").trim().isEmpty()) {
            return reply(CV.WS_STATUSCODE_FAIL_ERROR, "Please give the report a name.", null);
        }
        Owned report = reports.get(i(r, "ReportId"));
        if (report == null || report.user != user || !report.saved) {
            report = newReport(user, true);
        }
        report.body.addProperty("ReportName", s(r, "ReportName").trim());
        report.body.add("ListOfItems", list(r, "ListOfItems"));
        report.body.addProperty("ReportPeriod", s(r, "ReportPeriod"));
        report.body.addProperty("CauseOrEffect", i(r, "CauseOrEffect"));
        report.body.addProperty("RunDateTime", s(r, "RunDateTime").isEmpty() ? now() : s(r, "RunDateTime"));
        return reply(CV.WS_STATUSCODE_SUCCESS, "The report has been saved.", null);
    }

    /** Keeps a report run in the user's history of past reports. */
    private void recordRun(int user, JsonArray criteria) {
        StringBuilder name = new StringBuilder();
        for (JsonObject criterion : objects(criteria)) {
            name.append(name.length() > 0 ? ", " : "").append(s(criterion, "ItemName"));
        }
        Owned report = newReport(user, false);
        report.body.addProperty("ReportName", name.toString());
        report.body.add("ListOfItems", criteria.deepCopy());
        report.body.addProperty("ReportPeriod", "6");
        report.body.addProperty("RunDateTime", now());
    }

    private Owned newReport(int user, boolean saved) {
        Owned report = new Owned();
        report.user = user;
        report.saved = saved;
        int id = ++lastId;
        report.body.addProperty("ReportId", id);
        reports.put(id, report);
        return report;
    }

    /** IsReportAndPastLog "1": saved reports, "0": past runs; newest first, searched by report and item names. */
    private JsonObject savedList(int user, JsonObject r) {
        List<JsonObject> found = new ArrayList<>();
        String search = s(r, "Search").trim().toLowerCase(Locale.ROOT);
        for (Owned report : reports.values()) {
            StringBuilder names = new StringBuilder(s(report.body, "ReportName"));
            for (JsonObject criterion : objects(list(report.body, "ListOfItems"))) {
                names.append('\n').append(s(criterion, "ItemName"));
            }
            if (report.user == user && report.saved == !"0".equals(s(r, "IsReportAndPastLog")) && names.toString().toLowerCase(Locale.ROOT).contains(search)
                    && (i(r, "ReportId") == 0 || i(r, "ReportId") == i(report.body, "ReportId"))) {
                found.add(report.body);
            }
        }
        // Newest first; of the runs within one second, the later id first.
        found.sort(Comparator.comparing((JsonObject report) -> s(report, "RunDateTime")).thenComparing(report -> i(report, "ReportId")).reversed());
        int pageNo = i(r, "PageNo");
        int from = pageNo <= 0 ? 0 : Math.min(found.size(), (pageNo - 1) * REPORT_PAGE_SIZE);
        int to = pageNo <= 0 ? found.size() : Math.min(found.size(), from + REPORT_PAGE_SIZE);
        JsonArray result = new JsonArray();
        if (to > from) {
            JsonObject page = new JsonObject();
            page.add("SavedList", gson.toJsonTree(found.subList(from, to)));
            page.addProperty("TotalPage", pageNo <= 0 ? 1 : (found.size() + REPORT_PAGE_SIZE - 1) / REPORT_PAGE_SIZE);
            result.add(page);
        }
        return ok(result);
    }

    // ---- JSON and time helpers ----

    static JsonObject reply(int code, String message, JsonElement result) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Status", code == CV.WS_STATUSCODE_SUCCESS || code == CV.WS_STATUSCODE_COMPLETED);
        reply.addProperty("StatusCode", code);
        reply.addProperty("Message", message);
        if (result != null) {
            reply.add("Result", result);
        }
        return reply;
    }

    static JsonObject ok(JsonElement result) {
        return reply(CV.WS_STATUSCODE_SUCCESS, "Success", result);
    }

    private static JsonObject query(String raw) {
        JsonObject request = new JsonObject();
        try {
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int equals = pair.indexOf('=');
                request.addProperty(URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), "UTF-8"),
                        equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return request;
    }

    /** A number field, 0 when absent, null or not a number. */
    static int i(JsonObject o, String key) {
        try {
            return o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A text field, "" when absent or null. */
    static String s(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** An array field, read only: an empty array when absent. */
    static JsonArray list(JsonObject o, String key) {
        JsonElement value = o.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    /** An array field, added to the object when absent, so that replies never hold a null list. */
    static JsonArray a(JsonObject o, String key) {
        if (!(o.get(key) instanceof JsonArray)) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        for (JsonElement element : array) {
            objects.add(element.getAsJsonObject());
        }
        return objects;
    }

    /** The app's date format, in local time; Long.MIN_VALUE when absent or unreadable. */
    static long time(String text) {
        try {
            return new SimpleDateFormat(CV.DATABASE_DATE_FORMAT, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return Long.MIN_VALUE;
        }
    }

    private static String now() {
        return new SimpleDateFormat(CV.DATABASE_DATE_FORMAT, Locale.US).format(new Date());
    }

    private static String hash(String password) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
