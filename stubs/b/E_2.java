package b;

/** Stand-in for activity's SystemBarStyle.auto: a scrim for light and one for dark mode. */
public final class E_2 {
    public final int lightScrim;
    public final int darkScrim;
    public final s1.c_2 detectDarkMode;

    public E_2(int lightScrim, int darkScrim, s1.c_2 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
    }

    public int scrim(boolean dark) {
        return dark ? darkScrim : lightScrim;
    }
}
