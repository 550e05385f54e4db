// Part of the web service stand-in (see WebServiceStandIn): a causality report computed from the
// stored logs. Occurrences are the logs that match any chosen item; causes are the same user's
// other logs in the hours before an occurrence, effects those in the hours after it.
package com.dorsarex.server;

import com.dorsarex.server.WebServiceStandIn.Log;
import com.dorsarex.utils.CV;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.dorsarex.server.WebServiceStandIn.entry;
import static com.dorsarex.server.WebServiceStandIn.i;
import static com.dorsarex.server.WebServiceStandIn.list;
import static com.dorsarex.server.WebServiceStandIn.objects;
import static com.dorsarex.server.WebServiceStandIn.s;
import static com.dorsarex.server.WebServiceStandIn.time;

final class CausalityReport {

    /** The older report's keys differ from TYPE_NAMES in two places. */
    private static final String[] OLDER_TYPE_NAMES = {"Food", "Drink", "Supplements", "Sleep", "Life", "Exercise", "Poo", "Loo", "Sensations", "Mood"};
    private final WebServiceStandIn store;
    private final int hours;
    private final List<Log> occurrences = new ArrayList<>();
    private final Map<Integer, List<Log>> logsByUser = new HashMap<>();

    /** The logs of one side by type, and for each entry the occurrences it was seen around. */
    private static final class Side {
        final Map<Integer, Set<Log>> connected = new HashMap<>();
        final Map<String, JsonObject> entries = new LinkedHashMap<>();
        final Map<String, Set<Integer>> hits = new HashMap<>();
    }

    /**
     * The request's CausalityTimeFrame is the window in hours (0 means 24); with IsCommunity 1 the
     * logs of every community member that fits Demographics count, else the user's own.
     */
    CausalityReport(WebServiceStandIn store, JsonObject request) {
        this.store = store;
        hours = i(request, "CausalityTimeFrame") > 0 ? i(request, "CausalityTimeFrame") : 24;
        Set<Integer> population = i(request, "IsCommunity") == 1 ? store.community(request.get("Demographics")) : Collections.singleton(i(request, "UserId"));
        List<JsonObject> criteria = objects(list(request, "ListOfItems"));
        for (Log log : store.logs.values()) {
            if (log.deleted || log.time == Long.MIN_VALUE || !population.contains(log.user)) {
                continue;
            }
            logsByUser.computeIfAbsent(log.user, user -> new ArrayList<>()).add(log);
            for (JsonObject criterion : criteria) {
                if (matches(log, criterion)) {
                    occurrences.add(log);
                    break;
                }
            }
        }
    }

    /** ItemType: 1 item, 2 ingredient, 3 favourite, 4 category, 5 attribute at the level ItemValue. */
    private boolean matches(Log log, JsonObject criterion) {
        int type = i(criterion, "LogTypeId") != 0 ? i(criterion, "LogTypeId") : i(criterion, "logType");
        int id = i(criterion, "ItemId");
        if (log.type != type) {
            return false;
        }
        switch (i(criterion, "ItemType")) {
            case CV.CAUSALITY_TYPE_ITEM:
            case CV.CAUSALITY_TYPE_INGREDIENT:
                return store.itemIds(log).contains(id);
            case CV.CAUSALITY_TYPE_FAVORITE:
                return i(log.body, "FavId") == id;
            case CV.CAUSALITY_TYPE_CATEGORY:
                for (JsonObject entry : store.entries(log).values()) {
                    for (JsonObject category : objects(list(entry, "LogItemCategoryList"))) {
                        if (i(category, "LogCategoryTypeId") == id) {
                            return true;
                        }
                    }
                }
                return false;
            case CV.CAUSALITY_TYPE_ATTRIBUTE:
                for (JsonObject definition : store.attributeDefinitions(type)) {
                    Double value = i(definition, "Id") == id ? value(log, definition) : null;
                    if (value != null) {
                        return matchesValue(value, s(definition, "Key"), s(criterion, "ItemValue"));
                    }
                }
                return false;
            default:
                return false;
        }
    }

