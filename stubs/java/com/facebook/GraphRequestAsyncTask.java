// Stand-in for com.facebook.GraphRequestAsyncTask (facebook-core 8.2.0), where the SDK sends Graph API requests off
// the main thread. There is no Graph API server on this host: "me" is answered with LoginStandIn's account, every
// other request gets the error a device without network gets. Callbacks run on the main thread as in the SDK.
package com.facebook;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginStandIn;

import org.json.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class GraphRequestAsyncTask extends AsyncTask<Void, Void, List<GraphResponse>> {
    private final GraphRequestBatch requests;

    public GraphRequestAsyncTask(GraphRequestBatch requests) {
        this.requests = requests;
    }

    public GraphRequestAsyncTask(HttpURLConnection connection, GraphRequestBatch requests) {
        // The connection is ignored here. The SDK would send the batch over it.
        this(requests);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (requests.getCallbackHandler() == null) requests.setCallbackHandler(new Handler(Looper.getMainLooper()));
    }

    @Override
    protected List<GraphResponse> doInBackground(Void... params) {
        List<GraphResponse> responses = new ArrayList<>();
        for (GraphRequest request : requests) {
            JSONObject me = "me".equals(request.getGraphPath()) ? LoginStandIn.account() : null;
            responses.add(me != null ? new GraphResponse(request, null, me.toString(), me)
                    : new GraphResponse(request, null, new FacebookRequestError(null, new IOException("graph.facebook.com is not reachable"))));
        }
        GraphRequest.runCallbacks(requests, responses);
        return responses;
    }
}
