package app.feature

/**
 * маркер опциональной фичи
 */
interface FeatureMarker
