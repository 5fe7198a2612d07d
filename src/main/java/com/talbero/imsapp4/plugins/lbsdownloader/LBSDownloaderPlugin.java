/*
 * Capacitor plugin that queues a file download with the Android DownloadManager into the app's
 * external Documents folder under directory/name, and resolves the call with the download id.
 * queueDownload checks permissions, which only matter below API 29. It then calls addDownload
 * directly, or defers to downloadPermsCallback after the user answers the prompt. addDownload
 * lazily registers the shared onComplete receiver once, tracked by receiverRegistered, and
 * handleOnDestroy removes it. When the system broadcasts completion, onComplete looks the id up
 * and emits a DownloadFinished or DownloadError event to JavaScript listeners.
 */
package com.talbero.imsapp4.plugins.lbsdownloader;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.getcapacitor.JSObject;
import com.getcapacitor.PermissionState;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.getcapacitor.annotation.Permission;
import com.getcapacitor.annotation.PermissionCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@CapacitorPlugin(name = "LBSDownloader",
        permissions = {
                @Permission(
                        alias = "preQStorage",
                        strings = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }
                )
        })
public class LBSDownloaderPlugin extends Plugin {

    // Each value is an event name that JavaScript listeners subscribe to; notifyListeners is
    // called with getValue().
    public enum Events {
        DownloadUpdate("CAPDownloaderDownloadUpdate"),
        DownloadFinished("CAPDownloaderDownloadFinished"),
        DownloadError("CAPDownloaderDownloadError");

        private String value;

        Events(String value) {
            this.value = value;
        }

        public String getValue() {
            return this.value;
        }
    }

    // Set by the first addDownload and cleared on destroy, so the one onComplete receiver is
    // registered once per plugin instance, however many downloads are queued.
    private boolean receiverRegistered = false;

