/*
 * Submits the entry-certification form: it checks the lemma input and name type, fills
 * AuthSubmitData with the identity materials, and adds uploaded pictures only when the form
 * differs from the saved state. The data is serialized with LoganSquare and sent by
 * AuthRequestManager together with the chosen lemma id, input, name type and auth type, and
 * SubmitResponseCallback handles the reply.
 */
package com.baidu.eureka.page.authentication;

import android.text.TextUtils;

import com.baidu.baike.R;
import com.bluelinelabs.logansquare.LoganSquare;

import com.baidu.kc.framework.binding.command.BindingAction;
import app.toast2.ToastUtil;
import app.account2.AuthRequestManager;

import java.io.IOException;
import java.util.ArrayList;

public class SubmitAction implements BindingAction {
    public final AuthEntryCertViewModel viewModel;

    public SubmitAction(AuthEntryCertViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        // An empty lemma input is checked before the name type, so only the first problem is
        // toasted and nothing is sent.
        if (TextUtils.isEmpty(this.viewModel.lemmaInput.get())) {
            ToastUtil.showShort(this.viewModel.getApplication(), "请选择正确的个人词条");
        } else if (this.viewModel.selectedNameType.get().intValue() == 0) {
            ToastUtil.showShort(this.viewModel.getApplication(), "请选择正确的认证关系");
        } else {
            AuthSubmitData submitData = new AuthSubmitData();
            submitData.identityMaterials = this.viewModel.identityMaterials;
            // When the form equals the saved state the pics field is left unset and imageUploader
            // is not read at all.
            if (!this.viewModel.isSameAsSaved()) {
                ArrayList<AuthSubmitData.AuthPics> picsList = new ArrayList<>();
                // An upload still running or a failed upload stops submission with a toast; no
                // request goes out.
                if (this.viewModel.imageUploader.isImageUploading()) {
                    ToastUtil.showShort(this.viewModel.getApplication(), this.viewModel.getString(R.string.auth_uploading_pic));
                    return;
                } else if (this.viewModel.imageUploader.isImageUploadFail()) {
                    ToastUtil.showShort(this.viewModel.getApplication(), this.viewModel.getString(R.string.auth_upload_pic_fail));
                    return;
                } else {
                    for (ImagePickInfo imagePickInfo : this.viewModel.imageUploader.getImageList()) {
                        // Images without an upload result are skipped: three picked with two
                        // uploaded gives a list of two.
                        if (imagePickInfo.getUploadPic() != null) {
                            AuthSubmitData.AuthPics authPics = new AuthSubmitData.AuthPics();
                            authPics.height = imagePickInfo.getUploadPic().originHeight;
                            authPics.width = imagePickInfo.getUploadPic().originWidth;
                            authPics.picSrc = imagePickInfo.getUploadPic().picSrc;
                            authPics.picId = imagePickInfo.getUploadPic().picId;
                            picsList.add(authPics);
                        }
                    }
                    submitData.pics = picsList;
                }
            }
            String authData = "";
            // If serialization throws, the stack trace is printed and the request is still sent
            // with the initial authData value.
            try {
                authData = LoganSquare.serialize(submitData);
            } catch (IOException e) {
                e.printStackTrace();
            }
            AuthRequestManager.getInstance().submitAuth(this.viewModel.selectedLemmaId.get().intValue(), this.viewModel.lemmaInput.get(), this.viewModel.selectedNameType.get().intValue(), this.viewModel.authType, authData, new SubmitResponseCallback(this));
        }
    }
}
