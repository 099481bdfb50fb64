/*
 * Draws a solid block whose bottom edge curves downward: a rectangle over the top of the view plus
 * a quadratic Bézier arc below it, filled with one paint. init sets up the paint and the three
 * points and turns 50dp into the pixel offset. onSizeChanged rebuilds the rectangle and places the
 * arc's endpoints and control point from the new size, and onDraw adds the curve to that path and
 * fills it.
 */
package com.zentatix.android.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * <pre>
 *      desc  : 自定义View，弧形二阶贝塞尔曲线
 */
public class ArcView extends View {

    public ArcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ArcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int viewWidth;
    public int viewHeight;
    public Paint paint;
    public Path path = new Path();
    public PointF startPoint;
    public PointF endPoint;
    public PointF controlPoint;
    public int bottomOffset = 100;
    public int arcColor = Color.parseColor("#0053da");

    public final void init(Context context) {
        paint = new Paint();
        // The paint keeps the colour read here, so a later change to arcColor does not recolour
        // it.
        paint.setColor(arcColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(10f);
        paint.setStyle(Paint.Style.FILL);
        startPoint = new PointF(0f, 0f);
        endPoint = new PointF(0f, 0f);
        controlPoint = new PointF(0f, 0f);

        // 50dp converted to pixels
        bottomOffset = (int) (50f * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        path.moveTo(startPoint.x, startPoint.y);
        path.quadTo(controlPoint.x, controlPoint.y, endPoint.x, endPoint.y);
        canvas.drawPath(path, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        path.reset();
        path.moveTo(0, 0);
        path.addRect(0, 0, viewWidth, viewHeight - bottomOffset, Path.Direction.CCW);
        startPoint.x = 0;
        startPoint.y = viewHeight - bottomOffset;
        endPoint.x = viewWidth;
        endPoint.y = viewHeight - bottomOffset;
        // For a 1080 by 600 view with a 150 offset, the arc runs from (0,450) to (1080,450) with
        // its control point at (490,700). That point lies below the view, so the curve bulges
        // down; the integer halving floors odd widths.
        controlPoint.x = viewWidth / 2 - 50;
        controlPoint.y = viewHeight + 100;

        invalidate();
    }
}
