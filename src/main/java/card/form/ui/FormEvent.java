/*
 * Events a card form reports about one field, each carrying the CardField it concerns: text
 * change, focus change, error and completion. Each subclass is a value type whose equals, hashCode
 * and toString are built from its fields, so equal events compare equal in collections. CardForm
 * creates ErrorEvent and CompleteEvent, and the forwarder functions pass any FormEvent to their
 * listeners.
 */
package card.form.ui;

import app.payment.flow2.CardField;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public abstract class FormEvent {

    public FormEvent() {

    }

    /**
     * Subclasses call super(null), which selects this overload; the marker argument is ignored.
     */
    public FormEvent(DefaultConstructorMarker $constructor_marker) {

    }

    public static final class TextChangeEvent extends FormEvent {
        public final CardField input;

        public TextChangeEvent(CardField input) {
            super(null);
            Intrinsics.checkNotNullParameter(input, "input");
            this.input = input;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof TextChangeEvent)) return false;
            TextChangeEvent that = (TextChangeEvent) other;
            // The field is compared by reference with ==, and hashCode uses only that field, so
            // the two stay consistent.
            return input == that.input;
        }

        @Override
        public int hashCode() {
            return input.hashCode();
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("TextChange(input=");
            sb.append(input);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class FocusChangeEvent extends FormEvent {
        public final boolean focused;
        public final CardField input;

        public FocusChangeEvent(boolean focused, CardField input) {
            super(null);
            Intrinsics.checkNotNullParameter(input, "input");
            this.focused = focused;
            this.input = input;
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("FocusChange(focus=");
            sb.append(focused);
            sb.append(", input=");
            sb.append(input);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof FocusChangeEvent)) return false;
            FocusChangeEvent that = (FocusChangeEvent) other;
            // Two events are equal only when both the focus flag and the field match.
            if (focused != that.focused) return false;
            return input == that.input;
        }

        @Override
        public int hashCode() {
            // The flag counts as 1 or 0 and is multiplied by 31. For example, a focused event
            // hashes to input.hashCode() + 31 and an unfocused one to input.hashCode().
            int result = focused ? 1 : 0;
            return input.hashCode() + (result * 31);
        }
    }

    public static final class ErrorEvent extends FormEvent {
        public final String error;
        public final CardField input;

        public ErrorEvent(String error, CardField input) {
            super(null);
            // A null error throws here, which is why CardForm builds an ErrorEvent only after
            // checking that the error is not null.
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(input, "input");
            this.error = error;
            this.input = input;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ErrorEvent)) return false;
            ErrorEvent that = (ErrorEvent) other;
            // areEqual compares the error strings by content and is null-safe, while the field is
            // compared by reference.
            if (!Intrinsics.areEqual(error, that.error)) return false;
            return input == that.input;
        }

        @Override
        public int hashCode() {
            // Hash is 31 times the error's hash plus the field's hash, so events differing only in
            // message usually hash differently.
            return input.hashCode() + (error.hashCode() * 31);
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Error(error=");
            sb.append(error);
            sb.append(", input=");
            sb.append(input);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class CompleteEvent extends FormEvent {
        public final CardField input;

        public CompleteEvent(CardField input) {
            super(null);
            Intrinsics.checkNotNullParameter(input, "input");
            this.input = input;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof CompleteEvent)) return false;
            CompleteEvent that = (CompleteEvent) other;
            return input == that.input;
        }

        @NotNull
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Complete(input=");
            sb.append(input);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public int hashCode() {
            return input.hashCode();
        }
    }
}
