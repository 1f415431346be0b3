/*
 * Turns one ticket JSON object into read-only fields in a single constructor pass. Strings and
 * ints are read through ModelKt helpers, with defaults substituted where text is required.
 * Timestamps go through ModelKt.parseTs, and nested arrays become lists of Message, Att, strings
 * and ints. The object is kept as given, so getJson returns the very instance passed in. Open and
 * overdue are computed on each call rather than stored, so overdue can change as time passes.
 */
package com.norbetra.ticketing;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.collections.EmptyList;
import kotlin.ranges.RangesKt;

/** One ticket, parsed defensively: missing fields fall back to defaults or null.
 *  Keeps the raw JSON. */
public final class Ticket {
    public static final int $stable = 8;
    private final JSONObject json;
    private final String id;
    private final String number;
    private final String subject;
    private final String description;
    private final String status;
    private final String statusLabel;
    private final String priority;
    private final String priorityLabel;
    private final String requesterName;
    private final String requesterEmail;
    private final Integer assignedId;
    private final String assignedName;
    private final String teamId;
    private final String categoryId;
    private final Integer deviceId;
    private final String deviceName;

    private final Instant created;
    private final Instant updated;
    private final Instant due;

    private final List<String> ccs;
    private final List<Message> messages;
    private final List<Integer> watchers;
    private final JSONObject timeTotals;
    private final List<Att> looseFiles;

    public Ticket(JSONObject json) {
        this.json = json;
        String sid = ModelKt.str(json, "id");
        // A missing id or ticket_number becomes an empty string, never null.
        id = sid != null ? sid : "";
        String sticket_number = ModelKt.str(json, "ticket_number");
        number = sticket_number != null ? sticket_number : "";
        String ssubject = ModelKt.str(json, "subject");
        subject = ssubject != null ? ssubject : "(no subject)";
        String sdescription = ModelKt.str(json, "description");
        description = sdescription != null ? sdescription : "";
        String sstatus = ModelKt.str(json, "status");
        status = sstatus != null ? sstatus : "new";
        String sstatus_label = ModelKt.str(json, "status_label");
        // Labels fall back to the raw code: with neither status nor status_label present, both
        // become "new".
        statusLabel = sstatus_label != null ? sstatus_label : status;
        String spriority = ModelKt.str(json, "priority");
        priority = spriority != null ? spriority : "normal";
        String spriority_label = ModelKt.str(json, "priority_label");
        priorityLabel = spriority_label != null ? spriority_label : priority;
        requesterName  = ModelKt.str(json, "requester_name");
        requesterEmail = ModelKt.str(json, "requester_email");
        assignedId = ModelKt.int_(json, "assigned_user_id");
        String sassigned_name = ModelKt.str(json, "assigned_name");
        // assigned_email is used only when assigned_name is absent; if both are absent the name is
        // null.
        assignedName = sassigned_name != null ? sassigned_name : ModelKt.str(json, "assigned_email");
        teamId     = ModelKt.str(json, "assigned_team_id");
        categoryId = ModelKt.str(json, "category_id");
        deviceId   = ModelKt.int_(json, "device_id");
        JSONObject sdevice = json.optJSONObject("device");
        // The device name is the first present of hostname, name and display_name. With no device
        // object it is null, even when device_id is set.
        if (sdevice != null) {
            String shostname = ModelKt.str(sdevice, "hostname");
            if (shostname == null) {
                String sname = ModelKt.str(sdevice, "name");
                if (sname == null) {
                    String sdisplay_name = ModelKt.str(sdevice, "display_name");
                    shostname = sdisplay_name;
                } else shostname = sname;
            }
            deviceName = shostname;
        } else deviceName = null;

        created = ModelKt.parseTs(ModelKt.str(json, "created_at"));
        updated = ModelKt.parseTs(ModelKt.str(json, "updated_at"));
        String sresolution_due_at = ModelKt.str(json, "resolution_due_at");
        // resolution_due_at wins over due_at; when both are absent, parseTs receives null.
        due     = ModelKt.parseTs(sresolution_due_at != null ? sresolution_due_at : ModelKt.str(json, "due_at"));

        JSONArray arrCc = json.optJSONArray("cc_emails");
        // When cc_emails is absent, the list is the shared EmptyList.INSTANCE rather than a new
        // list.
        List ccsTmp = EmptyList.INSTANCE;
        if (arrCc != null) {
            ArrayList<String> mutableCcs = new ArrayList<>();
            for (int i : RangesKt.until(0, arrCc.length())) { mutableCcs.add(arrCc.optString(i)); }
            ccsTmp = mutableCcs;
        }
        ccs = ccsTmp;

        List<Message> msgs = new ArrayList<>();
        // Every element yielded by ModelKt.objects becomes a Message, kept in array order.
        for (JSONObject messageJson : ModelKt.objects(this.json.optJSONArray("messages"))) { msgs.add(new Message(messageJson)); }
        messages = msgs;

        JSONArray arrWatcher = this.json.optJSONArray("watchers");
        List watchersTmp = EmptyList.INSTANCE;
        if (arrWatcher != null) {
            ArrayList<Integer> mutableWatchers = new ArrayList<>();
            // optInt yields 0 for an element that is not a number, so such an entry shows up as
            // watcher 0.
            for (int i : RangesKt.until(0, arrWatcher.length())) { mutableWatchers.add(arrWatcher.optInt(i)); }
            watchersTmp = mutableWatchers;
        }
        watchers = watchersTmp;
        timeTotals = this.json.optJSONObject("time_totals");

        // Attachments not tied to a message.
        List<Att> loose = new ArrayList<>();
        for (JSONObject j : ModelKt.objects(this.json.optJSONArray("attachments"))) {
            // Attachments with a message_id string are left out of this list.
            if (ModelKt.str(j, "message_id") == null) { loose.add(new Att(j)); }
        }
        looseFiles = loose;
    }

