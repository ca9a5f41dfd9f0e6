package app.di.component;

// Only used as a constructor tag of AppComponentImpl and its SubComponentImpl; never instantiated.
public final class AppComponentMarker {
    private AppComponentMarker() {
    }
}
