/*
 * Builds a two-level JS bridge tree by hand and checks how BridgeNamespace resolves dotted names
 * and renders itself. Resolution walks the split name down through each node's children. A leaf
 * answers its handler only when no parts remain, and any miss ends in FallbackHandler.
 */
package app.js.bridge

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class JsApiTreeTest {

    private val close = JsHandler { _, _ -> }

    // A leaf of the tree: one JS function under its parent's name.
    private class JsFunction(private val parent: String, private val name: String, private val handler: JsHandler) : JsNode {
        override val fullName = "$parent.$name"
        /**
         * Only a fully used name yields the handler, so a name that runs past this leaf misses.
         */
        override fun resolve(splitName: List<String>): JsHandler? = if (splitName.isEmpty()) handler else null
        override fun render() = "$name: function() {}"
    }

    private val api = BridgeNamespace {
        val root = JsNamespaceNode("goplatform", null)
        val app = JsNamespaceNode("app", root.fullName)
        app.children["close"] = JsFunction(app.fullName, "close", close)
        root.children["app"] = app
        children["goplatform"] = root
    }

    @Test
    fun dottedNamesReachTheirHandlerAndAnythingElseTheFallback() {
        assertSame(close, api.resolve("goplatform.app.close"))
        assertSame(FallbackHandler, api.resolve("goplatform.app.open"))
        assertSame(FallbackHandler, api.resolve("goplatform.payments.bind"))
        assertSame(FallbackHandler, api.resolve("other.app.close"))
        // A namespace reached with no parts left is not a handler either, so it also falls back.
        assertSame(FallbackHandler, api.resolve("goplatform.app"))
    }

    @Test
    fun onlyTheRootBecomesAWindowProperty() {
        assertEquals("window.goplatform={\napp: {\nclose: function() {}\n}\n}", api.render())
    }
}
