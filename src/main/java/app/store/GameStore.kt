/*
 * Maps pong_scores preferences to game data and back through three typed keys. The two write
 * methods change only the MutablePreferences they are handed. settings turns a missing sound key
 * into sound on.
 */
package app.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import app.scores.ScoreSettings
import com.evmetro.app.MainActivity

/**
 * Reads and writes the pong_scores store: the best rally, the best score and whether sound is on.
 */
class GameStore(val activity: MainActivity) {
    val bestRally = intPreferencesKey("best_rally")
    val bestScore = intPreferencesKey("best_score")
    val soundOn = booleanPreferencesKey("sound_on")

    // A result only replaces a best that it beats.
    fun writeScores(rallies: Int, score: Int, prefs: MutablePreferences) {
        // Bests of 7 and 40 merged with a result of 9 and 10 become 9 and 40, as BestScoresTest
        // checks.
        if (rallies > (prefs[bestRally] ?: 0)) prefs[bestRally] = rallies
        if (score > (prefs[bestScore] ?: 0)) prefs[bestScore] = score
    }

    fun writeSoundSetting(soundOn: Boolean, prefs: MutablePreferences) {
        prefs[this.soundOn] = soundOn
    }

    // Sound is on until the player turns it off.
    fun settings(prefs: Preferences) = ScoreSettings(soundOff = prefs[soundOn] == false)
}
