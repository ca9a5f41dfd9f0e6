/*
 * Accepts an event payload string through its single schedule method.
 */
package app.report

interface EventScheduler
{
   fun schedule(eventPayload: String)
}
