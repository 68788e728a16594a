/*
 * Keeps the entry-certification form state: text and choices the page binds to as observable
 * fields, plus saved values that applyCelebrityInfo copies from a CelebrityInfoV2 response.
 * isSameAsSaved compares the two, and SubmitAction, bound through submitCommand, reads this state
 * to decide whether pictures go into the request.
 */
package com.baidu.eureka.page.authentication;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.baidu.kc.framework.base.ToolbarViewModel;
import com.baidu.kc.network.CelebrityInfoV2;

import com.baidu.kc.framework.binding.command.BindingCommand;
import app.account2.ImagePickAdapter;

public class AuthEntryCertViewModel extends ToolbarViewModel {
    public int authType;
    public boolean agreed;
    public String celebrityName;
    public ObservableField<String> idNumber;
    public ImagePickAdapter imageUploader;
    public AuthSubmitData.AuthIdentityMaterials identityMaterials;
    public int lemmaId;
    public ObservableField<String> lemmaInput;
    public String lemmaTitle;
    public int nameType;
    public ObservableField<String> realName;
    public ObservableField<Integer> selectedLemmaId;
    public ObservableField<Integer> selectedNameType;
    public BindingCommand submitCommand;
    public boolean whiteUser;

    public AuthEntryCertViewModel(@NonNull Application application) {
        super(application);
        // The observables start at "" and 0 so the get().intValue() calls here and in SubmitAction
        // never unbox a null.
        this.lemmaInput = new ObservableField<>("");
        this.realName = new ObservableField<>("");
        this.idNumber = new ObservableField<>("");
        this.selectedNameType = new ObservableField<>(0);
        this.selectedLemmaId = new ObservableField<>(0);
        this.lemmaTitle = "";
        this.submitCommand = new BindingCommand(new SubmitAction(this));
    }

    /**
     * Copies nothing unless the response and both its celebrity and lemma parts are present, so
     * partial data leaves the earlier values in place; whiteUser is true only when the flag equals
     * 1.
     */
    public void applyCelebrityInfo(CelebrityInfoV2 celebrityInfo) {
        if (!(celebrityInfo == null || celebrityInfo.celebrity == null || celebrityInfo.lemma == null)) {
            this.lemmaTitle = celebrityInfo.lemma.lemmaTitle;
            this.lemmaId = celebrityInfo.lemma.lemmaId;
            this.nameType = celebrityInfo.nameType;
            this.whiteUser = celebrityInfo.whiteUser == 1;
            this.celebrityName = celebrityInfo.celebrity.name;
        }
    }

    public void onCertLemmaClicked() {
        setTitleText("认证个人词条");
    }

    /**
     * For authType 11 this returns agreed only for a white user whose input is empty with no name
     * type chosen, or whose chosen lemma id and name type both equal the saved ones; otherwise
     * false.
     */
    public boolean isSameAsSaved() {
        if (this.authType == 11) {
            if (((TextUtils.isEmpty(this.lemmaInput.get()) && this.selectedNameType.get().intValue() == 0) || (this.selectedLemmaId.get().intValue() == this.lemmaId && this.selectedNameType.get().intValue() == this.nameType)) && this.whiteUser) {
                if (this.authType == 11) {
                    return this.agreed;
                }
                return TextUtils.isEmpty(this.lemmaTitle) && this.lemmaTitle.equals(this.lemmaInput);
            }
            return false;
        }
        // Other types need a saved name equal to lastName + firstName (e.g. "A" + "B" against
        // "AB"), identity materials present and a white user; then no chosen name type, or a
        // matching lemma id and name type, counts as the same.
        if (TextUtils.isEmpty(this.celebrityName) || this.identityMaterials == null || !this.celebrityName.equals(this.identityMaterials.lastName + this.identityMaterials.firstName) || !this.whiteUser) {
            return false;
        }
        if (this.selectedNameType.get().intValue() == 0) {
            return true;
        }
        return this.selectedLemmaId.get().intValue() == this.lemmaId && this.selectedNameType.get().intValue() == this.nameType;
    }
}