    /**
     * Open means the status is not in ModelKt.getDONE(), so any status outside that collection,
     * including an unknown one, counts as open.
     */
    public boolean getOpen() { return !ModelKt.getDONE().contains(status); }

    // Overdue: still open and past its due time.
    public boolean getOverdue() {
        // Checked against the clock at call time, so a ticket due in one hour turns overdue after
        // that hour without being reparsed. A null due date never makes it overdue.
        return getOpen() && due != null && due.isBefore(Instant.now());
    }

    public String getRequester() {
        // Falls back from name to email to a fixed text, so the result is never null.
        return requesterName != null ? requesterName : (requesterEmail != null ? requesterEmail : "Unknown requester");
    }


    public String getId() { return id; }
    public String getNumber() { return number; }
    public String getSubject() { return subject; }
    public String getDescription() { return description; }
    public String getStatus() { return status; }
    public String getStatusLabel() { return statusLabel; }
    public String getPriority() { return priority; }
    public String getPriorityLabel() { return priorityLabel; }
    public String getRequesterName() { return requesterName; }
    public String getRequesterEmail() { return requesterEmail; }
    public Integer getAssignedId() { return assignedId; }
    public String getAssignedName() { return assignedName; }
    public String getTeamId() { return teamId; }
    public String getCategoryId() { return categoryId; }
    public Integer getDeviceId() { return deviceId; }
    public String getDeviceName() { return deviceName; }
    public Instant getCreated() { return created; }
    public Instant getUpdated() { return updated; }
    public Instant getDue() { return due; }
    public List<String> getCcs() { return ccs; }
    public List<Message> getMessages() { return messages; }
    public List<Integer> getWatchers() { return watchers; }
    public JSONObject getTimeTotals() { return timeTotals; }
    public List<Att> getLooseFiles() { return looseFiles; }
    /**
     * Returns the same JSONObject given to the constructor; changing it does not update the parsed
     * fields.
     */
    public JSONObject getJson() { return json; }
}
