/*
 * Keeps a button enabled only while every given EditText holds at least one character. The
 * constructor runs the check once, so the button starts in the right state, then attaches a
 * TextWatcher to each field that reruns the check on every text change.
 */
package fr.garrarix.util.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

public class ButtonEnabler {
    private final Button mButton;
    private final EditText[] mMandatoryEditTexts;

    public ButtonEnabler(Button button, EditText... mandatoryEditTexts) {
        mButton = button;
        mMandatoryEditTexts = mandatoryEditTexts;

        // Initial check
        checkEditTexts();

        // Set text change listener
        for (EditText editText : mandatoryEditTexts) {
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    checkEditTexts();
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }
    }

    private void checkEditTexts() {
        for (EditText editText : mMandatoryEditTexts) {
            // One empty field is enough to disable the button and end the scan; with no fields
            // passed, the loop is skipped and the button is enabled.
            if (editText.getText().length() == 0) {
                mButton.setEnabled(false);
                return;
            }
        }

        mButton.setEnabled(true);
    }
}
