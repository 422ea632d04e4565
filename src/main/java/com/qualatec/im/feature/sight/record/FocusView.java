/*
 * Draws a square focus frame with a short tick at the middle of each edge, pointing inward. The
 * constructor fixes the side length and a thin green stroke paint. onMeasure forces the view to
 * size×size, whatever the parent asks for, and computes the centre and half-side that onDraw uses.
 * The centre and half-side fields stay 0 until onMeasure has run.
 */
package com.qualatec.im.feature.sight.record;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * Square focus frame with a short tick mark at the middle of each edge.
 */

public class FocusView extends View {
    public int size;
    public Paint paint;
    public int centerX;
    public int centerY;
    public int boxHalf;


    public FocusView(Context context,int size) {
        super(context);
        this.size = size;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(0xFF00CC00);
        paint.setStrokeWidth(1);
        paint.setStyle(Paint.Style.STROKE);
    }



    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is inset 2px on each side: with size 100, boxHalf is 48, so the rectangle
        // spans 2..98 on both axes.
        canvas.drawRect(centerX -boxHalf,centerY- boxHalf,centerX +boxHalf,centerY + boxHalf,paint);
        // Each tick runs from 2px inside an edge to size/10 from it, so with size 100 the left
        // tick spans x=2..10. The ticks use getWidth/getHeight, while the frame uses the
        // size-based centre; the two line up when the view is laid out at its measured size.
        canvas.drawLine(2,(getHeight() /2),size /10,(getHeight() /2),paint);
        canvas.drawLine(getWidth() -2,(getHeight() /2),getWidth() -size /10,(getHeight() /2),paint);
        canvas.drawLine((getWidth() /2),2,(getWidth() /2),size /10,paint);
        canvas.drawLine((getWidth() /2),getHeight() -2,(getWidth() /2),getHeight() -size /10,paint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        centerY = centerX = (int) ( size / 2.0);
        boxHalf = (int) ( size / 2.0) -2;
        setMeasuredDimension(size,size);
    }
}
