/*
 * Empty FileProvider subclass, giving the app its own provider class name.
 */
package com.talbero.imsapp4;

import androidx.core.content.FileProvider;

public class LBSFileProvider extends FileProvider {
}
