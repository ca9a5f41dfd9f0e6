/*
 * A card-number range given by a start prefix and an optional end prefix.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class CardRange {
    public final String start;
    /**
     * When end is null, CardSystemDetector treats the range as the single prefix start.
     */
    public final String end;

    public CardRange(String intervalStart, String end) {
        Intrinsics.checkNotNullParameter(intervalStart, "intervalStart");
        start = intervalStart;
        this.end = end;
    }
}
