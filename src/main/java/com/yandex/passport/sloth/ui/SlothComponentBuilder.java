/*
 * Collects the SlothDependencies a component needs and builds a SlothComponentImpl from them;
 * setDependencies() must be called before build().
 */
package com.yandex.passport.sloth.ui;

import com.yandex.passport.sloth.ui.dependencies.SlothDependencies;

public final class SlothComponentBuilder implements SlothUiCallbacks.Callback {
    public SlothDependencies dependencies;

    public SlothComponentBuilder() {
    }

    /**
     * The marker argument is ignored; this overload behaves like the no-argument constructor.
     */
    public SlothComponentBuilder(UiMarker marker) {
    }

    @Override
    public SlothDependencies getDependencies() {
        return this.dependencies;
    }

    @Override
    public void setDependencies(SlothDependencies dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public SlothUiCallbacks build() {
        // Throws IllegalStateException if dependencies were never set or were set to null, so no
        // component is built with missing inputs.
        dagger.internal.Preconditions.checkBuilderRequirement(this.dependencies, SlothDependencies.class);
        return new SlothComponentImpl(this.dependencies, null);
    }
}
