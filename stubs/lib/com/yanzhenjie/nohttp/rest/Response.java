// Stand-in for NoHttp's Response: the parsed reply (null on failure) and the HTTP status (0 when none came).
package com.yanzhenjie.nohttp.rest;

public class Response<T> {
    private final T result;
    private final int code;

    Response(T result, int code) {
        this.result = result;
        this.code = code;
    }

    public T get() {
        return result;
    }

    public int responseCode() {
        return code;
    }
}
