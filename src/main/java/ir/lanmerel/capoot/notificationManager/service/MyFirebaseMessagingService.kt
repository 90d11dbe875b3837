/*
 * Turns incoming Firebase Cloud Messaging pushes into a local notification that opens
 * SplashActivity. onMessageReceived prefers the notification payload's title and body. It falls
 * back to the data map's "title" and "body" keys, and a data message missing either key shows
 * nothing. sendNotification picks a "navigate" extra from keywords in the text and wraps the
 * intent in a one-shot PendingIntent. On Oreo and later it creates the channel before posting.
 * Every push uses notification ID 0, so each new one replaces the one before.
 */
package ir.lanmerel.capoot.notificationManager.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ir.lanmerel.capoot.R
import ir.lanmerel.capoot.activity.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {


    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d("hdb2", "From: " + remoteMessage.from)


        // A notification whose body is null takes the data branch even if it has a title.
        if (remoteMessage.notification != null && remoteMessage.notification?.body != null) {
            this.sendNotification(remoteMessage.notification!!.title, remoteMessage.notification!!.body)
        } else {
            Log.d("hdb---", "silent")
            val params = remoteMessage.data

            if (params.containsKey("title") && params.containsKey("body"))
                this.sendNotification(params["title"], params["body"])
        }

    }

    override fun onNewToken(token: String) {
    }

    private fun handleNow() {

    }




    private fun sendNotification(title: String?, messageBody: String?) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The title is checked for the order keyword first, then the body, and only then the two
        // keywords that lead to "products". A text matching both sets opens "order", and a text
        // matching none sets no extra.
        if(title.orEmpty().contains("سفارش")){
            intent.putExtra("navigate", "order")
        }else if(messageBody!!.contains("سفارش")){
            intent.putExtra("navigate", "order")
        }else if (title.orEmpty().contains("قیمت") || title.orEmpty().contains("استعلام")) {
            Log.d("hdb---", "products")
            intent.putExtra("navigate", "products")
        }

        // FLAG_IMMUTABLE is only passed from API 23, where the constant exists. FLAG_ONE_SHOT lets
        // the pending intent fire only once; FLAG_UPDATE_CURRENT gives an untapped one this push's extras.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.getActivity(
                this,
                0 /* Request code */,
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        else
            PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)

        // This one ID is used both by the builder and by createChannel, so the notification is
        // posted to the channel created below.
        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = Uri.parse("android.resource://${this.packageName}/2131820544")
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.logo_big)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)


        val notificationManager = getSystemService(android.content.Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = notificationBuilder.build()
        // The sound is also set on the built Notification: before Oreo it plays from there, and
        // from Oreo on the channel's sound is used instead.
        notification.sound = defaultSoundUri

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelId, messageBody, defaultSoundUri, notificationManager)
        }
        notificationManager.notify(0 /* ID of notification */, notification)
    }

    /**
     * Calling this again with an existing ID keeps the first sound and importance but updates the
     * description, so it ends up as the latest message body.
     */
    private fun createChannel(channelId: String, messageBody: String?, defaultSoundUri: Uri, notificationManager: NotificationManager) {
        val name = getString(R.string.app_name)
        val mChannel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
        val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        mChannel.description = messageBody
        mChannel.enableLights(true)
        mChannel.enableVibration(true)
        mChannel.setSound(defaultSoundUri, attributes)
        notificationManager.createNotificationChannel(mChannel)
    }

}
