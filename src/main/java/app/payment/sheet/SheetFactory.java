/*
 * Parcelable factory that builds a ResultListener from a fragment and a nullable Integer.
 */
package app.payment.sheet;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;

public interface SheetFactory extends Parcelable {
    ResultListener createScreen(Fragment fragment, Integer num);
}
