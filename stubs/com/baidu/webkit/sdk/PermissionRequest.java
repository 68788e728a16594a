/*
 * Stand-in for the maker's web kernel: a page's request for protected resources (camera,
 * microphone), handed on to android.webkit.PermissionRequest.
 */
package com.baidu.webkit.sdk;

import android.net.Uri;

public class PermissionRequest {
    private final android.webkit.PermissionRequest request;

    public PermissionRequest(android.webkit.PermissionRequest request) {
        this.request = request;
    }

    public Uri getOrigin() {
        return request.getOrigin();
    }

    public String[] getResources() {
        return request.getResources();
    }

    public void grant(String[] resources) {
        request.grant(resources);
    }

    public void deny() {
        request.deny();
    }
}
