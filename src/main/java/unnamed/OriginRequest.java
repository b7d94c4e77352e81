package unnamed;

/**
 * The controller needs an origin anchor before it can capture the forward position.
 */
public final class OriginRequest implements CalibrationOutput {
    /**
     * A stateless signal; the single INSTANCE stands for every request.
     */
    public static final OriginRequest INSTANCE = new OriginRequest();

    private OriginRequest() {
    }
}
