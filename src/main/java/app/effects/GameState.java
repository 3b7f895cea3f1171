/*
 * Game phases; GameRenderer overlays PAUSED only when Paused.
 */
package app.effects;

public enum GameState { Playing, Dying, GameOver, Paused }
