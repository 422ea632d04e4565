/*
 * Draws a circular progress indicator as two arcs: a grey remainder and a coloured progress arc
 * that starts at the top. The constructor reads stroke width, colours, starting progress and style
 * from XML attributes, then builds the one Paint that both arcs share. onMeasure fits a square
 * drawing box into the view, and onDraw recolours that Paint before each arc. setProgress stores
 * the value and requests a redraw.
 */
package com.qualatec.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.qualatec.im.conversation.R;

public class CircleProgressBar extends View {

    public RectF bounds;

    public int strokeWidth = 6;

    public int normalColor = Color.parseColor("#A5A5A5");

    public int progressColor = Color.parseColor("#7565D0");

    public int progress = 0;

    public int height;

    public int width;

    public Paint.Style style;

    public Paint paint;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        style = Paint.Style.STROKE;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
        strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CircleProgressBar_custom_stroke_width, strokeWidth);
        normalColor = typedArray.getColor(R.styleable.CircleProgressBar_custom_normal_color, normalColor);
        progressColor = typedArray.getColor(R.styleable.CircleProgressBar_custom_progress_color, progressColor);
        progress = typedArray.getInt(R.styleable.CircleProgressBar_custom_progress, progress);
        // An attribute value of 0, or no attribute at all, gives an outlined ring; any other value
        // gives filled wedges.
        style = typedArray.getInt(R.styleable.CircleProgressBar_custom_progress_style, 0) == 0 ? Paint.Style.STROKE : Paint.Style.FILL;
        // The TypedArray must be recycled after reading, and every value needed has already been
        // copied into the fields above.
        typedArray.recycle();
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setColor(normalColor);
        paint.setAntiAlias(true);
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //paint can't be null.
        paint.setColor(normalColor);
        if (progress < 360) {
            // With FILL style useCenter is true, so the arcs become pie wedges instead of
            // outlines.
            canvas.drawArc(bounds, 270 + progress, 360 - progress, style == Paint.Style.FILL, paint);
        }
        paint.setColor(progressColor);
        // The sweep scales a percentage to degrees in integer arithmetic: progress 25 gives
        // 25*360/100 = 90, a quarter circle from the top, and progress 33 gives 11880/100 = 118
        // after truncation.
        canvas.drawArc(bounds, 270, progress * 360 / 100, style == Paint.Style.FILL, paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        height = View.MeasureSpec.getSize(heightMeasureSpec);
        width = View.MeasureSpec.getSize(widthMeasureSpec);
        // Takes the largest square centred in the view and insets it by strokeWidth so the stroke
        // stays inside. For 200 wide by 100 high with stroke 6, this gives left 56, top 6, right
        // 144 and bottom 94.
        if (height > width) {
            bounds = new RectF(strokeWidth, height / 2 - width / 2 + strokeWidth, width - strokeWidth, height / 2 + width / 2 - strokeWidth);
        } else if (width > height) {
            bounds = new RectF(width / 2 - height / 2 + strokeWidth, strokeWidth, width / 2 + height / 2 - strokeWidth, height - strokeWidth);
        } else {
            bounds = new RectF(strokeWidth, strokeWidth, width - strokeWidth, height - strokeWidth);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }
}
