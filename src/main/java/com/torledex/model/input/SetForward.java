/*
 * Defines a stateless singleton user action with a fixed name, a fixed hash and type-based
 * equality. Its serializer comes from a lazy holder whose initializer is a SeededRandom.
 */
package com.torledex.model.input;

import unnamed.SeededRandom;

import unnamed.UserAction;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class SetForward implements UserAction {
   public static final SetForward INSTANCE = new SetForward();
   public static final Lazy lazySerializer;

   static {
      // LazyKt.lazy builds the serializer on the first serializer() call. Under
      // PUBLICATION, concurrent builds keep one result.
      SeededRandom selector = new SeededRandom(14);
      lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, selector);
   }

   public final KSerializer serializer() {
      // Each call returns the value stored in the lazy holder; the cast assumes the initializer
      // produces a KSerializer.
      return (KSerializer) lazySerializer.getValue();
   }

   @Override
   public final String toString() {
      return "SetForward";
   }

   @Override
   public final int hashCode() {
      return -303360769;
   }

   @Override
   public final boolean equals(Object other) {
      // Any SetForward counts as equal to any other, so the constant hashCode stays consistent
      // with equals.
      return this == other ? true : other instanceof SetForward;
   }
}
