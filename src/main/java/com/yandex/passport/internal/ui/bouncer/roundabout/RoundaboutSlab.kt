/*
 * Hosts the roundabout screen of the bouncer and switches it between a bottom-sheet and a
 * fullscreen presentation. Each bind reports the list properties and puts innerSlab into the
 * container the show mode picks. It blanks the other container with EmptySlab and places a
 * ProviderSlab of the chosen container into layoutHolder, whose SlotView is what SlabViewFactory
 * lays out. In bottom-sheet mode, a tap on the root, or the sheet ending up hidden or collapsed,
 * sends Skip to the wish source. Last, accountProcessing handles the state and innerSlab binds it.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout

import app.dsl.layout.themedContext
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.time.Duration
import app.dsl.layout.BaseView
import app.dsl.layout.RoundaboutContext
import com.yandex.passport.internal.ui.challenge.delete.EmptySlab
import app.dsl.layout.ViewAdder
import app.dsl.layout.ContainerView
import app.slab.BindableSlab
import app.slab.SlotHolder
import app.slab.SlotView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.passport.internal.properties.AccountListProperties
import com.yandex.passport.internal.report.AccountListBrandingParam
import com.yandex.passport.internal.report.AccountListShowModeParam
import com.yandex.passport.internal.report.BouncerReport
import com.yandex.passport.internal.report.MarkPlusUsersParam
import com.yandex.passport.internal.report.ShowCloseButtonReport
import com.yandex.passport.internal.report.reporters.AuthReporter
import com.yandex.passport.internal.ui.bouncer.BouncerActivity
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.reportEvent
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import common.extensions.launchOnClick
import app.time.TimeSpan
import android.app.Activity

internal class RoundaboutSlab(
    private val activity: BouncerActivity,
    private val innerSlab: LogoBinder,
    private val fullscreenUi: AnchorItem,
    private val bottomsheetUi: RoundaboutBottomSheet,
    private val accountProcessing: RoundaboutAccountProcessing,
    private val wishSource: BouncerWishSource,
    private val reporter: AuthReporter
) : BindableSlab<View, RoundaboutSlab.SlabViewFactory, BouncerUiState.Roundabout>() {

    /**
     * Its SlotView stays fixed inside the layout, and performBind only swaps the slab shown in it,
     * so changing mode never rebuilds the outer view.
     */
    private val layoutHolder = SlotHolder(SlotView(activity))
    /**
     * Created once, and factory() hands back this same instance on every call.
     */
    private val slabView = SlabViewFactory(activity, this)

    private val bottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Both a hidden and a collapsed sheet emit Skip.
                if (newState == BottomSheetBehavior.STATE_HIDDEN
                    || newState == BottomSheetBehavior.STATE_COLLAPSED
                ) {
                    wishSource.wish(BouncerAction2.Skip)
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        }

    /**
     * Builds the outer view: a ContainerView that holds the slab's SlotView at full size.
     */
    class SlabViewFactory(context: Context, private val slab: RoundaboutSlab) :
        BaseView(context) {

        override fun RoundaboutContext.layout(): View {
            // full-size frame container that hosts the slot view
            val container = ContainerView(themedContext(ctx, 0), 0, 0)
            // The container is attached to the receiver only when the receiver can take children;
            // either way it is returned.
            if (this is ViewAdder) {
                addChild(container)
            }
            val slotView = slab.layoutHolder.view
            // The lambda ignores its arguments and always returns the same slotView, so the themed
            // context passed below does not change that view.
            val viewFactory: (Context, Int, Int) -> View = { _, _, _ -> slotView }
            val view = viewFactory(themedContext(container.ctx, 0), 0, 0)
            container.addChild(view)
            // Any layout params the view already has are kept; only a view with none gets
            // MATCH_PARENT in both directions.
            view.layoutParams = view.layoutParams ?: ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            return container
        }
    }

    /**
     * Create is reported when the slab is created, apart from the Show report that every bind
     * sends.
     */
    override fun onCreate() {
        super.onCreate()
        reporter.reportEvent(BouncerReport.RoundaboutReport.Create)
    }

    override fun factory(): SlabViewFactory {
        return slabView
    }

    /**
     * Runs for each new Roundabout state with no early return, so the report, the container
     * switch, the processing and the inner bind all happen on every call.
     */
    override suspend fun performBind(value: BouncerUiState.Roundabout) {
        val properties = value.loginProperties.properties.accountListProperties
        reporter.report(
            BouncerReport.RoundaboutReport.Show,
            AccountListShowModeParam(properties.showMode),
            AccountListBrandingParam(properties.branding),
            ShowCloseButtonReport(properties.showCloseButton),
            MarkPlusUsersParam(properties.markPlusUsers)
        )

        // Example: BOTTOM_SHEET puts innerSlab into bottomsheetUi.contentView and EmptySlab into
        // fullscreenUi.slot, and FULLSCREEN does the reverse; in both cases layoutHolder then
        // shows the chosen container.
        when (properties.showMode) {
            AccountListProperties.ShowMode.BOTTOM_SHEET -> {
                fullscreenUi.slot.setSlab(EmptySlab(activity))
                bottomsheetUi.contentView.setSlab(innerSlab)
                layoutHolder.setSlab(ProviderSlab(bottomsheetUi))
                // A tap on the sheet's root sends Skip, the same action as hiding or collapsing
                // the sheet.
                bottomsheetUi.root.launchOnClick {
                    wishSource.wish(BouncerAction2.Skip)
                }
                // Launched as a child of the bind's job, so performBind returns without waiting
                // for the delay, and cancelling that job also drops the pending expansion.
                CoroutineScope(coroutineContext).launch {
                    // TimeSpan(millis = 100).millis yields 100, so the sheet expands 100 ms after
                    // the slab swap above.
                    delay(TimeSpan(millis = 100).millis)
                    // open bottom sheet
                    val bottomSheetBehavior = bottomsheetUi.bottomSheetBehavior
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    // A callback already added is not added again.
                    bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
                }
            }
            AccountListProperties.ShowMode.FULLSCREEN -> {
                bottomsheetUi.contentView.setSlab(EmptySlab(activity))
                fullscreenUi.slot.setSlab(innerSlab)
                layoutHolder.setSlab(ProviderSlab(fullscreenUi))
            }
            // The two modes above are every Presentation there is.
            else -> Unit
        }

        // Both calls run after the container switch, so innerSlab is bound only once it already
        // sits in the chosen container.
        accountProcessing.process(value)
        innerSlab.bind(value)
    }
}
