/*
 * Abstract binding for the user account layout. It holds final references to that layout's views,
 * including the nested ItemAppbarBinding for the app bar, and a bindable UserAccountViewModel.
 * Static inflate overloads build it from the layout resource. The bind overloads attach it to an
 * existing view. Both default the component to DataBindingUtil.getDefaultComponent(). Subclasses
 * implement setViewModel.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel;

public abstract class FragmentUserAccountBinding extends ViewDataBinding {
  /**
   * Typed as a binding rather than a view, so the app bar's own views are reached through this
   * object.
   */
  @NonNull
  public final ItemAppbarBinding appbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button emailButton;

  @NonNull
  public final ImageView header;

  @NonNull
  public final CheckBox newsletter;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final Button passwordButton;

  @NonNull
  public final Button signoutButton;

  /**
   * Protected so a subclass can assign it in setViewModel; getViewModel returns it, possibly null.
   */
  @Bindable
  protected UserAccountViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each argument is stored in the field
   * of the same name, so callers must keep this order.
   */
  protected FragmentUserAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemAppbarBinding appbar, LinearLayout content, TextView email, Button emailButton,
      ImageView header, CheckBox newsletter, TextView nickname, Button passwordButton,
      Button signoutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.content = content;
    this.email = email;
    this.emailButton = emailButton;
    this.header = header;
    this.newsletter = newsletter;
    this.nickname = nickname;
    this.passwordButton = passwordButton;
    this.signoutButton = signoutButton;
  }

  public abstract void setViewModel(@Nullable UserAccountViewModel viewModel);

  @Nullable
  public UserAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentUserAccountBinding>inflateInternal(inflater, fr.garrarix.R.layout.fragment_user_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds the returned view itself.
    return ViewDataBinding.<FragmentUserAccountBinding>inflateInternal(inflater, fr.garrarix.R.layout.fragment_user_account, null, false, component);
  }

  @NonNull
  public static FragmentUserAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the fragment_user_account layout id; the cast assumes
    // the view was inflated from that layout.
    return (FragmentUserAccountBinding)bind(component, view, fr.garrarix.R.layout.fragment_user_account);
  }
}
