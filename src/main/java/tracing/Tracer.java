package tracing;

/**
 * Trace points of the ad bridges. A trace point records nothing.
 */
public final class Tracer {
    public static void log() {
    }
}
