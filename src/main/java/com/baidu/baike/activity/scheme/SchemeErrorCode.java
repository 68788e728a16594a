package com.baidu.baike.activity.scheme;

/**
 * Why a scheme link was not followed: a parameter it needs is missing, or no page answers it.
 */
public enum SchemeErrorCode {
    PARAM_ERR,
    ROUTE_ERR
}
