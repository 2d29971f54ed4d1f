/*
 * Calls the app's Retrofit interface against the server that AppSteps provides and unwraps each
 * body with ApiClient.getResponseModal. The checks cover data that holds an object, an array, a
 * plain string or a number, all read back as a string. They also cover what a false status and a
 * null body give.
 */
package com.app.EdugorillaTest1.Retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Views.AppSteps;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** ApiClient, ApiInterface and the envelope against the stand-in back end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest extends AppSteps {
    @Before
    public void setUp() {
        // The static context and the preferences that CoreUtils works on are set before each test,
        // with the preferences kept in a file of their own.
        AppController.context = RuntimeEnvironment.getApplication();
        CoreUtils.preferences = AppController.context.getSharedPreferences("api_client_test", Context.MODE_PRIVATE);
    }

    static RequestBody json(String s) {
        return RequestBody.create(MediaType.parse("application/json"), s);
    }

    @Test
    public void statusTrueGivesObjectArrayAndStringData() throws Exception {
        // Login's data is the number 1, read back as the string "1".
        retrofit2.Response<String> login = api().Login(json("{\"username\":\"asha@example.com\",\"password\":\"asha1234\"}")).execute();
        assertEquals("1", ApiClient.getResponseModal(login.body()).getResult().getData());
        // The auth header from the login response is stored as the cookie preference before the
        // profile call.
        CoreUtils.putString("cookie", login.raw().headers().get("X-Device-Logged-In-Auth"));

        Response profile = ApiClient.getResponseModal(api().getProfileCard().execute().body());
        assertTrue(profile.getStatus());
        // An object in data arrives as JSON text and is parsed again here.
        assertEquals("Asha Rao", new JSONObject(profile.getResult().getData()).getString("name"));

        Response interests = ApiClient.getResponseModal(api().getAllInterests().execute().body());
        assertEquals(101, new JSONArray(interests.getResult().getData()).getJSONArray(0).getInt(0));

        // The coupon's data is a URL string, which is fetched next with makeGetRequest; that body
        // is a raw JSON array, not the envelope.
        Response coupon = ApiClient.getResponseModal(api().ApplyPackageCouponCode(json("{\"coupon\":\"EGFREE100\"}")).execute().body());
        String packagesUrl = coupon.getResult().getData();
        assertEquals("Banking Complete Pack", new JSONArray(api().makeGetRequest(packagesUrl).execute().body()).getJSONArray(0).getString(0));
    }

    @Test
    public void statusFalseAndNullBody() throws Exception {
        Response wrong = ApiClient.getResponseModal(api().Login(json("{\"username\":\"asha@example.com\",\"password\":\"nope\"}")).execute().body());
        assertFalse(wrong.getStatus());
        assertEquals("Wrong credentials", wrong.getMsg());
        // Even on failure, data holds "0".
        assertEquals(0, (int) Integer.valueOf(wrong.getResult().getData()));

        // A null body gives a false status and a null result instead of throwing.
        Response none = ApiClient.getResponseModal(null);
        assertFalse(none.getStatus());
        assertNull(none.getResult());
    }
}
