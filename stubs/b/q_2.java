package b;

import android.view.View;
import android.view.Window;

/** Stand-in for the API 29 edge-to-edge setup: the system adds no contrast scrim to the status bar. */
public class q_2 extends o_2 {
    @Override
    public void b(E_2 status, E_2 navigation, Window window, View decor, boolean statusDark, boolean navigationDark) {
        super.b(status, navigation, window, decor, statusDark, navigationDark);
        window.setStatusBarContrastEnforced(false);
    }
}
