/*
 * Abstract binding for the smartphones layout. It holds final references to the current-phone
 * block, the invite button and the smartphones RecyclerView, plus two bindable variables: an admin
 * flag and a SmartphonesViewModel. Static inflate overloads create it from the layout resource.
 * The bind overloads attach it to an already inflated view. Both default the component to
 * DataBindingUtil.getDefaultComponent(). Subclasses implement both setters.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fr.garrarix.activity.main.fragment.smartphones.SmartphonesViewModel;

public abstract class FragmentSmartphonesBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout currentSmartphone;

  @NonNull
  public final TextView currentSmartphoneLevel;

  @NonNull
  public final TextView currentSmartphoneName;

  /**
   * Declared only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View currentSmartphoneTimestamp;

  @NonNull
  public final TextView currentSmartphoneTitle;

  @NonNull
  public final Button invite;

  @NonNull
  public final RecyclerView smartphones;

  /**
   * A primitive, so it reads false until setIsAdmin stores a value.
   */
  @Bindable
  protected boolean mIsAdmin;

  @Bindable
  protected SmartphonesViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored in the
   * field of the same name, so the argument order matters.
   */
  protected FragmentSmartphonesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout currentSmartphone, TextView currentSmartphoneLevel,
      TextView currentSmartphoneName, View currentSmartphoneTimestamp,
      TextView currentSmartphoneTitle, Button invite, RecyclerView smartphones) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentSmartphone = currentSmartphone;
    this.currentSmartphoneLevel = currentSmartphoneLevel;
    this.currentSmartphoneName = currentSmartphoneName;
    this.currentSmartphoneTimestamp = currentSmartphoneTimestamp;
    this.currentSmartphoneTitle = currentSmartphoneTitle;
    this.invite = invite;
    this.smartphones = smartphones;
  }

  /**
   * Implementations store the flag and request a rebind, so that views depending on it are
   * refreshed.
   */
  public abstract void setIsAdmin(boolean isAdmin);

  public abstract void setViewModel(@Nullable SmartphonesViewModel viewModel);

  public boolean getIsAdmin() {
    return mIsAdmin;
  }

  @Nullable
  public SmartphonesViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSmartphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentSmartphonesBinding>inflateInternal(inflater, fr.garrarix.R.layout.fragment_smartphones, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmartphonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned view to a
    // hierarchy.
    return ViewDataBinding.<FragmentSmartphonesBinding>inflateInternal(inflater, fr.garrarix.R.layout.fragment_smartphones, null, false, component);
  }

  @NonNull
  public static FragmentSmartphonesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmartphonesBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the fragment_smartphones layout id; the cast assumes
    // the view came from that layout.
    return (FragmentSmartphonesBinding)bind(component, view, fr.garrarix.R.layout.fragment_smartphones);
  }
}
