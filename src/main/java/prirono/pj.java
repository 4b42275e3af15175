package prirono;

/** A reader's data callback: re-runs the reader when it was waiting for data (10000). */
final class pj implements ri {
    private final vl t;

    pj(vl target) {
        this.t = target;
    }

    @Override
    public void a() {
        // Only status 10000 re-runs; any other status ignores the notice.
        if (vl.a(t) == 10000) t.b();
    }
}
