package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;
import fr.garrarix.base.viewmodel.TimestampViewModel;

/**
 * Base type for item_timestamp_selector: previous and next buttons around the day, week and month
 * choices, with a TimestampViewModel variable.
 */
public abstract class ItemTimestampSelectorBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton day;

  @NonNull
  public final RadioButton month;

  @NonNull
  public final Button next;

  @NonNull
  public final Button previous;

  @NonNull
  public final RadioButton week;

  /**
   * Null until setViewModel is called, so getViewModel may return null.
   */
  @Bindable
  protected TimestampViewModel mViewModel;

  /**
   * The views arrive already cast; _localFieldCount is how many fields the subclass observes.
   */
  protected ItemTimestampSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioButton day, RadioButton month, Button next, Button previous,
      RadioButton week) {
    super(_bindingComponent, _root, _localFieldCount);
    this.day = day;
    this.month = month;
    this.next = next;
    this.previous = previous;
    this.week = week;
  }

  /**
   * Implementations store the model in mViewModel, which the click listeners read at click time.
   */
  public abstract void setViewModel(@Nullable TimestampViewModel viewModel);

  @Nullable
  public TimestampViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemTimestampSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimestampSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<ItemTimestampSelectorBinding>inflateInternal(inflater, R.layout.item_timestamp_selector, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimestampSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimestampSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach.
    return ViewDataBinding.<ItemTimestampSelectorBinding>inflateInternal(inflater, R.layout.item_timestamp_selector, null, false, component);
  }

  public static ItemTimestampSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimestampSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_timestamp_selector for this cast to hold.
    return (ItemTimestampSelectorBinding)bind(component, view, R.layout.item_timestamp_selector);
  }
}
