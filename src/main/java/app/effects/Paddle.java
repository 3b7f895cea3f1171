/*
 * Paddle state; drawPaddle treats width as half-length, height as thickness.
 */
package app.effects;

public final class Paddle {
        public float x, width = 80;
        public float height = 18;
        public float squash;
        public float velocity;
    }
