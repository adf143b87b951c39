/*
 * MutableLiveData that accepts null; getSafeValue throws when it holds none, and reset clears it
 * to null.
 */
package fr.garrarix.base.viewmodel;

import static java.util.Objects.requireNonNull;

import androidx.lifecycle.MutableLiveData;

public class UnsafeLiveData<T> extends MutableLiveData<T> {
    public T getSafeValue() {
        return requireNonNull(super.getValue(), "this LiveData doesn't accept null value");
    }

    public void reset() {
        super.setValue(null);
    }
}
