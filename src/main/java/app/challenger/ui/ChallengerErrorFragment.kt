/*
 * Shows the error screen of the challenge flow. onCreateView inflates a fixed layout, builds a
 * TitleBinding from four child views, wires the close button and observes messages on the
 * activity-scoped ChallengerViewModel. showErrorDescription then replaces the subtitle text for
 * known reason codes. It reads binding, which is set only after onCreateView finds all four views.
 */
package app.challenger.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import app.bradenix.coroutines.BaseFragment
import app.ui.binding.TitleBinding
import com.eldador.R

class ChallengerErrorFragment : BaseFragment<TitleBinding>() {

    companion object {
        const val INITIAL_STATE = 0
    }

    /**
     * viewModel delegates to this same lazy, so the field and the property resolve to one
     * instance, shared with any fragment of the activity that requests ChallengerViewModel the
     * same way.
     */
    @JvmField
    val viewModelLazy = activityViewModels<ChallengerViewModel>()
    private val viewModel: ChallengerViewModel by viewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(
            R.layout.paymentsdk_fragment_sbp_challenger_no_attemts,
            container,
            false
        )
        // Looks up each view of the layout and reports the first one that is missing
        var missingId = R.id.errorCloseButton
        // missingId is set before each lookup, so a null result leaves it on the failed id; e.g.
        // with errorCloseButton and errorDescription present but errorImage absent, the throw
        // reports R.id.errorImage.
        val errorCloseButton = ViewBindings.findChildViewById<TextView>(view, R.id.errorCloseButton)
        if (errorCloseButton != null) {
            missingId = R.id.errorDescription
            val errorDescription = ViewBindings.findChildViewById<TextView>(view, R.id.errorDescription)
            if (errorDescription != null) {
                missingId = R.id.errorImage
                val errorImage = ViewBindings.findChildViewById<ImageView>(view, R.id.errorImage)
                if (errorImage != null) {
                    missingId = R.id.errorTitle
                    val errorTitle = ViewBindings.findChildViewById<TextView>(view, R.id.errorTitle)
                    if (errorTitle != null) {
                        // The layout root must be a ConstraintLayout; any other root type throws
                        // ClassCastException here.
                        val root = view as ConstraintLayout
                        // Must be assigned before showErrorDescription is called, since that
                        // method reads binding.subtitleText.
                        binding = TitleBinding(root, errorCloseButton, errorDescription, errorImage, errorTitle)
                        // The listener and the observer both receive this fragment; the observer
                        // is tied to viewLifecycleOwner, so it is removed with the view.
                        errorCloseButton.setOnClickListener(SubmitClickListener(this))
                        (viewModel.messages).observe(viewLifecycleOwner, FragmentStateObserver(this))
                        return root
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the missing view rather than a number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // 10: no attempts left, 11: withdrawal failed; other reasons leave the text unchanged
    fun showErrorDescription(reason: Int) {
        when (reason) {
            11 -> binding.subtitleText.setText(R.string.paymentsdk_challenger_withdraw_error_desc)
            10 -> binding.subtitleText.setText(R.string.paymentsdk_challenger_no_attempts_error_desc)
            else -> {}
        }
    }
}
