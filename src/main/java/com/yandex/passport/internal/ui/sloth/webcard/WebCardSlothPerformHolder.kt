/*
 * Wraps a WebCardSlothPerformBinder so it can be held and passed as one value.
 */
package com.yandex.passport.internal.ui.sloth.webcard

import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder

internal class WebCardSlothPerformHolder(val webCardSlothPerformBinder: WebCardSlothPerformBinder)
