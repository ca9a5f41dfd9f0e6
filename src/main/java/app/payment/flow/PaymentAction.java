/*
 * Defines the result values a payment step reports: a shared CompletedAction, NoneAction with a
 * polling status, ShowChallengeAction with challenge details, and Show3dsAction with a URL.
 * Subclasses are built through the DefaultConstructorMarker constructor. Each subclass that
 * carries data defines equality, hash code and a text form from its single field.
 */
package app.payment.flow;

import payment.model.PaymentMethodKey;
import payment.model.ProcessingStatus;
import app.util.AppHelpers;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentAction {
    public PaymentAction() {
    }

    /**
     * Subclasses pass null to select this overload; the marker carries no value and the
     * constructor does nothing.
     */
    public PaymentAction(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final class CompletedAction extends PaymentAction {
        /**
         * One shared instance. equals is not overridden, so two separately constructed
         * CompletedActions compare unequal.
         */
        public static final CompletedAction INSTANCE = new CompletedAction();

        public CompletedAction() {
            super(null);
        }
    }

    public static final class NoneAction extends PaymentAction {
        public final ProcessingStatus pollingResult;

        public NoneAction(ProcessingStatus pollingResult) {
            super(null);
            Intrinsics.checkNotNullParameter(pollingResult, "pollingResult");
            this.pollingResult = pollingResult;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NoneAction)) {
                return false;
            }
            // pollingResult is compared with ==, so two NoneActions are equal only when they hold
            // the same ProcessingStatus instance. hashCode, by contrast, uses that status's own
            // hashCode.
            return this.pollingResult == ((NoneAction) obj).pollingResult;
        }

        @Override
        public int hashCode() {
            return this.pollingResult.hashCode();
        }

        @Override
        public String toString() {
            return AppHelpers.newBuilder("NONE(pollingResult=").append(this.pollingResult).append(')').toString();
        }
    }

    public static final class ShowChallengeAction extends PaymentAction {
        public final PaymentMethodKey challengeInfo;

        public ShowChallengeAction(PaymentMethodKey challengeInfo) {
            super(null);
            Intrinsics.checkNotNullParameter(challengeInfo, "challengeInfo");
            this.challengeInfo = challengeInfo;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ShowChallengeAction)) {
                return false;
            }
            // Intrinsics.areEqual allows for null and otherwise defers to PaymentMethodKey.equals,
            // so equality follows the key's own definition.
            if (!Intrinsics.areEqual(this.challengeInfo, ((ShowChallengeAction) obj).challengeInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.challengeInfo.hashCode();
        }

        @Override
        public String toString() {
            // The text is built by appending challengeInfo and a closing parenthesis to the
            // builder made for the SHOW_CHALLENGE prefix.
            StringBuilder builder = AppHelpers.newBuilder("SHOW_CHALLENGE(challengeInfo=");
            builder.append(this.challengeInfo);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class Show3dsAction extends PaymentAction {
        public final String url;

        public Show3dsAction(String url) {
            super(null);
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Show3dsAction)) {
                return false;
            }
            // Equality uses String.equals on the URLs and hashCode uses the same string, so the
            // two stay consistent.
            if (!Intrinsics.areEqual(this.url, ((Show3dsAction) obj).url)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            // Passes the SHOW_3DS prefix builder, the URL and a closing parenthesis to
            // AppHelpers.appendToString.
            return AppHelpers.appendToString(AppHelpers.newBuilder("SHOW_3DS(url="), this.url, ')');
        }
    }
}
