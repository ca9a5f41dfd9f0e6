package app.metrics.log;

/**
 * One histogram in a metrics log: its name and name hash, sums and buckets. A null field is
 * left out of the log.
 */
public final class FinishRegistrationMiddleware {
    public String name;
    public Long nameHash;
    public Long sum;
    public Long sumSquares;
    public FilteredLoginFlow[] buckets = new FilteredLoginFlow[0];

    /** One bucket [min, max) with its count; a null bound or count is inferred by the reader. */
    public static final class FilteredLoginFlow {
        public Long min;
        public Long max;
        public Long count;
    }
}
