/*
 * Abstract binding for the sign-up layout. It holds one final reference per view with an id, plus
 * the bindable SignUpViewModel. The static inflate overloads build the layout resource into a
 * binding through ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view
 * that was already inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). Subclasses supply setViewModel, which is the only way a
 * model reaches the views.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.activity.signin.fragment.signup.SignUpViewModel;

public abstract class FragmentSignupBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EditText email;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText nickname;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText passwordConfirm;

  @NonNull
  public final CheckBox showPassword;

  @NonNull
  public final Button signUp;

  @Bindable
  protected SignUpViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored in the
   * field of the same name, so callers must pass the views in exactly this order.
   */
  protected FragmentSignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, LinearLayout content, EditText email, ImageView logo, EditText nickname,
      EditText password, EditText passwordConfirm, CheckBox showPassword, Button signUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.content = content;
    this.email = email;
    this.logo = logo;
    this.nickname = nickname;
    this.password = password;
    this.passwordConfirm = passwordConfirm;
    this.showPassword = showPassword;
    this.signUp = signUp;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable SignUpViewModel viewModel);

  @Nullable
  public SignUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, fr.garrarix.R.layout.fragment_signup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<FragmentSignupBinding>inflateInternal(inflater, fr.garrarix.R.layout.fragment_signup, null, false, component);
  }

  @NonNull
  public static FragmentSignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSignupBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the fragment_signup layout id, and the cast assumes
    // the view was inflated from that layout.
    return (FragmentSignupBinding)bind(component, view, fr.garrarix.R.layout.fragment_signup);
  }
}
