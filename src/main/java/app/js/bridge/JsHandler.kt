/*
 * Callback that receives a JS call's callback id and its argument strings.
 */
package app.js.bridge

fun interface JsHandler {
	operator fun invoke(callbackId: String, args: Array<String>)
}
