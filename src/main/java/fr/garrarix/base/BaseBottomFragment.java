/*
 * A bottom sheet fragment that inflates a shared container layout and places a content fragment
 * from its subclass inside it. onCreateDialog attaches the same show listener as BaseBottomDialog,
 * so the sheet opens expanded and width-limited. onViewCreated then passes this fragment's
 * arguments on to the content fragment and commits it into the container through the child
 * fragment manager.
 */
package fr.garrarix.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import fr.garrarix.R;

public abstract class BaseBottomFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom, parent, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(
                d -> BaseBottomDialog.setup(requireContext(), (BottomSheetDialog) d)
        );
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getContentFragment is called again each time the view is created.
        BaseFragment<?> fragment = getContentFragment();
        fragment.setArguments(getArguments());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.bottom_container, fragment);
        transaction.commit();
    }

    @Override
    public int getTheme() {
        return R.style.AppTheme_BottomSheetFragment;
    }

    protected abstract BaseFragment<?> getContentFragment();
}
