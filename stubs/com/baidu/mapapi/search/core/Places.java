// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves: the places
// its searches look through, in place of Baidu's servers. They are read from the file the system
// property map.places names (default stubs/com/baidu/mapapi/search/places.tsv), one a line, tab
// separated: name, address, city, district, kind (the words of the app's category keyword, such as
// 景点 or 住宿), latitude and longitude (BD-09 degrees, the app's coordinate system).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Places {
    public static final int NAME = 0, ADDRESS = 1, CITY = 2, DISTRICT = 3, KIND = 4;
    private static List<String[]> places;

    /**
     * The places whose name, address or kind holds one of the keyword's $-separated words (any
     * place for an empty keyword), within radius metres of centre, nearest first; with no centre,
     * every such place in the file's order.
     */
    public static synchronized List<String[]> find(String keyword, final LatLng centre, int radius) {
        if (places == null) {
            places = new ArrayList<>();
            try {
                for (String line : Files.readAllLines(Paths.get(System.getProperty("map.places", "stubs/com/baidu/mapapi/search/places.tsv")), StandardCharsets.UTF_8)) {
                    if (line.split("\t").length == 7) {
                        places.add(line.split("\t"));
                    }
                }
            } catch (IOException e) {
                // No file: no place is found.
            }
        }
        List<String[]> found = new ArrayList<>();
        for (String[] place : places) {
            boolean named = false;
            for (String word : (keyword == null ? "" : keyword).split("\\$")) {
                named |= place[NAME].contains(word) || place[ADDRESS].contains(word) || place[KIND].contains(word);
            }
            if (named && (centre == null || distance(centre, point(place)) <= radius)) {
                found.add(place);
            }
        }
        if (centre != null) {
            Collections.sort(found, new Comparator<String[]>() {
                @Override
                public int compare(String[] a, String[] b) {
                    return Double.compare(distance(centre, point(a)), distance(centre, point(b)));
                }
            });
        }
        return found;
    }

    public static LatLng point(String[] place) {
        return new LatLng(Double.parseDouble(place[5]), Double.parseDouble(place[6]));
    }

    public static PoiInfo poi(String[] place) {
        PoiInfo poi = new PoiInfo();
        poi.name = place[NAME];
        poi.address = place[ADDRESS];
        poi.city = place[CITY];
        poi.location = point(place);
        return poi;
    }

    /** Metres between two points on the earth's surface (haversine). */
    public static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude), dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
