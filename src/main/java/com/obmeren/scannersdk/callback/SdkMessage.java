package com.obmeren.scannersdk.callback;

/**
 * EventBus event between the SDK and its transport services. type is one of the codes the SDK
 * uses (101 data, 102 command, 103/104 leave SPP/BLE, 105 USB permission, 106 connected,
 * 107 connect failed, 112 disconnected, 113 reconnect). A command carries raw bytes in s or, when
 * s is null, the text in command. Every call builds a new event, since posted and sticky events
 * are delivered later.
 */
public class SdkMessage {
    public String command;
    public int type;
    public byte[] s;
    public Integer value;

    public static SdkMessage getInstance(String command, int type, byte[] s) {
        SdkMessage message = new SdkMessage();
        message.command = command;
        message.type = type;
        message.s = s;
        return message;
    }

    /** The first argument is unused; the text to send is the third. */
    public static SdkMessage getInstanceString(String s, int type, String command) {
        return getInstance(command, type, null);
    }

    public static SdkMessage getInstanceInt(String command, int type, Integer value) {
        SdkMessage message = getInstance(command, type, null);
        message.value = value;
        return message;
    }
}
