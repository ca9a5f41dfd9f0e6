package com.yandex.payment.sdk.model.data;

/**
 * Width of the payment screens on large displays: the whole width, or the compact width.
 */
public enum LayoutWidth {
    DYNAMIC,
    COMPACT
}
