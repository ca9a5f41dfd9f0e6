package app.common.logging

/**
 * The logging facade and its levels, under the names the passport helpers import.
 */
typealias Logger = app.logging.Log2

typealias LogLevel = app.logging.LogLevel2
