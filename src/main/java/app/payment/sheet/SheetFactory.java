package app.payment.sheet;

import android.os.Parcelable;

import l.o.b.q_2;

/**
 * Parcelable, so implementations must write and restore every field they need.
 */
public interface SheetFactory extends Parcelable {
    ResultListener createScreen(q_2 fragment, Integer num);
}
