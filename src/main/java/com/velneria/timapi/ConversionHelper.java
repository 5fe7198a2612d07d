package com.velneria.timapi;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This class contains only static methods and constants. It is not intended to instantiate this class.
 * <p>
 * Static helper methods.
 * </p>
 */
public class ConversionHelper {
    /**
     * This constructor prevents to create an instance of this class.
     */
    private ConversionHelper() {
    }

    /**
     * Convenience function to print a byte array as a hex string.
     *
     * @param data byte array
     * @return hex string
     */
    public static String byteToHexString(byte[] data) {
        StringBuilder builder = new StringBuilder();
        for (byte dataByte : data) {
            // Masking comes before shifting because byte is signed. For (byte)0xAB, 0xA0 >> 4 is
            // 10, which maps to 'A'. Output is two upper-case characters per byte, so {0x0A, 0xFF}
            // gives "0AFF".
            int value = (dataByte & 0xF0) >> 4;
            if (value < 10) {
                builder.append((char)('0' + value));
            } else {
                builder.append((char)('A' + value - 10));
            }

            value = dataByte & 0x0F;
            if (value < 10) {
                builder.append((char)('0' + value));
            } else {
                builder.append((char)('A' + value - 10));
            }
        }

        return builder.toString();
    }

    public static String byteOrNullToHexString(byte[] data) {
        if (data == null) {
            // A null array gives the same result as an empty one.
            return "";
        }

        return byteToHexString(data);
    }

    private static final String base64chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

    /**
     * This is an internal method to print a byte array as base64 string.
     *
     * @param data byte array
     * @return Base64 string
     */
    public static String byteToBase64String(byte[] data) {
        List<Integer> bytes = new ArrayList<Integer>();
        for (byte dataByte : data) {
            // Masking to 0..255 keeps sign extension out of the 24-bit group built below.
            bytes.add(dataByte & 0xFF);
        }

        StringBuilder base64 = new StringBuilder();
        StringBuilder equals = new StringBuilder();

        // Input is padded with zero bytes to a multiple of three, with one '=' per added byte.
        // Four input bytes give modulus 1, two zero bytes and "==", for eight output characters.
        final int modulus = bytes.size() % 3;
        if (modulus > 0) {
            for (int i = modulus; i < 3; i++) {
                equals.append('=');
                bytes.add(0); // Need empty byte for padding
            }
        }

        for (int i = 0; i < bytes.size(); i += 3) {
            // Three bytes form 24 bits, which are split into four 6-bit table indices. Empty input
            // gives an empty string.
            int tmp = (bytes.get(i) << 16) + (bytes.get(i + 1) << 8) + (bytes.get(i + 2));
            base64.append(base64chars.charAt((tmp >> 18) & 0x3F));
            base64.append(base64chars.charAt((tmp >> 12) & 0x3F));
            base64.append(base64chars.charAt((tmp >> 6) & 0x3F));
            base64.append(base64chars.charAt(tmp & 0x3F));
        }

        // Replace all previous padding characters with real equal sign
        base64.replace(base64.length() - equals.length(), base64.length(), equals.toString());

        return base64.toString();
    }

    /**
     * This method returns an empty base64 string if 'data' is null. Otherwise it returns the base64 representation, just as byteToBase64String() does.
     *
     * @param data byte array
     * @return Base64 string
     */
    public static String byteOrNullToBase64String(byte[] data) {
        if (data == null) {
            return "";
        }

        return byteToBase64String(data);
    }

