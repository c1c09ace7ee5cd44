/*
 * Stand-in for the media picker library (see MediaPickContract): what was picked, if anything.
 */
package com.quexin.pickmedialib;

import java.util.ArrayList;
import java.util.List;

public class MediaPickResult {
    private final List<Item> items = new ArrayList<>();

    MediaPickResult(String path) {
        if (path != null) {
            items.add(new Item(path));
        }
    }

    public boolean isPicked() {
        return !items.isEmpty();
    }

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private final String path;

        Item(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
