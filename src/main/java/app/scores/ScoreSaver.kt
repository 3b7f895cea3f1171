/*
 * Saves rallies and score in a single DataStore edit. The key writes are handed to the activity's
 * scores object.
 */
package app.scores

import androidx.datastore.preferences.core.edit
import com.evmetro.app.MainActivity
import app.store.pongStore

class ScoreSaver(
    val activity: MainActivity,
    val rallies: Int,
    val score: Int,
)

suspend fun ScoreSaver.save() {
    val scores = activity.scores
    scores.activity.pongStore.edit { prefs ->
        scores.writeScores(rallies = rallies, score = score, prefs = prefs)
    }
}
