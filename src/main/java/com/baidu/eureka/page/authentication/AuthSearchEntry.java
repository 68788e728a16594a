/*
 * Wraps one lemma detail in an observable field so a bound view can see it replaced; ResultHandler
 * builds one per returned item.
 */
package com.baidu.eureka.page.authentication;

import androidx.databinding.ObservableField;

import com.baidu.kc.network.LemmaDetail;

import java.io.Serializable;

public class AuthSearchEntry implements Serializable {

    public ObservableField<LemmaDetail> lemmaDetail;

    public AuthSearchEntry(LemmaDetail lemmaDetail) {
        this.lemmaDetail = new ObservableField<>();
        this.lemmaDetail.set(lemmaDetail);
    }
}
