// Part of the Google Maps SDK stand-in (see SupportMapFragment): the drawn map.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Locale;

/**
 * A plain map: a light ground with a grid of one line every 256 px at zoom 0 (the map's tiles), each marker a pin
 * placed by its distance from the camera's target (Web Mercator at the camera's zoom), and the coordinates of the
 * markers written under the middle.
 */
final class PlainMapView extends FrameLayout {

    private final GoogleMap map;
    private final TextView coordinates;
    private final Paint grid = new Paint();
    private final Paint pin = new Paint(Paint.ANTI_ALIAS_FLAG);

    PlainMapView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xE4));
        grid.setColor(Color.rgb(0xC8, 0xD0, 0xC4));
        grid.setStrokeWidth(2);
        pin.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        coordinates = new TextView(context);
        coordinates.setTextColor(Color.rgb(0x1E, 0x24, 0x2A));
        coordinates.setTextSize(16);
        coordinates.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        params.topMargin = (int) (64 * context.getResources().getDisplayMetrics().density);
        addView(coordinates, params);
    }

    /** The markers or the camera changed: the words and the drawing follow. */
    void changed() {
        StringBuilder words = new StringBuilder();
        for (Marker marker : map.markers) {
            LatLng at = marker.getPosition();
            if (words.length() > 0) {
                words.append('\n');
            }
            if (marker.getTitle() != null && !marker.getTitle().isEmpty()) {
                words.append(marker.getTitle()).append(": ");
            }
            words.append(String.format(Locale.US, "%.5f, %.5f", at.latitude, at.longitude));
        }
        coordinates.setText(words);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double scale = 256 * Math.pow(2, map.camera.zoom) / (2 * Math.PI);
        double[] centre = project(map.camera.target, scale);
        double step = 256;
        double x0 = getWidth() / 2.0 - centre[0] % step;
        double y0 = getHeight() / 2.0 - centre[1] % step;
        for (double x = x0 - step * Math.ceil(x0 / step); x < getWidth(); x += step) {
            canvas.drawLine((float) x, 0, (float) x, getHeight(), grid);
        }
        for (double y = y0 - step * Math.ceil(y0 / step); y < getHeight(); y += step) {
            canvas.drawLine(0, (float) y, getWidth(), (float) y, grid);
        }
        float radius = 10 * getResources().getDisplayMetrics().density;
        for (Marker marker : map.markers) {
            double[] at = project(marker.getPosition(), scale);
            float x = (float) (getWidth() / 2.0 + at[0] - centre[0]);
            float y = (float) (getHeight() / 2.0 + at[1] - centre[1]);
            canvas.drawCircle(x, y - radius * 2, radius, pin);
            canvas.drawLine(x, y - radius * 2, x, y, pin);
        }
    }

    /** Web Mercator: the place's pixel at this scale (pixels per radian). */
    private static double[] project(LatLng place, double scale) {
        double lambda = Math.toRadians(place.longitude);
        double phi = Math.toRadians(Math.max(-85, Math.min(85, place.latitude)));
        return new double[] {scale * lambda, -scale * Math.log(Math.tan(Math.PI / 4 + phi / 2))};
    }
}
