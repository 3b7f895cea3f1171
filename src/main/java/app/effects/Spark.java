/*
 * Particle with position, velocity, size and a packed colour value.
 */
package app.effects;

public final class Spark {
        public float x, y, vx, vy, size;
        public long color;
    }
