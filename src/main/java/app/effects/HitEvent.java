/*
 * Game event kinds; PongGame queues hits, smashes and glances as recent events.
 */
package app.effects;

public enum HitEvent {
    Hit,
    Smash,
    Glance,
    Orb,
    Death,
    Ace,
    Ui
}
