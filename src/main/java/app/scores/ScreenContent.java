/*
 * Adapts GameScreen to a two-argument Kotlin function that takes the composer and the changed
 * flags, so it can be passed where composable content is expected. Each instance creates and owns
 * one PongGame, so every composition of the screen drives that same game.
 */
package app.scores;

import androidx.compose.runtime.Composer;

import app.effects.PongGame;

import com.evmetro.app.MainActivity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * The activity's composable content: invoked with the composer, it composes the screen of its game.
 */
public final class ScreenContent extends Lambda<Object> implements Function2<Object, Object, Object> {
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
    return Unit.INSTANCE;
  }
}
