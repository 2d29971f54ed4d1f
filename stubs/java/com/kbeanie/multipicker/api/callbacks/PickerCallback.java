// Stand-in for com.kbeanie.multipicker.api.callbacks.PickerCallback (multipicker, not served here).
package com.kbeanie.multipicker.api.callbacks;

public interface PickerCallback {
    void onError(String message);
}
