/*
 * Connection stages of a peripheral, from not connected through connecting to connected.
 */
package com.talbero.imsapp4.lbsperipherals

enum class ConnectionStatus {
    NOT_CONNECTED, NOT_AVAILABLE, CONNECTING, CONNECTED
}
