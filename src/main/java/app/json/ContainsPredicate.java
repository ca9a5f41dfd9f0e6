/*
 * A one-argument Kotlin function object that tells whether its argument is among the values of the
 * captured FlagSet, returning the boolean boxed.
 */
package app.json;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ContainsPredicate extends Lambda implements Function1 {
    public final FlagSet set;

    public ContainsPredicate(FlagSet set) {
        super(1);
        this.set = set;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object e) {
        return this.set.values.contains(e);
    }
}
