package controllers;

import trackers.ConstraintTracker;

/** Stand-in for WorkManager's constraint controller: the tracker it listens to. */
public class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }
}
