/*
 * Marks library types that can travel in Android Parcels; it adds no members of its own.
 */
package com.yandex.passport.api;

import android.os.Parcelable;

public interface PassportParcelable extends Parcelable {
}
