// Stand-in for Play Services Wallet's AutoResolveHelper (no registry this build uses serves it): the
// activity result code of a failed Google Pay request.
package com.google.android.gms.wallet;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }
}
