/*
 * Defines event paths under dear_diary whose last segments are made at runtime. MethodValue places
 * a given name under methods, and ParamKey places one under params. ParamValue is an inner class,
 * so its parent is the ParamKey instance it is created from, which gives the chain params, then
 * key, then value.
 */
package com.yandex.passport.internal.report

internal object DearDiaryReport : EventPath(path = "dear_diary") {

    object MethodsReport : EventPath(DearDiaryReport, "methods") {
        class MethodValue(value: String) : EventPath(MethodsReport, value)
    }

    object ParamsReport : EventPath(DearDiaryReport, "params") {
        class ParamKey(value: String) : EventPath(ParamsReport, value) {
            inner class ParamValue(value: String) : EventPath(this@ParamKey, value)
        }
    }

    object UploadReport : EventPath(DearDiaryReport, "upload")
}
