/*
 * Immutable flags for file operations: whether missing parent directories are created and whether
 * an existing destination is replaced.
 */
package app.json;

public class FileOperationParams {
    public final boolean createParents;
    public final boolean overwrite;

    public FileOperationParams(boolean createParents, boolean overwrite) {
        this.createParents = createParents;
        this.overwrite = overwrite;
    }
}
