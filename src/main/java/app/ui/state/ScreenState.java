/*
 * Three screen states, Completed, Failed and Idle, each reached through a shared singleton
 * instance. No subclass overrides equals, so two states match only when they are the same object,
 * which is why callers use the instance fields.
 */
package app.ui.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ScreenState {
    public ScreenState() {
    }

    /**
     * The marker argument is ignored; the subclasses pass null to reach this constructor.
     */
    public ScreenState(DefaultConstructorMarker marker) {
    }

    public static final class Completed extends ScreenState {
        public static final ScreenState.Completed instance = new ScreenState.Completed();

        public Completed() {
            super(null);
        }
    }

    public static final class Failed extends ScreenState {
        public static final ScreenState.Failed instance = new ScreenState.Failed();

        public Failed() {
            super(null);
        }
    }

    public static final class Idle extends ScreenState {
        public static final ScreenState.Idle instance = new ScreenState.Idle();

        public Idle() {
            super(null);
        }
    }
}
