/*
 * Turns a CampaignPayload into a vertical LinearLayout holding one child per widget, in payload
 * order, sized and placed from the container's style and the size in viewPosition. createInApp
 * builds the container and calls createWidget for each widget. Both use dp to turn style units
 * into pixels and applyStyle for the background colour. The finished container is kept in
 * inAppView so that button clicks can hand it to the controller.
 */
package app.sdk.inapp;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.moengage.inapp.InAppController;

import app.sdk.inapp.model.CampaignPayload;
import app.sdk.inapp.model.style.ViewHolder;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Builds an in-app's view from its payload: the primary container, placed on the screen and sized as
 * its style says, with its widgets (text, image, button) one under the other. Back press goes through
 * BackPressListener, button clicks to the controller. Images are downloaded here, so build it off the
 * main thread; the controller starts the entry animation once the view is added.
 */
public class ViewEngine {

    public final Context context;
    public final CampaignPayload campaignPayload;
    public final ViewPosition viewPosition;
    /**
     * Pixels per dp of this context's display, read once and used by dp.
     */
    public final float density;
    /**
     * Assigned only at the end of createInApp; the button listeners read it later, at click time,
     * when it already holds the container.
     */
    public View inAppView;

    public ViewEngine(Context context, CampaignPayload campaignPayload, ViewPosition viewPosition) {
        this.context = context;
        this.campaignPayload = campaignPayload;
        this.viewPosition = viewPosition;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public View createInApp() throws Exception {
        ViewHolder style = campaignPayload.primaryContainer.style;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // style.width is a percent of viewPosition.size.width, so 1080 px at 80 gives 864 px, and
        // 0 takes the full width. This pixel width is also the parentWidth each widget is sized
        // against.
        int width = style.width == 0 ? viewPosition.size.width : (int) (viewPosition.size.width * style.width / 100);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, style.height == 0
                ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(style.height));
        // A null or unrecognised position, including "center", centres the container vertically.
        params.gravity = Gravity.CENTER_HORIZONTAL | ("top".equals(style.position) ? Gravity.TOP
                : "bottom".equals(style.position) ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL);
        // Only a top-placed container adds viewPosition.position to its top margin, in pixels,
        // after the dp conversion. For example, margin 16 at density 2 with an offset of 60 gives
        // 92 px.
        params.setMargins(dp(style.margin), dp(style.margin) + ("top".equals(style.position) ? viewPosition.position : 0),
                dp(style.margin), dp(style.margin));
        container.setLayoutParams(params);
        applyStyle(container, style);
        for (CampaignPayload.Widget widget : campaignPayload.primaryContainer.widgets) {
            container.addView(createWidget(widget, width));
        }
        // takes the clicks meant for the screen below and, once focused, the back key
        container.setClickable(true);
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener(new BackPressListener(this));
        inAppView = container;
        return container;
    }

    /**
     * An image widget is downloaded to a cache file and shown from it. Other types become a Button
     * or a TextView with text, font size and colour. Buttons also get a click listener that passes
     * inAppView and the widget's actions to the controller.
     */
    public View createWidget(final CampaignPayload.Widget widget, int parentWidth) throws Exception {
        View view;
        if ("image".equals(widget.type)) {
            ImageView image = new ImageView(context);
            image.setAdjustViewBounds(true);
            // The file name combines the campaign id with the hash of the image URL, so each build
            // for the same image writes to the same file and overwrites it.
            File file = new File(context.getCacheDir(), "inapp_" + campaignPayload.campaignId + "_" + widget.content.hashCode());
            // A download failure throws out of createWidget and createInApp, so no view is
            // returned.
            try (InputStream in = new URL(widget.content).openStream()) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            if (InAppUtils.isGifPath(widget.content)) {
                // A GIF is loaded through a task posted to the main-thread handler, while a still
                // image is decoded and set on the calling thread.
                InAppController.getInstance().mainThreadHandler.post(new GifImageLoader(this, file, image));
            } else {
                // decodeFile returns null for data it cannot decode, which leaves the ImageView
                // empty.
                image.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
            }
            view = image;
        } else {
            // Button extends TextView, so text widgets and buttons share the font setup below.
            TextView text = "button".equals(widget.type) ? new Button(context) : new TextView(context);
            text.setText(widget.content);
            if (widget.style.fontSize > 0) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, widget.style.fontSize);
            }
            if (widget.style.fontColor != null) {
                // Color.parseColor throws on a malformed colour string, which aborts the whole
                // build.
                text.setTextColor(Color.parseColor(widget.style.fontColor));
            }
            text.setGravity(Gravity.CENTER);
            view = text;
        }
        if ("button".equals(widget.type)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InAppController.getInstance().onButtonClicked(inAppView, campaignPayload, widget.actions);
                }
            });
        }
        // A widget's width is a percent of parentWidth, so 864 px at 50 gives 432 px; 0 fills the
        // parent, and a height of 0 wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(widget.style.width == 0
                ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (parentWidth * widget.style.width / 100),
                widget.style.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : dp(widget.style.height));
        params.gravity = Gravity.CENTER_HORIZONTAL;
        params.setMargins(dp(widget.style.margin), dp(widget.style.margin), dp(widget.style.margin), dp(widget.style.margin));
        view.setLayoutParams(params);
        applyStyle(view, widget.style);
        return view;
    }

    public void applyStyle(View view, ViewHolder style) {
        if (style.backgroundColor != null) {
            view.setBackgroundColor(Color.parseColor(style.backgroundColor));
        }
    }

    /**
     * The result is truncated toward zero: 15 dp at density 1.5 gives 22 px, not 23.
     */
    public int dp(int value) {
        return (int) (value * density);
    }
}
