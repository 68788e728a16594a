/*
 * Collects a surname, a given name and a document number in a list header, plus two or three
 * certificate photos picked from an album. Each photo is uploaded as soon as it is picked, and
 * everything is then checked and passed to AuthActionHandler. The "area" argument picks the number
 * hint, the ID pattern and the photo slots. Per-photo state lives on the CertificateItem objects
 * in viewModel.items; the result handler, the upload callback and the listeners change that state
 * and then refresh the adapter. Edits, picks and removals re-evaluate the submit button, and the
 * fragment receives RxBus events from initParam until onDestroyView.
 */
package app.account2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.baike.R;
import com.baidu.eureka.page.album.AlbumFragment;
import com.baidu.eureka.page.authentication.AuthCertificateType;
import com.baidu.eureka.page.authentication.AuthOverseasViewModel;
import com.baidu.eureka.page.authentication.AuthSubmitData;
import com.baidu.kc.framework.base.BaseFragment;
import com.baidu.kc.network.UploadPicV1;

import app.account2.CipherUtil;
import app.databinding.AuthOverseasBinding;
import app.databinding.LayoutAuthOverseasHeaderBinding;
import app.rxbus.RxBus;
import app.rxbus.Subscribe;
import app.storage.StatusBarUtil;
import app.toast2.ToastUtil;

public class OverseasAuthFragment extends BaseFragment<AuthOverseasBinding, AuthOverseasViewModel> {

    /**
     * Created in initData; the upload callback and the listeners call notifyDataSetChanged on it
     * after changing an item's flags.
     */
    public CertificateAdapter adapter;
    /**
     * Item whose picker was opened last; onActivityResult applies the album result to it, so only
     * one pending pick is tracked at a time.
     */
    public AuthOverseasViewModel.CertificateItem selectedItem;
    /**
     * Passed to the album and matched in onActivityResult, so results for other requests are
     * ignored.
     */
    public int requestCode = 1000;
    public LayoutAuthOverseasHeaderBinding headerBinding;
    /**
     * One watcher is shared by all three header inputs, and every edit re-runs updateSubmitButton.
     */
    public TextWatcher textWatcher = new IdFieldWatcher(this);
    /**
     * Set by setupHeader from currentStep; on submit the whole ID must match it through
     * String.matches.
     */
    public String idPattern;

    /**
     * Event 5000 closes the hosting activity whatever boolean arrives. It is delivered only
     * between the register call in initParam and the unregister call in onDestroyView.
     */
    @Subscribe(eventKey = 5000)
    public void authSuccess(boolean success) {
        getActivity().finish();
    }

