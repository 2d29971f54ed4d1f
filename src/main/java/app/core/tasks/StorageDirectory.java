/*
 * Locates the SDK's folder under the app's files directory and deletes a directory tree depth
 * first.
 */
package app.core.tasks;

import android.content.Context;

import java.io.File;

/**
 * The SDK's folder in the app's files directory.
 */
public class StorageDirectory {

    public Context context;

    public StorageDirectory(Context context) {
        this.context = context;
    }

    public String getPath() {
        return context.getFilesDir().getAbsolutePath() + "/moengage";
    }

    public void deleteDirectory(File directory) {
        // listFiles returns null for a plain file or on an I/O error; then only the path itself is
        // deleted.
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteDirectory(file);
                } else {
                    file.delete();
                }
            }
        }
        // A directory can only be deleted once it is empty, so its children go first; the results
        // of delete are not checked.
        directory.delete();
    }
}
