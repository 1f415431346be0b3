/*
 * Turns a server JSON payload into four ordered option lists (statuses, priorities, categories and
 * teams) and maps an id back to its display name. Every list is built the same way:
 * ModelKt.objects keeps only the object entries of the named array, and a missing array gives an
 * empty list. Each entry becomes an Opt whose missing or blank fields are empty strings. The three
 * lookup methods then scan their list for the first matching id.
 */
package com.norbetra.ticketing;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Lookups {
    public static final int $stable = 0;

    private final List<Opt> statuses;

    private final List<Opt> priorities;

    private final List<Opt> categories;

    private final List<Opt> teams;

    public Lookups(JSONObject json) {
        // sizeOrDefault only presizes the list; the loop decides what goes in it.
        Iterable statusItems = ModelKt.objects(json.optJSONArray("statuses"));
        ArrayList<Opt> allStatuses = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(statusItems, 10));
        Iterator it = statusItems.iterator();
        while (it.hasNext()) {
            JSONObject item = (JSONObject) it.next();
            String slug = ModelKt.str(item, "slug");
            // Statuses and priorities are keyed by slug, while categories and teams below are
            // keyed by id. An entry lacking its key still becomes an Opt with an empty id.
            String id = slug == null ? "" : slug;
            String name = ModelKt.str(item, "name");
            allStatuses.add(new Opt(id, name == null ? "" : name));
        }
        // Filtering runs after every status is parsed. Because of this, quarantined never reaches
        // getStatuses, and status("quarantined") returns null even when the server sent it.
        ArrayList<Opt> visibleStatuses = new ArrayList<>();
        for (Opt opt : allStatuses) {
            if (!Intrinsics.areEqual(opt.getId(), "quarantined")) {
                visibleStatuses.add(opt);
            }
        }
        this.statuses = visibleStatuses;
        Iterable priorityItems = ModelKt.objects(json.optJSONArray("priorities"));
        ArrayList<Opt> priorityList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(priorityItems, 10));
        Iterator it2 = priorityItems.iterator();
        while (it2.hasNext()) {
            JSONObject item = (JSONObject) it2.next();
            String slug = ModelKt.str(item, "slug");
            String id = slug == null ? "" : slug;
            String name = ModelKt.str(item, "name");
            priorityList.add(new Opt(id, name == null ? "" : name));
        }
        this.priorities = priorityList;
        Iterable categoryItems = ModelKt.objects(json.optJSONArray("categories"));
        ArrayList<Opt> categoryList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(categoryItems, 10));
        Iterator it3 = categoryItems.iterator();
        while (it3.hasNext()) {
            JSONObject item = (JSONObject) it3.next();
            // Categories read id, not slug, so the strings passed to category must be these id
            // values.
            String rawId = ModelKt.str(item, "id");
            String id = rawId == null ? "" : rawId;
            String name = ModelKt.str(item, "name");
            categoryList.add(new Opt(id, name == null ? "" : name));
        }
        this.categories = categoryList;
        Iterable teamItems = ModelKt.objects(json.optJSONArray("teams"));
        ArrayList<Opt> teamList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(teamItems, 10));
        Iterator it4 = teamItems.iterator();
        while (it4.hasNext()) {
            JSONObject item = (JSONObject) it4.next();
            String rawId = ModelKt.str(item, "id");
            String id = rawId == null ? "" : rawId;
            String name = ModelKt.str(item, "name");
            teamList.add(new Opt(id, name == null ? "" : name));
        }
        this.teams = teamList;
    }

    /**
     * Returns the name of the first category whose id equals the argument. With duplicate ids the
     * earlier entry wins, and no match returns null.
     */
    public final String category(String str) {
        Object obj;
        Iterator<Opt> it = this.categories.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((Opt) obj).getId(), str)) {
                break;
            }
        }
        Opt opt = (Opt) obj;
        if (opt != null) {
            return opt.getName();
        }
        return null;
    }

    public final List<Opt> getCategories() {
        return this.categories;
    }

    public final List<Opt> getPriorities() {
        return this.priorities;
    }

    public final List<Opt> getStatuses() {
        return this.statuses;
    }

    public final List<Opt> getTeams() {
        return this.teams;
    }

    /**
     * Scans only the filtered list, so a status the server knows but this class dropped resolves
     * to null, just like an unknown slug.
     */
    public final String status(String str) {
        Object obj;
        Iterator<Opt> it = this.statuses.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((Opt) obj).getId(), str)) {
                break;
            }
        }
        Opt opt = (Opt) obj;
        if (opt != null) {
            return opt.getName();
        }
        return null;
    }

    /**
     * Scans teams by their id field; the first match wins, and no match returns null.
     */
    public final String team(String str) {
        Object obj;
        Iterator<Opt> it = this.teams.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Intrinsics.areEqual(((Opt) obj).getId(), str)) {
                break;
            }
        }
        Opt opt = (Opt) obj;
        if (opt != null) {
            return opt.getName();
        }
        return null;
    }
}
