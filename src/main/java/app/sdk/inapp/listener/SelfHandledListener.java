package app.sdk.inapp.listener;

/**
 * The holder's shared self-handled state; nothing is kept in it yet.
 */
public class SelfHandledListener {
}
