/*
 * Dagger factory that supplies the BouncerActivity kept in BouncerArguments rather than creating
 * one. get() reads the field every call and fails with NullPointerException when it is null.
 */
package com.yandex.passport.internal.ui.bouncer;

import dagger.internal.Factory;

import java.util.Objects;

public final class BouncerActivityProvider3 implements Factory<BouncerActivity> {
    public final BouncerArguments module;

    public BouncerActivityProvider3(BouncerArguments bouncerArguments) {
        this.module = bouncerArguments;
    }

    @Override
    public BouncerActivity get() {
        BouncerActivity bouncerActivity = this.module.bouncerActivity;
        Objects.requireNonNull(bouncerActivity, "Cannot return null from a non-@Nullable @Provides method");
        return bouncerActivity;
    }
}
