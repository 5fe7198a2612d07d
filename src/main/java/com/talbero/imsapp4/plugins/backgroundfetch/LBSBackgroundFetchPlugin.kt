/*
 * Passes background-transmission signals between native code and JavaScript listeners. onAppPaused
 * emits the enter-background event, and triggerTransmission emits the background-execution event
 * from a coroutine. The two finished methods read the remaining remote-action count and tell
 * JavaScript whether to keep transmitting. The plugin keeps no state apart from the instance
 * created in load.
 */
package com.talbero.imsapp4.plugins.backgroundfetch

import com.getcapacitor.JSObject
import com.getcapacitor.Logger
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@CapacitorPlugin(name = "LBSBackgroundFetch")
class LBSBackgroundFetchPlugin : Plugin() {

    private var implementation: LBSBackgroundFetch? = null

    //Notification Events
    private val EVENT_ENTER_BACKGROUND = "ENTERBACKGROUND"
    /**
     * JavaScript listeners subscribe to these exact event strings.
     */
    private val EVENT_BACKGROUND_PROCESSING = "BACKGROUNDEXECUTION"

    init {
        Logger.info("JBackground Construct LBSBackgroundFetchPlugin")
    }

    override fun load() {
        implementation = LBSBackgroundFetch(activity)
    }

    public fun onAppPaused() {
        Logger.info("JBBackground plugin recieved onAppPaused")
        val result: JSObject = JSObject()
        // The event carries an empty payload. Listeners react only to its name.
        notifyListeners(EVENT_ENTER_BACKGROUND, result)
    }

    @PluginMethod
    fun finishedEnterBackgroundRemoteActionBatchTransmission(call: PluginCall) {
        Logger.info("JBBackground finishedEnterBackgroundRemoteActionBatchTransmission")
        val remainingActions: Int? = call.getInt("remainingRemoteActions")
        // A missing or non-integer count is treated like a nonzero one. For example, 3 returns
        // finished false with furtherExecute true, while 0 returns finished true with no
        // furtherExecute key.
        if ((remainingActions == null || remainingActions != 0)) {
            Logger.info("JBackground BackgroundFetch on android there is no time left after the app is paused to do transmission, we need to go into bgtask instantly")
            val result = JSObject()
            result.put("finished", false)
            result.put("furtherExecute", true)
            call.resolve(result)
        } else {
            Logger.info("JBackground BackgroundFetch no more remote actions to process - finish background transmission")
            val result = JSObject()
            result.put("finished", true)
            call.resolve(result)
        }
    }

    /**
     * Uses the same count rule as the enter-background variant, applied to batches sent during
     * background processing.
     */
    @PluginMethod
    fun finishedBackgroundProcessingRemoteActionBatchTransmission(call: PluginCall) {
        Logger.info("JBBackground finishedEnterBackgroundRemoteActionBatchTransmission")
        val remainingActions: Int? = call.getInt("remainingRemoteActions")
        if ((remainingActions == null || remainingActions != 0)) {
            Logger.info("JBackground BackgroundFetch on android there is no time left after the app is paused to do transmission, we need to go into bgtask instantly")
            val result = JSObject()
            result.put("finished", false)
            result.put("furtherExecute", true)
            call.resolve(result)
        } else {
            Logger.info("JBackground BackgroundFetch no more remote actions to process - finish background transmission")
            val result = JSObject()
            result.put("finished", true)
            call.resolve(result)
        }
    }

    @PluginMethod
    fun triggerTransmission(call: PluginCall) {
        Logger.info("JBackground BackgroundFetch trigger transmission now")
        // The event is emitted asynchronously, so the call may resolve before listeners receive
        // it.
        queueBackgroundTask()
        call.resolve()
    }

    fun queueBackgroundTask() {
        Logger.info("JBackground queue bgTask")
        // GlobalScope runs the block on a default background dispatcher, outside the plugin's
        // lifecycle.
        GlobalScope.launch {
            val result: JSObject = JSObject()
            notifyListeners(EVENT_BACKGROUND_PROCESSING, result)
        }
    }
}
