/*
 * Runs one of several unrelated three-argument bodies, chosen by kind, on the captured object.
 * Each case casts captured and its three arguments to the types that body needs, so a wrong kind
 * or argument type ends in ClassCastException. The case 4 body recomputes a text selection from
 * two offsets, and the others build composition values, measure and place content, or forward a
 * value. Every case returns either a computed result, a boolean or the shared value a2.
 */
package unnamed;

// The rest of class ComposeLambda from the first commit, out of the build (excluded in pom.xml): its library
// branches, which the build takes from the served libraries. They name renamed library classes that have no file.

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ComposeLambda implements TriFunction {

    /**
     * This constructor always sets kind to 6, so an object it builds runs case 6 of invoke.
     */
    public ComposeLambda(final ez0 continuation, final Tag tag) {
        this.kind = 6;
        this.captured = continuation;

    }

    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (kind) {
            default: {
                final Editor editor = (Editor) captured;
                final ChainableRule rule = (ChainableRule) o;
                final jc0 composer = (jc0) o2;
                final int intValue = (int) o3;
                composer.a0(1980580247);
                final Measured measured = (Measured) composer.k(SettingKeys.h);
                // Two values are cached in the same way: the value read by P is used unless it
                // equals a, or unless the change test (composer.i of editor or composer.g of
                // measured) is true; otherwise a new one is built and stored with k0.
                Object p3 = composer.P();
                if (p3 == a) {
                    p3 = Pairs.R(new LongValue(0L));
                    composer.k0(p3);
                }
                final ty0 stateFlow = (ty0) p3;
                final boolean changed = composer.i(editor);
                Object p4 = composer.P();
                if (changed || p4 == a) {
                    p4 = new EditorAction(editor, stateFlow, 8);
                    composer.k0(p4);
                }
                final ResultSupplier function0 = (ResultSupplier) p4;
                final boolean changed2 = composer.g(measured);
                Object p5 = composer.P();
                if (changed2 || p5 == a) {
                    p5 = new DensityAction(measured,stateFlow,0);
                    composer.k0(p5);
                }
                final SharedValue defaults = SharedInstances.a;
                // The result wraps rule with a MenuScreenContent that holds the cached
                // EditorAction and DensityAction, both of which share the stateFlow cached above.
                final ChainableRule result = CoroutineUtils.n(rule, new MenuScreenContent(function0, (Converter) p5, 7));
                composer.q(false);
                return result;
            }
            case 10: {
                final ResultSupplier function2 = (ResultSupplier) captured;
                final TextLayoutFactory measureScope = (TextLayoutFactory) o;
                final nv0 measurable = (nv0) o2;
                final zq constraints = (zq) o3;
                final float d = ((DimensionValue) function2.provide()).a;
                // When DimensionValue.b reports d matching NaN, 0 is passed in place of
                // measureScope.X(d).
                final int f = Arithmetic.f(constraints.a, !DimensionValue.b(d, Float.NaN) ? measureScope.X(d) : 0);
                final u71 e = measurable.e(zq.a(constraints.a, 0, 0, f, 0, 11));
                return measureScope.p0(e.a, e.b, EmptyAlignmentLines.a, new PlacementBlock(e, 10));
            }
            case 9: {
                final BoxSpec placeable3 = (BoxSpec) captured;
                final TextLayoutFactory placeable4 = (TextLayoutFactory) o;
                final nv0 p = (nv0) o2;
                final zq placeable = (zq) o3;
                final u71 e2 = p.e(placeable.a);
                final float nan = Float.NaN;
                final float nan2 = Float.NaN;
                int n;
                // Both operands are NaN here, so the branch taken depends only on how
                // DimensionValue.b treats two NaN values; the else path would pass NaN to X.
                if (DimensionValue.b(nan, nan2)) {
                    if (placeable3.l == x31.Vertical) {
                        n = e2.a / 2;
                    } else {
                        n = e2.b / 2;
                    }
                } else {
                    n = placeable4.X(nan);
                }
                int a3 = e2.a;
                final int b = e2.b;
                final Map singletonMap = Collections.singletonMap(wn1.f, n);
                return placeable4.p0(a3, b, singletonMap, new PlacementBlock(e2, 8));
            }
            case 6: {
                final ez0 atomicRef = (ez0) captured;
                final Throwable t2 = (Throwable) o;
                final k12 a4 = (k12)o2;
                final Context2 context3 = (Context2)o3;
                final AtomicReferenceFieldUpdater h = ez0.h;
                // The atomicRef field managed by updater h is set to null before f is called with
                // null.
                h.set(atomicRef, null);
                atomicRef.f(null);
                return a2;
            }
            case 5: {
                final Converter sliderImpl = (Converter) captured;
                final Candidate sliderState = (Candidate) o;
                final Candidate sliderState2 = (Candidate) o2;
                final PackedPoint packedPoint = (PackedPoint) o3;
                long n2;
                n2 = sliderState2.c;
                // Only sliderState2.c reaches sliderImpl, wrapped in a new PackedPoint; the other
                // arguments do not affect the call.
                sliderImpl.i(new PackedPoint(n2));
                return a2;
            }
            case 4: {
                final EditState editState = (EditState) captured;
                final int intValue3 = (int) o;
                final int intValue4 = (int) o2;
                final Boolean b2 = (Boolean)o3;
                int e3 = intValue3;
                // When b2 is true, both offsets are used as given; otherwise each is first mapped
                // through editState.u.e.
                if (!b2) {
                    e3 = editState.u.e(e3);
                }
                int e4 = intValue4;
                if (!b2) {
                    e4 = editState.u.e(e4);
                }
                boolean b3 = false;
                if (editState.t) {
                    // the current selection holds its start in the high and its end in the low 32 bits
                    final long b4 = editState.r.b;
                    int n3 = uw1.c;
                    // Example: a current selection of 3..7 is packed as (3 << 32) | 7, so offsets
                    // 3 and 7 match it and the result is false with nothing changed.
                    if (e3 == (int)(b4 >> 32) && e4 == (int)(b4 & 0xFFFFFFFFL)) {
                        b3 = false;
                    }
                    else {
                        final int min = Math.min(e3, e4);
                        final SelectionMode none = SelectionMode.None;
                        // Offsets below 0 or beyond the length of editState.r.a.b reset the editor
                        // state without storing a selection.
                        if (min < 0 || Math.max(e3, e4) > editState.r.a.b.length()) {
                            final Editor v = editState.v;
                            v.u(false);
                            v.r(none);
                            b3 = false;
                        }
                        else if (!b2 && e3 != e4) {
                            editState.v.e(true);
                            final SaveManager s2 = editState.s;
                            s2.v.i(new uv1(editState.r.a, qw.f(e3, e4), null));
                            b3 = true;
                        }
                        else {
                            final Editor v2 = editState.v;
                            v2.u(false);
                            v2.r(none);
                            final SaveManager s3 = editState.s;
                            s3.v.i(new uv1(editState.r.a, qw.f(e3, e4), null));
                            b3 = true;
                        }
                    }
                }
                boolean b5 = b3;
                return b5;
            }
            case 3: {
                final String s4 = (String) captured;
                final Decoration decoration2 = (Decoration) o;
                final jc0 composer3 = (jc0)o2;
                final int intValue5 = (int)o3;
                decoration2.getClass();
                // When composer3.S returns false, composer3.V runs instead and s4 is not drawn.
                if (composer3.S(intValue5 & 0x1, (intValue5 & 0x11) != 0x10)) {
                    final long v_OFFSET = CandidateFilter.v(12);
                    TextFieldSpecBuilder.b(s4, null, 0L, v_OFFSET, null, null, 0L, 0L, 0, false, 0, 0, null, composer3, 24576, 0, 262126);
                }
                else {
                    composer3.V();
                }
                return a2;
            }
        }
    }
}
