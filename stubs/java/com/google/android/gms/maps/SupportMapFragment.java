// Stand-in for Google Maps' SupportMapFragment (play-services-maps): the served releases extend
// AndroidX's Fragment, which the app's support-library activities cannot host, and draw through
// Play services. This one is a support-library Fragment whose view draws the GoogleMap stand-in's
// markers on a plain background around the camera target, and hands the map to getMapAsync once
// the view exists.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private GoogleMap map;
    private final List<OnMapReadyCallback> pending = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapCanvas view = new MapCanvas(inflater.getContext());
        map = new GoogleMap(view);
        view.map = map;
        view.post(new Runnable() {
            @Override
            public void run() {
                for (OnMapReadyCallback callback : new ArrayList<>(pending)) {
                    callback.onMapReady(map);
                }
                pending.clear();
            }
        });
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map != null && getView() != null) {
            getView().post(new Runnable() {
                @Override
                public void run() {
                    callback.onMapReady(map);
                }
            });
        } else {
            pending.add(callback);
        }
    }

    static final class MapCanvas extends View {
        GoogleMap map;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MapCanvas(Context context) {
            super(context);
            // Only a flat background is drawn, with no tiles, roads or labels, unlike Google Maps.
            setBackgroundColor(Color.rgb(0xe8, 0xf0, 0xe0));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (map == null) {
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            LatLng center = map.getCameraPosition().target;
            // Pixels per degree at the camera's zoom (256 px span 360 degrees at zoom 0).
            double scale = 256 * density * Math.pow(2, map.getCameraPosition().zoom) / 360.0;
            paint.setTextSize(14 * density);
            for (Marker marker : map.markers()) {
                if (!marker.isVisible()) {
                    continue;
                }
                LatLng p = marker.getPosition();
                // Both axes scale linearly and tilt and bearing are ignored, unlike Google Maps,
                // which uses a Web Mercator projection and tilts and turns the view.
                float x = (float) (getWidth() / 2.0 + (p.longitude - center.longitude) * scale);
                float y = (float) (getHeight() / 2.0 - (p.latitude - center.latitude) * scale);
                // The icon's drawable is never loaded: a marker with any icon is a blue dot, one
                // without is a red dot.
                paint.setColor(marker.hasIcon() ? Color.rgb(0x1a, 0x73, 0xe8) : Color.rgb(0xd9, 0x30, 0x25));
                canvas.drawCircle(x, y, 8 * density, paint);
                // The info window is bare text beside the dot with no bubble, and the view handles
                // no taps on markers or windows.
                if (marker.isInfoWindowShown()) {
                    paint.setColor(Color.BLACK);
                    if (marker.getTitle() != null) {
                        canvas.drawText(marker.getTitle(), x + 12 * density, y - 4 * density, paint);
                    }
                    if (marker.getSnippet() != null) {
                        canvas.drawText(marker.getSnippet(), x + 12 * density, y + 14 * density, paint);
                    }
                }
            }
        }
    }
}
