/*
 * The notification channel that push alerts are posted on.
 */
package com.norbetra.ticketing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

object Alerts {
  const val CHANNEL = "tickets"

  fun channel(context: Context) {
    val channel = NotificationChannel(CHANNEL, "Ticket updates", NotificationManager.IMPORTANCE_DEFAULT)
    channel.description = "New tickets, replies and assignments"
    context.getSystemService(NotificationManager::class.java)!!.createNotificationChannel(channel)
  }
}
