/*
 * Two width constants: FULL_SCREEN_WIDTH and COMPACT_WIDTH, no extra state.
 */
package app.personalinfo;

public enum ScreenWidth {
    FULL_SCREEN_WIDTH,
    COMPACT_WIDTH;
}
