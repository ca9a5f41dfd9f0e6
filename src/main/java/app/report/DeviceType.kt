/*
 * Enumerates device categories, each paired with a short string tag.
 */
package app.report

enum class DeviceType(val tag: String)
{
   PHONE("touch"),
   TABLET("pad"),
   APP("app"),
   TV("tv"),
   TVAPP("tvapp"),
   STATION("station"),
   UNSUPPORTED("unsupported");
}
