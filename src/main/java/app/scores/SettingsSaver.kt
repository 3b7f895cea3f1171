/*
 * Saves the sound preference by inverting soundOff and writing the result in a single DataStore
 * edit.
 */
package app.scores

import androidx.compose.runtime.State
import androidx.datastore.preferences.core.edit
import app.store.pongStore
import com.evmetro.app.MainActivity

class SettingsSaver(
    val activity: MainActivity,
    val settingsFlow: State<ScoreSettings>,
)

suspend fun SettingsSaver.save() {
    val scores = activity.scores
    /**
     * Read once before the edit starts, so changes made during the write are not saved.
     */
    val soundOn = !settingsFlow.value.soundOff
    scores.activity.pongStore.edit { prefs ->
        scores.writeSoundSetting(soundOn = soundOn, prefs = prefs)
    }
}
