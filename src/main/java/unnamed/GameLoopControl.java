/*
 * Interface for driving a loop through three calls: pause, start and stop.
 */
package unnamed;

public interface GameLoopControl {
    void pause();

    void start();

    void stop();
}
