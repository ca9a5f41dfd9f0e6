package app.json;

/**
 * What one poll of a pending operation decides: done stops the polling, retry polls again.
 */
public enum ResolveState {
    done,
    retry
}
