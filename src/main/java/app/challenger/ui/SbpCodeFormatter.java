/*
 * Bound function reference to ChallengerViewModel.formatCode. Its invoke inserts a '.' into the
 * given string and passes the result to the receiver's submitCode, then returns Unit.
 */
package app.challenger.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class SbpCodeFormatter extends FunctionReferenceImpl implements Function1 {
    public SbpCodeFormatter(Object obj) {
        super(1, obj, ChallengerViewModel.class, "formatCode", "formatCode(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        ChallengerViewModel challengerViewModel = (ChallengerViewModel) this.receiver;
        // Throws NullPointerException if the reference was built with a null receiver.
        Objects.requireNonNull(challengerViewModel);
        // Worked example: "123" becomes "1.23", "1234" becomes "12.34", and "12" becomes "12.". A
        // string shorter than two characters makes add(2, ...) throw IndexOutOfBoundsException.
        Character separator = '.';
        // Inserts the separator after the first digit for three-digit codes, after the second otherwise
        if (str.length() == 3) {
            List chars = kotlin.collections.CollectionsKt.toMutableList(kotlin.text.StringsKt.toList(str));
            ((ArrayList) chars).add(1, separator);
            // An empty separator, prefix and postfix with a limit of -1 joins every character with
            // no truncation, so the "..." marker is never appended.
            str = kotlin.collections.CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
        } else {
            List chars = kotlin.collections.CollectionsKt.toMutableList(kotlin.text.StringsKt.toList(str));
            ((ArrayList) chars).add(2, separator);
            str = kotlin.collections.CollectionsKt.joinToString(chars, "", "", "", -1, "...", null);
        }
        challengerViewModel.submitCode(str);
        return Unit.INSTANCE;
    }
}
