package app.sdk.inapp.model;

import app.sdk.inapp.model.style.ViewHolder;

import java.util.List;

import org.json.JSONObject;

/**
 * What an in-app shows: its primary container with the widgets in order, and what each button does.
 */
public class CampaignPayload {

    public final String campaignId;
    public final String templateType;
    public final boolean dismissOnBackPress;
    public final Container primaryContainer;

    public CampaignPayload(String campaignId, String templateType, boolean dismissOnBackPress, Container primaryContainer) {
        this.campaignId = campaignId;
        this.templateType = templateType;
        this.dismissOnBackPress = dismissOnBackPress;
        this.primaryContainer = primaryContainer;
    }

    /**
     * The top-level view. Its style sizes and places the whole in-app, and its widgets are shown
     * top to bottom in list order.
     */
    public static class Container {
        public final ViewHolder style;
        public final List<Widget> widgets;

        public Container(ViewHolder style, List<Widget> widgets) {
            this.style = style;
            this.widgets = widgets;
        }
    }

    /** A "text", "image" (content is the image URL) or "button" widget. */
    public static class Widget {
        /**
         * Any type other than "image" is rendered as text, and only "button" gets a click handler.
         */
        public final String type;
        public final String content;
        public final ViewHolder style;
        /**
         * Passed to the controller on each click of a button widget. It is not read for other
         * types.
         */
        public final List<Action> actions;

        public Widget(String type, String content, ViewHolder style, List<Action> actions) {
            this.type = type;
            this.content = content;
            this.style = style;
            this.actions = actions;
        }
    }

    /**
     * "dismiss"; "navigate" to value, a screen's class name or a link; "track" the event named value
     * with attributes.
     */
    public static class Action {
        public final String type;
        public final String value;
        public final JSONObject attributes;

        public Action(String type, String value, JSONObject attributes) {
            this.type = type;
            this.value = value;
            this.attributes = attributes;
        }
    }
}
