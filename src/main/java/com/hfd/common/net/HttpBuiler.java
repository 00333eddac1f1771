/*
 * Wraps OkHttp: a static factory picks the method and URL, content sets a JSON body, and execute
 * sends the request asynchronously on one shared client. The callback parses the reply body. The
 * result, or any failure from the network, the HTTP status or parsing, is delivered on the main
 * thread with id 0.
 */
package com.hfd.common.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** One request: made by getInfo/postString/deleteItem/putStringBuilder, sent by build().execute(callback). */
public class HttpBuiler {
    /**
     * One client serves every request, so connections and threads are pooled.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final String method;
    private final HttpUrl url;
    private RequestBody body;

    private HttpBuiler(String method, HttpUrl url, RequestBody body) {
        this.method = method;
        this.url = url;
        this.body = body;
    }

    public static HttpBuiler getInfo(String url, Map<String, String> params) {
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) b.addQueryParameter(e.getKey(), e.getValue());
        }
        return new HttpBuiler("GET", b.build(), null);
    }

    /**
     * OkHttp rejects a POST with no body, so content must be called before execute.
     */
    public static HttpBuiler postString(String url) {
        return new HttpBuiler("POST", HttpUrl.get(url), null);
    }

    public static HttpBuiler deleteItem(String url, RequestBody requestBody) {
        return new HttpBuiler("DELETE", HttpUrl.get(url), requestBody);
    }

    public static HttpBuiler putStringBuilder(String url, String json) {
        return new HttpBuiler("PUT", HttpUrl.get(url), null).content(json);
    }

    /**
     * Replaces any earlier body with UTF-8 JSON text.
     */
    public HttpBuiler content(String json) {
        body = RequestBody.create(json, JSON);
        return this;
    }

    public HttpBuiler build() {
        return this;
    }

    public <T> void execute(GenericsCallback<T> callback) {
        HttpUrl target = url;
        // When the system property api.base is set, only the scheme, host and port are taken from
        // it. Path and query stay, so an https request on port 443 goes to the base's host over
        // the base's scheme and port with the same path.
        String base = System.getProperty("api.base");
        if (base != null && !base.isEmpty()) {
            HttpUrl b = HttpUrl.get(base);
            target = url.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
        }
        Request request = new Request.Builder().url(target).method(method, body).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the body here on every path returns the connection to the pool.
                try (ResponseBody rb = response.body()) {
                    // A non-2xx status, such as 404, becomes IOException "HTTP 404" and reaches
                    // onError.
                    if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                    T t = callback.parse(rb.string());
                    post(() -> callback.onResponse(t, 0));
                } catch (Exception e) {
                    post(() -> callback.onError(call, e, 0));
                }
            }
        });
    }

    /**
     * Posts through a main-looper Handler, so callbacks may touch views.
     */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
