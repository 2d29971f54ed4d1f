/*
 * Outcome of a payload fetch: the HTTP code, a success flag, the parsed payload when there is one,
 * and whether parsing failed. The shorter constructors default payload to null and parseError to
 * false.
 */
package app.sdk.inapp.model;

public class PayloadResult {

    public final int responseCode;
    public final boolean success;
    public final CampaignPayload payload;
    public final boolean parseError;

    public PayloadResult(int responseCode, boolean success) {
        this(responseCode, success, null, false);
    }

    public PayloadResult(int responseCode, boolean success, CampaignPayload payload) {
        this(responseCode, success, payload, false);
    }

    public PayloadResult(int responseCode, boolean success, boolean parseError) {
        this(responseCode, success, null, parseError);
    }

    public PayloadResult(int responseCode, boolean success, CampaignPayload payload, boolean parseError) {
        this.responseCode = responseCode;
        this.success = success;
        this.payload = payload;
        this.parseError = parseError;
    }
}
