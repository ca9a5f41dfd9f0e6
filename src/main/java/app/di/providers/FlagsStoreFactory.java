/*
 * Builds a flag file store each time get() runs. A LocalFileSystem over the component's context
 * fills both halves of a FileSystem, and a JsonSerializer is wrapped in a SerializerHolder. Three
 * paths under the file system's root name the flags directory and its activated and pending JSON
 * files. FlagFileStore receives all of these together.
 */
package app.di.providers;

import app.flags.ConfigPaths;
import app.flags.FlagFileStore;
import app.json.JsonSerializer;
import app.json.FileSystem;
import app.json.LocalFileSystem;
import app.json.Serializer;
import app.json.SerializerHolder;
import kotlin.jvm.internal.Intrinsics;

public final class FlagsStoreFactory implements dagger.internal.Factory {
    public final SdkContext appComponent;

    public FlagsStoreFactory(SdkContext appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public Object get() {
        SdkContext context = this.appComponent;
        LocalFileSystem localFileSystem = new LocalFileSystem(context.context);
        // The same LocalFileSystem instance fills both constructor slots, so both roles go through
        // one object bound to the component's context.
        FileSystem fs = new FileSystem(localFileSystem, localFileSystem);
        Serializer jsonSerializer = new JsonSerializer();
        Intrinsics.checkNotNullParameter(fs, "fs");
        Intrinsics.checkNotNullParameter(jsonSerializer, "jsonSerializer");
        SerializerHolder jsonSerializerHolder = new SerializerHolder(jsonSerializer);
        Intrinsics.checkNotNullParameter(fs, "fs");
        String rootPath = localFileSystem.rootPath();
        // Paths nest under rootPath(): a root R gives R/xmail_flags, then
        // R/xmail_flags/activated_flags.json and R/xmail_flags/pending_flags.json, joined with the
        // separator java.io.File uses.
        String flagsDir = new java.io.File(rootPath, "xmail_flags").getPath();
        String activatedConfigPath = new java.io.File(flagsDir, "activated_flags.json").getPath();
        String pendingConfigPath = new java.io.File(flagsDir, "pending_flags.json").getPath();
        ConfigPaths configPaths = new ConfigPaths(flagsDir, activatedConfigPath, pendingConfigPath);
        return new FlagFileStore(fs, configPaths, jsonSerializerHolder);
    }
}
