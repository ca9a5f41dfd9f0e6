package app.ui.state;

import l.q.w;

/**
 * Exposes the observable screen state plus setters for its two outcomes.
 */
public interface StateHolder {
    w<ScreenState> getState();

    void showError();

    void showSuccess();
}
