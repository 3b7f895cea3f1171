/*
 * Static helpers with no state of their own: clamps for float and int values, and a rally-driven
 * factor that shrinks the player's paddle.
 */
package app.effects;

/**
 * The game's clamp (within bounds, the lower bound winning where the bounds cross, as the WALL
 * paddle's do, where kotlin's coerceIn would throw) and its difficulty factor.
 */
public final class GameMath {
    public static float clamp(float value, float minimum, float maximum) {
        return Math.max(minimum, Math.min(value, maximum));
    }

    public static int clamp(int value, int minimum, int maximum) {
        return Math.max(minimum, Math.min(value, maximum));
    }

    /**
     * Scales the player's paddle: 1 at rally 0, 1.2% less each rally (3% when sudden), never
     * below 0.25. FrameUpdate pulses the warning overlay once it is 0.6 or less.
     */
    public static float difficulty(int rallyCount, boolean sudden) {
        // Rally 20 gives 1 - 0.24 = 0.76, or 1 - 0.6 = 0.4 when sudden. The 0.25 floor is reached
        // at rally 25 when sudden and at rally 63 otherwise, where 0.244 is raised to 0.25.
        return Math.max(1.0F - rallyCount * (sudden ? 0.03F : 0.012F), 0.25F);
    }
}
