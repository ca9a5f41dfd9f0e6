/*
 * Provides local-disk file operations for Storage: moving a file or directory, reading a file as
 * text or Base64, and checking whether a path exists. Each public operation wraps its blocking
 * java.io work in a local Function0 and passes it, along with the dispatcher and options built in
 * the constructor, to CoroutineUtils.execute, returning the promise that call gives back. The work
 * functions report the failures they catch as a Result2 carrying a FileSystemException-based error
 * instead of throwing. move relies on ensureParentDirectory to check or create the destination's
 * parent directory.
 */
package app.json;

import android.content.Context;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bradenix.coroutines.CoroutineUtils;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import okhttp3.internal.Util;

public final class LocalFileSystem implements Storage {
    /**
     * Execution options passed to every CoroutineUtils.execute call of this instance; set once in
     * the constructor.
     */
    public final LogStreams.Options options;
    /**
     * Dispatcher over a single-thread executor; move, readText and exists all submit their work to
     * it.
     */
    public final LogStreams.Dispatcher dispatcher;
    /**
     * Absolute path of the context's files directory, returned by rootPath; operation paths are
     * used exactly as passed and are not resolved against it.
     */
    public final String filesDir;

    @Override // app.json.FileSystem
    public String rootPath() {
        return this.filesDir;
    }

