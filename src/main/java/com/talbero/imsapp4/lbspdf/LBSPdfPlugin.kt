/*
 * Exposes two calls to the web layer. viewPdf opens a PDF from the app's external files area in
 * another app, optionally limited to one named viewer package. openStorePage opens a store
 * listing, preferring the Play Store app and falling back to the web page. viewPdf builds the path
 * under Documents/<customFolder>, wraps the file in a FileProvider content URI with URI grants,
 * and launches a chooser. Failures reject with fixed code strings rather than readable messages.
 */
package com.talbero.imsapp4.lbspdf

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.getcapacitor.Logger
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import java.io.File

@CapacitorPlugin(name = "LBSPdf")
class LBSPdfPlugin : Plugin() {
    @PluginMethod
    fun viewPdf(call: PluginCall) {
        // pdfPath and title are required. A missing one rejects the call, and the elvis return
        // leaves the method right away.
        val pdfPath = call.getString("pdfPath") ?: return call.reject("No pdfPath provided")
        val title = call.getString("title") ?: return call.reject("No title provided")
        val backLabel = call.getString("backLabel") ?: ""
        val customFolder = call.getString("customFolder") ?: "extfiles"
        val packageName = call.getString("packageName")

        Logger.info("LBSPdfPlugin called with: $pdfPath - $title - $backLabel - $packageName - $customFolder")

        val appContext = this.bridge.activity.applicationContext
        val appPackageName = this.bridge.activity.packageName

        // For example, customFolder "extfiles" and pdfPath "a/b.pdf" give <external files
        // dir>/Documents/extfiles/a/b.pdf. Because pdfPath is appended as is, it may include
        // subfolders.
        val pdfDirectory = appContext.getExternalFilesDir(null).toString() + "/Documents/$customFolder/"
        val file = File(pdfDirectory + pdfPath)

        // isFile is false both for a missing path and for a directory, so either case rejects.
        if (!file.isFile) {
            call.reject("extfilelocalfilenotfoundorvalid")
            return
        }

        val isFile = file.isFile
        Logger.info("LBSPdfPlugin pdfpath: $pdfDirectory$pdfPath - file: $file - $isFile")

        // The authority "<package>.fileprovider" must match a provider in the manifest whose paths
        // cover this folder; otherwise getUriForFile throws IllegalArgumentException.
        val uri = FileProvider.getUriForFile(appContext, "$appPackageName.fileprovider", file)

        val intent = Intent(Intent.ACTION_VIEW).apply {
            // This assignment sets the read grant, and the addFlags below ORs in the other grants
            // and NO_HISTORY on top of it.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            setDataAndType(uri, "application/pdf")
            putExtra(MediaStore.EXTRA_OUTPUT, uri)
            putExtra(Intent.EXTRA_STREAM, uri)
            addFlags(
                Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PREFIX_URI_PERMISSION or
                        Intent.FLAG_ACTIVITY_NO_HISTORY
            )
        }

        // Without packageName no filtering happens, and the chooser offers every app that can show
        // PDFs.
        if (packageName != null) {
            // API 33 added the ResolveInfoFlags overload; older releases take the plain int flags.
            val resInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
                )
            } else {
                context.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_ALL
                )
            }
            Logger.info("LBSPdfPlugin eligible pdf apps: " + resInfos.size)

            var found = false
            // The loop runs through all matches. setPackage pins the intent to the requested app,
            // so only that app can be chosen.
            for (resolveInfo in resInfos) {
                Logger.info("LBSPdfPlugin found app for pdf: " + resolveInfo.activityInfo.applicationInfo.packageName)
                if (resolveInfo.activityInfo.applicationInfo.packageName == packageName) {
                    intent.setPackage(packageName)
                    found = true
                }
            }

            // Rejects when no activity that can handle the intent belongs to the requested
            // package.
            if (!found) {
                call.reject("externalviewernotinstalled")
                return
            }
        }

        val chooserIntent = Intent.createChooser(intent, title)
        context.startActivity(chooserIntent)
        // Resolves as soon as the chooser starts; it does not wait for the viewer or the user's
        // choice.
        call.resolve()
    }

    @PluginMethod
    fun openStorePage(call: PluginCall) {
        val packageName = call.getString("packageName")

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))

        val resInfos = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.queryIntentActivities(
                intent,
                PackageManager.ResolveInfoFlags.of(0L)
            )
        } else {
            context.packageManager.queryIntentActivities(
                intent,
                0
            )
        }

        for (resInfo in resInfos) {
            if (resInfo.activityInfo.applicationInfo.packageName == "com.android.vending") {
                val activityInfo = resInfo.activityInfo
                val componentName = ComponentName(
                    activityInfo.applicationInfo.packageName,
                    activityInfo.name
                )
                // NEW_TASK starts the store in its own task, and CLEAR_TOP with
                // RESET_TASK_IF_NEEDED bring an already open store task back to this listing.
                intent.apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    component = componentName
                }
                context.startActivity(intent)
                call.resolve()
                return
            }
        }

        // Used when the Play Store app is not among the handlers. The listing opens in whichever
        // app handles https links.
        val fallbackIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
        )
        context.startActivity(fallbackIntent)
        call.resolve()
    }
}
