package com.yandex.passport.internal.methods.performer

/*
 * The performers under the names MethodPerformers declares them by.
 */

internal typealias AccountSwitcher = SetCurrentAccountPerformer

internal typealias DeviceAuthorizationPerformer = SendAuthToTrackPerformer

internal typealias CodeByCookiePerformer = GetCodeByCookiePerformer

internal typealias DeviceCodePerformer = GetDeviceCodePerformer

internal typealias GetUidsForPushSubscriptionPerformer = ExtraUidsPerformer
