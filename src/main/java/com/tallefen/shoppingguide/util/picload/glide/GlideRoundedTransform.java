/*
 * A Glide bitmap transformation that redraws an image with its top corners rounded and its bottom
 * corners square, inset by a margin on every side. The constructor converts radius and margin from
 * dp to pixels once. transform paints the source through a shader onto a bitmap of the same size
 * taken from Glide's pool. getId gives Glide a cache key that changes whenever radius, margin or
 * position changes.
 */
package com.tallefen.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tallefen.shoppingguide.util.common.DensityUtil;

/**
 * Glide圆角变换：圆角只在指定的一侧
 */
public class GlideRoundedTransform extends BitmapTransformation {

    public enum CornerPosition {
        TOP
    }

    private final int radius;
    private final int margin;
    private final CornerPosition position;

    public GlideRoundedTransform(Context context, int radiusDp, int marginDp, CornerPosition position) {
        super(context);
        this.radius = DensityUtil.dp2px(radiusDp);
        this.margin = DensityUtil.dp2px(marginDp);
        this.position = position;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Reuses a pooled ARGB_8888 bitmap of the source's size when one is available, and
        // allocates one otherwise; the result always has the source's width and height.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A CLAMP shader paints each source pixel at its own coordinates, so the shapes drawn
        // below only choose which area of the image is copied.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        float right = width - margin;
        float bottom = height - margin;
        // This rounds all four corners; the plain rectangle drawn next starts radius pixels below
        // the inset top and covers the lower corners again. For example, at 100x100 px with margin
        // 4 and radius 8, the rounded area spans 4 to 96 and the square part runs from y = 12 down
        // to 96.
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // TOP：下半部分直角
        canvas.drawRect(new RectF(margin, margin + radius, right, bottom), paint);
        return result;
    }

    @Override
    public String getId() {
        // The key includes every setting, so transforms with different radius, margin or position
        // never share cached results.
        return "GlideRoundedTransform." + radius + "." + margin + "." + position;
    }
}
