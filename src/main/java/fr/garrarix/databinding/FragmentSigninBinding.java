/*
 * Declares the sign-in layout's views that have ids, the bindable SignInViewModel field, and
 * static factories that inflate or bind that layout. The subclass receives the views through the
 * constructor and implements setViewModel. Every factory goes through ViewDataBinding with the
 * fragment_signin layout, using either the default component or one that is passed in.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.signin.fragment.signin.SignInViewModel;

public abstract class FragmentSigninBinding extends ViewDataBinding {
  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView passwordForgotten;

  @NonNull
  public final Button signIn;

  @NonNull
  public final Button signUp;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final CheckBox showPassword;

  @Bindable
  protected SignInViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. Each view is stored
   * exactly as it is passed in.
   */
  protected FragmentSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, EditText email, ImageView logo, EditText password,
      TextView passwordForgotten, CheckBox showPassword, Button signIn, Button signUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.logo = logo;
    this.password = password;
    this.passwordForgotten = passwordForgotten;
    this.signIn = signIn;
    this.signUp = signUp;
    this.content = content;
    this.showPassword = showPassword;
  }

  /**
   * Implemented by the subclass, which also records the change so the views are refreshed.
   */
  public abstract void setViewModel(@Nullable SignInViewModel viewModel);

  @Nullable
  public SignInViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as the default through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentSigninBinding>inflateInternal(inflater, R.layout.fragment_signin, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return ViewDataBinding.<FragmentSigninBinding>inflateInternal(inflater, R.layout.fragment_signin, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigninBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds a view that is already inflated. The layout id tells the library which binding to
    // create, and the cast assumes the view holds fragment_signin.
    return (FragmentSigninBinding)bind(bindingComponent, view, R.layout.fragment_signin);
  }
}
