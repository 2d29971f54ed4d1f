/*
 * Builds one HTTP call from a Request's URI, method, timeout, headers and optional body, then
 * reads back the status code and the whole response body as UTF-8 text. Any exception along the
 * way is logged and becomes a null result, and the connection is disconnected in every case.
 */
package app.network;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import app.core.tasks.Logger;

/**
 * Runs a Request over HTTP and returns the code and body, or null when the server cannot be
 * reached.
 */
public class ResponseDecoder {

    public final Request request;

    public ResponseDecoder(Request request) {
        this.request = request;
    }

    /**
     * Headers, method and the body must all be set before getResponseCode, because that call sends
     * the request and fixes the connection.
     */
    public NetworkResponse decode() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            connection.setRequestMethod(request.method.name());
            // The timeout is in seconds and applies to connecting and to reading separately, so 10
            // gives 10000 ms for each; 0 means no limit for HttpURLConnection.
            connection.setConnectTimeout(request.timeout * 1000);
            connection.setReadTimeout(request.timeout * 1000);
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // setDoOutput must precede getOutputStream. Because setRequestProperty replaces an
            // existing value, this Content-Type overrides one set by the header loop above.
            if (request.body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.contentType);
                OutputStream out = connection.getOutputStream();
                out.write(request.body.toString().getBytes("UTF-8"));
                out.close();
            }
            int code = connection.getResponseCode();
            // Codes 400 and above are read from the error stream, which can be null when there is
            // no body; the body then stays an empty string rather than failing.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            Logger.logVerbose("ResponseDecoder decode() : " + request.method + " " + request.uri + " -> " + code);
            return new NetworkResponse(code, body.toString("UTF-8"));
        } catch (Exception e) {
            Logger.logException("ResponseDecoder decode() : " + request.uri, e);
            // Null stands for any exception, such as a timeout or a malformed URI, not only an
            // unreachable server.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
