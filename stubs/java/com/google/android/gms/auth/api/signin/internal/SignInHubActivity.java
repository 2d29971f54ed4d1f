// Stand-in for com.google.android.gms.auth.api.signin.internal.SignInHubActivity (play-services-auth 20.7.0): the
// screen through which Google Sign-In reaches the account chooser of Google Play services (not on this host). It
// signs in the account given by the setting signin.account, "email,Full Name" (a system property), and answers as
// the SDK's screen does (extras googleSignInAccount, googleSignInStatus); without the setting the sign-in is
// cancelled (status 12501).
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.HashSet;

public class SignInHubActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String setting = System.getProperty("signin.account");
        Intent data = new Intent();
        if (setting == null || setting.trim().isEmpty()) {
            setResult(RESULT_CANCELED, data.putExtra("googleSignInStatus", new Status(12501)));
        } else {
            String[] parts = setting.split(",", 2);
            String email = parts[0].trim(), name = parts.length > 1 ? parts[1].trim() : email.split("@")[0];
            String[] names = name.split(" ", 2);
            String id = String.valueOf(email.hashCode() & 0x7fffffff);
            // zaa is the SDK's own factory for an account (id, id token, email, display name, given and family
            // name, photo, expiry in seconds, obfuscated id, granted scopes).
            GoogleSignInAccount account = GoogleSignInAccount.zaa(id, "google-" + id, email, name, names[0],
                    names.length > 1 ? names[1] : "", Uri.parse("http://localhost/avatar/" + id + ".png"),
                    System.currentTimeMillis() / 1000 + 3600, id, new HashSet<>());
            setResult(RESULT_OK, data.putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS));
        }
        finish();
    }
}
