/*
 * Picks the layout resource for each Domik screen from the single newDesignOnExp flag of the
 * ExperimentsState given at construction. The flag is read once, and each layout is a val computed
 * in the constructor. Later changes to the experiments state therefore never switch the layouts of
 * an existing instance. Screens read these properties instead of naming layouts directly, so the
 * design choice stays in one place. The class is open, so a subclass can add layouts on the same
 * flag.
 */
package com.yandex.passport.internal.ui.domik

import android.view.View
import com.yandex.passport.R
import com.yandex.passport.internal.flags.experiments.ExperimentsState

internal open class DomikLayouts(val frozenExperiments: ExperimentsState) {
    /**
     * Read once here, and every choice below branches on this copy rather than on
     * frozenExperiments.
     */
    val redesignEnabled = frozenExperiments.newDesignOnExp
    /**
     * The progress layout is the same in both designs; only the way it is hidden differs.
     */
    val progressLayout: Int = R.layout.passport_fragment_domik_progress
    /**
     * GONE in the redesign frees the progress view's space, while INVISIBLE in the old design
     * keeps it, so surrounding views do not shift; with the flag true this is View.GONE.
     */
    val progressVisibility = if (redesignEnabled) View.GONE else View.INVISIBLE
    /**
     * Each pair below follows one rule: the redesign variant is the old layout's name with a
     * _redesign suffix, so identification becomes identification_redesign when the flag is true.
     */
    val identificationLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_identification_redesign
    } else {
        R.layout.passport_fragment_domik_identification
    }
    val authPasswordLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_authentication_password_redesign
    } else {
        R.layout.passport_fragment_domik_authentication_password
    }
    val registrationPhoneLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_registration_phone_redesign
    } else {
        R.layout.passport_fragment_domik_registration_phone
    }
    val authCaptchaLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_authentication_captcha_redesign
    } else {
        R.layout.passport_fragment_domik_authentication_captcha
    }
    val authTotpLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_authentication_totp_redesign
    } else {
        R.layout.passport_fragment_domik_authentication_totp
    }
    val identificationLiteLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_identification_lite_redesign
    } else {
        R.layout.passport_fragment_domik_identification_lite
    }
    val authLiteAppLinkLandingLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_authentication_lite_app_link_landing_redesign
    } else {
        R.layout.passport_fragment_domik_authentication_lite_app_link_landing
    }
    val authLiteIntroLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_authentication_lite_intro_redesign
    } else {
        R.layout.passport_fragment_domik_authentication_lite_intro
    }
    val authLiteMessageSentLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_authentication_lite_message_sent_redesign
    } else {
        R.layout.passport_fragment_domik_authentication_lite_message_sent
    }
    val registrationCallLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_registration_call_redesign
    } else {
        R.layout.passport_fragment_domik_registration_call
    }
    val registrationChoosePasswordLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_registration_choose_password_redesign
    } else {
        R.layout.passport_fragment_domik_registration_choose_password
    }
    val registrationLoginLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_registration_login_redesign
    } else {
        R.layout.passport_fragment_domik_registration_login
    }
    val registrationNameLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_registration_name_redesign
    } else {
        R.layout.passport_fragment_domik_registration_name
    }
    val registrationPasswordLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_registration_password_redesign
    } else {
        R.layout.passport_fragment_domik_registration_password
    }
    val registrationSmsLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_registration_sms_redesign
    } else {
        R.layout.passport_fragment_domik_registration_sms
    }
    val registrationSuggestionsLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_registration_suggestions_redesign
    } else {
        R.layout.passport_fragment_domik_registration_suggestions
    }
    val accountNotFoundLayout = if (redesignEnabled) {
        R.layout.passport_fragment_domik_account_not_found_redesign
    } else {
        R.layout.passport_fragment_domik_account_not_found
    }
    /**
     * The phonish legal layout comes from the neo family rather than the domik one, in both
     * designs.
     */
    val phonishLegalLayout = if (redesignEnabled) {
        R.layout.passport_fragment_neo_phonish_legal_redesign
    } else {
        R.layout.passport_fragment_neo_phonish_legal
    }
    /**
     * The warning dialog is switched by the same flag, although it is a dialog layout rather than
     * a fragment layout.
     */
    val warningDialogLayout = if (redesignEnabled) {
        R.layout.passport_warning_dialog_redesign
    } else {
        R.layout.passport_warning_dialog
    }
}
