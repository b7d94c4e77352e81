/*
 * Defines a stateless singleton user action: every ResumeAfterRecovery is equal to every other and
 * has a fixed hash. Its serializer is built lazily by the selector on first request.
 */
package com.torledex.model.input;

import unnamed.SerializerSelector;

import unnamed.UserAction;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class ResumeAfterRecovery implements UserAction {
   public static final ResumeAfterRecovery INSTANCE = new ResumeAfterRecovery();
   public static final Lazy lazySerializer;

   static {
      SerializerSelector selector = new SerializerSelector(28);
      lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, selector);
   }

   public final KSerializer serializer() {
      return (KSerializer) lazySerializer.getValue();
   }

   @Override
   public final String toString() {
      return "ResumeAfterRecovery";
   }

   @Override
   public final int hashCode() {
      return -1954117400;
   }

   @Override
   public final boolean equals(Object other) {
      // Any ResumeAfterRecovery counts as equal to any other, which matches the constant hashCode.
      return this == other ? true : other instanceof ResumeAfterRecovery;
   }
}
