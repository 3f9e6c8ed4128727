package bidding;

/**
 * Reads the mediation's "bidding_lose_reason" value as the reason code sent with a loss
 * notification: a number, or a numeric string; anything else gives 0 (no reason, nothing sent).
 */
public final class LossReasonParser {
    public static int parse(Object reason) {
        if (reason instanceof Number) {
            return ((Number) reason).intValue();
        }
        if (reason instanceof String) {
            try {
                return Integer.parseInt(((String) reason).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
