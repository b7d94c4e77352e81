package unnamed;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

/**
 * The trap renderers' fixed-colour gradients: invoked by ShapeFactory.createShapeAt with the boxed
 * Offset center and the Float radius, each id gives a radial Brush over that circle.
 */
public final class SeedHolder implements Function2 {
    public final int $id;

    public SeedHolder(final int $id) {
        this.$id = $id;
    }

    @Override public final Object invoke(final Object target, final Object extent) {
        // The center arrives as a boxed Offset and is unpacked to its packed long for the
        // gradient.
        final long center = ((Offset) target).getPackedValue();
        // The radius must be a boxed Float; a Double fails with ClassCastException.
        final float radius = (Float) extent;
        // Ids 17 to 25 each have their own gradient. Any other id gets the pulse-ring gradient
        // instead of failing.
        switch ($id) {
        // Tesla node discs: steel.
        case 17: return radial(center, radius, ColorKt.Color(4292666604L), ColorKt.Color(4287272610L), ColorKt.Color(4282074189L));
        // Tesla battery cells: copper.
        case 18: return radial(center, radius, ColorKt.Color(4293968010L), ColorKt.Color(4290015279L), ColorKt.Color(4280948744L));
        // Tesla emitter head: dark steel.
        case 19: return radial(center, radius, ColorKt.Color(4287272610L), ColorKt.Color(4282074189L), ColorKt.Color(4278651922L));
        // Glue pool inside its rim.
        case 20: return radial(center, radius, ColorKt.Color(4288327242L), ColorKt.Color(4284119570L), ColorKt.Color(4279509002L));
        // Glue lens: a white sheen fading to clear.
        case 21: return radial(center, radius, ColorValue.withAlpha(0.35F, Colors.White), ColorValue.withAlpha(0.1F, Colors.White), ColorValue.withAlpha(0.0F, Colors.White));
        // Bomb pods: gunmetal.
        case 22: return radial(center, radius, ColorKt.Color(4287271837L), ColorKt.Color(4283318324L), ColorKt.Color(4280948744L));
        // Mine rim: steel, lightest where the rim sits.
        case 23: return radial(center, radius, ColorKt.Color(4282074189L), ColorKt.Color(4287272610L), ColorKt.Color(4282074189L));
        // Mine plate inside the rim.
        case 24: return radial(center, radius, ColorKt.Color(4285429892L), ColorKt.Color(4282074189L), ColorKt.Color(4278651922L));
        // Tesla corner coils: copper.
        case 25: return radial(center, radius, ColorKt.Color(4293968010L), ColorKt.Color(4290015279L), ColorKt.Color(4283054650L));
        // Tesla pulse rings: electric blue, strongest at the rim.
        default: return radial(center, radius, ColorValue.withAlpha(0.0F, ColorKt.Color(4286308863L)), ColorValue.withAlpha(0.4F, ColorKt.Color(4286308863L)), ColorValue.withAlpha(0.85F, ColorKt.Color(4286308863L)));
        }
    }

    /**
     * inner is the colour at the center, outer the colour at the radius, and middle lies between
     * them.
     */
    private static Object radial(final long center, final float radius, final long inner, final long middle, final long outer) {
        return DrawScopes.radialGradient(CollectionsKt.listOf(ColorValue.box(inner), ColorValue.box(middle), ColorValue.box(outer)), center, radius);
    }
}
