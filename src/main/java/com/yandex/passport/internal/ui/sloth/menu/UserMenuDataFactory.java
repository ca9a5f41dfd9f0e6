/*
 * Builds the user menu's SlothParams from the properties held by UserMenuDependencies.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.common.properties.TestProperties;
import com.yandex.passport.sloth.data.SlothParams;
import com.yandex.passport.sloth.data.SlothParams2;
import dagger.internal.Factory;
import app.bradenix.network.PassportUtilsKt;

public final class UserMenuDataFactory implements Factory<SlothParams> {
    public final UserMenuDependencies module;

    public UserMenuDataFactory(UserMenuDependencies userMenuDependencies) {
        this.module = userMenuDependencies;
    }

    @Override // javax.inject.Provider
    public SlothParams get() {
        UserMenuDependencies userMenuDependencies = this.module;
        // Each call builds a new SlothParams. The theme goes through toSlothTheme into
        // UserMenuParams and the environment value goes through intToEnvironment. The third
        // argument is always null, and TestProperties is always built from false and null.
        return new SlothParams(new SlothParams2.UserMenuParams(PassportUtilsKt.toSlothTheme(userMenuDependencies.userMenuProperties.theme)), PassportUtilsKt.intToEnvironment(userMenuDependencies.userMenuProperties.environment), null, new TestProperties(false, null));
    }
}
