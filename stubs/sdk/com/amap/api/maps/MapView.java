// Stand-in for the AMap 3D map SDK: a view that draws its map's camera target, zoom, type and traffic flag instead of map tiles, while it is resumed.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;

import java.util.Locale;

public class MapView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AMap map;
    private boolean resumed;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFEDEAE2);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * savedInstanceState is ignored in this stub, whereas AMap's MapView restores its saved map
     * state from it.
     */
    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    public void onResume() {
        resumed = true;
        invalidate();
    }

    public void onPause() {
        resumed = false;
        invalidate();
    }

    public void onDestroy() {
        resumed = false;
        map = null;
    }

    public AMap getMap() {
        if (map == null) {
            map = new AMap(this);
        }
        return map;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!resumed || map == null) {
            return;
        }
        CameraPosition camera = map.getCameraPosition();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, paint.getTextSize() / 2, paint);
        paint.setColor(Color.DKGRAY);
        float line = paint.getTextSize() * 1.4f;
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f  z%.0f", camera.target.latitude, camera.target.longitude, camera.zoom), line / 2, line, paint);
        canvas.drawText("type " + map.getMapType() + (map.isTrafficEnabled() ? "  traffic" : "")
                + (map.getUiSettings().isMyLocationButtonEnabled() ? "  ◎" : ""), line / 2, 2 * line, paint);
    }
}
