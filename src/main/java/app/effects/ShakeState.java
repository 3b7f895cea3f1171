package app.effects;

public final class ShakeState {
        /**
         * All floats start at zero and source at null until set.
         */
        public float timer, strength, offsetX, offsetY, decay;
        public Tint source;
    }
