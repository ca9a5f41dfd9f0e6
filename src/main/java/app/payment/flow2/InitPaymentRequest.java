package app.payment.flow2;

import app.json.JsonObject2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Mobile-backend "init_payment": starts the payment of a purchase token for the payer's e-mail.
 * forceNew asks for a new payment even if one was started before; the app's psuid, tsid and appid
 * travel with it when they are known.
 */
public class InitPaymentRequest extends NetworkRequest {
    public final String token;
    public final String email;
    public final boolean forceNew;
    public final SbpTokensMode showSbpTokensFlag;
    public final PaymentParams2 appInfo;

    public InitPaymentRequest(String token, String email, boolean forceNew, SbpTokensMode showSbpTokensFlag, PaymentParams2 appInfo) {
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(showSbpTokensFlag, "showSbpTokensFlag");
        Intrinsics.checkNotNullParameter(appInfo, "appInfo");
        this.token = token;
        this.email = email;
        this.forceNew = forceNew;
        this.showSbpTokensFlag = showSbpTokensFlag;
        this.appInfo = appInfo;
    }

    @Override
    public JsonObject2 getParams() {
        JsonObject2 params = super.getParams();
        params.putString("token", this.token);
        params.putOptional("email", this.email);
        params.putBoolean("force_new", this.forceNew);
        params.putBoolean("show_sbp_tokens", this.showSbpTokensFlag == SbpTokensMode.enabled);
        params.putOptional("psuid", this.appInfo.key);
        params.putOptional("tsid", this.appInfo.value);
        params.putOptional("appid", this.appInfo.extra);
        return params;
    }

    @Override
    public String getTargetPath() {
        return "init_payment";
    }
}
