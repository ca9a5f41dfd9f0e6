package com.yandex.passport.api

/**
 * Gives a value (an account or its data) once it is loaded.
 */
public interface ValueProvider
