/*
 * Adapter states reported to listeners; CHANGING covers both turning on and turning off.
 */
package com.talbero.imsapp4.lbsperipherals

enum class BluetoothState {
  ON, OFF, CHANGING, UNSUPPORTED, UNAUTHORIZED, UNKNOWN
}
