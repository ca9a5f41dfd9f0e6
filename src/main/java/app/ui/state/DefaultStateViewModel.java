/*
 * Concrete state view model that adds nothing to BaseStateViewModel.
 */
package app.ui.state;

public final class DefaultStateViewModel extends BaseStateViewModel {
}
