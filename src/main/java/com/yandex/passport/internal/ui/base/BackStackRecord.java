/*
 * Holds one screen entry: a fragment factory, a tag, a root marker and flags, plus an optional
 * parent record that can be assigned once.
 */
package com.yandex.passport.internal.ui.base;

import androidx.fragment.app.Fragment;
import java.util.concurrent.Callable;

public class BackStackRecord {
    public final Callable<Fragment> factory;
    public final boolean isRoot;
    public final int flags;
    public final String tag;
    public BackStackRecord parent;

    /**
     * Builds a record with no factory, the tag "pop_back" and isRoot false; it gets flags 1
     * through the three-argument constructor.
     */
    public static BackStackRecord createPopBackRecord() {
        return new BackStackRecord(null, "pop_back", false);
    }

    public BackStackRecord(Callable<Fragment> factory, String tag, boolean isRoot) {
        this.factory = factory;
        this.tag = tag;
        this.isRoot = isRoot;
        flags = 1;
    }

    /**
     * Returns this so calls can be chained. A second call after a non-null parent was set throws,
     * but a call after a null parent was set succeeds.
     */
    public BackStackRecord setParent(BackStackRecord parent) {
        if (this.parent != null) {
            throw new IllegalStateException("Overriding parent not supported");
        }
        this.parent = parent;
        return this;
    }

    public BackStackRecord(Callable factory, String tag, boolean isRoot, int flags) {
        this.factory = factory;
        this.tag = tag;
        this.isRoot = isRoot;
        this.flags = flags;
    }
}
