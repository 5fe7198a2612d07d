package com.obmeren.scannersdk;

public interface MainScannerInterface {
    /** Sends a scanner command over the current connection. */
    void sendCommand(String command);
}
