package com.alnolix.pclutilities;

import java.util.Date;

/**
 * Holds the logging switch and the single listener. While logging is on, each entry goes to
 * logcat (the level values are logcat priorities) and to the listener.
 */
class PclLogManager {
    private static volatile boolean sLog = false;
    private static volatile PclLog.Listener sListener = null;

    static boolean isLog() {
        return sLog;
    }

    static void setLog(boolean log) {
        sLog = log;
    }

    static PclLog.Listener getLogListener() {
        return sListener;
    }

    /** The replaced listener is told it is removed, the new one that it is loaded. */
    static synchronized void setLogListener(PclLog.Listener listener) {
        if (sListener != null) {
            sListener.remove();
        }
        sListener = listener;
        if (listener != null) {
            listener.load();
        }
    }

    static void log(PclLog.Level level, String tag, String msg, Date date) {
        android.util.Log.println(level.getValue(), tag, msg);
        PclLog.Listener listener = sListener;
        if (listener != null) {
            try {
                listener.onLogEvent(new PclLog.Log(tag, date, level, msg));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
