package com.alnolix.pclutilities;

import android.hardware.usb.UsbDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.core.util.Pair;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * Reports USB communications errors.
 */
public class UsbError {
    /**
     * Debug tag
     */
    private static final String TAG = "PCLUTIL_2.20.02-UsbError";

    /**
     * Change support for the property.
     */
    private PropertyChangeSupport mPropertyChangeSupport = new PropertyChangeSupport(this);

    /**
     * The last USB communication error event.
     */
    private Event mEvent;

    /**
     * Starts as USB_NO_ERROR with no device or info; getInfo returns this until the first setInfo.
     */
    public UsbError() {
        mEvent = new Event(Type.USB_NO_ERROR, null, null);
    }

    /**
     * Add listener to event handling
     *
     * @param eventListener EventListener that is called when there is some change
     */
    void addEventListener(final EventListener eventListener) {
        // Adding the same listener twice makes it receive each event twice.
        mPropertyChangeSupport.addPropertyChangeListener(eventListener);
    }

    /**
     * Remove listener to event handling
     *
     * @param eventListener the PropertyChangeListener to be removed
     */
    void removeEventListener(final EventListener eventListener) {
        mPropertyChangeSupport.removePropertyChangeListener(eventListener);
    }

    /**
     * Update the USB event.
     *
     * @param event     USB error type.
     * @param usbDevice USB device.
     * @param info      Info data.
     */
    void setInfo(final Type event, final UsbDevice usbDevice, final String info) {
        // Every update is also logged at warning level before listeners are notified.
        Event eventInfo = new Event(event, usbDevice, info);
        Log.w(TAG, eventInfo.toString());
        setInfo(eventInfo);
    }

    /**
     * Defines a new event.
     *
     * @param event Event to be defined.
     */
    void setInfo(final Event event) {
        Event oldEventInfo = mEvent;
        mEvent = event;
        // PropertyChangeSupport does not fire when the old and new values are equal and non-null.
        // Pair equality compares both parts, so repeating the same type, device and info notifies
        // nobody.
        mPropertyChangeSupport.firePropertyChange("error", oldEventInfo, mEvent);
    }


    /**
     * Returns the current USB status.
     *
     * @return the current USB status.
     */
    public Event getInfo() {
        return mEvent;
    }

    /**
     * All possible event values for a USB communication error.
     */
    public enum Type {
        /**
         * no error.
         */
        USB_NO_ERROR,
        /**
         * error : no permission for the USB device.
         */
        USB_HAS_NOT_PERMISSION,
        /**
         * error : the USB device can not be read.
         */
        USB_CAN_NOT_READ,
        /**
         * error : no response from the reader.
         */
        USB_NO_RESPONSE,
        /**
         * error : the response from the reader is too long.
         */
        USB_RESPONSE_TOO_LONG
    }

    /**
     * Stores a new Usb message.
     */
    public static class Event extends Pair<Type, Pair<UsbDevice, String>> {

        /**
         * Create a new Usb event message.
         *
         * @param event     Usb error event.
         * @param usbDevice Usb device.
         * @param info      Data info.
         */
        public Event(final Type event, final UsbDevice usbDevice, final String info) {
            // Device and info are nested in an inner Pair; the getters below unpack it.
            super(event, new Pair<>(usbDevice, info));
        }

        /**
         * Returns the Usb event.
         *
         * @return the Usb event.
         */
        public Type getType() {
            return super.first;
        }

        /**
         * Returns the Usb device.
         *
         * @return the Usb device.
         */
        public UsbDevice getDevice() {
            return super.second.first;
        }

        /**
         * Returns the data info.
         *
         * @return the data info.
         */
        public String getMessage() {
            return super.second.second;
        }
    }

    public static abstract class EventListener implements PropertyChangeListener {
        /**
         * Bound to the main looper at construction, so callbacks run on the main thread whatever
         * thread fired the change.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        @Override
        public final void propertyChange(final PropertyChangeEvent evt) {
            // Posted rather than called, so the callback runs after setInfo returns, with the
            // event captured when it fired.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    onUsbErrorEvent((Event) evt.getNewValue());
                }
            });
        }

        /**
         * Splits the event into its parts. Subclasses may override either overload.
         */
        protected void onUsbErrorEvent(final Event event) {
            onUsbErrorEvent(event.getType(), event.getDevice(), event.getMessage());
        }

        /**
         * Empty by default, so a subclass that overrides neither overload receives nothing.
         */
        protected void onUsbErrorEvent(final Type errorEvent, final UsbDevice usbDevice, final String message) {
        }
    }

}
