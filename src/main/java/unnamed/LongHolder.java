/*
 * Carries a single long value as a PressInteraction.
 */
package unnamed;
import androidx.compose.foundation.interaction.PressInteraction;

public final class LongHolder implements PressInteraction
{
    public final long value;

    public LongHolder(final long value) {
        this.value = value;
        
    }
}
