/*
 * Shared singleton holding a default spring spec and a default EffectSpec for reuse.
 */
package unnamed;

public final class ModifierDefaults {
    public static final ModifierDefaults DEFAULT = new ModifierDefaults();
    public static final SpringSpec defaultSpec = Closeables.spring(0.0f, 0.0f, null, 7);
    public static final EffectSpec defaultEffect = new EffectSpec();
}
