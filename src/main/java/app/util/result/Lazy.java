/*
 * Computes a value once from its initializer on the first getValue call and caches it. The
 * volatile field starts as the Unset marker. A reader that sees any other value returns it without
 * locking. Otherwise it rechecks under the lock, runs the initializer, stores the result and drops
 * the initializer.
 */
package app.util.result;

import androidx.activity.BackDispatcherInitializer;

import function.Initializer;

import marker.Unset;

import util.Preconditions;

import java.io.Serializable;

public final class Lazy implements Serializable {
    public Initializer initializer;
    public volatile Object value;
    public final Object lock;

    public Lazy(BackDispatcherInitializer initializer) {
        this.initializer = initializer;
        this.value = Unset.INSTANCE;
        // The lock is the instance itself, so outside code synchronizing on this Lazy also blocks
        // initialization.
        this.lock = this;
    }

    public final Object getValue() {
        Object obj = this.value;
        Unset unset = Unset.INSTANCE;
        if (obj != unset) {
            return obj;
        }
        synchronized (this.lock) {
            // The second read under the lock stops two threads that both saw Unset from running
            // the initializer twice.
            obj = this.value;
            if (obj == unset) {
                Initializer initializer = this.initializer;
                Preconditions.checkNotNull(initializer);
                obj = initializer.invoke();
                this.value = obj;
                // Nulling the initializer after the value is stored releases whatever it
                // references.
                this.initializer = null;
            }
        }
        return obj;
    }

    public final String toString() {
        // Calling toString does not force initialization; before that happens it returns a fixed
        // message.
        return this.value != Unset.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
