/*
 * LiveData that rejects null through setValue and getValue, while reset still clears it to null;
 * observe drops nulls, so observers never receive the cleared state.
 */
package fr.garrarix.base.viewmodel;

import static java.util.Objects.requireNonNull;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SafeLiveData<T> extends MutableLiveData<T> {

    public SafeLiveData(){
        super();
    }
    public SafeLiveData(T value){
        super(value);
    }
    @NonNull
    @Override
    public T getValue() {
        // Throws if nothing has been set yet or after reset, so update on an empty instance throws
        // too.
        return requireNonNull(super.getValue(), "This LiveData wrapper doesn't accept null value");
    }

    @Override
    public void setValue(T value) {
        super.setValue(requireNonNull(value, "This LiveData wrapper doesn't accept null values"));
    }

    public void update(){
        // Posts the current value again so that observers run after the held object was changed in
        // place.
        super.setValue(getValue());
    }

    public void reset() {
        super.setValue(null);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (value != null)
                observer.onChanged(value);
        });
    }
}
