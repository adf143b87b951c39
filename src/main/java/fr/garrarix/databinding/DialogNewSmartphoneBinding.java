/*
 * Holds typed references to the views of the dialog_new_smartphone layout and the SignInViewModel
 * bound to it, on top of the ViewDataBinding machinery. Every inflate and bind factory ends in
 * ViewDataBinding's inflateInternal or bind with that one layout id, so callers receive the
 * concrete binding the data binding runtime creates for that layout. A subclass supplies
 * setViewModel, which stores mViewModel and schedules a rebind, while getViewModel only reads that
 * field.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.signin.fragment.signin.SignInViewModel;

public abstract class DialogNewSmartphoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final EditText smartphoneName;

  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots it may register listeners in;
   * desc and smartphoneName are views already found in the inflated layout.
   */
  protected DialogNewSmartphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, EditText smartphoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.smartphoneName = smartphoneName;
  }

  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogNewSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so this and the four-argument form inflate
    // the same layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the inflated view and is
    // not its parent.
    return ViewDataBinding.<DialogNewSmartphoneBinding>inflateInternal(inflater, R.layout.dialog_new_smartphone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogNewSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogNewSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root view, which suits content handed
    // to a dialog.
    return ViewDataBinding.<DialogNewSmartphoneBinding>inflateInternal(inflater, R.layout.dialog_new_smartphone, null, false, component);
  }

  public static DialogNewSmartphoneBinding bind(@NonNull View view) {
    // For a view already inflated from dialog_new_smartphone; the cast assumes the view's layout
    // matches this binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewSmartphoneBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewSmartphoneBinding)bind(component, view, R.layout.dialog_new_smartphone);
  }
}
