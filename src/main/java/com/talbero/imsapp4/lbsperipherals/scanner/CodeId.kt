/*
 * Lists the barcode symbologies a scanned code can be tagged with, one constant per symbology.
 */
package com.talbero.imsapp4.lbsperipherals.scanner

enum class CodeId {
    UPC_A,
    CODE39,
    CODABAR,
    CODE128,
    CODE93,
    INTERLEAVED,
    DISCRETE,
    CODE11,
    MSI,
    GS1,
    ISBN,
    TCODE39,
    COUPON,
    GS1_EXPANDED,
    SETUP128,
    PDF417,
    DATAMATRIX,
    QR,
    AZTEC,
    MAXI,
    VERI,
    HANXIN,
    UNKNOWN, // For any other code
}
