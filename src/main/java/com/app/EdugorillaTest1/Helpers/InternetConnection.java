/*
 * For every broadcast it receives, checks the active network and shows a short toast when there is
 * none or it is not connected; a connected state shows nothing.
 */
package com.app.EdugorillaTest1.Helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.app.EdugorillaTest1.R;

/**
 * Tells the user when the device goes offline.
 */
public class InternetConnection extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, context.getString(R.string.no_int_connections), Toast.LENGTH_SHORT).show();
        }
    }
}
