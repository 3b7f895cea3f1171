/*
 * The four modes, in the order the game-over menu shows its buttons.
 */
package app.effects;

public enum GameMode { RALLY, SUDDEN, PRACTICE, WALL }
