/*
 * Shared helpers for the ticket models. The null-tolerant readers for JSON fields and arrays, and
 * a timestamp parser that tries three formats in turn, are called by the model constructors.
 * Display helpers then turn the parsed values into relative or absolute date text, size text, and
 * colours chosen by status or priority slug.
 */
package com.norbetra.ticketing;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Result;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.collections.SetsKt;
import kotlin.text.StringsKt;

public final class ModelKt {
    /**
     * Fixed at class load and exposed through getDONE; it holds the resolved and closed slugs.
     */
    private static final Set<String> DONE = SetsKt.setOf(new String[]{"resolved", "closed"});

    public static final String ago(Instant d) {
        if (d == null) {
            return "";
        }
        // Whole elapsed seconds, truncated by integer division. A future instant gives a negative
        // count and lands in the now case.
        long s = (System.currentTimeMillis() - d.toEpochMilli()) / 1000;
        if (s < 60) {
            return "now";
        }
        // Each band divides by its unit and truncates: 119 s gives 1m and 7,199 s gives 1h. From
        // 30 days (2,592,000 s) on, a date is shown instead.
        if (s < 3600) {
            return (s / 60) + "m";
        }
        if (s < 86400) {
            return (s / 3600) + "h";
        }
        if (s < 2592000) {
            return (s / 86400) + "d";
        }
        // Prints a medium localized date in the device zone. withZone is required because an
        // Instant has no zone of its own for date fields.
        DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM);
        ZoneId zone = ZoneId.systemDefault();
        formatter = formatter.withZone(zone);
        String text = formatter.format(d);
        text.getClass();
        return text;
    }

    public static final String fullDate(Instant d) {
        if (d != null) {
            DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM, FormatStyle.SHORT);
            ZoneId zone = ZoneId.systemDefault();
            formatter = formatter.withZone(zone);
            String text = formatter.format(d);
            if (text != null) {
                return text;
            }
        }
        // A null instant gives empty text rather than null.
        return "";
    }

    public static final Set<String> getDONE() {
        return DONE;
    }

    public static final Integer int_(JSONObject json, String key) {
        json.getClass();
        key.getClass();
        // Checking presence first makes a missing or null key give null instead of optInt's 0. A
        // present non-numeric value still becomes 0.
        if (json.has(key) && !json.isNull(key)) {
            return Integer.valueOf(json.optInt(key));
        }
        return null;
    }

    /** The JSON objects of an array, skipping entries that are not objects. */
    public static final List<JSONObject> objects(JSONArray jsonArray) {
        // optJSONArray returns null for a missing key, and that case becomes the shared empty
        // list.
        if (jsonArray == null) {
            return CollectionsKt.emptyList();
        }
        Iterable indices = RangesKt.until(0, jsonArray.length());
        ArrayList list = new ArrayList();
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            int next = ((IntIterator) it).nextInt();
            // Non-object entries come back null and are skipped, so result positions may not match
            // array indexes.
            JSONObject item = jsonArray.optJSONObject(next);
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    /** Parses an ISO instant, offset date-time or local date-time (taken as UTC); null if none fits. */
    public static final Instant parseTs(String str) {
        // Blank text and the literal text null both mean no timestamp.
        if (str == null || StringsKt.isBlank(str) || Intrinsics.areEqual(str, "null")) {
            return null;
        }
        Object parsed;
        try {
            // Tried in order: an ISO instant, then a date-time with an offset, then a local
            // date-time. Each failure is caught and turned into null before the next attempt.
            parsed = Instant.parse(str);
        } catch (Throwable th) {
            parsed = new Result.Failure(th);
        }
        if (parsed instanceof Result.Failure) {
            parsed = null;
        }
        Instant instant = (Instant) parsed;
        if (instant == null) {
            Object parsedOffset;
            try {
                parsedOffset = OffsetDateTime.parse(str).toInstant();
            } catch (Throwable th2) {
                parsedOffset = new Result.Failure(th2);
            }
            if (parsedOffset instanceof Result.Failure) {
                parsedOffset = null;
            }
            instant = (Instant) parsedOffset;
            if (instant == null) {
                Object parsedLocal;
                try {
                    // Text without zone or offset is taken as UTC, not device time.
                    parsedLocal = LocalDateTime.parse(str).toInstant(ZoneOffset.UTC);
                } catch (Throwable th3) {
                    parsedLocal = new Result.Failure(th3);
                }
                if (parsedLocal instanceof Result.Failure) {
                    parsedLocal = null;
                }
                return (Instant) parsedLocal;
            }
        }
        return instant;
    }

    public static final long priorityColor(String slug) {
        slug.getClass();
        // The switch matches on hashCode and then confirms with equals, so a colliding but
        // different slug still gets the default. The default, also used for any unlisted slug, is
        // the same value as MainActivityKt's Muted.
        switch (slug.hashCode()) {
            case -1039745817:
                if (slug.equals("normal")) {
                    return -44853503113297920L;
                }
                return MainActivityKt.getMuted();
            case -836906175:
                if (slug.equals("urgent")) {
                    return -4710015755616256L;
                }
                return MainActivityKt.getMuted();
            case 3202466:
                if (slug.equals("high")) {
                    return -1843786510499840L;
                }
                return MainActivityKt.getMuted();
            default:
                return MainActivityKt.getMuted();
        }
    }

    public static final String sizeText(long size) {
        // Uses decimal units. Below 1,000,000 the size shows as whole KB, truncated but at least
        // 1, so 500 gives 1 KB and 2,500 gives 2 KB. Larger sizes show as MB to one decimal, so
        // 2,500,000 gives 2.5 MB. Zero or negative gives empty text.
        return size <= 0 ? "" : size < 1000000 ? Math.max(1L, size / 1000) + " KB" : String.format("%.1f MB", Arrays.copyOf(new Object[]{Double.valueOf(size / 1000000.0d)}, 1));
    }

    public static final long statusColor(String slug) {
        slug.getClass();
        // The open, resolved and pending_customer values equal Accent, Good and Warn, and any
        // unlisted slug gets Muted's value.
        switch (slug) {
            case "closed":
                return -43781956017586176L;
            case "new":
                return -44853503113297920L;
            case "open":
                return MainActivityKt.getAccent();
            case "resolved":
                return MainActivityKt.getGood();
            case "pending_customer":
                return MainActivityKt.getWarn();
            case "pending_internal":
                return -24897367069163520L;
            default:
                return MainActivityKt.getMuted();
        }
    }

    /** A non-blank string value, or null when missing, blank or "null". */
    public static final String str(JSONObject json, String key) {
        json.getClass();
        key.getClass();
        if (!json.has(key) || json.isNull(key)) {
            return null;
        }
        String value = json.optString(key);
        value.getClass();
        if (StringsKt.isBlank(value) || value.equals("null")) {
            return null;
        }
        return value;
    }
}
