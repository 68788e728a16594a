/*
 * Holds the state of a step-based page built around a list of certificate entries, each carrying
 * its own selection flag, number, picture and upload flag, plus the current step index. The three
 * checks scan the whole list: hasSelected and hasUploadedPicture return true as soon as any entry
 * has its flag set, while isAllFilled needs every entry to have a non-empty number. The checks
 * read only the items list, never currentStep.
 */
package com.baidu.eureka.page.authentication;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.kc.framework.base.ToolbarViewModel;
import com.baidu.kc.network.UploadPicV1;

import java.util.ArrayList;

public class AuthOverseasViewModel extends ToolbarViewModel {

    public static class CertificateItem {
        public boolean selected;               // 已选择
        public AuthCertificateType type;       // 证件类型
        public String label;                   // 证件类型名称
        public String certificateNo;           // 证件号
        public UploadPicV1 picture;            // 图片
        public boolean uploaded;               // 标记图片已上传

        public CertificateItem(AuthCertificateType type, String label) {
            this.type = type;
            this.label = label;
        }

        /**
         * Clears everything the user entered but keeps type and label, so the same entry can be
         * offered again.
         */
        public void reset() {
            picture = null;
            certificateNo = null;
            uploaded = false;
            selected = false;
        }
    }

    public ArrayList<CertificateItem> items = new ArrayList<>();
    public int currentStep;

    public AuthOverseasViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Only sets the title text; no item or step state changes.
     */
    public void showAuthError() {
        setTitleText("\u8eab\u4efd\u9a8c\u8bc1");
    }

    /**
     * 判断是否已选择证件类型
     *
     * @return 是否已选择证件类型
     */
    public boolean hasSelected() {
        for (CertificateItem item : items) {
            if (item.selected) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否都填写了证件号码
     *
     * @return 是否都填写了证件号
     */
    public boolean isAllFilled() {
        // An empty list skips the loop and returns true, unlike the other two checks, which return
        // false.
        for (CertificateItem item : items) {
            if (TextUtils.isEmpty(item.certificateNo)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否已上传照片
     *
     * @return 是否已上传图片
     */
    public boolean hasUploadedPicture() {
        for (CertificateItem item : items) {
            if (item.uploaded) {
                return true;
            }
        }
        return false;
    }
}
