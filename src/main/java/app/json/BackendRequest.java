package app.json;

/**
 * Parameters of a file read: skip offset bytes first (null: none), read at most length bytes
 * (null: to the end), and return the contents in encoding.
 */
public class BackendRequest {
    public final Long offset;
    public final Long length;
    public final ContentEncoding encoding;

    public BackendRequest(Long offset, Long length, ContentEncoding encoding) {
        this.offset = offset;
        this.length = length;
        this.encoding = encoding;
    }
}
