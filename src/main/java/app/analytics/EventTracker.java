package app.analytics;

import java.util.concurrent.atomic.AtomicLong;
import kotlin.jvm.internal.Intrinsics;

/**
 * Numbers and receives the payment SDK's analytics events. The analytics backend the SDK reported
 * to is not part of this app, so reported events go no further than this stand-in.
 */
public final class EventTracker {
    public static final EventTracker INSTANCE = new EventTracker();
    public static final IdProvider idProvider = new IdProvider();

    public final void report(Event event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    /**
     * Gives each event an id one higher than the last.
     */
    public static final class IdProvider {
        private final AtomicLong lastId = new AtomicLong();

        public final long getId() {
            return lastId.incrementAndGet();
        }
    }
}
