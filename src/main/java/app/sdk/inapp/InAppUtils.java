/*
 * Static helpers for in-app display. One logs the current activity and the stored global delay
 * state. Others read the screen size in pixels and the status bar height from platform resources,
 * and one tests whether a path names a GIF. The class also holds fixed lists of class names and
 * device manufacturers.
 */
package app.sdk.inapp;

import android.content.Context;
import android.util.DisplayMetrics;

import com.moe.pushlibrary.MoEHelper;
import com.moengage.inapp.InAppController;

import app.core.tasks.DateFormatter;
import app.core.tasks.Logger;
import app.core.tasks.SdkUtils;
import app.sdk.inapp.model.Dimensions;
import app.sdk.inapp.model.GlobalDelayState;

import java.util.ArrayList;
import java.util.Date;

public class InAppUtils {
    public static final String[] GIF_LIBRARY_CLASSES = new String[]{"com.bumptech.glide.load.resource.gif.GifDrawable", "com.bumptech.glide.Glide"};
    public static final ArrayList<String> DEVICE_BLACKLIST = new ArrayList<>();

    static {
        DEVICE_BLACKLIST.add("HMD Global");
        DEVICE_BLACKLIST.add("OnePlus");
    }


    /**
     * Logs the current state of InApp related
     * variables.
     */
    public static void logCurrentInAppState(Context context) {
        Logger.logVerbose("INAPP_InAppUtils logCurrentInAppState() : Current Activity Name: " + InAppController.getInstance().getCurrentActivityName());
        MoEHelper.getInstance(context);
        Logger.logVerbose("INAPP_InAppUtils logCurrentInAppState() : No context set.");

        // The repository is built on first use through RepositoryProvider. The delay-state times
        // are passed to new Date, so they are read as milliseconds since the epoch.
        GlobalDelayState delayState = RepositoryProvider.getInstance()
                .getRepository(context).localRepository.getDelayState();
        Logger.logVerbose("INAPP_InAppUtils logCurrentInAppState() : " +
                "Global Delay: " + delayState.globalDelay +
                "\n Last campaign shown at: " + DateFormatter.format(new Date(delayState.lastShowTime)) +
                "\n Current time: " + DateFormatter.format(new Date(delayState.currentTime)));
    }

    /**
     * Returns the dimensions of the current display in pixels.
     *
     * @return Dimension of the current display.
     */
    public static Dimensions getDisplayDimensions(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Both values are in pixels, not density-independent units.
        return new Dimensions(dm.widthPixels, dm.heightPixels);
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's own dimension resource by name, in the android package.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so the method then returns 0.
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    public static boolean isGifPath(String path) {
        if (SdkUtils.isEmpty(path))
            return false;

        // Only a lowercase or an all-uppercase extension matches, so a mixed-case ".Gif" returns
        // false, and an empty path is rejected before this.
        return path.endsWith(".gif") || path.endsWith(".GIF");
    }
}
