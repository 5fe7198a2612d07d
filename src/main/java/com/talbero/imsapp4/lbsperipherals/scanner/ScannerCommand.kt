package com.talbero.imsapp4.lbsperipherals.scanner

/**
 * Commands that trySendCommand hands to the scanner helper.
 */
enum class ScannerCommand {
    VOLUME_OFF,
    VOLUME_LOW,
    VOLUME_HIGH,
    BATTERY,
}
