package app.sdk.inapp.model.style;

import app.sdk.inapp.model.AnimationConfig;

/**
 * The style of the in-app's container or of one of its widgets, as the payload gives it.
 */
public class ViewHolder {

    /** Percent of the parent's width; 0 fills it. */
    public final double width;
    /** In dp; 0 wraps the content. */
    public final int height;
    /** In dp, on every side. */
    public final int margin;
    /** Container only: "top", "center" or "bottom" of the screen. */
    public final String position;
    /** "#RRGGBB" or "#AARRGGBB", or null. */
    public final String backgroundColor;
    /**
     * Parsed with Color.parseColor and read only for text and button widgets. May be null.
     */
    public final String fontColor;
    /** In sp; 0 keeps the default. */
    public final int fontSize;
    /** Container only, or null. */
    public final AnimationConfig animation;

    /**
     * Container and widget styles share this type. position and animation are not read for
     * widgets.
     */
    public ViewHolder(double width, int height, int margin, String position, String backgroundColor,
                      String fontColor, int fontSize, AnimationConfig animation) {
        this.width = width;
        this.height = height;
        this.margin = margin;
        this.position = position;
        this.backgroundColor = backgroundColor;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
        this.animation = animation;
    }
}
