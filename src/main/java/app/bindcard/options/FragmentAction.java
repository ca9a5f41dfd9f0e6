package app.bindcard.options;

import app.ui.click.OptionItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The options screen's button actions, by id: 0 is the header's edit button (the list turns to its
 * unbind mode), 1 is the host's button (the selected option is confirmed) and 2 is the header's done
 * button (the list turns back to selection).
 */
public final class FragmentAction extends Lambda implements Function0 {
    public final int id;
    public final OptionsFragment fragment;

    public FragmentAction(int id, OptionsFragment fragment) {
        super(0);
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PaymentOptionsViewModel viewModel = this.fragment.viewModel;
        switch (this.id) {
            case 0:
                viewModel.updateOptions();
                break;
            case 1:
                OptionItem adapter = this.fragment.adapter;
                // Nothing is confirmed while no option is selected.
                if (adapter.selectedIndex != null) {
                    OptionItem.MethodData item = (OptionItem.MethodData) adapter.items.get(adapter.selectedIndex.intValue());
                    viewModel.viewState.postValue(new PaymentOptionsViewModel.OptionsViewState.MethodSelectedState(item.method));
                }
                break;
            default:
                viewModel.loadOptions();
                break;
        }
        return Unit.INSTANCE;
    }
}
