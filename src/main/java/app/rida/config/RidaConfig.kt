package app.rida.config

import app.flavor.FlavorConfig

/**
 * This flavor's build values: the same object RidaApplication hands out as its platform provider.
 */
typealias RidaConfig = FlavorConfig
