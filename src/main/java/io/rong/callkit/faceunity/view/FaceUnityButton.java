/*
 * Image view that can draw a small filled dot near its top-right corner, over its image. The dot's
 * visibility and colour come from XML attributes or are set in code.
 */
package io.rong.callkit.faceunity.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import display.DisplayUtils;

import io.rong.callkit.R;

public class FaceUnityButton extends AppCompatImageView {
    /**
     * Offset in raw pixels, not dp, from the right and top edges to the dot centre; for a
     * 100-pixel-wide view the centre is (89, 11).
     */
    private final int padding = 11;
    private Paint redPointPaint;
    private int pointColor;
    private boolean showRedPoint;

    public FaceUnityButton(Context context) {
        super(context);
        // When the view is built from code, showRedPoint keeps its field default of false, unlike
        // the XML path, where show_point defaults to true.
        pointColor = Color.RED;
        redPointPaint = new Paint();
        redPointPaint.setColor(pointColor);
    }

    public FaceUnityButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FaceUnityButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.faceUnityButtonAttribute);
        showRedPoint = typedArray.getBoolean(R.styleable.faceUnityButtonAttribute_show_point, true);
        pointColor = typedArray.getColor(R.styleable.faceUnityButtonAttribute_point_color, Color.RED);
        typedArray.recycle();
        redPointPaint = new Paint();
        redPointPaint.setColor(pointColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showRedPoint)
            canvas.drawCircle(getWidth() - padding, padding, DisplayUtils.dpToPx(getContext(), 4.0F), redPointPaint);
    }

    public void setShowRedPoint(boolean showRedPoint) {
        this.showRedPoint = showRedPoint;
        // invalidate schedules a redraw, so the dot appears or disappears at once.
        invalidate();
    }
}
