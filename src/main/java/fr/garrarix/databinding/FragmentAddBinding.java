package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

/**
 * Base type for fragment_add: the included app bar and the install and join buttons. It declares
 * no variable; the fragment wires the buttons itself.
 */
public abstract class FragmentAddBinding extends ViewDataBinding {
  @NonNull
  public final ItemAppbarBinding appbar;

  @NonNull
  public final Button install;

  @NonNull
  public final Button join;

  /**
   * _localFieldCount is the number of observed fields; the views come in already cast.
   */
  protected FragmentAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAppbarBinding appbar, Button install, Button join) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.install = install;
    this.join = join;
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBinding>inflateInternal(inflater, R.layout.fragment_add, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddBinding>inflateInternal(inflater, R.layout.fragment_add, null, false, component);
  }

  @NonNull
  public static FragmentAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_add layout.
    return (FragmentAddBinding)bind(component, view, R.layout.fragment_add);
  }
}
