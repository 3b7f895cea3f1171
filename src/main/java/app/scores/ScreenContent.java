package app.scores;

import androidx.compose.runtime.Composer;

import app.effects.PongGame;

import com.evmetro.app.MainActivity;

import f1.l_2;

import t1.i_2;

/**
 * The activity's composable content: invoked with the composer, it composes the screen of its game.
 */
public final class ScreenContent extends i_2 implements s1.e_2 {
  public final MainActivity activity;
  public final int kind;
  public final PongGame game = new PongGame();

  public ScreenContent(MainActivity activity, int kind) {
    super(2);
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    GameScreenKt.GameScreen(this.activity, this.game, (Composer) composerArg, ((Number) changedArg).intValue());
    return l_2.a;
  }
}
