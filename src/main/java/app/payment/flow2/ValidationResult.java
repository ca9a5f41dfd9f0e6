/*
 * Outcome of a field validation, carrying an optional message. Validators return null for valid
 * input and the shared EMPTY instance, also exposed as invalid, when a check fails, as
 * LuhnValidator does.
 */
package app.payment.flow2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ValidationResult {
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public static final ValidationResult EMPTY = new ValidationResult((String) null);
    /** The name the field validators return EMPTY under. */
    @NotNull
    public static final ValidationResult invalid = EMPTY;
    @Nullable
    public final String message;

    public ValidationResult(@Nullable String message2) {
        this.message = message2;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
