/*
 * Holds the one persisted setting as a value that composition state replaces whole.
 */
package app.scores

data class ScoreSettings(val soundOff: Boolean)
