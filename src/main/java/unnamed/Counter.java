/*
 * Abstract count holder whose static increment reads getCount and writes back one more.
 */
package unnamed;

public abstract class Counter {
    public abstract Object peek();

    public static void increment(Counter counter) {
        counter.setCount(counter.getCount() + 1);
    }

    public abstract void setCount(int i);

    public abstract int getCount();
}
