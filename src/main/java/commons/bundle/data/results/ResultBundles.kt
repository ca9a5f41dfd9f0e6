package commons.bundle.data.results

import android.os.Bundle
import androidx.core.os.bundleOf
import com.yandex.passport.internal.ui.domik.DomikArguments

/**
 * The Bundle form of a finished sign-in's result.
 */
internal object ResultBundles {

    private const val KEY_DOMIK_RESULT = "domik-result"

    fun toBundle(result: DomikArguments): Bundle = bundleOf(KEY_DOMIK_RESULT to result)
}
