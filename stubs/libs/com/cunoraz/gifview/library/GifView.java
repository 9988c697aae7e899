/*
 * Stand-in for the GifView library, which no registry serves. Written from this project's callers:
 * a View whose setGifResource(int) plays the GIF resource, decoded and animated by Glide.
 */
package com.cunoraz.gifview.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GifView extends ImageView {

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Glide loads it; the library's GifView decodes it with android.graphics.Movie.
     */
    public void setGifResource(int resId) {
        Glide.with(getContext()).load(resId).asGif().into(this);
    }
}
