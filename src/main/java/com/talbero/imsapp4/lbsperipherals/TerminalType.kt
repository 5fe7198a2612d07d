/*
 * Payment terminal kinds the payment calls accept; SIX is the only one.
 */
package com.talbero.imsapp4.lbsperipherals

enum class TerminalType {
  SIX
}
