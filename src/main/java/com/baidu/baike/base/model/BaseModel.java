package com.baidu.baike.base.model;

/**
 * The root of the oldest screens' Gson models: the requests parse every answer into one of these.
 */
public class BaseModel {
}
