/*
 * Stores a title and message sent from JavaScript and, when the host activity asks, posts one
 * local notification with them. setupTerminateNotification has to run first. Until both values are
 * set, sendTerminateNotification only logs. The channel is created on every send before posting.
 * Because the notification ID is fixed, a later post replaces an earlier one instead of stacking.
 */
package com.talbero.imsapp4

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import com.getcapacitor.Logger
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import com.talbero.imsapp4.official.R

@CapacitorPlugin(name = "TerminateNotification")
class TerminateNotificationPlugin : Plugin() {

    /**
     * Stays null until setupTerminateNotification runs, and is also null if the call left out the
     * key, which blocks sending.
     */
    var title: String? = null
    var message: String? = null

    @PluginMethod
    fun setupTerminateNotification(call: PluginCall) {
        title = call.getString("title")
        message = call.getString("message")
        call.resolve()
    }

    fun sendTerminateNotification() {
        Logger.info("TerminateNotificationPlugin sendTerminateNotification")
        if (title != null && message != null) {
            val notificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Creating a channel whose ID already exists does not add a second channel, so doing
            // this on every send keeps a single channel.
            val channel =
                    NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)

            val notification =
                    NotificationCompat.Builder(context, CHANNEL_ID)
                            .setContentTitle(title)
                            .setContentText(message)
                            .setSmallIcon(R.drawable.notification_icon)
                            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                            .setAutoCancel(true)
                            .build()

            // With the fixed ID 18263, a second send replaces the notification already shown
            // instead of adding another.
            notificationManager.notify(NOTIFICATION_ID, notification)

        } else {
            Logger.info("TerminateNotificationPlugin cannot send TerminateNotification without title or message")
        }
    }

    companion object {
        private const val CHANNEL_ID = "terminationnotification_channel"
        private const val CHANNEL_NAME = "IMS.app"
        private const val NOTIFICATION_ID = 18263
    }
}
