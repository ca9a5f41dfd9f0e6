/*
 * Checks request bodies and reply mapping with no network at all. It covers the JSON that
 * BindCardRequest and GooglePayTokenRequest build, the bind_card target path, and how
 * SbpMethodsMapper turns a parsed payment-methods reply into availability flags.
 */
package app.payment.flow2

import app.json.JsonObject2
import app.json.StringValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PaymentRequestsTest {

    @Test
    fun bindCardNestsFieldsUnderParamsAndLeavesOutMissingTokens() {
        // With a null first argument the token key is absent from params rather than present with
        // a null value. The service token, card fields and region id all sit under the nested
        // params object.
        val body = BindCardRequest(null, "service", "4111111111111111", "12", "30", "123", 225).getParams()
        val params = body.get("params") as JsonObject2
        assertEquals("4111111111111111", params.getString("card_number"))
        assertEquals("service", params.getString("service_token"))
        // getInt hands back a Long here, so the expected value is written 225L.
        assertEquals(225L, params.getInt("region_id"))
        assertNull(params.get("token"))
        assertEquals("bind_card", BindCardRequest("t", null, "1", "1", "1", "1", 1).getTargetPath())
    }

    @Test
    fun supplyPaymentDataSendsTokenOnlyWhenGiven() {
        val withoutToken = GooglePayTokenRequest(null, "purchase", "a@b.c", "gp", null).getParams()
        assertNull(withoutToken.get("token"))
        assertNull(withoutToken.get("payment_method"))
        assertEquals("purchase", withoutToken.getString("purchase_token"))
        assertEquals("gp", withoutToken.getString("google_pay_token"))
        // When the last and first arguments are supplied, payment_method and token appear at the
        // top level of the body, next to purchase_token.
        val withToken = GooglePayTokenRequest("oauth", "purchase", "a@b.c", "gp", "card").getParams()
        assertEquals("oauth", withToken.getString("token"))
        assertEquals("card", withToken.getString("payment_method"))
    }

    @Test
    fun sbpFlagsFollowTheEnabledPaymentMethodsOfTheReply() {
        val parsed = PaymentMethodParser.INSTANCE.invoke(JsonObject2().put("payment_method", StringValue("sbp_token")))
        // The reply holds the booleans true and false and a single sbp_token method.
        // sbpTokenAvailable follows that listed method, QR stays false because no QR method is
        // listed, and googlePayAvailable and applePayAvailable match the two booleans.
        val result = SbpMethodsMapper.INSTANCE.invoke(PaymentMethodsResponse("success", true, false, emptyList(), listOf(parsed)))
        assertTrue(result.sbpTokenAvailable)
        assertFalse(result.spbQrAvailable)
        assertTrue(result.googlePayAvailable)
        assertFalse(result.applePayAvailable)
    }
}
