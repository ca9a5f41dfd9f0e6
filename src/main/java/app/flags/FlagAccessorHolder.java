/*
 * Global, reassignable FlagReader used by Flag.get and getWithoutLogging; FlagsResponseHandler
 * replaces it with its owner after a response is handled.
 */
package app.flags;

public class FlagAccessorHolder {
   public static FlagReader accessor = new FlagValueReader();
}
