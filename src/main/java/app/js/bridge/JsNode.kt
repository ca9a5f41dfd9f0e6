/*
 * Node that maps the remaining path segments to a handler, or to null.
 */
package app.js.bridge

interface JsNode : BaseNode {
	fun resolve(splitName: List<String>): JsHandler?
}
