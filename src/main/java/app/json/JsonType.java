package app.json;

/**
 * Kind of a JsonItem; it decides which subclass the item is.
 */
public enum JsonType {
    nullItem,
    integer,
    number,
    BOOLEAN,
    string,
    array,
    map
}
