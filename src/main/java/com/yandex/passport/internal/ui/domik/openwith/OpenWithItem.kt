/*
 * Describes one app choice by package name, label and icon bitmap, and implements Parcelable so it
 * can be put in a Bundle or Intent. equals, hashCode and toString cover the same three fields.
 * CREATOR reads the fields back in the order writeToParcel writes them.
 */
package com.yandex.passport.internal.ui.domik.openwith

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable

class OpenWithItem(
  val packageName: String,
  val name: String,
  val icon: Bitmap
): Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenWithItem) return false

    if (packageName != other.packageName) return false
    if (name != other.name) return false
    // Bitmap does not override equals, so this compares references, and two equal-looking icons
    // decoded separately make two items unequal.
    if (icon != other.icon) return false

    return true
  }

  override fun hashCode(): Int {
    var result = packageName.hashCode()
    // This folds each field in with the factor 31: for example, field hashes 1, 2 and 3 give
    // (1*31+2)*31+3 = 1026.
    result = 31 * result + name.hashCode()
    result = 31 * result + icon.hashCode()
    return result
  }

  override fun toString(): String {
    return "OpenWithItem(packageName=$packageName, name=$name, icon=$icon)"
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(packageName)
    dest.writeString(name)
    // The whole bitmap goes into the parcel, so large icons count against the Binder transaction
    // size limit.
    dest.writeParcelable(icon, flags)
  }

  companion object{

    @JvmField val CREATOR = object: Parcelable.Creator<OpenWithItem> {

      override fun createFromParcel(source: Parcel): OpenWithItem {
        // The reads must keep the write order of package, name, icon, and each !! turns a missing
        // value into a NullPointerException.
        return OpenWithItem(source.readString()!!, source.readString()!!, source.readParcelable<Bitmap>(OpenWithItem::class.java.classLoader)!!)
      }

      override fun newArray(size: Int): Array<OpenWithItem?> {
        return arrayOfNulls(size)
      }
    }
  }
}
