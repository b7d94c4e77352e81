/*
 * a and b share one bitmask convention for their changed argument. Each argument owns a bit slot,
 * and a slot still zero is filled with 4 or 2 according to a composer check. b ignores its palette
 * and style arguments unless bit 0 of changed is set and composer.B() returns false; otherwise it
 * reads them through composer.k from im1.a and h02.a. It then reads a value through composer.k
 * from field a and passes it on to a. a pairs six static keys with its arguments and a cached ww1,
 * and hands the array with a wrapped block to ku.e. Both methods finish by storing an object
 * holding their arguments in scope.d when composer.u returns a scope.
 */
package unnamed;

public abstract class kv0 {
    public static final k10 a;

    static {
        qm0 provider = new qm0(20);
        a = new k10(1, provider);
    }

    public static final void a(fm frameState, xw0 metrics, hm1 palette, f02 style, ro options, jc0 composer, int changed) {
        composer.b0(904511636);
        int dirty;
        // Slots are 6, 0x30, 0x180, 0xc00 and 0x6000 for the five arguments in order; only options
        // is checked through composer.i instead of composer.g.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.g(frameState) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(metrics) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(palette) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(style) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(options) ? 16384 : 8192;
        }
        // 0x2493 takes the low two bits of each of the five slots plus bit 0; 9362 is 2, 16, 128,
        // 1024 and 8192 together, so the comparison is false only when every slot holds that
        // pattern and bit 0 is clear.
        if (composer.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.X();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
            }
            composer.r();
            if1 filter = gf1.a(7, 0.0F);
            long frameTime = frameState.a;
            boolean timeChanged = composer.f(frameTime);
            Object cached = composer.P();
            // The ww1 is rebuilt only when frameTime changed or the stored value is rp.a;
            // otherwise the cached one is reused.
            if (timeChanged || cached == rp.a) {
                cached = new ww1(frameTime, am.b(0.4F, frameTime));
                composer.k0(cached);
            }
            jc1[] entries = new jc1[6];
            ww1 pulse = (ww1) cached;
            entries[0] = hm.a.a(frameState);
            entries[1] = kv0.a.a(metrics);
            entries[2] = tf0.a.a(filter);
            entries[3] = im1.a.a(palette);
            entries[4] = xw1.a.a(pulse);
            entries[5] = h02.a.a(style);
            ku.e(entries, wi0.F(-1750539308, new di(1, options, style), composer), composer, 56);
        } else {
            composer.V();
        }
        sc1 scope = composer.u();
        if (scope != null) {
            scope.d = new z60(frameState, metrics, palette, style, options, changed, 1);
        }
    }

    public static final void b(fm frameState, hm1 palette, f02 style, ro options, jc0 composer, int changed) {
        composer.b0(-449719819);
        // b always ORs in 0x90, marking the palette and style slots without checking them.
        int dirty = changed | (composer.g(frameState) ? 4 : 2) | 0x90;
        hm1 resolvedPalette;
        f02 resolvedStyle;
        // Same test as in a, reduced to four slots: 1170 is 2, 16, 128 and 1024 together.
        if (composer.S(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.X();
            if ((changed & 1) != 0 && !composer.B()) {
                composer.V();
            } else {
                palette = (hm1) composer.k(im1.a);
                style = (f02) composer.k(h02.a);
            }
            // Clears the palette and style slots; only the frameState slot (0xe) is forwarded, and
            // 0x6000 fills options' slot so that a skips its own check for it.
            int innerChanged = dirty & ~0x3f0;
            resolvedPalette = palette;
            resolvedStyle = style;
            composer.r();
            // The metrics argument comes from composer.k(a), so callers of b never supply it.
            a(frameState, (xw0) composer.k(a), resolvedPalette, resolvedStyle, options, composer, innerChanged & 0xe | 0x6000);
        } else {
            composer.V();
            resolvedStyle = style;
            resolvedPalette = palette;
        }
        sc1 scope = composer.u();
        if (scope != null) {
            scope.d = new xe(frameState, resolvedPalette, resolvedStyle, options, changed);
        }
    }
}
