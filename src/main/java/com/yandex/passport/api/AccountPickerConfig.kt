package com.yandex.passport.api

/**
 * How the account picker is shown.
 */
public interface AccountPickerConfig {

    public val filter: AccountFilter

    public val theme: Theme

    public val mode: AccountSelectionMode

    public val message: String?

    /**
     * A config filled in step by step.
     */
    public interface Standard : AccountPickerConfig
}
