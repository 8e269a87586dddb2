/*
 * Base for a pipeline stage where subclasses supply a handler per request and the state object.
 * The start, stop and event hooks do nothing unless overridden. Both isSupported, which ignores
 * its argument, and isPending hold only for PendingStage instances.
 */
package pipeline;

import java.util.ArrayList;

import handlers.StageHandler;

import signals.StartSignal;

import stages.PendingStage;
import stages.StageEvent;
import stages.StageRequest;

import state.ChainState;
import state.StateData;
import state.StateItem;

public abstract class Chain {
    public abstract StageHandler createHandler(StageRequest request);

    public abstract ChainState getState();

    public void onEvent(StageEvent event) {
    }

    public void onStart(StartSignal signal) {
    }

    public void onStop() {
    }

    public boolean isSupported(ChainState chainState) {
        return this instanceof PendingStage;
    }

    public boolean isPending() {
        return this instanceof PendingStage;
    }

    public void addItem(StateItem item) {
        StateData stateData = getState();
        // The item list starts null and is created on the first add.
        if (stateData.items == null) {
            stateData.items = new ArrayList();
        }
        stateData.items.add(item);
    }
}
