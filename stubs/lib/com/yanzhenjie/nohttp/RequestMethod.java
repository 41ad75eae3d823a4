// Stand-in for NoHttp's RequestMethod: the one method this app sends.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    POST
}
