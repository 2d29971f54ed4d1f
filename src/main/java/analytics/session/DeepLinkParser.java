/*
 * Builds a TrafficSource from the six utm keys of either a link's query or a launch Bundle, and
 * copies any extra keys named in the extensions set into its extras map as strings. Both parsers
 * start from an empty TrafficSource and leave a field null when its key is absent.
 */
package analytics.session;

import android.net.Uri;
import android.os.Bundle;

import app.model.TrafficSource;

import java.util.Set;

/**
 * Reads a traffic source from the utm parameters of a deep link or of launch extras; the keys
 * named in extensions go to its extras.
 */
public class DeepLinkParser {

    public TrafficSource parseUri(Uri uri, Set<String> extensions) {
        TrafficSource source = new TrafficSource();
        // getQueryParameter throws on opaque URIs such as mailto:x, so these get the empty source
        // with even sourceUrl unset.
        if (!uri.isHierarchical()) {
            return source;
        }
        source.source = uri.getQueryParameter("utm_source");
        source.medium = uri.getQueryParameter("utm_medium");
        source.campaignName = uri.getQueryParameter("utm_campaign");
        source.campaignId = uri.getQueryParameter("utm_id");
        source.content = uri.getQueryParameter("utm_content");
        source.term = uri.getQueryParameter("utm_term");
        // Only links record sourceUrl; parseBundle leaves it null.
        source.sourceUrl = uri.toString();
        if (extensions != null) {
            for (String key : extensions) {
                String value = uri.getQueryParameter(key);
                if (value != null) {
                    source.extras.put(key, value);
                }
            }
        }
        return source;
    }

    public TrafficSource parseBundle(Bundle bundle, Set<String> extensions) {
        TrafficSource source = new TrafficSource();
        source.source = bundle.getString("utm_source");
        source.medium = bundle.getString("utm_medium");
        source.campaignName = bundle.getString("utm_campaign");
        source.campaignId = bundle.getString("utm_id");
        source.content = bundle.getString("utm_content");
        source.term = bundle.getString("utm_term");
        if (extensions != null) {
            for (String key : extensions) {
                // bundle.get returns any value type; String.valueOf turns an Integer 5 into "5",
                // so extras hold only strings.
                Object value = bundle.get(key);
                if (value != null) {
                    source.extras.put(key, String.valueOf(value));
                }
            }
        }
        return source;
    }
}
