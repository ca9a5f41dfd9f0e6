/*
 * Adapts a MorphDelegate to an Android Drawable. The constructor makes the delegate visible, and
 * draw is forwarded to it. Bounds changes become the delegate's size and a pivot at the bounds'
 * center, and alpha is rescaled from 0–255 to a fraction.
 */
package app.vector;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DelegatingDrawable<A extends MorphDelegate> extends Drawable {

    public final A delegate;
    /**
     * -1 tells Drawable users there is no intrinsic size.
     */
    public int intrinsicWidth = -1;
    public int intrinsicHeight = -1;

    public DelegatingDrawable(final A delegate) {
        this.delegate = delegate;
        delegate.setVisible(true);
    }

    @Override
    public void draw(Canvas canvas) {
        delegate.draw(canvas);
    }

    @Override
    public int getIntrinsicHeight() {
        return intrinsicHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return intrinsicWidth;
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        // For bounds (10, 20, 110, 70) the size is 100 x 50 and the pivot is (60, 45). Size is set
        // before pivot, so the new size ends up centered on the new pivot.
        int width = bounds.width();
        int height = bounds.height();
        int cX = bounds.left + (width / 2);
        int cY = bounds.top + (height / 2);

        delegate.setSize(width, height);
        delegate.setPivot(cX, cY);
    }

    @Override
    public void setAlpha(int alpha) {
        // the delegate takes alpha as a fraction in [0, 1]
        delegate.setAlpha(alpha / 255.0f);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
