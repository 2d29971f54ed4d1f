/*
 * Handles the back key while an in-app view is on screen. On key-down of back it removes the view
 * from its parent and reports the dismissal to the controller. When the campaign allows dismissal
 * on back press, it first applies the primary container's exit animation if one is set, then
 * consumes the key; otherwise the key is left unconsumed. Every other key or action passes through
 * untouched.
 */
package app.sdk.inapp;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.moengage.inapp.InAppController;

import app.core.tasks.Logger;
import app.sdk.inapp.model.AnimationConfig;
import app.sdk.inapp.model.CampaignPayload;
import app.sdk.inapp.model.style.ViewHolder;

public class BackPressListener implements View.OnKeyListener {

    /**
     * Supplies the context for loading animations and the campaign payload that is read on each
     * back press.
     */
    public final ViewEngine viewEngine;

    public BackPressListener(ViewEngine viewEngine) {
        this.viewEngine = viewEngine;
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        //handle back button press here
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Reached only for ACTION_DOWN, so the up event of the same press does nothing and
            // returns false.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Logger.logVerbose("INAPP_ViewEngine handleBackPress() : on back button pressed");
                if (viewEngine.campaignPayload.dismissOnBackPress) {
                    CampaignPayload payload = viewEngine.campaignPayload;

                    ViewHolder viewHolder = payload.primaryContainer.style;
                    AnimationConfig animConfig = viewHolder.animation;


                    if (animConfig != null) {
                        int animOutId = animConfig.exit;
                        // An exit id of -1 means the payload sets no exit animation, and the view
                        // is removed without one.
                        if (animOutId != -1) {
                            final Animation animation = AnimationUtils.loadAnimation(viewEngine.context, animOutId);
                            // Fill-after keeps the view in the animation's final state once the
                            // animation ends.
                            animation.setFillAfter(true);
                            v.setAnimation(animation);
                        }
                    }
                    ((ViewGroup) v.getParent())
                            .removeView(v);
                    InAppController.getInstance().onInAppDismissed(viewEngine.campaignPayload);
                    // Returning true consumes the press, so it does not also reach the screen
                    // below.
                    return true;
                }
                // Otherwise the key also goes on to the screen; the view is removed and the
                // controller told all the same.
                ((ViewGroup) v.getParent())
                        .removeView(v);
                InAppController.getInstance().onInAppDismissed(viewEngine.campaignPayload);
            }
        }

        // Keys other than back, and every non-down event, are not consumed.
        return false;
    }
}
