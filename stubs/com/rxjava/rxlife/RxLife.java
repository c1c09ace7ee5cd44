/*
 * Stand-in for RxLife (see ObservableLife): ties a request to the owner whose end drops its result.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    final LifecycleOwner owner;

    private RxLife(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static RxLife of(LifecycleOwner owner) {
        return new RxLife(owner);
    }
}
