package app.bradenix.coroutines;

/**
 * payment view bindings.
 */
public enum BindingMode {

    /**
     * CardInputView.getMode returns this to tell binding-only from pay-and-bind.
     */
    BindOnly,

    PayAndBind;

}
