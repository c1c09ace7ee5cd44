/*
 * load() reads the drinks.json asset into a map from type key to drinks and replaces the static
 * map; getByType() answers from that map. A read error keeps the previous map, which starts empty,
 * and a null parse result gives an empty map.
 */
package com.valsavex.vjaoisfqerq.util;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valsavex.vjaoisfqerq.entity.DataModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The drink library: drinks.json from the assets, read once at start, by drink type.
 */
public class DataLoader {
    private static Map<String, List<DataModel>> byType = new HashMap<>();

    public void load(Application app) {
        try (Reader reader = new InputStreamReader(app.getAssets().open("drinks.json"), StandardCharsets.UTF_8)) {
            Map<String, List<DataModel>> data = new Gson().fromJson(reader, new TypeToken<Map<String, List<DataModel>>>() {
            }.getType());
            byType = data != null ? data : new HashMap<>();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static List<DataModel> getByType(String type) {
        List<DataModel> items = byType.get(type);
        // A copy is returned so callers can change their list without touching the library; an
        // unknown type gives a new empty list.
        return items != null ? new ArrayList<>(items) : new ArrayList<>();
    }
}
