// Stand-in for com.kbeanie.multipicker.api.ImagePicker (multipicker, not served here): picks a picture from the
// device through the system picker.
package com.kbeanie.multipicker.api;

import android.app.Activity;

import com.kbeanie.multipicker.core.ImagePickerImpl;

public class ImagePicker extends ImagePickerImpl {
    public ImagePicker(Activity activity) {
        super(activity, 3111);
    }

    public void pickImage() {
        pickLocalImage();
    }
}
