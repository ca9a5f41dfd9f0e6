/*
 * Supplies configurations and their logs asynchronously, as a promise of ExposureLogs.
 */
package app.flags;

import app.json.Promise;

public interface ConfigSource {
   Promise<ExposureLogs> getConfigurations();
}
