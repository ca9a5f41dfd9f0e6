package app.js.bridge

/**
 * Handler for a function name the API tree doesn't hold: the call is dropped.
 */
object FallbackHandler : JsHandler {
    override fun invoke(callbackId: String, args: Array<String>) = Unit
}
