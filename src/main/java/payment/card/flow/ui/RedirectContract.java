/*
 * Defines the 3DS redirect renderer and its two states: Ready, which holds nothing, and Redirect,
 * which carries the Uri to open.
 */
package payment.card.flow.ui;

import android.net.Uri;
import kotlin.jvm.internal.Intrinsics;

/** 3DS redirect management contract. */
public interface RedirectContract {

    /**
     * Redirect state renderer contract
     * @param state controller-originated state
     */
    void render(RedirectState state);

    /** Redirect states. */
    abstract class RedirectState {

        public RedirectState() { }

        public static final class Ready extends RedirectState {

            /**
             * Shared instance; the public constructor still allows others, so compare states by
             * type.
             */
            public static final Ready INSTANCE = new Ready();

            public Ready() {
                super();
            }
        }


        public static final class Redirect extends RedirectState {

            public final Uri uri;

            public Redirect(Uri uri) {
                super();
                // A null uri throws before assignment, so a renderer may use uri directly.
                Intrinsics.checkNotNullParameter(uri, "uri");
                this.uri = uri;
            }
        }
    }
}
