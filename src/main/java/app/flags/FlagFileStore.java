/*
 * Loads flag configurations as a chain of promises. The chain first checks whether the source path
 * (paths' name) exists, then moves the file to the flags path (paths' value) through
 * FlagFileCopier when it does. It then checks the flags path and hands the result to LoadFlagLogs.
 * Because the steps are chained with then, the flags file is checked only after the move step has
 * finished. The chained steps reach the file system, paths and serializer through the store
 * reference.
 */
package app.flags;

import app.json.FileSystem;
import app.json.Promise;
import app.json.SerializerHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class FlagFileStore implements ConfigSource {
    public final FileSystem fileSystem;
    public final NamedValue paths;
    public final SerializerHolder serializer;

    public FlagFileStore(FileSystem fs, NamedValue paths, SerializerHolder serializer) {
        Intrinsics.checkNotNullParameter(fs, "fs");
        Intrinsics.checkNotNullParameter(paths, "paths");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        this.fileSystem = fs;
        this.paths = paths;
        this.serializer = serializer;
    }

    @Override
    public Promise<ExposureLogs> getConfigurations() {
        FileSystem fs = this.fileSystem;
        String sourcePath = this.paths.getName();
        // Reads the flags file once the optional copy has finished
        final class LoadCopiedFlags extends Lambda implements Function1 {
            LoadCopiedFlags() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // The Unit from the copy step carries no data; only its completion matters.
                Intrinsics.checkNotNullParameter((Unit) o, "$noName_0");
                FlagFileStore store = FlagFileStore.this;
                String flagsFilePath = store.paths.getValue();
                FileSystem files = store.fileSystem;
                return files.backend.exists(flagsFilePath).then(new LoadFlagLogs(store, flagsFilePath));
            }
        }
        return fs.backend.exists(sourcePath).then(new FlagFileCopier(this)).then(new LoadCopiedFlags());
    }

}
