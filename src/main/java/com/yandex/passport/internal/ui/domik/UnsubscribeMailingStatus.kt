package com.yandex.passport.internal.ui.domik

import android.view.View
import android.widget.CheckBox

/**
 * What the user did with the "unsubscribe from mailing" check box during registration.
 */
enum class UnsubscribeMailingStatus {
    NOT_SHOWED,
    SHOWED_CHECKED,
    SHOWED_UNCHECKED;

    /** This status updated by a later screen's: one that did not show the check box keeps this. */
    fun merge(other: UnsubscribeMailingStatus): UnsubscribeMailingStatus = if (other == NOT_SHOWED) this else other

    companion object {
        /** The status a check box shows now: a hidden box was not shown. */
        @JvmStatic
        fun from(checkBox: CheckBox): UnsubscribeMailingStatus = when {
            checkBox.visibility != View.VISIBLE -> NOT_SHOWED
            checkBox.isChecked -> SHOWED_CHECKED
            else -> SHOWED_UNCHECKED
        }
    }
}
