/*
 * Wraps a NotificationFactory so it can be passed as one holder value.
 */
package app.push.ack

import app.push.notification.NotificationFactory

class AckHelperHolder(val helper: NotificationFactory)
