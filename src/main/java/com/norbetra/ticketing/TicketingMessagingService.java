/*
 * Receives push messages and push token refreshes. A refreshed push token is always saved, but it
 * is registered through Push only while a session token exists. An incoming message is turned into
 * a string map and dropped when signed out or when alerts are off. Otherwise it is shown through
 * IconBadge with an unread count, a title, a body and an intent that opens MainActivity with the
 * ticket id.
 */
package com.norbetra.ticketing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import androidx.collection.ArrayMap;
import kotlin.text.StringsKt;
import unnamed.PushMessage;

/** Handles incoming pushes (ticket_id / unread / title / body) and push token refreshes. */
public final class TicketingMessagingService extends FirebaseMessagingService {
    public static final int $stable = 8;
    @Override public void onNewToken(String token) {
        Store store = new Store(this);
        store.setPushToken(token);
        if (store.getToken() != null) {
            Push.INSTANCE.register(this, new Api(store));
        }
    }

    @Override public void onMessageReceived(RemoteMessage remote) {
        PushMessage message = new PushMessage(remote);
        // Build the data map once from the bundle, skipping the transport's own keys.
        if (message.data == null) {
            BaseBundle bundle = message.bundle;
            ArrayMap extracted = new ArrayMap(0);
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from")
                            && !key.equals("message_type") && !key.equals("collapse_key")) {
                        extracted.put(key, (String) value);
                    }
                }
            }
            message.data = extracted;
        }
        // Works on a copy, so the map stored on the message is not altered here.
        Map<String, String> data = new HashMap<>(message.data);
        Store store = new Store(this);
        if (store.getToken() == null || !store.getAlerts()) return;
        int unread;
        String u = data.get("unread");
        // When the server omits the count, bump the last stored badge count.
        if (u != null && StringsKt.toIntOrNull(u) != null) { unread = StringsKt.toIntOrNull(u); } else {
            SharedPreferences icon = getSharedPreferences("icon_badge", MODE_PRIVATE);
            int lastWritten = icon.getInt("count", 0);
            unread = lastWritten + 1;
        }
        // A missing ticket_id puts a null extra.
        Intent target = new Intent(this, MainActivity.class).putExtra("ticket", data.get("ticket_id"));
        String title = data.get("title");
        String body = data.get("body");
        IconBadge.INSTANCE.show(this, unread, title != null ? title : "Ticket update", body != null ? body : "", "tickets", target);
    }
}
