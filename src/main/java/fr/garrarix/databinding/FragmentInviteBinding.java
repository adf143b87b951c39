/*
 * Gives typed access to the invite screen's views and its InviteViewModel variable. The views are
 * a code text view, a shimmer layout, the content area, the generate button, and a radio group
 * with guest, user and admin buttons. Static inflate and bind methods target
 * R.layout.fragment_invite. Those without a component argument use DataBindingUtil's default
 * component and forward to the deprecated component-taking versions. The subclass implements
 * setViewModel, and getViewModel returns the stored value, which may be null.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.invite.InviteViewModel;

public abstract class FragmentInviteBinding extends ViewDataBinding {
  @NonNull
  public final TextView code;

  /**
   * A ShimmerFrameLayout from the Facebook Shimmer library, held only as a view reference.
   */
  @NonNull
  public final ShimmerFrameLayout codeShimmer;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button generateButton;

  @NonNull
  public final RadioButton levelAdmin;

  @NonNull
  public final RadioGroup levelGroup;

  @NonNull
  public final RadioButton levelGuest;

  @NonNull
  public final RadioButton levelUser;

  @Bindable
  protected InviteViewModel mViewModel;

  /**
   * Stores the views the subclass has already located; _localFieldCount is passed on to size the
   * base class's observer slots.
   */
  protected FragmentInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView code, ShimmerFrameLayout codeShimmer, LinearLayout content, Button generateButton,
      RadioButton levelAdmin, RadioGroup levelGroup, RadioButton levelGuest,
      RadioButton levelUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.codeShimmer = codeShimmer;
    this.content = content;
    this.generateButton = generateButton;
    this.levelAdmin = levelAdmin;
    this.levelGroup = levelGroup;
    this.levelGuest = levelGuest;
    this.levelUser = levelUser;
  }

  public abstract void setViewModel(@Nullable InviteViewModel viewModel);

  @Nullable
  public InviteViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment mean the root comes back unattached.
    return ViewDataBinding.<FragmentInviteBinding>inflateInternal(inflater, R.layout.fragment_invite, null, false, component);
  }

  @NonNull
  public static FragmentInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id and narrows the result to this type.
    return (FragmentInviteBinding)bind(component, view, R.layout.fragment_invite);
  }
}
