package app.bradenix.coroutines;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.state.StateHolder;

import androidx.viewbinding.ViewBinding;

/**
 * контейнеры состояний.
 *
 * @param <VM> type of viewmodel
 * @param <VB> type of viewbinding
 */
public interface SheetLayoutHost<VM extends StateHolder, VB extends ViewBinding> {
    ConstraintLayout getRootLayout();

    /**
     * Both ids must be children of getRootLayout, because applyLayoutMode toggles them together.
     */
    int getPrimaryContainerId();

    int getSecondaryContainerId();
}
