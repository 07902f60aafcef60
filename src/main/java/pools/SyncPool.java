package pools;

import java.util.ArrayDeque;

import provider.ValueFactory;

/** A thread-safe pool of at most maxSize idle values; acquire makes a new one when it is empty. */
public final class SyncPool {
    public final int maxSize;
    public final ValueFactory factory;
    private final ArrayDeque<Object> idle = new ArrayDeque<>();

    public SyncPool(int maxSize, ValueFactory factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public Object acquire() {
        Object value;
        synchronized (idle) {
            value = idle.poll();
        }
        return value != null ? value : factory.create();
    }

    public boolean release(Object value) {
        synchronized (idle) {
            if (idle.size() >= maxSize || idle.contains(value)) return false;
            return idle.offer(value);
        }
    }
}
