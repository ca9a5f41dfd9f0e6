package com.yandex.passport.api

/**
 * Animation resources for opening and closing the SDK's activities.
 */
public interface PassportAnimationTheme {

    public val openEnterAnimation: Int

    public val openExitAnimation: Int

    public val closeForwardEnterAnimation: Int

    public val closeForwardExitAnimation: Int

    public val closeBackEnterAnimation: Int

    public val closeBackExitAnimation: Int
}
