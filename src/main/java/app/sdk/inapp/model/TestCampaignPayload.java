/*
 * Result of loading a test campaign: a success flag with an error message or the payload. The
 * shorter constructors leave the field they omit null.
 */
package app.sdk.inapp.model;

public class TestCampaignPayload {

    public final boolean success;
    public final String errorMessage;
    public final CampaignPayload content;

    public TestCampaignPayload(boolean success) {
        this(success, null, null);
    }

    public TestCampaignPayload(boolean success, String errorMessage) {
        this(success, errorMessage, null);
    }

    public TestCampaignPayload(boolean success, CampaignPayload content) {
        this(success, null, content);
    }

    public TestCampaignPayload(boolean success, String errorMessage, CampaignPayload content) {
        this.success = success;
        this.errorMessage = errorMessage;
        this.content = content;
    }
}
