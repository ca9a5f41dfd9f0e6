package app

import app.js.bridge.BridgeNamespace
import app.js.bridge.JsFunction
import app.js.bridge.JsHandler
import app.js.bridge.JsNamespaceNode

/**
 * Puts [handler] into the page API [namespace] under the dotted [functionName]: the namespaces on
 * the way are made where missing (the first one becomes a window property), and the last segment
 * becomes the function, replacing whatever stood under that name.
 */
fun registerFunction(namespace: BridgeNamespace, functionName: String, handler: JsHandler) {
    val parts = functionName.split(".")
    var children = namespace.children
    var parentName: String? = null
    for (part in parts.dropLast(1)) {
        val node = children[part] as? JsNamespaceNode ?: JsNamespaceNode(part, parentName).also { children[part] = it }
        children = node.children
        parentName = node.fullName
    }
    children[parts.last()] = JsFunction(parts.last(), parentName, handler)
}
