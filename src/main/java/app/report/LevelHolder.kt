/*
 * Contract for objects that expose a readable, writable integer level.
 */
package app.report

interface LevelHolder
{
   var level: Int
}
