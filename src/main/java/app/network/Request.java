/*
 * Final-field holder for one HTTP request created by RequestBuilder.build; the header map and JSON
 * body are kept as passed, so later changes to them show through.
 */
package app.network;

import android.net.Uri;

import java.util.Map;

import org.json.JSONObject;

public class Request {


    public final Uri uri;
    public final RequestBuilder.HttpMethod method;
    public final Map<String, String> headers;
    public final JSONObject body;
    public final String contentType;
    public final int timeout;

    public Request(Uri uri, RequestBuilder.HttpMethod method,
                   Map<String, String> headers, JSONObject body,
                   String contentType, int timeout) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
        this.timeout = timeout;
    }

}
