/*
 * Extends the 3-DS status with the status_3ds string, which, unlike status, is not checked for
 * null.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class StatusResult3ds extends ThreeDsStatus {
    public final String status3ds;

    public StatusResult3ds(String str, String str2, String str3, String str4) {
        super(str, str2, str3);
        Intrinsics.checkNotNullParameter(str, "status");
        this.status3ds = str4;
    }
}
