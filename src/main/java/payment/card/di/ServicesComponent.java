/*
 * Exposes the shared config source and log streams to callers.
 */
package payment.card.di;

import app.flags.ConfigSource;
import app.flags.LogStreams;

/**
 * Shared services container.
 */
public interface ServicesComponent {

    ConfigSource getSetFactory();

    LogStreams getMapFactory();
}
