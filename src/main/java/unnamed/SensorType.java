/*
 * Nine sensor kinds whose ordinals run from 0 for ACC to 8 for STEP, in declaration order.
 */
package unnamed;

public enum SensorType {
    ACC,
    GYR,
    GRV,
    LIN,
    GRAV,
    RV,
    MAG,
    PRESS,
    STEP
}
