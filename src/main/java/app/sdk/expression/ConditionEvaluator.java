package app.sdk.expression;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Evaluates a campaign's filter against an event's attributes. A filter is
 * {"and": [filters]}, {"or": [filters]} or {"attribute": NAME, "operator": OP, "value": VALUE} with OP one of
 * "equals", "not_equals", "contains" (values compared as text) or "exists" (no value).
 */
public class ConditionEvaluator {

    public final JSONObject expression;
    public final JSONObject attributes;

    public ConditionEvaluator(JSONObject expression, JSONObject attributes) {
        this.expression = expression;
        this.attributes = attributes;
    }

    public boolean evaluate() throws JSONException {
        return evaluate(expression);
    }

    /**
     * Recurses into nested filters. An object with both "and" and "or" is read as "and". An empty
     * list gives true for "and" and false for "or". A leaf without attribute or operator throws
     * JSONException, and an unknown operator gives false.
     */
    public boolean evaluate(JSONObject filter) throws JSONException {
        JSONArray and = filter.optJSONArray("and");
        JSONArray or = filter.optJSONArray("or");
        if (and != null || or != null) {
            // "and" stops at the first false, "or" at the first true
            boolean isOr = and == null;
            JSONArray filters = isOr ? or : and;
            for (int i = 0; i < filters.length(); i++) {
                if (evaluate(filters.getJSONObject(i)) == isOr) {
                    return isOr;
                }
            }
            return !isOr;
        }
        Object actual = attributes.opt(filter.getString("attribute"));
        String value = filter.optString("value");
        switch (filter.getString("operator")) {
            case "exists":
                return actual != null;
            case "equals":
                return actual != null && value.equals(String.valueOf(actual));
            case "not_equals":
                // An absent attribute counts as not equal.
                return actual == null || !value.equals(String.valueOf(actual));
            case "contains":
                return actual != null && String.valueOf(actual).contains(value);
            default:
                return false;
        }
    }
}
