// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.bos.logging;

public interface Log {

    void error(String msg);

    void info(String msg);

    boolean isInfoEnabled();
}
