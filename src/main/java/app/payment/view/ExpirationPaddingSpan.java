/*
 * Replacement span that draws the covered text followed by " / ", so a separator appears between
 * month and year without being part of the editable text. getSize reserves matching width.
 */
package app.payment.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class ExpirationPaddingSpan extends ReplacementSpan {
    /**
     * The buffer is shared by every draw call and is reset to empty at the start of each one.
     */
    public final StringBuilder buffer = new StringBuilder();

    @Override
    public final void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.buffer.setLength(0);
        this.buffer.append(charSequence.subSequence(start, end)).append(" / ");
        StringBuilder sb = this.buffer;
        canvas.drawText(sb, 0, sb.length(), x, (float) y, paint);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        // Width is 2 × space width + slash width + text width, truncated to int, which matches the
        // three characters of " / " appended in draw; the font metrics are left unchanged.
        return (int) ((((float) 2) * paint.measureText(" ", 0, 1)) + paint.measureText("/", 0, 1) + paint.measureText(charSequence, start, end));
    }
}
