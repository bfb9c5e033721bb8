/*
 * A single shared instance posts login form data to the base_url string resource joined with
 * "user/login". userLogin calls the subscriber's onStart on the calling thread and then sends the
 * request on a new thread. It posts the outcome back through a main-looper Handler, so onNext
 * (with the reply body string) or onError (with an IOException) runs on the main thread. send
 * builds the form body, posts it, and reads the whole reply as UTF-8.
 */
package com.zalverio.zhizuo.http;

import android.os.Handler;
import android.os.Looper;

import com.common.net.entity.SubjectPost;
import com.common.net.subscribers.ProgressSubscriber;
import com.zalverio.zhizuo.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts requests to the server named by R.string.base_url, off the main thread, and answers on it.
 */
public class HttpManager {
    /**
     * Appended to base_url with no separator, so base_url has to end with "/": a base ending in
     * "/api/" gives ".../api/user/login".
     */
    private static final String LOGIN_PATH = "user/login";
    private static final HttpManager INSTANCE = new HttpManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    public void userLogin(final SubjectPost post) {
        final ProgressSubscriber subscriber = post.getSubscriber();
        final String url = subscriber.getContext().getString(R.string.base_url) + LOGIN_PATH;
        // Runs on the caller's thread before the worker thread starts, so the dialog opens before
        // any network work begins.
        subscriber.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object reply;
                // Only IOException is caught, so reply holds either the body string or that
                // exception.
                try {
                    reply = send(url, post.getParams());
                } catch (IOException e) {
                    reply = e;
                }
                // Copied into a final local so that the posted Runnable can capture it.
                final Object answer = reply;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The outcome is told apart by type; a successful body is always a String,
                        // so it never matches here.
                        if (answer instanceof IOException) {
                            subscriber.onError((IOException) answer);
                        } else {
                            subscriber.onNext(answer);
                        }
                    }
                });
            }
        }).start();
    }

    /** Sends the params form-encoded and gives the reply's body; a status other than 2xx fails. */
    private static String send(String url, Map<String, Object> params) throws IOException {
        StringBuilder form = new StringBuilder();
        // Pairs are joined in map iteration order; {name="a b", pwd="x&y"} becomes
        // name=a+b&pwd=x%26y. A null value is sent as "null", and an empty map sends an empty
        // body.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (form.length() > 0) {
                form.append('&');
            }
            form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            int code = connection.getResponseCode();
            // Checks the status class: 200 and 204 give 2 and pass, while 301 gives 3 and 404
            // gives 4, and both fail.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                // read returns -1 only at end of stream; each pass copies only the n bytes
                // actually read.
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            return body.toString("UTF-8");
        } finally {
            // Runs after both success and failure, so the connection is released on every path.
            connection.disconnect();
        }
    }
}
