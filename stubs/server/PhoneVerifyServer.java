package server;

import cn.smssdk.SMSSDK;
import com.mob.secverify.SecVerify;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's phone-verify server on a free loopback port: type=1 checks a SecVerify token, type=2 an SMS code. */
public class PhoneVerifyServer {
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Map<String, String> query = new HashMap<>();
            for (String pair : exchange.getRequestURI().getQuery().split("&")) {
                query.put(pair.split("=")[0], pair.substring(pair.indexOf('=') + 1));
            }
            String body;
            if (query.get("type").equals("1")) {
                String phone = SecVerify.phoneOfToken(query.get("token"));
                body = phone == null ? "{\"isValid\":0,\"phone\":\"\",\"valid\":false}" : "{\"isValid\":1,\"phone\":\"" + phone + "\",\"valid\":true}";
            } else {
                body = "{\"status\":" + (query.get("code").equals(SMSSDK.lastCode(query.get("phone"))) ? 200 : 403) + "}";
            }
            exchange.sendResponseHeaders(200, body.length());
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body.getBytes());
            }
        });
        server.start();
        return server;
    }
}
