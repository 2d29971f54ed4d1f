// Stand-in for Facebook's login dialog and its Graph API "me" answer (the Facebook app, its web page and the Graph
// API server are not on this host). The signed-in account is the setting signin.account, "email,Full Name" (a
// system property); without it a login is cancelled. FacebookActivity and GraphRequestAsyncTask hand on to it.
package com.facebook.login;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginStandIn {
    public static JSONObject account() {
        String setting = System.getProperty("signin.account");
        if (setting == null || setting.trim().isEmpty()) return null;
        String[] parts = setting.split(",", 2);
        String email = parts[0].trim(), name = parts.length > 1 ? parts[1].trim() : email.split("@")[0];
        String[] names = name.split(" ", 2);
        try {
            return new JSONObject().put("id", String.valueOf(email.hashCode() & 0x7fffffff)).put("name", name)
                    .put("first_name", names[0]).put("last_name", names.length > 1 ? names[1] : "").put("email", email);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Intent answer(Intent loginIntent) {
        LoginClient.Request request = loginIntent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        JSONObject me = account();
        LoginClient.Result result;
        if (me == null) {
            result = LoginClient.Result.createCancelResult(request, "User canceled log in.");
        } else {
            String id = me.optString("id");
            AccessToken token = new AccessToken("fb-" + id, request.getApplicationId(), id, request.getPermissions(),
                    null, null, AccessTokenSource.WEB_VIEW, null, null, null);
            result = LoginClient.Result.createTokenResult(request, token);
        }
        return new Intent().putExtra("com.facebook.LoginFragment:Result", result);
    }
}
