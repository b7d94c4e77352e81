package unnamed;

/**
 * Companion of ControllerRecord; the controller.csv row parser is a function reference bound to it
 * (Dispatcher kind 5).
 */
public final class ControllerRecordCompanion {
}
