/*
 * Names the two verification calls a NetworkResult can report on.
 */
package app.verification.network;

public enum RequestType {
	REGISTER_DEVICE, UNREGISTER_DEVICE
}
