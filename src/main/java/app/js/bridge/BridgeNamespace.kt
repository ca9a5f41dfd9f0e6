package app.js.bridge

class BridgeNamespace(
    block: BridgeNamespace.() -> Unit = NoOpBlock,
) : ApiNode, Renderable {
    // Дочерние узлы в порядке добавления.
    override val children = mutableMapOf<String, JsNode>()

    // У корневого namespace нет имени.
    override val name: String? = null

    init {
        block()
    }

    // Рендерит все дочерние узлы, по одному на строку.
    override fun render(): String {
        return children.values.joinToString("\n") { it.render() }
    }

    // Ищет handler по пути через точку: первая часть выбирает дочерний узел,
    // остаток пути разрешает он сам. Для неизвестного имени возвращается FallbackHandler.
    fun resolve(functionName: String): JsHandler {
        val parts = functionName.split(".")
        if (parts.isEmpty()) return FallbackHandler

        val child = children[parts[0]]
            ?: return FallbackHandler

        return child.resolve(parts.subList(1, parts.size)) ?: FallbackHandler
    }
}
