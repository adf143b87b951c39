/*
 * Runtime-retained type annotation naming an activity's parent class, plus flags for an empty
 * title, skipping the shared menu, or hiding the action bar.
 */
package fr.garrarix.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ParentActivity {
    Class value();

    boolean hasEmptyTitle() default false;

    boolean hasCustomMenu() default false;

    boolean hasNoActionBar() default false;
}