    @Override
    protected void handleOnDestroy() {
        // Guarded because unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        if (receiverRegistered) {
            getContext().unregisterReceiver(onComplete);
            receiverRegistered = false;
        }
        super.handleOnDestroy();
    }

    @PluginMethod
    public void queueDownload(PluginCall call) {
        // When permissions are missing, the call is kept by requestPermissionForAliases and passed
        // to downloadPermsCallback once the user answers.
        if(!hasPermissions()) {
            requestPermissionForAliases(getRequiredPermissionsAliases().toArray(new String[0]), call, "downloadPermsCallback");
        }
        else {
            addDownload(call);
        }
    }

    private boolean hasPermissions() {
        // From API 29 the alias list is empty, so the loop never runs and the method returns true.
        for (String permission : getRequiredPermissionsAliases()) {
            PermissionState p = getPermissionState(permission);
            if (p != PermissionState.GRANTED) {
                Log.e(getClass().getName(), "Permission " + permission + "is not granted " + p.toString());
                return false;
            }
        }
        return true;
    }

    private List<String> getRequiredPermissionsAliases() {
        List<String> aliases = new ArrayList<>();
        // Below API 29, both storage permissions are requested under the single preQStorage alias.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            aliases.add("preQStorage");
        }
        return aliases;
    }

    @PermissionCallback
    private void downloadPermsCallback(PluginCall call) {
        if(hasPermissions()) {
            addDownload(call);
        }
        else {
            String missingPermissions = "";
            // Collects each alias that is not granted, for example "preQStorage;", into the
            // rejection text.
            for (String permission : getRequiredPermissionsAliases()) {
                PermissionState p = getPermissionState(permission);
                if (p != PermissionState.GRANTED) {
                    missingPermissions = missingPermissions +  permission + ";";
                }
            }
            call.reject("Permission is required to start background download: " + missingPermissions);
        }
    }

    private void addDownload(PluginCall call) {

        final DownloadManager dm = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);


        // Register the BroadcastReceiver to the current context once; it is unregistered on destroy
        if(!receiverRegistered) {
            // The flags overload exists from API 33. RECEIVER_EXPORTED lets the completion
            // broadcast, which is sent by the system download service, reach this receiver.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getContext().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_EXPORTED);
            }
            else {
                getContext().registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            }
            // The receiver is registered before the arguments are checked, so a rejected call
            // still leaves it in place.
            receiverRegistered = true;
        }

        String url = call.getString("address", null);
        Log.i(getClass().getName(), "download file from " + url);
        if(url == null) {
            Log.e(getClass().getName(), "URL is needed to fetch");
            call.reject("Downloader: URL is needed to fetch");
            return;
        }

        Uri uri;
        try {
            uri = Uri.parse(url);
        } catch (java.lang.NullPointerException e) {
            Log.e(getClass().getName(), url + " is not a valid url");
            call.reject("Downloader: " + url + " is not a valid url");
            return;
        }

        // directory is not checked on its own; only the combined path below is validated.
        String directory = call.getString("directory", null);
        Log.i(getClass().getName(), "Found directory " + directory);

        String name = call.getString("name", null);
        if(name == null) {
            Log.e(getClass().getName(), "Filename is needed");
            call.reject("Downloader: Filename is needed");
            return;
        }
        try {
            // Encoding turns separators and spaces into %2F and +, so "a b/c.pdf" becomes
            // "a+b%2Fc.pdf" and the name cannot reach into another folder. Only directory can add
            // subfolders.
            name = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(getClass().getName(), "Filename " + name + " cannot be url encoded");
            call.reject("Downloader: Filename " + name + " cannot be url encoded");
            return;
        }
        Log.i(getClass().getName(), "Found name " + name);

        String subPath = directory + "/" + name;
        File documentsDir = getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        // If the external Documents folder is unavailable (null), the containment check is skipped
        // and the request is still built.
        if (documentsDir != null && !isInsideFolder(documentsDir, subPath)) {
            Log.e(getClass().getName(), "Directory " + directory + " is not within the documents folder");
            call.reject("Downloader: Directory " + directory + " is not within the documents folder");
            return;
        }

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Either mobile or Wi-Fi may carry the download.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        // Together with the next line, this gives no notification and no Downloads UI entry; the
        // only sign of completion is the broadcast handled by onComplete.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setVisibleInDownloadsUi(false);
        // The file is saved at the app's external files dir, then Documents/<directory>/<encoded
        // name>, which is the same path checked above.
        request.setDestinationInExternalFilesDir(getContext(), Environment.DIRECTORY_DOCUMENTS, subPath);

        // Missing headers default to an empty object, in which case no headers are added.
        JSONObject headers = call.getObject("headers", new JSObject());
        // Only header names are logged, values may hold credentials
        Log.i(getClass().getName(), "Found Headers " + headers.names());
        Iterator<String> keys = headers.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();
                // A JSONException stops adding the remaining headers, but the download is still
                // queued with the headers added so far.
                request.addRequestHeader(key, headers.getString(key));
            }
        }
        catch(JSONException e) {
            Log.e(getClass().getName(), "JSON Exception while parsing headers: " + e.getLocalizedMessage());
        }

        // queue download
        Long downloadKey = dm.enqueue(request);

        Log.i(getClass().getName(), "Start download for file " + url + " with download key " + downloadKey);

        // downloadKey is the DownloadManager id; completion events carry the same value so
        // JavaScript can match them.
        JSObject ret = new JSObject();
        ret.put("downloadKey", downloadKey);
        call.resolve(ret);
    }

    // Canonical paths resolve .. and symlinks: with base /d/Documents, "../x/f" becomes /d/x/f and
    // is rejected. The separator is appended so /d/Documents2/f fails the prefix test, and a path
    // equal to base itself also fails.
    private static boolean isInsideFolder(File base, String relativePath) {
        try {
            String basePath = base.getCanonicalPath();
            String targetPath = new File(base, relativePath).getCanonicalPath();
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            // A path that cannot be resolved counts as outside, so addDownload rejects the call.
            return false;
        }
    }

    // Turns each DownloadManager completion broadcast into one listener event, or none, depending
    // on the status found for its id.
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // get the reference of the finished job.
            Long referenceId = intent.getExtras().getLong(DownloadManager.EXTRA_DOWNLOAD_ID);
            Log.i(getClass().getName(), "Download finished for " + referenceId);

            JSObject ret = new JSObject();
            ret.put("downloadKey", referenceId);

            DownloadManager dm = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            // Queries only this id. A null cursor, or an empty one such as for a download already
            // removed, ends in a DownloadError event with a message.
            Cursor cur = dm.query(new DownloadManager.Query().setFilterById(referenceId));
            if(cur == null) {
                ret.put("message", "Downloader: file url is nil");
                notifyListeners(Events.DownloadError.getValue(), ret);
                return;
            }
            if(!cur.moveToFirst()) {
                cur.close();
                ret.put("message", "Downloader: download not found");
                notifyListeners(Events.DownloadError.getValue(), ret);
                return;
            }

            // get the status of the download
            int status = cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_STATUS));
            Log.d(getClass().getName(), "Download status: " + status);

            // For a failed download, the reason value becomes the error code in the message.
            int reason = cur.getInt(cur.getColumnIndex(DownloadManager.COLUMN_REASON));
            Log.d(getClass().getName(), "Download reason: " + reason);

            String localUri = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            Log.d(getClass().getName(), "Download local uri: " + localUri);
            // Closed once all three columns are read, before any listener is notified.
            cur.close();

            // Only failed and successful statuses produce an event; any other status read here
            // sends nothing.
            if (status == DownloadManager.STATUS_FAILED) {
                // Download failed
                ret.put("message", "Downloader: Download failed with error code: " + reason);
                notifyListeners(Events.DownloadError.getValue(), ret);
            }
            else if(status == DownloadManager.STATUS_SUCCESSFUL) {
                // Download finished
                ret.put("url", localUri);
                // url holds the local URI string from the cursor, which can be null.
                notifyListeners(Events.DownloadFinished.getValue(), ret);
            }
        }
    };
}
