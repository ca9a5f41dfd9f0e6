/*
 * A 3-DS status whose status must be non-null; code and description are not checked.
 */
package app.payment.flow2;

import kotlin.jvm.internal.Intrinsics;

public class StatusResult2 extends ThreeDsStatus {
    public StatusResult2(String str, String str2, String str3) {
        super(str, str2, str3);
        Intrinsics.checkNotNullParameter(str, "status");
    }
}
