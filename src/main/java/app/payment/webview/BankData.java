/*
 * Immutable value that pairs a name with a scheme string, both required non-null at construction,
 * with equality, hashing and text form built from just those two fields.
 */
package app.payment.webview;

import kotlin.jvm.internal.Intrinsics;

public final class BankData {
    public final String name;
    public final String scheme;

    public BankData(String name2, String scheme2) {
        Intrinsics.checkNotNullParameter(name2, "name");
        Intrinsics.checkNotNullParameter(scheme2, "scheme");
        this.name = name2;
        this.scheme = scheme2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BankData)) {
            return false;
        }
        BankData bankData = (BankData) other;
        if (!Intrinsics.areEqual(this.name, bankData.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.scheme, bankData.scheme);
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as name hash times 31 plus scheme hash, so two objects that are
        // equal always hash the same.
        return (this.name.hashCode() * 31) + this.scheme.hashCode();
    }

    @Override
    public String toString() {
        // Prints, for example, as BankData(name=X, scheme=Y).
        return new StringBuilder("BankData(name=").append(this.name).append(", scheme=").append(this.scheme).append(')').toString();
    }
}
