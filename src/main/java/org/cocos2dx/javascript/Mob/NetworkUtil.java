/*
 * Moves each HTTP request onto its own thread, so replies reach the Handler's looper thread in
 * whatever order the requests finish.
 */
package org.cocos2dx.javascript.Mob;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

final class NetworkUtil {
    /** POSTs on a background thread; the response body goes to handler as obj of a message what. */
    static void httpPost(final Handler handler, final String url, final int what) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                // getInputStream sends the request and throws IOException for an error status such
                // as 404, so only the bodies of successful replies are delivered.
                try (InputStream in = connection.getInputStream()) {
                    handler.sendMessage(handler.obtainMessage(what, new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                }
            } catch (IOException e) {
                // On failure no message is sent, so the handler hears nothing.
                Log.e("NetworkUtil", "请求失败: " + url, e);
            }
        }).start();
    }
}