    @Override // app.json.FileSystem
    public Promise<Unit> move(String source, String destination, FileOperationParams parameters) {
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(destination, "destination");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // Runs on the dispatcher and yields a Result2 holding Unit on success, or the first error
        // met, since each failing step returns at once.
        final class MoveOperation extends Lambda implements Function0 {
            MoveOperation() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                File sourceFile = new File(source);
                File destinationFile = new File(destination);
                Result2<Unit> result;
                try {
                    // A missing source fails with notFound before anything at the destination is
                    // touched.
                    if (!sourceFile.exists()) {
                        EvaluationException error = FileSystemException.Companion.notFound(source);
                        result = new Result2<>(null, error);
                    } else {
                        // An existing destination is refused unless overwrite is set; with
                        // overwrite it is deleted recursively first, so a single file or a whole
                        // directory tree can be replaced.
                        if (destinationFile.exists()) {
                            if (!parameters.overwrite) {
                                Intrinsics.checkNotNullParameter(destination, "path");
                                String message = "File item already exists at destination path: '" + destination + "'";
                                FileSystemException error = new FileSystemException(message, null, 2);
                                return new Result2<Unit>(null, error);
                            }
                            // If the old destination cannot be fully removed, the move ends with
                            // an ioError naming the destination, and parts of it may already be
                            // gone.
                            if (!kotlin.io.FilesKt.deleteRecursively(destinationFile)) {
                                EvaluationException error = FileSystemException.Companion.ioError(destination, null);
                                return new Result2<Unit>(null, error);
                            }
                        }
                        // The parent check comes after any overwrite deletion; null means the
                        // parent is a directory, either existing or just created, and any other
                        // value becomes the move's error.
                        EvaluationException parentError = LocalFileSystem.this.ensureParentDirectory(destination, parameters.createParents);
                        if (parentError == null) {
                            // fall back to copying and deleting the source when renaming fails
                            if (!sourceFile.renameTo(destinationFile)) {
                                // Passes overwrite false because the destination was cleared
                                // above; the error handler rethrows each copy failure as
                                // UncheckedIOException, so the outer catch deletes the partial
                                // copy and reports an ioError naming the destination.
                                if (!kotlin.io.FilesKt.copyRecursively(sourceFile, destinationFile, false, (file, exception) -> { throw new java.io.UncheckedIOException(exception); })) {
                                    EvaluationException error = FileSystemException.Companion.ioError(source, null);
                                    return new Result2<Unit>(null, error);
                                }
                                // The source is deleted only after a complete copy; if that
                                // deletion fails, the copy stays at the destination and the error
                                // names the source.
                                if (!kotlin.io.FilesKt.deleteRecursively(sourceFile)) {
                                    EvaluationException error = FileSystemException.Companion.ioError(source, null);
                                    return new Result2<Unit>(null, error);
                                }
                            }
                            result = new Result2<>(Unit.INSTANCE, null);
                        } else {
                            result = new Result2<>(null, parentError);
                        }
                    }
                } catch (Throwable e) {
                    try {
                        // Any unexpected exception leads to FilesKt.deleteRecursively on the destination. Its own
                        // failure is ignored so that the first error is reported, naming
                        // destination.
                        kotlin.io.FilesKt.deleteRecursively(destinationFile);
                    } catch (Throwable ignored) {
                        // cleanup is best effort
                    }
                    // The caught throwable is kept as the cause of the reported error.
                    EvaluationException error = FileSystemException.Companion.ioError(destination, e);
                    result = new Result2<>(null, error);
                }
                return result;
            }
        }
        // Only hands the work off: the file system is touched when the dispatcher runs
        // MoveOperation.
        return CoroutineUtils.execute(dispatcher, options, new MoveOperation());
    }

    @Override // app.json.FileSystem
    public Promise<String> readText(String path, BackendRequest parameters) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // Runs on the dispatcher and yields the file's content, or an error, as a Result2; offset
        // and length select a byte range before any decoding.
        final class ReadOperation extends Lambda implements Function0 {
            ReadOperation() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                File file = new File(path);
                ContentEncoding encoding = parameters.encoding;
                try {
                    if (!file.exists()) {
                        EvaluationException error = FileSystemException.Companion.notFound(path);
                        return new Result2<String>(null, error);
                    }
                    // A path that exists but is a directory gets its own could-not-be-read error
                    // instead of notFound.
                    if (file.isDirectory()) {
                        Intrinsics.checkNotNullParameter(path, "path");
                        String message = "File item at path could not be read: '" + path + "'";
                        FileSystemException error = new FileSystemException(message, null, 2);
                        return new Result2<String>(null, error);
                    }
                    InputStream stream = new FileInputStream(file);
                    try {
                        // offset is skipped in raw bytes, so when the content is decoded as text
                        // it has to fall on a UTF-8 character boundary; length then wraps the
                        // stream in a BoundedInputStream built from that byte count.
                        Long offset = parameters.offset;
                        if (offset != null) {
                            stream.skip(offset);
                        }
                        if (parameters.length != null) {
                            long length = parameters.length;
                            stream = new BoundedInputStream(stream, length);
                        }
                    } catch (Throwable e) {
                        CoroutineUtils.closeFinally(stream, e);
                        throw e;
                    }
                    String text;
                    // the second encoding returns the raw bytes Base64-encoded, the first decodes them as text
                    if (encoding.ordinal() == 1) {
                        // An existing BufferedInputStream is reused; otherwise an 8192-byte buffer
                        // is added. Closing the buffered stream also closes the stream it wraps.
                        BufferedInputStream buffered = stream instanceof BufferedInputStream
                                ? (BufferedInputStream) stream
                                : new BufferedInputStream(stream, 8192);
                        byte[] bytes;
                        try {
                            bytes = CoroutineUtils.readBytes(buffered);
                        } catch (Throwable e) {
                            CoroutineUtils.closeFinally(buffered, e);
                            throw e;
                        }
                        CoroutineUtils.closeFinally(buffered, null);
                        // NO_WRAP yields a single Base64 line with no line breaks.
                        text = Base64.encodeToString(bytes, Base64.NO_WRAP);
                    } else {
                        Intrinsics.checkNotNullParameter(encoding, "<this>");
                        // Picks the charset: ordinal 0 maps to UTF-8, and any ordinal other than 0
                        // or 1 throws NoWhenBranchMatchedException, which the outer catch reports
                        // as an ioError; the null check leaves UTF-8 as the default.
                        int ordinal = encoding.ordinal();
                        Charset charset;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                throw new NoWhenBranchMatchedException();
                            }
                            charset = null;
                        } else {
                            charset = StandardCharsets.UTF_8;
                        }
                        if (charset == null) {
                            charset = StandardCharsets.UTF_8;
                        }
                        Intrinsics.checkNotNullExpressionValue(charset, "charset");
                        InputStreamReader streamReader = new InputStreamReader(stream, charset);
                        BufferedReader reader = new BufferedReader(streamReader, 8192);
                        // Reads the whole remaining stream as text. The reader, and the streams
                        // beneath it, are closed afterwards, and a read error is attached to the
                        // close before being rethrown.
                        try {
                            text = CoroutineUtils.readText(reader);
                        } catch (Throwable e) {
                            CoroutineUtils.closeFinally(reader, e);
                            throw e;
                        }
                        CoroutineUtils.closeFinally(reader, null);
                    }
                    return new Result2<>(text, null);
                } catch (Throwable e) {
                    EvaluationException error = FileSystemException.Companion.ioError(path, e);
                    return new Result2<String>(null, error);
                }
            }
        }
        return CoroutineUtils.execute(dispatcher, options, new ReadOperation());
    }

    @Override // app.json.FileSystem
    public Promise<Boolean> exists(String path) {
        Intrinsics.checkNotNullParameter(path, "path");
        // The result is always a success: a File.exists call that throws, for example with a
        // SecurityException, gives false instead of an error.
        final class ExistsOperation extends Lambda implements Function0 {
            ExistsOperation() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public Object invoke() {
                boolean exists = false;
                try {
                    exists = new File(path).exists();
                } catch (Throwable e) {
                    // an inaccessible path counts as missing
                }
                Boolean result = exists;
                return new Result2<>(result, null);
            }
        }
        return CoroutineUtils.execute(dispatcher, options, new ExistsOperation());
    }

    public LocalFileSystem(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The files directory path is made absolute once and stored as the root that rootPath
        // returns.
        File filesDir = context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        String path = filesDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path, "context.filesDir.absolutePath");
        this.filesDir = path;
        File cacheDir = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "context.cacheDir");
        String path2 = cacheDir.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(path2, "context.cacheDir.absolutePath");
        Intrinsics.checkNotNullParameter("FileSystemExecutor", "name");
        // The thread name is the prefix followed by FileSystemExecutor; the true argument asks
        // threadFactory for daemon threads, which do not keep the process alive.
        String name$iv$iv = Intrinsics.stringPlus("com.example.infra.", "FileSystemExecutor");
        Intrinsics.checkNotNullParameter(name$iv$iv, "name");
        // A single-thread executor runs the tasks it receives one after another in submission
        // order, so those tasks never run concurrently.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(Util.threadFactory(name$iv$iv, true));
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(…hreadFactory(name, true))");
        // The executor is wrapped under the name FileSystemExecutor, and every operation of this
        // instance shares the resulting dispatcher.
        this.dispatcher = new LogStreams.Dispatcher(new ExecutorServiceWrapper.NamedExecutor("FileSystemExecutor", newSingleThreadExecutor));
        this.options = new LogStreams.Options(null, 1);
    }

    /**
     * Returns null when the parent directory of path is usable, or else the error to report:
     * ioError if the parent exists but is not a directory, ioError if mkdirs fails, and notFound
     * if the parent is missing and createParents is false. Example: for /data/x/y/f.txt with
     * /data/x absent and createParents true, mkdirs creates /data/x and /data/x/y, and null is
     * returned.
     */
    public final EvaluationException ensureParentDirectory(String path, boolean createParents) {
        File parentFile = new File(path).getParentFile();
        try {
            boolean exists = parentFile.exists();
            EvaluationException error = null;
            if (exists) {
                if (!parentFile.isDirectory()) {
                    FileSystemException.Companion companion = FileSystemException.Companion;
                    String absolutePath = parentFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "parentFile.absolutePath");
                    error = companion.ioError(absolutePath, null);
                }
                return error;
            }
            if (createParents) {
                // mkdirs builds every missing ancestor and returns false if the directory could
                // not be created.
                if (!parentFile.mkdirs()) {
                    FileSystemException.Companion companion = FileSystemException.Companion;
                    String absolutePath = parentFile.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "parentFile.absolutePath");
                    error = companion.ioError(absolutePath, null);
                }
            } else {
                FileSystemException.Companion companion = FileSystemException.Companion;
                String absolutePath = parentFile.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "parentFile.absolutePath");
                error = companion.notFound(absolutePath);
            }
            return error;
        } catch (Throwable e) {
            FileSystemException.Companion companion = FileSystemException.Companion;
            String absolutePath = parentFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "parentFile.absolutePath");
            return companion.ioError(absolutePath, e);
        }
    }
}
