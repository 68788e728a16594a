// Stand-in for the pyramid SDK's service runtime (not served): thrown when a module's service cannot
// be had.
package com.baidu.pyramid.runtime.service;

public class ServiceNotFoundException extends Exception {
    public ServiceNotFoundException(String message) {
        super(message);
    }
}