    /** A level 0..1 matches within half a step of the app's five; "min|max" is a sleep length in minutes. */
    private static boolean matchesValue(double value, String key, String wanted) {
        try {
            String[] range = wanted.split("\\|");
            double measured = key.equals("Hours") ? value * 60 : value;
            return wanted.isEmpty() || (range.length == 2 ? measured >= Double.parseDouble(range[0]) && measured <= Double.parseDouble(range[1])
                    : Math.abs(value - Double.parseDouble(wanted)) < 0.125);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * An attribute of a log as catalogue.json defines it: a field, the average of a field over a
     * list ("DreamList.DreamClearity"), or "Hours" between start and end; only when the field
     * "When" equals "Is".
     */
    private static Double value(Log log, JsonObject definition) {
        String key = s(definition, "Key");
        if (!s(definition, "When").isEmpty() && i(log.body, s(definition, "When")) != i(definition, "Is")) {
            return null;
        }
        if (key.equals("Hours")) {
            long end = time(s(log.body, "LogEndDateTime"));
            return end == Long.MIN_VALUE || end <= log.time ? null : (end - log.time) / 3600000.0;
        }
        List<JsonObject> parts = key.contains(".") ? objects(list(log.body, key.substring(0, key.indexOf('.')))) : Collections.singletonList(log.body);
        double sum = 0;
        int count = 0;
        for (JsonObject part : parts) {
            JsonElement field = part.get(key.substring(key.indexOf('.') + 1));
            if (field != null && field.isJsonPrimitive()) {
                sum += field.getAsDouble();
                count++;
            }
        }
        return count == 0 ? null : sum / count;
    }

    private Side collect(boolean causes) {
        Side side = new Side();
        Set<Log> occurring = new HashSet<>(occurrences);
        for (int k = 0; k < occurrences.size(); k++) {
            Log occurrence = occurrences.get(k);
            for (Log log : logsByUser.get(occurrence.user)) {
                long gap = causes ? occurrence.time - log.time : log.time - occurrence.time;
                if (occurring.contains(log) || gap <= 0 || gap > hours * 3600000L) {
                    continue;
                }
                side.connected.computeIfAbsent(log.type, type -> new HashSet<>()).add(log);
                for (Map.Entry<String, JsonObject> entry : store.entries(log).entrySet()) {
                    side.entries.put(entry.getKey(), entry.getValue());
                    side.hits.computeIfAbsent(entry.getKey(), key -> new HashSet<>()).add(k);
                }
            }
        }
        return side;
    }

    /** GetCausalityReportNew's Result. */
    JsonObject result() {
        JsonObject result = new JsonObject();
        result.add("CausesList", render(collect(true)));
        result.add("EffectsList", render(collect(false)));
        return result;
    }

    /**
     * Per type: the count of connected logs, its entries with the share of occurrences they were
     * seen around, and the averages of its attributes. Mood's levels are its items.
     */
    private JsonObject render(Side side) {
        JsonObject list = new JsonObject();
        int total = 0;
        for (int type = 1; type <= 10; type++) {
            Set<Log> logs = side.connected.getOrDefault(type, Collections.<Log>emptySet());
            List<JsonObject> items = new ArrayList<>();
            for (Map.Entry<String, JsonObject> entry : side.entries.entrySet()) {
                if (i(entry.getValue(), "LogTypeId") == type) {
                    JsonObject item = entry.getValue().deepCopy();
                    item.addProperty("ItemPercentage", Math.round(100f * side.hits.get(entry.getKey()).size() / occurrences.size()));
                    items.add(item);
                }
            }
            JsonArray attributes = new JsonArray();
            for (JsonObject definition : store.attributeDefinitions(type)) {
                double sum = 0;
                int count = 0;
                for (Log log : logs) {
                    Double value = value(log, definition);
                    if (value != null) {
                        sum += value;
                        count++;
                    }
                }
                double average = count == 0 ? 0 : sum / count;
                if (count > 0 && s(definition, "Key").equals("Hours")) {
                    attributes.add(attribute(type, s(definition, "Name"), average, average / 24));
                } else if (count > 0) {
                    attributes.add(attribute(type, s(definition, "Name"), average * 100, average));
                }
                if (count > 0 && definition.has("Category")) {
                    JsonArray categoryList = new JsonArray();
                    categoryList.add(store.category(i(definition, "Category")));
                    JsonObject item = entry(i(definition, "Id"), s(definition, "Name"), type, categoryList);
                    item.addProperty("ItemPercentage", Math.round(average * 100));
                    items.add(item);
                }
            }
            JsonObject perDay = store.data.getAsJsonObject("perDay").getAsJsonObject(String.valueOf(type));
            if (perDay != null && !logs.isEmpty()) {
                double rate = logs.size() / (occurrences.size() * hours / 24.0);
                attributes.add(attribute(type, s(perDay, "Name"), rate, Math.min(1, rate / i(perDay, "Goal"))));
            }
            items.sort(Comparator.comparing((JsonObject item) -> i(item, "ItemPercentage")).reversed());
            JsonArray itemArray = new JsonArray();
            items.forEach(itemArray::add);
            list.addProperty(WebServiceStandIn.TYPE_NAMES[type - 1] + "Count", logs.size());
            // Only a connected type has lists: the app shows a sleep row for any sleep attribute list.
            if (!logs.isEmpty()) {
                list.add(WebServiceStandIn.TYPE_NAMES[type - 1] + "Items", itemArray);
                list.add(WebServiceStandIn.TYPE_NAMES[type - 1] + "Attributes", attributes);
            }
            total += logs.size();
        }
        // Left out (read as null) when nothing is connected: the app then says "no connections".
        if (total > 0) {
            list.addProperty("TotalConnections", total);
        }
        list.addProperty("NoOfOccurrences", occurrences.size());
        return list;
    }

    private static JsonObject attribute(int type, String name, double value, double percentage) {
        JsonObject attribute = new JsonObject();
        attribute.addProperty("LogTypeId", type);
        attribute.addProperty("AttributeName", name);
        attribute.addProperty("AttributeValue", Math.round(value * 10) / 10.0);
        attribute.addProperty("AttributePercentage", Math.round(percentage * 100) / 100.0);
        return attribute;
    }

    /** GetCausalityReport's older Result: the causes side as criteria-shaped items per type. */
    JsonObject olderResult() {
        Side side = collect(true);
        JsonObject result = new JsonObject();
        for (int type = 1; type <= 10; type++) {
            JsonArray items = new JsonArray();
            for (Map.Entry<String, JsonObject> entry : side.entries.entrySet()) {
                if (i(entry.getValue(), "LogTypeId") == type) {
                    int hits = side.hits.get(entry.getKey()).size();
                    JsonObject item = new JsonObject();
                    item.addProperty("ItemId", i(entry.getValue(), "ItemId"));
                    item.addProperty("ItemName", s(entry.getValue(), "ItemName"));
                    item.addProperty("ItemType", entry.getKey().startsWith("item") ? CV.CAUSALITY_TYPE_ITEM : CV.CAUSALITY_TYPE_CATEGORY);
                    item.addProperty("LogTypeId", type);
                    item.addProperty("logType", type);
                    item.addProperty("ItemCount", hits);
                    item.addProperty("ItemTotalCount", occurrences.size());
                    item.addProperty("ItemPercentage", 100f * hits / occurrences.size());
                    items.add(item);
                }
            }
            result.add(OLDER_TYPE_NAMES[type - 1], items);
            result.addProperty(OLDER_TYPE_NAMES[type - 1] + "Count", side.connected.getOrDefault(type, Collections.<Log>emptySet()).size());
        }
        return result;
    }
}
