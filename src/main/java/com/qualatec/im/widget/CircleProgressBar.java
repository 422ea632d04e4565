/*
 * Draws a circular progress indicator in three layers. A full background circle is drawn first,
 * then a pie wedge for the progress that starts at 12 o'clock and runs clockwise, then a smaller
 * centre circle. The centre circle hides the inside of the wedge, so what remains visible is a
 * ring progressWidth pixels thick. Colours and width come from styled attributes, with defaults.
 * setProgress turns a percentage into the wedge angle, and setStatus switches the wedge and
 * background paints between the normal and error colours.
 */
package com.qualatec.im.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.qualatec.im.common.R;

public class CircleProgressBar extends View {
    public Context context;
    public Paint progressPaint;
    public Paint bgPaint;
    public Paint centerPaint;

    //进度起始位置
    public float startAngle;
    /**
     * Arc length in degrees, set by setProgress as 3.6 × progress.
     */
    public float sweepAngle;

    public RectF arcRect;
    //大圆颜色
    public int progressColor;
    public int progressErrorColor;
    //未完成进度的背景色
    public int progressBgColor;
    public int progressErrorBgColor;
    //大圆中间的小圆颜色
    public int centerColor;
    //进度的宽度
    public int progressWidth;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        // Always passes defStyleRes 0, so only the style attribute and the XML attributes affect
        // the colours.
        init(context, attrs, defaultStyle, 0);
    }

    /**
     * context is stored before initAttributes because that method reads this.context to resolve
     * its default dimension and colour.
     */
    public final void init(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        this.context = context;
        initAttributes(context, attributeSet, defStyleAttr, defStyleRes);

        // Must follow initAttributes, because the paints copy the colours and width read there.
        initPaints();
    }

    public final void initPaints() {
        //默认进度条背景色
        bgPaint = new Paint();
        bgPaint.setColor(progressBgColor);
        // The paints keep the default FILL style, so every shape is drawn filled; the ring look
        // comes only from the drawing order in onDraw.
        bgPaint.setStrokeWidth(progressWidth);
        //进度条
        progressPaint = new Paint();
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(progressWidth);

        //中间部分
        centerPaint = new Paint();
        centerPaint.setColor(centerColor);
        centerPaint.setStrokeWidth(progressWidth);

        arcRect = new RectF();
    }

    public final void initAttributes(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.baselib_CircleProgressBar, defStyleAttr, defStyleRes);
        progressColor = typedArray.getColor(R.styleable.baselib_CircleProgressBar_baselib_progerss_color,
                Color.GREEN);
        progressBgColor = typedArray.getColor(R.styleable.baselib_CircleProgressBar_baselib_progress_bg_color,
                Color.BLUE);

        progressErrorColor = typedArray.getColor(R.styleable.baselib_CircleProgressBar_baselib_progress_error_color,
                Color.RED);
        progressErrorBgColor = typedArray.getColor(R.styleable.baselib_CircleProgressBar_baselib_progress_error_bg_color,
                Color.YELLOW);

        progressWidth = typedArray.getDimensionPixelSize(R.styleable.baselib_CircleProgressBar_baselib_progress_width,
                (int) this.context.getResources().getDimension(R.dimen.baselib_out_share_download_dialog_progress_width));

        centerColor = typedArray.getColor(R.styleable.baselib_CircleProgressBar_baselib_progress_center_color,
                this.context.getResources().getColor(R.color.baselib_dialog_bg_color));
        // Recycling is done only after every attribute has been read, because the TypedArray
        // cannot be used afterwards.
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int x = getWidth() / 2;
        int y = getHeight() / 2;
        // Uses the width only, so the view is expected to be square. For example, width 100 and
        // progressWidth 8 give x = 50 and radius 42, so the background circle of radius 50 fills
        // the view and the centre circle leaves an 8 px ring.
        int radius = getWidth() / 2 - progressWidth;
        bgPaint.setStrokeWidth(progressWidth);
        canvas.drawCircle(x, y, radius + progressWidth, bgPaint);

        arcRect.left = 0;
        arcRect.top = 0;
        arcRect.right = getWidth();
        arcRect.bottom = getHeight();
        // useCenter true draws a filled wedge; the arc's oval spans the whole view, which matches
        // the background circle only on a square view.
        canvas.drawArc(arcRect, startAngle, sweepAngle, true, progressPaint);
        canvas.drawCircle(x, y, radius, centerPaint);
    }

    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // In Canvas angles 0° points to 3 o'clock and angles grow clockwise, so 270° starts at the
        // top. Progress 25 sweeps 90°, a quarter turn. Values are not clamped, so anything above
        // 100 sweeps past a full turn.
        startAngle = 270;
        sweepAngle = 3.6f * progress;
        invalidate();
    }


    /**
     * 设计状态样式
     *
     * @param status 1:正常状态，2.错误状态
     */
    public void setStatus(int status) {
        // Any value other than 1 or 2 leaves the current colours and only redraws.
        switch (status) {
            case 1:
                progressPaint.setColor(progressColor);
                bgPaint.setColor(progressBgColor);
                break;
            case 2:
                progressPaint.setColor(progressErrorColor);
                bgPaint.setColor(progressErrorBgColor);
                break;
        }
        invalidate();
    }
}
