package unnamed;

import androidx.compose.ui.graphics.ColorKt;

/**
 * Ground and route colours of the ring renderer's defence field.
 */
public abstract class DefenseColors {
    /**
     * Each literal is a 32-bit ARGB value passed to Compose's Color(long).
     */
    public static final long fieldBackground = ColorKt.Color(4279508761L);
    public static final long routeColor = ColorKt.Color(4284106290L);
    public static final long pathColor = ColorKt.Color(4287262283L);
    public static final long studColor = ColorKt.Color(4287272610L);
}
