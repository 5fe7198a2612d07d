package com.velneria.timapi;

/**
 * This class contains information about an error that occurred in the native
 * implementation.
 */
final public class NativeError {
    /**
     * Only the constructor sets these fields and there are no setters. The code is a primitive and
     * cannot be null, but message and source can be.
     */
    private String message;
    private String source;
    private int  code;

    /**
     * Constructor
     * @param message resolved message.
     * @param source the source.
     * @param code the code.
     */
    public NativeError(String message, String source, int code) {
        this.message = message;
        this.source = source;
        this.code = code;
    }

    @Override
    public String toString() {
        // @formatter:off
        StringBuilder sb = new StringBuilder();
        // The message and source are quoted in the output, but the numeric code is not.
        sb.append(getClass().getCanonicalName()).append("(code=")
                .append(this.code).append(" message=\'")
                .append(this.message).append("\' source=\'")
                .append(this.source).append("\')");
        return sb.toString();
        // @formatter:on
    }

    /**
     * Accessor
     * @return the error code
     */
    public int getErrorCode() {
        return code;
    }

    /**
     * Accessor
     * @return the message
     */
    public String getMessage()  {
        return message;
    }

    /**
     * Accessor
     * @return the source
     */
    public String getSource() {
        return source;
    }
}
