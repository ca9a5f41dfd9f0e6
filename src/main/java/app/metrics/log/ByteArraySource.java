package app.metrics.log;

import java.util.ArrayList;
import java.util.List;

/**
 * The histogram entries of the log being built: names get prefix, and bucketBuffer is scratch
 * space that LogBuilder reuses for each entry.
 */
public final class ByteArraySource {
    public final String prefix;
    public final List<FinishRegistrationMiddleware> entries = new ArrayList<>();
    public final ArrayList<FinishRegistrationMiddleware.FilteredLoginFlow> bucketBuffer = new ArrayList<>();

    public ByteArraySource(String prefix) {
        this.prefix = prefix;
    }
}
