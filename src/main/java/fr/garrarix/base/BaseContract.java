/*
 * Declares the view-side contract for showing an error raised by a failed operation.
 */
package fr.garrarix.base;

public interface BaseContract {
    interface View {
        void showError(Throwable throwable);
    }
}
