/*
 * The state of one ball, changed in place as it moves: its position, its velocity, its radius, and
 * the points it recently passed through.
 */
package app.effects;

import kotlin.Pair;
import kotlin.collections.ArrayDeque;

public final class BallTrail {
        public float x, y, vx, vy, radius;
        /**
         * Recent positions, newest last; PongGame.update keeps the 10 newest.
         */
        public final ArrayDeque<Pair<Float, Float>> trail = new ArrayDeque<>();
        public BallTrail(float x, float y, float vx, float vy, float radius){this.x=x;this.y=y;this.vx=vx;this.vy=vy;this.radius=radius;}
    }
