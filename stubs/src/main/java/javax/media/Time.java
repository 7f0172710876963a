// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.media;

public class Time {
    private final long nanos;

    public Time(long nanos) {
        this.nanos = nanos;
    }

    public long getNanoseconds() {
        return nanos;
    }

    public double getSeconds() {
        return nanos / 1000000000.0;
    }
}
