/*
 * A login result that carries the parsed errors from SlothErrorProcessor.
 */
package com.yandex.passport.sloth

data class SlothErrorResult(val errors: List<SlothError>) : LoginResult
