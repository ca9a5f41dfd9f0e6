/*
 * Builds a POST request whose body is URL-encoded form data. Fields collect in a form body
 * builder, and buildRequest attaches the accumulated URL and that body to the inherited request
 * builder. Subclasses change the body format by overriding addFormField and buildBody.
 */
package com.yandex.passport.common.network

import com.yandex.passport.common.url.CommonUrl
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.RequestBody

open class FormRequestBuilder(
    url: CommonUrl,
) : RequestBuilder(url) {

    protected val formBodyBuilder = FormBody.Builder()

    /**
     * Creates new instance of POST form request.
     */
    override fun buildRequest(): Request {
        requestBuilder.url(urlBuilder.build())
        requestBuilder.method("POST", buildBody())
        return requestBuilder.build()
    }

    open fun addFormField(name: String, value: String?) {
        // Null values are skipped, so optional fields can be passed without checks.
        if (value != null) {
            formBodyBuilder.add(name, value)
        }
    }

    fun addFormFields(map: Map<String, String>) {
        for ((key, value) in map) {
            addFormField(key, value)
        }
    }

    open fun buildBody(): RequestBody {
        return formBodyBuilder.build()
    }
}
