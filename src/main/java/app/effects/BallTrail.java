package app.effects;

public final class BallTrail {
        public float x, y, vx, vy, radius;
        /**
         * Recent positions, newest last; PongGame.update keeps the 10 newest.
         */
        public final g1.j_2<f1.f_2> trail = new g1.j_2<>();
        public BallTrail(float x, float y, float vx, float vy, float radius){this.x=x;this.y=y;this.vx=vx;this.vy=vy;this.radius=radius;}
    }
