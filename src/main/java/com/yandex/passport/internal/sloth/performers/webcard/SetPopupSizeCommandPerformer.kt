/*
 * Turns a JS popup size request into a web card event and answers OK. Mode, corner radius, margins
 * and height are copied unchanged, so any of them may still be null.
 */
package com.yandex.passport.internal.sloth.performers.webcard

import app.util.either.Either
import com.yandex.passport.internal.flags.FlagResolverChain
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.sloth.command.JsExternalCommandPerformer
import com.yandex.passport.sloth.command.OkOrNokResult
import com.yandex.passport.sloth.command.OkResult
import com.yandex.passport.sloth.command.data.SetPopupSizeData
import com.yandex.passport.sloth.data.SlothParams

internal class SetPopupSizeCommandPerformer(
    private val webCardEventSender: WebCardEventSender,
    private val flagRepository: FlagResolverChain
) : JsExternalCommandPerformer<SetPopupSizeData> {
    override suspend fun performCommand(slothParams: SlothParams, data: SetPopupSizeData): OkOrNokResult {
        // Animation is on only when the page asks for it and the webCardAnimation flag resolves
        // true. For example, animate=true with the flag off emits false. When animate is false,
        // the flag is not resolved at all.
        val animate = data.animate && flagRepository.resolve(PassportFlags.webCardAnimation)

        webCardEventSender.events.emit(
            WebCardEvent.SetPopupSize(
                data.mode,
                data.cornerRadius,
                data.horizontalMargins,
                data.verticalMargins,
                data.height,
                animate
            )
        )
        return Either.Left(OkResult)
    }

}
