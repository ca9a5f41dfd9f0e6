package app.flags;

/**
 * A version string fixed at build time, such as the SDK version the predefined variables report.
 */
public class StaticString extends StringValueHolder {
   public StaticString(String value) {
      super(value);
   }
}
