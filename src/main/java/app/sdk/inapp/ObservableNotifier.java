/*
 * Notifies all observers in one call; without setChanged first, notifyObservers would do nothing.
 */
package app.sdk.inapp;

import java.util.Observable;

public class ObservableNotifier extends Observable {
    public void notifyChanged() {
        setChanged();
        notifyObservers();
    }
}
