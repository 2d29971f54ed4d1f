// Stand-in for com.kbeanie.multipicker.api.CameraImagePicker (multipicker, not served here): takes a picture with
// the camera app.
package com.kbeanie.multipicker.api;

import android.app.Activity;

import com.kbeanie.multipicker.core.ImagePickerImpl;

public class CameraImagePicker extends ImagePickerImpl {
    public CameraImagePicker(Activity activity) {
        super(activity, 4222);
    }
}
