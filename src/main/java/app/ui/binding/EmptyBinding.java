package app.ui.binding;

import android.view.View;

/**
 * Binding without a root view.
 */
public final class EmptyBinding implements androidx.viewbinding.ViewBinding {
    /**
     * a() always returns null here, so callers must not treat the result as a view.
     */
    @Override
    public View getRoot() {
        return null;
    }
}
