package com.yandex.passport.api

/**
 * The name some callers give [LoginScreen], the screen a sign-in ended on.
 */
public typealias LoginAction = LoginScreen

/**
 * The name some callers give [LoginScreen], the screen a sign-in ended on.
 */
public typealias PassportLoginAction = LoginScreen
