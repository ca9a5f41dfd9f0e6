package app.feature.noop

import app.feature.FeatureMarker

/**
 * пустая реализация [FeatureMarker]
 */
class NoOpMarker : FeatureMarker
