package app.effects;

public final class ShakeState {
        /**
         * The drifting orb: position, velocity and radius start at zero and kind at null until set.
         */
        public float radius, vx, x, y, vy;
        public Tint kind;
    }
