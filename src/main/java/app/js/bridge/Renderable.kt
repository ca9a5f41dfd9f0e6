package app.js.bridge

// Something that renders itself as page script.
interface Renderable {
    fun render(): String
}
