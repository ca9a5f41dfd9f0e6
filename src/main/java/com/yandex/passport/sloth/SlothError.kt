package com.yandex.passport.sloth

data class SlothError(val value: String) {
    /** [value] under the name the user menu reads it by. */
    val code: String
        get() = value

    companion object{
        /**
         * Matched against lowercased error values, so entries must be written in lowercase.
         */
        val WRONG_WAY_ERRORS = setOf(
            "2fa.ya_team_wrong_way"
        )
    }
}
