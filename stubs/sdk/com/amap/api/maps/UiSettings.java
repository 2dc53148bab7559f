// Stand-in for the AMap 3D map SDK: which controls the map view shows.
package com.amap.api.maps;

public class UiSettings {
    private final MapView view;
    private boolean myLocationButtonEnabled;

    UiSettings(MapView view) {
        this.view = view;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        view.invalidate();
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
