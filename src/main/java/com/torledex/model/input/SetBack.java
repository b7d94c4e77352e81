package com.torledex.model.input;

import kotlinx.serialization.KSerializer;

import unnamed.CandidateFilter;
import unnamed.InputCommand;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.SeededRandom;

/**
 * A stateless singleton command. Every SetBack equals INSTANCE, and the constant hashCode matches
 * that equality.
 */
public final class SetBack implements InputCommand {
   public static final SetBack INSTANCE = new SetBack();
   public static final Lazy lazySerializer;

   static {
      // CandidateFilter.lazy builds the serializer on the first serializer() call. Under
      // PUBLICATION, concurrent builds keep one result.
      SeededRandom selector = new SeededRandom(13);
      lazySerializer = CandidateFilter.lazy(LazyThreadSafetyMode.PUBLICATION, selector);
   }

   public final KSerializer serializer() {
      return (KSerializer) lazySerializer.getValue();
   }

   @Override
   public final String toString() {
      return "SetBack";
   }

   @Override
   public final int hashCode() {
      return -1252115219;
   }

   @Override
   public final boolean equals(Object other) {
      return this == other ? true : other instanceof SetBack;
   }
}
