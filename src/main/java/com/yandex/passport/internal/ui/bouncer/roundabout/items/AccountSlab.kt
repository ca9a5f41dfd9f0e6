/*
 * Binds a DefaultAccount into a ConstraintLayout row. A click wishes SelectAccount for its master
 * account, and a long click opens the delete confirmation with the account's override message. The
 * title takes the primary name and the subtitle depends on the variant. The Plus badge follows
 * hasPlus, and whether the subtitle ends up blank picks the constraint set. The avatar then loads
 * through Coil.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout.items

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.dsl.view.CoroutineLongClickListener
import app.dsl.view.ItemHolder
import app.slab.ItemRowSlab
import coil.imageLoader
import coil.request.ImageRequest
import com.yandex.passport.R
import com.yandex.passport.common.resources.StringResource
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.bouncer.roundabout.DeleteAccountDialog
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.AccountAvatarTransformation
import com.yandex.passport.internal.ui.bouncer.roundabout.avatar.PlusAvatarTransformation
import common.extensions.applyConstraints
import common.extensions.launchOnClick

/**
 * A slab that displays an account's avatar, name and subtitle. A click selects the account,
 * a long click asks to delete it.
 */
internal class AccountSlab(
  private val activity: Activity,
  private val wishSource: BouncerWishSource,
  private val accountDeleteDialogProvider: DeleteAccountDialog
) : ItemRowSlab() {

  private val holder = AccountItemView(activity)

  override fun getLayoutParams(itemView: View): ViewGroup.LayoutParams {
    return (itemView as ConstraintLayout).layoutParams ?: ViewGroup.LayoutParams(
      MATCH_PARENT, WRAP_CONTENT
    )
  }

  override fun factory(): ItemHolder = holder

  override suspend fun performBind(value: Any) {
    value as DefaultAccount

    // The holder is reused, so each bind replaces the previous value's listeners.
    val itemView = holder.itemView.apply {
      launchOnClick {
        wishSource.wish(BouncerAction2.SelectAccount(value.masterAccount))
      }
      setOnLongClickListener(CoroutineLongClickListener(this) {
        accountDeleteDialogProvider.showDeleteConfirmation(
          value.masterAccount,
          value.deleteMessageOverride
        )
      })
    }

    holder.title.text = value.primaryDisplayName

    holder.subtitle.apply {
      // A divider shows the secondary name. A none item shows the child label, with " • login"
      // appended when displayLogin is set: label L and login abc give "L • abc", and no login
      // gives "L". A social item shows the provider's name. The when is an expression, so a new
      // SlabItem subtype or SocialProvider value needs its own branch here.
      text = when (val variant = value.variant) {
        SlabItem.DividerItem -> value.secondaryDisplayName
        SlabItem.NoneItem -> activity.getString(R.string.passport_child_label) +
          value.displayLogin?.let { " • $it" }.orEmpty()
        is SlabItem.SocialItem -> StringResource.getString(
          when (variant.provider) {
            SocialProvider.VKONTAKTE -> R.string.passport_am_social_vk
            SocialProvider.FACEBOOK -> R.string.passport_am_social_fb
            SocialProvider.TWITTER -> R.string.passport_am_social_twitter
            SocialProvider.ODNOKLASSNIKI -> R.string.passport_am_social_ok
            SocialProvider.MAILRU -> R.string.passport_am_social_mailru
            SocialProvider.GOOGLE -> R.string.passport_am_social_google
            SocialProvider.ESIA -> R.string.passport_am_social_esia
          }
        )
      }
    }

    val itemDesc =
      activity.resources.getString(R.string.passport_recyclerview_item_description)
    // A title A, subtitle B and description D give "A B. D.".
    itemView.contentDescription =
      "${holder.title.text} ${holder.subtitle.text}. $itemDesc."

    holder.plusBadge.isVisible = value.hasPlus

    // Constraints from a previous bind are cleared first so that they do not carry over onto this
    // layout.
    holder.itemView.applyConstraints(ClearChildConstraints(holder))

    // isNullOrBlank also counts a whitespace-only subtitle as missing.
    if (holder.subtitle.text.isNullOrBlank()) {
      holder.itemView.applyConstraints(BlankSubtitleConstraints(holder))
    } else {
      holder.itemView.applyConstraints(ConstraintsApplier(holder))
    }

    // An image request is built on every bind; a null avatarUrl shows the fallback icon.
    value.avatarUrl.let { url ->
      holder.avatar.apply {
        val imageLoader = context.imageLoader
        // Coil applies the transformations in the listed order: Plus first, then the variant-based
        // one.
        val request = ImageRequest.Builder(context)
          .data(url)
          .target(this)
          .crossfade(true)
          .fallback(R.drawable.passport_icon_user_unknown)
          .transformations(
            PlusAvatarTransformation(value.hasPlus),
            AccountAvatarTransformation(activity, value.variant)
          )
          .build()
        // execute suspends, so performBind returns only after the image request completes.
        imageLoader.execute(request)
      }
    }
  }
}
