package com.yandex.passport.internal.ui.base;

import l.q.h;
import l.q.v_2;

/**
 * Adapter that forwards only the ON_CREATE and ON_DESTROY events of a lifecycle owner to the
 * entry.
 */
public class FragmentBackStack_BackStackEntry_LifecycleAdapter implements h {
    public final FragmentBackStack.BackStackEntry entry;

    public FragmentBackStack_BackStackEntry_LifecycleAdapter(FragmentBackStack.BackStackEntry entry) {
        this.entry = entry;
    }

    @Override
    public void a(l.q.p_2 owner, l.q.j_2.a event, boolean onAny, v_2 logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored.
        if (onAny) {
            return;
        }

        if (event == l.q.j_2.a.ON_CREATE) {
            // Without a logger the entry is always called; with one, only when its check returns
            // true.
            if (!hasLogger || logger.a("onViewCreated", 1)) {
                entry.onViewCreated();
            }
            return;
        }

        if (event == l.q.j_2.a.ON_DESTROY) {
            if (!hasLogger || logger.a("onViewDestroy", 1)) {
                entry.onViewDestroy();
            }
        }
    }
}
