package com.yandex.passport.api.exception

import com.yandex.passport.sloth.SlothError

/**
 * Carries the errors a web sign-in ended with as an exception.
 */
public class PassportExceptionWrapper(public val errors: List<SlothError>) :
    Exception(errors.joinToString { it.value }) {

    public companion object {
        @JvmStatic
        public fun from(errors: List<SlothError>): PassportExceptionWrapper = PassportExceptionWrapper(errors)

        /** [from] under the name the standalone sloth screen calls it by. */
        @JvmStatic
        public fun fromErrors(errors: List<SlothError>): PassportExceptionWrapper = from(errors)
    }
}
