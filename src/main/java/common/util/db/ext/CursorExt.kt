package common.util.db.ext

import android.database.Cursor
import app.bradenix.network.getStringColumn

/**
 * The string in [column] of the current row, or null when the value is NULL.
 */
fun Cursor.getStringColumnOrNull(column: String): String? = getStringColumn(column)
