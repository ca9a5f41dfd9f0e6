/*
 * Dagger factory that hands out the BouncerActivity stored in its BouncerArguments module instead
 * of building one. get() reads the field on each call and throws NullPointerException if it is
 * null.
 */
package com.yandex.passport.internal.ui.bouncer;

import dagger.internal.Factory;

import java.util.Objects;

public final class BouncerActivityProvider implements Factory<BouncerActivity> {
    public final BouncerArguments module;

    public BouncerActivityProvider(BouncerArguments bouncerArguments) {
        this.module = bouncerArguments;
    }

    @Override
    public BouncerActivity get() {
        BouncerActivity bouncerActivity = this.module.bouncerActivity;
        Objects.requireNonNull(bouncerActivity, "Cannot return null from a non-@Nullable @Provides method");
        return bouncerActivity;
    }
}
