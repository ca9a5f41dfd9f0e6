/*
 * Creates a new ReadyCommandPerformer on each get() call from four values fetched at that moment:
 * SlothParams, SlothEventHub, EventReporter and Navigator. Among the factories here, it is the
 * only one that takes a Navigator.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.EventReporter;
import com.yandex.passport.sloth.Navigator;
import com.yandex.passport.sloth.SlothEventHub;
import com.yandex.passport.sloth.data.SlothParams;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ResultPerformerFactory implements Factory {
    public final Provider<SlothParams> databaseProvider;
    public final Provider<SlothEventHub> environmentProvider;
    public final Provider<EventReporter> sessionProvider;
    public final Provider<Navigator> navigatorProvider;

    public ResultPerformerFactory(Provider<SlothParams> databaseProvider, Provider<SlothEventHub> environmentProvider, Provider<EventReporter> sessionProvider, Provider<Navigator> navigatorProvider) {
        this.databaseProvider = databaseProvider;
        this.environmentProvider = environmentProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Providers are resolved in the same order as the constructor parameters. If an earlier one
     * throws (for example the SlothParams provider), the later ones are not asked and no performer
     * is created.
     */
    @Override
    public Object get() {
        return new ReadyCommandPerformer(
                this.databaseProvider.get(),
                this.environmentProvider.get(),
                this.sessionProvider.get(),
                this.navigatorProvider.get()
        );
    }
}
