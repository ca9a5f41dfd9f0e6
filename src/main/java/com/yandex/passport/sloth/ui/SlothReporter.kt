/*
 * Forwards SlothEvent values to the attached SlothController; until interactor is set, events are
 * dropped and an error is logged if logging is enabled.
 */
package com.yandex.passport.sloth.ui

import app.logging.Log2
import app.logging.LogLevel2
import com.yandex.passport.sloth.SlothEvent

class SlothReporter {
    var interactor: SlothController? = null

    fun report(event: SlothEvent) {
        interactor?.onEvent(event) ?: run {
            if (Log2.isEnabled()) {
                Log2.log(LogLevel2.ERROR, null, "interactor is not ready")
            }
        }
    }
}
