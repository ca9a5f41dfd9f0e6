package app.payment.flow2;

/**
 * A card-processing backend reply to a payment step: its 3-D Secure status plus the redirect URL,
 * if the step asks for one.
 */
public class ApiResponse extends ThreeDsStatus {
    public final String redirectUrl;

    public ApiResponse(String status, String code, String description, String redirectUrl) {
        super(status, code, description);
        this.redirectUrl = redirectUrl;
    }
}
