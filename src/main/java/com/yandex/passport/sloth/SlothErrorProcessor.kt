/*
 * Turns an error redirect URL into a UrlCommand. Errors come from the comma-separated errors query
 * parameter, or else from the error fragment parameter. Every call reports an ErrorEvent. A known
 * wrong-way code sends a SlothErrorResult asynchronously through the scope, and the call still
 * returns at once.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.url.CommonUrl
import com.yandex.passport.sloth.url.UrlCommand
import kotlinx.coroutines.launch

class SlothErrorProcessor(
    private val reporter: EventReporter,
    private val eventSender: SlothEventHub,
    private val coroutineScope: SlothCoroutineScope
) {

    fun process(url: String) : UrlCommand {
        var errorString = CommonUrl.getQueryParameter(url, "errors")
        if(errorString == null)
            errorString = CommonUrl.getFragmentParam(url, "error")
        // "N/A" is logged only when neither parameter is present.
        reporter.report(SlothEvent.ErrorEvent(errorString?:"N/A"))
        val errors = errorString?.let { errorString ->
            errorString.split(",").map {
                SlothError(it.trim())
            }
        } ?: listOf()

        val isWrongWay =  errors.isNotEmpty() && errors.any {
            // The check ignores case, so "2FA.YA_TEAM_WRONG_WAY" matches.
            SlothError.WRONG_WAY_ERRORS.contains(it.value.lowercase())

        }
        return if(isWrongWay){
            coroutineScope.launch {
                eventSender.sendResult(SlothErrorResult(errors))
            }
            // This returns before the launched sendResult runs.
            UrlCommand.CancelCommand
        }else{
            val parsed = CommonUrl.parseUri(url)
            // ShowErrorAndClose is returned unless errorShownToUser=true, which yields
            // DismissCommand; a null errorString can reach ShowErrorAndClose.
            val errorShownToUser = parsed.getBooleanQueryParameter("errorShownToUser", false)
            if(!errorShownToUser)
                UrlCommand.ShowErrorAndClose(errorString)
            else
                UrlCommand.DismissCommand
        }
    }
}
