package unnamed;

import kotlin.jvm.functions.Function0;
import com.torledex.app.game.SaveEntry;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Kinds 0 and 1 send an IndexEvent to the action. Every other kind builds enum entry descriptors.
 */
public final class EventOrDescriptorTask implements Function0 {
   public final int kind;
   public final int index;
   public final Object payload;
   public final Object target;

   /**
    * Always sets kind 2. Here index is the number of entries to build.
    */
   public EventOrDescriptorTask(int index, String prefix, EnumClassDescriptor descriptor) {
      super();
      this.kind = 2;
      this.index = index;
      this.payload = prefix;
      this.target = descriptor;
   }

   /**
    * Pass kind 0 or 1. Any other kind reaches the descriptor branch, which casts payload to
    * String.
    */
   public EventOrDescriptorTask(SaveEntry entry, DrawScopeAction action, int index, int kind) {
      super();
      this.kind = kind;
      this.payload = entry;
      this.target = action;
      this.index = index;
   }

   @Override
   public final Object provide() {
      int kind = this.kind;
      NoResult done = NoResult.INSTANCE;
      Object target = this.target;
      Object payload = this.payload;
      int index = this.index;
      switch (kind) {
         case 0:
            // Sends nothing for a null entry. NoResult.INSTANCE is returned either way.
            if ((SaveEntry)payload != null) {
               ((DrawScopeAction)target).accept(new IndexEvent(index, false));
            }

            return done;
         case 1:
            if ((SaveEntry)payload != null) {
               ((DrawScopeAction)target).accept(new IndexEvent(index, true));
            }

            return done;
         default:
            String prefix = (String)payload;
            DescriptorBase descriptor = (EnumClassDescriptor)target;
            // index is the array length, so descriptor.names needs at least index entries.
            SerialDescriptor[] descriptors = new SerialDescriptor[index];

            // One descriptor per element, named "<prefix>.<element name>".
            for (int i = 0; i < index; ++i) {
               StringBuilder name = new StringBuilder(prefix);
               name.append('.');
               name.append(descriptor.names[i]);
               descriptors[i] = DescriptorBuilders.build(name.toString(), SerialKinds.ENTRY, new SerialDescriptor[0]);
            }

            return descriptors;
      }
   }
}
