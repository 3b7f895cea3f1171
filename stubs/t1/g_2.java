package t1;

/** Stand-in for a kotlin function reference of no arguments: invoked as an s1.a_2. */
public abstract class g_2 extends i_2 implements s1.a_2 {
    public g_2() {
        super(0);
    }
}
