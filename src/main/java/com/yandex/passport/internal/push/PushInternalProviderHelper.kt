package com.yandex.passport.internal.push

/**
 * The push side's part of the provider helpers; the component builds it without dependencies.
 */
class PushInternalProviderHelper
