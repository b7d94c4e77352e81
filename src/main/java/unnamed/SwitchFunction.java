package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Selects one of several unrelated two-argument operations by the fixed kind code; each branch
 * casts its arguments to the types that branch expects, so a wrong pairing fails with a
 * ClassCastException.
 */
public final class SwitchFunction implements BinaryFunction {
    public final int kind;

    public SwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int type = this.kind;
        switch (type) {
            case 0: {
                PackedPoint point = (PackedPoint) arg0;
                float scale = ((Float) arg1).floatValue();
                // A two-stop radial fill from a darkened tint to clear, centred on the packed
                // point with the scale as its radius.
                return new RadialFill(CollectionsKt.listOf(new ColorUtil[]{new ColorUtil(ColorUtil.withAlpha(0.22f, ColorUtil.DARK)), new ColorUtil(ColorUtil.CLEAR)}), point.packedValue, scale);
            }
            case 1: {
                PackedPoint point = (PackedPoint) arg0;
                float scale = ((Float) arg1).floatValue();
                List colors = CollectionsKt.listOf(new ColorUtil[]{new ColorUtil(ColorUtil2.fromArgb(4291856990L)), new ColorUtil(ColorUtil2.fromArgb(4288304435L)), new ColorUtil(ColorUtil2.fromArgb(4284363296L))});
                long packed = point.packedValue;
                // The point packs x in the high 32 bits and y in the low 32 bits as raw float
                // bits; here the rectangle spans half the scale on each side, so x=10, scale=4
                // gives left 8 and right 12.
                float left = Float.intBitsToFloat((int) (packed >> 32)) - (scale * 0.5f);
                // Masking with 0xFFFFFFFF keeps only the low word, so the sign of y does not leak
                // into the upper bits when it is repacked.
                int yBits = (int) (packed & 4294967295L);
                float top = Float.intBitsToFloat(yBits) - (scale * 0.5f);
                long leftBits = ((long) Float.floatToRawIntBits(left)) << 32;
                // The low word is masked before the OR; without it a negative top would
                // sign-extend and overwrite the packed left value.
                long topLeft = leftBits | (Float.floatToRawIntBits(top) & 4294967295L);
                float right = Float.intBitsToFloat((int) (packed >> 32)) + (scale * 0.5f);
                float bottom = Float.intBitsToFloat(yBits) + (scale * 0.5f);
                long rightBits = ((long) Float.floatToRawIntBits(right)) << 32;
                return new Pose2(colors, topLeft, rightBits | (Float.floatToRawIntBits(bottom) & 4294967295L));
            }
            case 2: {
                PackedPoint point = (PackedPoint) arg0;
                float scale = ((Float) arg1).floatValue();
                return new RadialFill(CollectionsKt.listOf(new ColorUtil[]{new ColorUtil(ColorUtil.withAlpha(0.16f, ColorUtil.DARK)), new ColorUtil(ColorUtil.CLEAR)}), point.packedValue, scale);
            }
            case 3: {
                PackedPoint point = (PackedPoint) arg0;
                float scale = ((Float) arg1).floatValue();
                return new RadialFill(CollectionsKt.listOf(new ColorUtil[]{new ColorUtil(ColorUtil.DARK), new ColorUtil(ColorUtil2.fromArgb(4282059288L)), new ColorUtil(ColorUtil.withAlpha(0.35f, ColorUtil2.fromArgb(4294925434L)))}), point.packedValue, scale);
            }
            case 4: {
                PackedPoint point = (PackedPoint) arg0;
                float scale = ((Float) arg1).floatValue();
                List colors = CollectionsKt.listOf(new ColorUtil[]{new ColorUtil(ColorUtil2.fromArgb(4293061362L)), new ColorUtil(ColorUtil2.fromArgb(4287272610L)), new ColorUtil(ColorUtil2.fromArgb(4281942861L)), new ColorUtil(ColorUtil2.fromArgb(4280494641L))});
                long packed = point.packedValue;
                // Unlike kind 1, this spans the full scale on each side, so x=10, scale=4 gives
                // left 6 and right 14.
                float left = Float.intBitsToFloat((int) (packed >> 32)) - scale;
                int yBits = (int) (packed & 4294967295L);
                float top = Float.intBitsToFloat(yBits) - scale;
                long leftBits = ((long) Float.floatToRawIntBits(left)) << 32;
                long topLeft = leftBits | (Float.floatToRawIntBits(top) & 4294967295L);
                float right = Float.intBitsToFloat((int) (packed >> 32)) + scale;
                float bottom = Float.intBitsToFloat(yBits) + scale;
                long rightBits = ((long) Float.floatToRawIntBits(right)) << 32;
                return new Pose2(colors, topLeft, rightBits | (Float.floatToRawIntBits(bottom) & 4294967295L));
            }
            case 5: {
                PackedPoint point = (PackedPoint) arg0;
                float scale = ((Float) arg1).floatValue();
                List colors = CollectionsKt.listOf(new ColorUtil[]{new ColorUtil(Palette.START), new ColorUtil(Palette.ACCENT), new ColorUtil(NoiseUtil.applyAlpha(0.45f, Palette.ACCENT))});
                long packed = point.packedValue;
                float left = Float.intBitsToFloat((int) (packed >> 32)) - scale;
                int yBits = (int) (packed & 4294967295L);
                float top = Float.intBitsToFloat(yBits) - scale;
                long leftBits = ((long) Float.floatToRawIntBits(left)) << 32;
                long topLeft = leftBits | (Float.floatToRawIntBits(top) & 4294967295L);
                float right = Float.intBitsToFloat((int) (packed >> 32)) + scale;
                float bottom = Float.intBitsToFloat(yBits) + scale;
                long rightBits = ((long) Float.floatToRawIntBits(right)) << 32;
                return new Pose2(colors, topLeft, rightBits | (Float.floatToRawIntBits(bottom) & 4294967295L));
            }
            case 6: {
                PackedPoint point = (PackedPoint) arg0;
                float scale = ((Float) arg1).floatValue();
                return new RadialFill(CollectionsKt.listOf(new ColorUtil[]{new ColorUtil(ColorUtil.withAlpha(0.16f, ColorUtil.LIGHT)), new ColorUtil(ColorUtil.CLEAR)}), point.packedValue, scale);
            }
            case 7: {
                PackedPoint point = (PackedPoint) arg0;
                float scale = ((Float) arg1).floatValue();
                return new RadialFill(CollectionsKt.listOf(new ColorUtil[]{new ColorUtil(ColorUtil.withAlpha(0.45f, ColorUtil.DARK)), new ColorUtil(ColorUtil.CLEAR)}), point.packedValue, scale);
            }
            case 8: {
                PackedPoint point = (PackedPoint) arg0;
                float scale = ((Float) arg1).floatValue();
                return new RadialFill(CollectionsKt.listOf(new ColorUtil[]{new ColorUtil(ColorUtil.withAlpha(0.85f, ColorUtil.LIGHT)), new ColorUtil(ColorUtil.withAlpha(0.18f, ColorUtil.LIGHT)), new ColorUtil(ColorUtil.CLEAR)}), point.packedValue, scale);
            }
            case 9:
                return ListUtil.combine(arg0, arg1);
            case 10: {
                EvalContext context = (EvalContext) arg0;
                NodeHandle nodeHandle = (NodeHandle) arg1;
                // Returns the bounds as a two-element list [start, end]; both ends must be
                // IntSource values or the cast fails.
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(((IntSource) nodeHandle.bounds.start).getInt()), Integer.valueOf(((IntSource) nodeHandle.bounds.end).getInt())});
            }
            case 11: {
                EvalContext context = (EvalContext) arg0;
                Map saved = ((MapHolder) arg1).save();
                // An empty saved map is reported as null, so callers store nothing rather than an
                // empty map.
                Map result = saved.isEmpty() ? null : saved;
                return result;
            }
            case 12:
                return ((IntrinsicNode) arg0).minIntrinsicWidth((Integer) arg1);
            case 13:
                return ((IntrinsicNode) arg0).maxIntrinsicWidth((Integer) arg1);
            case 14:
                return ((IntrinsicNode) arg0).minIntrinsicHeight((Integer) arg1);
            case 15:
                return ((IntrinsicNode) arg0).maxIntrinsicHeight((Integer) arg1);
            case 16:
                // Increments a boxed integer; Integer.MAX_VALUE wraps to Integer.MIN_VALUE.
                return Integer.valueOf(((Integer) arg0).intValue() + 1);
            case 17: {
                EvalContext context = (EvalContext) arg0;
                StateHolder holder = (StateHolder) arg1;
                Map states = holder.savedStates;
                HashTable table = holder.registries;
                // Walks an open-addressing table whose metadata packs eight one-byte slot markers
                // into each long; a byte below 128 marks an occupied slot.
                Object[] keys = table.keys;
                Object[] values = table.values;
                long[] metadata = table.metadata;
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    for (int i = 0; i < lastGroup + 1; i++) {
                        long group = metadata[i];
                        // groups without any occupied slot are skipped
                        if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                            // Only the final group may be partial: for i == lastGroup this
                            // evaluates to 7, otherwise to 8.
                            int slotCount = 8 - (~(i - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                if ((group & 255) < 128) {
                                    int index = (i << 3) + slot;
                                    Object key = keys[index];
                                    Map saved = ((MapSource) values[index]).save();
                                    if (saved.isEmpty()) {
                                        // A registry whose save is empty drops its key, so stale
                                        // entries from earlier saves do not survive.
                                        states.remove(key);
                                    } else {
                                        states.put(key, saved);
                                    }
                                }
                                group >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (i == lastGroup) {
                            break;
                        }
                    }
                }
                // As in kind 11, an empty result map is returned as null.
                Map result = states.isEmpty() ? null : states;
                return result;
            }
            case 18: {
                EvalContext context = (EvalContext) arg0;
                return arg1;
            }
            case 19: {
                EvalContext context = (EvalContext) arg0;
                StyledText styledText = (StyledText) arg1;
                // Saves styled text as [text, saved annotations]; annotations go through their own
                // saver with the same context.
                return ListUtil.listOfValues(new Object[]{styledText.text, ValueCodec.convert(styledText.annotations, ValueCodec.annotationsSaver, context)});
            }
            case 20:
                return ((ValueHolder) arg1).value;
            case 21: {
                EvalContext context = (EvalContext) arg0;
                FloatPair floatPair = (FloatPair) arg1;
                return ListUtil.listOfValues(new Float[]{floatPair.first, floatPair.second});
            }
            case 22: {
                EvalContext context = (EvalContext) arg0;
                LongPair longPair = (LongPair) arg1;
                // Each long is boxed and saved separately so the list holds two independently
                // restorable values.
                return ListUtil.listOfValues(new Object[]{ValueCodec.convert(new LongBox(longPair.first), ValueCodec.longBoxSaver, context), ValueCodec.convert(new LongBox(longPair.second), ValueCodec.longBoxSaver, context)});
            }
            case 23:
                return ((ObjectHolder) arg1).value;
            case 24: {
                EvalContext context = (EvalContext) arg0;
                ValuePair valuePair = (ValuePair) arg1;
                return ListUtil.listOfValues(new Object[]{valuePair.first, ValueCodec.convert(valuePair.second, ValueCodec.valueSaver, context)});
            }
            case 25:
                return ((ItemHolder) arg1).item;
            case 26: {
                EvalContext context = (EvalContext) arg0;
                List list = (List) arg1;
                // Items are saved in list order, so the restored list keeps the same indices.
                ArrayList arrayList = new ArrayList(list.size());
                int size = list.size();
                int index = 0;
                while (index < size) {
                    arrayList.add(ValueCodec.convert((RawItem) list.get(index), ValueCodec.itemSaver, context));
                    index++;
                }
                return arrayList;
            }
            case 27: {
                EvalContext context = (EvalContext) arg0;
                long packedValue = ((PackedRange) arg1).packedValue;
                // Splits the packed range into [high 32 bits, low 32 bits]; the low cast keeps its
                // sign, so 0xFFFFFFFF becomes -1.
                return ListUtil.listOfValues(new Integer[]{Integer.valueOf((int) (packedValue >> 32)), Integer.valueOf((int) (packedValue & 4294967295L))});
            }
            case 28: {
                EvalContext context = (EvalContext) arg0;
                PaintPack paintPack = (PaintPack) arg1;
                // Saves [color, offset, extra]; only the first two are converted, so extra must
                // already be saveable as it is.
                return ListUtil.listOfValues(new Object[]{ValueCodec.convert(new ColorUtil(paintPack.color), ValueCodec.colorSaver, context), ValueCodec.convert(new PackedPoint(paintPack.offset), ValueCodec.pointSaver, context), paintPack.extra});
            }
            default:
                // Every kind above 28 falls back to reading the result of a ResultHolder.
                return ((ResultHolder) arg1).result;
        }
    }
}
