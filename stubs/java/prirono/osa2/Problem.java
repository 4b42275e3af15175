// Stand-in for the streaming SDK's problem report: an exception whose text names the problem
// (e.g. "StreamNotAvailable ..."); its message is never null.
package prirono.osa2;

public class Problem extends Exception {
    public Problem(String message) {
        super(message);
    }
}
