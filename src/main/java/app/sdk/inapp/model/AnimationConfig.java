package app.sdk.inapp.model;

/**
 * Enter and exit animations of an in-app, as anim resource ids (AnimationResources); -1 means none.
 */
public class AnimationConfig {

    public final int entry;
    public final int exit;

    /**
     * Both ids are stored as given. Pass -1 for no animation.
     */
    public AnimationConfig(int entry, int exit) {
        this.entry = entry;
        this.exit = exit;
    }
}
