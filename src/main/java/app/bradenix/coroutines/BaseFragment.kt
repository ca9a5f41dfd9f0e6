package app.bradenix.coroutines

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment holding the view binding that its onCreateView builds; the binding is set there and
 * read by the fragment's observers and listeners.
 */
open class BaseFragment<B : ViewBinding> : Fragment() {
    lateinit var binding: B

    // Throws while no view has been built yet, as lateinit does.
    fun requireBinding(): B = binding
}
