/*
 * Draws an ImageSpan's drawable centred vertically between the line's top and bottom, nudged down
 * by a twentieth of the top coordinate, instead of on the baseline.
 */
package app.sdk.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
        Intrinsics.checkNotNullParameter(drawable, "drawable");
    }

    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        canvas.save();
        // Offset is computed in int before the float cast. For example, top 100, bottom 140 and
        // minimum height 20 give (40/2 + 100) − 10 + 100/20 = 115. The save/restore pair keeps
        // this translation from leaking into later drawing.
        canvas.translate(x, (float) ((((((bottom - top) / 2) + top) - (getDrawable().getMinimumHeight() / 2)) + (top / 20))));
        getDrawable().draw(canvas);
        canvas.restore();
    }
}
