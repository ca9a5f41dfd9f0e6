package app.core.lib.ui.layout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A screen layout inflated from a resource: {@link #root} is its root view, of type V, and
 * {@link #viewFinder} finds the views in it by id.
 */
public abstract class BaseLayout<V extends View> {
    public final V root;
    public final ViewFinder viewFinder;

    @SuppressWarnings("unchecked")
    public BaseLayout(Context ctx, int resId) {
        this.root = (V) LayoutInflater.from(ctx).inflate(resId, null, false);
        this.viewFinder = new ViewFinder(root);
    }

    /** Finds the views of a layout by id; null for an id the layout lacks. */
    public static final class ViewFinder {
        private final View root;

        public ViewFinder(View root) {
            this.root = root;
        }

        public View findViewById(int id) {
            return root.findViewById(id);
        }
    }
}
