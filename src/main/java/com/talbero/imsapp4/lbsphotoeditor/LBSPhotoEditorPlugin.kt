/*
 * Opens an image stored under the app's files directory in the Google Photos edit screen and
 * reports the outcome to JavaScript. startPhotoEdit resolves and checks the path, wraps the file
 * in a FileProvider content URI and launches an EDIT intent through the launcher that load
 * registers. The pending call and its path wait in fields until the result callback resolves or
 * rejects the call. Each outcome, including a failed launch, clears both fields and turns off
 * keep-alive.
 */
package com.talbero.imsapp4.lbsphotoeditor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.getcapacitor.JSObject
import com.getcapacitor.Logger
import com.getcapacitor.Plugin
import com.getcapacitor.PluginCall
import com.getcapacitor.PluginMethod
import com.getcapacitor.annotation.CapacitorPlugin
import java.io.File

@CapacitorPlugin(name = "LBSPhotoEditor")
public class LBSPhotoEditorPlugin : Plugin() {
    /**
     * The call waiting for the editor's result. Keep-alive stops the bridge from releasing it
     * before the callback runs.
     */
    private var storedCall: PluginCall? = null
    /**
     * The caller's relative path. On success it is returned as-is as editImagePath, not a new file
     * location.
     */
    private var storedImagePath: String? = null
    var startForResult: ActivityResultLauncher<Intent>? = null
    private var PHOTOS_APP_NOT_INSTALLED_ERROR: String = "Photos app not installed"

    override fun load() {
        super.load()

        // Registered in load so the launcher exists before any plugin method can start the editor.
        startForResult = bridge.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
            Logger.info("PhotoEditor received result " + result!!.resultCode)
            val intent = result.data
            // Any code other than RESULT_OK, cancellation included, rejects the call.
            if (result.resultCode == Activity.RESULT_OK) {
                Logger.info("PhotoEditor resultcode is OK " + intent)
                val jsObj = JSObject()
                jsObj.put("editImagePath", storedImagePath)
                Logger.info("PhotoEditor send result " + jsObj + " to call " + storedCall)
                storedImagePath = null
                storedCall?.resolve(jsObj)
                // Turning off keep-alive lets the bridge release the saved call.
                storedCall?.setKeepAlive(false)
                storedCall = null
            } else {
                storedImagePath = null
                storedCall?.reject("Edit image failed")
                storedCall?.setKeepAlive(false)
                storedCall = null
            }
        }
    }

    @PluginMethod
    fun startPhotoEdit(call: PluginCall) {
        val imagePath: String? = call.getString("imagePath")
        if (imagePath == null) {
            call.reject("Mo imagePath provided")
            return
        }

        val ctx: Context = bridge.activity.applicationContext
        val packageName: String = bridge.activity.getPackageName()
        // For example, "photos/a.jpg" becomes filesDir + "/photos/a.jpg".
        val processedPath: String = ctx.filesDir.toString() + "/" + imagePath

        // Canonical forms resolve ".." and symlinks. For example, "../shared_prefs/x.xml" ends up
        // outside filesDir and is rejected. Path.startsWith compares whole path segments.
        val baseDir = ctx.filesDir.canonicalFile
        val file = File(processedPath).canonicalFile
        if (!file.toPath().startsWith(baseDir.toPath())) {
            call.reject("Invalid imagePath provided")
            return
        }
        // The authority must match a FileProvider declared for this package. getUriForFile throws
        // if the file lies outside that provider's configured paths.
        val processedUri: Uri = FileProvider.getUriForFile(ctx, packageName + ".fileprovider", file)

        val sendIntent = Intent("android.intent.action.EDIT")
        sendIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        sendIntent.setDataAndType(processedUri, "image/*")
        sendIntent.putExtra(MediaStore.EXTRA_OUTPUT, processedUri)
        sendIntent.putExtra(Intent.EXTRA_STREAM, processedUri)
        // Pinning the package means a missing app makes launch throw, which is handled below.
        sendIntent.setPackage("com.google.android.apps.photos")
        // addFlags keeps the read grant set above and adds write and prefix grants, so the editor
        // can write back to the URI.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION)
        // Keep-alive and the stored fields are set before launch, so the callback finds them.
        call.setKeepAlive(true)
        storedCall = call
        storedImagePath = imagePath
        try {
            startForResult?.launch(sendIntent)
        } catch (e: Exception) {
            Logger.info("PhotoEditor could not start photo app " + e.localizedMessage)
            storedImagePath = null
            storedCall?.reject(PHOTOS_APP_NOT_INSTALLED_ERROR)
            storedCall?.setKeepAlive(false)
            storedCall = null
        }

    }

}
