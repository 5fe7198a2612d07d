package com.obmeren.scannersdk;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Turns scanner commands into the bytes sent to the scanner.
 */
public class ScannerUtil {

    /** Text commands such as "$BUZZ#1" or "%BAT_VOL#" go out as their ASCII bytes. */
    public static byte[] getCommandBtye(String command) {
        return command.getBytes(StandardCharsets.US_ASCII);
    }

    /** The ASCII command followed by one value byte, e.g. "$BUZZ#B" and '3'. */
    public static byte[] getCommandBtye(String command, int extraByte) {
        byte[] bytes = getCommandBtye(command);
        byte[] result = Arrays.copyOf(bytes, bytes.length + 1);
        result[bytes.length] = (byte) extraByte;
        return result;
    }

    /**
     * Menu codes for the 4710 engine (a frame: length, opcode, source, status, beep, then
     * parameter/value pairs) as bytes, followed by the frame checksum: the two's complement of
     * the sum of the bytes, high byte first.
     */
    public static byte[] changeCodeFor4710(List<Integer> codes) {
        byte[] frame = new byte[codes.size() + 2];
        int sum = 0;
        for (int i = 0; i < codes.size(); i++) {
            frame[i] = (byte) (int) codes.get(i);
            sum += frame[i] & 0xFF;
        }
        int checksum = (-sum) & 0xFFFF;
        frame[codes.size()] = (byte) (checksum >> 8);
        frame[codes.size() + 1] = (byte) checksum;
        return frame;
    }
}
