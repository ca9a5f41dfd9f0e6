package app.js.bridge

/**
 * A leaf of the JS API tree: one function of the page's API. Its script forwards the call, with a
 * callback id of its own and the arguments as strings, to the native side the loader attached;
 * the id is returned, and the answer comes back through window.__goplatformCallback.
 */
class JsFunction(
    private val name: String,
    parentName: String?,
    private val handler: JsHandler,
) : JsNode {

    override val fullName: String = if (parentName != null) "$parentName.$name" else name

    override fun resolve(splitName: List<String>): JsHandler? = if (splitName.isEmpty()) handler else null

    override fun render(): String =
        "$name: function() {\n" +
            "var id = String(window.$NEXT_ID = (window.$NEXT_ID || 0) + 1);\n" +
            "var args = Array.prototype.slice.call(arguments).map(function(a) { return typeof a === 'string' ? a : JSON.stringify(a); });\n" +
            "window.$NATIVE_INTERFACE.invoke('$fullName', id, JSON.stringify(args));\n" +
            "return id;\n" +
            "}"

    companion object {
        /** The name the native side is attached to the page under. */
        const val NATIVE_INTERFACE = "__goplatformNative"

        private const val NEXT_ID = "__goplatformNextId"
    }
}
