// Stand-in for NoHttp's Request: a POST over HttpURLConnection, form-encoded or multipart, reply parsed as JSON.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.InitializationConfig;
import com.yanzhenjie.nohttp.Logger;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike NoHttp, where Request is abstract and each subclass such as StringRequest or
 * JsonObjectRequest parses the reply into its own type, this stub is concrete. It always parses
 * the body as a JSONObject and casts it unchecked to T, so callers must use JSONObject as T to
 * read the result.
 */
public class Request<T> {
    private final String url;
    private final RequestMethod method;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public void add(String key, String value) {
        params.put(key, value == null ? "" : value);
    }

    public void add(String key, int value) {
        params.put(key, String.valueOf(value));
    }

    public void add(String key, File file) {
        if (file != null) params.put(key, file);
    }

    @SuppressWarnings("unchecked")
    Response<T> execute() {
        InitializationConfig config = NoHttp.getInitializeConfig();
        Logger.d(method + " " + url + " " + params);
        for (int i = 0; ; i++) {
            try {
                HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
                con.setConnectTimeout(config.getConnectionTimeout());
                con.setReadTimeout(config.getReadTimeout());
                con.setRequestMethod(method.name());
                con.setDoOutput(true);
                String boundary = hasFile() ? "NoHttp" + Long.toHexString(System.nanoTime()) : null;
                con.setRequestProperty("Content-Type", boundary != null ? "multipart/form-data; boundary=" + boundary
                        : "application/x-www-form-urlencoded; charset=utf-8");
                OutputStream out = con.getOutputStream();
                writeBody(out, boundary);
                out.close();
                int code = con.getResponseCode();
                if (code >= 400) {
                    Logger.d(url + " -> " + code);
                    con.disconnect();
                    return new Response<>(null, code);
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                copy(con.getInputStream(), body);
                String text = body.toString("UTF-8");
                Logger.d(url + " -> " + code + " " + text);
                try {
                    return new Response<>((T) new JSONObject(text), code);
                } catch (JSONException e) {
                    return new Response<>(null, code);
                }
            } catch (IOException e) {
                Logger.d(url + " -> " + e);
                if (i >= config.getRetry()) return new Response<>(null, 0);
            }
        }
    }

    private boolean hasFile() {
        for (Object v : params.values()) if (v instanceof File) return true;
        return false;
    }

    private void writeBody(OutputStream out, String boundary) throws IOException {
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            Object v = e.getValue();
            if (boundary == null) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode((String) v, "UTF-8"));
                continue;
            }
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"";
            if (v instanceof File) {
                head += "; filename=\"" + ((File) v).getName() + "\"\r\nContent-Type: application/octet-stream";
            }
            out.write((head + "\r\n\r\n").getBytes("UTF-8"));
            if (v instanceof File) {
                InputStream in = new FileInputStream((File) v);
                copy(in, out);
            } else {
                out.write(((String) v).getBytes("UTF-8"));
            }
            out.write("\r\n".getBytes("UTF-8"));
        }
        out.write((boundary == null ? form.toString() : "--" + boundary + "--\r\n").getBytes("UTF-8"));
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        in.close();
    }
}
