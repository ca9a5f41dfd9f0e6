/*
 * Binds the auth consent screen's views once from an inflated layout and chooses how the requested
 * scopes are listed. With useRedesign the recycler gets a PermissionsAdapter showing one bulleted
 * row per permission across all scopes; otherwise a ScopesAdapter shows one row per scope with its
 * permissions stacked under the title. Both adapters take data only through setItems, which
 * replaces the whole list and redraws. Progress is shown by an inline progress view or, when the
 * layout has none, by a dialog created here, and hideLoading clears either one together with the
 * content and error layouts.
 */
package com.yandex.passport.internal.ui.authsdk

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R
import com.yandex.passport.internal.network.requester.ImageRequester
import com.yandex.passport.internal.network.response.PermissionsResult
import com.yandex.passport.internal.ui.util.DrawableSpan
import app.bradenix.network.createProgressDialog
import app.bradenix.network.getThemedDrawable

internal class AuthSdkView(
    view: View,
    val useRedesign: Boolean,
    val imageLoadingClient: ImageRequester,
) {
    val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
    val contentLayout: View = view.findViewById(R.id.layout_content)
    val errorLayout: View = view.findViewById(R.id.layout_error)
    val errorText: TextView = view.findViewById(R.id.text_error)
    val appNameText: TextView = view.findViewById(R.id.text_app_name)
    val appIconView: ImageView = view.findViewById(R.id.image_app_icon)
    val avatarView = view.findViewById<ImageView>(R.id.image_avatar)
    val permissionsRecycler: RecyclerView = view.findViewById(R.id.recycler_permissions)
    val acceptButton: Button = view.findViewById(R.id.button_accept)
    val declineButton: View = view.findViewById(R.id.button_decline)
    val retryButton: View = view.findViewById(R.id.button_retry)
    val otherAccountButton = view.findViewById<Button>(R.id.button_other_account)
    val progressView: View? = view.findViewById(R.id.progress)
    /**
     * Built only when the layout has no progress view, so at most one of progressView and
     * progressDialog is non-null.
     */
    val progressDialog: Dialog? = if (progressView == null) createProgressDialog(view.context) else null
    /**
     * Assigned once in init and typed by the base class, so callers feed it through setItems
     * whichever adapter was chosen.
     */
    val adapter: BaseScopesAdapter<*>

    abstract class BaseScopesAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {
        abstract fun setItems(newItems: List<PermissionsResult.ScopeItem>)
    }

    class ScopesAdapter : BaseScopesAdapter<ScopeViewHolder>() {
        private val scopes = mutableListOf<PermissionsResult.ScopeItem>()

        override fun getItemCount(): Int = scopes.size

        override fun onBindViewHolder(holder: ScopeViewHolder, position: Int) {
            val scope = scopes[position]
            holder.scopeTitleText.setText(scope.title)

            // Each permission text is appended and then followed by a newline, so permissions A
            // and B give "A\nB\n", leaving a trailing line break.
            val permissionsString = scope.permissions.map { it.text }.fold(SpannableStringBuilder()) { acc, text ->
                acc.append(text)
                acc.append("\n")
            }
            holder.permissionsText.text = permissionsString
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScopeViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.passport_item_scope, parent, false)
            return ScopeViewHolder(view)
        }

        override fun setItems(newItems: List<PermissionsResult.ScopeItem>) {
            this.scopes.clear()
            this.scopes.addAll(newItems)
            notifyDataSetChanged()
        }
    }

    class ScopeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val scopeTitleText: TextView = itemView.findViewById(R.id.text_scope)
        val permissionsText: TextView = itemView.findViewById(R.id.text_permissions)
    }

    class PermissionsAdapter : BaseScopesAdapter<PermissionViewHolder>() {
        private val permissions = mutableListOf<PermissionsResult.PermissionItem>()

        override fun getItemCount(): Int = permissions.size

        override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
            val permission = permissions[position]
            val permissionText = holder.permissionText

            // The text starts with two spaces; the first carries the dot drawable span set below
            // and the second leaves a gap before the permission text.
            val string = SpannableString("  ${permission.text}").apply {
                // Resolved from the theme's passportScopesDot attribute with the light dot as
                // fallback; a null result throws here.
                val dotDrawable: Drawable = getThemedDrawable(
                    permissionText.context,
                    permissionText.context.theme,
                    R.attr.passportScopesDot,
                    R.drawable.passport_scopes_dot_light
                )!!
                // A Drawable's bounds start empty, so without this the dot would have no size; it
                // is drawn at its intrinsic width and height.
                dotDrawable.setBounds(0, 0, dotDrawable.intrinsicWidth, dotDrawable.intrinsicHeight)

                // The span covers only index 0, the first space; INCLUSIVE_EXCLUSIVE lets text
                // inserted at that start join the span.
                setSpan(DrawableSpan(dotDrawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            permissionText.text = string
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.passport_item_scope_redesign, parent, false)
            return PermissionViewHolder(view)
        }

        override fun setItems(newItems: List<PermissionsResult.ScopeItem>) {
            this.permissions.clear()
            // Scope grouping is dropped: scopes with 2 and 3 permissions give 5 rows, kept in
            // scope order.
            this.permissions.addAll(newItems.map { it.permissions }.flatten())
            notifyDataSetChanged()
        }
    }

    class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val permissionText: TextView = itemView.findViewById(R.id.text_permission)
    }

    init {
        permissionsRecycler.layoutManager = LinearLayoutManager(permissionsRecycler.context)

        // The redesigned list disables nested scrolling and uses the flat permissions adapter; the
        // classic list groups permissions by scope.
        if (useRedesign) {
            permissionsRecycler.isNestedScrollingEnabled = false
            adapter = PermissionsAdapter()
        } else {
            adapter = ScopesAdapter()
        }

        permissionsRecycler.adapter = adapter
    }

    /**
     * Hides content, error and progress alike, and works in either progress mode because both
     * nullable members are null-checked.
     */
    fun hideLoading() {
        contentLayout.visibility = View.GONE
        errorLayout.visibility = View.GONE
        progressView?.visibility = View.GONE
        progressDialog?.dismiss()
    }
}
