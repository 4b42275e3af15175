package com.ib.qezyplay.Volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONObject;

import java.nio.charset.Charset;

/**
 * Sends the JSON posts of sign-up, login and session update through one request queue. Answers
 * arrive on the main thread in the listener method that belongs to each request; a failure with a
 * body goes to onResponseFailed, any other failure to onResponseFailed2.
 */
public class VolleyHelper {

    /**
     * The type code picks which listener method receives a successful answer.
     */
    private static final int REGISTRATION = 0;
    private static final int LOGIN = 1;
    private static final int LOGIN_SESSION = 2;

    private static VolleyHelper volleyHelper;
    private Context context;
    private RequestQueue requestQueue;

    private VolleyHelper(Context context) {
        // The application context is kept: callers may finish their activity right after sending.
        this.context = context.getApplicationContext();
        requestQueue = Volley.newRequestQueue(this.context);
    }

    public static synchronized VolleyHelper getInstance(Context context) {
        // Contexts are compared by identity. A different application context replaces the helper,
        // and stopping the old queue means requests still waiting there are never delivered.
        if (volleyHelper == null || volleyHelper.context != context.getApplicationContext()) {
            if (volleyHelper != null) {
                volleyHelper.requestQueue.stop();
            }
            volleyHelper = new VolleyHelper(context);
        }
        return volleyHelper;
    }

    public void sendPostRegistrationRequest(String url, JSONObject body, ResponseListener listener) {
        sendPost(url, body, listener, REGISTRATION);
    }

    public void sendPostLoginRequest(String url, JSONObject body, ResponseListener listener) {
        sendPost(url, body, listener, LOGIN);
    }

    public void sendPostLoginSessionRequest(String url, JSONObject body, ResponseListener listener) {
        sendPost(url, body, listener, LOGIN_SESSION);
    }

    private void sendPost(String url, JSONObject body, final ResponseListener listener, final int type) {
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Any type other than REGISTRATION or LOGIN goes to the session method.
                        if (type == REGISTRATION) {
                            listener.onResponseSuccess(response.toString());
                        } else if (type == LOGIN) {
                            listener.onLoginResponse(response.toString());
                        } else {
                            listener.onLoginSessionResponse(response.toString());
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only an error that carries a body passes that body on as UTF-8 text.
                        // Timeouts and connection failures have no networkResponse and go to
                        // onResponseFailed2.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            listener.onResponseFailed(new String(error.networkResponse.data, Charset.forName("UTF-8")));
                        } else {
                            listener.onResponseFailed2(error.toString());
                        }
                    }
                });
        // A post is sent once: a retry after a slow answer would register or log in twice.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // A 30000 ms timeout with zero retries gives one attempt of up to 30 s, so the backoff
        // multiplier never applies.
        requestQueue.add(request);
    }
}
