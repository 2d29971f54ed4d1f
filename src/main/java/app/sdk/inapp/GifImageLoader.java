/*
 * When run, has Glide load the given file as an animated GIF into the image view, using the
 * engine's context. Glide requires into() to be called on the main thread, so this must run there.
 */
package app.sdk.inapp;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

public class GifImageLoader implements Runnable {
    public final ImageView imageView;
    public final File gifFile;
    public final ViewEngine viewEngine;

    public GifImageLoader(ViewEngine viewEngine,
                          File gifFile, ImageView imageView) {
        this.viewEngine = viewEngine;
        this.gifFile = gifFile;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        Glide.with(viewEngine.context)
                .asGif()
                .load(gifFile)
                .into(imageView);
    }
}
