package me.jessyan.autosize.internal;

/** Stand-in for AndroidAutoSize's CancelAdapt (not served here): marks an activity that keeps its own sizes. */
public interface CancelAdapt {
}
