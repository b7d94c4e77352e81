/*
 * Each kind works through only one invoke: kind 4 through the two-argument one, and kind 3 through
 * the three-argument one, which also receives the RowScope. Any other pairing throws
 * IllegalStateException, including a valid kind reached through the wrong invoke, so a caller must
 * pass this object to a slot of the matching arity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Labels of the profile editor by kind: 3 a button's text (RowScope content, the value is the
 * text), 4 a paddle style chip's text (the value is the PaddleStyle).
 */
public final class ProfileEditorLabel implements Function2, Function3 {
    public final int kind;
    public final Object value;

    public ProfileEditorLabel(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The text is drawn unless the low two bits of changed read 2, meaning nothing
                // changed; even then, shouldExecute uses bit 0 to decide whether the group may be
                // skipped.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    Texts.text(((PaddleStyle) this.value).label, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ProfileEditorLabel kind " + this.kind);
        }
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 3: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Mask 0x11 reads bit 0 and bit 4; the text is skipped only when they read exactly
                // 16, and is drawn otherwise.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    Texts.text((String) this.value, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ProfileEditorLabel kind " + this.kind);
        }
    }
}
