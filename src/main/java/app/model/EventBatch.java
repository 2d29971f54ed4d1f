/*
 * Bundles a list of events with one user profile and one DeviceInfo.
 */
package app.model;

import com.moe.pushlibrary.models.Event;

import java.util.List;

public class EventBatch {

    public List<Event> events;

    public UserProfile user;

    public DeviceInfo device;

    public EventBatch(List<Event> events, UserProfile profile, DeviceInfo info) {
        this.events = events;
        this.user = profile;
        this.device = info;
    }
}
