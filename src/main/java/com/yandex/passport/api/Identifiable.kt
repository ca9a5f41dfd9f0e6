/*
 * Identifiable declares no members of its own and only makes a type a LogSink.
 */
package com.yandex.passport.api

import app.logging.LogSink

public interface Identifiable : LogSink
