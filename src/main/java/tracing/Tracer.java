package tracing;

/**
 * Trace points of the ad bridges. A trace point records nothing; trace and log are the two names
 * the bridges use for it.
 */
public final class Tracer {
    public static void trace() {
    }

    public static void log() {
    }
}
