package payment.card.flow.cvn;

import kotlin.jvm.internal.Intrinsics;

/** Cvn field rendering contract. */
public interface CvnContract {

    /**
     * Renders the cvn state
     * @param state current state
     */
    void render(CvnState state);

    /** Cvn renderer states. */
    abstract class CvnState {

        /**
         * Private constructor, so only the nested Invalid and Valid can extend CvnState.
         */
        private CvnState() { }

        public static final class Invalid extends CvnState {

            public final CvnFailure reason;

            public Invalid(CvnFailure reason) {
                super();
                Intrinsics.checkNotNullParameter(reason, "reason");
                this.reason = reason;
            }
        }

        public static final class Valid extends CvnState {

            public static final Valid INSTANCE = new Valid();

            /**
             * Valid's constructor is still public, so compare by type rather than with INSTANCE.
             */
            public Valid() {
                super();
            }
        }
    }

    /** Cvn error reason. */
    enum CvnFailure {

        NoSelectedMethod,

        InvalidCvn
    }
}
