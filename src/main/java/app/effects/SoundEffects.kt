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
    /**
     * Starts false until a caller turns it on.
     */
    var soundEnabled: Boolean = false

    /**
     * Up to eight sounds play at once; beyond that SoundPool stops the lowest-priority stream.
     */
    val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(8)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build(),
        )
        .build()

    /**
     * load is asynchronous and returns a sound ID; playing one before it finishes loading gives
     * silence.
     */
    val hitSound: Int = soundPool.load(activity, R.raw.pong_hit, 1)
    val scoreSound: Int = soundPool.load(activity, R.raw.pong_score, 1)
    val bounceSound: Int = soundPool.load(activity, R.raw.pong_bounce, 1)
    val startSound: Int = soundPool.load(activity, R.raw.pong_start, 1)
    val winSound: Int = soundPool.load(activity, R.raw.pong_win, 1)
    val pauseSound: Int = soundPool.load(activity, R.raw.pong_pause, 1)

    /**
     * VibratorManager exists from API 31; older versions use the deprecated VIBRATOR_SERVICE.
     */
    val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        activity.getSystemService(VibratorManager::class.java).defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}
