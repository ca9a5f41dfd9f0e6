package app.challenger.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bound reference to ChallengerViewModel.submitCode. Each call goes to the receiver given at
 * construction, and null strings are rejected.
 */
public final class SbpTokenVerifier extends FunctionReferenceImpl implements Function1 {
    public SbpTokenVerifier(Object obj) {
        super(1, obj, ChallengerViewModel.class, "submitCode", "submitCode(Ljava/lang/String;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "p0");
        ChallengerViewModel challengerViewModel = (ChallengerViewModel) this.receiver;
        challengerViewModel.submitCode(str);
        return Unit.INSTANCE;
    }
}
