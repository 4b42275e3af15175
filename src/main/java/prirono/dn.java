package prirono;

/** Task statuses: 10000 waiting for data, 10006 held; 40001 done, and any status from 20000 up ends a task. */
final class dn {
    private dn() {
    }

    /**
     * 40001 is already at least 20000, so only statuses below 20000 return false, for example
     * 10000 and 10006.
     */
    static boolean b(int s) {
        return s == 40001 || s >= 20000;
    }
}
