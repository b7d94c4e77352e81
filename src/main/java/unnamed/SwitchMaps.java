/*
 * Builds lookup tables that turn an enum ordinal into a switch case number. Each table is sized to
 * its enum's constant count, so unlisted ordinals stay 0. Each entry is set in its own try block
 * that ignores NoSuchFieldError.
 */
package unnamed;

// Mapping tables for enum switches.
public abstract class SwitchMaps {
    public static final int[] $SwitchMap$unnamed$ScreenState;
    public static final int[] $SwitchMap$unnamed$ControlMode;

    static {
        // Ordinals 1 to 9 map to the same case numbers and ordinal 0 maps to 10, so a screen state
        // with ordinal 0 selects case 10.
        int[] screenStates = new int[ScreenState.values().length];
        try {
            screenStates[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenStates[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            screenStates[3] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            screenStates[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            screenStates[5] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            screenStates[6] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            screenStates[7] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            screenStates[8] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            screenStates[9] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            screenStates[0] = 10;
        } catch (NoSuchFieldError e) {}
        // Connection ordinals map out of order: 0 to 1, 2 to 2 and 1 to 3.
        int[] connectionStates = new int[ConnectionState.values().length];
        try {
            connectionStates[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            connectionStates[1] = 3;
        } catch (NoSuchFieldError e) {}
        int[] playModes = new int[PlayMode.values().length];
        try {
            playModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        // The field named for screen states receives the screen-state table; the play-mode and
        // connection tables are built and then dropped.
        $SwitchMap$unnamed$ScreenState = screenStates;
        // Ordinal 0 selects case 1 and ordinal 1 selects case 2; any other ordinal reads 0.
        int[] controlModes = new int[ControlMode.values().length];
        try {
            controlModes[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            controlModes[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$ControlMode = controlModes;
    }
}
