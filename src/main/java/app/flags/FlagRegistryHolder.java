/*
 * Global, reassignable registrar, starting out as a PassThroughEventHandler.
 */
package app.flags;

public class FlagRegistryHolder {
    public static FlagRegistrar registry = new PassThroughEventHandler();
}
