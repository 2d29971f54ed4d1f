/*
 * Four outcome values: success, failure, I/O exception and a catch-all error.
 */
package app.network;

public enum ResultStatus {
    SUCCESS,
    FAILURE,
    IO_EXCEPTION,
    SOMETHING_WENT_WRONG
}
