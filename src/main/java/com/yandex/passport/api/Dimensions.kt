/*
 * Exposes edge offsets plus width and height as plain integers; nothing here enforces a relation
 * between them.
 */
package com.yandex.passport.api

public interface Dimensions {

    public val top: Int

    public val bottom: Int

    public val left: Int

    public val right: Int

    public val width: Int

    public val height: Int
}
