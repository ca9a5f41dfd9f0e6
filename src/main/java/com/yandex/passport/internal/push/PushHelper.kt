package com.yandex.passport.internal.push

/**
 * Push helpers of the account provider.
 */
class PushHelper
