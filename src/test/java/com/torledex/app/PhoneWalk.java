package com.torledex.app;

import com.google.ar.core.StandInDevice;

/** Walks the stand-in phone along z at 0.5 m/s; the caller's frame runs every 16 ms of it. */
final class PhoneWalk {
    interface Frame {
        void run() throws Exception;
    }

    private final Frame frame;
    float z;

    PhoneWalk(Frame frame) {
        this.frame = frame;
    }

    /** Walks to z (metres), then holds the phone still for holdMs. */
    void to(float target, long holdMs) throws Exception {
        while (Math.abs(target - z) > 1e-4f) {
            // Each step moves at most 8 mm, which at one frame per 16 ms is 0.5 m/s, and the last
            // step lands exactly on target.
            z += Math.max(-0.008f, Math.min(0.008f, target - z));
            StandInDevice.moveTo(0f, 0f, z);
            frame.run();
        }
        for (long t = 0; t < holdMs; t += 16) {
            frame.run();
        }
    }
}
