/*
 * Posts ticket notifications with the unread count as their number, and keeps that count (prefs
 * icon_badge/count) for pushes that don't carry one.
 */
package com.norbetra.ticketing

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object IconBadge {
  private fun prefs(context: Context) = context.getSharedPreferences("icon_badge", Context.MODE_PRIVATE)

  fun show(context: Context, count: Int, title: String, body: String, channel: String, intent: Intent) {
    prefs(context).edit().putInt("count", count).apply()
    val id = (intent.getStringExtra("ticket") ?: "").hashCode()
    val tap = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    val n = Notification.Builder(context, channel)
      .setSmallIcon(R.drawable.ic_stat_ticket)
      .setContentTitle(title)
      .setContentText(body)
      .setNumber(count)
      .setContentIntent(tap)
      .setAutoCancel(true)
      .build()
    context.getSystemService(NotificationManager::class.java)!!.notify(id, n)
  }

  /** After the alerts are cleared: no count, no notifications. */
  fun clear(context: Context) {
    prefs(context).edit().putInt("count", 0).apply()
    context.getSystemService(NotificationManager::class.java)!!.cancelAll()
  }
}
