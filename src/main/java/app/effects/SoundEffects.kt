/*
 * Builds one SoundPool set up for game sonification, loads six raw Pong clips into it as soon as
 * the object is built, and picks the device's default vibrator. Callers pass the stored sound IDs
 * back to the pool to play them. soundEnabled starts false.
 */
package app.effects

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import com.evmetro.app.MainActivity
import com.evmetro.app.R

class SoundEffects(activity: MainActivity) {
    @JvmField var soundEnabled: Boolean = false

    /**
     * Allows at most eight streams to play at once.
     */
    @JvmField val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(8)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(),
        )
        .build()

    /**
     * load returns an ID at once while decoding goes on in the background, so a play call made too
     * early may stay silent.
     */
    @JvmField val hitSound: Int = soundPool.load(activity, R.raw.pong_hit, 1)
    @JvmField val scoreSound: Int = soundPool.load(activity, R.raw.pong_score, 1)
    @JvmField val bounceSound: Int = soundPool.load(activity, R.raw.pong_bounce, 1)
    @JvmField val startSound: Int = soundPool.load(activity, R.raw.pong_start, 1)
    @JvmField val winSound: Int = soundPool.load(activity, R.raw.pong_win, 1)
    @JvmField val pauseSound: Int = soundPool.load(activity, R.raw.pong_pause, 1)

    /**
     * On API 31 and newer the vibrator comes from VibratorManager. Older versions use the
     * deprecated VIBRATOR_SERVICE lookup.
     */
    @JvmField val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        activity.getSystemService(VibratorManager::class.java).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
