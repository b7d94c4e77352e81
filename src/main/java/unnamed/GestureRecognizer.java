/*
 * Recognizes a press from two separate input paths: sample batches, called the touch source, and
 * pointer events, called the stroke source. Each path keeps its own pending input. A first
 * qualifying input is stored as pending and state becomes "waiting". In the Main phase, a later
 * input where every entry is still usable recognizes it, emits, and clears the pending input;
 * otherwise one that was taken, moved or expired cancels it. In the Final phase, an input consumed
 * by something else cancels. resetRecognition is the shared cancel path.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public class GestureRecognizer extends RecognizerBase {
    public Sample pendingTrack;
    public Candidate pendingStroke;

    public GestureRecognizer(EventSink2 sink, Config2 cfg, boolean redirect, boolean diagnostics, String direction, Metadata modifiers, ResultSupplier resultSupplier) {
        super(sink, cfg, redirect, diagnostics, direction, modifiers, resultSupplier);
    }

    @Override
    public final void processSamples(SampleBatch batch, Phase phase) {
        // Unchecked cast: batch.samples must hold Sample objects, or a ClassCastException is
        // thrown when they are read.
        List<Sample> samples = (List<Sample>) batch.samples;
        prepare();
        // Attaches a single StateObserver the first time this runs while enabled; because observer
        // then stays set, later calls skip this.
        if (enabled) {
            if (observer == null) {
                StateObserver obs = new StateObserver(this);
                addObserver(obs);
                observer = obs;
            }
        }
        if (phase == Phase.Main) {
            if (pendingTrack == null) {
                // If any sample in the batch is a candidate, the first sample of the batch becomes
                // the pending track, even when the candidate is a later one.
                for (Sample s : samples) {
                    if (NoiseUtil.isCandidate(s)) {
                        Sample gesture = samples.get(0);
                        gesture.selected = true;
                        pendingTrack = gesture;
                        if (enabled) {
                            state = "waiting";
                            notifyWaitingTrack(gesture);
                        }
                        return;
                    }
                }
                // With no candidate in the batch, nothing is tracked and state is left as it was.
                return;
            }

            // allActive becomes false as soon as one sample is already selected, inactive or
            // ended.
            boolean allActive = true;
            for (Sample s : samples) {
                if (s.selected || !s.active || s.ended) {
                    allActive = false;
                    break;
                }
            }

            // Once any sample is no longer active, cancel if it was taken or moved past the slop
            if (!allActive) {
                // Distance is the length of the packed-point difference between each sample's
                // timestamp field and the pending one. For example, a difference of (3, 4) has
                // length 5, which cancels only when slop is below 5.
                float slop = ((Setting) InternalUtil.lookupSetting(this, SettingKeys.TOUCH_SLOP)).getValue();
                for (Sample s : samples) {
                    if (s.selected || Math.abs(PackedPoint.length(
                            PackedPoint.difference(s.timestamp, pendingTrack.timestamp)
                    )) > slop) {
                        resetRecognition(true);
                        return;
                    }
                }
                // No sample was taken or moved too far, so the pending track is kept for the next
                // batch.
                return;
            }

            // Every sample is still active: the first one is consumed and recognition is emitted
            // at the pending position.
            samples.get(0).selected = true;
            if (enabled) {
                state = "recognized";
                emitRecognized(pendingTrack.timestamp, true);
                flushEvents();
            }
            // Cleared even when disabled, so the next batch starts a new cycle.
            pendingTrack = null;
        } else if (phase == Phase.Final) {
            // A different sample that someone else selected cancels the pending touch recognition.
            if (pendingTrack != null) {
                for (Sample s : samples) {
                    if (s.selected && s != pendingTrack) {
                        resetRecognition(true);
                        break;
                    }
                }
            }
            // "recognized" lasts only until the Final phase of the same event.
            if (ListUtil.isSame(state, "recognized")) {
                state = "idle";
            }
        }
    }

    @Override
    public final void processTouches(PointerEventState event, Phase phase, long timestamp) {
        // The base class handles the event before this recognizer's own logic.
        super.processTouches(event, phase, timestamp);
        if (phase == Phase.Main) {
            if (pendingStroke != null) {
                boolean allEligible = true;
                for (Candidate e : event.pointers) {
                    if (!CandidateFilter.isEligible(e)) {
                        allEligible = false;
                        break;
                    }
                }
                // Once any pointer is no longer eligible, cancel if it was taken or has expired
                if (!allEligible) {
                    // The deadline comes from the event time and is checked against each pointer
                    // for expiry.
                    long deadline = this.deadlineFor(timestamp);
                    for (Candidate e : event.pointers) {
                        if (e.isDone() || CandidateFilter.isExpired(e, timestamp, deadline)) {
                            resetRecognition(false);
                            return;
                        }
                    }
                    return;
                }
                // All pointers are still eligible: the first is activated and recognition is
                // emitted at the pending stroke's position.
                event.pointers.get(0).activate();
                if (enabled) {
                    state = "recognized";
                    emitRecognized(pendingStroke.timestamp, false);
                    flushEvents();
                }
                pendingStroke = null;
            } else if (PointerEventChecks.isDownEvent(event, true)) {
                Candidate c = event.pointers.get(0);
                c.activate();
                pendingStroke = c;
                if (enabled) {
                    state = "waiting";
                    notifyWaitingStroke(c);
                }
            }
        } else if (phase == Phase.Final) {
            // Another pointer that is already done cancels the pending stroke.
            if (pendingStroke != null) {
                for (Candidate e : event.pointers) {
                    if (e.isDone() && e != pendingStroke) {
                        resetRecognition(false);
                        break;
                    }
                }
            }
            if (ListUtil.isSame(state, "recognized")) {
                state = "idle";
            }
        }
    }

    /**
     * Clears only the pending input of the given source; the other source's pending input
     * survives.
     */
    public final void resetRecognition(boolean isTouchSource) {
        if (isTouchSource) {
            pendingTrack = null;
        } else {
            pendingStroke = null;
        }
        notifyReset(isTouchSource);
        state = "idle";
    }

    @Override
    public final void onRelease() {
        // A pending event is emitted wrapped in a StoreHolder only when a sink exists. It is
        // cleared either way, and then only the stroke side is reset.
        if (sink != null && pendingEvent != null) {
            sink.emit(new StoreHolder(pendingEvent));
        }
        pendingEvent = null;
        resetRecognition(false);
    }

    @Override
    public final void onCancel() {
        // Cancel resets only the touch side, leaving any pending stroke in place.
        resetRecognition(true);
    }

    @Override
    public final boolean onKeyDown(KeyEvent event) {
        // Key presses are never consumed here.
        return false;
    }

    @Override
    public final void onKeyUp(KeyEvent event) {
        flushEvents();
    }
}
