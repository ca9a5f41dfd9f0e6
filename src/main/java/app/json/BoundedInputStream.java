package app.json;

import java.io.IOException;
import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a stream so that reads and skips stop once bytesRead reaches limit. A negative limit never
 * counts as reached, so the stream is then unbounded.
 */
public final class BoundedInputStream extends InputStream {
    public final InputStream inner;
    public final long limit;
    public long bytesRead;
    public long markedPosition;

    public BoundedInputStream(InputStream inner, long limit) {
        Intrinsics.checkNotNullParameter(inner, "inner");
        this.inner = inner;
        this.limit = limit;
        this.markedPosition = -1L;
    }

    /**
     * Only a non-negative limit can be reached. Equality counts, so limit 0 returns end of stream
     * at once.
     */
    public final boolean isLimitReached() {
        long j = this.limit;
        return 0 <= j && j <= this.bytesRead;
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        if (isLimitReached()) {
            return -1;
        }
        int result = this.inner.read();
        this.bytesRead++;
        return result;
    }

    @Override // java.io.InputStream
    public int read(byte[] b) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        return read(b, 0, b.length);
    }

    @Override // java.io.InputStream
    public int read(byte[] b, int off, int len) throws IOException {
        Intrinsics.checkNotNullParameter(b, "b");
        if (isLimitReached()) {
            return -1;
        }
        // Asks for no more than the bytes left. For example, limit 10 with 7 already read requests
        // at most 3. Long.MAX_VALUE skips the subtraction.
        long bytesToRead = this.limit != Long.MAX_VALUE ? Math.min(len, this.limit - this.bytesRead) : len;
        int bytes = this.inner.read(b, off, (int) bytesToRead);
        if (bytes == -1) {
            return -1;
        }
        // Only bytes actually delivered count against the limit.
        this.bytesRead += bytes;
        return bytes;
    }

    @Override // java.io.InputStream
    public long skip(long n) throws IOException {
        // Skips are capped and counted the same way as reads.
        long bytesToSkip = this.limit != Long.MAX_VALUE ? Math.min(n, this.limit - this.bytesRead) : n;
        long skipped = this.inner.skip(bytesToSkip);
        this.bytesRead += skipped;
        return skipped;
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        if (isLimitReached()) {
            return 0;
        }
        return this.inner.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.inner.close();
    }

    @Override // java.io.InputStream
    public synchronized void mark(int readlimit) {
        this.inner.mark(readlimit);
        this.markedPosition = this.bytesRead;
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return this.inner.markSupported();
    }

    @Override // java.io.InputStream
    public synchronized void reset() throws IOException {
        this.inner.reset();
        // Rewinds the count along with the inner stream, so the remaining budget matches the
        // rewound position.
        this.bytesRead = this.markedPosition;
    }

    public String toString() {
        return this.inner.toString();
    }
}
