package com.baidu.mapapi.map;

/** Stand-in for the Baidu map SDK (com.baidu.mapapi.map): a change to apply to the map's status. */
public class MapStatusUpdate {
    interface Change {
        MapStatus apply(MapStatus current);
    }

    final Change change;

    MapStatusUpdate(Change change) {
        this.change = change;
    }
}
