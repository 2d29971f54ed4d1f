package app.trigger;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.tasks.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * In App campaign class
 */
public class TriggerCampaign implements Parcelable {

    // identifier for this campaign
    public String campaignId;

    // row-id for this campaign stored in database
    public long rowId;

    // campaign_type
    public String campaignType;

    // Trigger event this campaign relates to
    public String eventName;

    // will hold content payload
    public JSONObject payload;

    // campaign payload, may hold the campaign conditions
    public JSONObject campaignPayload;

    // Display rules
    public DisplayRules displayRules;

    // device local campaign show state.
    public ShowState state;

    public TriggerCampaign() {
        displayRules = new DisplayRules();
        state = new ShowState();
        payload = new JSONObject();
        campaignPayload = new JSONObject();
    }

    /**
     * A campaign as the trigger sync sends it, under the database's column names; times and delays
     * in milliseconds.
     */
    public TriggerCampaign(JSONObject json) throws JSONException {
        this();
        campaignId = json.getString("campaign_id");
        campaignType = json.getString("campaign_type");
        eventName = json.getString("event_name");
        payload = json.getJSONObject("payload");
        displayRules.maxCount = json.getLong("max_count");
        displayRules.minimumDelay = json.getLong("minimum_delay");
        displayRules.delayBeforeShowing = json.optLong("delay_before_showing");
        displayRules.expiryTime = json.getLong("expiry_time");
        displayRules.priority = json.optLong("priority");
        state.status = json.getString("status");
        state.lastUpdatedTime = json.getLong("last_updated_time");
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; both methods must change
     * together.
     */
    public TriggerCampaign(Parcel in) {
        // Field initializers have not run in this constructor, so these checks always create new
        // objects.
        if (displayRules == null) {
            displayRules = new DisplayRules();
        }

        if (state == null) {
            state = new ShowState();
        }

        try {
            rowId = in.readLong();
            campaignId = in.readString();
            eventName = in.readString();
            campaignType = in.readString();
            // A parcel written with a null payload fails here, and the catch leaves this and every
            // later field at its default.
            payload = new JSONObject(in.readString());
            campaignPayload = new JSONObject(in.readString());
            displayRules.maxCount = in.readLong();
            displayRules.delayBeforeShowing = in.readLong();
            displayRules.minimumDelay = in.readLong();
            displayRules.shouldShowOffline = in.readInt() == 1;
            displayRules.maxSyncDelay = in.readLong();
            displayRules.expiryTime = in.readLong();
            // Priority is written as a long, while the database column is read back with getInt in
            // the DAO.
            displayRules.priority = in.readLong();
            displayRules.shouldIgnoreDnd = in.readInt() == 1;
            state.lastShowTime = in.readLong();
            state.lastUpdatedTime = in.readLong();
            state.showCount = in.readLong();
            state.isActive = in.readInt() == 1;
            state.status = in.readString();
        } catch (Exception e) {
            Logger.logException("TriggerMessage : TriggerMessage() : ", e);
        }
    }

    public void logDetails() {
        try {
            StringBuilder builder = new StringBuilder("TriggerMessage: Details -> \n");

            builder.append("\n campaign-id: ").append(campaignId);
            builder.append("\n trigger event: ").append(eventName);

            if (displayRules != null) {
                builder.append("\n expiry time: ").append(displayRules.expiryTime);
                builder.append("\n max show count: ").append(displayRules.maxCount);
                builder.append("\n minimum delay: ").append(displayRules.minimumDelay);
                builder.append("\n priority: ").append(displayRules.priority);
                builder.append("\n shouldIgnoreDND: ").append(displayRules.shouldIgnoreDnd);
                builder.append("\n shouldShowOffline: ").append(displayRules.shouldShowOffline);
                builder.append("\n show delay: ").append(displayRules.delayBeforeShowing);
                builder.append("\n max sync delay: ").append(displayRules.maxSyncDelay);
            }


            if (state != null) {
                builder.append("\n last show time: ").append(state.lastShowTime);
                builder.append("\n last updated time: ").append(state.lastUpdatedTime);
                builder.append("\n show count: ").append(state.showCount);
                builder.append("\n status: ").append(state.status);
            }

            if (payload != null) {
                builder.append("\n push payload: ").append(payload.toString());
            }

            // Only the condition part of the campaign payload is logged, and only when present.
            if (campaignPayload != null && campaignPayload.has("condition")) {
                builder.append("\n conditions: ").append(campaignPayload.getJSONObject("condition").toString());
            }

            Logger.logVerbose(builder.toString());
        } catch (Exception e) {
            Logger.logThrowable("TriggerMessage dump() : ", e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(rowId);
        dest.writeString(campaignId);
        dest.writeString(eventName);
        dest.writeString(campaignType);
        // payload and campaignPayload must be non-null or writing the parcel throws.
        dest.writeString(payload.toString());
        dest.writeString(campaignPayload.toString());

        // If displayRules or state is null its fields are skipped, which shifts every later read
        // in the Parcel constructor.
        if (displayRules != null) {
            dest.writeLong(displayRules.maxCount);
            dest.writeLong(displayRules.delayBeforeShowing);
            dest.writeLong(displayRules.minimumDelay);
            dest.writeInt(displayRules.shouldShowOffline ? 1 : 0);
            dest.writeLong(displayRules.maxSyncDelay);
            dest.writeLong(displayRules.expiryTime);
            dest.writeLong(displayRules.priority);
            dest.writeInt(displayRules.shouldIgnoreDnd ? 1 : 0);
        }

        if (state != null) {
            dest.writeLong(state.lastShowTime);
            dest.writeLong(state.lastUpdatedTime);
            dest.writeLong(state.showCount);
            // isActive is parcelled on its own, next to status, so it keeps its value rather than
            // being derived from status as it is when read from the database.
            dest.writeInt(state.isActive ? 1 : 0);
            dest.writeString(state.status);
        }
    }

    // Parcelable creator object for create TriggerMessage from parcel
    public static final Parcelable.Creator<TriggerCampaign> CREATOR
            = new Parcelable.Creator<TriggerCampaign>() {
        public TriggerCampaign createFromParcel(Parcel in) {
            return new TriggerCampaign(in);
        }

        public TriggerCampaign[] newArray(int size) {
            return new TriggerCampaign[size];
        }
    };

    public static class DisplayRules {
        // Max no of time In-App message can be displayed.
        public long maxCount;

        // minimum delay between two In-App shows
        public long minimumDelay;

        // show if not connected to internet
        public boolean shouldShowOffline;

        // maximum sync call delay
        public long maxSyncDelay;

        // expiry epoch
        public long expiryTime;

        // how much time to wait before showing
        public long delayBeforeShowing;

        // priority of the message
        public long priority;

        // should show In-App even when DND is on
        public boolean shouldIgnoreDnd;
    }

    public static class ShowState {
        // last epoch time when this In-App was displayed
        public long lastShowTime;

        // how many no of time it is displayed
        public long showCount;

        // updated time of this campaign
        public long lastUpdatedTime;

        // current state of this campaign
        public String status;

        // true if this in-app is active
        public boolean isActive;

    }
}
