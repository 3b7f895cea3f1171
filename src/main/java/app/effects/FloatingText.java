/*
 * Short-lived text popup whose y and remaining lifetime can change while x stays fixed.
 */
package app.effects;

public final class FloatingText {
        public final String text;
        public final float x;
        public float y, lifetime;
        public FloatingText(String t,float x,float y,float l){text=t;this.x=x;this.y=y;lifetime=l;}
    }
