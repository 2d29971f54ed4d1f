package app.core.tasks.params;

import org.json.JSONObject;

/**
 * The query parameters sent with every SDK request.
 */
public class QueryParams {

    public final JSONObject json;

    public QueryParams(JSONObject json) {
        // The object is stored as given, not copied; final fixes only the reference.
        this.json = json;
    }
}
