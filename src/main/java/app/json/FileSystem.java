package app.json;

/**
 * A file system made of the storage that checks and moves files (backend) and the one that reads
 * them (reader).
 */
public class FileSystem {
    public final Storage backend;
    public final Storage reader;

    public FileSystem(Storage backend, Storage reader) {
        this.backend = backend;
        this.reader = reader;
    }
}
