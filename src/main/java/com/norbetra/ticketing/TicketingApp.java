/*
 * On every process start, creates the notification channel first and then restores the saved push
 * setup.
 */
package com.norbetra.ticketing;

import android.app.Application;

/** App entry. Creates the notification channel and restores the saved push setup. */
public final class TicketingApp extends Application {
    public static final int $stable = 8;
    @Override public void onCreate() {
        super.onCreate();
        Alerts.INSTANCE.channel(this);
        Push.INSTANCE.initFromSaved(this);
    }
}
