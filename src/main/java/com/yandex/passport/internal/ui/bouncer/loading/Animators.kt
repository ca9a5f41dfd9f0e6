package com.yandex.passport.internal.ui.bouncer.loading

import android.animation.Animator
import ui.animation.actor.AnimatorBuilder

/** An animator set up by [init] (its targets and duration); started by the caller. */
internal fun animator(init: (AnimatorBuilder) -> Unit): Animator = AnimatorBuilder().also(init)
