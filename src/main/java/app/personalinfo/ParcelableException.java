/*
 * Runtime exception that can cross a Parcel. Only the message string is written, and the creator
 * builds a new exception from it, so cause and stack trace do not travel with it.
 */
package app.personalinfo;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableException extends RuntimeException implements Parcelable {

    public static final Creator<ParcelableException> CREATOR = new ExceptionCreator();
    /**
     * Held separately so getMessage returns exactly the parcelled value, including null.
     */
    public final String message;

    public static final class ExceptionCreator implements Creator<ParcelableException> {
        @Override
        public ParcelableException createFromParcel(Parcel parcel) {
            return new ParcelableException(parcel.readString());
        }

        @Override
        public ParcelableException[] newArray(int index) {
            return new ParcelableException[index];
        }
    }

    public ParcelableException() {
        super((String) null);
        this.message = null;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    public ParcelableException(String message) {
        super(message);
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeString accepts null, and readString then returns null, so a null message
        // round-trips.
        out.writeString(this.message);
    }
}
