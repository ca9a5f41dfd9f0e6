/*
 * Holds a replaceable shared transport, which defaults to HttpTransport(null).
 */
package app.report

import app.network.http.HttpTransport
import app.network.api.Transport

object Telemetry
{
   var networkClient: Transport = HttpTransport( null )
}
