package com.velneria.timapi;

import com.velneria.timapi.constants.RequestType;

/**
 * Used to hold data that is delivered to the application using
 * a TerminalListener object.
 * 
 */
public class TimEvent {
    private final Terminal terminal;
    private final TimException exception;
    private final RequestType requestType;

    /**
     * Bundles the terminal, the exception and the request type handed to a TerminalListener. No
     * argument is copied.
     */
    public TimEvent(Terminal terminal, TimException exception, RequestType requestType) {
        this.terminal = terminal;
        this.exception = exception;
        this.requestType = requestType;
    }

    public TimException getException() {
        return exception;
    }

    /**
     * Get the type of the executed request.
     * 
     * @return The type of the executed request.
     */
    public RequestType getRequestType() {
        return requestType;
    }

    public Terminal getTerminal() {
        return terminal;
    }
}
