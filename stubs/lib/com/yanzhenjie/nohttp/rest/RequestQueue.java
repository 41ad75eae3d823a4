// Stand-in for NoHttp's RequestQueue: runs requests on one shared pool, calls back on the main thread.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RequestQueue {
    /**
     * Requests run on an unbounded pool of daemon threads, unlike NoHttp's queue, which has a
     * fixed number of dispatcher threads.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "NoHttp");
            t.setDaemon(true);
            return t;
        }
    });

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(what);
            }
        });
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Response<T> response = request.execute();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.get() != null) listener.onSucceed(what, response);
                        else listener.onFailed(what, response);
                        listener.onFinish(what);
                    }
                });
            }
        });
    }
}
