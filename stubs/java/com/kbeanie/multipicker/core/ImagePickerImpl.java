// Stand-in for com.kbeanie.multipicker.core.ImagePickerImpl (the multipicker image picker library, not served
// here): what the gallery and camera pickers share: the caller's callback, where chosen pictures are kept (cache
// location 400 = the app's own files folder, otherwise its pictures folder), starting the system picker or camera
// (request codes 3111 and 4222) and handing the returned picture (a content Uri, or the camera's bitmap) to the
// callback as a file there.
package com.kbeanie.multipicker.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.kbeanie.multipicker.api.exceptions.PickerException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;

public abstract class ImagePickerImpl {
    protected final Activity activity;
    private final int pickerType;
    public ImagePickerCallback callback;
    private int cacheLocation = 200;
    private String path;

    protected ImagePickerImpl(Activity activity, int pickerType) {
        this.activity = activity;
        this.pickerType = pickerType;
    }

    public void setCacheLocation(int cacheLocation) {
        this.cacheLocation = cacheLocation;
    }

    private File folder() throws PickerException {
        File dir = cacheLocation == 400 ? activity.getFilesDir() : activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) throw new PickerException("No folder to keep the picture in");
        return dir;
    }

    protected void pickLocalImage() {
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), pickerType);
    }

    public String takePictureWithCamera() throws PickerException {
        path = new File(folder(), "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
        // Unlike the library, no EXTRA_OUTPUT is passed, so the camera returns only a small
        // bitmap, which submit saves to path.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), pickerType);
        return path;
    }

    /**
     * This runs on the calling thread. The library does this work on a background thread.
     */
    public void submit(Intent data) {
        try {
            File file;
            if (pickerType == 4222) {
                Bitmap picture = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (picture == null) throw new PickerException("The camera returned no picture");
                file = new File(path);
                try (OutputStream out = new FileOutputStream(file)) {
                    picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
            } else {
                if (data == null || data.getData() == null) throw new PickerException("No picture was chosen");
                file = new File(folder(), "IMG_" + System.currentTimeMillis() + ".jpg");
                try (InputStream in = activity.getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                }
            }
            if (callback != null) callback.onImagesChosen(Collections.singletonList(new ChosenImage(file.getAbsolutePath())));
        } catch (Exception e) {
            if (callback != null) callback.onError(e.getMessage());
        }
    }
}
