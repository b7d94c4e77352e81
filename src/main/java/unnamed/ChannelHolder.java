/*
 * Owns an event channel and signals close by sending one unit value into it.
 */
package unnamed;

public final class ChannelHolder implements CloseableResource {
    public final EventChannel channel = ListUtil.createChannel(0, 7, null);

    @Override
    public final void close() {
        channel.send(UnitResult.INSTANCE);
    }
}
