package unnamed;

/**
 * Companion object of GameCoordinator; its one function is the static computeTickPeriod.
 */
public final class GameCoordinatorCompanion {
}
