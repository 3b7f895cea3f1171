package X;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for Compose helpers: k draws a measured text at a packed offset (DrawScope.drawText);
 * a is the back handler (activity-compose's BackHandler), built in BackHandler.kt from the
 * app.compose pieces.
 */
public final class z_2 {
    public static void k(T.d_2 dv, p0.B_2 layout, long topLeft) {
        BackHandlerKt.drawLayout(dv, layout, topLeft);
    }

    public static void a(boolean enabled, Function0<Object> onBack, androidx.compose.runtime.Composer composer, int changed) {
        BackHandlerKt.PiecesBackHandler(enabled, onBack, composer, changed);
    }
}
