package unnamed;

// The rest of class TaskRunner from the first commit, out of the build (excluded in pom.xml): kind 2, an
// androidx.activity ComponentActivity lambda (it posts the activity's back-press callback task). Nothing in
// the build constructs kind 2; it names ActivityCallback, which has no file, and the left-out CallbackTask.

import android.util.LongSparseArray;

import com.torledex.app.MainActivity;
import com.torledex.app.game.GameSetup;
import com.torledex.app.game.SaveEntry;
import com.torledex.app.game.SessionStore;
import com.torledex.bridge.net.Frame;
import com.torledex.bridge.net.PaddleInput;
import com.torledex.bridge.net.Ping;
import com.torledex.bridge.net.Reject;
import com.torledex.model.game.PaddleCommand;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskRunner implements Runnable{

    @Override
    public final void run() {
        // Only kind 2 does anything; any other kind falls through the switch.
        switch(kind) {
            case 2: {
                // If first is not a MainActivity, this cast throws ClassCastException.
                BaseActivity activity = (MainActivity) first;
                ActivityCallback callback = (ActivityCallback) second;
                // The callback is not run here; it is posted to the activity's task queue with 0
                // as its last argument.
                activity.taskQueue.post(new CallbackTask(callback, activity, 0));
                break;
            }
        }
    }
}
