/*
 * An ImageView that clips its drawing to a rectangle with corners of radius 100 that fills the
 * view.
 */
package com.example.newstatussaver.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundRectCornerImageView extends AppCompatImageView {
    public float radius = 100.0f;
    public Path path;
    public RectF rect;

    public RoundRectCornerImageView(Context context) {
        super(context);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor calls this because onDraw needs path to exist.
     */
    private void init() {
        this.path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The rectangle is rebuilt on each draw, so it follows the view's current size.
        this.rect = new RectF(0.0f, 0.0f, getWidth(), getHeight());
        // start from an empty path so rounded rects don't pile up across redraws
        this.path.reset();
        this.path.addRoundRect(this.rect, this.radius, this.radius, Path.Direction.CW);
        // The clip is set before super.onDraw so that the image drawing is limited to the rounded
        // shape.
        canvas.clipPath(this.path);
        super.onDraw(canvas);
    }
}
