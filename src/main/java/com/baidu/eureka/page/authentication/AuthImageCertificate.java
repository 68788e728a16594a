/*
 * Serializable holder for one picked image path, its upload response and an upload flag;
 * construction sets only the path.
 */
package com.baidu.eureka.page.authentication;

import com.baidu.kc.network.UploadPicV1;

import java.io.Serializable;

public class AuthImageCertificate implements Serializable {
    public String imagePath;
    public UploadPicV1 uploadResult;
    public boolean uploaded;

    public AuthImageCertificate(String path) {
        this.imagePath = path;
    }
}
