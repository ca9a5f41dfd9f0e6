/*
 * Base for a named, typed flag with a default value; both read methods go through whichever
 * FlagReader is currently installed in FlagAccessorHolder.
 */
package app.flags;

import app.json.JsonItem;

public abstract class Flag<T> {
   public final T defaultValue;
   public final String name;

   public Flag(String name, T defaultValue) {
      this.name = name;
      this.defaultValue = defaultValue;
   }

   public T get() {
      // Passing true asks the reader to log this read, while getWithoutLogging passes false.
      return FlagAccessorHolder.accessor.read(this, true);
   }

   public T getWithoutLogging() {
      return FlagAccessorHolder.accessor.read(this, false);
   }

   public abstract T fromJson(JsonItem json);

   public abstract JsonItem toJson(T value);
}
