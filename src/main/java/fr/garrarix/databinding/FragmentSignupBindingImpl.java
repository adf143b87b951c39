/*
 * Concrete sign-up binding that keeps the four text fields and the view model in two-way sync and
 * routes the sign-up button to the model. The constructor maps the layout's views into a ten-slot
 * array, stores them, and calls invalidateAll, which sets flag 0x20 and schedules executeBindings.
 * Changes arrive by three paths. setViewModel sets 0x10. Each observed SafeLiveData sets its own
 * bit, 0x1 to 0x8, through onFieldChange. Each edit by the user runs an InverseBindingListener
 * that writes the text back into the matching SafeLiveData. executeBindings takes and clears
 * mDirtyFlags under the lock, re-reads only the dirty fields, re-registers their observers and
 * pushes the values into the EditTexts.
 */
package fr.garrarix.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

public class FragmentSignupBindingImpl extends FragmentSignupBinding implements fr.garrarix.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have an id but no expression get fixed slots 6 to 9; the root and the bound views
    // are found by mapBindings through their layout tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(fr.garrarix.R.id.logo, 6);
    sViewsWithIds.put(fr.garrarix.R.id.content, 7);
    sViewsWithIds.put(fr.garrarix.R.id.show_password, 8);
    sViewsWithIds.put(fr.garrarix.R.id.cancel, 9);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  // variables
  @Nullable
  private final android.view.View.OnClickListener mCallback21;

  public FragmentSignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the length of the bindings array. Slot 0 is the ScrollView root, slots 1 to 5 are
    // nickname, email, password, passwordConfirm and signUp, and slots 6 to 9 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentSignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields, one per SafeLiveData the layout reads: email,
    // password, passwordConfirm and nickname, as local ids 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.Button) bindings[9]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.EditText) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.EditText) bindings[1]
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.CheckBox) bindings[8]
        , (android.widget.Button) bindings[5]
        );
    // The bound views carried tags only so mapBindings could locate them; once stored, the tags
    // are cleared.
    this.email.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.nickname.setTag(null);
    this.password.setTag(null);
    this.passwordConfirm.setTag(null);
    this.signUp.setTag(null);
    // Ties this binding to its root view so it can be looked up from that view later.
    setRootTag(root);
    // listeners
    mCallback21 = new fr.garrarix.generated.callback.OnClickListener(this, 1);
    // Must come last, because the first executeBindings uses the views and mCallback21 assigned
    // above.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. 0x20 is the first-bind flag, and it is part of every mask in
        // executeBindings (0x3f, 0x31, 0x32, 0x34, 0x38). Setting it alone therefore re-reads all
        // four fields and also reinstalls the watchers and the click listener.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // mDirtyFlags starts as all ones, so a binding counts as pending even before invalidateAll
        // has run.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the id this binding uses for viewModel; any other id leaves the state untouched and
    // returns false.
    if (2 == variableId) {
      setViewModel((fr.garrarix.activity.signin.fragment.signup.SignUpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable fr.garrarix.activity.signin.fragment.signup.SignUpViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x10 belongs to all four per-field masks, so a new model, even null, makes the next pass
        // re-read and re-observe every field.
        mDirtyFlags |= 0x10L;
    }
    // Property id 2 is the same id that setVariable accepts for the view model.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration. A true
    // result marks the binding dirty, which leads ViewDataBinding to request a rebind.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelEmail((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
        case 1 :
            return onChangeViewModelPassword((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelPasswordConfirm((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
        case 3 :
            return onChangeViewModelNickname((fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelEmail(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelEmail, int fieldId) {
    // Only fieldId 0 sets the e-mail bit; any other id returns false and leaves the flags alone.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPassword(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelPassword, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPasswordConfirm(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelPasswordConfirm, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNickname(fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> ViewModelNickname, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and resetting in one locked step means a change flagged while this pass runs sets
    // bits for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    fr.garrarix.activity.signin.fragment.signup.SignUpViewModel viewModel = mViewModel;
    java.lang.String viewModelEmailGetValue = null;
    java.lang.String viewModelPasswordGetValue = null;
    java.lang.String viewModelNicknameGetValue = null;
    java.lang.String viewModelPasswordConfirmGetValue = null;
    fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelPassword = null;
    fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelPasswordConfirm = null;
    fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelEmail = null;
    fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelNickname = null;

    // 0x3f is all six flags, so the reads below are skipped when nothing is dirty.
    if ((dirtyFlags & 0x3fL) != 0) {


        // 0x31 = e-mail (0x1) | viewModel (0x10) | first bind (0x20). For example, after only the
        // password changes, dirtyFlags is 0x2, 0x2 & 0x31 is 0, and the e-mail is neither re-read
        // nor re-set.
        if ((dirtyFlags & 0x31L) != 0) {
                // read viewModel.email
                viewModelEmail = (viewModel != null) ? viewModel.getEmail() : null;

                // Moves the slot 0 observer onto the current LiveData, dropping the previous one;
                // passing null just unregisters.
                updateLiveDataRegistration(0, viewModelEmail);


                // With no model or no LiveData the value stays null and is handed to setText as
                // null.
                if (viewModelEmail != null) {
                    // read viewModel.email.value
                    viewModelEmailGetValue = viewModelEmail.getValue();
                }
        }
        // 0x32 = password (0x2) | viewModel | first bind.
        if ((dirtyFlags & 0x32L) != 0) {

                // read viewModel.password
                viewModelPassword = (viewModel != null) ? viewModel.getPassword() : null;

                updateLiveDataRegistration(1, viewModelPassword);


                if (viewModelPassword != null) {
                    // read viewModel.password.value
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
        }
        // 0x34 = passwordConfirm (0x4) | viewModel | first bind.
        if ((dirtyFlags & 0x34L) != 0) {

                // read viewModel.passwordConfirm
                viewModelPasswordConfirm = (viewModel != null) ? viewModel.getPasswordConfirm() : null;

                updateLiveDataRegistration(2, viewModelPasswordConfirm);


                if (viewModelPasswordConfirm != null) {
                    // read viewModel.passwordConfirm.value
                    viewModelPasswordConfirmGetValue = viewModelPasswordConfirm.getValue();
                }
        }
        // 0x38 = nickname (0x8) | viewModel | first bind.
        if ((dirtyFlags & 0x38L) != 0) {

                // read viewModel.nickname
                viewModelNickname = (viewModel != null) ? viewModel.getNickname() : null;

                updateLiveDataRegistration(3, viewModelNickname);


                if (viewModelNickname != null) {
                    // read viewModel.nickname.value
                    viewModelNicknameGetValue = viewModelNickname.getValue();
                }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x31L) != 0) {

        // setText leaves the field alone when its text already equals the value, so text that came
        // from the user's own typing is not written back into the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, viewModelEmailGetValue);
    }
    // Only the first pass installs the listeners. They read mViewModel when an event fires, so
    // swapping the model does not require reinstalling them.
    if ((dirtyFlags & 0x20L) != 0) {

        // Only the InverseBindingListener is supplied; the before, on and after text callbacks are
        // null.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, null, null, null, emailandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickname, null, null, null, nicknameandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password, null, null, null, passwordandroidTextAttrChanged);
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordConfirm, null, null, null, passwordConfirmandroidTextAttrChanged);
        // A click goes through mCallback21 into _internalCallbackOnClick.
        this.signUp.setOnClickListener(mCallback21);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickname, viewModelNicknameGetValue);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password, viewModelPasswordGetValue);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordConfirm, viewModelPasswordConfirmGetValue);
    }
  }
  /**
   * Reads mViewModel once into a local, so the null check and the call use the same model; a click
   * while no model is set does nothing.
   */
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    fr.garrarix.activity.signin.fragment.signup.SignUpViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {




        viewModel.signUp();
    }
  }
  // Inverse Binding Event Handlers
  private InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
    // Runs after each edit of the e-mail field. If the model or its e-mail LiveData is null, the
    // typed text is not stored anywhere.
    @Override
    public void onChange() {
        // Inverse of viewModel.email.getValue()
        //         is viewModel.email.setValue((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(email);
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.email
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelEmail = null;
        // viewModel.email != null
        boolean viewModelEmailJavaLangObjectNull = false;
        // viewModel
        fr.garrarix.activity.signin.fragment.signup.SignUpViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelEmail = viewModel.getEmail();

            viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
            if (viewModelEmailJavaLangObjectNull) {




                // setValue notifies the slot 0 observer, so onChangeViewModelEmail sets 0x1 and
                // the rebind finds the field text already equal.
                viewModelEmail.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    }
  };
  /**
   * Same flow as the e-mail handler, for the nickname field; its write sets flag 0x8 through slot
   * 3.
   */
  private InverseBindingListener nicknameandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.nickname.getValue()
        //         is viewModel.nickname.setValue((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nickname);
        // localize variables for thread safety
        // viewModel
        fr.garrarix.activity.signin.fragment.signup.SignUpViewModel viewModel = mViewModel;
        // viewModel.nickname != null
        boolean viewModelNicknameJavaLangObjectNull = false;
        // viewModel.nickname
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelNickname = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelNickname = viewModel.getNickname();

            viewModelNicknameJavaLangObjectNull = (viewModelNickname) != (null);
            if (viewModelNicknameJavaLangObjectNull) {




                viewModelNickname.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    }
  };
  /**
   * Same flow as the e-mail handler, for the password field; its write sets flag 0x2 through slot
   * 1.
   */
  private InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.password.getValue()
        //         is viewModel.password.setValue((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password);
        // localize variables for thread safety
        // viewModel.password != null
        boolean viewModelPasswordJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        fr.garrarix.activity.signin.fragment.signup.SignUpViewModel viewModel = mViewModel;
        // viewModel.password
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelPassword = null;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelPassword = viewModel.getPassword();

            viewModelPasswordJavaLangObjectNull = (viewModelPassword) != (null);
            if (viewModelPasswordJavaLangObjectNull) {




                viewModelPassword.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    }
  };
  /**
   * Same flow as the e-mail handler, for the confirmation field; its write sets flag 0x4 through
   * slot 2.
   */
  private InverseBindingListener passwordConfirmandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
        // Inverse of viewModel.passwordConfirm.getValue()
        //         is viewModel.passwordConfirm.setValue((java.lang.String) callbackArg_0)
        java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordConfirm);
        // localize variables for thread safety
        // viewModel.passwordConfirm != null
        boolean viewModelPasswordConfirmJavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        fr.garrarix.activity.signin.fragment.signup.SignUpViewModel viewModel = mViewModel;
        // viewModel.passwordConfirm
        fr.garrarix.base.viewmodel.SafeLiveData<java.lang.String> viewModelPasswordConfirm = null;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModelPasswordConfirm = viewModel.getPasswordConfirm();

            viewModelPasswordConfirmJavaLangObjectNull1 = (viewModelPasswordConfirm) != (null);
            if (viewModelPasswordConfirmJavaLangObjectNull1) {




                viewModelPasswordConfirm.setValue(((java.lang.String) (callbackArg_0)));
            }
        }
    }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.email
      flag 1 (0x2L): viewModel.password
      flag 2 (0x4L): viewModel.passwordConfirm
      flag 3 (0x8L): viewModel.nickname
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
  flag mapping end*/
}
