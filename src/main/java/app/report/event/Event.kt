package app.report.event

import app.report.AbProvider
import app.report.DeviceType
import app.report.EventScheduler

/**
 * One report, built by EventConfig.createEvent with the config's fields; the three optional
 * fields after deviceType are left null there.
 */
class Event(
   val message: String,
   val scheduler: EventScheduler,
   val projectName: String,
   val version: String,
   val sessionId: String?,
   val deviceType: DeviceType?,
   val url: String?,
   val stackTrace: String?,
   val tags: Map<String, String>?,
   val abProvider: AbProvider?,
   val environment: String? = null
)
