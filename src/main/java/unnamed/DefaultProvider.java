/*
 * Lazily supplies one default value, selected by kind. The values are enum, list, map or object
 * serializers for app model types, or Compose defaults: a LayoutNode, a LazyListState at the top,
 * the standard motion scheme, a forgetful retained-values store or a path measure. Other kinds
 * give an already-cancelled coroutine scope or null, or throw for a missing lifecycle or
 * saved-state owner. Most kinds build a new object on each call, so callers that want one value
 * per kind should keep the result.
 */
package unnamed;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.MotionScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.retain.ForgetfulRetainedValuesStore;
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt;
import androidx.compose.ui.graphics.AndroidPathMeasure;
import androidx.compose.ui.node.LayoutNode;
import android.graphics.PathMeasure;

import com.torledex.bridge.record.FileManifest;
import com.torledex.bridge.record.Manifest;
import com.torledex.bridge.replay.HoldSegment;
import com.torledex.bridge.replay.LossInterval;
import com.torledex.bridge.replay.MarkerScore;
import com.torledex.bridge.replay.MetricsReport;
import com.torledex.bridge.replay.Verdict;
import com.torledex.model.game.ItemSpec;
import com.torledex.model.game.MapDesign;
import com.torledex.model.game.ObstacleSpec;
import com.torledex.model.game.Pause;
import com.torledex.model.game.Paused;
import com.torledex.model.game.TowerSpec;
import com.torledex.motion.controller.LastObservation;

import java.lang.annotation.Annotation;

public final class DefaultProvider implements Function0 {
    /**
     * Chooses the case in invoke. Any unmatched value, including a negative one or one above 28,
     * yields the paused object serializer.
     */
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                LastObservation.Companion companion = LastObservation.Companion;
                TrackingState[] states = TrackingState.values();
                states.getClass();
                // Cases 0 and 1 return equivalent serializers for the same enum under the same
                // serial name.
                return new EnumSerializer("com.torledex.model.input.TrackingState", states);
            }

            case 1: {
                LastObservation.Companion companion = LastObservation.Companion;
                TrackingState[] states = TrackingState.values();
                states.getClass();
                return new EnumSerializer("com.torledex.model.input.TrackingState", states);
            }

            case 2: {
                LastObservation.Companion companion = LastObservation.Companion;
                Reason[] reasons = Reason.values();
                reasons.getClass();
                // The serial name differs from the enum's Java name, so the stored form depends on
                // this exact string.
                return new EnumSerializer("com.torledex.model.input.TrackingFailureReason", reasons);
            }

            case 3:
                return new LayoutNode();

            case 4:
                // First visible item index 0 and scroll offset 0, so the list starts at the top.
                return new LazyListState(0, 0);

            case 5:
                // Kinds 5, 7 and 8 all have null as their default.
                return null;

            case 6:
                // Reaching this default means no lifecycle owner was provided, so the lookup fails
                // instead of returning a placeholder.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");

            case 7:
            case 8:
                return null;

            // Touches LocalRetainedValuesStore before returning its default store.
            case 9: {
                ProvidableCompositionLocal local = LocalRetainedValuesStoreKt.getLocalRetainedValuesStore();
                return ForgetfulRetainedValuesStore.INSTANCE;
            }

            case 10:
                // As in case 6, a missing saved-state registry owner fails loudly.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");

            case 11: {
                LossInterval.Companion companion = LossInterval.Companion;
                // Cases 11, 12, 15 and 16 all yield a serializer for a list of strings.
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }

            case 12: {
                LossInterval.Companion companion = LossInterval.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }

            case 13: {
                Manifest.Companion companion = Manifest.Companion;
                ManifestStatus[] statuses = ManifestStatus.values();
                statuses.getClass();
                return new EnumSerializer("com.torledex.bridge.record.ManifestStatus", statuses);
            }

            case 14: {
                Manifest.Companion companion = Manifest.Companion;
                // Serializes a map from string keys to FileManifest values. Decoding into a
                // LinkedHashMap keeps the entry order.
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, FileManifest.$serializer.INSTANCE);
            }

            case 15: {
                Manifest.Companion companion = Manifest.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }

            case 16: {
                Manifest.Companion companion = Manifest.Companion;
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            }

            case 17: {
                MapDesign.Companion companion = MapDesign.Companion;
                // Cases 17 to 19 each give a list serializer for one MapDesign element type:
                // obstacles, items and towers.
                return new ArrayListSerializer(ObstacleSpec.$serializer.INSTANCE);
            }

            case 18: {
                MapDesign.Companion companion = MapDesign.Companion;
                return new ArrayListSerializer(ItemSpec.$serializer.INSTANCE);
            }

            case 19: {
                MapDesign.Companion companion = MapDesign.Companion;
                return new ArrayListSerializer(TowerSpec.$serializer.INSTANCE);
            }

            case 20:
                return MotionScheme.Companion.standard$material3();

            case 21: {
                MetricsReport.Companion companion = MetricsReport.Companion;
                // Cases 21 to 24 each give a list serializer for one MetricsReport element type.
                return new ArrayListSerializer(MarkerScore.$serializer.INSTANCE);
            }

            case 22: {
                MetricsReport.Companion companion = MetricsReport.Companion;
                return new ArrayListSerializer(HoldSegment.$serializer.INSTANCE);
            }

            case 23: {
                MetricsReport.Companion companion = MetricsReport.Companion;
                return new ArrayListSerializer(LossInterval.$serializer.INSTANCE);
            }

            case 24: {
                MetricsReport.Companion companion = MetricsReport.Companion;
                return new ArrayListSerializer(Verdict.$serializer.INSTANCE);
            }

            case 25: {
                // The scope is cancelled before it is returned, so it starts out cancelled and any
                // job launched in it is cancelled from the start.
                CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
                CoroutineScopeKt.cancel(scope, null);
                return scope;
            }

            case 26:
                return ProvidedState.create();

            case 27:
                // Wraps a fresh platform PathMeasure on each call.
                return new AndroidPathMeasure(new PathMeasure());

            case 28:
                // The serial name pause maps to the Pause singleton with no annotations; the
                // default case does the same for paused and Paused.
                return new ObjectSerializer("pause", Pause.INSTANCE, new Annotation[0]);

            default:
                return new ObjectSerializer("paused", Paused.INSTANCE, new Annotation[0]);
        }
    }
}
