package com.yandex.passport.sloth.ui

/**
 * The object a sloth web page reaches through the JS bridge. [JsApiFactory] makes a new one for
 * each screen; nothing reads a member of it.
 */
class SlothJsApi
