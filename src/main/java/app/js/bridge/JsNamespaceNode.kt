/*
 * Namespace node in a tree of JS nodes. resolve walks a dotted path one segment at a time through
 * the children, and render emits nested JS object literals, with the root assigned on window.
 */
package app.js.bridge

class JsNamespaceNode(
	name: String,
	private val parentName: String?
) : ApiNode, JsNode {
	override val name: String = name

	override val children: MutableMap<String, JsNode> = LinkedHashMap()

	/**
	 * For example, parent "a.b" and name "c" give "a.b.c".
	 */
	override val fullName: String = if (parentName != null) "$parentName.$name" else name

	/**
	 * Empty or unknown paths give FallbackHandler; e.g. ["a","b"] passes ["b"] to child "a".
	 */
	override fun resolve(splitName: List<String>): JsHandler? {
		if (splitName.isEmpty()) {
			Defaults.defaultIndex
			return FallbackHandler
		}
		val child = children[splitName[0]]
		return if (child == null) {
			Defaults.defaultIndex
			FallbackHandler
		} else {
			child.resolve(splitName.subList(1, splitName.size))
		}
	}

	override fun render(): String {
		val builder = StringBuilder()

		if (parentName.isNullOrEmpty()) {
			builder.append("window.$name={\n")
		} else {
			builder.append("$name: {\n")
		}

		// Children render in insertion order because the map is a LinkedHashMap, and they are
		// separated by commas.
		children.values.joinTo(builder, ",\n") { it.render() }

		builder.append("\n}")
		return builder.toString()
	}
}
