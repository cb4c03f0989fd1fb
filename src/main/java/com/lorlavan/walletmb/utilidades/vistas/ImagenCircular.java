/*
 * Clips drawing to the largest circle that fits the bounds. The path is rebuilt on every draw, so
 * size changes are followed.
 */
package com.lorlavan.walletmb.utilidades.vistas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that draws its content clipped to a circle, used for contact pictures.
 */
public class ImagenCircular extends AppCompatImageView {

    private final Path clipPath = new Path();

    public ImagenCircular(Context context) {
        super(context);
    }

    public ImagenCircular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImagenCircular(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a 200 by 120 view, the radius is 60 and the centre is at 100, 60, so the sides are
        // cut off.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        clipPath.reset();
        clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Save and restore bracket the clip so it does not leak into later drawing on the same
        // canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
