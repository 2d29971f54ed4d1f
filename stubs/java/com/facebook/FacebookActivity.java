// Stand-in for com.facebook.FacebookActivity (facebook-common 8.2.0): the screen through which LoginManager reaches
// Facebook's login dialog. It answers the login request at once with LoginStandIn's account (or a cancel).
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.login.LoginStandIn;

public class FacebookActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent answer = LoginStandIn.answer(getIntent());
        setResult(LoginStandIn.account() != null ? RESULT_OK : RESULT_CANCELED, answer);
        finish();
    }
}
