package com.torledex.model.input;

import kotlinx.serialization.KSerializer;

import unnamed.CandidateFilter;
import unnamed.InputCommand;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.SerializerSelector;

/**
 * A stateless singleton command. Any Recenter equals INSTANCE, and the constant hashCode stays
 * consistent with that.
 */
public final class Recenter implements InputCommand {
   public static final Recenter INSTANCE = new Recenter();
   public static final Lazy lazySerializer;

   static {
      // The serializer is built on the first serializer() call. Under PUBLICATION, racing threads
      // may build extras, but one wins.
      SerializerSelector selector = new SerializerSelector(21);
      lazySerializer = CandidateFilter.lazy(LazyThreadSafetyMode.PUBLICATION, selector);
   }

   public final KSerializer serializer() {
      return (KSerializer) lazySerializer.getValue();
   }

   @Override
   public final String toString() {
      return "Recenter";
   }

   @Override
   public final int hashCode() {
      return 1937322052;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : other instanceof Recenter;
   }
}
