/*
 * Contract for the optional Mi push module, which receives the Application on initialize.
 */
package app.push;

import android.app.Application;

public interface MiPushHandler {
    void initialize(Application application);
}
