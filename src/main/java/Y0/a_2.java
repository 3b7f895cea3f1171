package Y0;

/**
 * Range helpers (o: at least, p: at most, r and s: within bounds, the lower bound winning where the
 * bounds cross, as the WALL paddle's do) and the game's difficulty factor.
 */
public final class a_2 {
    public static float o(float value, float minimum) {
        return Math.max(value, minimum);
    }

    public static float p(float value, float maximum) {
        return Math.min(value, maximum);
    }

    public static float r(float value, float minimum, float maximum) {
        return Math.max(minimum, Math.min(value, maximum));
    }

    public static int s(int value, int minimum, int maximum) {
        return Math.max(minimum, Math.min(value, maximum));
    }

    /**
     * Scales the player's paddle: 1 at rally 0, 1.2% less each rally (3% when sudden), never
     * below 0.25. FrameUpdate pulses the warning overlay once it is 0.6 or less.
     */
    public static float H(int rallyCount, boolean sudden) {
        return o(1.0F - rallyCount * (sudden ? 0.03F : 0.012F), 0.25F);
    }
}
