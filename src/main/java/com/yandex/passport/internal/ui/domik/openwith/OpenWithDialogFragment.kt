/*
 * A bottom-sheet dialog that shows the apps loaded by MailAppsLoader in a four-column grid and
 * opens the one that is tapped. onCreate gets the view model and starts the loader as an async
 * task through its interaction. onViewCreated then attaches the adapter and observes itemsLiveData
 * with ItemsObserver. A tap passes the package's launch intent to startActivityOrToast and
 * dismisses the dialog, and both cancelling and dismissing finish the host activity, so the
 * activity lasts only as long as the dialog.
 */
package com.yandex.passport.internal.ui.domik.openwith

import com.yandex.passport.internal.ui.domik.start
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.passport.R
import com.yandex.passport.internal.LogUploader
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.interaction.MailAppsLoader
import com.yandex.passport.internal.ui.base.BaseBottomSheetDialog
import com.yandex.passport.legacy.async.Task
import app.bradenix.network.startActivityOrToast

class OpenWithDialogFragment : BaseBottomSheetDialog() {

  lateinit var viewModel: OpenWithViewModel

  lateinit var recycler: RecyclerView

  @JvmField
  val adapter = OpenWithAdapter { item ->
    startActivityOrToast(requireActivity(), requireContext().packageManager.getLaunchIntentForPackage(item.packageName))
    // Dismissing also finishes the host activity through onDismiss.
    dismiss()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val dependencyContainer = DependencyContainer.getPassportProcessGlobalComponent()
    // The result is cast to OpenWithViewModel, and any other type throws ClassCastException here.
    val viewModel = (LogUploader.from(this, OpenWithAdapterFactory(dependencyContainer))) as OpenWithViewModel
    this.viewModel = viewModel
    // Load the installed apps in the background
    viewModel.interaction.start(Task.executeAsync(MailAppsLoader(viewModel.interaction)))
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.passport_dialog_open_with, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    recycler = view.findViewById(R.id.recycler)
    recycler.layoutManager = GridLayoutManager(requireContext(), 4)
    recycler.adapter = adapter
    // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
    // recreated view does not add a second observer.
    viewModel.itemsLiveData.observe(viewLifecycleOwner, ItemsObserver(this))
  }

  // Closing the dialog also closes the host activity
  override fun onCancel(dialog: DialogInterface) {
    activity?.finish()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
    activity?.finish()
  }

  companion object {

    const val REQUEST_CODE = 0
  }
}
