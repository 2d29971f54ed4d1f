/*
 * Receives a service binder on connection and hands it to a waiting caller through a one-slot
 * queue.
 */
package app.core.tasks;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Class for interacting with a service.
 */
public final class ServiceBinder implements ServiceConnection {
    /**
     * With capacity 1, a second binder that arrives before the first is taken makes put block; an
     * interruption is ignored.
     */
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    public boolean connected = false;

    public ServiceBinder(ServiceToken token) {
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        try {
            binderQueue.put(service);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
