package com.app.EdugorillaTest1.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Helpers.C;
import com.app.EdugorillaTest1.Helpers.CoreUtils;
import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import timber.log.Timber;

/**
 * The one Retrofit client of the app. Every request carries the stored session (pref "cookie",
 * taken from the X-Device-Logged-In-Auth answer header) as its Cookie header, unless the call sets
 * its own Cookie header. Answers reach the callbacks on the main thread, as Retrofit does on a device.
 */
public class ApiClient {

    private static ApiClient instance;
    private static Retrofit retrofit;

    /**
     * Created lazily under the class lock, so concurrent first calls get one instance.
     */
    public static synchronized ApiClient getInstance() {
        if (instance == null) instance = new ApiClient();
        return instance;
    }

    /**
     * The flag (is_mock_test at its callers) does not change the client: test and quiz calls go to
     * the same back end with the same session.
     */
    public static synchronized Retrofit getClient(boolean isMockTest) {
        // Built on the first call only; later calls return it unchanged, whatever the flag.
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                // The cookie is read on every request, so one stored after login applies to the
                // next call.
                String cookie = CoreUtils.getString(C.KEY_COOKIE, null);
                if (cookie != null && request.header("Cookie") == null)
                    request = request.newBuilder().header("Cookie", cookie).build();
                return chain.proceed(request);
            }).build();
            Handler mainThread = new Handler(Looper.getMainLooper());
            // Retrofit rejects a base URL whose path does not end in "/", so BASE_URL must keep
            // its trailing slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppController.context.getString(R.string.BASE_URL))
                    .client(client)
                    .callbackExecutor(mainThread::post)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Reads the envelope of a body; a null or unreadable body gives status false and no result.
     */
    public static Response getResponseModal(String body) {
        Response response = new Response();
        if (body == null) return response;
        try {
            JSONObject root = new JSONObject(body);
            // A missing status reads as false, and a missing msg reads as empty text.
            response.status = root.optBoolean("status");
            response.msg = root.optString("msg");
            JSONObject result = root.optJSONObject("result");
            if (result != null) {
                response.result = new Response.Result();
                response.result.data = result.isNull("data") ? null : result.getString("data");
            }
        } catch (JSONException e) {
            // The error is logged, not thrown; fields read before it stay set.
            Timber.e("Unreadable answer: %s", e.getMessage());
        }
        return response;
    }
}
