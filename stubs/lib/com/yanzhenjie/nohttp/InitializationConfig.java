// Stand-in for NoHttp's InitializationConfig: the timeouts and retry count its requests use.
package com.yanzhenjie.nohttp;

import android.content.Context;

public class InitializationConfig {
    private final int connectionTimeout, readTimeout, retry;

    private InitializationConfig(Builder b) {
        connectionTimeout = b.connectionTimeout;
        readTimeout = b.readTimeout;
        retry = b.retry;
    }

    /**
     * The context is ignored, so this stub accepts null here, unlike NoHttp, whose builder stores
     * the context.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getRetry() {
        return retry;
    }

    public static class Builder {
        private int connectionTimeout = 10000, readTimeout = 10000, retry;

        public Builder connectionTimeout(int timeout) {
            connectionTimeout = timeout;
            return this;
        }

        public Builder readTimeout(int timeout) {
            readTimeout = timeout;
            return this;
        }

        public Builder retry(int count) {
            retry = count;
            return this;
        }

        public InitializationConfig build() {
            return new InitializationConfig(this);
        }
    }
}
