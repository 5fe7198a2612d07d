/*
 * Scanner models the scanner calls accept; NETUM is the only one.
 */
package com.talbero.imsapp4.lbsperipherals

enum class ScannerType {
  NETUM
}
