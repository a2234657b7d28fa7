/*
 * Supplies BaseActivity's lazy back dispatcher: each invoke call returns a new, empty
 * BackDispatcher.
 */
package androidx.activity;

import e.BaseActivity;

import function.Initializer;

/**
 * Builds a BaseActivity's back dispatcher.
 */
public final class BackDispatcherInitializer implements Initializer {

    @Override
    public final Object invoke() {
        return new BaseActivity.BackDispatcher();
    }
}
