/*
 * Immutable value type for one controller evaluation: sequence counters, timestamps, a tracking
 * epoch, optional measurements, velocity data, classification values, a set of reasons and the
 * source. equals compares every field one by one, hashCode folds the same fields in the same order
 * with factor 31, and toString prints them in that order, so all three must be kept in step with
 * the constructor when a field is added. FIELD_NAMES lists the same seventeen names in declaration
 * order.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import java.util.Set;

public final class ControllerRecord {

   public static final ControllerRecordCompanion Companion = new ControllerRecordCompanion();
   /**
    * Seventeen entries, one per field, in the same order as the field declarations; keep them
    * matched when fields change.
    */
   public static final List FIELD_NAMES = CollectionsKt.listOf(new String[]{"sequence", "evaluatedAtNs", "causalObservationSequence", "trackingEpoch", "originId", "positionMeters", "nRaw", "n", "velocityMps", "velocityValid", "velocitySampleCount", "direction", "quality", "reasons", "calibration", "freshnessNs", "source"});
   /**
    * Joined with a bare comma and no prefix or postfix; limit -1 means no truncation, so the
    * result is "sequence,evaluatedAtNs,...,source" in full and the "..." marker is never used.
    */
   public static final String FIELD_NAMES_JOINED = CollectionsKt.joinToString(ControllerRecord.FIELD_NAMES, ",", "", "", -1, "...", null);
   public final long sequence;
   public final long evaluatedAtNs;
   public final long causalObservationSequence;
   public final int trackingEpoch;
   /**
    * The boxed fields (originId, positionMeters, nRaw, n, velocityMps, freshnessNs) may be null;
    * equals treats two nulls as equal and hashCode counts null as 0.
    */
   public final Integer originId;
   public final Double positionMeters;
   public final Double nRaw;
   public final Double n;
   public final Double velocityMps;
   public final boolean velocityValid;
   public final int velocitySampleCount;
   /**
    * direction, quality, calibration and source are compared by reference and hashed by calling
    * hashCode directly, so they, like reasons, must be non-null.
    */
   public final MotionDirection direction;
   public final ControlQuality quality;
   /**
    * The constructor stores the caller's Set reference as is, so changing that set later changes
    * this record's equals and hashCode.
    */
   public final Set reasons;
   public final CalibrationState calibration;
   public final Long freshnessNs;
   public final TrackingSource source;


   /**
    * No field is validated or checked against another; any value, including negative counts, is
    * stored unchanged.
    */
   public ControllerRecord(long sequence, long evaluatedAtNs, long causalObservationSequence, int trackingEpoch, Integer originId, Double positionMeters, Double nRaw, Double n, Double velocityMps, boolean velocityValid, int velocitySampleCount, MotionDirection direction, ControlQuality quality, Set reasons, CalibrationState calibration, Long freshnessNs, TrackingSource source) {
      this.sequence = sequence;
      this.evaluatedAtNs = evaluatedAtNs;
      this.causalObservationSequence = causalObservationSequence;
      this.trackingEpoch = trackingEpoch;
      this.originId = originId;
      this.positionMeters = positionMeters;
      this.nRaw = nRaw;
      this.n = n;
      this.velocityMps = velocityMps;
      this.velocityValid = velocityValid;
      this.velocitySampleCount = velocitySampleCount;
      this.direction = direction;
      this.quality = quality;
      this.reasons = reasons;
      this.calibration = calibration;
      this.freshnessNs = freshnessNs;
      this.source = source;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof ControllerRecord)) {
         return false;
      } else {
         ControllerRecord record = (ControllerRecord)other;
         if(this.sequence != record.sequence) {
            return false;
         } else if(this.evaluatedAtNs != record.evaluatedAtNs) {
            return false;
         } else if(this.causalObservationSequence != record.causalObservationSequence) {
            return false;
         } else if(this.trackingEpoch != record.trackingEpoch) {
            return false;
         } else if(!Intrinsics.areEqual(this.originId, record.originId)) {
            return false;
         } else if(!Intrinsics.areEqual(this.positionMeters, record.positionMeters)) {
            return false;
         } else if(!Intrinsics.areEqual(this.nRaw, record.nRaw)) {
            return false;
         } else if(!Intrinsics.areEqual(this.n, record.n)) {
            return false;
         } else if(!Intrinsics.areEqual(this.velocityMps, record.velocityMps)) {
            return false;
         } else if(this.velocityValid != record.velocityValid) {
            return false;
         } else if(this.velocitySampleCount != record.velocitySampleCount) {
            return false;
         } else if(this.direction != record.direction) {
            return false;
         } else if(this.quality != record.quality) {
            return false;
         } else if(!Intrinsics.areEqual(this.reasons, record.reasons)) {
            return false;
         } else if(this.calibration != record.calibration) {
            return false;
         } else if(!Intrinsics.areEqual(this.freshnessNs, record.freshnessNs)) {
            return false;
         } else {
            // Reached only when all sixteen earlier fields agree, so source alone decides the
            // result here.
            return this.source == record.source;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts with the sequence hash times 31; each later step adds one field's hash and
      // multiplies by 31 again, except the last.
      int result = Long.hashCode(this.sequence) * 31;
      result = Interpolator2.hashLong(this.evaluatedAtNs, result, 31);
      result = Interpolator2.hashLong(this.causalObservationSequence, result, 31);
      result = Interpolator2.hashInt(this.trackingEpoch, result, 31);
      Integer originId = this.originId;
      // A null boxed value contributes 0, so a null originId and a value hashing to 0 fold to the
      // same step.
      result = (result + (originId == null ? 0 : originId.hashCode())) * 31;
      Double positionMeters = this.positionMeters;
      result = (result + (positionMeters == null ? 0 : positionMeters.hashCode())) * 31;
      Double nRaw = this.nRaw;
      result = (result + (nRaw == null ? 0 : nRaw.hashCode())) * 31;
      Double nValue = this.n;
      result = (result + (nValue == null ? 0 : nValue.hashCode())) * 31;
      Double velocityMps = this.velocityMps;
      result = HashHelpers.hashBoolean((result + (velocityMps == null ? 0 : velocityMps.hashCode())) * 31, 31, this.velocityValid);
      result = Interpolator2.hashInt(this.velocitySampleCount, result, 31);
      result = (this.direction.hashCode() + result) * 31;
      result = (this.quality.hashCode() + result) * 31;
      result = (this.reasons.hashCode() + result) * 31;
      result = (this.calibration.hashCode() + result) * 31;
      Long freshnessNs = this.freshnessNs;
      result = (result + (freshnessNs != null ? freshnessNs.hashCode() : 0)) * 31;
      // source is added without a final multiply, ending the chain.
      return this.source.hashCode() + result;
   }

   @Override
   public final String toString() {
      // Produces text like ControllerRecord(sequence=1, evaluatedAtNs=..., source=...), with null
      // fields printed as the word null by StringBuilder.append.
      StringBuilder builder = new StringBuilder("ControllerRecord(sequence=");
      builder.append(this.sequence);
      builder.append(", evaluatedAtNs=");
      builder.append(this.evaluatedAtNs);
      builder.append(", causalObservationSequence=");
      builder.append(this.causalObservationSequence);
      builder.append(", trackingEpoch=");
      builder.append(this.trackingEpoch);
      builder.append(", originId=");
      builder.append(this.originId);
      builder.append(", positionMeters=");
      builder.append(this.positionMeters);
      builder.append(", nRaw=");
      builder.append(this.nRaw);
      builder.append(", n=");
      builder.append(this.n);
      builder.append(", velocityMps=");
      builder.append(this.velocityMps);
      builder.append(", velocityValid=");
      builder.append(this.velocityValid);
      builder.append(", velocitySampleCount=");
      builder.append(this.velocitySampleCount);
      builder.append(", direction=");
      builder.append(this.direction);
      builder.append(", quality=");
      builder.append(this.quality);
      builder.append(", reasons=");
      builder.append(this.reasons);
      builder.append(", calibration=");
      builder.append(this.calibration);
      builder.append(", freshnessNs=");
      builder.append(this.freshnessNs);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(')');
      return builder.toString();
   }
}
