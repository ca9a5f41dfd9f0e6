/*
 * Holds a result code and an optional returned Intent as a value, comparing and hashing on both
 * fields.
 */
package app.result

import android.content.Intent

class ActivityResult(val code: ResultCode, val intent: Intent?) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActivityResult) return false

    if (code != other.code) return false
    if (intent != other.intent) return false

    return true
  }

  override fun hashCode(): Int {
    var result = code.hashCode()
    // Combines the two field hashes with the usual multiplier of 31, and a null intent counts as
    // 0.
    result = 31 * result + (intent?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActivityResult(code=$code, intent=$intent)"
  }
}
