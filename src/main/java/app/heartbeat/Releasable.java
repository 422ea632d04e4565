package app.heartbeat;

/** Something that holds listeners or timers until it is released. */
public interface Releasable {

    void release();
}
