/*
 * Hosts the Capacitor bridge and connects activity lifecycle events to plugins. onCreate registers
 * the terminate-notification plugin, fixes the web view's text scaling and asks the peripherals
 * plugin to initialise its terminal. onPause tells the background-fetch plugin that the app went
 * to the background. onDestroy posts the terminate notification, then holds the thread for three
 * seconds before the normal teardown runs.
 */
package com.talbero.imsapp4

import android.os.Bundle
import android.webkit.WebSettings
import com.getcapacitor.BridgeActivity
import com.getcapacitor.Logger
import com.talbero.imsapp4.lbsperipherals.LBSPeripheralsPlugin
import com.talbero.imsapp4.plugins.backgroundfetch.LBSBackgroundFetchPlugin

class MainActivity : BridgeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so the bridge built there includes it; otherwise
        // getPlugin("TerminateNotification") in onDestroy would find nothing.
        this.registerPlugin(TerminateNotificationPlugin::class.java)
        super.onCreate(savedInstanceState)
        val settings: WebSettings = bridge.webView.settings
        // Pins web text at 100% so the system font-size setting does not rescale the page.
        settings.textZoom = 100
        settings.setSupportZoom(false)

        Logger.info("SIXPaymentAPI: onCreate called in MainActivity")
        val peripheralPlugin = bridge.getPlugin("LBSPeripherals")
        if (peripheralPlugin != null){
            Logger.info("SIXPaymentAPI: onCreate plugin found")
            // The cast assumes the plugin registered as "LBSPeripherals" is an
            // LBSPeripheralsPlugin; any other class would throw ClassCastException here.
            val plugin = peripheralPlugin.getInstance() as LBSPeripheralsPlugin
            plugin.initTerminal()
        }
    }

    override fun onPause() {
        super.onPause()
        Logger.info("JBackground onPause called")
        val fetchPlugin = bridge.getPlugin("LBSBackgroundFetch")
        if (fetchPlugin != null){
            val plugin = fetchPlugin.getInstance() as LBSBackgroundFetchPlugin
            Logger.info("JBackground found FetchPlugin " + plugin)
            plugin.onAppPaused()
        }
    }

    override fun onDestroy() {
        val plugin = bridge.getPlugin("TerminateNotification")
        if (plugin != null) {
            val notificationPlugin = plugin.getInstance() as TerminateNotificationPlugin
            notificationPlugin.sendTerminateNotification()
        }

        // Runs after the notification is posted and before super.onDestroy, so the bridge and
        // context are still alive while the post happens.
        Thread.sleep(3000)
        super.onDestroy()

    }
}