    /**
     * Convenience function to convert a hex string into a byte array.
     *
     * @param data hex string
     * @return byte array
     */
    public static byte[] hexStringToByte(String data) {
        int length = data.length();
        byte[] buffer = new byte[length / 2];
        int k = 0;
        //set all bytes to zero
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0x00;
        }
        //for all char create byte and add to buffer
        int bit = 4;
        for (int j = 0; j < length; j++) {
            int c = data.charAt(j);
            if ((c >= 0x30) && (c <= 0x39)) {
                //digit '0'---'9'
                c = c - 0x30;
                // The high nibble comes first: bit is 4 for even positions and 0 for odd ones, so
                // "A5" gives 0xA5. Any other character still uses up a nibble position and leaves
                // it zero.
                buffer[k] |= ((c & 0x0f) << bit);
            } else {
                if (c >= 0x61 && c <= 0x66) {
                    //lowercase
                    c = c - 0x57;
                    buffer[k] |= ((c & 0x0f) << bit);
                } else {
                    if (c >= 0x41 && c <= 0x46) {
                        //uppercase
                        c = c - 0x37;
                        buffer[k] |= ((c & 0x0f) << bit);
                    }
                }
            }
            if (bit == 4) {
                bit = 0;
            } else {
                k++;
                bit = 4;
            }
        }

        return buffer;
    }

    /**
     * This is an internal method to convert the given base64 String to a byte array.
     *
     * @param base64String Base64 string
     * @return byte array
     */
    public static byte[] base64StringToByte(String base64String) {
        // Check for trivial case (also covers null)
        if (base64String == null || base64String.isEmpty()) {
            // Null and empty input both give a zero-length array.
            return new byte[0];
        }

        // Filter all invalid characters
        base64String = base64String.replaceAll("[^ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/=]", "");

        // Check if last character is equal-sign
        // Please note, that these checks can't cover all invalid input...
        String equals = "";
        if (base64String.charAt(base64String.length() - 1) == '=') {
            // ...now prepare for invalid inputs like A=A
            if (base64String.charAt(base64String.length() - 2) == '=') {
                // Trailing '=' become 'A' (index 0) so the group decodes as zero bits. The same
                // count of bytes is dropped from the result below.
                equals = "AA";
            } else {
                equals = "A";
            }
        }

        // Prepare as if equal-signs were missing
        base64String = base64String.substring(0, base64String.length() - equals.length()) + equals;

        ArrayList<Byte> bytes = new ArrayList<Byte>();
        // Four 6-bit indices form 24 bits, which are emitted as three bytes, most significant
        // first.
        for (int i = 0; i < base64String.length(); i += 4) {
            int value = (base64chars.indexOf(base64String.charAt(i)) << 18) + (base64chars.indexOf(base64String.charAt(i + 1)) << 12) + (base64chars.indexOf(base64String.charAt(i + 2)) << 6) + base64chars.indexOf(base64String.charAt(i + 3));
            bytes.add((byte)((value >>> 16) & 0xff));
            bytes.add((byte)((value >>> 8) & 0xff));
            bytes.add((byte)(value & 0xff));
        }

        // One trailing byte is dropped per padding character. "QQ==" decodes to 0x41, 0x00, 0x00,
        // and two are dropped, leaving {0x41}.
        byte[] result = new byte[bytes.size() - equals.length()];
        for (int i = 0; i < result.length; i++) {
            result[i] = bytes.get(i);
        }

        return result;
    }

    public static String quotedOrNull(String str) {
        return str != null ? String.format("'%s'", str) : "<null>";
    }

    public static <T> String toString(List<T> list) {
        if (list == null) {
            return "<null>";
        }

        return list.toString();
    }

    public static <T1, T2> String toString(Map<T1, T2> map) {
        if (map == null) {
            // A null map gives the text null.
            return "null";
        }

        StringBuilder builder = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<T1, T2> entry : map.entrySet()) {
            if (first) {
                first = false;
            } else {
                builder.append(",");
            }

            builder.append(entry.getKey().toString()).append("=>");
            // byte[] values are printed as hex, since an array's own toString shows only its
            // identity.
            if (entry.getValue() instanceof byte[]) {
                builder.append(byteOrNullToHexString((byte[])entry.getValue()));
            } else {
                builder.append(entry.getValue());
            }
        }

        return builder.append("}").toString();
    }
}
