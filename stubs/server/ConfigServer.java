/*
 * Stand-in for the app's config and policy service, which is not reachable here: a plain HTTP
 * server on loopback. api/queryConfigByKey answers by its key parameter, api/getPolicyInfo by its
 * umengid, each with the reply that the data file (stubs/config-service.json) holds for it.
 * Run: java -cp target/classes server.ConfigServer [port] [data file]
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class ConfigServer {
    public static final int PORT = 18080;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        String data = args.length > 1 ? args[1] : "stubs/config-service.json";
        start(port, new String(Files.readAllBytes(Paths.get(data)), StandardCharsets.UTF_8));
        System.out.println("config service on http://127.0.0.1:" + port + "/");
    }

    /** Serves the answers in the given JSON: {"queryConfigByKey": {key: reply}, "getPolicyInfo": {umengid: reply}}. */
    public static HttpServer start(int port, String answersJson) throws IOException {
        JsonObject answers = JsonParser.parseString(answersJson).getAsJsonObject();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/queryConfigByKey", exchange -> reply(exchange, answers.getAsJsonObject("queryConfigByKey"), "key"));
        server.createContext("/api/getPolicyInfo", exchange -> reply(exchange, answers.getAsJsonObject("getPolicyInfo"), "umengid"));
        server.start();
        return server;
    }

    private static void reply(HttpExchange exchange, JsonObject replies, String parameter) throws IOException {
        String key = null;
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2 && URLDecoder.decode(parts[0], "UTF-8").equals(parameter)) {
                key = URLDecoder.decode(parts[1], "UTF-8");
            }
        }
        JsonElement reply = key == null || replies == null ? null : replies.get(key);
        byte[] body = (reply != null ? reply.toString() : "{\"code\":404,\"msg\":\"no config for " + key + "\"}")
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
