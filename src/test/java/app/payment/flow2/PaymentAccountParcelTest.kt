package app.payment.flow2

import android.app.Application
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentAccountParcelTest {

    private fun roundTrip(account: PaymentAccount): PaymentAccount {
        val parcel = Parcel.obtain()
        try {
            account.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return PaymentAccount.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun everyFieldComesBackInItsOwnPlace() {
        val account = PaymentAccount(
            "card-1", listOf("card-1", "alias"), "****1111", "VISA", true, BankKind.Tinkoff,
            "subtitle", "note", "token", PaymentMethodType.SbpToken,
            CardAccount("uid", "family", 150, 1000, "RUB", "month", false),
            CardBindingResult(true, false, BankCardType.YANDEX_BANK_PRO_CARD),
            ColorPair("light", "dark"),
        )

        val read = roundTrip(account)

        assertEquals(listOf("card-1", "****1111", "VISA", "subtitle", "note", "token"),
            listOf(read.identifier, read.account, read.system, read.subtitle, read.note, read.token))
        assertEquals(listOf("card-1", "alias"), read.aliases)
        assertEquals(true, read.enabled)
        assertEquals(BankKind.Tinkoff, read.bank)
        assertEquals(PaymentMethodType.SbpToken, read.accountType)
        val family = read.cardAccount
        assertEquals(listOf<Any>("uid", "family", 150, 1000, "RUB", "month", false),
            listOf(family.uid, family.familyId, family.expenses, family.limit, family.currency, family.frame, family.isUnlimited))
        assertEquals(true, read.loyaltyAccount.isBankCard)
        assertEquals(false, read.loyaltyAccount.isBankCardOwner)
        assertEquals(BankCardType.YANDEX_BANK_PRO_CARD, read.loyaltyAccount.cardType)
        assertEquals("light", read.bankAccount.light)
        assertEquals("dark", read.bankAccount.dark)
    }
}
