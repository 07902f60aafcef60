package updates;

/** An update waiting to be delivered to its owner's listener (TaskRunnable kind 1). */
public final class PendingUpdate {
    public final Object owner;
    public final Object first;
    public final Object second;

    public PendingUpdate(Object owner, Object first, Object second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
}
