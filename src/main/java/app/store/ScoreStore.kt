/*
 * Every Context shares one preferences DataStore file named pong_scores.
 */
package app.store

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

val Context.pongStore by preferencesDataStore(name = "pong_scores")
