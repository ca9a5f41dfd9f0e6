package app.json;

import kotlin.Unit;

/**
 * File operations on the device storage. Each one runs asynchronously and reports failure by
 * rejecting the promise.
 */
public interface Storage {
    String rootPath();

    Promise<Unit> move(String source, String destination, FileOperationParams parameters);

    Promise<String> readText(String path, BackendRequest parameters);

    Promise<Boolean> exists(String path);

    /**
     * The name the flag file store reads under.
     */
    default Promise<String> read(String path, BackendRequest parameters) {
        return readText(path, parameters);
    }
}
