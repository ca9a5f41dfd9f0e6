package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.sloth.EventReporter;
import com.yandex.passport.sloth.SlothEventHub;

/**
 * SocialAuthCommandPerformer needs both the EventReporter and the event hub.
 */
public final class PreparePerformerFactory implements n.b.d {
    public final p.a.a<EventReporter> sessionProvider;
    public final p.a.a<SlothEventHub> environmentProvider;

    public PreparePerformerFactory(p.a.a<EventReporter> sessionProvider, p.a.a<SlothEventHub> environmentProvider) {
        this.sessionProvider = sessionProvider;
        this.environmentProvider = environmentProvider;
    }

    @Override
    public Object get() {
        // Reporter comes before hub here, the reverse of the other two-argument factories.
        return new SocialAuthCommandPerformer(
                this.sessionProvider.get(),
                this.environmentProvider.get()
        );
    }
}
