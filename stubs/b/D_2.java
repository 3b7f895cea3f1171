package b;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Stand-in for SystemBarStyle's default dark-mode test: e tells whether Resources are in night mode. */
public final class D_2 {
    public static final Function1<Object, Object> e = resources -> (((Resources) resources).getConfiguration().uiMode
            & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
}
