/*
 * Replaces the inherited URL-encoded form body with multipart/form-data. Each non-null field
 * becomes a form-data part, and buildBody returns the multipart body, so the parent's form builder
 * stays empty.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.url.CommonUrl
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class MultipartRequestBuilder(
    url: CommonUrl,
) : FormRequestBuilder(url) {

    internal val multipartBodyBuilder = MultipartBody.Builder().setType(MultipartBody.FORM)

    override fun addFormField(name: String, value: String?) {
        if (value != null) {
            // A null filename makes a plain field part rather than a file part.
            val part = MultipartBody.Part.createFormData(name, null, value.toRequestBody())
            multipartBodyBuilder.addPart(part)
        }
    }

    override fun buildBody(): RequestBody {
        return multipartBodyBuilder.build()
    }
}
