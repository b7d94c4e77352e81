package unnamed;

// The rest of class SessionTask from the first commit, out of the build (excluded in pom.xml): kind 2,
// which nothing in the build constructs. It names renamed classes that have no file.

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.torledex.bridge.record.EventRecord;
import com.torledex.bridge.record.InitialState;
import com.torledex.bridge.record.ListReader;
import com.torledex.bridge.record.Manifest;
import com.torledex.bridge.record.MarkerRecord;
import com.torledex.bridge.record.SessionMeta;
import com.torledex.bridge.replay.ValidationReport;
import com.torledex.model.input.InputEnvelope;
import com.torledex.model.schema.SnapshotEnvelope;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class SessionTask extends Continuation2 implements Function2 {

    public final Continuation create(Continuation continuation, Object obj) {
        switch (i) {
            default:
                // Kind 2 keeps the launch guard in store and the scope in owner, the reverse of
                // kinds 0 and 1, which keep the controller in owner.
                SessionTask sessionTask = new SessionTask((LaunchGuard) obj2, continuation);
                sessionTask.owner = obj;
                return sessionTask;
        }
    }

    public final Object invokeSuspend(Object obj) {
            switch (i) {
                default:
                    MathUtil.throwOnFailure(obj);
                    TaskScope scope = (TaskScope) this.owner;
                    LaunchGuard guard = (LaunchGuard) obj2;
                    // The previous job is taken out first and handed to the new task, which can
                    // then wait for it or cancel it.
                    JobHandle previous = (JobHandle) guard.current.getAndSet(null);
                    AtomicReference atomicReference = guard.current;
                    LaunchedJob job = ColorUtil2.launch(scope, null, new SuspendTask(previous, guard, null, 12), 3);
                    boolean stored = false;
                    // Store the new job unless another one is already held; retry when the slot was cleared meanwhile.
                    while (true) {
                        if (atomicReference.compareAndSet(null, job)) {
                            stored = true;
                        } else if (atomicReference.get() == null) {
                            continue;
                        }
                        return Boolean.valueOf(stored);
                    }
            }
    }

    public SessionTask(LaunchGuard launchGuard, Continuation continuation) {
        super(2, continuation);
        this.kind = 2;
        this.store = launchGuard;
    }
}
