/*
 * Models an action as one of three subclasses: NoneAction carrying a bound card,
 * Challenge3dsAction carrying a URL, or EmptyAction carrying nothing. NoneAction and
 * Challenge3dsAction compare by their single field and print with the labels NONE and
 * CHALLENGE_3DS.
 */
package payment.model;

import app.util.AppHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ThreeDsAction {
    public ThreeDsAction() {
    }

    /**
     * The marker argument is ignored, and each subclass calls this form with null.
     */
    public ThreeDsAction(DefaultConstructorMarker defConstructorMarker) {
    }

    public static final class NoneAction extends ThreeDsAction {
        public final BoundCard boundCard;

        public BoundCard getBoundCard() {
            return this.boundCard;
        }

        public NoneAction(BoundCard boundCard) {
            super(null);
            // A null card throws here, so equals can compare boundCard and hashCode can call
            // boundCard.hashCode without null checks.
            Intrinsics.checkNotNullParameter(boundCard, "boundCard");
            this.boundCard = boundCard;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ThreeDsAction.NoneAction)) {
                return false;
            }
            ThreeDsAction.NoneAction other = (ThreeDsAction.NoneAction) o;
            if (!Intrinsics.areEqual(boundCard, other.boundCard)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return boundCard.hashCode();
        }

        @Override
        public String toString() {
            return AppHelpers.newStringBuilder("NONE(boundCard=").append(boundCard).append(')').toString();
        }
    }

    public static final class Challenge3dsAction extends ThreeDsAction {
        public final String url;

        public String getUrl() {
            return this.url;
        }

        public Challenge3dsAction(String url) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ThreeDsAction.Challenge3dsAction)) {
                return false;
            }
            ThreeDsAction.Challenge3dsAction other = (ThreeDsAction.Challenge3dsAction) o;
            // Equality rests only on the URL string, which matches hashCode returning the URL's
            // hash.
            if (!Intrinsics.areEqual(url, other.url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return url.hashCode();
        }

        @Override
        public String toString() {
            return AppHelpers.appendAndToString(AppHelpers.newStringBuilder("CHALLENGE_3DS(url="), url, ')');
        }
    }

    public static final class EmptyAction extends ThreeDsAction {
        /**
         * EmptyAction keeps Object's equals, so an instance equals only itself; INSTANCE is the
         * one shared object created when the class loads.
         */
        public static final ThreeDsAction.EmptyAction INSTANCE = new ThreeDsAction.EmptyAction();

        public EmptyAction() {
            super(null);
        }
    }
}
