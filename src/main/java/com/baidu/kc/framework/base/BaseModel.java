package com.baidu.kc.framework.base;

/**
 * The model side of a view model that keeps no data source of its own; the screens load through
 * their presenters and HttpHelper.
 */
public class BaseModel {
}
