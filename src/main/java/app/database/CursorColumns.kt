package app.database

import android.database.Cursor

/**
 * The text of the column [name] in the cursor's current row; null when the column holds null.
 * A column the cursor does not have throws IllegalArgumentException.
 */
fun getStringColumn(cursor: Cursor, name: String): String? {
    val index = cursor.getColumnIndexOrThrow(name)
    return if (cursor.isNull(index)) null else cursor.getString(index)
}

/**
 * The column [name] in the cursor's current row read as a flag: any non-zero number is true, and
 * null is false.
 */
fun getBooleanColumn(cursor: Cursor, name: String): Boolean {
    val index = cursor.getColumnIndexOrThrow(name)
    return !cursor.isNull(index) && cursor.getInt(index) != 0
}
