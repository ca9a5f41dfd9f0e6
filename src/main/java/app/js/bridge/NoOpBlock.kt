package app.js.bridge

// Пустой блок настройки BridgeNamespace по умолчанию.
val NoOpBlock: BridgeNamespace.() -> Unit = {}
