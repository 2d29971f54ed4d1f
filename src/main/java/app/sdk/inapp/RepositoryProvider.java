package app.sdk.inapp;

import android.content.Context;

import cache.CacheEntryFactory;
import cache.InAppRepository;
import cache.LocalStore;
import inapp.sync.InAppApiSyncHandler;

/**
 * Process-wide holder for the single in-app repository.
 */
public class RepositoryProvider {
    public static volatile RepositoryProvider instance;

    public InAppRepository repository;

    /**
     * Double-checked creation on a volatile field.
     */
    public static RepositoryProvider getInstance() {
        if (instance == null) {
            synchronized (RepositoryProvider.class) {
                if (instance == null) {
                    instance = new RepositoryProvider();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the repository lazily on first call, under the lock; later calls ignore the context
     * passed in.
     */
    public synchronized InAppRepository getRepository(Context context) {
        if (repository == null) {
            LocalStore localStore = new LocalStore(context);
            InAppApiSyncHandler syncHandler = new InAppApiSyncHandler();
            CacheEntryFactory entryFactory = new CacheEntryFactory();
            repository = new InAppRepository(localStore, syncHandler, entryFactory);
        }
        return repository;
    }

}
