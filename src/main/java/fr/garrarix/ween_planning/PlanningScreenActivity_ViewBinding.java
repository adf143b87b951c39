/*
 * Binds the activity's schedule view and add button by id, searching the window's decor view when
 * no root is given. If a view is missing from the layout or has another type, the lookup fails at
 * bind time. unbind nulls both fields and forgets the activity, and a second call throws
 * IllegalStateException.
 */
package fr.garrarix.ween_planning;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import fr.garrarix.R;
import fr.garrarix.util.view.semainier.SemainierView;

public class PlanningScreenActivity_ViewBinding implements Unbinder {
  private PlanningScreenActivity target;

  @UiThread
  public PlanningScreenActivity_ViewBinding(PlanningScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanningScreenActivity_ViewBinding(PlanningScreenActivity target, View source) {
    this.target = target;

    target.mSemainierView = Utils.findRequiredViewAsType(source, R.id.planning_week_schedule, "field 'mSemainierView'", SemainierView.class);
    target.mAddSlotButton = Utils.findRequiredViewAsType(source, R.id.planning_add_button, "field 'mAddSlotButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanningScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.mSemainierView = null;
    target.mAddSlotButton = null;
  }
}
