package app.model;

/**
 * The device an event batch was recorded on; carries nothing beyond its type yet.
 */
public class DeviceInfo {
}
