package com.yandex.passport.sloth.ui;

// Only used as a constructor tag; never instantiated.
public class UiMarker {
}
