/*
 * A step in the flag loading chain that receives whether the source path exists. If it does, the
 * step moves the file from the store's paths name to its paths value. Otherwise it returns an
 * already completed promise of Unit, so the chain continues in both cases.
 */
package app.flags;

import app.json.FileOperationParams;
import app.json.FileSystem;
import app.json.Flows;
import app.json.Promise;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlagFileCopier extends Lambda implements Function1 {
    public final FlagFileStore store;

    public FlagFileCopier(FlagFileStore store) {
        super(1);
        this.store = store;
    }

    @Override
    public Object invoke(Object o) {
        boolean exists = (Boolean) o;
        Promise result = Flows.just(Unit.INSTANCE);
        if (exists) {
            FlagFileStore store = this.store;
            FileSystem fs = store.fileSystem;
            String source = store.paths.getName();
            String destination = this.store.paths.getValue();
            // Moves from paths' name to paths' value, with both FileOperationParams flags set to
            // true.
            result = fs.backend.move(source, destination, new FileOperationParams(true, true));
        }
        return result;
    }
}
