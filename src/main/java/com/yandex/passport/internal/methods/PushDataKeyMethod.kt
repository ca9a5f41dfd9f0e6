/*
 * Bundle key object stored under the name "push-data-key".
 */
package com.yandex.passport.internal.methods

internal object PushDataKeyMethod : BundleKey("push-data-key")
