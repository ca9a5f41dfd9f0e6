package app.report

/**
 * Outcome of one [Sender.send]: the HTTP status code of the answer.
 */
open class SendResult(val httpCode: Int)
