/*
 * Data-binding adapters that give Slider a two-way app:value attribute. The bound value goes in
 * through setValue and is read back through getValue. Each Slider value change notifies the
 * binding's InverseBindingListener.
 */
package fr.garrarix.util.view;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

public class SliderBindingAdapter {
    @BindingAdapter("app:value")
    public static void setValue(Slider slider, float newValue) {
        slider.setValue(newValue);
    }

    @InverseBindingAdapter(attribute = "app:value")
    public static float getValue(Slider slider) {
        return slider.getValue();
    }

    @BindingAdapter(value = "app:valueAttrChanged")
    public static void setListener(Slider slider, final InverseBindingListener newTextAttrChanged) {
        // Replaces any listener set earlier on the slider.
        slider.setValueChangeListener((s, value) -> newTextAttrChanged.onChange());
    }
}
