// Stand-in for NoHttp's entry point: a small working HTTP client written from this app's calls.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONObject;

public class NoHttp {
    private static InitializationConfig sConfig = InitializationConfig.newBuilder(null).build();

    public static void initialize(InitializationConfig config) {
        sConfig = config;
    }

    public static InitializationConfig getInitializeConfig() {
        return sConfig;
    }

    public static Request<JSONObject> createJsonObjectRequest(String url, RequestMethod method) {
        return new Request<>(url, method);
    }

    private static RequestQueue sRequestQueue;

    /** The one queue the whole app shares. */
    public static synchronized RequestQueue getRequestQueueInstance() {
        if (sRequestQueue == null) sRequestQueue = new RequestQueue();
        return sRequestQueue;
    }
}
