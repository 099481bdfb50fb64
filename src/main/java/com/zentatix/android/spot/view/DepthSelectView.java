/*
 * Three-bar toggle icon for order-book depth mode. Each click moves the mode 0 to 1 to 2 and back
 * to 0, tells the listener, and redraws. Mode 0 draws a red top bar, grey middle and green bottom;
 * mode 1 colors only the bottom bar green; mode 2 colors only the top bar red. Bar geometry is
 * worked out on the first draw and cached.
 */
package com.zentatix.android.spot.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DepthSelectView extends View implements View.OnClickListener {
    /**
     * Depth mode in the range 0 to 2; any other value draws like mode 0 and is left unchanged by
     * clicks.
     */
    public int type = 0;
    public Rect topBar;
    public Rect middleBar;
    public Rect bottomBar;
    public OnDepthChangeListener depthChangeListener;

    public DepthSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DepthSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // The bar height is 2dp rounded to the nearest pixel: a density of 3 gives 6.5, which
        // truncates to 6.
        barHeight = (int) ((context.getResources().getDisplayMetrics().density * 2) + 0.5f);
        paint = new Paint();
        paint.setAntiAlias(true);
        setOnClickListener(this);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        // Only stores the mode; nothing is redrawn until the view is next invalidated.
        this.type = type;
    }

    public int sellColor = Color.parseColor("#E24537");
    public int buyColor = Color.parseColor("#0EA786");
    public int neutralColor = Color.parseColor("#D8D8D8");

    public int barWidth;

    public int barHeight;

    /**
     * initView replaces this paint, because field initializers run before the constructor body
     * that calls it.
     */
    public Paint paint = new Paint();

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0:
                type = 1;
                break;
            case 1:
                type = 2;
                break;
            case 2:
                type = 0;
                break;
        }
        // The listener is told the new mode before the redraw is requested.
        if (depthChangeListener != null) {
            depthChangeListener.onDepthChanged(type);
        }
        invalidate();
    }

    public static interface OnDepthChangeListener {
        public void onDepthChanged(int type);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barWidth == 0) {
            // The width is cached after the first draw, so later size changes keep the old width.
            barWidth = (getWidth() * 2) / 3;
        }
        // The rectangles are built once and centered at a quarter, a half and three quarters of
        // the height. For example, with width 90, height 40 and barHeight 6, the bars run from 15
        // to 75 across and from 7 to 13, 17 to 23 and 27 to 33 down.
        if (topBar == null) {
            int left = (getWidth() - barWidth) / 2;
            int right = barWidth + left;

            int top = getHeight() / 4 - barHeight / 2;
            int bottom = barHeight + top;
            topBar = new Rect(left, top, right, bottom);

            top = getHeight() / 2 - barHeight / 2;
            bottom = barHeight + top;
            middleBar = new Rect(left, top, right, bottom);

            top = getHeight() / 2 + getHeight() / 4 - barHeight / 2;
            bottom = barHeight + top;
            bottomBar = new Rect(left, top, right, bottom);
        }
        if (type == 2) {
            paint.setColor(sellColor);
            canvas.drawRect(topBar, paint);
            paint.setColor(neutralColor);
            canvas.drawRect(middleBar, paint);
            canvas.drawRect(bottomBar, paint);
        } else if (type == 1) {
            paint.setColor(neutralColor);
            canvas.drawRect(topBar, paint);
            canvas.drawRect(middleBar, paint);
            paint.setColor(buyColor);
            canvas.drawRect(bottomBar, paint);
        } else {
            paint.setColor(sellColor);
            canvas.drawRect(topBar, paint);
            paint.setColor(neutralColor);
            canvas.drawRect(middleBar, paint);
            paint.setColor(buyColor);
            canvas.drawRect(bottomBar, paint);
        }
    }


    public void setOnDepthChangeListener(OnDepthChangeListener depthChangeListener) {
        this.depthChangeListener = depthChangeListener;
    }
}
