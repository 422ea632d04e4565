package com.qualatec.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.qualatec.im.conversation.R;

/**
 * Group and broadcast read-receipt indicator: a ring whose arc shows the share of receivers the
 * message was delivered to, and a filled sector inside it for the share that read it. Both are
 * given in percent (the item providers pass steps of 10 from ProgressBucketUtils); the arcs start
 * at twelve o'clock and run clockwise.
 */
public class ProgressCircle extends View {

    private static final float DEFAULT_SIZE_DP = 14f;
    private static final float STROKE_DP = 1.5f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deliverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint readPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final RectF sectorRect = new RectF();

    private int readProgress;
    private int deliverProgress;

    public ProgressCircle(Context context) {
        this(context, null);
    }

    public ProgressCircle(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircle(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = STROKE_DP * getResources().getDisplayMetrics().density;
        int color = ContextCompat.getColor(context, R.color.app_group_read_receipt_indicator_color);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(color);
        trackPaint.setAlpha(0x4D);
        deliverPaint.setStyle(Paint.Style.STROKE);
        deliverPaint.setStrokeWidth(stroke);
        deliverPaint.setColor(color);
        readPaint.setStyle(Paint.Style.FILL);
        readPaint.setColor(color);
    }

    /**
     * @param read    percent of receivers that read the message, 0 to 100
     * @param deliver percent of receivers it was delivered to, 0 to 100
     */
    public void setProgress(int read, int deliver) {
        readProgress = clamp(read);
        deliverProgress = clamp(deliver);
        invalidate();
    }

    public int getReadProgress() {
        return readProgress;
    }

    public int getDeliverProgress() {
        return deliverProgress;
    }

    private static int clamp(int percent) {
        return Math.max(0, Math.min(100, percent));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2f;
        float side = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (side <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        ringRect.set(left + half, top + half, left + side - half, top + side - half);
        canvas.drawOval(ringRect, trackPaint);
        if (deliverProgress > 0) {
            canvas.drawArc(ringRect, -90f, 360f * deliverProgress / 100f, false, deliverPaint);
        }
        if (readProgress > 0) {
            float inset = half * 3;
            sectorRect.set(ringRect.left + inset, ringRect.top + inset, ringRect.right - inset, ringRect.bottom - inset);
            canvas.drawArc(sectorRect, -90f, 360f * readProgress / 100f, true, readPaint);
        }
    }
}
