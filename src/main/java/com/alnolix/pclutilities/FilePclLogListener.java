package com.alnolix.pclutilities;

import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Appends each log entry as one line to the file at mPath. Nothing is written while the path is
 * null or after the listener has been removed.
 */
class FilePclLogListener extends PclLog.Listener {
    protected AtomicReference<String> mPath = new AtomicReference<>();

    @Override
    public void onLogEvent(final PclLog.Log log) {
        String path = mPath.get();
        if ((path == null) || mRemoved.get()) {
            return;
        }
        synchronized (this) {
            try (FileWriter writer = new FileWriter(path, true)) {
                writer.write(log.toString() + "\n");
            } catch (IOException e) {
                android.util.Log.w("PCLUTIL_2.20.02", e);
            }
        }
    }
}
