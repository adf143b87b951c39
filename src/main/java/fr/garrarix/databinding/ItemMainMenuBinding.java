/*
 * ItemMainMenuBinding gives the item_main_menu layout a typed handle, holding its text views, a
 * divider and a RecyclerView of sites. It also holds a bindable MainViewModel slot that the
 * concrete binding fills through the abstract setViewModel, while getViewModel returns the stored
 * field. The inflate and bind factories either take a component or fill in
 * DataBindingUtil.getDefaultComponent(), and the deprecated overloads call ViewDataBinding with
 * R.layout.item_main_menu.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainViewModel;

public abstract class ItemMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final TextView add;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView contact;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerAccount;

  @NonNull
  public final TextView headerSmartphone;

  /**
   * A RecyclerView, so its rows depend on an adapter and layout manager set outside this binding.
   */
  @NonNull
  public final RecyclerView sites;

  @NonNull
  public final TextView userAccount;

  @NonNull
  public final TextView userSmartphone;

  /**
   * Null until a model is set through setViewModel.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views are stored unchanged; the concrete binding casts each one from its mapped slot
   * before calling this constructor.
   */
  protected ItemMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView add, TextView appVersion, TextView contact, View divider, TextView headerAccount,
      TextView headerSmartphone, RecyclerView sites, TextView userAccount, TextView userSmartphone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.add = add;
    this.appVersion = appVersion;
    this.contact = contact;
    this.divider = divider;
    this.headerAccount = headerAccount;
    this.headerSmartphone = headerSmartphone;
    this.sites = sites;
    this.userAccount = userAccount;
    this.userSmartphone = userSmartphone;
  }

  /**
   * The concrete binding implements this and decides whether storing the model triggers a rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Returns the last stored model, or null if none has been set.
    return mViewModel;
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated menu is added to root, and a non-null root supplies its
    // layout params.
    return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, R.layout.item_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached until the caller adds it to a view.
    return ViewDataBinding.<ItemMainMenuBinding>inflateInternal(inflater, R.layout.item_main_menu, null, false, component);
  }

  public static ItemMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_main_menu, looked up through that layout id.
    return (ItemMainMenuBinding)bind(component, view, R.layout.item_main_menu);
  }
}
