package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.EventReporter;
import com.yandex.passport.sloth.Navigator;
import com.yandex.passport.sloth.SlothEventHub;
import com.yandex.passport.sloth.data.SlothParams;

/**
 * Builds ReadyCommandPerformer, which needs the most collaborators of any performer here:
 * SlothParams, the event hub, the EventReporter and the Navigator.
 */
public final class ResultPerformerFactory implements n.b.d {
    public final p.a.a<SlothParams> databaseProvider;
    public final p.a.a<SlothEventHub> environmentProvider;
    public final p.a.a<EventReporter> sessionProvider;
    public final p.a.a<Navigator> navigatorProvider;

    public ResultPerformerFactory(p.a.a<SlothParams> databaseProvider, p.a.a<SlothEventHub> environmentProvider, p.a.a<EventReporter> sessionProvider, p.a.a<Navigator> navigatorProvider) {
        this.databaseProvider = databaseProvider;
        this.environmentProvider = environmentProvider;
        this.sessionProvider = sessionProvider;
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public Object get() {
        // Argument order is SlothParams, SlothEventHub, EventReporter, Navigator; all four are
        // fetched anew on each call.
        return new ReadyCommandPerformer(
                this.databaseProvider.get(),
                this.environmentProvider.get(),
                this.sessionProvider.get(),
                this.navigatorProvider.get()
        );
    }
}
