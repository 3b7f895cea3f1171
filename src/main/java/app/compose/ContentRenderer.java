/*
 * Two-argument composable lambda that, when invoked with a Composer, passes its captured enabled
 * flag and onBack action to z_2.a and returns Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import X.z_2;

public final class ContentRenderer extends Lambda<Object> implements Function2<Object, Object, Object> {
  public final boolean enabled;
  public final Function0<Object> onBack;
  public final int changedFlags;

  public ContentRenderer(boolean enabled, Function0<Object> onBack, int changedFlags) {
    super(2);
    this.enabled = enabled;
    this.onBack = onBack;
    this.changedFlags = changedFlags;
  }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    // Bit 0 is forced on in the captured flags before forwarding, e.g. 6 becomes 7; the incoming
    // second argument is not used.
    int flags = this.changedFlags | 1;
    z_2.a(this.enabled, this.onBack, composer, flags);
    return Unit.INSTANCE;
  }
}
