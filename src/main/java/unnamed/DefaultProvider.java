package unnamed;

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

/**
 * Returns one fixed value per kind; the switch is the only thing kind selects, so kind values past
 * 28 all fall to the default branch.
 */
public final class DefaultProvider implements ResultSupplier {
    public final int kind;

    public DefaultProvider(int kind) {
        this.kind = kind;
    }

    @Override // unnamed.ResultSupplier
    public final Object provide() {
        switch (this.kind) {
            // Kinds 0 and 1 build the same serializer; they are kept apart so each caller keeps
            // its own kind number.
            case 0: {
                LastObservation.Companion companion = LastObservation.Companion;
                TrackingState[] states = TrackingState.values();
                // Forces a null check on the values array before it is handed to the serializer.
                states.getClass();
                // The name string is the serial name written with values, so renaming it changes
                // what stored data matches.
                return new NamedEnumSerializer("com.torledex.model.input.TrackingState", states);
            }

            case 1: {
                LastObservation.Companion companion = LastObservation.Companion;
                TrackingState[] states = TrackingState.values();
                states.getClass();
                return new NamedEnumSerializer("com.torledex.model.input.TrackingState", states);
            }

            case 2: {
                LastObservation.Companion companion = LastObservation.Companion;
                TrackingFailureReason[] reasons = TrackingFailureReason.values();
                reasons.getClass();
                return new NamedEnumSerializer("com.torledex.model.input.TrackingFailureReason", reasons);
            }

            case 3:
                return new LayoutNode(3);

            case 4:
                return new NodeHandle(0, 0);

            // Kinds 5, 7 and 8 supply no default, so callers must accept null.
            case 5:
                return null;

            // Kinds 6 and 10 throw on purpose: reading that local without a provider above it is
            // an error, not a null.
            case 6:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");

            case 7:
            case 8:
                return null;

            // Touches the StaticLocals default before returning the context key.
            case 9: {
                StaticLocal local = StaticLocals.DEFAULT;
                return ContextElementKey.DEFAULT;
            }

            case 10:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");

            case 11: {
                LossInterval.Companion companion = LossInterval.Companion;
                return new ElementListSerializer(StringValueSerializer.INSTANCE);
            }

            case 12: {
                LossInterval.Companion companion = LossInterval.Companion;
                return new ElementListSerializer(StringValueSerializer.INSTANCE);
            }

            case 13: {
                Manifest.Companion companion = Manifest.Companion;
                ManifestStatus[] statuses = ManifestStatus.values();
                statuses.getClass();
                return new NamedEnumSerializer("com.torledex.bridge.record.ManifestStatus", statuses);
            }

            // Map keys are strings and values are FileManifest entries.
            case 14: {
                Manifest.Companion companion = Manifest.Companion;
                return new KeyValueMapSerializer(StringValueSerializer.INSTANCE, FileManifest.$serializer.INSTANCE);
            }

            case 15: {
                Manifest.Companion companion = Manifest.Companion;
                return new ElementListSerializer(StringValueSerializer.INSTANCE);
            }

            case 16: {
                Manifest.Companion companion = Manifest.Companion;
                return new ElementListSerializer(StringValueSerializer.INSTANCE);
            }

            case 17: {
                MapDesign.Companion companion = MapDesign.Companion;
                return new ElementListSerializer(ObstacleSpec.$serializer.INSTANCE);
            }

            case 18: {
                MapDesign.Companion companion = MapDesign.Companion;
                return new ElementListSerializer(ItemSpec.$serializer.INSTANCE);
            }

            case 19: {
                MapDesign.Companion companion = MapDesign.Companion;
                return new ElementListSerializer(TowerSpec.$serializer.INSTANCE);
            }

            case 20:
                return NoContent.INSTANCE;

            case 21: {
                MetricsReport.Companion companion = MetricsReport.Companion;
                return new ElementListSerializer(MarkerScore.$serializer.INSTANCE);
            }

            case 22: {
                MetricsReport.Companion companion = MetricsReport.Companion;
                return new ElementListSerializer(HoldSegment.$serializer.INSTANCE);
            }

            case 23: {
                MetricsReport.Companion companion = MetricsReport.Companion;
                return new ElementListSerializer(LossInterval.$serializer.INSTANCE);
            }

            case 24: {
                MetricsReport.Companion companion = MetricsReport.Companion;
                return new ElementListSerializer(Verdict.$serializer.INSTANCE);
            }

            // The scope is cancelled before it is returned, so anything launched in it is
            // cancelled at once.
            case 25: {
                ScopeHandle scope = CoroutineUtils.createScope(EmptyContext.INSTANCE);
                CoroutineUtils.cancel(scope, null);
                return scope;
            }

            case 26:
                return new ProvidedState();

            case 27:
                return new PathMeasureHolder(new PathMeasure());

            case 28:
                return new SingletonSerializer("pause", Pause.INSTANCE, new Annotation[0]);

            // Every kind not listed above, including negatives, yields the "paused" serializer.
            default:
                return new SingletonSerializer("paused", Paused.INSTANCE, new Annotation[0]);
        }
    }
}
