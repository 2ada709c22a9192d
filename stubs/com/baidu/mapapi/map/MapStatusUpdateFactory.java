package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

/** Stand-in for the Baidu map SDK (com.baidu.mapapi.map): the updates the app asks for. */
public class MapStatusUpdateFactory {
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(current -> new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom));
    }

    /** Centres the box; a box wider than a point gets the zoom at which its longer side fills the view. */
    public static MapStatusUpdate newLatLngBounds(LatLngBounds bounds) {
        // The zoom here is log2(360 / span) and ignores the view's pixel size, which the real SDK
        // fits the box to.
        double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude, bounds.northeast.longitude - bounds.southwest.longitude);
        return new MapStatusUpdate(current -> new MapStatus(bounds.getCenter(),
                span > 0 ? (float) (Math.log(360 / span) / Math.log(2)) : current.zoom));
    }

    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(current -> new MapStatus(current.target, current.zoom + 1));
    }

    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(current -> new MapStatus(current.target, current.zoom - 1));
    }

    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(current -> new MapStatus(current.target, zoom));
    }
}
