/*
 * Singleton key transform that prefixes a string with "known.", so "exp" becomes "known.exp".
 */
package app.flags;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KnownKeyMapper extends Lambda implements Function1 {
   public static final KnownKeyMapper INSTANCE = new KnownKeyMapper();

   public KnownKeyMapper() {
      super(1);
   }

   @Override
   public Object invoke(Object key) {
      return Intrinsics.stringPlus("known.", (String) key);
   }
}
