package app.json;

public enum Encoding implements ContentEncoding {
    Utf8,
    Base64
}
