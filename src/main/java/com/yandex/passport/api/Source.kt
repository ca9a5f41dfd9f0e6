package com.yandex.passport.api

/**
 * Where passport settings come from.
 */
public interface Source
