/*
 * Holds three AuthAccount values; AccountsSnapshot.getMergeCandidates builds one of these for each
 * merge candidate it finds.
 */
package com.yandex.passport.internal;

public class AccountTriple {
    public final AuthAccount first;
    public final AuthAccount second;
    public final AuthAccount third;

    public AccountTriple(
            AuthAccount first, AuthAccount second,
            AuthAccount third, AuthAccount fourth
    ) {
        this.first = second;
        this.second = third;
        this.third = fourth;
    }
}
