// Stand-in for Paper (io.paperdb.Paper), a key-value book kept in files: only the set-up the app calls.
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {

    public static File directory;

    /** Keeps the book's files in the app's files directory, under io.paperdb. */
    public static void init(Context context) {
        directory = new File(context.getFilesDir(), "io.paperdb");
        directory.mkdirs();
    }
}
