/*
 * Builds one ticket message from a server JSON object at construction and keeps the raw object as
 * well. Text fields pass through ModelKt.str, so missing, blank or "null" values fall back to
 * defaults. Attachments are parsed into Att objects up front, and the getters only read fields
 * fixed in the constructor.
 */
package com.norbetra.ticketing;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

/** One ticket message. Tolerates the server omitting nullable fields. */
public final class Message {
    public static final int $stable = 8;

    private final JSONObject json;

    private final String id;

    private final String body;

    private final boolean internal;

    private final String author;

    private final Integer authorId;

    private final boolean fromClient;

    private final Instant at;

    private final String channel;

    private final List<Att> attachments;

    private final String hours;

    private final String type;

    public Message(JSONObject json) {
        this.json = json;
        String rawId = ModelKt.str(json, "id");
        this.id = rawId == null ? "" : rawId;
        String rawBody = ModelKt.str(json, "body");
        this.body = rawBody == null ? "" : rawBody;
        // optBoolean gives false when the key is missing, so absent flags read as not internal and
        // not from the client.
        this.internal = json.optBoolean("is_internal");
        String authorName = ModelKt.str(json, "author_name");
        // The author falls back from name to email to Someone, so getAuthor never returns null.
        if (authorName == null) {
            authorName = ModelKt.str(json, "author_email");
            if (authorName == null) {
                authorName = "Someone";
            }
        }
        this.author = authorName;
        // Stays null when the field is absent or JSON null; Ctx.name turns a present id into a
        // display name.
        this.authorId = ModelKt.int_(json, "author_user_id");
        this.fromClient = json.optBoolean("from_client");
        // Null when created_at is missing or fits none of parseTs's formats; ago and fullDate then
        // return empty text.
        this.at = ModelKt.parseTs(ModelKt.str(json, "created_at"));
        String rawChannel = ModelKt.str(json, "channel");
        // Channel defaults to web, and type defaults to an empty string.
        this.channel = rawChannel == null ? "web" : rawChannel;
        String rawType = ModelKt.str(json, "message_type");
        this.type = rawType == null ? "" : rawType;
        // objects drops non-object entries, so the attachment count can be less than the array
        // length.
        Iterable attachmentItems = ModelKt.objects(json.optJSONArray("attachments"));
        ArrayList attachmentList = new ArrayList(CollectionsKt.collectionSizeOrDefault(attachmentItems, 10));
        Iterator it = attachmentItems.iterator();
        while (it.hasNext()) {
            attachmentList.add(new Att((JSONObject) it.next()));
        }
        this.attachments = attachmentList;
        // hours is read from a nested time object and stays null when the object or its key is
        // missing.
        JSONObject time = this.json.optJSONObject("time");
        this.hours = time != null ? ModelKt.str(time, "hours") : null;
    }

    public final Instant getAt() {
        return this.at;
    }

    public final List<Att> getAttachments() {
        return this.attachments;
    }

    public final String getAuthor() {
        return this.author;
    }

    public final Integer getAuthorId() {
        return this.authorId;
    }

    public final String getBody() {
        return this.body;
    }

    public final String getChannel() {
        return this.channel;
    }

    public final boolean getFromClient() {
        return this.fromClient;
    }

    public final String getHours() {
        return this.hours;
    }

    public final String getId() {
        return this.id;
    }

    public final boolean getInternal() {
        return this.internal;
    }

    public final JSONObject getJson() {
        return this.json;
    }

    public final String getType() {
        return this.type;
    }
}