    @Override
    public int initContentView(LayoutInflater inflater,
                               @Nullable ViewGroup container,
                               @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_auth_overseas;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return 2;
    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public void initParam() {
        super.initParam();
        RxBus.getInstance().register(this);
    }

    @Override
    public void initData() {
        // currentStep comes from the "area" argument. Values 11 to 15 select the header hint and
        // the pattern, and 15 also selects two passport slots instead of three ID card slots.
        if (null != getArguments()) {
            viewModel.currentStep = getArguments().getInt("area");
        }
        viewModel.showAuthError();
        if (viewModel.currentStep == 15) {
            viewModel.items.add(new AuthOverseasViewModel.CertificateItem(AuthCertificateType.IDCARD, getString(R.string.auth_overseas_passport)));
            viewModel.items.add(new AuthOverseasViewModel.CertificateItem(AuthCertificateType.IDCARD_HOLD, getString(R.string.auth_overseas_passport_hold)));
        } else {
            viewModel.items.add(new AuthOverseasViewModel.CertificateItem(AuthCertificateType.IDCARD, getString(R.string.auth_overseas_id)));
            viewModel.items.add(new AuthOverseasViewModel.CertificateItem(AuthCertificateType.IDCARD_REVERSE, getString(R.string.auth_overseas_id_reverse)));
            viewModel.items.add(new AuthOverseasViewModel.CertificateItem(AuthCertificateType.IDCARD_HOLD, getString(R.string.auth_overseas_id_hold)));
        }

        binding.textView.setOnClickListener(new SubmitClickListener(this));

        adapter = new CertificateAdapter(viewModel.items, new PictureActionListener(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setItemAnimator(null);
        // Must come after the adapter is created, because the header view is attached to it.
        setupHeader();
    }

    private void updateSubmitButton() {
        // Enabled only when surname, given name and ID are all non-empty and the view model
        // reports every slot filled. For example, with all photos present but the given name
        // empty, the button stays disabled.
        boolean allFilled = !TextUtils.isEmpty(headerBinding.thirdInput.getText())
                && !TextUtils.isEmpty(headerBinding.secondInput.getText())
                && !TextUtils.isEmpty(headerBinding.firstInput.getText()) && viewModel.isAllFilled();

        if (allFilled) {
            binding.textView.setEnabled(true);
        } else {
            binding.textView.setEnabled(false);
        }
    }

    private void setupHeader() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        headerBinding = DataBindingUtil.inflate(inflater, R.layout.layout_auth_overseas_header, null, false);


        headerBinding.setViewModel(viewModel);
        adapter.setHeaderView(headerBinding.getRoot());
        headerBinding.executePendingBindings();

        // 根据地区设置证件号码的提示和正则规则
        switch (viewModel.currentStep) {
            // Exactly 18 characters: 17 digits, then a digit, x or X. "12345678901234567X" passes,
            // and a 17-digit string fails.
            case 11:
                headerBinding.firstInput.setHint("请输入您的居民身份证号码");
                idPattern = "^[0-9]{17}[0-9xX]{1}$";
                break;
            // One capital letter and six digits: "A123456" passes, and "a123456" fails because
            // lowercase is not allowed.
            case 12:
                headerBinding.firstInput.setHint("请输入您的香港居民身份证号码");
                idPattern = "^[A-Z][0-9]{6}$";
                break;
            case 13:
                headerBinding.firstInput.setHint("请输入您的澳门居民身份证号码");
                idPattern = "^[0-9]{8}$";
                break;
            case 14:
                headerBinding.firstInput.setHint("请输入您的台湾居民身份证号码");
                idPattern = "^[A-Z][0-9]{9}$";
                break;
            // Three or more capitals or digits, with no upper bound.
            case 15:
                headerBinding.firstInput.setHint("请输入您的护照号码");
                idPattern = "^[0-9A-Z]{3,}$";
                break;
        }

        // Watchers are added only once headerBinding exists, since updateSubmitButton reads its
        // inputs.
        headerBinding.thirdInput.addTextChangedListener(textWatcher);
        headerBinding.secondInput.addTextChangedListener(textWatcher);
        headerBinding.firstInput.addTextChangedListener(textWatcher);
    }

    private void handleImageResult(AuthOverseasViewModel.CertificateItem item, Intent data) {
        if (item != null && data != null) {
            // Only the first returned image is used. An empty array yields "", and the item is
            // then left unchanged.
            String[] imgs = data.getStringArrayExtra("result_imgs");
            String url = imgs.length > 0 ? imgs[0] : "";
            if (!TextUtils.isEmpty(url)) {
                // certificateNo keeps the local image path, so a failed upload can be retried from
                // it.
                item.certificateNo = url;
                item.selected = true;
                item.uploaded = true;
                uploadPicture(item);
            }
        }
    }

    private void uploadPicture(AuthOverseasViewModel.CertificateItem item) {
        // While a request is out, selected and uploaded are both true. UploadCallback then clears
        // uploaded and leaves selected true only when the upload failed.
        if (null != item && !TextUtils.isEmpty(item.certificateNo)) {
            item.selected = true;
            item.uploaded = true;
            AuthRequestManager.getInstance().uploadPictureFromUri(getActivity(), item.certificateNo, true, new UploadCallback(this, item));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to this fragment's own picker request (this.requestCode, 1000)
        // is handled; the parameter shadows the field.
        if (requestCode == this.requestCode && resultCode == Activity.RESULT_OK) {
            // The button is re-evaluated because this pick may complete the set of photos.
            handleImageResult(selectedItem, data);
            updateSubmitButton();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initParam.
        RxBus.getInstance().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarUtil.refreshStatusBar(getActivity());
    }

    @Override
    public boolean supportTintStatusBar() {
        return true;
    }

    /**
     * Receives the outcome for one item. A non-null result is cast to UploadPicV1 and kept as the
     * item's picture, which the submit step reads.
     */
    public static class UploadCallback implements AuthRequestManager.ResultCallback {
        private OverseasAuthFragment fragment;
        private AuthOverseasViewModel.CertificateItem item;

        public UploadCallback(OverseasAuthFragment fragment, AuthOverseasViewModel.CertificateItem item) {
            this.fragment = fragment;
            this.item = item;
        }

        @Override
        public void onResult(Object result) {
            if (result != null) {
                item.picture = (UploadPicV1) result;
                item.selected = false;
            } else {
                item.selected = true;
            }
            // uploaded is cleared in both branches. selected stays true only after a failure,
            // marking the item for a retry.
            item.uploaded = false;
            fragment.adapter.notifyDataSetChanged();
        }
    }

    public static class PictureActionListener implements CertificateAdapter.CertificateActionListener {
        private OverseasAuthFragment fragment;

        public PictureActionListener(OverseasAuthFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onPickPicture(AuthOverseasViewModel.CertificateItem item) {
            if (null != item) {
                fragment.selectedItem = item;
                // Opens the album with this fragment as the result target, and the answer returns
                // through onActivityResult with fragment.requestCode.
                AlbumFragment.Companion.startWithOptions(fragment, fragment.requestCode, false, true, 1, null);
            }
        }

        @Override
        public void onRetryUpload(AuthOverseasViewModel.CertificateItem item) {
            if (null != item) {
                // Retries from the path already held in certificateNo; uploadPicture does nothing
                // when that path is empty.
                fragment.uploadPicture(item);
            }
        }

        @Override
        public void onRemove(AuthOverseasViewModel.CertificateItem item) {
            if (null != item) {
                item.reset();
                fragment.adapter.notifyDataSetChanged();
            }
            // Runs even for a null item, so the button always reflects the current state.
            fragment.updateSubmitButton();
        }
    }

    public static class SubmitClickListener implements View.OnClickListener {

        private OverseasAuthFragment fragment;

        public SubmitClickListener(OverseasAuthFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View v) {
            // The checks run in a fixed order and stop at the first failure with a toast: surname,
            // given name, non-empty ID, ID pattern, then the three view model checks.
            if (TextUtils.isEmpty(fragment.headerBinding.thirdInput.getText())) {
                ToastUtil.showShort(fragment.getActivity(), "请输入您的姓");
                return;
            }

            if (TextUtils.isEmpty(fragment.headerBinding.secondInput.getText())) {
                ToastUtil.showShort(fragment.getActivity(), "请输入您的名");
                return;
            }

            String id = fragment.headerBinding.firstInput.getText().toString();
            if (TextUtils.isEmpty(id)) {
                ToastUtil.showShort(fragment.getActivity(), "请输入证件号码");
                return;
            }

            // idPattern depends on currentStep. With area 13, "1234567" fails here because exactly
            // eight digits are needed.
            if (!id.matches(fragment.idPattern)) {
                ToastUtil.showShort(fragment.getActivity(), "请输入合法的证件号码");
                return;
            }

            if (!fragment.viewModel.isAllFilled()) {
                ToastUtil.showShort(fragment.getActivity(), "请上传全部有效身份证明");
                return;
            }

            if (fragment.viewModel.hasUploadedPicture()) {
                ToastUtil.showShort(fragment.getActivity(), "请等待全部身份证明上传完成");
                return;
            }

            if (fragment.viewModel.hasSelected()) {
                ToastUtil.showShort(fragment.getActivity(), "请将全部身份证明上传");
                return;
            }

            AuthSubmitData.AuthIdentityMaterials identityMaterials = new AuthSubmitData.AuthIdentityMaterials();
            identityMaterials.lastName = fragment.headerBinding.thirdInput.getText().toString();
            identityMaterials.firstName = fragment.headerBinding.secondInput.getText().toString();
            // If encryption throws, the stack trace is printed and the remaining steps still run.
            try {
                //加密
                identityMaterials.cardCode = CipherUtil.encrypt(fragment.headerBinding.firstInput.getText().toString(), "YOUR_CARD_CIPHER_KEY");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Items without a picture are skipped. Each picture goes to the field matching its
            // slot type, so the two-slot passport path never sets backPic.
            for (AuthOverseasViewModel.CertificateItem item : fragment.viewModel.items) {
                if (item.picture != null) {
                    AuthSubmitData.AuthPics authPics = new AuthSubmitData.AuthPics();
                    authPics.height = item.picture.originHeight;
                    authPics.width = item.picture.originWidth;
                    authPics.picId = item.picture.picId;
                    authPics.picSrc = item.picture.picSrc;

                    switch (item.type) {
                        case IDCARD:
                            identityMaterials.frontPic = authPics;
                            break;
                        case IDCARD_REVERSE:
                            identityMaterials.backPic = authPics;
                            break;
                        case IDCARD_HOLD:
                            identityMaterials.handheldPic = authPics;
                            break;
                    }
                }
            }

            // The materials and the area value travel to AuthActionHandler in a Bundle under these
            // two keys.
            Bundle bundle = new Bundle();
            bundle.putSerializable("identityMaterials", identityMaterials);
            bundle.putInt("area", fragment.viewModel.currentStep);

            fragment.startContainerActivity(AuthActionHandler.class.getCanonicalName(), bundle);
        }
    }

    public static class IdFieldWatcher implements TextWatcher {

        private OverseasAuthFragment fragment;

        public IdFieldWatcher(OverseasAuthFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Only the final text is needed to re-check the button, so the other two callbacks are
         * left empty.
         */
        @Override
        public void afterTextChanged(Editable s) {
            fragment.updateSubmitButton();
        }
    }
}
