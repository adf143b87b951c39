/*
 * Lets a checkbox switch password fields between masked and visible text. Checking it gives each
 * field the visible-password input type, and unchecking restores the masked password type.
 */
package fr.garrarix.util.view;

import android.graphics.Typeface;
import android.text.InputType;
import android.widget.CheckBox;
import android.widget.EditText;

public class ShowPasswordHelper {
    public ShowPasswordHelper(CheckBox checkBox, EditText... editTexts) {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                for (EditText editText : editTexts)
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                for (EditText editText : editTexts)
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }

            // Password input types give a monospace font, so every field is set back to the
            // default typeface after either change.
            for (EditText editText : editTexts)
                editText.setTypeface(Typeface.DEFAULT);
        });
    }
}
