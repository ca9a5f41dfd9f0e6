package com.yandex.passport.internal.ui.bouncer

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.yandex.passport.internal.di.DependencyContainer
import com.yandex.passport.internal.ui.bouncer.model.BouncerAction2
import kotlinx.coroutines.launch

/**
 * The sign-in screen. Its model lives in [BouncerViewModel] and outlives configuration changes;
 * the activity builds the screen's component from its extras (see [BouncerArguments]), hands the
 * screen's wishes to the model and renders the model's states until a result finishes it.
 */
class BouncerActivity : AppCompatActivity() {

    private val viewModel: BouncerViewModel by viewModels()

    internal lateinit var component: BouncerActivityComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = BouncerArguments(this, intent.extras)
        component = DependencyContainer.getPassportProcessGlobalComponent().createLoginActivityComponent(arguments)
        setContentView(component.ui.root)

        val model = viewModel.loginComponent.model
        // The renderer builds the slabs, and some register result launchers: that must happen
        // while the activity is being created.
        val renderer = component.renderer
        lifecycleScope.launch { PageStateCollector(model, component.wishSource).collectPageState() }
        lifecycleScope.launch { ActionCollector(model, renderer).collectActions() }

        // A new screen starts the sign-in; a recreated one goes on from the model's state.
        if (savedInstanceState == null) {
            val properties = checkNotNull(arguments.properties) { "Bundle has no LoginProperties" }
            component.wishSource.wish(BouncerAction2.ActivityOpen(properties))
        }
    }
}
