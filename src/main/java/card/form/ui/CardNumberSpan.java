/*
 * Replacement span that draws its character range followed by " / " and reports a width that
 * matches that drawn string.
 */
package card.form.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CardNumberSpan extends ReplacementSpan {

    public final StringBuilder textBuilder = new StringBuilder();

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The builder is shared across draw calls, so it is cleared first to drop the previous
        // range.
        this.textBuilder.setLength(0);
        this.textBuilder.append(text.subSequence(start, end)).append(" / ");
        StringBuilder builder = this.textBuilder;
        // Drawing starts at x on the baseline y; top and bottom are not used.
        canvas.drawText(builder, 0, builder.length(), x, y, paint);
    }


    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(text, "text");
        float namePaintedWidth1 = paint.measureText(" ", 0, 1);
        float namePaintedWidth2 = paint.measureText("/", 0, 1);
        // The width is two space widths plus one slash width plus the text width, cast down to
        // int. For example, a space of 4.5, a slash of 6.0 and text of 100.2 give 119.2, returned
        // as 119. fm is not changed.
        return (int) (namePaintedWidth1 * 2 + namePaintedWidth2 + paint.measureText(text, start, end));
    }
}
