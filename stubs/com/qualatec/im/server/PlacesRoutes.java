// Stands in for the map service that the location picker calls over HTTP (GMapLocationActivity: the places
// nearby search and the static map picture): no package answers them here, so the stand-in computes places
// around the asked point (each at its own bearing and distance from it, named by them) and draws the picture
// of the asked point.
package com.qualatec.im.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Both routes take the key that the global config gives ({@link #KEY}); another key is refused as the
 * service refuses it (REQUEST_DENIED). The nearby search answers places within the asked radius of the
 * asked location: one at each of eight bearings, at a distance that grows with the bearing, each named by
 * its bearing and distance and addressed by its coordinates.
 */
final class PlacesRoutes {

    static final String PATH_NEARBY = "/maps/api/place/nearbysearch/json";
    static final String PATH_STATIC_MAP = "/maps/api/staticmap";
    /** The key this stand-in hands out in the global config and accepts. */
    static final String KEY = "local-maps-key";

    private static final String[] BEARINGS = {"north", "north-east", "east", "south-east", "south", "south-west", "west", "north-west"};
    private static final double METRES_PER_DEGREE = 111_320;

    PlacesRoutes(BackendServer server) {
        server.route("GET", PATH_NEARBY, this::nearby);
        server.route("GET", PATH_STATIC_MAP, this::staticMap);
    }

    private BackendServer.Reply nearby(BackendServer.Request request) {
        double[] at = point(request.param("location"));
        BackendServer.Reply reply = new BackendServer.Reply();
        if (!KEY.equals(request.param("key")) || at == null) {
            reply.body.put("status", at == null ? "INVALID_REQUEST" : "REQUEST_DENIED");
            reply.body.put("results", List.of());
            return reply;
        }
        String radiusParam = request.param("radius");
        double radius = radiusParam == null ? 1500 : Double.parseDouble(radiusParam);
        List<Map<String, Object>> results = new ArrayList<>();
        for (int i = 0; i < BEARINGS.length; i++) {
            double metres = radius * (i + 1) / (BEARINGS.length + 1);
            double angle = Math.toRadians(45 * i);
            double lat = at[0] + metres * Math.cos(angle) / METRES_PER_DEGREE;
            double lng = at[1] + metres * Math.sin(angle) / (METRES_PER_DEGREE * Math.cos(Math.toRadians(at[0])));
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("name", String.format(Locale.ROOT, "%d m %s", Math.round(metres), BEARINGS[i]));
            place.put("vicinity", String.format(Locale.ROOT, "%.5f, %.5f", lat, lng));
            place.put("geometry", Map.of("location", Map.of("lat", lat, "lng", lng)));
            place.put("place_id", String.format(Locale.ROOT, "place-%.5f-%.5f", lat, lng));
            results.add(place);
        }
        reply.body.put("status", "OK");
        reply.body.put("results", results);
        return reply;
    }

    /** The map picture of center: a grid whose lines follow the point's coordinates, the marker in the middle. */
    private BackendServer.Reply staticMap(BackendServer.Request request) {
        double[] at = point(request.param("center"));
        if (!KEY.equals(request.param("key")) || at == null) {
            return BackendServer.Reply.result(403, "REQUEST_DENIED", null).status(403);
        }
        BufferedImage image = new BufferedImage(408, 240, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xE8EAED));
        g.fillRect(0, 0, 408, 240);
        g.setColor(Color.WHITE);
        int dx = (int) Math.floorMod(Math.round(at[1] * 100_000), 40L);
        int dy = (int) Math.floorMod(Math.round(at[0] * 100_000), 40L);
        for (int x = -dx; x < 408; x += 40) {
            g.fillRect(x, 0, 6, 240);
        }
        for (int y = dy; y < 240 + 40; y += 40) {
            g.fillRect(0, 240 - y, 408, 6);
        }
        g.setColor(new Color(0xEA4335));
        g.fillOval(204 - 10, 120 - 10, 20, 20);
        g.dispose();
        return BackendServer.Reply.png(image);
    }

    /** "lat,lng" as two numbers; null when it is not that. */
    private static double[] point(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.split(",");
        try {
            return parts.length == 2 ? new double[] {Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
