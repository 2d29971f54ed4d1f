/*
 * Unchecked exception that RequestBuilder.build throws when a GET request carries a body.
 */
package app.network.request.error;

public class InvalidRequestException extends IllegalStateException {
    public InvalidRequestException(String msg) {
        super(msg);
    }
}
