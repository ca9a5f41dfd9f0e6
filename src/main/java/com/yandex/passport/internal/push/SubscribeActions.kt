package com.yandex.passport.internal.push

/**
 * Subscribes every account to pushes again: the [PushAction.RefreshAction] the scheduler enqueues.
 */
internal typealias SubscribeAllAction = PushAction.RefreshAction

/**
 * Subscribes one account to pushes: the [PushAction.RemoveAccountAction], whose result is the
 * one-account subscription.
 */
internal typealias SubscribeAccountAction = PushAction.RemoveAccountAction
