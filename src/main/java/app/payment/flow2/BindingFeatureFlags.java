/*
 * Immutable holder of five boolean switches for binding, unbinding, verification, SBP and logo
 * display, all set once in the constructor.
 */
package app.payment.flow2;

public class BindingFeatureFlags {

    public final boolean bindingEnabled;
    public final boolean unbindEnabled;
    public final boolean verificationEnabled;
    public final boolean sbpEnabled;
    public final boolean logoVisible;

    // The second flag is accepted but not stored.
    public BindingFeatureFlags(boolean bindingEnabled, boolean unusedFlag, boolean unbindEnabled,
                                boolean verificationEnabled, boolean sbpEnabled, boolean logoVisible) {
        // Fields are assigned by parameter name, so callers must follow the parameter order
        // (binding, unused, unbind, verification, sbp, logo).
        this.bindingEnabled = bindingEnabled;
        this.unbindEnabled = unbindEnabled;
        this.sbpEnabled = sbpEnabled;
        this.verificationEnabled = verificationEnabled;
        this.logoVisible = logoVisible;
    }
}
