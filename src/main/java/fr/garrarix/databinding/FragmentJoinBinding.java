/*
 * Holds the join screen's content layout, join button and token edit text together with a
 * JoinViewModel variable. Static helpers inflate R.layout.fragment_join or bind to a view already
 * built from it. Overloads without a component use DataBindingUtil's default component and
 * delegate to the deprecated ones that take it. A subclass supplies setViewModel, and getViewModel
 * returns whatever was last stored, which is null before any set.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.join.JoinViewModel;

public abstract class FragmentJoinBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final Button joinButton;

  @NonNull
  public final EditText tokenText;

  @Bindable
  protected JoinViewModel mViewModel;

  /**
   * Stores the views located by the subclass; _localFieldCount is passed on to size the base
   * class's observer slots.
   */
  protected FragmentJoinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, Button joinButton, EditText tokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.joinButton = joinButton;
    this.tokenText = tokenText;
  }

  public abstract void setViewModel(@Nullable JoinViewModel viewModel);

  @Nullable
  public JoinViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentJoinBinding>inflateInternal(inflater, R.layout.fragment_join, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, and returns the binding for the detached root.
    return ViewDataBinding.<FragmentJoinBinding>inflateInternal(inflater, R.layout.fragment_join, null, false, component);
  }

  @NonNull
  public static FragmentJoinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJoinBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever the base bind returns for fragment_join to this type.
    return (FragmentJoinBinding)bind(component, view, R.layout.fragment_join);
  }
}
