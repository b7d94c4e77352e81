/*
 * Defines a stateless singleton user action: every Recenter is equal to every other and has a
 * fixed hash. Its serializer is created lazily on first request.
 */
package com.torledex.model.input;

import unnamed.SerializerSelector;

import unnamed.UserAction;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class Recenter implements UserAction {
   public static final Recenter INSTANCE = new Recenter();
   public static final Lazy lazySerializer;

   static {
      SerializerSelector selector = new SerializerSelector(21);
      lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, selector);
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
      // Any Recenter instance is equal to any other, which matches the constant hashCode.
      return this == other ? true : other instanceof Recenter;
   }
}
