package com.yandex.passport.internal.flags

/**
 * The debug panel's place at the head of [FlagResolverChain]. This build has no debug panel, so it
 * resolves nothing, as [NullFlagResolver] does.
 */
class DebugPanelFlagResolver : NullFlagResolver()
