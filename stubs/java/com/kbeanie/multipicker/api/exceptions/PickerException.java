// Stand-in for com.kbeanie.multipicker.api.exceptions.PickerException (multipicker, not served here).
package com.kbeanie.multipicker.api.exceptions;

public class PickerException extends Exception {
    public PickerException(String message) {
        super(message);
    }
}
