/*
 * Registers a promise under a string key and returns a promise of the same type.
 */
package app.flags;

import app.json.Promise;

public interface FlagRegistrar {
   <T> Promise<T> register(String key, Promise<T> promise);
}
