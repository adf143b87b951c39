/*
 * Three static methods, one each for Observable, Single and Completable, return the same
 * io-then-main scheduler pair for use with compose(). A chain written as
 * source.compose(RxCompose.mySchedulers()) then needs no scheduler calls of its own.
 */
package fr.garrarix.util.common;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Transformers that run the work on the io scheduler and deliver the result on the main thread.
 */
public final class RxCompose {

    /**
     * Private, so the class is used only through its static methods.
     */
    private RxCompose() {
    }

    public static <T> Observable.Transformer<T, T> mySchedulers() {
        // subscribeOn picks where subscription and upstream work run, wherever it sits in the
        // chain; observeOn then moves each item, error and completion to the main looper.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> Single.Transformer<T, T> mySingleSchedulers() {
        return single -> single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Completable.Transformer myCompletableSchedulers() {
        return completable -> completable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
