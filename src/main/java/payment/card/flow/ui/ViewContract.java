/*
 * Defines how a controller drives the action button. It hands the view a back callback and renders
 * Hidden, Show or Empty states. Hidden and Show each carry a ButtonTitle; Empty carries none.
 */
package payment.card.flow.ui;

import kotlin.jvm.internal.Intrinsics;

/** Button state management contract. */
public interface ViewContract {

    /**
     * Callback setter contract
     * @param callback callback handed over by the controller
     */
    void setBackCallback(kotlin.jvm.functions.Function0<kotlin.Unit> callback);

    /**
     * Button state renderer contract
     * @param state controller-originated state
     */
    void render(ViewContract.ViewState state);

    /** Button states. */
    abstract class ViewState {

        public ViewState() { }

        public static final class Hidden extends ViewState {

            public final ButtonTitle title;

            public Hidden(ButtonTitle title) {
                super();
                // A null title throws here, so a Hidden state always holds a title.
                Intrinsics.checkNotNullParameter(title, "title");
                this.title = title;
            }
        }

        public static final class Show extends ViewState {

            public final ButtonTitle title;

            public Show(ButtonTitle title) {
                super();
                // Same null check as Hidden; a renderer can read title without checking it.
                Intrinsics.checkNotNullParameter(title, "title");
                this.title = title;
            }
        }

        public static final class Empty extends ViewState {

            /**
             * Shared instance for the no-title state; new ones can still be created, so match by
             * type.
             */
            public static final Empty INSTANCE = new Empty();

            public Empty() {
                super();
            }
        }
    }
}
