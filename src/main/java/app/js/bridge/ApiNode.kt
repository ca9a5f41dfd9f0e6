package app.js.bridge

// Узел дерева API: имя и дочерние узлы.
sealed interface ApiNode {
    val name: String?
    val children: Map<String, JsNode>
}
