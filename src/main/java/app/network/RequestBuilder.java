/*
 * Collects request settings with defaults of a JSON content type, timeout 10 and an empty header
 * map, then creates a Request. build rejects a GET with a body by throwing
 * InvalidRequestException. The header map is handed over, not copied, so edits after build reach
 * the built Request.
 */
package app.network;

import android.net.Uri;

import app.network.request.error.InvalidRequestException;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestBuilder {

    public Uri uri;
    public HttpMethod method;
    public JSONObject body;
    public String contentType;
    public Map<String, String> headers;
    public int timeout;

    public RequestBuilder(Uri uri, HttpMethod method) {
        this.uri = uri;
        this.method = method;
        this.headers = new HashMap<>();
        this.contentType = "application/json";
        this.timeout = 10;
    }

    public enum HttpMethod {
        GET,
        POST,
        PUT,
        DELETE
    }

    public Request build() {
        if (method == HttpMethod.GET && body != null) {
            throw new InvalidRequestException("GET request cannot have a body.");
        }
        return new Request(uri, method, headers, body, contentType, timeout);
    }
}
