package com.torledex.game;

import com.torledex.model.config.PongConfig;

import unnamed.ConfigValidationErrors;
import unnamed.ListUtils;
import unnamed.Logger;

public final class PongUtils {
    /**
     * Returns minValue when d is below it and maxValue when d is above it. If minValue > maxValue,
     * any d below minValue yields minValue. NaN passes through unchanged, since both comparisons
     * are false.
     */
    public static double clamp(double d, double minValue, double maxValue) {
        return d < minValue ? minValue : d > maxValue ? maxValue : d;
    }

    // Reports the config's validation errors, if there are any.
    public static void validate(PongConfig pongConfig) {
        ConfigValidationErrors listValidationErrors = pongConfig.validationErrors();
        // A valid config logs nothing.
        if (listValidationErrors.isEmpty()) {
            return;
        }
        // Errors are joined with "; " and only logged. The call never throws, so callers keep
        // running with the invalid config.
        Logger.log("invalid PongConfig: " + ListUtils.joinToString(listValidationErrors, "; ", null, null, null, 62));
    }
}
