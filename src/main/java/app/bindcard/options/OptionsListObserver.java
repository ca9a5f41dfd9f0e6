/*
 * Observes a list of options and forwards each delivered value to the fragment's
 * callbacks.onOptionsLoaded.
 */
package app.bindcard.options;

import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class OptionsListObserver implements Observer {
    public final OptionsFragment fragment;

    public OptionsListObserver(OptionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        OptionsFragment fragment = this.fragment;
        List options = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        OptionsFragment.Callbacks callbacks = fragment.callbacks;
        // callbacks is a late-initialized field; an update that arrives before it is set throws
        // UninitializedPropertyAccessException instead of being dropped.
        if (callbacks == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callbacks");
            throw null;
        }
        callbacks.onOptionsLoaded(options);
    }
}
