package app.flags;

/**
 * A name and value pair, both read as strings.
 */
public interface NamedValue {
   String getName();

   String getValue();
}
