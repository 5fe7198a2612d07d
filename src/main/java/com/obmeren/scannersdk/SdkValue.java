package com.obmeren.scannersdk;

/**
 * Menu frames (see ScannerUtil.changeCodeFor4710) and transport commands. MainScannerSdk compares
 * the mode arrays by reference.
 */
public class SdkValue {
    /** Trigger mode (parameter 0x8A): level. */
    public static final Integer[] ARRAY_Level_Mode = {0x07, 0xC6, 0x04, 0x00, 0xFF, 0x8A, 0x00};
    /** Trigger mode (parameter 0x8A): presentation. */
    public static final Integer[] ARRAY_Presentation_Mode = {0x07, 0xC6, 0x04, 0x00, 0xFF, 0x8A, 0x07};
    /** Illumination brightness (parameter 0xF1 0x9D); the caller appends the value. */
    public static final Integer[] ARRAY_Illumination_Brightness = {0x08, 0xC6, 0x04, 0x00, 0xFF, 0xF1, 0x9D};

    /** Commands that switch the scanner's transport. */
    public static final String TRANSPORT_USBHID = "%TRANSPORT#USBHID#";
    public static final String TRANSPORT_USBSPP = "%TRANSPORT#USBSPP#";
    public static final String TRANSPORT_BTHID = "%TRANSPORT#BTHID#";
    public static final String TRANSPORT_BTBLE = "%TRANSPORT#BTBLE#";
}
