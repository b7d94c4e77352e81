/*
 * Two-argument function whose branch is picked by the type value. Most branches take a context in
 * the first argument and turn a holder in the second into a saveable form: a list of its parts, a
 * map, or one of its fields. Nested values such as colours, points, long pairs and list items go
 * through ValueCodec.convert with a matching saver and the same context. Where a branch saves
 * maps, an empty map becomes null.
 */
package unnamed;

// The rest of class SwitchFunction from the first commit, out of the build (excluded in pom.xml): its library
// branches, which the build takes from the served libraries. They name renamed library classes that have no file.

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SwitchFunction implements BinaryFunction {

    /**
     * Each branch casts its arguments, so a value of the wrong type throws ClassCastException;
     * several branches cast the context without using it.
     */
    public final Object invoke(Object arg0, Object arg1) {
        switch (type) {
            case 9:
                return ListUtil.combine(arg0, arg1);
            case 10: {
                EvalContext context = (EvalContext) arg0;
                NodeHandle nodeHandle = (NodeHandle) arg1;
                // Saves the bounds as a two-element list, start first and then end.
                return ListUtil.listOf(new Integer[]{Integer.valueOf(((IntSource) nodeHandle.bounds.start).getInt()), Integer.valueOf(((IntSource) nodeHandle.bounds.end).getInt())});
            }
            case 11: {
                EvalContext context = (EvalContext) arg0;
                Map saved = ((MapHolder) arg1).save();
                Map result = saved.isEmpty() ? null : saved;
                return result;
            }
            case 17: {
                EvalContext context = (EvalContext) arg0;
                StateHolder holder = (StateHolder) arg1;
                Map states = holder.savedStates;
                HashTable table = holder.registries;
                Object[] keys = table.keys;
                Object[] values = table.values;
                long[] metadata = table.metadata;
                // A metadata array shorter than 2 skips the scan. For example, length 3 gives
                // lastGroup 1, so groups 0 and 1 are scanned and the final long is not.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    for (int i = 0; i < lastGroup + 1; i++) {
                        long group = metadata[i];
                        // groups without any occupied slot are skipped
                        if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                            // slotCount is 8 for each group before lastGroup and 7 at lastGroup:
                            // before it, i - lastGroup is negative, so the complement's top bit is
                            // 0; at it, ~0 >>> 31 is 1.
                            int slotCount = 8 - (~(i - lastGroup) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                // A low byte below 128 marks an occupied slot, and shifting group
                                // right by 8 after each slot brings the next slot's byte down. The
                                // slot's index is group * 8 + slot, e.g. group 1, slot 2 is index
                                // 10.
                                if ((group & 255) < 128) {
                                    int index = (i << 3) + slot;
                                    Object key = keys[index];
                                    Map saved = ((MapSource) values[index]).save();
                                    // Removing a key whose saved map is empty keeps savedStates
                                    // from holding an empty entry left from an earlier save.
                                    if (saved.isEmpty()) {
                                        states.remove(key);
                                    } else {
                                        states.put(key, saved);
                                    }
                                }
                                group >>= 8;
                            }
                            // Only the group at lastGroup has fewer than 8 slots, so this ends the
                            // scan there.
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (i == lastGroup) {
                            break;
                        }
                    }
                }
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
                // Each long is boxed in a LongBox so that longBoxSaver can convert it.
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
                // The list is presized to the input's length, and items are converted in order, so
                // each output index matches its input index.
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
                // The high 32 bits come first and the low 32 bits second; for example,
                // 0x0000000500000009L gives [5, 9].
                return ListUtil.listOfValues(new Integer[]{Integer.valueOf((int) (packedValue >> 32)), Integer.valueOf((int) (packedValue & 4294967295L))});
            }
            case 28: {
                EvalContext context = (EvalContext) arg0;
                PaintPack paintPack = (PaintPack) arg1;
                return ListUtil.listOfValues(new Object[]{ValueCodec.convert(new ColorUtil(paintPack.color), ValueCodec.colorSaver, context), ValueCodec.convert(new PackedPoint(paintPack.offset), ValueCodec.pointSaver, context), paintPack.extra});
            }
            default:
                // Every other type reads the result field of a ResultHolder.
                return ((ResultHolder) arg1).result;
        }
    }
}
