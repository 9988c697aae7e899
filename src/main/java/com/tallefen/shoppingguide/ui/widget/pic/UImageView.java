/*
 * An ImageView that clips its drawing to a rounded rectangle covering the whole view once
 * setAllRadius gives it a positive radius.
 */
package com.tallefen.shoppingguide.ui.widget.pic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 四角圆角的ImageView
 */
public class UImageView extends ImageView {

    private final Path clipPath = new Path();
    private int radius;

    public UImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius, including the default, draws without clipping.
        if (radius > 0) {
            clipPath.reset();
            // The path is rebuilt from the current size on every draw, so resizing needs no extra
            // handling.
            clipPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        super.onDraw(canvas);
    }
}
