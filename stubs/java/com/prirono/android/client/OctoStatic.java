// Stand-in for the streaming SDK's static entry point: creates systems and shuts them all down.
package com.prirono.android.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import prirono.osa2.android.PrironoSystem;
import prirono.osa2.listeners.ProblemListener;

public class OctoStatic {
    private static final List<PrironoSystem> systems = new ArrayList<>();

    public static synchronized PrironoSystem create(Context context, ProblemListener problemListener, Object options) {
        PrironoSystem system = new PrironoSystem();
        systems.add(system);
        return system;
    }

    /** Closes every system made so far, with their stream players, then runs done. */
    public static void terminate(Runnable done) {
        synchronized (OctoStatic.class) {
            for (PrironoSystem system : systems) {
                system.close();
            }
            systems.clear();
        }
        done.run();
    }
}
