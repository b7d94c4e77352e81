package unnamed;

public final class EnabledConsumer extends Lambda1 implements Converter {
    public final boolean negate;
    public final ResultSupplier condition;

    public EnabledConsumer(boolean negate, ResultSupplier condition) {
        super(1);
        this.negate = negate;
        this.condition = condition;
    }

    @Override
    public final Object invoke(Object obj) {
        ((ConsumerScope) obj).setEnabled(!negate && (Boolean) condition.provide());
        return Unit.INSTANCE;
    }
}
