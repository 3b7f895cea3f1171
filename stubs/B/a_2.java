package B;

import android.app.Activity;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.core.splashscreen.SplashScreen;

/**
 * Stand-in for a merged helper class. Kind 3 wraps an activity: s() installs the splash screen
 * (core-splashscreen). Kind 0 wraps a DrawScope: C(dx, dy) translates its drawing.
 */
public final class a_2 {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void s() {
        SplashScreen.installSplashScreen((Activity) target);
    }

    public void C(float dx, float dy) {
        ((DrawScope) target).getDrawContext().getTransform().translate(dx, dy);
    }
}
