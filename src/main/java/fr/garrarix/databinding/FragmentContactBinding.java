/*
 * Holds typed references to the contact layout's views and its ContactViewModel variable, and
 * offers static entry points that either inflate R.layout.fragment_contact or attach to a view
 * already built from it. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to its deprecated twin. That twin calls ViewDataBinding's
 * inflateInternal or bind with this layout id. The concrete subclass supplies setViewModel and
 * locates the views, and getViewModel returns whatever was last stored.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.contact.ContactViewModel;

public abstract class FragmentContactBinding extends ViewDataBinding {
  /**
   * The included app bar is kept as its own child binding rather than as a plain view.
   */
  @NonNull
  public final ItemAppbarBinding appbar;

  @NonNull
  public final CheckBox includeLogs;

  @Bindable
  protected ContactViewModel mViewModel;

  protected FragmentContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAppbarBinding appbar, CheckBox includeLogs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.includeLogs = includeLogs;
  }

  public abstract void setViewModel(@Nullable ContactViewModel viewModel);

  @Nullable
  public ContactViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentContactBinding>inflateInternal(inflater, R.layout.fragment_contact, null, false, component);
  }

  @NonNull
  public static FragmentContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContactBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentContactBinding)bind(component, view, R.layout.fragment_contact);
  }
}
