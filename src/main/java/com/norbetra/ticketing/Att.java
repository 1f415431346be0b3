/*
 * Reads one attachment entry from a JSON object, replacing a missing id, filename or content type
 * with a default so the string getters never return null. getImage derives its answer from the
 * type prefix.
 */
package com.norbetra.ticketing;

import org.json.JSONObject;

import kotlin.text.StringsKt;

/** An attachment of a message. */
public final class Att {
    public static final int $stable = 0;

    private final String id;

    private final String name;

    private final String type;

    private final long size;

    public Att(JSONObject json) {
        String rawId = ModelKt.str(json, "id");
        this.id = rawId == null ? "" : rawId;
        String rawName = ModelKt.str(json, "filename");
        this.name = rawName == null ? "file" : rawName;
        String rawType = ModelKt.str(json, "content_type");
        this.type = rawType == null ? "application/octet-stream" : rawType;
        // optLong gives 0 when size is absent or not numeric, and sizeText renders 0 as empty
        // text.
        this.size = json.optLong("size");
    }

    public final String getId() {
        return this.id;
    }

    public final boolean getImage() {
        return StringsKt.startsWith(this.type, "image/", false);
    }

    public final String getName() {
        return this.name;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getType() {
        return this.type;
    }
}
