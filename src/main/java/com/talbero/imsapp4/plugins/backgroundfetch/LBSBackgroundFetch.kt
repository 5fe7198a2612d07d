/*
 * Empty holder built from the plugin's activity; it has no members.
 */
package com.talbero.imsapp4.plugins.backgroundfetch

import androidx.appcompat.app.AppCompatActivity

class LBSBackgroundFetch constructor(activity: AppCompatActivity) {

}
