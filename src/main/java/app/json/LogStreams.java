package app.json;

/**
 * Where background operations run (Dispatcher) and how they are run (Options).
 */
public final class LogStreams {
    private LogStreams() {
    }

    /**
     * Runs operations on its executor.
     */
    public static final class Dispatcher {
        public final ExecutorServiceWrapper executor;

        public Dispatcher(ExecutorServiceWrapper executor) {
            this.executor = executor;
        }
    }

    /**
     * Options of one operation: an optional name for it.
     */
    public static final class Options {
        public final String name;

        public Options(String name) {
            this.name = name;
        }

        /**
         * Default-argument form: mask bit 1 leaves the name out.
         */
        public Options(String name, int mask) {
            this((mask & 1) != 0 ? null : name);
        }
    }
}
