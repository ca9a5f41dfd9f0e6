/*
 * Wraps any caller-chosen name and value as a report parameter, unchanged.
 */
package com.yandex.passport.internal.report

class NamedValueItem(override val name: String, override val value: String) : ReportParam
