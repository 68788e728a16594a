package app.account2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.baike.R;
import com.baidu.eureka.page.authentication.AuthEntryCertViewModel;
import com.baidu.eureka.page.authentication.AuthSettingPopupView;
import com.baidu.eureka.page.authentication.AuthSubmitData;
import com.baidu.kc.framework.base.BaseFragment;

import java.util.ArrayList;

import app.databinding.AuthEntryCertFragmentBinding;
import app.databinding.AuthEntryCertHeaderBinding;

/**
 * The certification form, opened after the identity step with the region ("area", 11 the
 * mainland, 12 to 15 the others with their "identityMaterials"): the lemma of the person (picked
 * on CelebritySearchFragment), how the lemma names them (name type), the proof pictures, and the
 * submit of AuthEntryCertViewModel. A user whose lemma is already on file (white list) keeps it.
 */
public class AuthActionHandler extends BaseFragment<AuthEntryCertFragmentBinding, AuthEntryCertViewModel> {
    public static final int REQUEST_SEARCH = 1000;
    public static final String KEY_LEMMA_ID = "lemmaId";
    public static final String KEY_LEMMA_TITLE = "lemmaTitle";
    /** Name types the form offers: the lemma is under the person's real name, or another one. */
    public static final int NAME_TYPE_REAL = 1;
    public static final int NAME_TYPE_ANOTHER = 4;

    public AuthEntryCertHeaderBinding headerBinding;
    public AuthExampleFragment exampleFragment;
    public boolean loading;

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_auth_entry_cert;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        viewModel.authType = args.getInt("area", 11);
        viewModel.identityMaterials = (AuthSubmitData.AuthIdentityMaterials) args.getSerializable("identityMaterials");
        viewModel.onCertLemmaClicked();

        // The uploader gives the list its layout manager, which the header's layout params need.
        viewModel.imageUploader = new ImagePickAdapter(this, binding.list, true);
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()),
                R.layout.layout_auth_entry_cert_header, binding.list, false);
        headerBinding.setCertViewModel(viewModel);
        viewModel.imageUploader.addHeader(headerBinding.getRoot());
        viewModel.imageUploader.setDataChangeListener(new RefreshStateCallback(this));
        viewModel.imageUploader.setUploadCompletListener(new RefreshStateCallback(this));
        viewModel.lemmaInput.addOnPropertyChangedCallback(new LemmaInputChangedCallback(this, headerBinding));
        viewModel.idNumber.addOnPropertyChangedCallback(new IdNumberChangedCallback(this, headerBinding));

        headerBinding.actionButton.setOnClickListener(new CelebritySearchClickListener(this));
        headerBinding.headerLayout.setOnClickListener(new AuthEntryCertClickListener(this));
        headerBinding.statusText.setOnClickListener(new ViewClickForwarder(this));

        AuthRequestManager.getInstance().loadCelebrityInfo(new CelebrityInfoFormCallback(this), true);
        refreshStateOfForm();
    }

    /** The name-type row opens the name types; the example link shows the example panel. */
    public void handleClick(View view) {
        if (view == headerBinding.headerLayout) {
            ArrayList<AuthSettingPopupView.SettingPopupItem> items = new ArrayList<>();
            items.add(new AuthSettingPopupView.SettingPopupItem(getString(R.string.auth_entry_cert_realname), NAME_TYPE_REAL));
            items.add(new AuthSettingPopupView.SettingPopupItem(getString(R.string.auth_entry_cert_another_name), NAME_TYPE_ANOTHER));
            AuthSettingPopupView.show(getChildFragmentManager(), items,
                    new AuthSettingPopupDelegate(new SettingPopupListener(this)));
        } else if (view == headerBinding.statusText) {
            showExample(true);
        }
    }

    private void showExample(boolean show) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (exampleFragment == null) {
            exampleFragment = new AuthExampleFragment();
            transaction.add(R.id.example_container, exampleFragment);
        }
        if (show) {
            binding.container.setVisibility(View.VISIBLE);
            transaction.show(exampleFragment);
            exampleFragment.setCloseListener(() -> {
                showExample(false);
                return kotlin.Unit.INSTANCE;
            });
        } else {
            binding.container.setVisibility(View.INVISIBLE);
            transaction.hide(exampleFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    /** The lemma picked on CelebritySearchFragment; the picture picker's result goes to the uploader. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SEARCH) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                viewModel.selectedLemmaId.set(data.getIntExtra(KEY_LEMMA_ID, 0));
                viewModel.lemmaInput.set(data.getStringExtra(KEY_LEMMA_TITLE));
            }
        } else if (viewModel.imageUploader != null) {
            viewModel.imageUploader.onActivityResult(requestCode, resultCode, data);
        }
        refreshStateOfForm();
    }

    /**
     * The lemma and name type on file (white-list users) fill the form's state: the white-list
     * mark, and the upload row shown only when the entry differs from the one on file.
     */
    public void updateSavedStateOfForm() {
        headerBinding.iconImage.setVisibility(viewModel.whiteUser ? View.VISIBLE : View.GONE);
        headerBinding.infoLayout.setVisibility(viewModel.whiteUser ? View.GONE : View.VISIBLE);
        headerBinding.invalidateAll();
        refreshStateOfForm();
    }

    /** The submit is open once a lemma and a name type are chosen and no upload is running or failed. */
    public void refreshStateOfForm() {
        Integer nameType = viewModel.selectedNameType.get();
        boolean chosen = !TextUtils.isEmpty(viewModel.lemmaInput.get()) && nameType != null && nameType != 0;
        boolean uploadsDone = viewModel.imageUploader == null
                || (!viewModel.imageUploader.isImageUploading() && !viewModel.imageUploader.isImageUploadFail());
        if (headerBinding != null) {
            headerBinding.infoText.setText(nameType == null || nameType == 0 ? ""
                    : getString(nameType == NAME_TYPE_REAL ? R.string.auth_entry_cert_realname : R.string.auth_entry_cert_another_name));
        }
        binding.title.setEnabled(chosen && uploadsDone && !loading);
    }

    // The form's callbacks reach its view model and state through these.
    public static AuthEntryCertViewModel getViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getSavedStateViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getSavedViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getSavedLemmaViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getSavedNameTypeViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getLemmaInputViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getObservedLemmaInputViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getSelectedLemmaViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getNameTypeViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getRealNameTypeViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getAnotherNameTypeViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getIdNumberViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getObservedIdNumberViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getAnotherNameIdNumberViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getAuthTypeViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getIdentityViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getLastNameViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static AuthEntryCertViewModel getFirstNameViewModel(AuthActionHandler handler) {
        return handler.viewModel;
    }

    public static void updateSavedState(AuthActionHandler handler) {
        handler.updateSavedStateOfForm();
    }

    public static void refreshState(AuthActionHandler handler) {
        handler.refreshStateOfForm();
    }

    public static void setLoading(AuthActionHandler handler, boolean loading) {
        handler.loading = loading;
        handler.refreshStateOfForm();
    }

    /** The name type chosen in the popup. */
    public static class SettingPopupListener {
        private final AuthActionHandler handler;

        public SettingPopupListener(AuthActionHandler handler) {
            this.handler = handler;
        }

        public void handleOption(int nameType) {
            handler.viewModel.selectedNameType.set(nameType);
            handler.refreshStateOfForm();
        }
    }
}
