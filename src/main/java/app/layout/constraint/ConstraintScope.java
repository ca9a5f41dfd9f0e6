package app.layout.constraint;

import kotlin.Pair;

/**
 * Anchors of a constraint layout: a Key names one side of a view, a Link joins two keys with a
 * margin in pixels.
 */
public class ConstraintScope {

    public static final class Key {
        public final int viewId;
        public final String side;

        public Key(int viewId, String side) {
            this.viewId = viewId;
            this.side = side;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Key && ((Key) other).viewId == viewId && ((Key) other).side.equals(side);
        }

        @Override
        public int hashCode() {
            return 31 * viewId + side.hashCode();
        }
    }

    public static final class Link {
        public final Pair<Key, Key> keys;
        public final int margin;

        public Link(Pair<Key, Key> keys, int margin) {
            this.keys = keys;
            this.margin = margin;
        }

        /** The link a state recorded, returned to the caller that asked for it. */
        public static final class Result {
            public final Link link;

            public Result(Link link) {
                this.link = link;
            }
        }
    }
}
