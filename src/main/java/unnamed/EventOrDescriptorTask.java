/*
 * A no-argument task whose behaviour is fixed at construction by kind. The enum-descriptor
 * constructor always sets kind 2; the save-entry constructor takes kind from its caller. Kinds 0
 * and 1 hand a slot reference for index to the stored action. Other kinds return an array of
 * object-kind serial descriptors named after the enum descriptor's elements. payload and target
 * are shared slots whose type depends on the constructor, so invoke's casts hold only when kind
 * matches the constructor that was used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.torledex.app.game.SaveEntry;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;

/**
 * Kinds 0 and 1 send a SaveSlotRef to the action. Every other kind builds enum entry descriptors.
 */
public final class EventOrDescriptorTask implements Function0 {
   /**
    * Must be 0 or 1 when built from a SaveEntry, because any other kind casts payload to String
    * and target to EnumDescriptor.
    */
   public final int kind;
   public final int index;
   /**
    * Either the SaveEntry, tested only for null, or the name prefix for the built descriptors.
    */
   public final Object payload;
   /**
    * Either the Function1 that receives the SaveSlotRef or the EnumDescriptor whose element names
    * are read.
    */
   public final Object target;

   public EventOrDescriptorTask(int index, String prefix, EnumDescriptor descriptor) {
      super();
      this.kind = 2;
      this.index = index;
      this.payload = prefix;
      this.target = descriptor;
   }

   public EventOrDescriptorTask(SaveEntry entry, Function1 action, int index, int kind) {
      super();
      this.kind = kind;
      this.payload = entry;
      this.target = action;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      Unit done = Unit.INSTANCE;
      Object target = this.target;
      Object payload = this.payload;
      int index = this.index;
      switch (kind) {
         case 0:
            // Sends nothing for a null entry. Unit.INSTANCE is returned either way.
            if ((SaveEntry)payload != null) {
               ((Function1)target).invoke(new SaveSlotRef(index, false));
            }

            return done;
         case 1:
            // Same as kind 0 except that the SaveSlotRef flag is true.
            if ((SaveEntry)payload != null) {
               ((Function1)target).invoke(new SaveSlotRef(index, true));
            }

            return done;
         default:
            String prefix = (String)payload;
            EnumDescriptor descriptor = (EnumDescriptor)target;
            // index is the array length, so the descriptor needs at least index elements.
            SerialDescriptor[] descriptors = new SerialDescriptor[index];

            // One descriptor per element, named "<prefix>.<element name>".
            for (int i = 0; i < index; ++i) {
               StringBuilder name = new StringBuilder(prefix);
               name.append('.');
               name.append(descriptor.getElementName(i));
               // Each descriptor has no child descriptors and a builder that adds nothing. For
               // example, with prefix "Mode" and element 0 named "FAST", descriptors[0] is named
               // "Mode.FAST".
               descriptors[i] = SerialDescriptorsKt.buildSerialDescriptor(name.toString(), StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], builder -> Unit.INSTANCE);
            }

            return descriptors;
      }
   }
}
