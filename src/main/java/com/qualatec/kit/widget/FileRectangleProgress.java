/*
 * A view that covers its padded area with a background, either a decoded image or a rounded
 * rectangle in backgroundColor, and clips a growing pie wedge out of it as progress rises; an
 * optional state icon is drawn centered on top. Attributes are read once in readAttributes,
 * geometry is computed in onSizeChanged, and onDraw rebuilds the wedge from progress on every
 * frame. onDraw relies on onSizeChanged having run first, because it dereferences center,
 * startPoint and arcRect.
 */
package com.qualatec.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.qualatec.im.conversation.R;

/**
 * 圆形角度进度条
 */
public class FileRectangleProgress extends View {

    public int corner;                              //圆角
    public int startAngle;                         //起始角度
    /**
     * A percentage: onDraw turns 0 to 100 into a sweep of 0 to 360 degrees from startAngle.
     */
    public int progress;                           //进度值
    public PointF center;                          //圆心坐标
    public float radius;                           //半径
    public int width, height;                      //宽高
    public int backgroundColor;                    //背景
    public Path progressPath;                      //进度区域
    public Path roundRectPath;                     //圆角矩形区域
    public PointF startPoint;                      //圆弧起点
    public Paint paint;
    public int backgroundBitmapResId;              //背景图片
    @DrawableRes
    public int stateResId = -1;                    //状态图片资源id
    public float stateBitmapWidth, stateBitmapHeight;
    public RectF backgroundRect;                   //矩形大小
    public RectF arcRect;                          //圆弧大小
    public Bitmap stateBitmap;
    public Bitmap backgroundBitmap;

    public FileRectangleProgress(Context context) {
        super(context);
        progressPath = new Path();
        roundRectPath = new Path();
        paint = new Paint();
        readAttributes(context, null);
    }

    public FileRectangleProgress(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        progressPath = new Path();
        roundRectPath = new Path();
        paint = new Paint();
        readAttributes(context, attrs);

    }

    public FileRectangleProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressPath = new Path();
        roundRectPath = new Path();
        paint = new Paint();
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress);
        progress = typedArray.getInt(R.styleable.CircleProgress_circleProgress, 0);
        corner = typedArray.getDimensionPixelOffset(R.styleable.CircleProgress_circleCorner, 0);
        // Angles follow Android's convention, where 0 points right and values grow clockwise, so
        // the default 315 starts at the upper right.
        startAngle = typedArray.getInt(R.styleable.CircleProgress_startAngle, 315);
        backgroundColor = typedArray.getColor(R.styleable.CircleProgress_backgroundColor, Color.argb(90, 90, 90, 90));
        // -1 marks an unset attribute; no bitmap is decoded then, and the null backgroundBitmap
        // selects the rounded-rectangle drawing.
        backgroundBitmapResId = typedArray.getResourceId(R.styleable.CircleProgress_backgroundBitmap, -1);
        if (backgroundBitmapResId != -1) {
            backgroundBitmap= BitmapFactory.decodeResource(context.getResources(), backgroundBitmapResId);
        }

        stateResId = typedArray.getResourceId(R.styleable.CircleProgress_stateBitmap, -1);
        if (stateResId != -1) {
            stateBitmap = BitmapFactory.decodeResource(context.getResources(), stateResId);
        }
        // Used only to center the icon; the bitmap is drawn at its decoded size, not scaled to
        // these.
        stateBitmapWidth = typedArray.getDimension(R.styleable.CircleProgress_stateBitmapWidth, 0.0f);
        stateBitmapHeight = typedArray.getDimension(R.styleable.CircleProgress_stateBitmapHeight, 0.0f);

        typedArray.recycle();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(backgroundColor);
    }

    public final Path buildProgressPath(float angle) {
        progressPath.reset();
        // A triangle from the center to the start and end points on the circle, plus the arc
        // between them; for sweeps under 180 degrees, the arc contour closed by its chord fills
        // the segment the triangle leaves out, which gives the wedge.
        progressPath.moveTo(center.x, center.y);
        progressPath.lineTo(startPoint.x, startPoint.y);
        progressPath.lineTo((float) (center.x + radius * Math.cos(angle * Math.PI / 180)),
                (float) (center.y + radius * Math.sin(angle * Math.PI / 180)));
        progressPath.close();
        progressPath.addArc(arcRect, startAngle, angle - startAngle);

        return progressPath;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // Example: progress 25 with startAngle 315 gives 315 + 9000 / 100.0 = 405 degrees, a
        // quarter-turn sweep; the multiplication is done in int before the float division.
        float angle = startAngle + progress * 360 / 100.0f;
        // DIFFERENCE removes the wedge, so the background is painted only outside it; at 100 the
        // full circle covers the whole content area and nothing is painted.
        canvas.clipPath(buildProgressPath(angle), Region.Op.DIFFERENCE);
        if (backgroundBitmap != null) {
            // The image is drawn unscaled at the padding origin and is not clipped to the rounded
            // corners.
            canvas.drawBitmap(backgroundBitmap, getPaddingStart(), getPaddingTop(), paint);
        } else {
            canvas.clipPath(roundRectPath);
            canvas.drawRoundRect(backgroundRect, corner, corner, paint);
        }

        canvas.restore();

        // Setting -1 through setStateResource hides the icon here, even though the old bitmap is
        // kept.
        if (stateResId != -1) {
            if (stateBitmap != null) {
                canvas.drawBitmap(stateBitmap, center.x - (stateBitmapWidth / 2), center.y - (stateBitmapHeight / 2), paint);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        float xd = (w - getPaddingStart() - getPaddingEnd()) / 2.0f;
        float yd = (height - getPaddingTop() - getPaddingBottom()) / 2.0f;
        // The radius is half the diagonal of the padded area, so the circle reaches its corners.
        // For example, 200x100 with no padding gives xd 100, yd 50 and a radius of about 111.8
        // around (100, 50).
        radius = (float) Math.sqrt(xd * xd + yd * yd);
        center = new PointF(getPaddingStart() + xd, getPaddingTop() + yd);
        // The point on the circle at startAngle, shared by every wedge built until the size
        // changes again.
        startPoint = new PointF((float) (center.x + radius * Math.cos(startAngle * Math.PI / 180)),
                (float) (center.y + radius * Math.sin(startAngle * Math.PI / 180)));
        arcRect = new RectF(center.x - radius, center.y - radius, center.x + radius, center.y + radius);

        if (backgroundBitmap == null ) {
            backgroundRect = new RectF(getPaddingStart(), getPaddingTop(), width - getPaddingEnd(), height - getPaddingBottom());
            roundRectPath.reset();
            roundRectPath.addRoundRect(backgroundRect, corner, corner, Path.Direction.CW);
        }
    }

    public void setProgress(int p) {
        progress = p;
        invalidate();
    }

    public void setStateResource(@DrawableRes int resId) {
        stateResId = resId;
        if (stateResId != -1) {
            stateBitmap= BitmapFactory.decodeResource(getContext().getResources(), stateResId);
        }
        invalidate();
    }
}
