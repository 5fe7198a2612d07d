/*
 * Turns a file log listener into a capture of the system log. On the first log event after a path
 * is available, it starts one logcat process that writes to that file; the record passed in is not
 * written here. The process keeps running until remove destroys it, after which a later event can
 * start a new one.
 */
package com.alnolix.pclutilities;

class LogcatPclLogListener extends FilePclLogListener {
    /**
     * Non-null while a logcat process started by onLogEvent is alive, which keeps later events
     * from starting a second one.
     */
    private Process mLogcatProcess = null;

    @Override
    public void onLogEvent(final PclLog.Log log) {
        if ((mLogcatProcess == null) && (mPath.get() != null)) {
            // The option string starts with a space, so trim is needed before splitting on spaces,
            // or the first token would be empty. After logcat -f path, the command lists tag:V
            // filters for the named tags, and *:E keeps only errors from all other tags.
            try {
                // -r Rotate log every kbytes. Requires -f option
                // -n Sets max number of rotated logs to <count>
                mLogcatProcess = Runtime.getRuntime().exec(prepend(
                        new String[] {"logcat", "-f", mPath.get()}, (""
                        + " -n 2 -r 1048576"
                        + " " + "PCLUTIL_2.20.02" + ":V"              // Pcl utilities function
                        + " " + "PCLUTIL_2.20.02" + ":V"              // Pcl utilities function
                        + " " + "PCLNET_2.20.02" + ":V"               // Pcl utilities function
                        + " " + "PCLSERVICE-C_2.20.02" + ":V"         // Pcl service function (c)
                        + " " + "Cp21xxSerialDriver" + ":V"
                        + " " + "FtdiSerialDriver" + ":V"
                        + " " + "ProlificSerialDriver" + ":V"
                        + " " + "SerialInputOutputManager" + ":V"
                        + " " + "SerialPort" + ":V"
                        + " " + "CdcAcmSerialDriver" + ":V"
                        + " " + "PCL_FILE_SHARING" + ":V"
                        + " " + "PCLUTIL_2.20.02" + "_BitmapConvertor:V"
                        // Pcl Test Java
                        + " " + "PCLTESTAPP" + ":V"
                        // Pcl File Sharing Sample
                        + " " + "PCL_FILE_SHARING_SAMPLE" + ":V"
                        // Pcl Auto App
                        + " " + "PCL_AUTO_TEST_APP" + ":V"
                        + " " + "SPICE" + ":V"
                        + " " + "*:E"
                ).trim().split(" ")));
            } catch (Exception e) {
                // Any launch failure, such as an I/O error from exec, surfaces as a
                // SecurityException carrying only the original message.
                throw new SecurityException(e.getMessage());
            }
        }
    }

    @Override
    void remove() {
        super.remove();
        if (mLogcatProcess != null) {
            mLogcatProcess.destroy();
            mLogcatProcess = null;
        }
    }

    /**
     * Builds a new array with head first, then tail; neither input is changed.
     */
    private static String[] prepend(String[] head, String[] tail) {
        String[] all = new String[head.length + tail.length];
        System.arraycopy(head, 0, all, 0, head.length);
        System.arraycopy(tail, 0, all, head.length, tail.length);
        return all;
    }
}
