/*
 * Immutable pair holding a view's dimensions and an integer position.
 */
package app.sdk.inapp;

import app.sdk.inapp.model.Dimensions;

public class ViewPosition {
    public final Dimensions size;

    public final int position;

    public ViewPosition(Dimensions size, int position) {
        this.size = size;
        this.position = position;
    }
}
