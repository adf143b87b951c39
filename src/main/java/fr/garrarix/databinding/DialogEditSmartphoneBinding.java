/*
 * Gives typed access to the desc text and the smartphoneName edit field of the
 * dialog_edit_smartphone layout. It also holds the UserSmartphoneViewModel the layout is bound to.
 * Callers create it through an inflate or bind overload, then hand it a model with setViewModel.
 * The subclass stores the model in mViewModel and posts a rebind that reads the model's text.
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
import fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel;

/**
 * Holds the views of the dialog_edit_smartphone layout that have ids, plus the
 * UserSmartphoneViewModel they show. Subclasses supply the binding logic.
 */
public abstract class DialogEditSmartphoneBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  /**
   * Declared as EditText, so the subclass's cast of the found view fails at construction if the
   * layout puts another type under this id.
   */
  @NonNull
  public final EditText smartphoneName;

  @Bindable
  protected UserSmartphoneViewModel mViewModel;

  /**
   * Only two views are exposed; the subclass keeps the root LinearLayout privately.
   */
  protected DialogEditSmartphoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, EditText smartphoneName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.smartphoneName = smartphoneName;
  }

  /**
   * The shown implementation stores the model, sets its dirty flag and posts a rebind. Passing
   * null empties the text on the next pass and stops observing the old model's LiveData.
   */
  public abstract void setViewModel(@Nullable UserSmartphoneViewModel viewModel);

  @Nullable
  public UserSmartphoneViewModel getViewModel() {
    // Returns null until setViewModel has been called with a model.
    return mViewModel;
  }

  @NonNull
  public static DialogEditSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. False only borrows root's layout parameters.
    return ViewDataBinding.<DialogEditSmartphoneBinding>inflateInternal(inflater, R.layout.dialog_edit_smartphone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached tree with no parent layout parameters.
    return ViewDataBinding.<DialogEditSmartphoneBinding>inflateInternal(inflater, R.layout.dialog_edit_smartphone, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_edit_smartphone layout.
   */
  public static DialogEditSmartphoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditSmartphoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because this layout's id is the one passed to the base bind.
    return (DialogEditSmartphoneBinding)bind(component, view, R.layout.dialog_edit_smartphone);
  }
}
