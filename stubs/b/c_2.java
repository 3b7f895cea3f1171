package b;

/** Stand-in for activity's Cancellable: b() cancels. */
public interface c_2 {
    void b();
}
