package app.json;

/**
 * The read parameters as the flag file store builds them.
 */
public class OperatorOrder extends BackendRequest {
    public OperatorOrder(Long offset, Long length, Encoding encoding) {
        super(offset, length, encoding);
    }
}
