/*
 * Holds fixed reporting settings and stamps them onto each Event it creates. The Builder takes the
 * project name, version and scheduler up front, with optional session id, device type, environment
 * and session info as properties; the private constructor copies them once, so later Builder
 * changes don't reach an existing config.
 */
package app.report

import app.report.event.Event

class EventConfig private constructor(builder: Builder) {
   private val projectName: String
   private val version: String
   private val uploadScheduler: EventScheduler
   private val sessionId: String?
   private val deviceType: DeviceType?
   private val environment: String?
   private val sessionInfo: AbProvider?

   init {
      projectName = builder.projectName
      version = builder.version
      uploadScheduler = builder.uploadScheduler
      sessionId = builder.sessionId
      deviceType = builder.deviceType
      environment = builder.environment
      sessionInfo = builder.sessionInfo
   }

   fun createEvent(message: String): Event
   {
      // Three positional slots are always null, and environment is passed by name.
      return Event(
         message, uploadScheduler, projectName, version, sessionId,
         deviceType, null, null, null,
         sessionInfo,
         environment = environment
      )
   }

   class Builder(
      val projectName: String,
      val version: String,
      val uploadScheduler: EventScheduler
   ) {
      var sessionId: String? = null
      var deviceType: DeviceType? = null
      var environment: String? = null
      var sessionInfo: AbProvider? = null
   }
}
