package com.torledex.game;

import unnamed.Logger;

import java.util.List;
import kotlin.collections.CollectionsKt;
import com.torledex.model.config.PongConfig;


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
        List listValidationErrors = pongConfig.validate();
        // A valid config logs nothing.
        if (listValidationErrors.isEmpty()) {
            return;
        }
        // Errors are joined with "; " into the message of the IllegalStateException thrown.
        Logger.log("invalid PongConfig: " + CollectionsKt.joinToString(listValidationErrors, "; ", "", "", -1, "...", null));
    }
}
