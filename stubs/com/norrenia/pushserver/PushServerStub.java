package com.norrenia.pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the push server, which can't be had here: answers setBadge, keeping the badge it
 * was sent, and getNearestZone, from the zones in stubs/zones.json, nearest first. It listens on
 * 127.0.0.1 on a free port.
 */
public final class PushServerStub {
    private static final double EARTH_RADIUS_METRES = 6371008.8;

    private final HttpServer server;
    private volatile Integer badge;

    private PushServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static PushServerStub start() throws IOException {
        return new PushServerStub();
    }

    /**
     * The base URL that the method name follows.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /**
     * The badge of the last setBadge, null before one.
     */
    public Integer getBadge() {
        return badge;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestURI().getPath().substring(1);
        int status = 200;
        String reply;
        try {
            JSONObject params = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (method.equals("setBadge")) {
                badge = params.getInt("badge");
                reply = "{}";
            } else if (method.equals("getNearestZone")) {
                reply = new JSONObject().put("geozones", nearestZones(params.getDouble("lat"), params.getDouble("lng"))).toString();
            } else {
                status = 404;
                reply = "{}";
            }
        } catch (JSONException e) {
            status = 400;
            reply = "{}";
        }
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(body);
        }
    }

    private static JSONArray nearestZones(double lat, double lng) throws IOException, JSONException {
        JSONArray zones = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs", "zones.json")), StandardCharsets.UTF_8));
        List<JSONObject> sorted = new ArrayList<>();
        for (int i = 0; i < zones.length(); i++) {
            JSONObject zone = zones.getJSONObject(i);
            sorted.add(zone.put("distance", Math.round(distance(lat, lng, zone.getDouble("lat"), zone.getDouble("lng")))));
        }
        sorted.sort(Comparator.comparingLong(zone -> zone.optLong("distance")));
        return new JSONArray(sorted);
    }

    // great-circle distance in metres, by the haversine formula
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }
}
