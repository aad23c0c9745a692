/*
 * Checked exception that request callbacks receive when a call fails.
 */
package com.telnofen.gongdoocar.connect;

/**
 * A failed request: the server's Head Code and Message, or one of the client's own codes with
 * its cause (7005 unexpected failure, 7006 body not built).
 */
public class SaException extends Exception {
    /**
     * getMessage() comes from the cause, because Exception(Throwable) uses cause.toString() as its
     * message.
     */
    public SaException(int code, Throwable cause) {
        super(cause);
    }

    /**
     * Message-only form, so getCause() stays null.
     */
    public SaException(int code, String message) {
        super(message);
    }
}
