package app.config

/**
 * [CredentialsAdapter] under the name the application's start builds it by.
 */
typealias PlatformFeatures = CredentialsAdapter
