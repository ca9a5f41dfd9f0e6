package com.yandex.payment.sdk.ui.challenger

import android.widget.TextView

/** The views of the challenge screen's snack bar: the text of the error it shows. */
class SnackBarBinding(@JvmField val errorText: TextView)
