package app.report

/**
 * Supplies the experiment (A/B) flags that go with each reported event.
 */
interface AbProvider
