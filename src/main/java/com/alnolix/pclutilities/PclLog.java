/*
 * Static front end for the library's logging: each v, d, i, w and e call becomes a level, tag,
 * message and timestamp handed to PclLogManager, but only while its logging switch is on.
 * addListener installs a listener and turns that switch on. Log is the record whose getMessage and
 * toString produce one single-line entry, and Level ties each level to an android.util.Log
 * priority.
 */
package com.alnolix.pclutilities;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

public class PclLog {
    static final String EXCEPTION_KEY = "Exception";
    static final String EXCEPTION_TAG = " - Internal:";

    private static void sendLog(final Level level, final String tag, final String format, final Object... args) {
        if (PclLogManager.isLog()) {
            // The timestamp is taken here, at call time, and travels with the record.
            Date date = Calendar.getInstance().getTime();
            // The text is a format pattern only when arguments are given, so a stack trace or
            // message holding a percent sign is logged as it is.
            String message = args.length == 0 ? format : String.format(format, args);
            PclLogManager.log(level, tag, message, date);
        }
    }

    /**
     * The overloads taking an Exception log its full stack trace as the message with no arguments,
     * so the trace is never treated as a format pattern.
     */
    public static void v(final String tag, final Exception exception) {
        sendLog(Level.VRB, tag, android.util.Log.getStackTraceString(exception));
    }

    public static void v(final String tag, final String format, final Object... args) {
        sendLog(Level.VRB, tag, format, args);
    }

    public static void d(final String tag, final Exception exception) {
        sendLog(Level.DBG, tag, android.util.Log.getStackTraceString(exception));
    }

    public static void d(final String tag, final String format, final Object... args) {
        sendLog(Level.DBG, tag, format, args);
    }

    public static void i(final String tag, final Exception exception) {
        sendLog(Level.INF, tag, android.util.Log.getStackTraceString(exception));
    }

    public static void i(final String tag, final String format, final Object... args) {
        sendLog(Level.INF, tag, format, args);
    }

    public static void w(final String tag, final Exception exception) {
        sendLog(Level.WRN, tag, android.util.Log.getStackTraceString(exception));
    }

    public static void w(final String tag, final String format, final Object... args) {
        sendLog(Level.WRN, tag, format, args);
    }

    public static void e(final String tag, final Exception exception) {
        sendLog(Level.ERR, tag, android.util.Log.getStackTraceString(exception));
    }

    public static void e(final String tag, final String format, final Object... args) {
        sendLog(Level.ERR, tag, format, args);
    }

    /**
     * The id is an android.util.Log priority mapped through Level.getLevel, and the bytes are
     * decoded with the platform default charset.
     */
    public static void logMessage(int id, final String tag, final byte[] message) {
        sendLog(Level.getLevel(id), tag, new String(message));
    }

    public static void addListener(final PclLog.Listener listener) {
        PclLogManager.setLogListener(listener);
        PclLogManager.setLog(true);
    }

    /**
     * Clears the listener only when it is the one installed, so removing a stale listener leaves
     * the current one in place; logging stays switched on.
     */
    public static void removeListener(final PclLog.Listener listener) {
        if (PclLogManager.getLogListener() == listener) {
            PclLogManager.setLogListener(null);
        }
    }

    /**
     * Values are the android.util.Log priorities VERBOSE to ERROR.
     */
    public enum Level {
        VRB(android.util.Log.VERBOSE),
        DBG(android.util.Log.DEBUG),
        INF(android.util.Log.INFO),
        WRN(android.util.Log.WARN),
        ERR(android.util.Log.ERROR);

        private final int mValue;

        Level(final int level) {
            this.mValue = level;
        }

        /**
         * Linear search over the five levels; any value without a match, such as 0, falls back to
         * VRB rather than failing.
         */
        static Level getLevel(final int value) {
            for (Level level : Level.values()) {
                if (level.getValue() == value)
                    return level;
            }

            return Level.VRB;
        }

        int getValue() {
            return mValue;
        }
    }

    /**
     * Subclasses can read mRemoved to tell whether remove has been called since the last load.
     */
    abstract public static class Listener {
        protected AtomicBoolean mRemoved = new AtomicBoolean(false);

        void load() {
            mRemoved.set(false);
        }

        void remove() {
            mRemoved.set(true);
        }

        abstract public void onLogEvent(final Log log) throws InterruptedException;
    }

    public static class Log implements Serializable {
        /**
         * Each record has its own formatter; the pattern holds month and day but no year.
         */
        private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS");
        String mTag;
        Date mDate;
        Level mLevel;
        String mMessage;

        public Log(final String tag, final Date date, final Level level, final String message) {
            mLevel = level;
            mDate = date;
            mMessage = message;
            mTag = tag;
        }

        /**
         * Returns the message on one line by turning each CRLF into a space. Below ERR it also
         * rewrites the word Exception, so a WRN message "IOException: closed" becomes "IO -
         * Internal:: closed".
         */
        public String getMessage() {
            String message = mMessage.replace("\r\n", " ");
            if (mLevel.getValue() < Level.ERR.getValue())
                message = message.replace(EXCEPTION_KEY, EXCEPTION_TAG);
            return message;
        }

        @Override
        public String toString() {
            // Joins the formatted date, level name, tag and cleaned message with single spaces;
            // the digits in %1s to %4s are minimum widths, so the three-letter level name is never
            // padded.
            return String.format("%1s %2s %3s %4s", mSimpleDateFormat.format(mDate), mLevel.name(), mTag, getMessage());
        }

        public Date getDate() {
            return mDate;
        }

        public Level getLevel() {
            return mLevel;
        }

        public String getTag() {
            return mTag;
        }
    }
}
