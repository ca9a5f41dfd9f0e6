/*
 * Closed set of payment actions: a data-free EmptyAction singleton and three value classes
 * carrying a ProcessingStatus, an android Uri or a URL string. Each value class rejects a null
 * payload in its constructor and compares and hashes by that payload alone. Each also prints an
 * upper-case tag such as NONE, SHOW_SBP or SHOW_3DS. The subclasses go through the marker
 * constructor, which only delegates to the no-argument one.
 */
package payment.model;

import android.net.Uri;

import app.util.AppHelpers;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class PaymentAction {
    public PaymentAction() {
    }

    /**
     * There are no fields and no equals override, so callers must use instance: a freshly
     * constructed EmptyAction does not equal it.
     */
    public static final class EmptyAction extends PaymentAction {
        public static final EmptyAction instance = new EmptyAction();

        public EmptyAction() {
            super(null);
        }
    }

    public static final class NoneAction extends PaymentAction {
        public final ProcessingStatus pollingResult;

        public NoneAction(ProcessingStatus pollingResult) {
            super(null);
            // Fails immediately on null, which lets hashCode call pollingResult.hashCode() without
            // a null check.
            Intrinsics.checkNotNullParameter(pollingResult, "pollingResult");
            this.pollingResult = pollingResult;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NoneAction)) {
                return false;
            }
            // Uses == rather than equals, so two actions match only when they hold the very same
            // ProcessingStatus object.
            return this.pollingResult == ((NoneAction) other).pollingResult;
        }

        @Override
        public int hashCode() {
            return this.pollingResult.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder newBuilder = AppHelpers.newBuilder("NONE(pollingResult=");
            newBuilder.append(this.pollingResult);
            newBuilder.append(')');
            return newBuilder.toString();
        }
    }

    public static final class ShowSbpAction extends PaymentAction {
        public final Uri uri;

        public ShowSbpAction(Uri uri) {
            super(null);
            // Rejects a null uri up front, so equals and hashCode can rely on it being set.
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowSbpAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.uri, ((ShowSbpAction) other).uri);
        }

        @Override
        public int hashCode() {
            return this.uri.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder newBuilder = AppHelpers.newBuilder("SHOW_SBP(uri=");
            newBuilder.append(this.uri);
            newBuilder.append(')');
            return newBuilder.toString();
        }
    }

    public static final class ShowThreeDsAction extends PaymentAction {
        public final String url;

        public ShowThreeDsAction(String url) {
            super(null);
            // Rejects a null url, so hashCode can call url.hashCode() directly.
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ShowThreeDsAction)) {
                return false;
            }
            return Intrinsics.areEqual(this.url, ((ShowThreeDsAction) other).url);
        }

        @Override
        public int hashCode() {
            return this.url.hashCode();
        }

        @Override
        public String toString() {
            return AppHelpers.appendAndBuild(AppHelpers.newBuilder("SHOW_3DS(url="), this.url, ')');
        }
    }

    /**
     * The marker argument is unused; it only gives the subclasses a separate constructor to call
     * with null.
     */
    public PaymentAction(DefaultConstructorMarker marker) {
        this();
    }
}
