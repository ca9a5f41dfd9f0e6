package app.json;

/**
 * A failed file operation, naming the path it failed on.
 */
public class FileSystemException extends EvaluationException {
    public static final Companion Companion = new Companion();

    public FileSystemException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * Default-argument form: mask bit 2 leaves the cause out.
     */
    public FileSystemException(String message, Throwable cause, int mask) {
        this(message, (mask & 2) != 0 ? null : cause);
    }

    public static final class Companion {
        private Companion() {
        }

        public FileSystemException notFound(String path) {
            return new FileSystemException("File item not found at path: '" + path + "'", null);
        }

        public FileSystemException ioError(String path, Throwable cause) {
            return new FileSystemException("File item at path could not be accessed: '" + path + "'", cause);
        }
    }
}
