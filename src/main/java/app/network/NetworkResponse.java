/*
 * Holds an HTTP status and text, filing the text as the body only for 200; code 201 or 404 puts
 * the same text in errorMessage and leaves responseBody null.
 */
package app.network;

import java.net.HttpURLConnection;

public class NetworkResponse {

    public int responseCode;
    public String responseBody;
    public String errorMessage;

    public NetworkResponse(int code, String response) {
        this.responseCode = code;
        if (code == HttpURLConnection.HTTP_OK) {
            this.responseBody = response;
        } else {
            this.errorMessage = response;
        }
    }

    @Override
    public String toString() {
        return "Response{" +
                "responseCode=" + responseCode +
                ", responseBody='" + responseBody + '\'' +
                ", errorMessage='" + errorMessage + '\'' +
                '}';
    }
}
