/*
 * Given whether flag logs are enabled, produces a promise of ExposureLogs: an immediately resolved
 * empty one when disabled, otherwise one read from a file and mapped through two stages.
 */
package app.flags;

import app.json.Encoding;
import app.json.FileSystem;
import app.json.Flows;
import app.json.OperatorOrder;
import app.json.Promise;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class LoadFlagLogs extends Lambda implements Function1 {
   public final FlagFileStore service;
   public final String path;

   public LoadFlagLogs(FlagFileStore service, String path) {
      super(1);
      this.service = service;
      this.path = path;
   }

   @Override
   public Object invoke(Object enabled) {
      return this.invoke(((Boolean) enabled).booleanValue());
   }

   public final Promise invoke(boolean enabled) {
      Promise result;
      if (!enabled) {
         // Disabled: an empty response
         result = Flows.resolved(new ExposureLogs(new ArrayList<>(), new LinkedHashMap<>()));
      } else {
         FileSystem fileSystem = this.service.fileSystem;
         String path = this.path;
         Encoding encoding = Encoding.Utf8;
         // Reads the file at path as UTF-8, then passes the contents through FlagEncoder and then
         // LogsMapper; the returned promise carries the result of the last stage, so any failure
         // in reading or mapping surfaces through it.
         result = fileSystem.reader.read(path, new OperatorOrder(null, null, encoding)).then(new FlagEncoder(this.service)).then(LogsMapper.INSTANCE);
      }

      return result;
   }
}
