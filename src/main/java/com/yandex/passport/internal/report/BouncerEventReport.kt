/*
 * Turns a bouncer event into one text parameter named bouncer_event. The when has no else branch,
 * so a new event case has to be handled here before the code compiles.
 */
package com.yandex.passport.internal.report

import com.yandex.passport.internal.ui.bouncer.model.BouncerEvent

internal class BouncerEventReport(
    event: BouncerEvent
) : ReportParam {

    override val name: String = "bouncer_event"

    /**
     * The three object cases get fixed labels, and the six listed cases fall back to their own
     * toString. FinishWithResult is cut down to its uid alone.
     */
    override val value: String = when (event) {
        BouncerEvent.Idle -> "Close"
        BouncerEvent.Ready -> "ShowRoundabout"
        BouncerEvent.Reset -> "SlothFailedToProcess"
        is BouncerEvent.DeletedAccountAuth,
        is BouncerEvent.FinishWithOpenUrl,
        is BouncerEvent.ReportToHostErrors,
        is BouncerEvent.SamlSsoRequest,
        is BouncerEvent.SocialRequest,
        is BouncerEvent.StorePhoneNumber -> event.toString()

        is BouncerEvent.FinishWithResult -> {
            "FinishWithResult(" +
                    "uid = ${event.uid}" +
                    ")"
        }
    }

    override fun shouldReport(): Boolean = true
}
