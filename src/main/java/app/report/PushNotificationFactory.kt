/*
 * Generic contract that exposes one read-only value of type T.
 */
package app.report

interface PushNotificationFactory<T>
{
   val value: T
}
