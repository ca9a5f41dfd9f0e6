package app.js.bridge

/**
 * A node of the JS API tree: its dotted name from the root and the script it renders to.
 */
interface BaseNode : Renderable {
    val fullName: String
}
