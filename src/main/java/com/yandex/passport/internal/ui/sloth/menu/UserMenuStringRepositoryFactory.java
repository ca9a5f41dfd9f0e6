/*
 * Passes the SlothStringRepository from its provider through unchanged, after checking that both
 * the module and the repository are non-null.
 */
package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.internal.ui.sloth.SlothStringRepository;
import dagger.internal.Factory;
import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class UserMenuStringRepositoryFactory implements Factory<SlothStringRepository> {
    public final UserMenuDependencies module;
    public final Provider<SlothStringRepository> repositoryProvider;

    public UserMenuStringRepositoryFactory(UserMenuDependencies userMenuDependencies, Provider<SlothStringRepository> repositoryProvider) {
        this.module = userMenuDependencies;
        this.repositoryProvider = repositoryProvider;
    }

    @Override // javax.inject.Provider
    public SlothStringRepository get() {
        UserMenuDependencies userMenuDependencies = this.module;
        SlothStringRepository slothStringRepository = this.repositoryProvider.get();
        // The module is otherwise unused here; this check only makes a null module fail when get()
        // runs.
        Objects.requireNonNull(userMenuDependencies);
        // Rejects a null repository from the provider, naming the parameter stringRepositoryImpl
        // in the error, before that same instance is returned.
        Intrinsics.checkNotNullParameter(slothStringRepository, "stringRepositoryImpl");
        return slothStringRepository;
    }
}
