package app.sdk.inapp.model.campaign;

import org.json.JSONObject;

/**
 * The trigger of a "smart" campaign: the event that shows it and the filter its attributes must pass
 * (see app.sdk.expression.ConditionEvaluator).
 */
public class CampaignCondition {

    public final String eventName;
    public final Filter filter;

    /**
     * expression is null when the trigger has no filter, and Filter then holds null.
     */
    public CampaignCondition(String eventName, JSONObject expression) {
        this.eventName = eventName;
        this.filter = new Filter(expression);
    }

    public static class Filter {
        public final JSONObject expression;

        public Filter(JSONObject expression) {
            this.expression = expression;
        }
    }
}
