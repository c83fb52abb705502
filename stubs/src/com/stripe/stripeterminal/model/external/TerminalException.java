// Stand-in for com.stripe.stripeterminal.model.external.TerminalException of the Stripe Terminal
// Android SDK 1.x (com.stripe:stripeterminal is not served).
package com.stripe.stripeterminal.model.external;

/**
 * The failure of a Terminal operation, with a code saying what went wrong.
 */
public class TerminalException extends Exception {

    /**
     * Only the codes this app meets; the SDK's enum has many more.
     */
    public enum TerminalErrorCode {
        /** Discovery ran for the configured timeout. */
        BLUETOOTH_SCAN_TIMED_OUT,
        /** The operation was stopped through its Cancelable. */
        CANCELED,
        /** cancel was called on an operation that had already finished. */
        CANCEL_FAILED,
        /** The app's ConnectionTokenProvider failed. */
        CONNECTION_TOKEN_PROVIDER_ERROR,
        /** The operation needs a connected reader and there is none. */
        NOT_CONNECTED_TO_READER,
        /** discoverReaders or connectReader while a reader is connected. */
        ALREADY_CONNECTED_TO_READER,
        /** checkForUpdate found the reader's software up to date (see ReaderSoftwareUpdateCallback). */
        NO_UPDATE_AVAILABLE
    }

    private final TerminalErrorCode errorCode;

    public TerminalException(TerminalErrorCode errorCode, String message) {
        this(errorCode, message, null);
    }

    public TerminalException(TerminalErrorCode errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public TerminalErrorCode getErrorCode() {
        return errorCode;
    }
}
