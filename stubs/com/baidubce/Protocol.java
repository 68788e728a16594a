// Stand-in for the BOS (object storage) SDK of the maker's cloud, com.baidubce: the members the upload code calls.
package com.baidubce;

public enum Protocol {
    HTTP, HTTPS
}
