package app.layout.constraint;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * State of one view (key) in a constraint scope: its position in the shared store and the links
 * resolved for it.
 */
public class ConstraintScopeState {
    public final Store store;
    public final ConstraintScope.Key key;
    public final List<ConstraintScope.Link> links = new ArrayList<>();

    public ConstraintScopeState(Store store, ConstraintScope.Key key) {
        this.store = store;
        this.key = key;
    }

    public ConstraintScope.Link.Result resolve(Pair<ConstraintScope.Key, ConstraintScope.Key> keys, int margin) {
        ConstraintScope.Link link = new ConstraintScope.Link(keys, margin);
        links.add(link);
        return new ConstraintScope.Link.Result(link);
    }

    /** Per-key view state, made on first request, so two lookups of one key share an entry. */
    public static final class Store {
        private final Map<ConstraintScope.Key, ViewState> states = new HashMap<>();

        public ViewState getState(ConstraintScope.Key key) {
            ViewState state = states.get(key);
            if (state == null) {
                state = new ViewState();
                states.put(key, state);
            }
            return state;
        }
    }

    public static final class ViewState {
        public final Point position = new Point();
    }
}
