/*
 * Support contact form whose layout is bound directly to a ContactViewModel, which holds the
 * message and include-logs fields and sends them through its model. Injection must run in onAttach
 * before the view model is fetched, and the view model must exist before createBinding hands it to
 * the layout. On success an OK dialog is shown and confirming it navigates back. Loading and error
 * display go through the base observe with a sending label.
 */
package fr.garrarix.activity.main.fragment.contact;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentContactBinding;

import javax.inject.Inject;

/**
 * Contact fragment : send a message to support
 */
public class ContactFragment extends BaseFragment<FragmentContactBinding> {

    @Inject ViewModelProvider.Factory mFactory;
    private ContactViewModel mViewModel;

    public ContactFragment() {
        setToolbarBackButton(true);
    }

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This fills mFactory, which the ViewModelProvider on the next line needs, so the order of
        // these two calls matters.
        getApplication().getComponent().inject(this);
        mViewModel = new ViewModelProvider(this, mFactory).get(ContactViewModel.class);
    }

    @Override
    protected FragmentContactBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentContactBinding binding = FragmentContactBinding.inflate(inflater, container, false);
        binding.setViewModel(mViewModel);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.contact_title);
        // Observers are tied to the view lifecycle, so a re-created view does not leave older
        // observers attached.
        mViewModel.getSuccess().observe(getViewLifecycleOwner(), ok -> showSuccess());
        observe(mViewModel, R.string.common_sending);
    }

    private void showSuccess() {
        BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.OK)
            .setMessage(R.string.contact_success)
            .setPositiveListener(this::navigateBack)
            .show();
    }
}
