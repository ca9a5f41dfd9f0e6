package com.yandex.passport.internal.push

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * The extras of a push registration intent.
 */
internal fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

/**
 * An explicit intent for the service [cls] carrying [bundle] as its extras.
 */
internal fun createServiceIntent(context: Context, cls: Class<*>, bundle: Bundle): Intent =
    Intent(context, cls).putExtras(bundle)
