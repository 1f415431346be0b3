/*
 * Keeps the signed-in session and user settings in one private SharedPreferences file, each value
 * under its own short key. Only the bearer token passes through Sealed: setToken seals it before
 * writing and getToken opens it after reading. A stored blob that can no longer be opened
 * therefore reads back as null, the same as signed out. Every setter writes with apply, which
 * returns before the write reaches disk.
 */
package com.norbetra.ticketing;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/** Persisted session + preferences. The bearer token is sealed at rest. */
public final class Store {
    public static final int $stable = 8;
    private final SharedPreferences prefs;

    public Store(Context context) {
        // The application context is used so that a Store built from an activity or service does
        // not hold on to that component.
        prefs = context.getApplicationContext()
                .getSharedPreferences("ticketing", Context.MODE_PRIVATE);
    }

    /** null = signed out. */
    public String getToken() {
        String sealed = prefs.getString("token", null);
        return sealed == null ? null : Sealed.INSTANCE.open(sealed);
    }
    public void setToken(String v) {
        SharedPreferences.Editor e = prefs.edit();
        // Null removes the entry, which getToken then reports as signed out.
        if (v == null) e.remove("token"); else e.putString("token", Sealed.INSTANCE.seal(v));
        e.apply();
    }

    public String getEmail() { return prefs.getString("email", null); }
    public void setEmail(String v) { prefs.edit().putString("email", v).apply(); }

    public int getUserId() { return prefs.getInt("uid", 0); }
    public void setUserId(int v) { prefs.edit().putInt("uid", v).apply(); }

    public int getWorkspaceId() { return prefs.getInt("ws", 0); }
    public void setWorkspaceId(int v) { prefs.edit().putInt("ws", v).apply(); }

    public String getLastSeen() { return prefs.getString("last_seen", null); }
    public void setLastSeen(String v) { prefs.edit().putString("last_seen", v).apply(); }

    /**
     * Defaults to true, so alerts stay on until the user turns them off.
     */
    public boolean getAlerts() { return prefs.getBoolean("alerts", true); }
    public void setAlerts(boolean v) { prefs.edit().putBoolean("alerts", v).apply(); }

    /** Device push token. */
    public String getPushToken() { return prefs.getString("push", null); }
    public void setPushToken(String v) { prefs.edit().putString("push", v).apply(); }

    /** Push config as raw JSON. */
    public String getPushConfig() { return prefs.getString("push_cfg", null); }
    public void setPushConfig(String v) { prefs.edit().putString("push_cfg", v).apply(); }

    /** "enabled" from the saved push config; false when absent or malformed. */
    public boolean getPushOn() {
        try {
            String cfg = getPushConfig();
            // A missing config parses as an empty object, where optBoolean gives false; unparsable
            // JSON throws and is caught below.
            JSONObject config = new JSONObject(cfg != null ? cfg : "{}");
            return config.optBoolean("enabled");
        } catch (Throwable t) { return false; }
    }

    /**
     * Clears only the token; email, ids, alerts and push settings stay stored.
     */
    public void signOut() { prefs.edit().remove("token").apply(); }
}
