/*
 * Defines a stateless singleton user action: every RequestRecalibrate is equal to every other and
 * has a fixed hash. Its serializer is built lazily by the selector on first request.
 */
package com.torledex.model.input;

import unnamed.SerializerSelector;

import unnamed.UserAction;
import kotlin.LazyKt;
import kotlinx.serialization.KSerializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class RequestRecalibrate implements UserAction {
   public static final RequestRecalibrate INSTANCE = new RequestRecalibrate();
   public static final Lazy lazySerializer;

   static {
      SerializerSelector selector = new SerializerSelector(26);
      lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, selector);
   }

   public final KSerializer serializer() {
      return (KSerializer) lazySerializer.getValue();
   }

   @Override
   public final String toString() {
      return "RequestRecalibrate";
   }

   @Override
   public final int hashCode() {
      return -1487183647;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality ignores identity beyond the type check, so any instance counts as equal, matching
      // the constant hashCode.
      return this == other ? true : other instanceof RequestRecalibrate;
   }
}
