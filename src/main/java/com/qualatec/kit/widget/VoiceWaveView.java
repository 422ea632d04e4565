package com.qualatec.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Live level meter of the floating voice-record board: a row of rounded bars, the newest level on
 * the right, older levels moving left. A level is the recorder's 1 to 100 loudness
 * ("record_voice_level"); a bar's height is that share of the view's height, at least one bar
 * width tall.
 */
public class VoiceWaveView extends View {

    private static final int BAR_COUNT = 24;

    private final int[] levels = new int[BAR_COUNT];
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    private int head;

    public VoiceWaveView(Context context) {
        this(context, null);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barPaint.setColor(0xFFFFFFFF);
    }

    /** Adds the newest level (clamped to 0..100) and redraws. */
    public void setCurrentVoiceLevel(int level) {
        levels[head] = Math.max(0, Math.min(100, level));
        head = (head + 1) % BAR_COUNT;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = Math.round(BAR_COUNT * 2 * 3 * density);
        int height = Math.round(32 * density);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float slot = width / (float) BAR_COUNT;
        float barWidth = slot / 2f;
        float centerY = getPaddingTop() + height / 2f;
        for (int i = 0; i < BAR_COUNT; i++) {
            // Oldest first: the slot after the newest level.
            int level = levels[(head + i) % BAR_COUNT];
            float barHeight = Math.max(barWidth, height * level / 100f);
            float left = getPaddingLeft() + i * slot + (slot - barWidth) / 2f;
            bar.set(left, centerY - barHeight / 2f, left + barWidth, centerY + barHeight / 2f);
            canvas.drawRoundRect(bar, barWidth / 2f, barWidth / 2f, barPaint);
        }
    }
}
