/*
 * ItemAppbarBinding gives the item_appbar layout a typed handle, holding its toolbar and the
 * divider view beneath it. Screens that include this layout, such as the fragment bindings above,
 * receive an instance of it as their appbar field. Static inflate and bind factories either take a
 * component or fill in DataBindingUtil.getDefaultComponent(), and all of them resolve
 * R.layout.item_appbar.
 */
package fr.garrarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fr.garrarix.R;

public abstract class ItemAppbarBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivider;

  /**
   * The subclass passes 0 for _localFieldCount, since this layout observes nothing.
   */
  protected ItemAppbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, View toolbarDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarDivider = toolbarDivider;
  }

  @NonNull
  public static ItemAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This is the overload that does the work; the three-argument inflate delegates here with the
    // default component.
    return ViewDataBinding.<ItemAppbarBinding>inflateInternal(inflater, R.layout.item_appbar, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned toolbar layout is detached and its root layout params
    // are ignored.
    return ViewDataBinding.<ItemAppbarBinding>inflateInternal(inflater, R.layout.item_appbar, null, false, component);
  }

  public static ItemAppbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_appbar, looked up through that layout id.
    return (ItemAppbarBinding)bind(component, view, R.layout.item_appbar);
  }
}
